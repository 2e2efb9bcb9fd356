/*
 * Stand-in for Google Mobile Ads' InterstitialAd: b(...) loads one (at once, on the main thread),
 * e(activity) shows it as a full-screen dialog that says "Advertisement"; dismissing it tells
 * the content callback.
 */
package com.google.android.gms.ads.c0;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.k;

public class a_2 {
    private k mCallback;

    private a_2() {
    }

    /** load */
    public static void b(Context context, String adUnitId, AdRequest request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.b(new a_2());
            }
        });
    }

    /** setFullScreenContentCallback */
    public void c(k callback) {
        mCallback = callback;
    }

    /** show */
    public void e(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setGravity(Gravity.CENTER);
        text.setText("Advertisement");
        dialog.setContentView(text);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (mCallback != null) mCallback.b();
            }
        });
        dialog.show();
    }
}
