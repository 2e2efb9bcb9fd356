/*
 * Stand-in for Google Mobile Ads' InterstitialAd: load(...) loads one (at once, on the main
 * thread), show(activity) shows it as a full-screen dialog that says "Advertisement"; dismissing
 * it tells the content callback. Given no activity, it shows with the context it was loaded with,
 * as the real one does.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private final Context mContext;
    private FullScreenContentCallback mCallback;

    private InterstitialAd(Context context) {
        mContext = context;
    }

    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new InterstitialAd(context));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        mCallback = callback;
    }

    public void show(Activity activity) {
        Context host = activity != null ? activity : mContext;
        Dialog dialog = new Dialog(host, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(host);
        text.setGravity(Gravity.CENTER);
        text.setText("Advertisement");
        dialog.setContentView(text);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (mCallback != null) mCallback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
    }
}
