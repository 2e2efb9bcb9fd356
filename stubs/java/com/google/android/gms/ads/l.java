/*
 * Stand-in for Google Mobile Ads' LoadAdError.
 */
package com.google.android.gms.ads;

public class l {
    private final String mMessage;

    public l(String message) {
        mMessage = message;
    }

    @Override
    public String toString() {
        return "LoadAdError: " + mMessage;
    }
}
