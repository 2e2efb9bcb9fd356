/*
 * Robolectric tests that drive the menu screen through its tabs: the juz, surah and ayah lists,
 * the surah name box, last read, bookmarks, search and the back key. Each test first calls start()
 * from AppTest, then clicks real views and checks what the lists hold, what was saved to shared
 * preferences and which lines the renderer logged. The helpers below read list rows, seed the
 * bookmark JSON, and run a search the way the keyboard's search key would. The state behind the
 * assertions is the QuranVariable singleton and the app's preference files.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.calvirio.apps.quran.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static android.os.Looper.getMainLooper;

public class MenuTabsTest extends AppTest {

    /**
     * Counts the child views the list holds, so it matches the number of items only while every
     * row is laid out as a child.
     */
    private int rows(int list) {
        return ((ViewGroup) view(list)).getChildCount();
    }

    private String rowText(int list, int position, int textId) {
        return ((TextView) row(list, position).findViewById(textId)).getText().toString();
    }

    /**
     * Writes the bookmark JSON under key "bookmark" in "Cocos2dxPrefsFile"; commit() writes
     * synchronously, so the bookmark tab reads the new value as soon as it is clicked.
     */
    private void storeBookmarks(String json) {
        activity.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).edit().putString("bookmark", json).commit();
    }

    /**
     * Fires IME_ACTION_SEARCH as the keyboard's search key would, then idles the main looper so
     * the posted results reach the adapter. In that adapter groups are surahs and children are
     * their matching ayahs.
     */
    private ExpandableListAdapter search(String words) {
        EditText search = (EditText) view(R.id.editSearch);
        search.setText(words);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        return ((ExpandableListView) view(R.id.expandableListView1)).getExpandableListAdapter();
    }

    private String snippet(ExpandableListAdapter results, int group, int child) {
        // Builds the child row straight from the adapter with no view to recycle, parented to the
        // list so its layout params resolve, then reads the snippet text.
        View row = results.getChildView(group, child, false, null, (ViewGroup) view(R.id.expandableListView1));
        return ((TextView) row.findViewById(R.id.textAyat)).getText().toString();
    }

    @Test
    public void juzRowFiltersTheSurahsAndPickingOneShowsItsAyahs() {
        start();
        // Row 30 is juz 30, because row 0 lists every surah (see the next test). Juz 30 holds
        // surahs 78 to 114, which is 114 - 78 + 1 = 37 rows.
        click(row(R.id.juzList, 30));
        assertEquals(37, rows(R.id.surahList));
        assertEquals("78. An-Naba'", rowText(R.id.surahList, 0, R.id.textAyat));

        click(row(R.id.surahList, 0));
        assertEquals(78, QuranVariable.getInstance().surah);
        assertEquals(40, rows(R.id.ayyahList));
        assertEquals(R.drawable.round_corner_brown2,
                shadowOf(((android.widget.ImageView) row(R.id.surahList, 0).findViewById(R.id.frameAyyah)).getDrawable()).getCreatedFromResId());

        // Position 9 is ayah 10, so the renderer is asked to reload 78:10.
        click(row(R.id.ayyahList, 9));
        assertEquals("78. An-Naba'", text(R.id.textSurahName));
        assertTrue(renderer().contains("Renderer: reloadSurah 78 10"));
    }

    @Test
    public void aSurahSplitByTheJuzShowsOnlyItsPartOfIt() {
        start();
        // Row 2 shows only the part of Al-Baqarah that lies in juz 2. Its ayah list therefore
        // starts at 142 and ends at 253 rather than spanning 1 to 286.
        click(row(R.id.juzList, 2));
        click(row(R.id.surahList, 0));
        assertEquals("142", rowText(R.id.ayyahList, 0, R.id.ayyah_no));
        assertEquals("253", rowText(R.id.ayyahList, rows(R.id.ayyahList) - 1, R.id.ayyah_no));

        click(row(R.id.juzList, 0));
        assertEquals(114, rows(R.id.surahList));
    }

    @Test
    public void theNameBoxSuggestsSurahsAndSelectsThePickedOne() {
        start();
        AutoCompleteTextView names = (AutoCompleteTextView) view(R.id.searchText);
        names.requestFocus();
        names.setText("baq");
        waitUntil(() -> names.getAdapter().getCount() == 1);
        assertEquals("Al-Baqarah", names.getAdapter().getItem(0));
        names.showDropDown();
        idle();
        // AutoCompleteTextView keeps its drop-down in the private field mPopup; clicking item 0
        // there is how the user picks the first suggestion.
        ListPopupWindow dropDown = ReflectionHelpers.getField(names, "mPopup");
        dropDown.performItemClick(0);
        idle();
        assertEquals(2, QuranVariable.getInstance().surah);
        assertEquals(286, rows(R.id.ayyahList));

        // A surah picked by name shows all 286 ayahs even while the juz 30 filter, which excludes
        // surah 2, is active.
        click(row(R.id.juzList, 30));
        assertEquals(37, rows(R.id.surahList));
        names.setText("baq");
        waitUntil(() -> names.getAdapter().getCount() == 1);
        names.showDropDown();
        idle();
        dropDown.performItemClick(0);
        idle();
        assertEquals(286, rows(R.id.ayyahList));
    }

    @Test
    public void lastReadOpensTheStoredPositionOrTheFirstAyah() {
        start();
        // With no stored position, last read falls back to 1:1.
        click(R.id.lastReadButton);
        assertTrue(renderer().contains("Renderer: reloadSurah 1 1"));
        activity.onBackPressed();
        idle();

        QuranVariable.setIntegerForKey("last_surah", 36, activity);
        QuranVariable.setIntegerForKey("last_ayyah", 12, activity);
        click(R.id.lastReadButton);
        assertEquals("36. Yaasiin", text(R.id.textSurahName));
        assertTrue(renderer().contains("Renderer: reloadSurah 36 12"));
    }

    @Test
    public void bookmarksListOpenDeleteAndSave() {
        start();
        storeBookmarks("{\"bookmark\":[{\"surah\": 2,\"ayat\": 255},{\"surah\": 18,\"ayat\": 10}]}");
        click(R.id.bookmarkTab);
        assertEquals(2, rows(R.id.recyclerBookmark));
        assertEquals("2. Al-Baqarah", rowText(R.id.recyclerBookmark, 0, R.id.textSurah));
        assertEquals("ayyah 255", rowText(R.id.recyclerBookmark, 0, R.id.textAyyah));
        assertEquals("2", rowText(R.id.recyclerBookmark, 1, R.id.nomerAja));

        // Deleting the first of the two rows leaves only 18:10. The 500 ms idle lets the delayed
        // work of the delete run before rows are counted.
        click(row(R.id.recyclerBookmark, 0).findViewById(R.id.imageDelete));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, rows(R.id.recyclerBookmark));
        assertEquals("18. Al-Kahfi", rowText(R.id.recyclerBookmark, 0, R.id.textSurah));

        // Leaving the tab writes the list back to preferences. The expected string, including the
        // space before the closing bracket, is exactly what the app produces.
        click(R.id.surahTab);
        assertEquals("{\"bookmark\":[{\"surah\": 18,\"ayat\": 10} ]}",
                QuranVariable.getStringForKey("bookmark", "", activity));

        click(R.id.bookmarkTab);
        click(row(R.id.recyclerBookmark, 0));
        assertEquals("18. Al-Kahfi", text(R.id.textSurahName));
        assertTrue(renderer().contains("Renderer: reloadSurah 18 10"));
    }

    @Test
    public void olderBookmarksAreTakenOverOnce() {
        start();
        // Seeds the older store "MQ_BOOKMARKS" alongside one current bookmark. The assertions show
        // the older entries listed first, with "0,5" appearing as surah 1, ayah 5.
        activity.getSharedPreferences("MQ_BOOKMARKS", 0).edit().putString("bookmarks", "0,5A1,3").commit();
        storeBookmarks("{\"bookmark\":[{\"surah\": 36,\"ayat\": 1}]}");
        click(R.id.bookmarkTab);
        assertEquals(3, rows(R.id.recyclerBookmark));
        assertEquals("1. Al-Fatihah", rowText(R.id.recyclerBookmark, 0, R.id.textSurah));
        assertEquals("ayyah 5", rowText(R.id.recyclerBookmark, 0, R.id.textAyyah));
        assertEquals("2. Al-Baqarah", rowText(R.id.recyclerBookmark, 1, R.id.textSurah));
        assertEquals("36. Yaasiin", rowText(R.id.recyclerBookmark, 2, R.id.textSurah));

        click(R.id.surahTab);
        // Reopening the tab still shows 3 rows, so the older entries are not added a second time.
        click(R.id.bookmarkTab);
        assertEquals(3, rows(R.id.recyclerBookmark));
    }

    @Test
    public void searchFindsTheTranslationAndComesBackWithTheTab() {
        start();
        click(R.id.searchTab);
        ExpandableListAdapter results = search("worship");
        // Only Al-Fatihah matches "worship", with a single ayah; its group row reads "1 ayyah".
        assertEquals(1, results.getGroupCount());
        assertEquals(1, results.getChildrenCount(0));
        View group = results.getGroupView(0, false, null, (ViewGroup) view(R.id.expandableListView1));
        assertEquals("1. Al-Fatihah", ((TextView) group.findViewById(R.id.textAyat)).getText().toString());
        assertEquals("1 ayyah", ((TextView) group.findViewById(R.id.ayyahCount)).getText().toString());

        click(R.id.surahTab);
        // Coming back to the tab keeps the previous results instead of clearing them.
        click(R.id.searchTab);
        ExpandableListView list = (ExpandableListView) view(R.id.expandableListView1);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());

        list.expandGroup(0);
        // Expands the group and clicks its only child by flat list position, which opens the
        // reader at 1:5.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        idle();
        assertEquals("1. Al-Fatihah", text(R.id.textSurahName));
        assertTrue(renderer().contains("Renderer: reloadSurah 1 5"));
    }

    @Test
    public void snippetsAreCutAroundTheMatch() {
        start();
        click(R.id.searchTab);
        ExpandableListAdapter results = search("straight");
        // A match near the end of the ayah gets a leading "..." only. For "anger", text is dropped
        // on both sides, so the snippet gets "..." at both ends.
        assertEquals("... the straight path,", snippet(results, 0, 0));
        results = search("anger");
        assertEquals("... those who earned Your anger, nor of those who...",
                snippet(results, 0, 0));
    }

    @Test
    public void aDownloadedTranslationWithTooFewLinesIsLeftOutOfTheSearch() throws java.io.IOException {
        start();
        QuranVariable.getInstance().translasiLanguage = 20;
        // Writes a one-line file for surah 1 of downloaded translation 20. Al-Fatihah has seven
        // ayahs, so the file has too few lines.
        java.io.File file = new java.io.File(QuranGenerator.getFolder(activity), QuranGenerator.transFolder + "/20/001.dat");
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), "The straight path\n".getBytes());
        click(R.id.searchTab);
        assertEquals(0, search("straight").getGroupCount());
        // The short file yields no results and is deleted.
        assertFalse(file.exists());
    }

    @Test
    public void tabsSwitchAndBackReturnsToTheSurahTabBeforeLeaving() {
        start();
        click(R.id.bookmarkTab);
        assertEquals(View.VISIBLE, view(R.id.bookmarkTabIndicator).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.surahTabIndicator).getVisibility());
        assertTrue(view(R.id.recyclerBookmark).isShown());

        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, view(R.id.surahTabIndicator).getVisibility());
        // After back, the bookmark list is no longer in the view tree, so view() returns null.
        assertNull(view(R.id.recyclerBookmark));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // A second back from the surah tab finishes the activity without showing a toast first.
        assertTrue(activity.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
