package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for the Google Mobile Ads SDK entry point (an ad service, not rebuilt): initialises nothing. */
public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Called at once; the real SDK calls back after initialising.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
