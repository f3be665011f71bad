/*
 * Switches the album list between grid and linear layouts. Each click flips the fragment's
 * isGridMode flag and swaps the icon. It then installs the matching layout manager and item
 * decoration and has the adapter rebind in the new mode. Last, it saves the flag to shared
 * preferences so the choice persists.
 */
package app.music.events;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.ui.fragment.AlbumFragment;

import androidx.core.content.ContextCompat;

public class GridToggleClickListener implements View.OnClickListener {
    public final AlbumFragment fragment;

    public GridToggleClickListener(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.isGridMode = !fragment.isGridMode;
        if (fragment.isGridMode) {
            Object lock = new Object();
            // The icon shows the mode the next tap switches to: the list icon while in grid mode,
            // the grid icon while in list mode.
            fragment.img_listGrid.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_list));
        } else {
            Object lock = new Object();
            fragment.img_listGrid.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_grid));
        }
        if (fragment.isGridMode) {
            GridLayoutManager layoutManager = new GridLayoutManager(fragment.getActivity(), 2);
            // Same span rule as AlbumSpanSizeLookup: view type 1 fills both of the two columns,
            // and everything else fills one.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return fragment.albumAdapter.getItemViewType(position) == 1 ? 2 : 1;
                }
            });
            fragment.rvSongData.setLayoutManager(layoutManager);
            // The decoration is added only when entering grid mode and removed when leaving it, so
            // at most one copy stays attached across repeated toggles.
            fragment.rvSongData.addItemDecoration(fragment.itemDecoration);
        } else {
            fragment.rvSongData.removeItemDecoration(fragment.itemDecoration);
            fragment.rvSongData.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        }
        // The adapter's gridMode is set before the full refresh, so every row rebinds with the new
        // value.
        fragment.albumAdapter.gridMode = fragment.isGridMode;
        fragment.albumAdapter.notifyDataSetChanged();
        SharedPreferences prefs = fragment.getContext().getSharedPreferences("my_file_manager_music", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("PREF_MUSIC_ALBUM_ISGRID", fragment.isGridMode);
        // commit writes the preference synchronously and returns only after the write; apply would
        // write in the background.
        editor.commit();
    }
}
