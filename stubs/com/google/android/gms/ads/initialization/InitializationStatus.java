package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads initialisation status: no adapter is ever ready. */
public class InitializationStatus {
}
