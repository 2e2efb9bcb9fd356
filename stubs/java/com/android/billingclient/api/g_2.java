/*
 * Stand-in for Play Billing's BillingResult: b() the response code, a() the debug message.
 */
package com.android.billingclient.api;

public class g_2 {
    private final int mCode;
    private final String mMessage;

    g_2(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public int b() {
        return mCode;
    }

    public String a() {
        return mMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + mCode + ", Debug Message: " + mMessage;
    }
}
