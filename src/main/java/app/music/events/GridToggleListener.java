/*
 * Switches the artist list between a two-column grid and a single-column list on each click. It
 * flips the fragment's isGridMode flag, sets the button icon to the other mode, installs a
 * matching layout manager on the recycler view, passes the mode to the adapter and redraws it, and
 * finally stores the mode in shared preferences.
 */
package app.music.events;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.ui.fragment.ArtistFragment;
import androidx.core.content.ContextCompat;

public class GridToggleListener implements View.OnClickListener {

    public final ArtistFragment fragment;

    public GridToggleListener(ArtistFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.isGridMode = !fragment.isGridMode;
        fragment.img_listGrid.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), fragment.isGridMode ? R.drawable.ic_list : R.drawable.ic_grid));
        if (fragment.isGridMode) {
            GridLayoutManager layoutManager = new GridLayoutManager(fragment.getActivity(), 2);
            // Items of view type 1 take both spans and fill a whole row, while other items take
            // one of the two columns; e.g. a type-1 item at position 0 sits alone, then two
            // following type-0 items share the next row.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return  fragment.artistAdapter.getItemViewType(position) == 1 ? 2 : 1;
                }
            });
            fragment.rvSongData.setLayoutManager(layoutManager);

        } else {
            LinearLayoutManager l = new LinearLayoutManager(fragment.getActivity());
            fragment.rvSongData.setLayoutManager(l);
        }

        // gridMode is set before notifyDataSetChanged, so the rebinding it triggers sees the new
        // mode.
        fragment.artistAdapter.gridMode = fragment.isGridMode;
        fragment.artistAdapter.notifyDataSetChanged();
        SharedPreferences.Editor editor = fragment.getContext().getSharedPreferences("my_file_manager_music", Context.MODE_PRIVATE).edit();
        editor.putBoolean("PREF_MUSIC_ARTIST_ISGRID", fragment.isGridMode);
        // commit writes the preference synchronously on the calling thread and returns a success
        // flag, which is ignored here.
        editor.commit();
    }
}
