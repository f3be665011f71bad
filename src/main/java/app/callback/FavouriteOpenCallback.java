/*
 * Ad-close callback that opens the image viewer from the favourites screen at position 0. It first
 * publishes the activity's imagePaths through a static field, then starts the viewer for a result
 * with request code 30.
 */
package app.callback;

import android.content.Intent;

import app.ads.AdManager;
import app.core.SharedFileLists;

import com.mirorel.myfileassistant.Ui.activity.DisplayImageActivity;
import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;

public class FavouriteOpenCallback implements AdManager.AdCallback {
    public final FavouriteActivity activity;

    public FavouriteOpenCallback(FavouriteActivity favouriteActivity, String str) {
        this.activity = favouriteActivity;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, DisplayImageActivity.class);
        intent.putExtra("pos", 0);
        FavouriteActivity favouriteActivity = activity;
        // The static field takes the same list reference, not a copy, so later changes to
        // imagePaths are visible through it.
        SharedFileLists.pathList = favouriteActivity.imagePaths;
        int i = FavouriteActivity.DEFAULT_SORT;
        favouriteActivity.startActivityForResult(intent, 30);

    }
}
