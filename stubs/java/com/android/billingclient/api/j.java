/*
 * Stand-in for Play Billing's PurchasesUpdatedListener.
 */
package com.android.billingclient.api;

import java.util.List;

public interface j {
    void a(g_2 billingResult, List<Purchase> purchases);
}
