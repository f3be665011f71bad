package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the Google native-ads template view: an empty frame holding the ad it is given. */
public class TemplateView extends FrameLayout {
    public NativeAd nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Only keeps the ad; the real template fills its own views from it.
        this.nativeAd = nativeAd;
    }
}
