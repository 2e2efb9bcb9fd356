/*
 * Stand-in for Play Billing's AcknowledgePurchaseParams and its Builder (a_3).
 */
package com.android.billingclient.api;

public class a_2 {
    final String mToken;

    private a_2(String token) {
        mToken = token;
    }

    /** newBuilder */
    public static a_3 b() {
        return new a_3();
    }

    public static class a_3 {
        private String mToken;

        /** setPurchaseToken */
        public a_3 b(String token) {
            mToken = token;
            return this;
        }

        public a_2 a() {
            return new a_2(mToken);
        }
    }
}
