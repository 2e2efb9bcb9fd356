/*
 * Stand-in for Google Mobile Ads' MobileAds: a(context, listener) initializes (no ad network
 * here, so at once); setRequestConfiguration has no ad network to configure.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void a(Context context, com.google.android.gms.ads.b0.c_2 listener) {
        listener.a(new com.google.android.gms.ads.b0.b_2());
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
