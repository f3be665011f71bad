/*
 * After an ad is closed, opens the favourites screen from the home screen for a result, so the
 * home screen receives that result under request code 3.
 */
package app.callback;

import android.content.Intent;

import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;
import com.mirorel.myfileassistant.Ui.activity.HomeActivity;

import app.ads.AdManager;

public class OpenFavouriteCallback implements AdManager.AdCallback {
    public final HomeActivity activity;

    public OpenFavouriteCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startActivityForResult(new Intent(activity, FavouriteActivity.class), 3);
    }
}
