/*
 * Stand-in for Play Billing's BillingFlowParams, its Builder (a_2) and ProductDetailsParams (b_2).
 */
package com.android.billingclient.api;

import java.util.List;

public class f_2 {
    final List<b_2> mProducts;

    private f_2(List<b_2> products) {
        mProducts = products;
    }

    /** newBuilder */
    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {
        private List<b_2> mProducts;

        /** setProductDetailsParamsList */
        public a_2 b(List<b_2> products) {
            mProducts = products;
            return this;
        }

        public f_2 a() {
            // No check that products were set, while Play Billing's build throws
            // IllegalArgumentException when none are given.
            return new f_2(mProducts);
        }
    }

    public static class b_2 {
        final h mDetails;

        private b_2(h details) {
            mDetails = details;
        }

        /** newBuilder */
        public static a_2 a() {
            return new a_2();
        }

        public static class a_2 {
            private h mDetails;

            /** setProductDetails */
            public a_2 b(h details) {
                mDetails = details;
                return this;
            }

            public b_2 a() {
                return new b_2(mDetails);
            }
        }
    }
}
