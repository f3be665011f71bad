/*
 * Ad callback for HomeActivity that opens the gallery screen once the ad is closed.
 */
package app.callback;

import android.content.Intent;

import app.ads.AdManager;

import com.mirorel.myfileassistant.Gallery.activity.GalleryMainActivity2;
import com.mirorel.myfileassistant.Ui.activity.HomeActivity;

public class GalleryLauncher implements AdManager.AdCallback {
    public final HomeActivity activity;

    public GalleryLauncher(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Request code 3 is the value HomeActivity's result handling receives when the gallery
        // screen returns.
        this.activity.startActivityForResult(new Intent(this.activity, GalleryMainActivity2.class), 3);
    }
}
