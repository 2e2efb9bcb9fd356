/*
 * Stand-in for Play Billing's ProductDetails as the stand-in store lists a product: e() title,
 * a() description, b().a() formatted price.
 */
package com.android.billingclient.api;

public class h {
    final String mId;
    final String mType;

    h(String id, String type) {
        mId = id;
        mType = type;
    }

    public String e() {
        return mId;
    }

    public String a() {
        return "In-app product " + mId;
    }

    public a_2 b() {
        return new a_2();
    }

    @Override
    public String toString() {
        return "ProductDetails{" + mId + ", " + mType + "}";
    }

    /** OneTimePurchaseOfferDetails */
    public static class a_2 {
        public String a() {
            return "0.00";
        }
    }
}
