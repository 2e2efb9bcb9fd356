/*
 * Collects the controls of the reader's settings panel from a view tree that already exists: the
 * checkBox rule options, Arabic and Latin zoom buttons with their value labels, translation and
 * transliteration toggles with their buttons, the mushaf choice and the repeat mode. It has no
 * inflate method. FragmentBacaBinding passes it the included panel through bind, so the panel
 * belongs to the reader layout and is built and discarded with it. Each field is looked up once,
 * when the binding is created.
 */
package com.calvirio.apps.quran.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calvirio.apps.quran.R;

/**
 * View binding of layout layout_setting, the reading screen's settings drawer.
 */
public final class LayoutSettingBinding {
    private final ScrollView rootView;
    public final Button buttonCloseSetting;
    public final CheckBox checkBoxMad2;
    public final CheckBox checkBoxMad246;
    public final CheckBox checkBoxMad45;
    public final CheckBox checkBoxMad6;
    public final CheckBox checkBoxIkhfa;
    public final CheckBox checkBoxIqlab;
    public final CheckBox checkBoxIdgham;
    public final CheckBox checkBoxIdghamBilagunah;
    public final CheckBox checkBoxQalqalah;
    public final Button arabicZoomIn;
    public final Button arabicZoomOut;
    public final Button latinZoomIn;
    public final Button latinZoomOut;
    public final TextView textArabicZoom;
    public final TextView textLatinZoom;
    /**
     * checkBoxTranslation and checkBoxTransliteration are ToggleButtons despite their names. Their
     * state is read with isChecked like the CheckBox fields. buttonTranslation and
     * buttonTransliteration are separate plain Buttons.
     */
    public final ToggleButton checkBoxTranslation;
    public final ToggleButton checkBoxTransliteration;
    public final Button buttonTranslation;
    public final Button buttonTransliteration;
    public final RadioGroup radioGroupMushaf;
    public final RadioButton radioMushafIndo;
    public final RadioButton radioMushaMadinah;
    /**
     * AudioTest clicks these three radio buttons and checks what happens when an ayah ends. With
     * radioRepeatNo the next ayah plays, or playback stops after the surah's last ayah. With
     * radioRepeatAyyah the same ayah plays again. With radioRepeatSurah the last ayah wraps back
     * to ayah 1.
     */
    public final RadioGroup radioGroupRepeat;
    public final RadioButton radioRepeatNo;
    public final RadioButton radioRepeatAyyah;
    public final RadioButton radioRepeatSurah;
    public final LinearLayout layoutMad2;

    private LayoutSettingBinding(ScrollView rootView) {
        this.rootView = rootView;
        buttonCloseSetting = rootView.findViewById(R.id.buttonCloseSetting);
        checkBoxMad2 = rootView.findViewById(R.id.checkBoxMad2);
        checkBoxMad246 = rootView.findViewById(R.id.checkBoxMad246);
        checkBoxMad45 = rootView.findViewById(R.id.checkBoxMad45);
        checkBoxMad6 = rootView.findViewById(R.id.checkBoxMad6);
        checkBoxIkhfa = rootView.findViewById(R.id.checkBoxIkhfa);
        checkBoxIqlab = rootView.findViewById(R.id.checkBoxIqlab);
        checkBoxIdgham = rootView.findViewById(R.id.checkBoxIdgham);
        checkBoxIdghamBilagunah = rootView.findViewById(R.id.checkBoxIdghamBilagunah);
        checkBoxQalqalah = rootView.findViewById(R.id.checkBoxQalqalah);
        arabicZoomIn = rootView.findViewById(R.id.arabicZoomIn);
        arabicZoomOut = rootView.findViewById(R.id.arabicZoomOut);
        latinZoomIn = rootView.findViewById(R.id.latinZoomIn);
        latinZoomOut = rootView.findViewById(R.id.latinZoomOut);
        textArabicZoom = rootView.findViewById(R.id.textArabicZoom);
        textLatinZoom = rootView.findViewById(R.id.textLatinZoom);
        checkBoxTranslation = rootView.findViewById(R.id.checkBoxTranslation);
        checkBoxTransliteration = rootView.findViewById(R.id.checkBoxTransliteration);
        buttonTranslation = rootView.findViewById(R.id.buttonTranslation);
        buttonTransliteration = rootView.findViewById(R.id.buttonTransliteration);
        radioGroupMushaf = rootView.findViewById(R.id.radioGroupMushaf);
        radioMushafIndo = rootView.findViewById(R.id.radioMushafIndo);
        radioMushaMadinah = rootView.findViewById(R.id.radioMushaMadinah);
        radioGroupRepeat = rootView.findViewById(R.id.radioGroupRepeat);
        radioRepeatNo = rootView.findViewById(R.id.radioRepeatNo);
        radioRepeatAyyah = rootView.findViewById(R.id.radioRepeatAyyah);
        radioRepeatSurah = rootView.findViewById(R.id.radioRepeatSurah);
        layoutMad2 = rootView.findViewById(R.id.layoutMad2);
    }

    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Accepts any View but casts it to ScrollView, so a root of another type throws
     * ClassCastException. A null root gets through the cast and throws NullPointerException at the
     * constructor's first findViewById.
     */
    public static LayoutSettingBinding bind(View rootView) {
        return new LayoutSettingBinding((ScrollView) rootView);
    }
}
