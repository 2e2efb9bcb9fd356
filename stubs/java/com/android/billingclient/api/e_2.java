/*
 * Stand-in for Play Billing's BillingClientStateListener: a setup finished, b disconnected.
 */
package com.android.billingclient.api;

public interface e_2 {
    void a(g_2 billingResult);

    void b();
}
