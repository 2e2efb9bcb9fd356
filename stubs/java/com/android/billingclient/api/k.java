/*
 * Stand-in for Play Billing's QueryProductDetailsParams, its Builder (a_2) and Product (b_2).
 */
package com.android.billingclient.api;

import java.util.List;

public class k {
    final List<b_2> mProducts;

    private k(List<b_2> products) {
        mProducts = products;
    }

    /** newBuilder */
    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {
        private List<b_2> mProducts;

        /** setProductList */
        public a_2 b(List<b_2> products) {
            mProducts = products;
            return this;
        }

        public k a() {
            return new k(mProducts);
        }
    }

    public static class b_2 {
        final String mId;
        final String mType;

        private b_2(String id, String type) {
            mId = id;
            mType = type;
        }

        /** newBuilder */
        public static a_2 a() {
            return new a_2();
        }

        public static class a_2 {
            private String mId;
            private String mType;

            /** setProductId */
            public a_2 b(String id) {
                mId = id;
                return this;
            }

            /** setProductType */
            public a_2 c(String type) {
                mType = type;
                return this;
            }

            public b_2 a() {
                // No check that id and type were set, while Play Billing's build throws
                // IllegalArgumentException when either is missing.
                return new b_2(mId, mType);
            }
        }
    }
}
