package com.mirorel.myfileassistant.Ui.activity;

import com.mirorel.myfileassistant.adapter.FavouriteHeaderListAdapter;

/**
 * The breadcrumb listener of the favourites screen; FavouriteHeaderListAdapter reads the activity
 * from it to cut pathList back to the tapped entry and load that entry again.
 */
public class FavouriteHeaderClickHandler implements FavouriteHeaderListAdapter.OnHeaderClickListener {
    /**
     * Public so FavouriteHeaderListAdapter can reach the activity and its pathList; it is fixed
     * once the handler is built.
     */
    public final FavouriteActivity activity;

    public FavouriteHeaderClickHandler(FavouriteActivity activity) {
        this.activity = activity;
    }
}
