/*
 * Checks what a fresh start shows, which defaults the first launch stores, and that the menu still
 * works after the activity is recreated. The locale comes from Robolectric's qualifiers, so the
 * same start path runs under in-rID and under the default locale.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.calvirio.apps.quran.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class AppStartTest extends AppTest {

    @Test
    public void startShowsTheMenuWithTheSurahTab() {
        RootActivity activity = start();
        assertTrue(activity.findViewById(R.id.surahTab).isShown());
        assertTrue(activity.findViewById(R.id.lastReadButton).isShown());
        assertTrue(activity.findViewById(R.id.removeAdsButton).isShown());
        // The surah tab fills all three lists at start: 31 juz rows, 114 surah rows and 7 ayah
        // rows, matching surah 1's seven ayahs.
        assertEquals(31, ((ViewGroup) activity.findViewById(R.id.juzList)).getChildCount());
        assertEquals(114, ((ViewGroup) activity.findViewById(R.id.surahList)).getChildCount());
        assertEquals(7, ((ViewGroup) activity.findViewById(R.id.ayyahList)).getChildCount());
    }

    @Test
    @Config(qualifiers = "in-rID")
    public void firstStartInIndonesiaTakesTheIndonesianDefaults() {
        RootActivity activity = start();
        // Under the in-rID qualifiers, the first launch takes translation 103 and mushafType 1 and
        // also writes the translation to preferences. Elsewhere the values are 27 and 0.
        assertEquals(103, QuranVariable.getInstance().translasiLanguage);
        assertEquals(1, QuranVariable.getInstance().mushafType);
        assertEquals(103, QuranVariable.getIntegerForKey("translation", 0, activity));
    }

    @Test
    public void firstStartElsewhereTakesTheInternationalDefaults() {
        RootActivity activity = start();
        assertEquals(27, QuranVariable.getInstance().translasiLanguage);
        assertEquals(0, QuranVariable.getInstance().mushafType);
        assertEquals(27, QuranVariable.getIntegerForKey("translation", 0, activity));
    }

    @Test
    public void afterARotationTheTabsTheStoreAndTheWayBackFromTheReaderWork() {
        start();
        // recreate() replaces the activity, so the activity field must be read again from the
        // controller before view() and click() use it.
        controller.recreate();
        idle();
        activity = controller.get();
        assertTrue(view(R.id.surahTab).isShown());

        click(R.id.bookmarkTab);
        assertTrue(view(R.id.recyclerBookmark).isShown());

        click(R.id.removeAdsButton);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("IN APP FAILED"));

        click(R.id.lastReadButton);
        activity.onBackPressed();
        idle();
        assertTrue(view(R.id.surahTab).isShown());
    }
}
