/*
 * Stand-in for Firebase Cloud Messaging: f() the instance, i() the push token task. With no
 * messaging server here, the token is made on this device, one per run of the app.
 */
package com.google.firebase.messaging;

import java.util.UUID;

import c.c.a.b.h.i;

public class FirebaseMessaging {
    private static final FirebaseMessaging sInstance = new FirebaseMessaging();
    private final String mToken = UUID.randomUUID().toString();

    public static FirebaseMessaging f() {
        return sInstance;
    }

    public i<String> i() {
        return i.forResult(mToken);
    }
}
