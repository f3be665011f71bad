package com.google.android.gms.ads.nativead;

/** Stand-in for the Google Mobile Ads native ad (never instantiated: no native ad ever loads). */
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
