/*
 * Holds the views of the choose_surah layout. inflate builds the ConstraintLayout root with no
 * parent and does not attach it, the private constructor looks up each child once by id, and
 * callers read the public fields and attach getRoot() themselves.
 */
package com.calvirio.apps.quran.databinding;

import android.view.LayoutInflater;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.apps.quran.R;

/**
 * View binding of layout choose_surah.
 */
public final class ChooseSurahBinding {
    private final ConstraintLayout rootView;
    public final Button lastReadButton;
    public final RecyclerView juzList;
    public final RecyclerView surahList;
    public final RecyclerView ayyahList;
    public final AutoCompleteTextView searchText;

    /**
     * findViewById searches the whole inflated tree, so a field is null when the layout has no
     * view with that id; nothing here checks for that.
     */
    private ChooseSurahBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        lastReadButton = rootView.findViewById(R.id.lastReadButton);
        juzList = rootView.findViewById(R.id.juzList);
        surahList = rootView.findViewById(R.id.surahList);
        ayyahList = rootView.findViewById(R.id.ayyahList);
        searchText = rootView.findViewById(R.id.searchText);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ChooseSurahBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ChooseSurahBinding((ConstraintLayout) inflater.inflate(R.layout.choose_surah, null, false));
    }
}
