/*
 * Stand-in for AndroidX's GravityCompat: the relative END gravity.
 */
package androidx.core.view;

import android.view.Gravity;

public final class GravityCompat {
    public static final int END = Gravity.END;
}
