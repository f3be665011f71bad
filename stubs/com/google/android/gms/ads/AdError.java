package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads error: a code, a message and a domain. */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public String getMessage() {
        return message;
    }
}
