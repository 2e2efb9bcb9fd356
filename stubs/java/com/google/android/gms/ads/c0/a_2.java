/*
 * Stand-in for Google Mobile Ads' InterstitialAd: b(...) loads one (at once, on the main thread),
 * e(activity) shows it as a full-screen dialog that says "Advertisement"; dismissing it tells
 * the content callback. Given no activity, it shows with the context it was loaded with, as the
 * real one does.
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
    private final Context mContext;
    private k mCallback;

    private a_2(Context context) {
        mContext = context;
    }

    /** load */
    public static void b(Context context, String adUnitId, AdRequest request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.b(new a_2(context));
            }
        });
    }

    /** setFullScreenContentCallback */
    public void c(k callback) {
        mCallback = callback;
    }

    /** show */
    public void e(Activity activity) {
        Context host = activity != null ? activity : mContext;
        Dialog dialog = new Dialog(host, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(host);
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
