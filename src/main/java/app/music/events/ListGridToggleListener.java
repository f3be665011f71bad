/*
 * Switches the fragment's playlist view between a two-column grid and a single list on each click.
 * It flips isGridLayout, sets the toggle icon, installs the matching layout manager, puts the
 * adapter's selectionMode in step with the layout and redraws it. It then saves the new mode to
 * shared preferences.
 */
package app.music.events;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;

import androidx.core.content.ContextCompat;

public class ListGridToggleListener implements View.OnClickListener {

    public final PlayListFragment fragment;

    public ListGridToggleListener(PlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The assignment flips the flag and its new value picks the icon: in grid mode the button
        // shows the list icon, and in list mode the grid icon.
        if (fragment.isGridLayout = !fragment.isGridLayout) {
            fragment.img_listGrid.setImageDrawable(ContextCompat.getDrawable(
                    fragment.getContext(), R.drawable.ic_list));
        } else {
            fragment.img_listGrid.setImageDrawable(ContextCompat.getDrawable(
                    fragment.getContext(), R.drawable.ic_grid));
        }
        if (fragment.isGridLayout) {
            GridLayoutManager layoutManager = new GridLayoutManager(fragment.getActivity(), 2);
            // Rows of view type 1 span both columns and all other rows take one, matching the
            // two-column span count.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return fragment.playlistAdapter.getItemViewType(position) == 1 ? 2 : 1;
                }
            });
            fragment.rvSongData.setLayoutManager(layoutManager);
        } else {
            fragment.rvSongData.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        }
        // selectionMode follows grid mode, and the full redraw rebinds every row for the new
        // layout manager.
        fragment.playlistAdapter.selectionMode = fragment.isGridLayout;
        fragment.playlistAdapter.notifyDataSetChanged();
        // commit writes the preference synchronously before returning, so the saved mode matches
        // the flag once onClick ends.
        fragment.getContext().getSharedPreferences("my_file_manager_music", Context.MODE_PRIVATE)
                .edit().putBoolean("PREF_MUSIC_PLAYLIST_ISGRID", fragment.isGridLayout).commit();
    }
}
