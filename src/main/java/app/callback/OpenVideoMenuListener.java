/*
 * Ad callback that opens VideoActivity from the home screen once the ad closes. It uses
 * startActivityForResult with request code 3, so the result returns to HomeActivity.
 */
package app.callback;

import android.content.Intent;

import com.mirorel.myfileassistant.Ui.activity.HomeActivity;
import com.mirorel.myfileassistant.Ui.activity.VideoActivity;
import app.ads.AdManager;

public class OpenVideoMenuListener implements AdManager.AdCallback {
    public final HomeActivity activity;

    public OpenVideoMenuListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onAdClosed() {
        this.activity.startActivityForResult(new Intent(this.activity, VideoActivity.class), 3);
    }
}
