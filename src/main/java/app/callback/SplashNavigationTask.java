/*
 * Runs when the splash screen finishes. It marks AppManager.lastState as "StrClosed", then moves
 * on through ActivityNavigator: to HomeActivity when home is true, otherwise to
 * PermissionActivity.
 */
package app.callback;

import com.mirorel.myfileassistant.Ui.activity.HomeActivity;
import com.mirorel.myfileassistant.Ui.activity.PermissionActivity;
import com.mirorel.myfileassistant.Ui.activity.SplashActivity;
import app.ads.AppManager;

import app.ads.ActivityNavigator;

public class SplashNavigationTask implements Runnable {
    public final SplashActivity activity;
    public final boolean home;

    public SplashNavigationTask(SplashActivity splashActivity, boolean b) {
        this.activity = splashActivity;
        this.home = b;
    }

    @Override
    public final void run() {
        boolean home = this.home;
        // The state is updated before navigating, in both branches.
        AppManager.lastState = "StrClosed";
        if (home) {
            // The same class is passed as both target arguments.
            ActivityNavigator.navigate(this.activity, HomeActivity.class, HomeActivity.class);
        } else {
            ActivityNavigator.navigate(this.activity, PermissionActivity.class, PermissionActivity.class);
        }
    }
}
