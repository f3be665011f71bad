package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Facebook Audience Network native banner renderer. */
public class NativeBannerAdView {
    public enum Type {
        HEIGHT_120
    }

    /** Only a loaded ad can be rendered, and none ever loads. */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        throw new IllegalStateException("No native banner ad is loaded");
    }
}
