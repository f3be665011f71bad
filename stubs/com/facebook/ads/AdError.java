package com.facebook.ads;

/** Stand-in for the Facebook Audience Network error; the only one ever given is "no fill". */
public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No Fill");

    public final int errorCode;
    public final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
