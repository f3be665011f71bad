/*
 * Opens the music sort dialog when the sort control is clicked. After the user changes the sort,
 * the fragment first updates its sort UI and then re-sorts its songs. The sort value passed to the
 * callback is not read here.
 */
package app.music.events;

import android.view.View;

import com.mirorel.myfileassistant.music.dialogs.MusicSortDialog;
import com.mirorel.myfileassistant.music.ui.fragment.SongFragment;
import listeners.OnSortChangedListener;

public class SongSortClickListener implements View.OnClickListener {
    public final SongFragment fragment;

    @Override
    public void onClick(View v) {
        new MusicSortDialog(fragment.getActivity(), 1, new OnSortChangedListener() {
            @Override
            public void onSortChanged(int j) {
                fragment.updateSortUi();
                fragment.sortSongs();
            }
        }).show();
    }

    public SongSortClickListener(SongFragment songFragment) {
        this.fragment = songFragment;
    }
}
