/*
 * Stand-in for AndroidX's NotificationManagerCompat: b(context) gets it, a() tells whether the
 * app's notifications are enabled.
 */
package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;

public class k {
    private final NotificationManager mManager;

    private k(Context context) {
        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static k b(Context context) {
        return new k(context);
    }

    public boolean a() {
        return mManager.areNotificationsEnabled();
    }
}
