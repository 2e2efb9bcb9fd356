/*
 * Stand-in for Firebase Cloud Messaging: the instance's token task gives the push token. With no
 * messaging server here, the token is made on this device, one per run of the app.
 */
package com.google.firebase.messaging;

import java.util.UUID;

import com.google.android.gms.tasks.Task;

public class FirebaseMessaging {
    private static final FirebaseMessaging sInstance = new FirebaseMessaging();
    private final String mToken = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return sInstance;
    }

    public Task<String> getToken() {
        return Task.forResult(mToken);
    }
}
