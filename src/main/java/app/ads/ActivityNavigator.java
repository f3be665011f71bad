package app.ads;

import android.app.Activity;
import android.content.Intent;

/**
 * Leaves a screen for the next one through the dialog interstitial: the next screen opens and the
 * current one finishes once AdManager lets the caller go on.
 */
public class ActivityNavigator {

    /**
     * Opens {@code afterAd} once the interstitial flow ends; a finishing activity can host no
     * dialog, so it opens {@code withoutAd} at once instead.
     */
    public static void navigate(Activity activity, Class<?> afterAd, Class<?> withoutAd) {
        if (activity.isFinishing()) {
            open(activity, withoutAd);
            return;
        }
        // The lambda runs only once AdManager lets the caller go on, whether an ad was shown or
        // not.
        AdManager.showDialogInterstitial(activity, () -> open(activity, afterAd));
    }

    /**
     * Starts target and then finishes the current activity, so the screen being left does not stay
     * on the back stack.
     */
    public static void open(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
        activity.finish();
    }
}
