package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads listener of an ad load. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
