/*
 * Stand-in for Play's AppUpdateManagerFactory: a(context) gives the update manager.
 */
package c.c.a.d.a.a;

import android.content.Context;

public class c_2 {
    public static b_2 a(Context context) {
        return new b_2();
    }
}
