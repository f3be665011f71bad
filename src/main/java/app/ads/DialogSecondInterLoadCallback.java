package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback of the second AdMob unit, tried by AdManager.showDialogInterstitial when the first
 * fails: it closes the loading dialog, then shows the ad over the activity, or lets the caller go
 * on at once when this load fails too.
 */
public class DialogSecondInterLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;

    public DialogSecondInterLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The loading dialog is dismissed first in both outcomes, so it never stays over the ad or
        // the next screen.
        AdManager.dialog.dismiss();
        // Once this ad closes, the full-screen callback lets the caller go on.
        interstitialAd.setFullScreenContentCallback(new DialogInterCallback(this));
        interstitialAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.dialog.dismiss();
        // Both units failed, so the caller goes on with no ad.
        AdManager.callback.onAdClosed();
    }
}
