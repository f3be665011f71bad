package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Facebook Audience Network native ad renderer. */
public class NativeAdView {
    /** Only a loaded ad can be rendered, and none ever loads. */
    public static View render(Context context, NativeAd nativeAd) {
        throw new IllegalStateException("No native ad is loaded");
    }
}
