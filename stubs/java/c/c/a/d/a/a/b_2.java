/*
 * Stand-in for Play's AppUpdateManager. There is no store here to offer an update, so b() answers
 * that none is available and no update flow starts.
 */
package c.c.a.d.a.a;

import android.app.Activity;
import android.content.IntentSender;

import c.c.a.b.h.i;

public class b_2 {
    /** completeUpdate: nothing was downloaded, so it fails */
    public i<Void> a() {
        return i.forException(new IllegalStateException("no update downloaded"));
    }

    /** getAppUpdateInfo */
    public i<a_2> b() {
        return i.forResult(new a_2());
    }

    /** registerListener */
    public void c(com.google.android.play.core.install.b_2 listener) {
    }

    /** startUpdateFlowForResult */
    public boolean d(a_2 info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        return false;
    }
}
