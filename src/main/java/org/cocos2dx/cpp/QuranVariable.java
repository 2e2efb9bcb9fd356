/*
 * Holds the process-wide state and reference tables of a Quran reader app: one lazily created
 * instance from getInstance carries the display and playback settings, bookmarks, tutorials, a
 * 114-entry surah table with juz start points, the translation choices and two integer marker
 * lists, all filled in the constructor. Static helpers read and write typed values in one private
 * SharedPreferences file, "Cocos2dxPrefsFile", and loadSetting and saveAllSetting move the
 * instance settings to and from that file under matching keys. Static audio checks look for
 * per-ayah mp3 files under reciter/RECITER. The snackbar methods report download progress and
 * completion on rootActivity's UI thread, so rootActivity must be set before they run while
 * isForeground is true. Bookmarks round-trip through a compact "surah,ayat" string joined by the
 * letter A.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.calvirio.apps.quran.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.cpp.entity.BookmarkEntity;
import org.cocos2dx.cpp.entity.Surah;
import org.cocos2dx.cpp.entity.TranslationEntity;
import org.cocos2dx.cpp.entity.Tutorial;
import org.cocos2dx.cpp.utils.TWSLog;

/**
 * Almost all state is public and mutable, and other classes read and write it directly rather than
 * through accessors. Calling new QuranVariable() builds a second complete set of every table,
 * separate from the shared one that getInstance hands out. Static methods such as
 * checkAudioSurahComplete still reach into the shared instance, so they see only the tables
 * created through getInstance.
 */
public class QuranVariable {
    public static final int appType = 1;
    public static final int ARABIC_SMALL = 0;
    public static final int ARABIC_BIG = 1;
    public static final String APP_ID = "YOUR_APP_ID";
    public RootActivity rootActivity = null;
    /**
     * Equals 10 × 1024 × 1024. This class only declares it and never compares anything against it.
     */
    public static final long MAX_DOWNLOAD = 10485760;
    public static final int CHAPS_EN = 0;
    public static final int CHAPS_INA = 1;
    public static final boolean isDebug = false;
    /**
     * Each row is a {surah, ayat} pair that isAyatSajdah compares against. Surah 22 has two rows,
     * one for ayat 18 and one for ayat 77, so a lookup has to go on scanning after its first surah
     * match instead of stopping at the first row with that surah.
     */
    public static final int[][] ayatSajdah = {
            {7, 206}, {13, 15}, {16, 50}, {17, 109}, {19, 58}
            , {22, 18}, {22, 77}
            , {25, 70}, {27, 67}, {32, 15}
            , {41, 38}, {52, 24}, {53, 62}, {84, 21},
            {96, 19}
    };
    /**
     * Static and not final, so a change made through any reference is seen by every user of the
     * class.
     */
    public static long delay = 300;
    public Typeface arialTrans;
    public Typeface arial;
    public BacaFragment bacaFragment = null;
    int lastFragment = 0;
    String lastSearchText = null;
    int lastExpandGroup = -1;
    public boolean isFromBacaQuran = false;
    /**
     * Guards every snackbar method: when it is false, the progress, finish and stop calls post
     * nothing to the UI thread.
     */
    public boolean isForeground = true;//is active screen
    public static final int PAGESTYLE_CONTINUES = 0;
    public static final int PAGESTYLE_PAGING = 1;
    /**
     * Persisted under "mushaf_type". loadSetting keeps the current value when that key is absent.
     */
    public int mushafType = 0;//mean mushaf normal
    public boolean isInaTranslasi = false;
    /**
     * Persisted under "arabiczoom". When the key is missing, loadSetting passes the current field
     * as the default, so 0.7 survives on a first run.
     */
    public float arabicZoom = 0.7f;
    /**
     * Together with ayyah, this is a 1-based position. loadSetting restores it from "last_surah",
     * with 1 as the default. saveAllSetting does not write "last_surah" or "last_ayyah", so those
     * keys change only through other writers such as setIntegerForKey.
     */
    public int surah = 1;
    public int ayyah = 1;
    /**
     * Starts at 0. No method of this class assigns it.
     */
    public int juz = 0;
    /**
     * An Android ARGB colour int: alpha 0xff makes it fully opaque, and each of red, green and
     * blue is 0x8e.
     */
    public static final int COLOR_SELECTED = 0xff8e8e8e;
    public long TOTAL_DOWNLOAD = 0;
    /**
     * Static but not final, so code outside this class can reassign it.
     */
    public static String DOWNLOAD_SURAH = "DOWNLOAD_SURAH";
    public boolean PAID = true;
    public boolean showLatin = true;
    public boolean showTranslasi = true;
    public boolean isLandscape = true;
    public static boolean isExitApp = false;
    public final static int ORIENTATION = 0;
    public int screenWidth = 800;
    public int screenHeight = 420;
    public boolean isNightMode = false;
    /**
     * The in-memory bookmark list. isInBookmark scans it linearly. createStringBookmarks and
     * parseBookmarks turn such a list into a single string and back. Nothing here stops the same
     * surah and ayat pair from being added twice.
     */
    public ArrayList<BookmarkEntity> bookmarks = new ArrayList<>();
    public ArrayList<Tutorial> tutorials = new ArrayList<>();
    public final static String FACEBOOK = "MQ_FB_TOKEN";

    /**
     * Persisted under "latinzoom" by loadSetting and saveAllSetting, with the current field as the
     * fallback when the key is absent.
     */
    public float latinZoom = 25f;
    public int FONT_SIZE = 12;
    public String FONT_TYPE = "DEFAULT";
    public int PAGE_STYLE = PAGESTYLE_CONTINUES;
    public static final int LANGUAGEUI_ENG = 0;
    public static final int LANGUAGEUI_IND = 1;
    public int uiLanguage = LANGUAGEUI_ENG;
    public static final int DEFAULT_TRANSLASI = 103;
    /**
     * Holds a transId from translation_options and is persisted under "translation". The default
     * 103 is one of the ids that isTranslationExists accepts without counting files, and it is
     * also the entry that getTranslation falls back to.
     */
    public int translasiLanguage = DEFAULT_TRANSLASI;//indonesian
    public boolean SHOW_RANDOM_AYYAH = true;
    public int totalPage = 10;
    public Drawable potraitBackground = null;
    public Drawable landscapeBackground = null;
    public boolean isWide = false;
    public boolean isOrientationChange = false;
    public boolean isLanguageChange = false;
    public boolean isLogin = false;
    public final static int REPEAT_NO = 0;
    public final static int REPEAT_AYYAH = 1;
    public final static int REPEAT_SURAH = 2;
    /**
     * Persisted under "repeat_mode". loadSetting stores any int it finds there without checking it
     * against REPEAT_NO, REPEAT_AYYAH or REPEAT_SURAH.
     */
    public int repeatMode = REPEAT_NO;
    public final static String TASK = "MQ_TASK";
    public final static String TASK_RECITATION = "1";
    public final static String TASK_FINISHING = "0";
    /**
     * Used as the subfolder name under "reciter" by checkAudio and checkAudioSurahComplete. It is
     * static and mutable, so reassigning it changes which folder later checks look in, and a
     * missing folder is created on first check.
     */
    public static String RECITER = "Abdullah_Basfar_64kbps";
    // the audio server; the system property audio.portal points it elsewhere
    public static String portal = System.getProperty("audio.portal", "http://203.0.113.10/myquranV3/Abdullah_Basfar_64kbps");
    public static String NOTIF_AUDIO = "Play Reciter";
    public static final int NOTIF_ID = 1;
    public final static String SCHEDULE = "MQ_SCHEDULE";
    public final static String BOOKMARK_PREF_NAME = "BOOKMARK";
    public String fontName = "fonts/ROBOTO-REGULAR.TTF";
    /**
     * Maps an int key to a float. The constructor fills key 58 and every key from 62 through 255.
     * Keys 59 to 61, and anything below 58, are absent, so get returns null for them, and
     * assigning that result straight to a primitive float would throw.
     */
    public Map<Integer, Float> hurufSizeMap = new HashMap<Integer, Float>();
    /**
     * Set to true by the progress snackbar's Cancel action and again by showSnackDownloadFinish.
     * It also starts out true, so after a cancel and after a finish it holds the same value as
     * before any download began.
     */
    public boolean downloadCancelled = true;
    /**
     * Built in the constructor with 114 entries in surah order, so surah n is at position n - 1.
     * getJuzzNumber, isFirstAyyahInJuzz and checkAudioSurahComplete all index it this way, and a
     * surah outside 1 to 114 makes get throw IndexOutOfBoundsException.
     */
    public ArrayList<Surah> listSurahs;
    /**
     * The single progress snackbar. showSnackDownloadProgress creates it when it is null and
     * reuses it otherwise. stopSnackProgress dismisses it and sets it back to null, so the next
     * progress call builds a fresh one.
     */
    public Snackbar snackbar = null;
    public final static int heightArab = 130;
    /**
     * Created on the first call to getInstance and kept afterwards. It is public and static, so
     * code can also replace or clear it directly.
     */
    public static QuranVariable instance = null;
    /**
     * The list object is final, but its contents are not fixed. Entries are added in language
     * order, not id order, so a list position is not transId - 1. getTranslation and
     * isTranslationExists therefore work by transId.
     */
    public final ArrayList<TranslationEntity> translation_options = new ArrayList<TranslationEntity>();
    /**
     * A plain list of ints filled in the constructor, not sorted. Any membership test through
     * contains is a linear scan over about 21 values.
     */
    public ArrayList<Integer> waqafVector = new ArrayList<>();
    /**
     * A second int list filled in the constructor, also unsorted. None of its values appears in
     * waqafVector.
     */
    public ArrayList<Integer> tandaBacaVector = new ArrayList<>();
    public boolean isInfaqVersion = true;
    public MediaPlayer mediaPlayer = null;
    /**
     * Together with currentPlayAyyah, -1 is the starting value before any surah or ayah has been
     * recorded as playing.
     */
    public int currentPlaySurah = -1;
    public int currentPlayAyyah = -1;
    public boolean isFromNotification = false;
    public boolean isStopService = false;
    public boolean isRemovedAds = false;
    public boolean isFreakoutAdsCached = false;

