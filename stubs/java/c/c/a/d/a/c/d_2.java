/*
 * Stand-in for Play's ReviewManagerFactory: a(context) gives the review manager.
 */
package c.c.a.d.a.c;

import android.content.Context;

public class d_2 {
    public static c_2 a(Context context) {
        return new c_2();
    }
}
