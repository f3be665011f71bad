package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen callback of the interstitial that AdManager.showDialogInterstitial shows: the caller
 * goes on (AdManager.callback) once the ad is dismissed or fails to show, and the shown ad is
 * dropped so the next dialog call loads a fresh one.
 */
public class DialogInterCallback extends FullScreenContentCallback {
    public final InterstitialAdLoadCallback loadCallback;

    public DialogInterCallback(InterstitialAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    /**
     * The ad was already dropped in onAdShowedFullScreenContent, so only the block flag and the
     * caller are left to handle here.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // An ad was just seen, so showInterstitial holds back until a skipped dialog call lifts it.
        AdManager.interShowBlocked = true;
        AdManager.callback.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Dropping the ad that failed makes the next dialog call load a fresh one; the caller
        // still goes on.
        AdManager.admobInterstitialFirst = null;
        AdManager.callback.onAdClosed();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Cleared as soon as the ad shows, since an interstitial is shown only once.
        AdManager.admobInterstitialFirst = null;
    }
}