    /**
     * Fills every reference table in a fixed order: translation_options, hurufSizeMap, the two
     * marker lists, the tutorials and listSurahs. The running time grows with the table sizes, so
     * the work happens once per instance, which is once for the shared instance from getInstance.
     */
    public QuranVariable() {
        //Albanian
        translation_options.add(new TranslationEntity(1, "Albanian - Hasan Efendi Nahi", false));
        translation_options.add(new TranslationEntity(2, "Albanian - Feti Mehdiu", false));
        translation_options.add(new TranslationEntity(3, "Albanian - Sherif Ahmeti", false));
        //Arabic
        translation_options.add(new TranslationEntity(4, "Arabic - Jalal ad-Din al-Mahalli and Jalal ad-Din as-Suyuti", false));
        translation_options.add(new TranslationEntity(5, "Arabic - King Fahad Quran Complex", false));
        //Azerbaijani
        translation_options.add(new TranslationEntity(6, "Azerbaijani - Vasim Mammadaliyev and Ziya Bunyadov", false));
        translation_options.add(new TranslationEntity(7, "Azerbaijani - Alikhan Musayev", false));
        //Bengali
        translation_options.add(new TranslationEntity(8, "Bengali - Muhiuddin Khan", false));
        //Bosnian
        translation_options.add(new TranslationEntity(9, "Bosnian - Besim Korkut", false));
        translation_options.add(new TranslationEntity(10, "Bosnian - Mustafa Mlivo", false));
        //Bulgarian
        translation_options.add(new TranslationEntity(11, "Bulgarian - Tzvetan Theophanov", false));
        //Chinese
        translation_options.add(new TranslationEntity(12, "Chinese - Ma Jian", false));
        translation_options.add(new TranslationEntity(13, "Chinese - Ma Jian (Traditional)", false));
        //Czech
        translation_options.add(new TranslationEntity(14, "Czech - Preklad I. Hrbek", false));
        translation_options.add(new TranslationEntity(15, "Czech - A. R. Nykl", false));
        //Divehi
        translation_options.add(new TranslationEntity(16, "Divehi - Office of the President of Maldives", false));
        //Dutch
        translation_options.add(new TranslationEntity(17, "Dutch - Salomo Keyzer", false));
        //English
        translation_options.add(new TranslationEntity(18, "English - Ahmed Ali", false));
        translation_options.add(new TranslationEntity(19, "English - Ahmed Raza Khan", false));
        translation_options.add(new TranslationEntity(20, "English - A. J. Arberry", false));
        translation_options.add(new TranslationEntity(21, "English - Muhammad Asad", false));
        translation_options.add(new TranslationEntity(22, "English - Abdul Majid Daryabadi", false));
        translation_options.add(new TranslationEntity(23, "English - Muhammad Taqi-ud-Din al-Hilali and Muhammad Muhsin Khan", false));
        translation_options.add(new TranslationEntity(24, "English - Abul Ala Maududi", false));
        translation_options.add(new TranslationEntity(25, "English - Mohammed Marmaduke William Pickthall", false));
        translation_options.add(new TranslationEntity(26, "English - Hasan al-Fatih Qaribullah and Ahmad Darwish", false));
        // This entry, id 27, is one of only five built with true as the third argument. The others
        // are 40, 41, 102 and 103, and these are exactly the ids that isTranslationExists accepts
        // without checking for files.
        translation_options.add(new TranslationEntity(27, "English - Saheeh International", true));
        translation_options.add(new TranslationEntity(28, "English - Muhammad Sarwar", false));
        translation_options.add(new TranslationEntity(29, "English - Mohammad Habib Shakir", false));
        translation_options.add(new TranslationEntity(30, "English - Wahiduddin Khan", false));
        translation_options.add(new TranslationEntity(31, "English - Abdullah Yusuf Ali", false));
        //French
        translation_options.add(new TranslationEntity(32, "French - Muhammad Hamidullah", false));
        //German
        translation_options.add(new TranslationEntity(33, "German - Abu Rida Muhammad ibn Ahmad ibn Rassoul", false));
        translation_options.add(new TranslationEntity(34, "German - A. S. F. Bubenheim and N. Elyas", false));
        translation_options.add(new TranslationEntity(35, "German - Adel Theodor Khoury", false));
        translation_options.add(new TranslationEntity(36, "German - Amir Zaidan", false));
        //Hausa
        translation_options.add(new TranslationEntity(37, "Hausa - Abubakar Mahmoud Gumi", false));
        //Hindi
        translation_options.add(new TranslationEntity(38, "Hindi - Muhammad Farooq Khan and Muhammad Ahmed", false));
        translation_options.add(new TranslationEntity(39, "Hindi - Suhel Farooq Khan and Saifur Rahman Nadwi", false));
        //Indonesia
        translation_options.add(new TranslationEntity(40, "Indonesia - Kemenag thn 2002", true));
        translation_options.add(new TranslationEntity(41, "Indonesia - Tafsir al-Jalalayn", true));
        // Ids 102 and 103 are inserted here, ahead of id 42. That puts id 103 at list position 42,
        // which is the fixed fallback position used by getTranslation.
        translation_options.add(new TranslationEntity(102, "Indonesia - Kemenag thn 1990", true));
        translation_options.add(new TranslationEntity(103, "Indonesia - Kemenag thn 2019", true));
        //Italian
        translation_options.add(new TranslationEntity(42, "Italian - Hamza Roberto Piccardo", false));
        //Japanese
        translation_options.add(new TranslationEntity(43, "Japanese", false));
        //Korean
        translation_options.add(new TranslationEntity(44, "Korean", false));
        //Kurdish
        translation_options.add(new TranslationEntity(45, "Kurdish - Burhan Muhammad-Amin", false));
        //Malay
        translation_options.add(new TranslationEntity(46, "Malay - Abdullah Muhammad Basmeih", false));
        //Malayalam
        translation_options.add(new TranslationEntity(47, "Malayalam - Cheriyamundam Abdul Hameed and Kunhi Mohammed Parappoor", false));
        translation_options.add(new TranslationEntity(48, "Malayalam - Muhammad Karakunnu and Vanidas Elayavoor", false));
        //Norwegian
        translation_options.add(new TranslationEntity(49, "Norwegian - Einar Berg", false));
        //Persian
        translation_options.add(new TranslationEntity(50, "Persian - Mahdi Elahi Ghomshei", false));
        translation_options.add(new TranslationEntity(51, "Persian - Hussain Ansarian", false));
        translation_options.add(new TranslationEntity(52, "Persian - AbdolMohammad Ayati", false));
        translation_options.add(new TranslationEntity(53, "Persian - Abolfazl Bahrampour", false));
        translation_options.add(new TranslationEntity(54, "Persian - Mostafa Khorramdel", false));
        translation_options.add(new TranslationEntity(55, "Persian - Baha'oddin Khorramshahi", false));
        translation_options.add(new TranslationEntity(56, "Persian - Mohammad Sadeqi Tehrani", false));
        translation_options.add(new TranslationEntity(57, "Persian - Mohammad Mahdi Fooladvand", false));
        translation_options.add(new TranslationEntity(58, "Persian - Sayyed Jalaloddin Mojtabavi", false));
        translation_options.add(new TranslationEntity(59, "Persian - Mohammad Kazem Moezzi", false));
        translation_options.add(new TranslationEntity(60, "Persian - Naser Makarem Shirazi", false));
        //Polish
        translation_options.add(new TranslationEntity(61, "Polish - Józefa Bielawskiego", false));
        //Portuguese
        translation_options.add(new TranslationEntity(62, "Portuguese - Samir El-Hayek", false));
        //Romanian
        translation_options.add(new TranslationEntity(63, "Romanian - George Grigore", false));
        //Russian
        translation_options.add(new TranslationEntity(64, "Russian - Abu Adel", false));
        translation_options.add(new TranslationEntity(65, "Russian - Ministry of Awqaf, Egypt", false));
        translation_options.add(new TranslationEntity(66, "Russian - Ignaty Yulianovich Krachkovsky", false));
        translation_options.add(new TranslationEntity(67, "Russian - Elmir Kuliev", false));
        translation_options.add(new TranslationEntity(68, "Russian - Elmir Kuliev (with Abd ar-Rahman as-Saadi's commentaries)", false));
        translation_options.add(new TranslationEntity(69, "Russian - Magomed-Nuri Osmanovich Osmanov", false));
        translation_options.add(new TranslationEntity(70, "Russian - V. Porokhova", false));
        translation_options.add(new TranslationEntity(71, "Russian - Gordy Semyonovich Sablukov", false));
        //Sindhi
        translation_options.add(new TranslationEntity(72, "Sindhi - Taj Mehmood Amroti", false));
        //Somali
        translation_options.add(new TranslationEntity(73, "Somali - Mahmud Muhammad Abduh", false));
        //Spanish
        translation_options.add(new TranslationEntity(74, "Spanish - Muhammad Asad - Abdurrasak Pérez", false));
        translation_options.add(new TranslationEntity(75, "Spanish - Julio Cortes", false));
        //Swahili
        translation_options.add(new TranslationEntity(76, "Swahili - Ali Muhsin Al-Barwani", false));
        //Swedish
        translation_options.add(new TranslationEntity(77, "Swedish - Knut Bernström", false));
        //Tajik
        translation_options.add(new TranslationEntity(78, "Tajik - AbdolMohammad Ayati", false));
        //Tamil
        translation_options.add(new TranslationEntity(79, "Tamil - Jan Turst Foundation", false));
        //Tatar
        translation_options.add(new TranslationEntity(80, "Tatar - Yakub Ibn Nugman", false));
        //Thai
        translation_options.add(new TranslationEntity(81, "Thai - King Fahad Quran Complex", false));
        //Turkish
        translation_options.add(new TranslationEntity(82, "Turkish - Abdulbaki Golpinarli", false));
        translation_options.add(new TranslationEntity(83, "Turkish - Alİ Bulaç", false));
        translation_options.add(new TranslationEntity(84, "Turkish - Muhammet Abay", false));
        translation_options.add(new TranslationEntity(85, "Turkish - Diyanet Isleri", false));
        translation_options.add(new TranslationEntity(86, "Turkish - Diyanet Vakfi", false));
        translation_options.add(new TranslationEntity(87, "Turkish - Edip Yüksel", false));
        translation_options.add(new TranslationEntity(88, "Turkish - Elmalili Hamdi Yazir", false));
        translation_options.add(new TranslationEntity(89, "Turkish - Yasar Nuri Ozturk", false));
        translation_options.add(new TranslationEntity(90, "Turkish - Suat Yildirim", false));
        translation_options.add(new TranslationEntity(91, "Turkish - Suleyman Ates", false));
        //Urdu
        translation_options.add(new TranslationEntity(92, "Urdu - Abul A'ala Maududi", false));
        translation_options.add(new TranslationEntity(93, "Urdu - Ahmed Raza Khan", false));
        translation_options.add(new TranslationEntity(94, "Urdu - Ahmed Ali", false));
        translation_options.add(new TranslationEntity(95, "Urdu - Fateh Muhammad Jalandhry", false));
        translation_options.add(new TranslationEntity(96, "Urdu - Tahir ul Qadri", false));
        translation_options.add(new TranslationEntity(97, "Urdu - Syed Zeeshan Haider Jawadi", false));
        translation_options.add(new TranslationEntity(98, "Urdu - Muhammad Junagarhi", false));
        translation_options.add(new TranslationEntity(99, "Urdu - Ayatollah Muhammad Hussain Najafi", false));
        //Uyghur
        translation_options.add(new TranslationEntity(100, "Uyghur - Muhammad Saleh", false));
        //Uzbek
        translation_options.add(new TranslationEntity(101, "Uzbek - Muhammad Sodik Muhammad Yusuf", false));


        // Keys 58 and 62 to 255 each get a float. The last key, 255, holds the smallest value, 7.
        hurufSizeMap.put(58, 39f);
        hurufSizeMap.put(62, 22f);
        hurufSizeMap.put(63, 12f);
        hurufSizeMap.put(64, 37f);
        hurufSizeMap.put(65, 29f);
        hurufSizeMap.put(66, 33f);
        hurufSizeMap.put(67, 33f);
        hurufSizeMap.put(68, 20f);
        hurufSizeMap.put(69, 12f);
        hurufSizeMap.put(70, 16f);
        hurufSizeMap.put(71, 22f);
        hurufSizeMap.put(72, 19f);
        hurufSizeMap.put(73, 16f);
        hurufSizeMap.put(74, 15f);
        hurufSizeMap.put(75, 33f);
        hurufSizeMap.put(76, 29f);
        hurufSizeMap.put(77, 17f);
        hurufSizeMap.put(78, 28f);
        hurufSizeMap.put(79, 15f);
        hurufSizeMap.put(80, 36f);
        hurufSizeMap.put(81, 16f);
        hurufSizeMap.put(82, 48f);
        hurufSizeMap.put(83, 48f);
        hurufSizeMap.put(84, 32f);
        hurufSizeMap.put(85, 40f);
        hurufSizeMap.put(86, 27f);
        hurufSizeMap.put(87, 27f);
        hurufSizeMap.put(88, 41f);
        hurufSizeMap.put(89, 46f);
        hurufSizeMap.put(90, 46f);
        hurufSizeMap.put(91, 32f);
        hurufSizeMap.put(92, 32f);
        hurufSizeMap.put(93, 32f);
        hurufSizeMap.put(94, 23f);
        hurufSizeMap.put(95, 35f);
        hurufSizeMap.put(96, 26f);
        hurufSizeMap.put(97, 23f);
        hurufSizeMap.put(98, 23f);
        hurufSizeMap.put(99, 16f);
        hurufSizeMap.put(100, 16f);
        hurufSizeMap.put(101, 16f);
        hurufSizeMap.put(102, 12f);
        hurufSizeMap.put(103, 12f);
        hurufSizeMap.put(104, 18f);
        hurufSizeMap.put(105, 12f);
        hurufSizeMap.put(106, 28f);
        hurufSizeMap.put(107, 12f);
        hurufSizeMap.put(108, 16f);
        hurufSizeMap.put(109, 10f);
        hurufSizeMap.put(110, 23f);
        hurufSizeMap.put(111, 18f);
        hurufSizeMap.put(112, 20f);
        hurufSizeMap.put(113, 33f);
        hurufSizeMap.put(114, 18f);
        hurufSizeMap.put(115, 17f);
        hurufSizeMap.put(116, 35f);
        hurufSizeMap.put(117, 35f);
        hurufSizeMap.put(118, 65f);
        hurufSizeMap.put(119, 65f);
        hurufSizeMap.put(120, 25f);
        hurufSizeMap.put(121, 18f);
        hurufSizeMap.put(122, 28f);
        hurufSizeMap.put(123, 16f);
        hurufSizeMap.put(124, 28f);
        hurufSizeMap.put(125, 23f);
        hurufSizeMap.put(126, 39f);
        hurufSizeMap.put(127, 10f);
        hurufSizeMap.put(128, 16f);
        hurufSizeMap.put(129, 18f);
        hurufSizeMap.put(130, 22f);
        hurufSizeMap.put(131, 16f);
        hurufSizeMap.put(132, 30f);
        hurufSizeMap.put(133, 33f);
        hurufSizeMap.put(134, 39f);
        hurufSizeMap.put(135, 37f);
        hurufSizeMap.put(136, 38f);
        hurufSizeMap.put(137, 58f);
        hurufSizeMap.put(138, 44f);
        hurufSizeMap.put(139, 25f);
        hurufSizeMap.put(140, 61f);
        hurufSizeMap.put(141, 25f);
        hurufSizeMap.put(142, 38f);
        hurufSizeMap.put(143, 38f);
        hurufSizeMap.put(144, 73f);
        hurufSizeMap.put(145, 55f);
        hurufSizeMap.put(146, 73f);
        hurufSizeMap.put(147, 55f);
        hurufSizeMap.put(148, 45f);
        hurufSizeMap.put(149, 46f);
        hurufSizeMap.put(150, 46f);
        hurufSizeMap.put(151, 46f);
        hurufSizeMap.put(152, 46f);
        hurufSizeMap.put(153, 46f);
        hurufSizeMap.put(154, 59f);
        hurufSizeMap.put(155, 18f);
        hurufSizeMap.put(156, 59f);
        hurufSizeMap.put(157, 18f);
        hurufSizeMap.put(158, 59f);
        hurufSizeMap.put(159, 18f);
        hurufSizeMap.put(160, 13f);
        hurufSizeMap.put(161, 13f);
        hurufSizeMap.put(162, 10f);
        hurufSizeMap.put(163, 13f);
        hurufSizeMap.put(164, 19f);
        hurufSizeMap.put(165, 33f);
        hurufSizeMap.put(166, 33f);
        hurufSizeMap.put(167, 16f);
        hurufSizeMap.put(168, 18f);
        hurufSizeMap.put(169, 30f);
        hurufSizeMap.put(170, 16f);
        hurufSizeMap.put(171, 15f);
        hurufSizeMap.put(172, 16f);
        hurufSizeMap.put(173, 46f);
        hurufSizeMap.put(174, 41f);
        hurufSizeMap.put(175, 10f);
        hurufSizeMap.put(176, 18f);
        hurufSizeMap.put(177, 16f);
        hurufSizeMap.put(178, 54f);
        hurufSizeMap.put(179, 17f);
        hurufSizeMap.put(180, 17f);
        hurufSizeMap.put(181, 55f);
        hurufSizeMap.put(182, 17f);
        hurufSizeMap.put(183, 55f);
        hurufSizeMap.put(184, 41f);
        hurufSizeMap.put(185, 45f);
        hurufSizeMap.put(186, 41f);
        hurufSizeMap.put(187, 45f);
        hurufSizeMap.put(188, 41f);
        hurufSizeMap.put(189, 45f);
        hurufSizeMap.put(190, 26f);
        hurufSizeMap.put(191, 26f);
        hurufSizeMap.put(192, 28f);
        hurufSizeMap.put(193, 26f);
        hurufSizeMap.put(194, 37f);
        hurufSizeMap.put(195, 55f);
        hurufSizeMap.put(196, 37f);
        hurufSizeMap.put(197, 55f);
        hurufSizeMap.put(198, 50f);
        hurufSizeMap.put(199, 69f);
        hurufSizeMap.put(200, 50f);
        hurufSizeMap.put(201, 69f);
        hurufSizeMap.put(202, 46f);
        hurufSizeMap.put(203, 46f);
        hurufSizeMap.put(204, 28f);
        hurufSizeMap.put(205, 45f);
        hurufSizeMap.put(206, 26f);
        hurufSizeMap.put(207, 44f);
        hurufSizeMap.put(208, 28f);
        hurufSizeMap.put(209, 45f);
        hurufSizeMap.put(210, 26f);
        hurufSizeMap.put(211, 44f);
        hurufSizeMap.put(212, 20f);
        hurufSizeMap.put(213, 18f);
        hurufSizeMap.put(214, 58f);
        hurufSizeMap.put(215, 18f);
        hurufSizeMap.put(216, 38f);
        hurufSizeMap.put(217, 39f);
        hurufSizeMap.put(218, 37f);
        hurufSizeMap.put(219, 12f);
        hurufSizeMap.put(220, 32f);
        hurufSizeMap.put(221, 23f);
        hurufSizeMap.put(222, 21f);
        hurufSizeMap.put(223, 16f);
        hurufSizeMap.put(224, 37f);
        hurufSizeMap.put(225, 30f);
        hurufSizeMap.put(226, 17f);
        hurufSizeMap.put(227, 30f);
        hurufSizeMap.put(228, 30f);
        hurufSizeMap.put(229, 46f);
        hurufSizeMap.put(230, 41f);
        hurufSizeMap.put(231, 16f);
        hurufSizeMap.put(232, 46f);
        hurufSizeMap.put(233, 41f);
        hurufSizeMap.put(234, 44f);
        hurufSizeMap.put(235, 32f);
        hurufSizeMap.put(236, 30f);
        hurufSizeMap.put(237, 32f);
        hurufSizeMap.put(238, 10f);
        hurufSizeMap.put(239, 25f);
        hurufSizeMap.put(240, 18f);
        hurufSizeMap.put(241, 12f);
        hurufSizeMap.put(242, 25f);
        hurufSizeMap.put(243, 18f);
        hurufSizeMap.put(244, 16f);
        hurufSizeMap.put(245, 16f);
        hurufSizeMap.put(246, 16f);
        hurufSizeMap.put(247, 12f);
        hurufSizeMap.put(248, 16f);
        hurufSizeMap.put(249, 20f);
        hurufSizeMap.put(250, 18f);
        hurufSizeMap.put(251, 30f);
        hurufSizeMap.put(252, 12f);
        hurufSizeMap.put(253, 20f);
        hurufSizeMap.put(254, 12f);
        hurufSizeMap.put(255, 7f);

        // The order of insertion is the order of the list. 215, 126 and 127 come after 125, so the
        // list is not ascending.
        waqafVector.add(58);
        waqafVector.add(71);
        waqafVector.add(72);
        waqafVector.add(74);
        waqafVector.add(75);
        waqafVector.add(76);
        waqafVector.add(77);
        waqafVector.add(78);
        waqafVector.add(79);
        waqafVector.add(80);

        waqafVector.add(102);
        waqafVector.add(103);
        waqafVector.add(106);
        waqafVector.add(107);
        waqafVector.add(121);
        waqafVector.add(123);
        waqafVector.add(124);
        waqafVector.add(125);
        waqafVector.add(215);

        waqafVector.add(126);
        waqafVector.add(127);



        // Values 240 to 255 form a contiguous run. 162, 109 and 108 are appended after it out of
        // order.
        tandaBacaVector.add(44);
        tandaBacaVector.add(59);
        tandaBacaVector.add(60);
        tandaBacaVector.add(61);
        tandaBacaVector.add(63);
        tandaBacaVector.add(68);
        tandaBacaVector.add(69);
        tandaBacaVector.add(70);
        tandaBacaVector.add(81);
        tandaBacaVector.add(99);
        tandaBacaVector.add(100);
        tandaBacaVector.add(101);
        tandaBacaVector.add(122);
        tandaBacaVector.add(240);
        tandaBacaVector.add(241);
        tandaBacaVector.add(242);
        tandaBacaVector.add(243);
        tandaBacaVector.add(244);
        tandaBacaVector.add(245);
        tandaBacaVector.add(246);
        tandaBacaVector.add(247);
        tandaBacaVector.add(248);
        tandaBacaVector.add(249);
        tandaBacaVector.add(250);
        tandaBacaVector.add(251);
        tandaBacaVector.add(252);
        tandaBacaVector.add(253);
        tandaBacaVector.add(254);
        tandaBacaVector.add(255);
        tandaBacaVector.add(162);

        tandaBacaVector.add(109);
        tandaBacaVector.add(108);


        // Each Tutorial pairs a string key with the message shown to the user. The keys are
        // distinct across the five entries.
        tutorials.add(new Tutorial("lastread_tutorial", "Set Last Read by long touch the ayyah until message showed"));
        tutorials.add(new Tutorial("language_tutorial", "You can change the Translation Language by clicking Setting at top right then click Translation Button"));
        tutorials.add(new Tutorial("tajwid_tutorial", "You can hide/show the tajwid colors by clicking Colors button on setting at top right"));
        tutorials.add(new Tutorial("bookmark_tutorial", "Bookmark/Remove From Bookmark some ayyah by clicking ayyah that you choose, and click Bookmark icon"));
        tutorials.add(new Tutorial("share_tutorial", "Share ayyah you choose by clicking ayyah, and then click Share Button"));

        // Each Surah has ayat and juzz as parallel arrays: juzz[k] is the juz in which ayah
        // ayat[k] lies, and ayat holds only the ayahs where a juz begins or the surah's first
        // listed ayah. getJuzzNumber depends on both arrays having the same length and on ayat
        // being ascending.
        listSurahs = new ArrayList<>();
        Surah objSurah = new Surah();
        objSurah.index = 1;
        objSurah.surahName = "Al-Fatihah";
        objSurah.totalAyat = 7;
        objSurah.juzz = new int[]{1};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 2;
        objSurah.surahName = "Al-Baqarah";
        // Here juz 1, 2 and 3 start at ayat 1, 142 and 253, so getJuzzNumber(2, 142) finds index 1
        // and returns 2.
        objSurah.totalAyat = 286;
        objSurah.juzz = new int[]{1, 2, 3};
        objSurah.ayat = new int[]{1, 142, 253};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 3;
        objSurah.surahName = "Ali-'Imran";
        // Juz 3 is the last juz of surah 2 and also the first of surah 3. Because of that,
        // getJuzzNumber(3, 1) returns -1 and isFirstAyyahInJuzz(3, 1) returns false.
        objSurah.totalAyat = 200;
        objSurah.juzz = new int[]{3, 4};
        objSurah.ayat = new int[]{1, 92};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 4;
        objSurah.surahName = "An-Nisaa'";
        objSurah.totalAyat = 176;
        objSurah.juzz = new int[]{4, 5, 6};
        objSurah.ayat = new int[]{1, 24, 148};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 5;
        objSurah.surahName = "Al-Maa'idah";
        objSurah.totalAyat = 120;
        objSurah.juzz = new int[]{6, 7};
        objSurah.ayat = new int[]{1, 83};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 6;
        objSurah.surahName = "Al-An'aam";
        objSurah.totalAyat = 165;
        objSurah.juzz = new int[]{7, 8};
        objSurah.ayat = new int[]{1, 111};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 7;
        objSurah.surahName = "Al-A'raaf";
        objSurah.totalAyat = 206;
        objSurah.juzz = new int[]{8, 9};
        objSurah.ayat = new int[]{1, 88};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 8;
        objSurah.surahName = "Al-Anfaal";
        objSurah.totalAyat = 75;
        objSurah.juzz = new int[]{9, 10};
        objSurah.ayat = new int[]{1, 41};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 9;
        objSurah.surahName = "At-taubah";
        objSurah.totalAyat = 129;
        objSurah.juzz = new int[]{10, 11};
        objSurah.ayat = new int[]{1, 94};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 10;
        objSurah.surahName = "Yunus";
        objSurah.totalAyat = 109;
        objSurah.juzz = new int[]{11};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 11;
        objSurah.surahName = "Huud";
        objSurah.totalAyat = 123;
        objSurah.juzz = new int[]{11, 12};
        objSurah.ayat = new int[]{1, 6};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 12;
        objSurah.surahName = "Yusuf";
        objSurah.totalAyat = 111;
        objSurah.juzz = new int[]{12, 13};
        objSurah.ayat = new int[]{1, 53};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 13;
        objSurah.surahName = "Ar-Ra'd";
        objSurah.totalAyat = 43;
        objSurah.juzz = new int[]{13};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 14;
        objSurah.surahName = "Ibrahim";
        objSurah.totalAyat = 52;
        objSurah.juzz = new int[]{13};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 15;
        objSurah.surahName = "Al-Hijr";
        objSurah.totalAyat = 99;
        objSurah.juzz = new int[]{14};
        // This is the only surah whose first listed ayah is 2 rather than 1. As a result,
        // getJuzzNumber(15, 2) returns 14 while getJuzzNumber(15, 1) returns -1.
        objSurah.ayat = new int[]{2};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 16;
        objSurah.surahName = "An-Nahl";
        objSurah.totalAyat = 128;
        objSurah.juzz = new int[]{14};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 17;
        objSurah.surahName = "Al-Israa'";
        objSurah.totalAyat = 111;
        objSurah.juzz = new int[]{15};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 18;
        objSurah.surahName = "Al-Kahfi";
        objSurah.totalAyat = 110;
        objSurah.juzz = new int[]{15, 16};
        objSurah.ayat = new int[]{1, 75};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 19;
        objSurah.surahName = "Maryam";
        objSurah.totalAyat = 98;
        objSurah.juzz = new int[]{16};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 20;
        objSurah.surahName = "Thaaha";
        objSurah.totalAyat = 135;
        objSurah.juzz = new int[]{16};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 21;
        objSurah.surahName = "Al-Anbiyaa'";
        objSurah.totalAyat = 112;
        objSurah.juzz = new int[]{17};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 22;
        objSurah.surahName = "Al-Hajj";
        objSurah.totalAyat = 78;
        objSurah.juzz = new int[]{17};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 23;
        objSurah.surahName = "Al-Mu'minuun";
        objSurah.totalAyat = 118;
        objSurah.juzz = new int[]{18};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 24;
        objSurah.surahName = "An-Nuur";
        objSurah.totalAyat = 64;
        objSurah.juzz = new int[]{18};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 25;
        objSurah.surahName = "Al-Furqaan";
        objSurah.totalAyat = 77;
        objSurah.juzz = new int[]{18, 19};
        objSurah.ayat = new int[]{1, 21};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 26;
        objSurah.surahName = "Asy-Syu'araa'";
        objSurah.totalAyat = 227;
        objSurah.juzz = new int[]{19};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 27;
        objSurah.surahName = "An-Naml";
        objSurah.totalAyat = 93;
        objSurah.juzz = new int[]{19, 20};
        objSurah.ayat = new int[]{1, 60};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 28;
        objSurah.surahName = "Al-Qashash";
        objSurah.totalAyat = 88;
        objSurah.juzz = new int[]{20};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 29;
        objSurah.surahName = "Al-'Ankabuut";
        objSurah.totalAyat = 69;
        objSurah.juzz = new int[]{20, 21};
        objSurah.ayat = new int[]{1, 45};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 30;
        objSurah.surahName = "Ar-Ruum";
        objSurah.totalAyat = 60;
        objSurah.juzz = new int[]{21};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 31;
        objSurah.surahName = "Luqman";
        objSurah.totalAyat = 34;
        objSurah.juzz = new int[]{21};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 32;
        objSurah.surahName = "As-Sajdah";
        objSurah.totalAyat = 30;
        objSurah.juzz = new int[]{21};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 33;
        objSurah.surahName = "Al-Ahzab";
        objSurah.totalAyat = 73;
        objSurah.juzz = new int[]{21, 22};
        objSurah.ayat = new int[]{1, 31};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 34;
        objSurah.surahName = "Saba'";
        objSurah.totalAyat = 54;
        objSurah.juzz = new int[]{22};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 35;
        objSurah.surahName = "Faathir";
        objSurah.totalAyat = 45;
        objSurah.juzz = new int[]{22};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 36;
        objSurah.surahName = "Yaasiin";
        objSurah.totalAyat = 83;
        objSurah.juzz = new int[]{22, 23};
        objSurah.ayat = new int[]{1, 22};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 37;
        objSurah.surahName = "As-Shaaffaat";
        objSurah.totalAyat = 182;
        objSurah.juzz = new int[]{23};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 38;
        objSurah.surahName = "Shaad";
        objSurah.totalAyat = 88;
        objSurah.juzz = new int[]{23};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 39;
        objSurah.surahName = "Az-Zumar";
        objSurah.totalAyat = 75;
        objSurah.juzz = new int[]{23, 24};
        objSurah.ayat = new int[]{1, 32};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 40;
        objSurah.surahName = "Al-Mu'min";
        objSurah.totalAyat = 85;
        objSurah.juzz = new int[]{24};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 41;
        objSurah.surahName = "Fushshilat";
        objSurah.totalAyat = 54;
        objSurah.juzz = new int[]{24, 25};
        objSurah.ayat = new int[]{1, 47};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 42;
        objSurah.surahName = "Asy-Syuura";
        objSurah.totalAyat = 53;
        objSurah.juzz = new int[]{25};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 43;
        objSurah.surahName = "Az-Zukhruf";
        objSurah.totalAyat = 89;
        objSurah.juzz = new int[]{25};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 44;
        objSurah.surahName = "Ad-Dukhaan";
        objSurah.totalAyat = 59;
        objSurah.juzz = new int[]{25};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 45;
        objSurah.surahName = "Al-Jaatsiyah";
        objSurah.totalAyat = 37;
        objSurah.juzz = new int[]{25};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 46;
        objSurah.surahName = "Al-Ahqaaf";
        objSurah.totalAyat = 35;
        objSurah.juzz = new int[]{26};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 47;
        objSurah.surahName = "Muhammad";
        objSurah.totalAyat = 38;
        objSurah.juzz = new int[]{26};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 48;
        objSurah.surahName = "Al-Fath";
        objSurah.totalAyat = 29;
        objSurah.juzz = new int[]{26};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 49;
        objSurah.surahName = "Al-Hujuraat";
        objSurah.totalAyat = 18;
        objSurah.juzz = new int[]{26};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 50;
        objSurah.surahName = "Qaaf";
        objSurah.totalAyat = 45;
        objSurah.juzz = new int[]{26};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 51;
        objSurah.surahName = "Adz-Dzaariyaat";
        objSurah.totalAyat = 60;
        objSurah.juzz = new int[]{27};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 52;
        objSurah.surahName = "Ath-Thuur";
        objSurah.totalAyat = 49;
        objSurah.juzz = new int[]{27};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 53;
        objSurah.surahName = "An-Najm";
        objSurah.totalAyat = 62;
        objSurah.juzz = new int[]{27};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 54;
        objSurah.surahName = "Al-Qamar";
        objSurah.totalAyat = 55;
        objSurah.juzz = new int[]{27};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 55;
        objSurah.surahName = "Ar-Rahmaan";
        objSurah.totalAyat = 78;
        objSurah.juzz = new int[]{27};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 56;
        objSurah.surahName = "Al-Waaqi'ah";
        objSurah.totalAyat = 96;
        objSurah.juzz = new int[]{27};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 57;
        objSurah.surahName = "Al-Hadiid";
        objSurah.totalAyat = 29;
        objSurah.juzz = new int[]{27};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 58;
        objSurah.surahName = "Al-Mujaadilah";
        objSurah.totalAyat = 22;
        objSurah.juzz = new int[]{28};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 59;
        objSurah.surahName = "Al-Hasyr";
        objSurah.totalAyat = 24;
        objSurah.juzz = new int[]{28};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 60;
        objSurah.surahName = "Al-Mumtahanah";
        objSurah.totalAyat = 13;
        objSurah.juzz = new int[]{28};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 61;
        objSurah.surahName = "Ash-Shaff";
        objSurah.totalAyat = 14;
        objSurah.juzz = new int[]{28};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 62;
        objSurah.surahName = "Al-Jumu'ah";
        objSurah.totalAyat = 11;
        objSurah.juzz = new int[]{28};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 63;
        objSurah.surahName = "An-Munaafiquun";
        objSurah.totalAyat = 11;
        objSurah.juzz = new int[]{28};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 64;
        objSurah.surahName = "At-Taghaabun";
        objSurah.totalAyat = 18;
        objSurah.juzz = new int[]{28};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 65;
        objSurah.surahName = "Ath-Thalaaq";
        objSurah.totalAyat = 12;
        objSurah.juzz = new int[]{28};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 66;
        objSurah.surahName = "At-Tahrim";
        objSurah.totalAyat = 12;
        objSurah.juzz = new int[]{28};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 67;
        objSurah.surahName = "Al-Mulk";
        objSurah.totalAyat = 30;
        objSurah.juzz = new int[]{29};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 68;
        objSurah.surahName = "Al-Qalam";
        objSurah.totalAyat = 52;
        objSurah.juzz = new int[]{29};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 69;
        objSurah.surahName = "Al-Haaqqah";
        objSurah.totalAyat = 52;
        objSurah.juzz = new int[]{29};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 70;
        objSurah.surahName = "Al-Ma'aarij";
        objSurah.totalAyat = 44;
        objSurah.juzz = new int[]{29};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 71;
        objSurah.surahName = "Nuh";
        objSurah.totalAyat = 28;
        objSurah.juzz = new int[]{29};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 72;
        objSurah.surahName = "Al-Jin";
        objSurah.totalAyat = 28;
        objSurah.juzz = new int[]{29};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 73;
        objSurah.surahName = "Al-Muzzammil";
        objSurah.totalAyat = 20;
        objSurah.juzz = new int[]{29};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 74;
        objSurah.surahName = "Al-Muddatstsir";
        objSurah.totalAyat = 56;
        objSurah.juzz = new int[]{29};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 75;
        objSurah.surahName = "Al-Qiyaamah";
        objSurah.totalAyat = 40;
        objSurah.juzz = new int[]{29};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 76;
        objSurah.surahName = "Al-Insaan";
        objSurah.totalAyat = 31;
        objSurah.juzz = new int[]{29};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 77;
        objSurah.surahName = "Al-Mursalaat";
        objSurah.totalAyat = 50;
        objSurah.juzz = new int[]{29};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 78;
        objSurah.surahName = "An-Naba'";
        objSurah.totalAyat = 40;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 79;
        objSurah.surahName = "An-Naazi'aat";
        objSurah.totalAyat = 46;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 80;
        objSurah.surahName = "'Abasa";
        objSurah.totalAyat = 42;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 81;
        objSurah.surahName = "At-Takwiir";
        objSurah.totalAyat = 29;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 82;
        objSurah.surahName = "Al-Infithaar";
        objSurah.totalAyat = 19;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 83;
        objSurah.surahName = "Al-Muthaffifin";
        objSurah.totalAyat = 36;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 84;
        objSurah.surahName = "Al-Insyiqaaq";
        objSurah.totalAyat = 25;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 85;
        objSurah.surahName = "Al-Buruuj";
        objSurah.totalAyat = 22;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 86;
        objSurah.surahName = "Ath-Thaariq";
        objSurah.totalAyat = 17;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 87;
        objSurah.surahName = "Al-'Alaa";
        objSurah.totalAyat = 19;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 88;
        objSurah.surahName = "Al-Ghaasyiyah";
        objSurah.totalAyat = 26;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 89;
        objSurah.surahName = "Al-Fajr";
        objSurah.totalAyat = 30;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 90;
        objSurah.surahName = "Al-Balad";
        objSurah.totalAyat = 20;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 91;
        objSurah.surahName = "Asy-Syams";
        objSurah.totalAyat = 15;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 92;
        objSurah.surahName = "Al-Lail";
        objSurah.totalAyat = 21;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 93;
        objSurah.surahName = "Add-Dhuhaa";
        objSurah.totalAyat = 11;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 94;
        objSurah.surahName = "Al-Inshirah";
        objSurah.totalAyat = 8;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 95;
        objSurah.surahName = "At-Tiin";
        objSurah.totalAyat = 8;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 96;
        objSurah.surahName = "Al-'Alaq";
        objSurah.totalAyat = 19;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 97;
        objSurah.surahName = "Al-Qadr";
        objSurah.totalAyat = 5;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 98;
        objSurah.surahName = "Al-Bayyinah";
        objSurah.totalAyat = 8;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 99;
        objSurah.surahName = "Az-Zalzalah";
        objSurah.totalAyat = 8;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 100;
        objSurah.surahName = "Al-'Aadiyaat";
        objSurah.totalAyat = 11;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 101;
        objSurah.surahName = "Al-Qaari'ah";
        objSurah.totalAyat = 11;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 102;
        objSurah.surahName = "At-Takaatsur";
        objSurah.totalAyat = 8;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 103;
        objSurah.surahName = "Al-'Ashr";
        objSurah.totalAyat = 3;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 104;
        objSurah.surahName = "Al-Humazah";
        objSurah.totalAyat = 9;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 105;
        objSurah.surahName = "Al-Fiil";
        objSurah.totalAyat = 5;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 106;
        objSurah.surahName = "Quraisy";
        objSurah.totalAyat = 4;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 107;
        objSurah.surahName = "Al-Maa'uun";
        objSurah.totalAyat = 7;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 108;
        objSurah.surahName = "Al-Kautsar";
        objSurah.totalAyat = 3;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 109;
        objSurah.surahName = "Al-Kaafiruun";
        objSurah.totalAyat = 6;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 110;
        objSurah.surahName = "An-Nashr";
        objSurah.totalAyat = 3;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 111;
        objSurah.surahName = "Al-Lahab";
        objSurah.totalAyat = 5;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 112;
        objSurah.surahName = "Al-Ikhlas";
        objSurah.totalAyat = 4;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 113;
        objSurah.surahName = "Al-Falaq";
        objSurah.totalAyat = 5;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        listSurahs.add(objSurah);

        objSurah = new Surah();
        objSurah.index = 114;
        objSurah.surahName = "An-Naas";
        objSurah.totalAyat = 6;
        objSurah.juzz = new int[]{30};
        objSurah.ayat = new int[]{1};
        // The final entry makes 114 in total. isTranslationExists relies on that same count when
        // it requires at least 114 files.
        listSurahs.add(objSurah);
    }

