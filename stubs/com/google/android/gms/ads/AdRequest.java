package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads request: carries nothing, since no request is ever sent. */
public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
