/*
 * Binds root_activity, a FrameLayout that holds the fragment_container and main_layout frames.
 * Unlike the other bindings, it puts the lookup in a public bind method so an already-inflated
 * view can be wrapped. inflate only inflates without attaching and then delegates to bind.
 */
package com.calvirio.apps.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.calvirio.apps.quran.R;

/**
 * View binding of layout root_activity.
 */
public final class RootActivityBinding {
    private final FrameLayout rootView;
    public final FrameLayout fragmentContainer;
    public final FrameLayout mainLayout;

    private RootActivityBinding(FrameLayout rootView, FrameLayout fragmentContainer, FrameLayout mainLayout) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.mainLayout = mainLayout;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static RootActivityBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.root_activity, null, false));
    }

    public static RootActivityBinding bind(View rootView) {
        // Each cast throws ClassCastException when the view with that id is not a FrameLayout. A
        // missing id is cast as null without error.
        return new RootActivityBinding((FrameLayout) rootView,
                (FrameLayout) rootView.findViewById(R.id.fragment_container),
                (FrameLayout) rootView.findViewById(R.id.main_layout));
    }
}
