/*
 * Gives typed access to the reader screen's views from fragment_baca. inflate creates the
 * DrawerLayout root without attaching it. The constructor then looks up the header, navigation and
 * audio-bar controls by id. It wraps the included settings panel in its own LayoutSettingBinding,
 * so those controls are reached through layoutSetting rather than as fields of this class.
 */
package com.calvirio.apps.quran.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.calvirio.apps.quran.R;

/**
 * View binding of layout fragment_baca, with the included settings drawer as layoutSetting.
 */
public final class FragmentBacaBinding {
    private final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final Button buttonBack;
    public final Button buttonPrevSurah;
    public final Button buttonNextSurah;
    public final Button buttonSetting;
    public final ImageButton buttonNightMode;
    public final ImageButton buttonPlay;
    public final Button buttonPrev;
    public final Button buttonNext;
    public final Button buttonCloseAudio;
    public final LinearLayout layoutAudio;
    public final TextView textSurahName;
    public final LayoutSettingBinding layoutSetting;

    private FragmentBacaBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        // The root is itself the drawer, so drawerLayout, rootView and getRoot() all refer to the
        // same object.
        drawerLayout = rootView;
        buttonBack = rootView.findViewById(R.id.buttonBack);
        buttonPrevSurah = rootView.findViewById(R.id.buttonPrevSurah);
        buttonNextSurah = rootView.findViewById(R.id.buttonNextSurah);
        buttonSetting = rootView.findViewById(R.id.buttonSetting);
        buttonNightMode = rootView.findViewById(R.id.buttonNightMode);
        buttonPlay = rootView.findViewById(R.id.buttonPlay);
        buttonPrev = rootView.findViewById(R.id.buttonPrev);
        buttonNext = rootView.findViewById(R.id.buttonNext);
        buttonCloseAudio = rootView.findViewById(R.id.buttonCloseAudio);
        layoutAudio = rootView.findViewById(R.id.layoutAudio);
        textSurahName = rootView.findViewById(R.id.textSurahName);
        // The included panel must carry the id layout_setting and have a ScrollView root, because
        // bind casts it. If the include is missing, null passes through that cast and
        // LayoutSettingBinding's constructor throws NullPointerException on its first lookup.
        layoutSetting = LayoutSettingBinding.bind(rootView.findViewById(R.id.layout_setting));
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    public static FragmentBacaBinding inflate(LayoutInflater inflater) {
        return new FragmentBacaBinding((DrawerLayout) inflater.inflate(R.layout.fragment_baca, null, false));
    }
}
