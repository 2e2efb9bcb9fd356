/*
 * Exposes the main menu's views from menu_fragment as typed fields. These are the tab buttons,
 * each paired with an indicator view, the last-read and remove-ads buttons, the banner AdView and
 * the FrameLayout that hosts the tab content. inflate builds the ConstraintLayout root without
 * attaching it, and the constructor resolves every id once.
 */
package com.calvirio.apps.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvirio.apps.quran.R;
import com.google.android.gms.ads.AdView;

/**
 * View binding of layout menu_fragment.
 */
public final class MenuFragmentBinding {
    private final ConstraintLayout rootView;
    public final Button removeAdsButton;
    public final Button surahTab;
    public final Button bookmarkTab;
    public final Button searchTab;
    public final Button lastReadButton;
    public final FrameLayout fragmentContainer;
    public final AdView adView;
    public final View surahTabIndicator;
    public final View bookmarkTabIndicator;
    public final View searchTabIndicator;

    private MenuFragmentBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        removeAdsButton = rootView.findViewById(R.id.removeAdsButton);
        surahTab = rootView.findViewById(R.id.surahTab);
        bookmarkTab = rootView.findViewById(R.id.bookmarkTab);
        searchTab = rootView.findViewById(R.id.searchTab);
        // ChooseSurahBinding has a field bound to the same id. An activity-wide findViewById of
        // R.id.lastReadButton, as the tests do, returns whichever of the two the tree walk meets
        // first.
        lastReadButton = rootView.findViewById(R.id.lastReadButton);
        fragmentContainer = rootView.findViewById(R.id.fragment_container);
        adView = rootView.findViewById(R.id.adView);
        surahTabIndicator = rootView.findViewById(R.id.surahTabIndicator);
        bookmarkTabIndicator = rootView.findViewById(R.id.bookmarkTabIndicator);
        searchTabIndicator = rootView.findViewById(R.id.searchTabIndicator);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MenuFragmentBinding inflate(LayoutInflater inflater) {
        return new MenuFragmentBinding((ConstraintLayout) inflater.inflate(R.layout.menu_fragment, null, false));
    }
}
