/*
 * Opens the album sort dialog. When a new mode is picked, the fragment refreshes its sort header
 * and then re-sorts its albums. The newMode argument is not read here.
 */
package app.music.events;

import android.view.View;

import com.mirorel.myfileassistant.music.dialogs.MusicSortDialog;
import com.mirorel.myfileassistant.music.ui.fragment.AlbumFragment;

import listeners.OnSortChangedListener;

public class SortClickListener implements View.OnClickListener {
    public final AlbumFragment fragment;

    public SortClickListener(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new MusicSortDialog(fragment.getActivity(), 0, new OnSortChangedListener() {
            @Override
            public void onSortChanged(int newMode) {
                fragment.updateSortHeader();
                fragment.sortAlbums();
            }
        }).show();
    }
}
