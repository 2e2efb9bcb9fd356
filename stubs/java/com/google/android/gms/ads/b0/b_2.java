/*
 * Stand-in for Google Mobile Ads' InitializationStatus.
 */
package com.google.android.gms.ads.b0;

public class b_2 {
}