    /**
     * Lazily creates the shared instance, which runs the full constructor on the first call only.
     * Every later call returns that same object until the instance field is replaced or cleared.
     */
    public static QuranVariable getInstance() {
        if (instance == null) {
            instance = new QuranVariable();
        }

        return instance;
    }

    /**
     * With a null context it returns without writing anything. commit writes synchronously before
     * the method returns, unlike the integer and boolean setters, which use apply and finish the
     * disk write in the background.
     */
    public static void setStringForKey(String key, String value, Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences pref = context.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
        Editor prefEditor = pref.edit();
        prefEditor.putString(key, value);
        prefEditor.commit();
    }

    /**
     * Returns defaultValue when context is null or when the key is absent.
     */
    public static String getStringForKey(String key, String defaultValue, Context context) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences pref = context.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
        String ret = defaultValue;
        try {
            ret = pref.getString(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            ret = pref.getAll().get(key).toString();
        }
        return ret;
    }

    /**
     * No null check here: a null context throws on the first line. apply updates the in-memory
     * preferences at once but writes to disk asynchronously.
     */
    public static void setIntegerForKey(String key, int value, Context context) {
        SharedPreferences pref = context.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
        Editor prefEditor = pref.edit();
        prefEditor.putInt(key, value);
        prefEditor.apply();
    }

