/*
 * Stand-in for Material's Snackbar: a bar with its text and action button at the bottom of the
 * given view's frame, taken away after SHORT or LONG.
 */
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Adds a dark bar to the bottom of a FrameLayout found by walking up from the view, stopping at
 * android.R.id.content. It removes the bar after 1500 ms, 2750 ms or the given count. Unlike
 * Material, there is no animation and no queue, so bars can overlap. Each setAction call also adds
 * another button.
 */
public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup mParent;
    private final LinearLayout mBar;
    private final TextView mText;
    private final int mDuration;
    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        mParent = parent;
        mDuration = duration;
        mBar = new LinearLayout(parent.getContext());
        mBar.setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
        mBar.setGravity(Gravity.CENTER_VERTICAL);
        mText = new TextView(parent.getContext());
        mText.setTextColor(Color.WHITE);
        mText.setPadding(24, 24, 24, 24);
        mText.setText(text);
        mBar.addView(mText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = null;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof FrameLayout) {
                parent = (ViewGroup) v;
                if (v.getId() == android.R.id.content) break;
            }
        }
        if (parent == null) throw new IllegalArgumentException("No suitable parent found from the given view.");
        return new Snackbar(parent, text, duration);
    }

    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        Button action = new Button(mParent.getContext());
        action.setText(text);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        mBar.addView(action);
        return this;
    }

    public Snackbar setText(CharSequence text) {
        mText.setText(text);
        return this;
    }

    public void show() {
        if (mBar.getParent() == null) {
            mParent.addView(mBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        mBar.removeCallbacks(mTimeout);
        if (mDuration != LENGTH_INDEFINITE) {
            mBar.postDelayed(mTimeout, mDuration == LENGTH_SHORT ? 1500 : mDuration == LENGTH_LONG ? 2750 : mDuration);
        }
    }

    public boolean isShown() {
        return mBar.getParent() != null;
    }

    public void dismiss() {
        mBar.removeCallbacks(mTimeout);
        mParent.removeView(mBar);
    }
}
