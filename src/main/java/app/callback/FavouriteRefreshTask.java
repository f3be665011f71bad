/*
 * Runnable that refreshes the favourites screen once loading ends. It hides the progress bar,
 * notifies or creates the main and header adapters, and switches between the list and the empty
 * view.
 */
package app.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;

public class FavouriteRefreshTask implements Runnable {
    public final FavouriteActivity activity;

    public FavouriteRefreshTask(FavouriteActivity favouriteActivity) {
        this.activity = favouriteActivity;
    }

    @Override
    public final void run() {
        FavouriteActivity favouriteActivity = this.activity;
        // run changes views, so it has to be posted to the UI thread.
        favouriteActivity.progressBar.setVisibility(View.GONE);
        RecyclerView.Adapter e = favouriteActivity.adapter;
        if (e != null) {
            e.notifyDataSetChanged();
        } else {
            // The first run creates the adapters; later runs only notify them.
            favouriteActivity.setupMainAdapter();
        }
        // The header list is scrolled only when its adapter already existed, not on the run that
        // creates it.
        RecyclerView.Adapter e2 = favouriteActivity.headerAdapter;
        if (e2 != null) {
            e2.notifyDataSetChanged();
            // Scroll the header to its last entry.
            favouriteActivity.rvHeader.scrollToPosition(favouriteActivity.rvHeader.getAdapter().getItemCount() - 1);
        } else {
            favouriteActivity.setupHeaderAdapter();
        }
        // The empty view follows favouriteList, not the adapter contents.
        if (favouriteActivity.favouriteList == null || favouriteActivity.favouriteList.size() == 0) {
            favouriteActivity.recyclerView.setVisibility(View.GONE);
            favouriteActivity.llEmpty.setVisibility(View.VISIBLE);
        } else {
            favouriteActivity.recyclerView.setVisibility(View.VISIBLE);
            favouriteActivity.llEmpty.setVisibility(View.GONE);
        }
    }
}