    /**
     * Returns defaultValue only when the key is absent. A value stored under another type makes
     * getInt throw, and that exception reaches the caller.
     */
    public static int getIntegerForKey(String key, int defaultValue, Context context) {
        SharedPreferences pref = context.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
        int ret = pref.getInt(key, defaultValue);
        return ret;
    }

    /**
     * Writes with apply, so the value can be read back at once through the same SharedPreferences,
     * but it may not be on disk yet if the process ends.
     */
    public static void setBoolForKey(String key, boolean msg, Context context) {
        SharedPreferences pref = context.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
        Editor prefEditor = pref.edit();
        prefEditor.putBoolean(key, msg);
        prefEditor.apply();
    }

    /**
     * Reads a boolean, converting values stored under another type instead of failing. A String
     * goes through Boolean.parseBoolean, so "TRUE" gives true and "yes" gives false. An Integer or
     * Float gives true when it is nonzero, and any other type falls back to msg.
     */
    public static boolean getBoolForKey(String key, boolean msg, Context context) {
        SharedPreferences pref = context.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
        boolean result;
        try{
            result = pref.getBoolean(key, msg);
        }catch (Exception e){
            e.printStackTrace();
            // value may have been stored with another type
            Object o = pref.getAll().get(key);
            if(o instanceof String){
                return Boolean.parseBoolean(o.toString());
            }else if(o instanceof Integer){
                return (Integer) o!=0;
            }else if(o instanceof Float){
                return (Float) o!=0;
            }
            return msg;
        }

        return result;
    }

