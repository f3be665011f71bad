package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads load error; the only one ever given is "no fill". */
public class LoadAdError extends AdError {
    /** The SDK's ERROR_CODE_NO_FILL (3). */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
