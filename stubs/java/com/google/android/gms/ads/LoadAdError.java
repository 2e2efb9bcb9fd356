/*
 * Stand-in for Google Mobile Ads' LoadAdError.
 */
package com.google.android.gms.ads;

public class LoadAdError {
    private final String mMessage;

    public LoadAdError(String message) {
        mMessage = message;
    }

    @Override
    public String toString() {
        return "LoadAdError: " + mMessage;
    }
}