    /**
     * Joins "surah,ayat" pairs with the letter A between them. For example, bookmarks (2,255) and
     * (18,10) give "2,255A18,10", and an empty list gives "". The digits and the comma never
     * include the letter A, so parseBookmarks can split the string back unambiguously.
     */
    public static String createStringBookmarks(ArrayList<BookmarkEntity> arr) {
        String result = "";
        for (int i = 0; i < arr.size(); i++) {
            BookmarkEntity obj = arr.get(i);
            if (i != 0) result += "A";
            result += obj.surah + "," + obj.ayat;
        }
        return result;
    }

    /**
     * Reverses createStringBookmarks: it splits on A, then splits each piece on a comma. A piece
     * with fewer than two fields is skipped, so an empty string gives an empty list. A non-numeric
     * field makes Integer.parseInt throw NumberFormatException, which is not caught, and a null
     * argument fails at split.
     */
    public static ArrayList<BookmarkEntity> parseBookmarks(String str) {
        ArrayList<BookmarkEntity> bookmarks = new ArrayList<>();
        TWSLog.warn("QURAN VARIABLE", " JSON = " + str);
        String[] split = str.split("A");
        System.out.println("split.length : " + split.length);
        for (int i = 0; i < split.length; i++) {
            String str2 = split[i];
            String[] split2 = str2.split(",");
            // Skipping short pieces also covers the single empty piece that "".split("A")
            // produces.
            if (split2.length < 2) continue;

            BookmarkEntity bookmark = new BookmarkEntity(Integer.parseInt(split2[0]), Integer.parseInt(split2[1]));
            bookmarks.add(bookmark);
        }
        return bookmarks;
    }

