package app.callback;

import android.content.Intent;

import com.mirorel.myfileassistant.Gallery.activity.SlideShowActivity;
import com.mirorel.myfileassistant.Ui.activity.DisplayImageActivity;

import app.ads.AdManager;

/**
 * Callback passed to {@link AdManager} that starts the {@link SlideShowActivity}
 * from the current ViewPager position.
 */
public class SlideShowLauncher implements AdManager.AdCallback {
    public final DisplayImageActivity activity;

    public SlideShowLauncher(DisplayImageActivity displayImageActivity) {
        this.activity = displayImageActivity;
    }

    /**
     * Runs after the ad step closes; the pager position is read then, so a page change during the
     * ad carries over.
     */
    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, SlideShowActivity.class);
        intent.putExtra("pos", activity.viewPager.getCurrentItem());
        activity.startActivity(intent);
    }
}
