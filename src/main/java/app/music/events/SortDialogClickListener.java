/*
 * Click handler that opens the sort dialog for the playlist screen, passing the value 2. On each
 * sort change it refreshes the sort icon first and then re-sorts the playlists.
 */
package app.music.events;

import android.view.View;

import listeners.OnSortChangedListener;
import com.mirorel.myfileassistant.music.dialogs.MusicSortDialog;
import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;

public class SortDialogClickListener implements View.OnClickListener {
    public final PlayListFragment fragment;

    public SortDialogClickListener(PlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new MusicSortDialog(fragment.getActivity(), 2, new OnSortChangedListener() {
            @Override
            public void onSortChanged(int i) {
                // The chosen index i is not read here; updateSortIcon and sortPlaylists run with
                // no arguments.
                fragment.updateSortIcon();
                fragment.sortPlaylists();
            }
        }).show();
    }
}
