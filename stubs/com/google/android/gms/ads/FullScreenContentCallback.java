package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads full-screen ad callback (never called: no full-screen ad ever loads). */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
