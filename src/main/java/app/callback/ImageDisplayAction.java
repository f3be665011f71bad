/*
 * Runs after an interstitial ad closes on the image screen and opens the full image viewer at the
 * stored position, which is passed as the "pos" extra.
 */
package app.callback;

import android.content.Intent;

import app.ads.AdManager;

import com.mirorel.myfileassistant.Ui.activity.DisplayImageActivity;
import com.mirorel.myfileassistant.Ui.activity.ImageActivity;

public class ImageDisplayAction implements AdManager.AdCallback {
    public final ImageActivity activity;
    public final int position;

    public ImageDisplayAction(ImageActivity activity, int position) {
        this.activity = activity; this.position = position;
    }

    @Override
    public void onAdClosed() {
        Intent i = new Intent(activity, DisplayImageActivity.class);
        i.putExtra("pos", position);
        activity.startActivity(i);
    }
}
