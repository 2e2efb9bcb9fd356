/*
 * Robolectric tests for picking a translation that is not on the device. A translation is served
 * as files under SERVED, and picking it opens a dialog that offers the download. The positive
 * button downloads the files with a progress dialog, then applies and saves the choice so search
 * can use it. A server with no files gives a connect_fail toast and keeps the old translation. The
 * negative button turns translations off.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.calvirio.apps.quran.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.cocos2dx.cpp.entity.Surah;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TranslationDownloadTest extends AppTest {
    /**
     * Ids in the translation list; 18 is the one shown as "English - Ahmed Ali".
     */
    private static final int AHMED_ALI = 18;
    private static final int RAZA_KHAN = 19;

    /** Serves a whole translation, as the server lays it out: under its id less one. */
    private void serveTranslation(int id) throws IOException {
        File folder = new File(SERVED, "translations/" + (id - 1));
        folder.mkdirs();
        for (Surah surah : QuranVariable.getInstance().listSurahs) {
            StringBuilder lines = new StringBuilder();
            for (int ayah = 1; ayah <= surah.totalAyat; ayah++) {
                // Only 2:17 contains "lantern", so a search for it finds exactly one ayah. Each
                // file has totalAyat lines, enough to pass the line-count check search applies to
                // downloaded files.
                lines.append(surah.index == 2 && ayah == 17 ? "They are like one who kindled a lantern in the night"
                        : "Surah " + surah.index + " ayah " + ayah).append('\n');
            }
            // Names each file by the zero-padded surah index, the same pattern as "001.dat" for
            // surah 1.
            Files.write(new File(folder, QuranGenerator.zeroString(surah.index) + ".dat").toPath(),
                    lines.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private AlertDialog pickTranslation(int id) {
        click(R.id.buttonTranslation);
        // Finds the list position from the translation object itself, since item positions need
        // not equal ids. The dialog returned is the download prompt when the files are absent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(
                QuranVariable.getInstance().translation_options.indexOf(QuranVariable.getInstance().getTranslation(id)));
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aMissingTranslationIsDownloadedAppliedAndSearched() throws IOException {
        openAt(1, 1);
        serveTranslation(AHMED_ALI);
        pickTranslation(AHMED_ALI).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The progress bar has one step per surah, 114 in all, and its last message names the
        // final surah.
        assertEquals(114, progress.getMax());
        waitUntil(() -> !progress.isShowing());
        assertEquals("114. An-Naas", shadowOf(progress).getMessage().toString());
        assertEquals(AHMED_ALI, QuranVariable.getIntegerForKey("translation", 0, activity));
        assertEquals("English - Ahmed Ali", text(R.id.buttonTranslation));
        assertTrue(renderer().contains("Renderer: transChange 18 false"));

        // Switching to 27 and back to 18 applies at once, because the downloaded files are already
        // on disk.
        pickTranslation(27);
        assertEquals(27, QuranVariable.getInstance().translasiLanguage);
        pickTranslation(AHMED_ALI);
        assertEquals(AHMED_ALI, QuranVariable.getInstance().translasiLanguage);

        activity.onBackPressed();
        idle();
        click(R.id.searchTab);
        EditText search = (EditText) view(R.id.editSearch);
        search.setText("lantern");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        ExpandableListAdapter results = ((ExpandableListView) view(R.id.expandableListView1)).getExpandableListAdapter();
        assertEquals(1, results.getGroupCount());
        assertEquals(1, results.getChildrenCount(0));
    }

    @Test
    public void aFailingServerLeavesTheTranslationAsItWas() {
        openAt(1, 1);
        pickTranslation(RAZA_KHAN).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Nothing is served for RAZA_KHAN, so the download fails with a toast. The earlier
        // translation 27 stays selected.
        waitUntil(() -> activity.getString(R.string.connect_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(27, QuranVariable.getInstance().translasiLanguage);
        assertEquals("English - Saheeh International", text(R.id.buttonTranslation));
    }

    @Test
    public void decliningTheDownloadHidesTranslations() {
        openAt(1, 1);
        pickTranslation(RAZA_KHAN).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Declining the download switches translations off and leaves the language at 27.
        assertFalse(QuranVariable.getInstance().showTranslasi);
        assertEquals(27, QuranVariable.getInstance().translasiLanguage);
    }
}
