/*
 * Stand-in for Google Mobile Ads' FullScreenContentCallback: b() the ad was dismissed.
 */
package com.google.android.gms.ads;

public abstract class k {
    public void b() {
    }
}
