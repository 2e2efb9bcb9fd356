/*
 * Stand-in for Play Billing's BillingClient: a plain store, no real payment. It lists each
 * product asked for and answers every purchase as not paid (response 1). Only a test may set
 * answersPaid, to see the paid path: then a purchase is made, still to be acknowledged.
 * Every answer comes on the main thread, as the real client's do.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class c_2 {
    public static boolean answersPaid = false;

    private final j mPurchasesListener;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    private c_2(j purchasesListener) {
        mPurchasesListener = purchasesListener;
    }

    /** newBuilder */
    public static a_2 c(Context context) {
        return new a_2();
    }

    /** startConnection */
    public void e(final e_2 listener) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                listener.a(new g_2(0, ""));
            }
        });
    }

    /** queryProductDetailsAsync */
    public void d(final k params, final i listener) {
        final List<h> found = new ArrayList<>();
        for (k.b_2 product : params.mProducts) {
            found.add(new h(product.mId, product.mType));
        }
        mMain.post(new Runnable() {
            @Override
            public void run() {
                listener.a(new g_2(0, ""), found);
            }
        });
    }

    /** launchBillingFlow */
    public g_2 b(Activity activity, f_2 params) {
        final h product = params.mProducts.get(0).mDetails;
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (answersPaid) {
                    mPurchasesListener.a(new g_2(0, ""), Collections.singletonList(new Purchase(product.mId)));
                } else {
                    mPurchasesListener.a(new g_2(1, "not paid"), null);
                }
            }
        });
        return new g_2(0, "");
    }

    /** acknowledgePurchase */
    public void a(final com.android.billingclient.api.a_2 params, final b_2 listener) {
        Purchase.acknowledged(params.mToken);
        mMain.post(new Runnable() {
            @Override
            public void run() {
                listener.a(new g_2(0, ""));
            }
        });
    }

    /** BillingClient.Builder */
    public static class a_2 {
        private j mListener;

        /** setListener */
        public a_2 c(j listener) {
            mListener = listener;
            return this;
        }

        /** enablePendingPurchases */
        public a_2 b() {
            return this;
        }

        /** build */
        public c_2 a() {
            return new c_2(mListener);
        }
    }
}