    /**
     * Returns the juz number when ayyah begins a juz within this surah, and -1 otherwise. The ayah
     * must match an entry in surah.ayat exactly. If it matches the first entry, the juz counts
     * only when it differs from the previous surah's last juz, since otherwise that juz began
     * earlier. For example, (1,1) gives 1, (2,142) gives 2, (3,1) gives -1 because surah 2 already
     * ends in juz 3, and (3,92) gives 4.
     */
    public int getJuzzNumber(int surah, int ayyah) {
        Surah surahObj = listSurahs.get(surah - 1);
        int result = -1;
        int ayyIndex = -1;
        // The loop stops at the first match. It relies on ayat having no duplicate values.
        for (int i = 0; i < surahObj.ayat.length && ayyIndex == -1; i++) {
            if (surahObj.ayat[i] == ayyah) {
                ayyIndex = i;
            }
        }

        if (ayyIndex != -1) {
            if (ayyIndex == 0) {
                // surah - 1 - 1 is the previous surah's position in listSurahs. It is negative
                // only for surah 1, which has no predecessor and so always reports its first juz.
                if (surah - 1 - 1 >= 0) {
                    Surah surahBefore = listSurahs.get(surah - 1 - 1);
                    if (surahBefore.juzz[surahBefore.juzz.length - 1] != surahObj.juzz[ayyIndex]) {
                        result = surahObj.juzz[ayyIndex];
                    }
                } else {
                    result = surahObj.juzz[ayyIndex];
                }
            } else {
                result = surahObj.juzz[ayyIndex];
            }
        }
        return result;
    }

