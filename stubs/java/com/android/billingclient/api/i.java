/*
 * Stand-in for Play Billing's ProductDetailsResponseListener.
 */
package com.android.billingclient.api;

import java.util.List;

public interface i {
    void a(g_2 billingResult, List<h> productDetails);
}
