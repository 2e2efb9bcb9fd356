/*
 * Stand-in for Play Billing's Purchase: b() state (1 purchased), e() acknowledged, c() token.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class Purchase {
    private static final Set<String> sAcknowledged = Collections.synchronizedSet(new HashSet<String>());
    private final String mToken;

    Purchase(String productId) {
        mToken = productId + "." + UUID.randomUUID();
    }

    static void acknowledged(String token) {
        sAcknowledged.add(token);
    }

    /**
     * Always purchased here, while Play Billing's state can also be pending.
     */
    public int b() {
        return 1;
    }

    public boolean e() {
        return sAcknowledged.contains(mToken);
    }

    public String c() {
        return mToken;
    }
}