    /**
     * Gives the same answer as getJuzzNumber(surah, ayyah) != -1, using the same rule. A match on
     * the first entry of ayat is cancelled when the previous surah's last juz is the same, so
     * (3,1) is false and (2,1) is true.
     */
    public boolean isFirstAyyahInJuzz(int surah, int ayyah) {
        Surah surahObj = listSurahs.get(surah - 1);
        boolean result = false;
        for (int i = 0; i < surahObj.ayat.length && result == false; i++) {
            if (surahObj.ayat[i] == ayyah) result = true;
            else result = false;
            // Only index 0 can continue from the previous surah, because ayat entries after the
            // first always start a new juz within this surah.
            if (result == true && i == 0) {
                if (surah - 1 - 1 >= 0) {
                    Surah surahBefore = listSurahs.get(surah - 1 - 1);
                    if (surahBefore.juzz[surahBefore.juzz.length - 1] == surahObj.juzz[i])
                        result = false;
                }
            }
        }
        return result;
    }

    /**
     * Reads every setting from the shared preferences file into this instance and into the static
     * TajwidType flags. The keys match the ones saveAllSetting writes. The visibility and tajwid
     * flags default to true when absent, isInaTranslasi defaults to false, and the numeric
     * settings keep their current field values when their keys are absent.
     */
    public void loadSetting(Context context) {
        SharedPreferences pref = context.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
        this.translasiLanguage = pref.getInt("translation", translasiLanguage);
        this.showTranslasi = pref.getBoolean("showtranslation", true);
        this.showLatin = pref.getBoolean("showtransliteration", true);
        isInaTranslasi = pref.getBoolean("isTransliterationIna", false);
        this.repeatMode = pref.getInt("repeat_mode", this.repeatMode);
        this.mushafType = pref.getInt("mushaf_type", this.mushafType);
        this.arabicZoom = pref.getFloat("arabiczoom", this.arabicZoom);
        this.latinZoom = pref.getFloat("latinzoom", this.latinZoom);
        TajwidType.SHOW_MADD_ASHLI = pref.getBoolean("madd2", true);
        TajwidType.SHOW_IDGHAM_BILAGUNAH = pref.getBoolean("idghambilaghunnah", true);
        TajwidType.SHOW_MADD_246HARAKAH = pref.getBoolean("madd246", true);
        TajwidType.SHOW_MADD_5HARAKAH = pref.getBoolean("madd5", true);
        TajwidType.SHOW_MADD_6HARAKAH = pref.getBoolean("madd6", true);
        TajwidType.SHOW_IDGHAM = pref.getBoolean("idgham", true);
        TajwidType.SHOW_IKHFA = pref.getBoolean("ikhfa", true);
        TajwidType.SHOW_IQLAB = pref.getBoolean("iqlab", true);
        TajwidType.SHOW_QALQALAH = pref.getBoolean("qalqalah", true);
        // These two keys are read here but never written by saveAllSetting.
        surah = pref.getInt("last_surah", 1);
        ayyah = pref.getInt("last_ayyah", 1);
    }

