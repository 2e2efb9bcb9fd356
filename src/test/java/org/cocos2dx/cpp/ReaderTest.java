/*
 * Robolectric tests for the reading screen, which openAt(surah, ayah) from AppTest opens at a
 * given ayah. They press its buttons and settings controls, then check the header text, icons,
 * saved preferences, fields of the QuranVariable singleton and the commands logged by the
 * renderer. One test restarts the activity and resets the singleton to prove the settings are
 * reloaded from storage. The last test calls the static BacaFragment methods directly, standing in
 * for the native renderer's calls into Java.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calvirio.apps.quran.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class ReaderTest extends AppTest {

    /**
     * Reads, through the Robolectric shadow, which drawable resource the image was inflated from,
     * so tests can tell which icon is shown.
     */
    private int resourceOf(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensAtThePickedAyahAndMovesBySurah() {
        openAt(2, 255);
        assertEquals("2. Al-Baqarah", text(R.id.textSurahName));
        assertTrue(renderer().contains("Renderer: reloadSurah 2 255"));

        click(R.id.buttonNextSurah);
        assertEquals("3. Ali-'Imran", text(R.id.textSurahName));
        assertTrue(renderer().contains("Renderer: reloadSurah 3 1"));
    }

    @Test
    public void surahButtonsWrapAroundTheEnds() {
        openAt(1, 1);
        // Previous from surah 1 wraps to 114, and next from 114 wraps back to 1.
        click(R.id.buttonPrevSurah);
        assertEquals("114. An-Naas", text(R.id.textSurahName));
        assertTrue(renderer().contains("Renderer: reloadSurah 114 1"));
        click(R.id.buttonNextSurah);
        assertEquals("1. Al-Fatihah", text(R.id.textSurahName));
    }

    @Test
    public void nightModeSwapsTheIconAndTellsTheRenderer() {
        openAt(1, 1);
        click(R.id.buttonNightMode);
        assertEquals(R.drawable.sun, resourceOf((ImageView) view(R.id.buttonNightMode)));
        assertTrue(renderer().contains("Renderer: setNightMode true"));
        click(R.id.buttonNightMode);
        assertEquals(R.drawable.moon, resourceOf((ImageView) view(R.id.buttonNightMode)));
        assertTrue(renderer().contains("Renderer: setNightMode false"));
    }

    @Test
    public void backClosesTheDrawerFirstThenLeavesForTheMenu() {
        openAt(1, 1);
        click(R.id.buttonSetting);
        assertTrue(view(R.id.layout_setting).isShown());
        click(R.id.buttonCloseSetting);
        assertFalse(view(R.id.layout_setting).isShown());

        click(R.id.buttonSetting);
        // With the settings drawer open, the first back closes only the drawer. The second back
        // leaves the reader for the menu.
        activity.onBackPressed();
        idle();
        assertFalse(view(R.id.layout_setting).isShown());
        assertTrue(view(R.id.textSurahName).isShown());

        activity.onBackPressed();
        idle();
        assertTrue(view(R.id.surahTab).isShown());
        assertEquals(null, view(R.id.textSurahName));
    }

    @Test
    public void tajwidBoxesSaveTheirFlagAndRecolour() {
        openAt(1, 1);
        CheckBox ikhfa = (CheckBox) view(R.id.checkBoxIkhfa);
        assertTrue(ikhfa.isChecked());
        // Unchecking Ikhfa changes three things: the static TajwidType flag, the "ikhfa"
        // preference and the renderer's colours.
        click(ikhfa);
        assertFalse(TajwidType.SHOW_IKHFA);
        assertFalse(QuranVariable.getBoolForKey("ikhfa", true, activity));
        assertTrue(renderer().contains("Renderer: tajweedColorChange"));
    }

    @Test
    public void mushafChoiceSwapsTheLegendIcons() {
        openAt(1, 1);
        CheckBox ikhfa = (CheckBox) view(R.id.checkBoxIkhfa);
        assertEquals(R.drawable.radio_ikhfa_en, shadowOf(ikhfa.getButtonDrawable()).getCreatedFromResId());
        // Choosing the Indonesian mushaf sets mushafType to 1, hides the second mad legend row and
        // swaps the checkbox icon to the Indonesian set.
        click(R.id.radioMushafIndo);
        assertEquals(1, QuranVariable.getInstance().mushafType);
        assertEquals(View.INVISIBLE, view(R.id.layoutMad2).getVisibility());
        assertEquals(R.drawable.radio_mad246_ikhfa_ina, shadowOf(ikhfa.getButtonDrawable()).getCreatedFromResId());
        assertTrue(renderer().contains("Renderer: refreshQuran"));
    }

    @Test
    public void zoomStaysWithinItsLimits() {
        openAt(1, 1);
        // Fifteen clicks are more than the range needs, so each loop ends pinned at a limit.
        // Arabic zoom stays between 0.3 and 1.5, and the label shows "10" at the low end.
        for (int i = 0; i < 15; i++) click(R.id.arabicZoomIn);
        assertEquals(1.5f, QuranVariable.getInstance().arabicZoom, 0.001f);
        for (int i = 0; i < 15; i++) click(R.id.arabicZoomOut);
        assertEquals(0.3f, QuranVariable.getInstance().arabicZoom, 0.001f);
        assertEquals("10", text(R.id.textArabicZoom));

        // The same holds for latin zoom: 35 clicks up stop at 55, and 45 clicks down stop at 15.
        for (int i = 0; i < 35; i++) click(R.id.latinZoomIn);
        assertEquals("55", text(R.id.textLatinZoom));
        for (int i = 0; i < 45; i++) click(R.id.latinZoomOut);
        assertEquals("15", text(R.id.textLatinZoom));
        assertEquals(15f, QuranVariable.getInstance().latinZoom, 0f);
        assertTrue(renderer().contains("Renderer: tajweedColorChange"));
    }

    @Test
    public void bundledTranslationAppliesAtOnce() {
        openAt(1, 1);
        click(R.id.buttonTranslation);
        // List item 39 is language 40, a translation bundled with the app, so it applies with no
        // download dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(39);
        idle();
        assertEquals(40, QuranVariable.getInstance().translasiLanguage);
        assertEquals("Indonesia - Kemenag thn 2002", text(R.id.buttonTranslation));
        assertTrue(renderer().contains("Renderer: transChange 40 false"));
    }

    @Test
    public void transliterationPickerSetsTheIndonesianOne() {
        openAt(1, 1);
        click(R.id.buttonTransliteration);
        // Item 1 picks the Indonesian transliteration. The renderer gets the current translation
        // 27 together with the flag true.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertTrue(QuranVariable.getInstance().isInaTranslasi);
        assertEquals("Kemenag Indonesia", text(R.id.buttonTransliteration));
        assertTrue(renderer().contains("Renderer: transChange 27 true"));
    }

    @Test
    public void settingsComeBackAfterARestart() {
        openAt(1, 1);
        click(R.id.checkBoxQalqalah);
        click(R.id.arabicZoomIn);
        click(R.id.latinZoomOut);
        click(R.id.checkBoxTranslation);
        click(R.id.radioMushafIndo);
        click(R.id.radioRepeatSurah);
        // Destroys the activity, and clearing QuranVariable.instance forces the singleton to be
        // rebuilt. The checks after openAt therefore see values reloaded from preferences, not
        // ones left in memory.
        controller.pause().stop().destroy();

        QuranVariable.instance = null;
        openAt(1, 1);
        assertFalse(((CheckBox) view(R.id.checkBoxQalqalah)).isChecked());
        assertEquals("15", text(R.id.textArabicZoom));
        assertEquals("24", text(R.id.textLatinZoom));
        assertFalse(((ToggleButton) view(R.id.checkBoxTranslation)).isChecked());
        assertTrue(((RadioButton) view(R.id.radioMushafIndo)).isChecked());
        assertTrue(((RadioButton) view(R.id.radioRepeatSurah)).isChecked());
        // The repeat-surah radio is stored as repeatMode 2.
        assertEquals(2, QuranVariable.getInstance().repeatMode);
    }

    @Test
    public void tutorialCyclesItsTipsUntilToldNotToShow() {
        openAt(1, 1);
        AlertDialog tutorial = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = tutorial.findViewById(R.id.textMessage);
        assertEquals(QuranVariable.getInstance().tutorials.get(0).content, message.getText().toString());
        for (int tip = 1; tip <= 5; tip++) {
            tutorial.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Each positive click advances one tip, and tip % 5 expects the fifth click to wrap
            // back to the first of five tips.
            assertEquals(QuranVariable.getInstance().tutorials.get(tip % 5).content, message.getText().toString());
        }
        ((CheckBox) tutorial.findViewById(R.id.checkbox)).setChecked(true);
        tutorial.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        activity.onBackPressed();
        idle();
        click(R.id.lastReadButton);
        // After "don't show" is ticked, reopening the reader must show no AppCompat AlertDialog
        // other than the first tutorial.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown != tutorial && shown instanceof androidx.appcompat.app.AlertDialog);
        }
    }

    @Test
    public void rendererCallsReachTheApp() {
        openAt(2, 5);
        // setLastRead vibrates and shows the "Last read to surah 2:5" text.
        BacaFragment.setLastRead(2, 5);
        idle();
        assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertTrue(screenTexts().contains("Last read to surah 2:5"));

        BacaFragment.sendShare("Al-Baqarah 5");
        idle();
        // sendShare starts a chooser. The share intent inside it carries the text followed by a
        // blank line and "shared via Al-Quran".
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Al-Baqarah 5\n\nshared via Al-Quran", shared.getStringExtra(Intent.EXTRA_TEXT));

        BacaFragment.showPlay(5);
        idle();
        assertTrue(view(R.id.layoutAudio).isShown());

        BacaFragment.back();
        idle();
        assertTrue(view(R.id.surahTab).isShown());
    }

}
