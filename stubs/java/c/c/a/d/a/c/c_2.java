/*
 * Stand-in for Play's ReviewManager. The store's review sheet can't be shown here: launching the
 * flow logs "launchReviewFlow" under the tag ReviewManager and finishes.
 */
package c.c.a.d.a.c;

import android.app.Activity;
import android.util.Log;

import c.c.a.b.h.i;

public class c_2 {
    /** requestReviewFlow */
    public i<b_2> b() {
        return i.forResult(new b_2());
    }

    /** launchReviewFlow */
    public i<Void> a(Activity activity, b_2 reviewInfo) {
        Log.i("ReviewManager", "launchReviewFlow");
        return i.forResult(null);
    }
}