    /**
     * Writes each setting that loadSetting reads back, except the last surah and ayah, in one
     * editor and then commits synchronously. Changing a key here without changing it in
     * loadSetting would make that setting fall back to its default on the next load.
     */
    public void saveAllSetting(Context context) {
        SharedPreferences pref = context.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putInt("translation", translasiLanguage);
        editor.putBoolean("showtranslation", showTranslasi);
        editor.putBoolean("showtransliteration", showLatin);
        editor.putBoolean("isTransliterationIna", isInaTranslasi);
        editor.putInt("repeat_mode", this.repeatMode);
        editor.putInt("mushaf_type", this.mushafType);
        editor.putFloat("arabiczoom", this.arabicZoom);
        editor.putFloat("latinzoom", this.latinZoom);
        editor.putBoolean("madd2", TajwidType.SHOW_MADD_ASHLI);
        editor.putBoolean("idghambilaghunnah", TajwidType.SHOW_IDGHAM_BILAGUNAH);
        editor.putBoolean("madd246", TajwidType.SHOW_MADD_246HARAKAH);
        editor.putBoolean("madd5", TajwidType.SHOW_MADD_5HARAKAH);
        editor.putBoolean("madd6", TajwidType.SHOW_MADD_6HARAKAH);
        editor.putBoolean("idgham", TajwidType.SHOW_IDGHAM);
        editor.putBoolean("ikhfa", TajwidType.SHOW_IKHFA);
        editor.putBoolean("iqlab", TajwidType.SHOW_IQLAB);
        editor.putBoolean("qalqalah", TajwidType.SHOW_QALQALAH);
        editor.commit();
    }

    /**
     * Returns true only when every ayah file of the surah, from 1 to totalAyat, exists and is
     * longer than 10 bytes. It returns false at the first failure. The base folder from
     * QuranGenerator.getFolder must already exist. The reciter and RECITER folders are created one
     * level at a time with mkdir when they are missing, and if either cannot be created the method
     * returns false.
     */
    public static boolean checkAudioSurahComplete(Context context, final int surah) {
        File data = QuranGenerator.getFolder(context);
        if (data.exists()) {
            File folder = new File(data, "reciter");
            if (!folder.exists()) folder.mkdir();
            if (folder.exists()) {
                folder = new File(folder, QuranVariable.RECITER);
                if (!folder.exists()) folder.mkdir();
                if (folder.exists()) {
                    // This goes through getInstance, so it reads the shared table even when the
                    // method is reached from a separate instance. surah must be in the range 1 to
                    // 114.
                    Surah surahObj = QuranVariable.getInstance().listSurahs.get(surah - 1);
                    for (int i = 1; i <= surahObj.totalAyat; i++) {
                        // The file name is the zeroString form of the surah followed by that of
                        // the ayah, with ".mp3" appended. checkAudio builds the same name, so the
                        // two checks agree on what counts as a downloaded ayah.
                        File file = new File(folder, QuranGenerator.zeroString(surah) + QuranGenerator.zeroString(i) + ".mp3");
                        // A file of 10 bytes or fewer counts as missing, so an empty or truncated
                        // download does not pass as present.
                        if (file.exists() == false || file.length()<=10) {
                            TWSLog.warn("FILE NOT FOUND", "file : " + file.getAbsolutePath());
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs the same folder walk and size test as checkAudioSurahComplete, but for a single ayah
     * file. It is true only when that file exists and is longer than 10 bytes.
     */
    public static boolean checkAudio(Context context, final int surah, final int ayat, final int totalVerses) {
        File data = QuranGenerator.getFolder(context);
        if (data.exists()) {
            File folder = new File(data, "reciter");
            if (!folder.exists()) folder.mkdir();
            if (folder.exists()) {
                folder = new File(folder, QuranVariable.RECITER);
                if (!folder.exists()) folder.mkdir();
                if (folder.exists()) {
                    File file = new File(folder, QuranGenerator.zeroString(surah) + QuranGenerator.zeroString(ayat) + ".mp3");
                    if (file.exists() == false || file.length()<=10) {
                        TWSLog.warn("FILE NOT FOUND", "== file : " + file.getAbsolutePath());
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Posts to the UI thread, because Snackbar must be changed there. The first call creates an
     * indefinite snackbar on R.id.root_layout with a Cancel action. Later calls reuse it: they
     * only update the text, and they show it again only if it is no longer visible. rootActivity
     * is dereferenced without a check, so it must be set whenever isForeground is true.
     */
    public void showSnackDownloadProgress(final String message) {
        if (isForeground) {
            rootActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (snackbar == null) {
                        snackbar = Snackbar.make(rootActivity.findViewById(R.id.root_layout), message,
                                Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction("Cancel", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                downloadCancelled = true;
                            }
                        });
                    } else {
                        snackbar.setText(message);
                        // Returning here avoids calling show on a snackbar that is already
                        // visible. Only the text changes in that case.
                        if(snackbar.isShown()) return;
                    }
                    snackbar.show();
                }
            });
        }
    }

    /**
     * Set to true by showSnackDownloadFinish inside its UI-thread runnable, not at the moment of
     * the call. It also starts out true.
     */
    public boolean downloadFinish = true;

    /**
     * Shows a separate long-duration snackbar, so the progress snackbar is not touched and needs
     * stopSnackProgress to be dismissed. Its "Play Audio" action calls bacaFragment.doPlay only
     * when bacaFragment is non-null at the time of the click.
     */
    public void showSnackDownloadFinish() {
        if (isForeground) {
            rootActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloadFinish = true;
                    final Snackbar finishSnack = Snackbar.make(rootActivity.findViewById(R.id.root_layout),
                            rootActivity.getString(R.string.download_finish), Snackbar.LENGTH_LONG);
                    finishSnack.setAction("Play Audio", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bacaFragment != null)
                                bacaFragment.doPlay();
                        }
                    });
                    finishSnack.show();
                    downloadCancelled = true;
                }
            });
        }
    }

    /**
     * Unlike the other snackbar methods, this one checks that rootActivity is non-null before
     * posting. Clearing snackbar on the UI thread means the next showSnackDownloadProgress call
     * builds a new snackbar with a fresh Cancel action.
     */
    public void stopSnackProgress() {
        if (isForeground)
            if(rootActivity!=null) rootActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (snackbar != null) {
                    snackbar.dismiss();
                    snackbar = null;
                }
            }
        });
    }

    /**
     * A linear scan of bookmarks that returns true at the first entry matching both surah and
     * ayat.
     */
    public boolean isInBookmark(int surah, int ayat) {
        boolean result = false;
        for(int i=0;i<bookmarks.size();i++){
            BookmarkEntity obj = bookmarks.get(i);
            if(obj.surah == surah && obj.ayat == ayat) return true;
        }
        return result;
    }

    /**
     * Checks every ayatSajdah row, because one surah can appear in more than one row. For example,
     * (22,77) is true, (22,50) is false, and (7,206) is true.
     */
    public boolean isAyatSajdah(int surah,int ayat){
        boolean result = false;
        for(int i=0;i<QuranVariable.ayatSajdah.length;i++){
            if(surah == QuranVariable.ayatSajdah[i][0]){
                if(ayat == QuranVariable.ayatSajdah[i][1]) return true;
            }
        }
        return result;
    }

    /**
     * Loads two fonts from the app assets. createFromAsset throws if either file is missing. Both
     * fields stay null until this method has run.
     */
    public void initTypeface(Context context) {
        arialTrans = Typeface.createFromAsset(context.getAssets(), "fonts/arialTrans.ttf");
        arial = Typeface.createFromAsset(context.getAssets(), "fonts/arial.ttf");
    }

    /**
     * Looks up by transId rather than by position. The fallback is the entry at position 42, which
     * is id 103. The loop does not break, but the ids in translation_options are distinct, so at
     * most one entry matches. For example, getTranslation(27) returns the id 27 entry, and
     * getTranslation(999) returns the id 103 entry.
     */
    public TranslationEntity getTranslation(int translId) {
        TranslationEntity result = translation_options.get(42);
        for (int i = 0; i < translation_options.size(); i++) {
            if (translation_options.get(i).transId == translId) {
                result = translation_options.get(i);
            }
        }
        return result;
    }
    /**
     * The five ids checked first count as present without any file lookup. Every other id needs
     * QuranGenerator.translationFileCount to report at least 114 files, one per surah in
     * listSurahs, so a partially downloaded translation gives false.
     */
    public boolean isTranslationExists(Context context, int transId){
        if ((transId == 27) || (transId == 40) || (transId == 102) || (transId == 103) || (transId == 41)) {
            return true;
        } else {
            if (QuranGenerator.translationFileCount(context, transId) >= 114) {
                return true;
            }
        }
        return false;
    }
}
