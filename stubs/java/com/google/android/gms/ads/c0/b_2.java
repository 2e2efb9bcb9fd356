/*
 * Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: a failed, b loaded.
 */
package com.google.android.gms.ads.c0;

import com.google.android.gms.ads.l;

public abstract class b_2 {
    public void a(l error) {
    }

    public void b(a_2 ad) {
    }
}
