/*
 * Shows one surah as a scrollable list of ayah rows inside a three-page pager; swiping to a side
 * page loads the neighbouring surah into the centre page and snaps back there. A worker thread
 * builds the rows with QuranGenerator and hands them to a ListAyatAdapter through posts to the UI
 * handler, and translation and transliteration text are then written into the NewAyat objects
 * already in the list. The current surah and ayah, display toggles, zoom levels, repeat mode and
 * the shared MediaPlayer live in the QuranVariable singleton, and saveAllSetting persists them. A
 * side drawer holds the display settings; opening it copies the current state into its controls,
 * and closing it saves and applies only what changed. Each row has a pop-up menu for per-ayah
 * audio (files fetched by DownloadService when missing), bookmarks, and sharing through the
 * Facebook and Twitter libraries. Interstitial and instream ads are set up unless the stored
 * purchase flag is set.
 */
package com.calvirio.apps.quranandroid;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.SessionDefaultAudience;
import com.facebook.SessionLoginBehavior;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.SimpleFacebookConfiguration;
import com.sromku.simple.fb.entities.Feed;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnNewPermissionsListener;
import com.sromku.simple.fb.listeners.OnPublishListener;
import com.calvirio.apps.quran.R;
import com.calvirio.apps.quranandroid.entity.BookmarkEntity;
import com.calvirio.apps.quranandroid.entity.GlobalVariable;
import com.calvirio.apps.quranandroid.entity.NewAyat;
import com.calvirio.apps.quranandroid.entity.QuranVariable;
import com.calvirio.apps.quranandroid.entity.Surah;
import com.calvirio.apps.quranandroid.entity.SurahImage;
import com.calvirio.apps.quranandroid.entity.TranslationEntity;
import com.calvirio.apps.quranandroid.permission.MainActivityPermissionInterface;
import com.calvirio.apps.quranandroid.permission.MainActivityPermissionsDispatcher;
import com.calvirio.apps.quranandroid.permission.PermissionRequest;
import com.calvirio.apps.quranandroid.utils.DownloadListenerTWS;
import com.calvirio.apps.quranandroid.utils.Factory;
import com.calvirio.apps.quranandroid.utils.Log;
import com.calvirio.apps.quranandroid.utils.QuranGenerator;
import com.calvirio.apps.quranandroid.utils.TWSLog;
import com.calvirio.apps.quranandroid.utils.TajwidType;
import com.calvirio.apps.quranandroid.widget.CustomViewPager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import jp.lanmenex.rfp.android.sdk.RFP;
import jp.lanmenex.rfp.android.sdk.instream.InstreamAdViewBinderImpl;
import jp.lanmenex.rfp.android.sdk.instream.RFPInstreamAdPlacer;
import jp.lanmenex.rfp.android.sdk.instream.RFPInstreamAdPlacerListener;
import jp.lanmenex.rfp.android.sdk.model.RFPInstreamInfoModel;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.conf.ConfigurationBuilder;

/**
 * The activity is its own click, page-change, list-item, media-completion, permission and
 * ad-placer listener, so each of those callbacks first works out which view or state it is dealing
 * with.
 */
public class BacaQuranSurahActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener
																		,AdapterView.OnItemClickListener, MediaPlayer.OnCompletionListener, MainActivityPermissionInterface,
																		RFPInstreamAdPlacerListener
{
	/**
	 * Log tag used by playBismillah and the sharing methods.
	 */
	protected static final String tag = "BacaQuranActivity";
	protected ListAyatAdapter adapter;
	protected LayoutInflater inflater;
	protected Surah activeSurah;
	protected NewAyat ayatImage;
	protected Handler handler;
	/**
	 * Dialog ids for showDialog; of these, the shown code only passes DIALOG_PAID, from
	 * downloadAllAudio.
	 */
	public static final int DIALOG_CLICK = 1;
	public static final int DIALOG_LANGUAGE = 2;
	public static final int DIALOG_WARNA = 3;
	public static final int DIALOG_LANGUAGE_TUTORIAL = 4;
	public static final int DIALOG_TAJWID_TUTORIAL = 5;
	public static final int DIALOG_BOOKMARK_TUTORIAL = 6;
	public static final int DIALOG_SHARE_TUTORIAL = 7;
	public static final int DIALOG_PAID = 8;
	public static final int DIALOG_PLAY = 9;
	public static final int DIALOG_DOWNLOAD = 10;
	public static final int DIALOG_ASMABUY = 11;
	public static final int DIALOG_VISUAL_OPTION = 12;
	public static final int DIALOG_REPEAT_SURAH = 13;
	public static final int DIALOG_REPEAT_MODE = 14;
	/**
	 * Adapter position of the row whose audio is playing. Position 0 is the bismillah header row
	 * added before the ayahs, so in a fully built list ayah n sits at position n.
	 */
	protected int currentIndexAudio = 0;
	protected ProgressDialog dialog;
	protected ImageView nextPage;
	protected ImageView prevPage;
	protected ImageView playStop;
	protected ImageView openTopMenu;
	protected ImageView arabicZoomIn;
	protected ImageView arabicZoomOut;
	protected ImageView latinZoomIn;
	protected ImageView latinZoomout;
    /**
     * Pager with exactly three pages; page 1 is the centre page that holds the surah being read.
     */
    protected CustomViewPager viewPager;
    private AwesomePagerAdapterCont awesomeAdapter;
	protected SurahImage surahImage;	
	protected ArrayList<BookmarkEntity> bookmarks = new ArrayList<BookmarkEntity>();
	protected boolean play = false;
	protected boolean showBuy = false;
	protected boolean isRedraw = false;
	private int currentPage = 0;
	/**
	 * Number of pager slots; it sizes viewArray and matches AwesomePagerAdapterCont.getCount.
	 */
	protected final int totalArray = 3;
	/**
	 * Page views by pager position. Slot 1 is filled in onPostCreate, and onPageScrollStateChanged
	 * fills a slot with createBlankView when it is still null.
	 */
	protected View[] viewArray = new View[totalArray];
	protected TextView pageNo, surahName;
	protected int viewIndex[] = new int[totalArray];
	protected boolean isFirstLoad = true;
	protected int firstPage = 0;
	/**
	 * Pager position last reported by onPageSelected; the arrow buttons also step it before they
	 * move the pager.
	 */
	protected int focusPage = 0;
	protected LinearLayout layoutMushafIndo, layoutMushafMadina;
	protected LinearLayout translation, transliteration;
	protected LinearLayout idghomBilagunah, madd246, madd45, madd6, 
							idgham, ikhfa, iqlab,qalqalah;
	protected Button buttonSelectTranslation;
	protected Button buttonSelectTransliteration;
	/**
	 * These three flags are set by drawer controls while the drawer is open and read when it
	 * closes, so togleTopMenu(false) only redoes the work for the settings that actually changed.
	 */
	boolean isTajweedChange = false;
	boolean isTranslationChange = false;
	boolean isTransliterationChange = false;
	/**
	 * Pager position whose page held the loaded surah before the latest scroll;
	 * onPageScrollStateChanged compares it with focusPage to decide whether to load another surah.
	 */
	private int prevFocus;
	protected Typeface typeface;
	protected ArrayList<SurahImage> listSurahImage = new ArrayList<SurahImage>();
	protected boolean isAlreadyClicked = false;
	protected boolean calledFromAyat = false;
	boolean isFinishedGenerate = false;
	protected boolean isMushafChange = false;
	/**
	 * Lazily filled by getTransLationList and reused by the drawer label and the translation
	 * picker.
	 */
	private final ArrayList<TranslationEntity> translation_options = new ArrayList<TranslationEntity>();
	
	/**
	 * Row whose inline menu is open, so it can be hidden when another row is tapped. playAudio
	 * also resets the play icon on this row when the audio file is missing.
	 */
	private View lastAyyatClicked = null;
	/**
	 * Adapter position whose menu getView keeps visible while rows are recycled; -1 means no menu
	 * is open.
	 */
	private int clickedAyyatIndex = -1;
	/**
	 * Height of a row's pop-up menu in pixels: -1 means not measured yet, 1 means measurement has
	 * started, and anything above 1 is the measured height used by getView and onItemClick.
	 */
	private int ayatPopHeight = -1;
	
	/**
	 * Last real ayah bound by getView; exitBacaQuran stores it in QuranVariable as the reading
	 * position.
	 */
	protected NewAyat lastAyat;
	protected Button settingButton;
	
	private DrawerLayout mDrawerLayout;
    private ListView listView;
    private Toolbar mToolbar;
    
    LinearLayout layoutAudio;
    ImageView imageAudioPrev, imageAudioPause, imageAudioNext, imageAudioClose;
    
    /**
     * Ayah that play, playAudio and playBismillah act on; set from a tapped row, or advanced by
     * next and prev.
     */
    protected NewAyat recentAudio;
    
	LinearLayout layoutRepeatAyyah, layoutRepeatSurah, layoutRepeatNo;
	/**
	 * True while a surah is being generated; the arrow buttons ignore taps while it is set.
	 */
	private boolean isProcessGenerating = false;
    
    /**
     * False from the moment downloadAllAudio starts DownloadService until the receiver gets a
     * done, failed or cancelled status; doPlay refuses to play while it is false.
     */
    protected boolean downloadFinish = true;
    /**
     * Play button last tapped; the download receiver replays it through doPlay once the download
     * finishes.
     */
    private View selectedViewDownload = null;
    protected View selectedView;
    
    /**
     * Combined height of the header and footer bars, measured in onWindowFocusChanged and used by
     * onItemClick to work out how far to scroll.
     */
    private int headerHeight;
    
	private SimpleFacebook mSimpleFacebook;
    private OnLoginListener mOnLoginListener;
    private Feed feed;
    
    InterstitialAd mInterstitialAd;
    
    /**
     * Position saved when the audio bar pauses playback. When it is 0 or more, the pause button
     * resumes with start(); -1 makes the next press go through play() instead.
     */
    private int pausedLength = -1;	// TANDA UNTUK PAKAI START() BUKAN PLAY()
    
    /**
     * Stays null when ads are removed, which is why every use checks it first.
     */
    private RFPInstreamAdPlacer iconAdLoader = null;
    
    /**
     * Switches read by initializeAllVariableBaseOnLibrarySetting and the share methods to turn
     * each network's setup and sharing on or off.
     */
    private boolean useFacebook = true;
    private boolean useTwitter = true;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
	{
    	
    	super.onCreate(savedInstanceState);
    	
    	showBuy = false;
    	// Shared flag that other screens can read to see that the reader has been opened.
    	GlobalVariable.getInstance().fromReadQuran = true;
    	
		// The typeface must be set up before the layout is inflated, because the rows and the
		// surah name draw with it.
		QuranVariable.getInstance().initTypeface(this);
		setContentView(R.layout.read_quran_wdrawer);

		Log.w("STARTING BacaQuranActivity", "NAHA TAMPILANNA TEU KALUAR ???? ");
        
        mDrawerLayout = (DrawerLayout) findViewById(R.id.nav_drawer);
        
        // Opening the drawer copies the current settings into its controls and starts an ad load;
        // closing it saves the settings and applies any changes. Both go through togleTopMenu.
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                BacaQuranSurahActivity.this.togleTopMenu(true);
                
            }

            @Override
            public void onDrawerClosed(View drawerView) {

                BacaQuranSurahActivity.this.togleTopMenu(false);
            }
        });
        
        setUpNavDrawer();
        
		QuranVariable.getInstance();
		// Set before any surah is generated, because onPostCreate starts generation on a worker
		// thread right after onCreate.
		QuranGenerator.displayWidth = QuranVariable.getInstance().screenWidth;

		// With an empty font name, typeface stays null, and the setTypeface call in
		// onCreateExtended then falls back to the platform default.
		if (QuranVariable.getInstance().fontName.length() > 0)
			typeface = Typeface.createFromAsset(getAssets(), QuranVariable.getInstance().fontName);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		openTopMenu = (ImageView) findViewById(R.id.openTopMenu);
		openTopMenu.setOnClickListener(this);
		translation = (LinearLayout) findViewById(R.id.translationLayout);
		translation.setOnClickListener(this);
		transliteration = (LinearLayout) findViewById(R.id.transliterationLayout);
		transliteration.setOnClickListener(this);

		idghomBilagunah = (LinearLayout) findViewById(R.id.idghomBilagunahLayout);
		idghomBilagunah.setOnClickListener(this);
		madd246 = (LinearLayout) findViewById(R.id.mad246Layout);
		madd246.setOnClickListener(this);
		madd45 = (LinearLayout) findViewById(R.id.mad45Layout);
		madd45.setOnClickListener(this);
		madd6 = (LinearLayout) findViewById(R.id.mad6Layout);
		madd6.setOnClickListener(this);
		idgham = (LinearLayout) findViewById(R.id.idghomLayout);
		idgham.setOnClickListener(this);
		ikhfa = (LinearLayout) findViewById(R.id.ikhfaLayout);
		ikhfa.setOnClickListener(this);
		iqlab = (LinearLayout) findViewById(R.id.iqlabLayout);
		iqlab.setOnClickListener(this);
		qalqalah = (LinearLayout) findViewById(R.id.qalqalahLayout);
		qalqalah.setOnClickListener(this);
		
		buttonSelectTranslation = (Button) findViewById(R.id.buttonSelectTranslation);
		buttonSelectTranslation.setOnClickListener(this);
		buttonSelectTransliteration = (Button) findViewById(R.id.buttonSelectTransliteration);
		buttonSelectTransliteration.setOnClickListener(this);
		 
		
		layoutMushafIndo = (LinearLayout) findViewById(R.id.layoutMushafIndo);
		layoutMushafIndo.setOnClickListener(this);
		layoutMushafMadina = (LinearLayout) findViewById(R.id.layoutMushafMadina);
		layoutMushafMadina.setOnClickListener(this);
		
		
		if (QuranVariable.getInstance().screenWidth <= 600 && QuranVariable.getInstance().screenHeight > 600) {
		}
		
		nextPage = (ImageView) findViewById(R.id.next_page);
		prevPage = (ImageView) findViewById(R.id.prev_page);
		
		nextPage.setOnClickListener(this);
		prevPage.setOnClickListener(this);
		
		arabicZoomIn = (ImageView) findViewById(R.id.arabicZoomIn);
		arabicZoomIn.setOnClickListener(this);
		arabicZoomOut = (ImageView) findViewById(R.id.arabicZoomOut);
		arabicZoomOut.setOnClickListener(this);
		
		latinZoomIn = (ImageView) findViewById(R.id.latinZoomIn);
		latinZoomIn.setOnClickListener(this);
		latinZoomout = (ImageView) findViewById(R.id.latinZoomout);
		latinZoomout.setOnClickListener(this);
		
		handler = new Handler();
		
		// A single MediaPlayer is kept in QuranVariable and reused across screens, so audio that
		// is already playing can carry on here; onPostCreate detects that case with isPlaying.
		if (QuranVariable.getInstance().mediaPlayer == null)
		{
			QuranVariable.getInstance().mediaPlayer = new MediaPlayer();
		}
		
		// mushafType 1 marks the Indonesian layout as checked and any other value marks Madina;
		// onClick keeps these two icons in step the same way.
		if (QuranVariable.getInstance().mushafType == 1) {
			((ImageView)layoutMushafIndo.getChildAt(0)).setImageResource(R.drawable.checked);
			((ImageView)layoutMushafMadina.getChildAt(0)).setImageResource(R.drawable.unchecked);
		} else {
			((ImageView)layoutMushafIndo.getChildAt(0)).setImageResource(R.drawable.unchecked);
			((ImageView)layoutMushafMadina.getChildAt(0)).setImageResource(R.drawable.checked);
		}
		
		// Creates the first adapter and the pager. onPostCreate attaches that adapter to the
		// centre page, so this has to run during onCreate.
		onCreateExtended();
		
		loadBookmarks();
				
		layoutAudio = (LinearLayout)findViewById(R.id.layout_audio);
		layoutAudio.setVisibility(View.GONE);
		imageAudioPrev = (ImageView) findViewById(R.id.imageAudioPrev);
		imageAudioPrev.setOnClickListener(this);
		imageAudioPause = (ImageView) findViewById(R.id.imageAudioPause);
		imageAudioPause.setOnClickListener(this);
		imageAudioNext = (ImageView) findViewById(R.id.imageAudioNext);
		imageAudioNext.setOnClickListener(this);
		imageAudioClose = (ImageView) findViewById(R.id.imageAudioClose);
		imageAudioClose.setOnClickListener(this);
		
		layoutRepeatNo= (LinearLayout) findViewById(R.id.layoutRepeatNo);
		layoutRepeatNo.setOnClickListener(this);
		layoutRepeatAyyah= (LinearLayout) findViewById(R.id.layoutRepeatAyyah);
		layoutRepeatAyyah.setOnClickListener(this);
		layoutRepeatSurah= (LinearLayout) findViewById(R.id.layoutRepeatSurah);
		layoutRepeatSurah.setOnClickListener(this);
		
		// The purchase flag is read from the "Quran" preferences under key "surah_ayyah". When it
		// is true no ad objects are created, mInterstitialAd stays null and the ad area is hidden,
		// so onDestroy checks the same flag before touching the interstitial.
		QuranVariable.getInstance().isRemovedAds = getSharedPreferences("Quran",0).getBoolean("surah_ayyah", false);
		if (!QuranVariable.getInstance().isRemovedAds) {
			mInterstitialAd = new InterstitialAd(this);

			mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			
			mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                }
			});

			// The first interstitial is requested now so it has a chance to be loaded by the time
			// onDestroy wants to show it.
			requestNewInterstitial();
			
			RFP.init(this, getString(R.string.freak_media_id));
			iconAdLoader = RFP.createInstreamAdPlacer(this, getString(R.string.freak_adspot_id));
			// The binder inflates the ad row and keeps an AdViewHolder in the view's tag;
			// bindAdData reads that holder back to fill the text and icon without looking the
			// views up again.
			InstreamAdViewBinderImpl adViewBinder = new InstreamAdViewBinderImpl(getApplicationContext()) {
	            @Override
	            public View createView(ViewGroup parent, int layoutId) {
	               
	            	View view = LayoutInflater.from(BacaQuranSurahActivity.this.getApplicationContext()).inflate(R.layout.ad_view_panjang, parent,false);
	                AdViewHolder holder = new AdViewHolder(view);
	                view.setTag(holder);
	                return view;
	            }

	            @Override
	            public void bindAdData(View v, RFPInstreamInfoModel adData) {
	                AdViewHolder holder = (AdViewHolder) v.getTag();
	                holder.setData(adData);
	                loadAdIconImage(adData, holder.iconImage, null);
	            }
	        };
	        iconAdLoader.registerAdViewBinder(adViewBinder);
	        // Loaded ads come back through onAdsLoaded on this activity, which places the first
	        // one in layout_ads2.
	        iconAdLoader.setAdListener(this);
		} else {
			findViewById(R.id.layout_ads2).setVisibility(View.GONE);
		}
			
	}
	
    /**
     * Builds a default request and starts loading the interstitial, which onDestroy shows if it
     * has loaded.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

    	mInterstitialAd.loadAd(adRequest);
    }
	
	@Override
	public void onBackPressed()
	{
        // Back closes an open drawer first and only leaves the screen when the drawer is already
        // closed.
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawers();
        } else {
        	// The completion listener is cleared before leaving, so a finishing ayah no longer
        	// calls next() on this activity.
        	QuranVariable.getInstance().mediaPlayer.setOnCompletionListener(null);
        	
        	// HANDLE DALAM BACKGROUND
        	if (QuranVariable.getInstance().mediaPlayer.isPlaying())
        	{
        		Log.w("BacaQuranActivity", "ON BACK IS PLAYING = TRUE");
        		showDialogPlayBackground();
        	}
        	else
        	{
        		exitBacaQuran();
        	}
        }
	}
	
	/**
	 * Records the last bound ayah as the reading position and marks that the user is coming back
	 * from reading. When this activity is the task root, MainActivity is started first so
	 * finishing does not leave the app.
	 */
	public void exitBacaQuran() {
		QuranVariable.getInstance().isFromBaca = true;
		
		if (lastAyat != null)
		{
			QuranVariable.getInstance().surah = lastAyat.surahIndex;
			QuranVariable.getInstance().ayyah = lastAyat.ayyahNumber;
		}
		
		if (isTaskRoot())
		{
			Intent gotoMainActivity =  new Intent(this, MainActivity.class);
			startActivity(gotoMainActivity);
		}
		
		finish();
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// The interstitial is shown only when ads are on, it has finished loading and
		// QuranVariable's isFreakoutAdsCached flag is false.
		if (!QuranVariable.getInstance().isRemovedAds) {
			if (mInterstitialAd.isLoaded() && !QuranVariable.getInstance().isFreakoutAdsCached) {
				
				mInterstitialAd.show();
			}
		}
	}
	
	/**
	 * Creates the adapter and pager for the first surah. The surah list is 0-based while
	 * QuranVariable.surah is 1-based, hence the -1; for example, surah 2 reads entry 1.
	 */
	protected void onCreateExtended()
	{

		adapter = new ListAyatAdapter(this, R.layout.ayatdantranslate, R.id.translation);

		pageNo = (TextView) findViewById(R.id.pageNumber);
		pageNo.setVisibility(View.GONE);
		surahName = (TextView) findViewById(R.id.surahName);
		surahName.setTypeface(typeface);
		surahName.setText(QuranVariable.getInstance().listSurahs.get(QuranVariable.getInstance().surah - 1).surahName);
		
		awesomeAdapter = new AwesomePagerAdapterCont();
        viewPager = (CustomViewPager) findViewById(R.id.awesomepager);
        viewPager.setAdapter(awesomeAdapter);
        viewPager.addOnPageChangeListener(this);

	}
	
	/**
	 * Regenerates the current surah into the adapter of the page now on screen; the drawer calls
	 * this after a mushaf change. notifyDataSetChanged makes the pager rebuild its pages, since
	 * getItemPosition returns POSITION_NONE.
	 */
	protected void refreshQuran() {
		Log.w("REFRESH QURAN", "QuranVariable.getInstance().MUSHAF_TYPE = " + QuranVariable.getInstance().mushafType);
		listView=(ListView) viewArray[viewPager.getCurrentItem()].findViewById(R.id.list);
		adapter = (ListAyatAdapter) listView.getAdapter();
		generateSurah(QuranVariable.getInstance().surah);
		awesomeAdapter.notifyDataSetChanged();
		prevFocus = focusPage;
		surahName.setText(QuranVariable.getInstance().listSurahs.get(QuranVariable.getInstance().surah - 1).surahName);
	}

	/**
	 * Sets DrawerLayout's private mMinDrawerMargin by reflection so the drawer's width can be
	 * adjusted to the orientation. If the field cannot be reached, the exception is printed and
	 * the drawer keeps its current margin.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {  
        super.onConfigurationChanged(newConfig);  
        Log.w("BacaQuranActivity", "Orientation = " + getResources().getConfiguration().orientation);

        try {
		    Field f = DrawerLayout.class.getDeclaredField("mMinDrawerMargin");
		    f.setAccessible(true);
	        float density = getResources().getDisplayMetrics().density;
	        // Portrait margin: 64 dp turned into pixels, with +.5 to round to nearest. On a
	        // density of 3 this gives 192 px.
	        int width =(int) (64 * density + .5f);

	        // Orientation 2 is landscape. The margin then becomes long side minus short side plus
	        // 64 px; on a 1920 x 1080 screen that is 904, so the drawer can be at most 1920 - 904
	        // = 1016 px wide, which equals the portrait width minus 64.
	        if (getResources().getConfiguration().orientation == 2)
	        {
	        	int besar;
	        	int kecil;
	        	if (QuranVariable.getInstance().screenHeight > QuranVariable.getInstance().screenWidth)
	        	{
	        		besar = QuranVariable.getInstance().screenHeight;
	        		kecil = QuranVariable.getInstance().screenWidth;
	        	}
	        	else
	        	{
	        		besar = QuranVariable.getInstance().screenWidth;
	        		kecil = QuranVariable.getInstance().screenHeight;
	        	}
	        	
	        	width = besar - kecil + 64;
	        }
	        
	        f.set(mDrawerLayout,  width);
	        mDrawerLayout.requestLayout();
		} catch (Exception e) {
		    e.printStackTrace();
		}
        
    
	} 
	

	@Override
    protected void onResume() {
        super.onResume();
        // The SimpleFacebook instance is fetched again on every resume so it is bound to this
        // activity; shareToFacebook and onActivityResult use this field.
        mSimpleFacebook = SimpleFacebook.getInstance(this);
    }
	

	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		
		Log.w("QURAN GENERATOT","createSurah DI SUBCLASS SURAH");
		// The progress dialog is dismissed on the UI handler once the first surah's rows are in
		// place.
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage("Generating...");
		dialog.show();
		
		Thread loadQuran = new Thread(new Runnable()
		{
			public void run()
			{
				// The centre page is inflated on the worker thread, attached to the adapter made
				// in onCreateExtended, and only stored into viewArray[1] later, inside the UI
				// post.
				currentView = inflater.inflate(R.layout.contentsurah, null);
				listView = (ListView) currentView.findViewById(R.id.list);
				listView.setKeepScreenOn(true);
				
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(BacaQuranSurahActivity.this);
				
				// The header row is posted before the ayah rows. The handler runs posts in order,
				// so the bismillah row always lands at position 0.
				handler.post(new Runnable()
				{
					public void run()
					{
						NewAyat bismillah = new NewAyat(0);
						bismillah.surahIndex = QuranVariable.getInstance().surah;
						adapter.add(bismillah);
					}
				});
				surahImage = QuranGenerator.createSurah(BacaQuranSurahActivity.this, QuranVariable.getInstance().surah);
				
				ArrayList<String> transliteration = null;
				if (QuranVariable.getInstance().showLatin)
				{
					transliteration = QuranGenerator.getTransliterations(BacaQuranSurahActivity.this, QuranVariable.getInstance().surah);
				}
				// Copied into a final local so the UI runnable below can read it; it stays null
				// when transliteration is off, and in that case it is never read.
				final ArrayList<String> finalTransliteration = transliteration;
				
				handler.post(new Runnable()
				{

					public void run()
					{
						// Transliteration entry i belongs to ayah row i; the size check skips
						// ayahs that have no matching entry instead of throwing.
						for (int i = 0 ; i < surahImage.ayats.size() ; i++)
						{
							NewAyat ayatImage = surahImage.ayats.get(i);

							if (QuranVariable.getInstance().showLatin)
							{
								if (i < finalTransliteration.size())
									ayatImage.transliteration = finalTransliteration.get(i);
							}
							adapter.add(ayatImage);
						}
						
						// The filled page becomes the centre slot. prevFocus is set to 1 so the
						// following page-idle event does not see this as a swipe.
						viewArray[1] = currentView;
						prevFocus = 1;
						viewPager.setCurrentItem(1, false);
						
						if (QuranVariable.getInstance().showLatin)
						{
							setTransliteration(true);
		        		}
						if (QuranVariable.getInstance().showTranslasi)
							loadLanguage();
							
						listView.invalidateViews();
						awesomeAdapter.notifyDataSetChanged();
						
						Log.w("POST CREATE", "JUMP TO " + QuranVariable.getInstance().ayyah);
						// Because position 0 is the header row, selecting position ayyah lands on
						// that ayah. For example, ayyah 5 selects position 5, the fifth ayah;
						// ayyah 1 stays at the top.
						if (QuranVariable.getInstance().ayyah > 1)
				        {
				       		listView.setSelection(QuranVariable.getInstance().ayyah);
				        }
						
						if (dialog.isShowing())
						{
							dialog.dismiss();
						}
						
						Log.w("BacaQuranActivity", "SET LISTENER KE BACA QURAN");
		        		
		        		
		        		// If audio started elsewhere is still playing, the audio bar is shown
		        		// without its close button and play is set, so the audio controls act on
		        		// that playback.
		        		if (QuranVariable.getInstance().mediaPlayer.isPlaying())
		        		{
		        			play = true;
		        			
		        			findViewById(R.id.layout_audio).setVisibility(View.VISIBLE);
		        			imageAudioClose.setVisibility(View.INVISIBLE);
		        		}
		        		// Syncs the row index with the ayah that the shared player reports, and
		        		// sets isStopService so the background player side can tell the reader has
		        		// taken over.
		        		currentIndexAudio = QuranVariable.getInstance().currentPlayAyyah;
		        		QuranVariable.getInstance().isStopService = true;
		        		
		        		QuranVariable.getInstance().mediaPlayer.setOnCompletionListener(BacaQuranSurahActivity.this);
		        		
		        		
					}
				});
				
				// Sets up the Facebook and Twitter clients. This runs on the worker thread after
				// the UI posts have been queued.
				initializeAllVariableBaseOnLibrarySetting();
			}
		});
		
		loadQuran.start();
		
		
	}

	/**
	 * Walks every row, skips header rows (ayah 0 or surah 0) and fills or clears the
	 * transliteration. The list is reloaded only when the surah changes between rows, so a
	 * single-surah page loads it once. Clearing writes a single space. The redraw is posted to the
	 * handler because togleTopMenu calls this from a worker thread.
	 */
	public void setTransliteration(final boolean show) {
		
		int currentSurah = -1;
		ArrayList<String> transliteration = null;
		ListAyatAdapter adapter = (ListAyatAdapter) listView.getAdapter();
		
		for (int j = 0 ; j < adapter.getCount() ; j++)
		{
			if (adapter.getItem(j) instanceof NewAyat)
			{
				NewAyat ayatImage = adapter.getItem(j);
				if (ayatImage.ayyahNumber != 0 && ayatImage.surahIndex != 0)
				{
					if (show) {
						if (transliteration == null || currentSurah != ayatImage.surahIndex)
						{
							transliteration = QuranGenerator.getTransliterations(BacaQuranSurahActivity.this, ayatImage.surahIndex);
							currentSurah = ayatImage.surahIndex;
						}
		
							// ayyahNumber is 1-based, so ayah 3 reads entry 2; ayahs past the end
							// of the list keep their old text.
							if (ayatImage.ayyahNumber - 1 < transliteration.size())
								ayatImage.transliteration = transliteration.get(ayatImage.ayyahNumber - 1);
					}
					else {
						ayatImage.transliteration = " ";
						
					}
				}
			}
		}
		handler.post(new Runnable()
		{
			public void run() {
				listView.invalidateViews();	
			}
		});
	}
	
	/**
	 * Loads one translation file for QuranVariable's current surah and writes entries into the
	 * rows by ayah number. transId -1 clears every row to a single space. setExternalTranslation
	 * calls it after the files are present or have been downloaded.
	 */
	public void setTranslationFromFile(final int transId) {
		ArrayList<String > translate = QuranGenerator.getTranslations(BacaQuranSurahActivity.this, 
				QuranVariable.getInstance().surah, transId);
		ListAyatAdapter adapter = (ListAyatAdapter) listView.getAdapter();
		for (int j = 0 ; j < adapter.getCount() ; j++)
		{
			if (adapter.getItem(j) instanceof NewAyat)
			{
				NewAyat ayatImage = adapter.getItem(j);
				if (ayatImage.ayyahNumber != 0 && ayatImage.surahIndex != 0)
				{
					if (transId != -1)
					{
						if (j <= translate.size())
						{
							ayatImage.translation = translate.get(ayatImage.ayyahNumber-1);
						}
					}
					else
						ayatImage.translation = " ";
				}
			}
		}
		handler.post(new Runnable()
		{
			public void run() {
				listView.invalidateViews();	
			}
		});
	}

	/**
	 * Returns false, so a long press is left unconsumed.
	 */
	public boolean onLongClick(View v)
	{

		System.out.println("masuk ke long click");
		
		return false;
	}

	/**
	 * Hands the result to the generated dispatcher, which calls back one of the process methods
	 * below; for storage that leads to downloadAllAudio.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	    MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}
	
	@Override
	public void showRationaleDialog(final PermissionRequest request, int resId) {
		int messageRes;
		switch (resId){
		case 0:
			messageRes = R.string.request_camera;
			break;
		case 1:
			messageRes = R.string.request_contact;
			break;
		case 2:
			messageRes = R.string.request_storage;
			break;
		case 3:
			messageRes = R.string.request_location;
			break;
		case 4:
			messageRes = R.string.request_calendar;
			break;
		case 5:
			messageRes = R.string.request_microphone;
			break;
		case 6:
			messageRes = R.string.request_phone;
			break;
		case 7:
			messageRes = R.string.request_sensor;
			break;
		case 8:
			messageRes = R.string.request_sms;
			break;
		default:
			messageRes = R.string.request_camera;
			break;
		}
		new AlertDialog.Builder(this).setPositiveButton(R.string.button_allow, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(@NonNull DialogInterface dialog, int which) {
				request.proceed();
			}
		}).setNegativeButton(R.string.button_deny, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(@NonNull DialogInterface dialog, int which) {
				request.cancel();
			}
		}).setCancelable(false).setMessage(messageRes).show();
	}
	
	@Override public void showCamera() { }
	
	@Override public void onCameraDenied() { }
	
	@Override public void onCameraNeverAskAgain() { }
	
	@Override public void showContacts() { }
	
	/**
	 * Storage access granted: this is the end of the chain that starts at the download dialog's
	 * Yes button and goes through accessStorageWithCheck.
	 */
	@Override public void processStoragePermission(){
		downloadAllAudio();
	}
	
	@Override public void processLocationPermission() { }
	
	@Override public void processCalendarPermission() { }
	
	@Override public void processMicrophonePermission() { }
	
	@Override public void processPhonePermission() { }
	
	@Override	public void processSensorsPermission() { }
	
	@Override	public void processSMSPermission() { }

	@Override
	public void onAdMainImageLoaded(String adId) {
		
	}

	@Override
	public void onAdIconImageLoaded(String adId) {
		
	}

	@Override
	public void onAdsLoaded(List<? extends RFPInstreamInfoModel> adList) {
		TWSLog.warn("== ON ADS LOAD ==", " ON ADS LOAD");
		
		// do place ads
		if (adList.size() > 0) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			((LinearLayout)findViewById(R.id.layout_ads2)).addView(iconAdLoader.placeAd(adList.get(0), null,
                    null), params);
		}
		
	}
	
	@Override
	public void onAdsLoadedFail(String errorMessage) {

		
	}

	@Override
	public void onAdImageLoadedFail(String adId, String errorMessage) {
		
	}

	@Override
	public void onAdClicked(String adId) {
		
	}
	
	/**
	 * Caches the four views of one ad row so bindAdData can reuse them when the binder hands the
	 * row back.
	 */
	static class AdViewHolder {
        TextView advertiserName;
        TextView adText;
        ImageView iconImage;
        TextView adSponsoredLabel;
        public AdViewHolder(View convertView) {
        	advertiserName = (TextView) convertView.findViewById(R.id.custom_instream_advertiser_name);
            adText = (TextView) convertView.findViewById(R.id.custom_instream_ad_text);
            iconImage = (ImageView) convertView.findViewById(R.id.custom_instream_advertiser_icon);
            adSponsoredLabel = (TextView) convertView.findViewById(R.id.custom_instream_sponsor_name);
        }
        void setData(RFPInstreamInfoModel adData) {
            advertiserName.setText(adData.title());
            adText.setText(adData.content());
            String displayedAdvertiser = adData.displayedAdvertiser();
            // The sponsor label keeps its layout text unless the ad provides a non-empty
            // advertiser name.
            if (displayedAdvertiser != null && displayedAdvertiser.length() > 0) {
                adSponsoredLabel.setText(displayedAdvertiser);
            }
        }
    }

	/**
	 * Centre page inflated by onPostCreate's worker before it is stored in viewArray[1].
	 */
	private View currentView;
	@Override
	public void onPageScrollStateChanged(int state)
	{
		// Works only once scrolling has settled and the settled page differs from the one that
		// held the loaded surah. A finger-drag or arrow tap to a side page changes the surah and
		// snaps back to the centre.
		if (state == ViewPager.SCROLL_STATE_IDLE)
		{
			if (prevFocus != focusPage)
			{
				
				// Leaving a surah stops audio control here. The completion listener is cleared
				// only when the player is idle, so a playing ayah can still finish and call
				// onCompletion.
				play = false;
				if (QuranVariable.getInstance().mediaPlayer != null)
				{
					if (QuranVariable.getInstance().mediaPlayer.isPlaying() == false)
					{
						QuranVariable.getInstance().mediaPlayer.setOnCompletionListener(null);
					}
				}
				findViewById(R.id.layout_audio).setVisibility(View.GONE);
				
				// Paging stays off until generateSurah's worker re-enables it, so a second swipe
				// cannot start while the new surah is being built.
				viewPager.setPagingEnabled(false);
				
				isProcessGenerating = true;
				
				clickedAyyatIndex = -1;
				
				// The page just left has its rows cleared; its view object itself is kept in
				// viewArray.
				ListView listViewTemp = (ListView) viewArray[prevFocus].findViewById(R.id.list);
				ListAyatAdapter adapterTemp = (ListAyatAdapter) listViewTemp.getAdapter();
				adapterTemp.clear();
				
				int index = 0;
				
				Log.v("========ZZ=======", "focusPage = " + focusPage + "   prevFocus = " + prevFocus);
				
				// Page 2 is the previous surah and page 0 the next one. Each time the pager snaps
				// back to the centre, and the surah wraps around: from 1 going back gives 114, and
				// going forward past the last surah (for example 114 to 115 with 114 surahs) gives
				// 1.
				if (focusPage == 2) // klyau geus geser ke kanan
				{
					QuranVariable.getInstance().surah--;
					viewPager.setCurrentItem(1, false);
					index = 1;
					
					if (QuranVariable.getInstance().surah < 1)
						QuranVariable.getInstance().surah = 114;
				}
				else if (focusPage == 0) // kalau udah geser ke kiri
				{
					QuranVariable.getInstance().surah++;
					viewPager.setCurrentItem(1, false);
					
					index = 1;
					
					if (QuranVariable.getInstance().surah > QuranVariable.getInstance().listSurahs.size())
						QuranVariable.getInstance().surah = 1;
				}
				else if (focusPage == 1)
				{
					if (prevFocus == 2)
					{
						QuranVariable.getInstance().surah++;
					}
					else if (prevFocus == 0)
					{
						QuranVariable.getInstance().surah--;
					}
					index = 1;
				}
				
				// load ke view baru
				if (viewArray[index] == null)
					viewArray[index] = createBlankView();
				
				// The shared listView and adapter fields are pointed at the centre page, because
				// generateSurah, next and onCompletion work through those fields.
				listView = (ListView) viewArray[index].findViewById(R.id.list);
				listView.setOnItemClickListener(this);
				adapter = (ListAyatAdapter) listView.getAdapter();
				generateSurah(QuranVariable.getInstance().surah);
				awesomeAdapter.notifyDataSetChanged();
				
				// setCurrentItem(1, false) above has already reported page 1 to onPageSelected, so
				// in the snap-back cases this stores 1 as the loaded page.
				prevFocus = focusPage;
				surahName.setText(QuranVariable.getInstance().listSurahs.get(QuranVariable.getInstance().surah - 1).surahName);
			}
		}
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		
	}

	@Override
	public void onPageSelected(int position)
	{
		focusPage = position;
	}
	
	/**
	 * Rebuilds QuranVariable's current surah into the adapter field on a worker thread; the
	 * adapter itself is only touched inside handler posts. The ayah position is reset to 1 first,
	 * so later reads start at the top of the new surah.
	 */
	public void generateSurah(final int surahNo) {
		

		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage("Generating...");
		dialog.show();
		

		QuranVariable.getInstance().ayyah = 1;
		
		Thread loadQuran = new Thread(new Runnable()
		{
			public void run()
			{
				isProcessGenerating = true;
				handler.post(new Runnable()
				{
					public void run()
					{
						// Clear and header run as one post, so the old rows are gone before any
						// new ayah row is added.
						adapter.clear();
						NewAyat bismillah = new NewAyat(0);
						bismillah.surahIndex = QuranVariable.getInstance().surah;
						adapter.add(bismillah);
					}
				});
				
				surahImage = QuranGenerator.createSurah(BacaQuranSurahActivity.this, QuranVariable.getInstance().surah);
				ArrayList<String> transliteration = null;
				if (QuranVariable.getInstance().showLatin)
				{
					transliteration = QuranGenerator.getTransliterations(BacaQuranSurahActivity.this, QuranVariable.getInstance().surah);
				}
				
				// Each ayah is posted on its own. Handler order keeps them in surah order after
				// the header, which is what makes row position equal ayah number.
				for (int i = 0 ; i < surahImage.ayats.size() ; i++)
				{
					final NewAyat ayatImage = surahImage.ayats.get(i);

					if (QuranVariable.getInstance().showLatin)
					{
						if (i < transliteration.size())
							ayatImage.transliteration = transliteration.get(i);
					}
					handler.post(new Runnable()
					{
						public void run()
						{
							adapter.add(ayatImage);
						}
					});
				}

				// Runs after the posted rows are in the adapter.
				handler.post(new Runnable()
				{
					public void run()
					{
						if (QuranVariable.getInstance().showLatin)
						{
							setTransliteration(true);
						}
						if (QuranVariable.getInstance().showTranslasi)
							setTranslation(true);
					}
				});
					
				handler.post(new Runnable()
				{
					public void run()
					{
						if (dialog.isShowing())
						{
							dialog.dismiss();
						}
					}
				});
				
				// These two run on the worker right after the posts are queued, so paging and the
				// arrow buttons come back before the queued rows have actually been shown.
				isProcessGenerating = false;
				viewPager.setPagingEnabled(true);
			}
		});
		
		loadQuran.start();
		
	}
	
	/**
	 * Each page gets its own ListAyatAdapter, so clearing one page's rows never touches another
	 * page. Keep-screen-on stays active while the list is visible.
	 */
	public View createBlankView() {
		View viewItem = inflater.inflate(R.layout.contentsurah, null);
		ListView listView = (ListView) viewItem.findViewById(R.id.list);
		listView.setKeepScreenOn(true);
		final ListAyatAdapter adapterTemp = new ListAyatAdapter(this, R.layout.ayatdantranslate, R.id.translation);
		listView.setAdapter(adapterTemp);

		return viewItem;
	}
	
	/**
	 * Only acts while play is true. It stops the current ayah, moves to the next row and plays it.
	 * At the last row, repeat mode 2 restarts from the first ayah and any other mode stops and
	 * shows the bar's close button.
	 */
	public void next() {
		if (play) {
			if (QuranVariable.getInstance().mediaPlayer != null &&
				QuranVariable.getInstance().mediaPlayer.isPlaying())
			{
				QuranVariable.getInstance().mediaPlayer.stop();
			}
		    // With a header and, say, 7 ayahs the count is 8, so the index advances up to 7, the
		    // last ayah, and the next call takes the end-of-surah branch.
		    if(currentIndexAudio < adapter.getCount() -1){
		    	currentIndexAudio++;
		    	handler.post(new Runnable()
 	  		    {
 	  		    	 public void run()
 	  		    	 {
 	  		      		listView.setSelection(currentIndexAudio);
 	  		    	 }
 	  		    });
 	  		    
		    	recentAudio = (NewAyat) adapter.getItem(currentIndexAudio);
 	  		    playAudio();
		    }
		    else{
		    	if (QuranVariable.getInstance().repeatMode == 2)	// repeat surah
				{
					// Position 1 is the first ayah, since 0 is the header. play() then finds this
					// row; for surahs other than 1 and 9 it plays the bismillah clip first and
					// only then ayah 1.
					currentIndexAudio = 1;
					handler.post(new Runnable()
		 	  		    {
		 	  		    	 public void run()
		 	  		    	 {
		 	  		      		listView.setSelection(currentIndexAudio);
		 	  		    	 }
		 	  		    });
					recentAudio = adapter.getItem(currentIndexAudio);
					play();
				}
				else
				{
					imageAudioPause.setImageResource(R.drawable.audio_play);
			    	imageAudioClose.setVisibility(View.VISIBLE);
			    	stop();
				}
		    }
		}
	}
	/**
	 * Steps back one ayah and plays it. The check on ayyahNumber - 1 > 0 stops at ayah 1; there,
	 * play is turned off and pausedLength is reset, so the next tap on the pause button goes
	 * through play() again.
	 */
	public void prev()  {
		if(play){
			if (QuranVariable.getInstance().mediaPlayer != null &&
				QuranVariable.getInstance().mediaPlayer.isPlaying())
			{
				QuranVariable.getInstance().mediaPlayer.stop();
			}
			// The list and adapter are re-read from the page on screen instead of using the
			// fields, so this acts on whatever the pager shows.
			listView=(ListView) viewArray[viewPager.getCurrentItem()].findViewById(R.id.list);
			ListAyatAdapter ayatAdapter = (ListAyatAdapter) listView.getAdapter();
			if(currentIndexAudio > 0 && ((NewAyat)ayatAdapter.getItem(currentIndexAudio)).ayyahNumber - 1 > 0){
				
				currentIndexAudio--;
				handler.post(new Runnable()
		 	  		    {
		 	  		    	 public void run()
		 	  		    	 {
		 	  		    		ListView list =(ListView) viewArray[viewPager.getCurrentItem()].findViewById(R.id.list);
		 	  		    		
		 	  		      		list.setSelection(currentIndexAudio);
		 	  		    	 }
		 	  		    });
				recentAudio = ayatAdapter.getItem(currentIndexAudio);
				playAudio();
			} else{
				play = false;
				imageAudioPause.setImageResource(R.drawable.audio_play);
				imageAudioClose.setVisibility(View.VISIBLE);
				
				pausedLength = -1;
			}
		}
	}
	/**
	 * Free users are stopped once TOTAL_DOWNLOAD exceeds 10485760 (10 × 1024 × 1024) and get
	 * DIALOG_PAID instead. Otherwise the service is started for recentAudio's surah, with a
	 * receiver for progress.
	 */
	public void downloadAllAudio()
	{
		if (!QuranVariable.getInstance().PAID && QuranVariable.getInstance().TOTAL_DOWNLOAD > 10485760L)
		{
			showDialog(DIALOG_PAID);
			return;
		}
		
		QuranVariable.getInstance().downloadCancelled = false;
		((ImageView)lastAyyatClicked.findViewById(R.id.ayatImagePlay)).setImageResource(R.drawable.play);
		Intent downloadIntent = new Intent(this, DownloadService.class);
    	// The receiver is built with a Handler created on this thread, so onReceiveResult runs on
    	// the UI thread and can show toasts and touch views.
    	downloadIntent.putExtra("receiver", new DownloadReceiver(new Handler()));
    	downloadIntent.putExtra(QuranVariable.DOWNLOAD_SURAH, recentAudio.surahIndex);
		startService(downloadIntent);
		
		downloadFinish = false;
		
	}
	
	/**
	 * Turns DownloadService status bundles into toasts and updates downloadFinish. Only result
	 * code 8344 is handled.
	 */
	private class DownloadReceiver extends ResultReceiver
	{
		public DownloadReceiver(Handler handler)
		{
			super(handler);
		}
		
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData)
        {
        	super.onReceiveResult(resultCode, resultData);
        	if( resultCode ==  8344 )
        	{
        		// A missing status key yields -9, which matches no branch and is only logged.
        		int status = resultData.getInt( "DOWNLOAD_STATUS", -9 );
	        	
	        	if (status == -1)  // connection fail
	        	{
	        		Toast.makeText(BacaQuranSurahActivity.this, getString(R.string.connect_fail), Toast.LENGTH_SHORT).show();
	        		downloadFinish = true;
	        	}
	        	else if( status == 1 )
	        	{
	        		// Download done: the play button saved when the user tapped it is replayed
	        		// through doPlay, which now finds downloadFinish true.
	        		downloadFinish = true;
	        		
	        		if (selectedViewDownload != null)
	        		{
	        			doPlay(selectedViewDownload);
	        		}
	        	}
	        	else if( status == 0 )
	        	{
	        		int progress = resultData.getInt( "DOWNLOAD_PROGRESS", 0 );
	        		
	        		// A toast is shown only when the first progress report (progress 1) arrives,
	        		// not for every step.
	        		if (progress == 1)
	        		{
	        			Toast.makeText(BacaQuranSurahActivity.this, R.string.start_download_message, Toast.LENGTH_LONG).show();
	        		}
	        		Log.w("CALLBACK FROM SERVICE", "Processing Ayyah " + progress);
	        		
	        		
	        	}
	        	else if (status == 2)
	        	{
	        		downloadFinish = true;
	        		Toast.makeText(BacaQuranSurahActivity.this, getString(R.string.cancel_download_message), Toast.LENGTH_SHORT).show();
	        	}
        		Log.w("CALLBACK FROM SERVICE", "Status " + status);
        	}
        }
	}
	
	/**
	 * Offered when the reciter's audio is missing. Yes records the tapped row's surah and goes
	 * through the storage permission check, which ends in downloadAllAudio.
	 */
	public void showDialogDownload()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Download audio");
		builder.setMessage("Audio Reciter Not Found do you want to download?");
		builder.setPositiveButton("Yes",new DialogInterface.OnClickListener(){

			public void onClick(DialogInterface dialog, int which) {
				activeSurah = QuranVariable.getInstance().listSurahs.get(
						ayatImage.surahIndex - 1);
				MainActivityPermissionsDispatcher.accessStorageWithCheck(BacaQuranSurahActivity.this);

			}
		});

		builder.setNegativeButton("No",null);
		builder.create().show();
	}
	
	/**
	 * Yes starts MusicService with isStopService false so playback can carry on after leaving;
	 * both buttons then leave through exitBacaQuran.
	 */
	public void showDialogPlayBackground()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(getString(R.string.title_play_bg));
		builder.setMessage(getString(R.string.title_play_message));
		builder.setPositiveButton("Yes",new DialogInterface.OnClickListener(){

			public void onClick(DialogInterface dialog, int which) {
				
				Intent intentService = new Intent(BacaQuranSurahActivity.this, MusicService.class);
				QuranVariable.getInstance().isStopService = false;
				startService(intentService);
				
				exitBacaQuran();

			}
		});

		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				exitBacaQuran();
			}
		});
		builder.create().show();
	}
	
	/**
	 * Plays, or pauses, recentAudio from the page on screen. With no recentAudio yet it starts
	 * from position 0, the header row. If recentAudio is not in this page's adapter, for example
	 * after a surah change, play is turned off and it returns with the audio bar still visible.
	 */
	public void play() {
		findViewById(R.id.layout_audio).setVisibility(View.VISIBLE);
    	imageAudioClose.setVisibility(View.INVISIBLE);
    	
		currentIndexAudio = 0;
		ListView list = (ListView) viewArray[viewPager.getCurrentItem()].findViewById(R.id.list);
		ListAyatAdapter ayatAdapter = (ListAyatAdapter) list.getAdapter();
		if ( recentAudio == null)
		{
			recentAudio = (NewAyat) ayatAdapter.getItem(currentIndexAudio);
		}
		else
		{
			currentIndexAudio = ayatAdapter.getPosition(recentAudio);

			if (currentIndexAudio < 0)
			{
				play = false;
				return;
			}
			
			recentAudio = (NewAyat) ayatAdapter.getItem(currentIndexAudio);
		}
		
		// The download check runs only when play is not already true. Missing files bring up the
		// download dialog and hide the bar, and play stays false so callers such as doPlay set
		// their icons to the stopped state.
		if(!QuranVariable.checkAudioSurahComplete(recentAudio.surahIndex) && !play ){
			showDialogDownload();
			findViewById(R.id.layout_audio).setVisibility(View.GONE);
		}else {
			play = true;
        	handler.post(new Runnable()
	  		    {
	  		    	 public void run()
	  		    	 {
	  		    		ListView list =(ListView) viewArray[viewPager.getCurrentItem()].findViewById(R.id.list);
	  		    		
	  		      		list.setSelection(currentIndexAudio);
	  		    	 }
	  		    });
        	
        	if (QuranVariable.getInstance().mediaPlayer != null && recentAudio != null)
        	{
        		// Acts as a toggle: a player that is already playing is paused here rather than
        		// restarted.
        		if (QuranVariable.getInstance().mediaPlayer.isPlaying())
        		{
        			QuranVariable.getInstance().mediaPlayer.pause();
        		}
        		else
        		{
        			// Ayah 1 of any surah except 1 and 9 gets the bismillah clip first;
        			// playBismillah sets the index so that onCompletion then moves on to the ayah
        			// itself.
        			if( recentAudio.ayyahNumber == 1 && recentAudio.surahIndex != 1 && recentAudio.surahIndex !=9)
					{
						playBismillah();
					}
					else
					{
						playAudio();
					}		
        		}
        	}
		}
	}
	
	/**
	 * Returns the on-screen child for a visible position. For an off-screen position it asks the
	 * adapter for a fresh, unattached row, so changes made to that row never reach the screen.
	 */
	public View getViewByPosition(int pos, ListView listView) {
	    final int firstListItemPosition = listView.getFirstVisiblePosition();
	    final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

	    if (pos < firstListItemPosition || pos > lastListItemPosition ) {
	        return listView.getAdapter().getView(pos, null, listView);
	    } else {
	        final int childIndex = pos - firstListItemPosition;
	        return listView.getChildAt(childIndex);
	    }
	}
	
	/**
	 * Plays the bundled bismillah clip. The index is set to ayah - 1, so when the clip finishes,
	 * next() adds one and plays the ayah itself: for ayah 1 the index becomes 0, then 1. In repeat
	 * mode 1, onCompletion plays recentAudio, which is that same ayah. Any failure is only logged.
	 */
	public void playBismillah(){
		try {
			currentIndexAudio = recentAudio.ayyahNumber - 1;
			QuranVariable.getInstance().currentPlayAyyah = recentAudio.ayyahNumber - 1;
			QuranVariable.getInstance().currentPlaySurah = recentAudio.surahIndex;
            
            // The old player is released and replaced, so anything still playing stops here.
            if (QuranVariable.getInstance().mediaPlayer != null)
            	QuranVariable.getInstance().mediaPlayer.release();
            QuranVariable.getInstance().mediaPlayer = MediaPlayer.create(this, R.raw.bismillah);
            QuranVariable.getInstance().mediaPlayer.setOnCompletionListener(this);
            QuranVariable.getInstance().mediaPlayer.start();
            
            QuranVariable.getInstance().currentPlayAyyah = 0;
            
		} catch (Exception e) {
			Log.e(tag, e.getMessage());
		}
 
	
	}
	/**
	 * play is set to false even when nothing was playing, which stops next and prev from acting.
	 */
	public void stop(){
			
		if (QuranVariable.getInstance().mediaPlayer != null && QuranVariable.getInstance().mediaPlayer.isPlaying()) {
			QuranVariable.getInstance().mediaPlayer.stop();
		}
		play = false;
  
	}
	/**
	 * Does nothing unless play is set. When checkAudio finds the file, the shared player is
	 * replaced and the file for this surah and ayah is played from the reciter folder on external
	 * storage. Setup errors turn play off instead of throwing.
	 */
	public void playAudio(){
		if (play)
		{
			if (QuranVariable.checkAudio(recentAudio.surahIndex,
					 recentAudio.ayyahNumber, 0))
			{ 
					try
					{
						// Nothing happens when external storage is not mounted; play stays true.
						String state = Environment.getExternalStorageState();
						if (Environment.MEDIA_MOUNTED.equals(state))
						{
							File file = Environment.getExternalStorageDirectory();
							File folder = new File(file, "QuranApp/reciter/" + QuranVariable.RECITER);
							
							// The previous player is released only when it is idle; a new player
							// replaces the shared reference in both cases.
							if (QuranVariable.getInstance().mediaPlayer != null
									&& !QuranVariable.getInstance().mediaPlayer.isPlaying())
							{
								QuranVariable.getInstance().mediaPlayer.release();
							}
							
							Log.w("BacaQuranActivity", "MASUK PLAY AUDIO CREATE NEW MEDIA PLAYER");
							
							QuranVariable.getInstance().mediaPlayer = new MediaPlayer();
							QuranVariable.getInstance().mediaPlayer.setOnCompletionListener(this);
							
							QuranVariable.getInstance().currentPlayAyyah = recentAudio.ayyahNumber;
							QuranVariable.getInstance().currentPlaySurah = recentAudio.surahIndex;
							
						
							// The file name is the zeroString forms of the surah and ayah numbers
							// joined together, followed by .mp3, inside the reciter's folder.
							String filePath = folder.getAbsolutePath()+ "/"
									+ QuranGenerator.zeroString(recentAudio.surahIndex) + QuranGenerator.zeroString(recentAudio.ayyahNumber) + ".mp3";
							
								// prepare() loads the file synchronously on the calling thread
								// before start().
								QuranVariable.getInstance().mediaPlayer.setDataSource(filePath);
								QuranVariable.getInstance().mediaPlayer.prepare();
								QuranVariable.getInstance().mediaPlayer.start();
							}
					} catch (IllegalArgumentException e)
					{
						play = false;
						e.printStackTrace();
					} catch (IllegalStateException e)
					{
						play = false;
						e.printStackTrace();
					} catch (IOException e)
					{
						play = false;
						e.printStackTrace();
					}
				
			}
			else
			{
				((ImageView)lastAyyatClicked.findViewById(R.id.ayatImagePlay)).setImageResource(R.drawable.play);
				showDialogDownload();
			}
		}
  
	}
	
	/**
	 * Dispatches on which view was tapped. The drawer toggles only flip the setting and its icon
	 * and set a change flag; the text and rows are updated when the drawer closes.
	 */
	@Override
	public void onClick(View v) {
		
		if(v.equals(translation)) {
			isTranslationChange = true;
			QuranVariable.getInstance().showTranslasi =  !QuranVariable.getInstance().showTranslasi;
			
			toggleTajweedCheck(translation, QuranVariable.getInstance().showTranslasi);
		} else if (v.equals(transliteration)) {
			isTransliterationChange = true;
			
			QuranVariable.getInstance().showLatin = !QuranVariable.getInstance().showLatin;
			
			toggleTajweedCheck(transliteration, QuranVariable.getInstance().showLatin);
			
		} else if (v.equals(idghomBilagunah)) {
			TajwidType.SHOW_IDGHAM_BILAGUNAH = !TajwidType.SHOW_IDGHAM_BILAGUNAH;
			isTajweedChange = true;
			toggleTajweedCheck(idghomBilagunah, TajwidType.SHOW_IDGHAM_BILAGUNAH);
		} else if (v.equals(madd246)) {
			TajwidType.SHOW_MADD_246HARAKAH = !TajwidType.SHOW_MADD_246HARAKAH;
			isTajweedChange = true;
			toggleTajweedCheck(madd246, TajwidType.SHOW_MADD_246HARAKAH);
		} else if (v.equals(madd45)) {
			TajwidType.SHOW_MADD_5HARAKAH = !TajwidType.SHOW_MADD_5HARAKAH;
			isTajweedChange = true;
			toggleTajweedCheck(madd45, TajwidType.SHOW_MADD_5HARAKAH);
		} else if (v.equals(madd6)) {
			TajwidType.SHOW_MADD_6HARAKAH = !TajwidType.SHOW_MADD_6HARAKAH;
			isTajweedChange = true;
			toggleTajweedCheck(madd6, TajwidType.SHOW_MADD_6HARAKAH);
		} else if (v.equals(idgham)) {
			TajwidType.SHOW_IDGHAM = !TajwidType.SHOW_IDGHAM;
			isTajweedChange = true;
			toggleTajweedCheck(idgham, TajwidType.SHOW_IDGHAM);
		} else if (v.equals(ikhfa)) {
			TajwidType.SHOW_IKHFA = !TajwidType.SHOW_IKHFA;
			isTajweedChange = true;
			toggleTajweedCheck(ikhfa, TajwidType.SHOW_IKHFA);
		} else if (v.equals(iqlab)) {
			TajwidType.SHOW_IQLAB = !TajwidType.SHOW_IQLAB;
			isTajweedChange = true;
			toggleTajweedCheck(iqlab, TajwidType.SHOW_IQLAB);
		} else if (v.equals(qalqalah)) {
			TajwidType.SHOW_QALQALAH = !TajwidType.SHOW_QALQALAH;
			isTajweedChange = true;
			toggleTajweedCheck(qalqalah, TajwidType.SHOW_QALQALAH);
		} else if (v.equals(buttonSelectTranslation)) {
			showTranslationDialog(v);
		}
		else if (v.equals(buttonSelectTransliteration)) {
			showDialogTransliterasi();
		} else if (v.equals(layoutMushafIndo)) {
			// Choosing the mushaf that is already active leaves the change flag unset, so closing
			// the drawer does not regenerate the surah.
			if (QuranVariable.getInstance().mushafType != 1) {				
				QuranVariable.getInstance().mushafType = 1;
				isMushafChange = true;
				tajweedColorChange();
			}
			((ImageView)layoutMushafIndo.getChildAt(0)).setImageResource(R.drawable.checked);
			((ImageView)layoutMushafMadina.getChildAt(0)).setImageResource(R.drawable.unchecked);
		} else if (v.equals(layoutMushafMadina)) {
			if (QuranVariable.getInstance().mushafType != 0) {
				
				QuranVariable.getInstance().mushafType = 0;
				isMushafChange = true;
				tajweedColorChange();
			}
			((ImageView)layoutMushafIndo.getChildAt(0)).setImageResource(R.drawable.unchecked);
			((ImageView)layoutMushafMadina.getChildAt(0)).setImageResource(R.drawable.checked);
		} else if (v.equals(openTopMenu)) {
			// Opening the drawer from this button also asks for a fresh ad, the same as the
			// drawer-open callback does.
			if (iconAdLoader != null)
			{
				iconAdLoader.loadAd();
			}
			mDrawerLayout.openDrawer(Gravity.START);
		} else if (v.equals(nextPage)) {
			// The arrow buttons move the pager one page with animation. The settled page then goes
			// through onPageScrollStateChanged, and isProcessGenerating blocks repeat taps until
			// generateSurah's worker clears it.
			if (isProcessGenerating == false)
			{
				isProcessGenerating = true;
				focusPage = focusPage + 1;
				viewPager.setCurrentItem(focusPage, true);
			}
		} else if (v.equals(prevPage)) {
			if (isProcessGenerating == false)
			{
				isProcessGenerating = true;
				focusPage--;
				viewPager.setCurrentItem(focusPage,true);
			}
		} else if (v.equals(latinZoomIn)) {
			resizeLatin(true);
		} else if (v.equals(latinZoomout)) {
			resizeLatin(false);
		} else if (v.equals(arabicZoomIn)) {
			resizeArabic(true);
		} else if (v.equals(arabicZoomOut)) {
			resizeArabic(false);
		} else if (v.equals(imageAudioPrev))
		{
			prev();
		} else if (v.equals(imageAudioPause))
		{
			
			// Pausing keeps the playback position so the next press can resume with start(). If
			// the player is not actually playing, play stays true and nothing is paused.
			if (play)
        	{
        		imageAudioPause.setImageResource(R.drawable.audio_play);	
        		
        		imageAudioClose.setVisibility(View.VISIBLE);
        		
        		if (QuranVariable.getInstance().mediaPlayer != null && QuranVariable.getInstance().mediaPlayer.isPlaying())
                {
        			QuranVariable.getInstance().mediaPlayer.pause();
                	
        			pausedLength = QuranVariable.getInstance().mediaPlayer.getCurrentPosition();

        			play = false;
                }
                
        	}
        	else
        	{
        		imageAudioPause.setImageResource(R.drawable.audio_pause);
        		
        		Log.w("BacaQuranActivity", "pausedLength = " + pausedLength);
        		
        		// A saved position means a resume. Without one, play() works out the row from
        		// recentAudio and starts from scratch.
        		if (pausedLength >= 0)
        		{
        			QuranVariable.getInstance().mediaPlayer.start();
        			pausedLength = -1;
        			play = true;
        		}
        		else
        		{
        			play();
        		}
        		
        	}	
		} else if (v.equals(imageAudioNext)) {
			next();
		} else if (v.equals(imageAudioClose)) {
			findViewById(R.id.layout_audio).setVisibility(View.GONE);
		} else if (v.equals(layoutRepeatNo)) {
			toggleRepeat(0);
		} else if (v.equals(layoutRepeatAyyah)) {
			toggleRepeat(1);
		} else if (v.equals(layoutRepeatSurah)) {
			toggleRepeat(2);
		}
	}
	
	/**
	 * Swaps the colour keys in the tajweed legend for the chosen mushaf. With mushafType 1 three
	 * pairs of rules share one drawable each (madd246 with ikhfa, madd45 with iqlab, madd6 with
	 * idgham). The qalqalah key is left unchanged in both cases.
	 */
	public void tajweedColorChange() {
		if (QuranVariable.getInstance().mushafType == 1) {
			madd246.getChildAt(0).setBackgroundResource(R.drawable.madd246_ikhfa_depag);
			madd45.getChildAt(0).setBackgroundResource(R.drawable.madd45_iqlab_depag);
			madd6.getChildAt(0).setBackgroundResource(R.drawable.madd6_idghom_depag);
			idghomBilagunah.getChildAt(0).setBackgroundResource(R.drawable.idgham_bilagunah_depag);
			idgham.getChildAt(0).setBackgroundResource(R.drawable.madd6_idghom_depag);
			ikhfa.getChildAt(0).setBackgroundResource(R.drawable.madd246_ikhfa_depag);
			iqlab.getChildAt(0).setBackgroundResource(R.drawable.madd45_iqlab_depag);
		} else {
			madd246.getChildAt(0).setBackgroundResource(R.drawable.madd246);
			madd45.getChildAt(0).setBackgroundResource(R.drawable.madd45);
			madd6.getChildAt(0).setBackgroundResource(R.drawable.madd6);
			idghomBilagunah.getChildAt(0).setBackgroundResource(R.drawable.idgham_bilagunah);
			idgham.getChildAt(0).setBackgroundResource(R.drawable.idgham);
			ikhfa.getChildAt(0).setBackgroundResource(R.drawable.ikhfa);
			iqlab.getChildAt(0).setBackgroundResource(R.drawable.iqlab);
		}
	}
	
	/**
	 * On open, copies the saved settings into the drawer controls and resets the change flags, so
	 * only edits made while it is open count. On close, saves the settings and applies them: a
	 * mushaf change regenerates the whole surah, and anything else is patched into the existing
	 * rows on a worker thread.
	 */
	public void togleTopMenu(boolean isOpen)
	{
		if (isOpen)
		{
			// load image ads
			if (iconAdLoader != null)
			{
				iconAdLoader.loadAd();
			}
			// Translation cannot stay on without a chosen language, so -1 turns it off before the
			// check icon is drawn.
			if (QuranVariable.getInstance().showTranslasi && QuranVariable.getInstance().translasiLanguage == -1)
				QuranVariable.getInstance().showTranslasi = false;
			
			toggleRepeat(QuranVariable.getInstance().repeatMode);
			
			
			toggleTajweedCheck(translation, QuranVariable.getInstance().showTranslasi);
			toggleTajweedCheck(transliteration, QuranVariable.getInstance().showLatin);
			tajweedColorChange();
			toggleTajweedCheck(madd246, TajwidType.SHOW_MADD_246HARAKAH);
			toggleTajweedCheck(madd45, TajwidType.SHOW_MADD_5HARAKAH);
			toggleTajweedCheck(madd6, TajwidType.SHOW_MADD_6HARAKAH);
			toggleTajweedCheck(idghomBilagunah, TajwidType.SHOW_IDGHAM_BILAGUNAH);
			toggleTajweedCheck(idgham, TajwidType.SHOW_IDGHAM);
			toggleTajweedCheck(ikhfa, TajwidType.SHOW_IKHFA);
			toggleTajweedCheck(iqlab, TajwidType.SHOW_IQLAB);
			toggleTajweedCheck(qalqalah, TajwidType.SHOW_QALQALAH);
			
			
			getTransLationList();
			// The label stays empty if the saved language id is not in the list.
			String transName = "";
			for (int i=0; i<translation_options.size(); i++)
			{
				if (translation_options.get(i).transId == QuranVariable.getInstance().translasiLanguage)
				{
					transName = translation_options.get(i).transName;
					break;
				}
			}
			buttonSelectTranslation.setText(transName);
			
			buttonSelectTransliteration.setText(QuranVariable.getInstance().isInaTranslasi ? "Indonesia" : "International");
			
			isTranslationChange = false;
			isMushafChange = false;
			isTajweedChange = false;
			isTransliterationChange = false;
		}
		else
		{
			QuranVariable.getInstance().saveAllSetting(this);
			
			if (isMushafChange)
			{
				// Regeneration already reapplies transliteration and translation from the saved
				// settings, so the other change flags do not need separate handling here.
				refreshQuran();
				
			}
			else {
				if (isTranslationChange  || isTransliterationChange || isTajweedChange)
				{
					
					
					final ProgressDialog dialog = new ProgressDialog(this);
					dialog.setMessage("Generating...");
					dialog.show();
					
					new Thread(new Runnable() {
						public void run() {
							// buat translasi
							if (isTranslationChange)
							{
								// When translation was switched on with no language chosen, a
								// default id is picked by UI language: 0 gives 26 and 1 gives 39.
								// Any other UI language leaves -1.
								if (QuranVariable.getInstance().showTranslasi && QuranVariable.getInstance().translasiLanguage == -1)
								{
									if (QuranVariable.getInstance().uiLanguage == 0)
										QuranVariable.getInstance().translasiLanguage = 26;
									else if (QuranVariable.getInstance().uiLanguage == 1)
										QuranVariable.getInstance().translasiLanguage = 39;
									
									QuranVariable.getInstance().saveAllSetting(BacaQuranSurahActivity.this);
								}
								
								setTranslation(QuranVariable.getInstance().showTranslasi);
								isTranslationChange = false;
							}
							
							// latin
							if (isTransliterationChange) {
								
								setTransliteration(QuranVariable.getInstance().showLatin);
								isTransliterationChange = false;
							}
							
							
							// Tajweed colours are worked out when rows are drawn, so a redraw on
							// the UI thread is enough and no text needs to be rebuilt.
							if (isTajweedChange)
							{
								runOnUiThread(new Runnable()
							    {
									public void run()
									{
										// buat tajwid
							    		ListView listView = (ListView) viewArray[viewPager.getCurrentItem()].findViewById(R.id.list);
							    		listView.invalidateViews();
									}
							    });
								
								isTajweedChange = false;
							}
							// Posted after the transliteration and translation work has been done
							// on this thread, so the dialog closes once those are finished.
							handler.post(new Runnable()
					        {
					        	public void run()
								{
									if (dialog.isShowing())
									{
										dialog.dismiss();
									}
								}
					        });
						}
					}).start();
				}
			}
			
			
		}
	}
	
	/**
	 * Only does anything when mToolbar is set, giving the toolbar a navigation icon that opens the
	 * drawer.
	 */
	private void setUpNavDrawer() {
        if (mToolbar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // Enable the home button.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                getActionBar().setHomeButtonEnabled(true);
            } else {
                getSupportActionBar().setHomeButtonEnabled(true);
            }
            
            mToolbar.setNavigationIcon(R.drawable.ic_drawer);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDrawerLayout.openDrawer(Gravity.START);
                }
            });
        }
    }
	
	/**
	 * Sets repeat mode 0 (none), 1 (one ayah) or 2 (whole surah) and shows exactly one of the
	 * three icons as on. Any other value leaves mode and icons as they are but still saves the
	 * settings.
	 */
	protected void toggleRepeat(int repeatModeInt)
	{	
		if (repeatModeInt == 0)
		{
			QuranVariable.getInstance().repeatMode = 0;
			
			((ImageView)layoutRepeatNo.getChildAt(0)).setImageResource(R.drawable.repeat_no);
			((ImageView)layoutRepeatAyyah.getChildAt(0)).setImageResource(R.drawable.repeat1_off);
			((ImageView)layoutRepeatSurah.getChildAt(0)).setImageResource(R.drawable.repeat_surah_off);
		}
		else if (repeatModeInt == 1)
		{	
			QuranVariable.getInstance().repeatMode = 1;
			
			((ImageView)layoutRepeatNo.getChildAt(0)).setImageResource(R.drawable.repeat_no_off);
			((ImageView)layoutRepeatAyyah.getChildAt(0)).setImageResource(R.drawable.repeat1);
			((ImageView)layoutRepeatSurah.getChildAt(0)).setImageResource(R.drawable.repeat_surah_off);
		}
		else if (repeatModeInt == 2)
		{
			QuranVariable.getInstance().repeatMode = 2;
			
			((ImageView)layoutRepeatNo.getChildAt(0)).setImageResource(R.drawable.repeat_no_off);
			((ImageView)layoutRepeatAyyah.getChildAt(0)).setImageResource(R.drawable.repeat1_off);
			((ImageView)layoutRepeatSurah.getChildAt(0)).setImageResource(R.drawable.repeat_surah);
		}
		
		QuranVariable.getInstance().saveAllSetting(this);
	}
	
	/**
	 * Steps the Latin text size by 1 within 12 to 40 and redraws the visible page; the rows read
	 * the size again when they are drawn.
	 */
	protected void resizeLatin(boolean isZoomIn)
	{
		if (isZoomIn)
		{
			QuranVariable.getInstance().latinZoom++;
			QuranVariable.getInstance().latinZoom = Math.min(40, QuranVariable.getInstance().latinZoom);
		}
		else
		{
			QuranVariable.getInstance().latinZoom--;
			QuranVariable.getInstance().latinZoom = Math.max(12, QuranVariable.getInstance().latinZoom);	
		}
		
		ListView list =(ListView) viewArray[viewPager.getCurrentItem()].findViewById(R.id.list);
		list.invalidateViews();
		
		QuranVariable.getInstance().saveAllSetting(this);
		
	}
	
	/**
	 * Steps the Arabic scale by 0.1 within 0.7 to 1.7. For example, 1.65 plus 0.1 gives 1.75,
	 * which is clamped to 1.7.
	 */
	protected void resizeArabic(boolean isZoomIn)
	{
		if (isZoomIn)
		{
			QuranVariable.getInstance().arabicZoom += 0.1;
			QuranVariable.getInstance().arabicZoom = Math.min(1.7f, QuranVariable.getInstance().arabicZoom);	
		}
		else
		{
			QuranVariable.getInstance().arabicZoom -= 0.1;
			QuranVariable.getInstance().arabicZoom = Math.max(0.7f, QuranVariable.getInstance().arabicZoom);	
		}
		
		ListView list =(ListView) viewArray[viewPager.getCurrentItem()].findViewById(R.id.list);
		list.invalidateViews();

		QuranVariable.getInstance().saveAllSetting(this);
	}


	/**
	 * Reads the serialized bookmarks from the MQ_BOOKMARKS preferences; a missing key parses the
	 * empty default.
	 */
	public void loadBookmarks()
	{
		SharedPreferences pref = getSharedPreferences(BOOKMARK_PREF_NAME,
				Context.MODE_WORLD_WRITEABLE);
		String bookmarkString = pref.getString("bookmarks", "");

		this.bookmarks = QuranVariable.parseBookmarks(bookmarkString);
	}
	
	/**
	 * Bookmarks store a 0-based surah and a 1-based ayah, so surah 2 ayah 255 matches an entry (1,
	 * 255). The !found condition stops the loop at the first match, so the reset in the else
	 * branch only happens before a match.
	 */
	public boolean isBookmarked(NewAyat ayatImage)
	{
		boolean found = false;

		for (int i = 0; i < bookmarks.size() && !found; i++)
		{
			BookmarkEntity entity = bookmarks.get(i);
			if (entity.surah == ayatImage.surahIndex - 1
					&& entity.ayat == ayatImage.ayyahNumber)
			{
				found = true;
			}
			else
			{
				found = false;
			}
		}
		return found;
	}

	public void loadLanguage()
	{
		if (QuranVariable.getInstance().showTranslasi)
		{
			setTranslation(true);
		}
	}

	/**
	 * Fills or clears translations on the page on screen, loading the text once per surah. If the
	 * built-in translation comes back null or empty, the work is handed to setExternalTranslation
	 * and the method returns at once, without touching the rows or saving.
	 */
	public void setTranslation(boolean show)
	{
		ArrayList<String> translate = null;
		int currentSurah = -1;
		final ListView listView = (ListView) viewArray[viewPager.getCurrentItem()].findViewById(R.id.list);
		ListAyatAdapter adapter = (ListAyatAdapter) listView.getAdapter();
		
		for (int j = 0 ; j < adapter.getCount() ; j++)
		{
			if (adapter.getItem(j) instanceof NewAyat)
			{
				NewAyat ayatImage = adapter.getItem(j);
				if (ayatImage.ayyahNumber != 0 && ayatImage.surahIndex != 0)
				{
					if (show) {
						if (translate == null || currentSurah != ayatImage.surahIndex)
						{
							translate = QuranGenerator.getTranslations(this, ayatImage.surahIndex,
									QuranVariable.getInstance().translasiLanguage);
							
							Log.w("setTranslation", "TRY GET TRANSLATION " + translate + " = "
									+ (translate != null ? String.valueOf(translate.size()) : "-"));
							
							// fall back to a downloaded translation file
							if (translate == null || translate.size() == 0)
							{
								setExternalTranslation(QuranVariable.getInstance().translasiLanguage);
								return;
							}
							currentSurah = ayatImage.surahIndex;
						}
						
						// Ayah numbers are 1-based, so ayah 4 reads entry 3; ayahs past the end of
						// the list keep their old text.
						if (ayatImage.ayyahNumber - 1 < translate.size())
							ayatImage.translation = translate.get(ayatImage.ayyahNumber - 1);
					}
					else {
						ayatImage.translation = " ";
					}
				}
			}
		}
		handler.post(new Runnable()
		{
			public void run() {
				listView.invalidateViews();	
			}
		});
		
		QuranVariable.getInstance().saveAllSetting(this);
	}
	
	/**
	 * Tajweed rows show their state through the image (a check, or cleared with resource 0). The
	 * translation and transliteration rows use a checked or unchecked background instead.
	 */
	public void toggleTajweedCheck(LinearLayout tajweedLayout, boolean isChecked)
	{
		if (!tajweedLayout.equals(translation) && !tajweedLayout.equals(transliteration))
		{
			if (isChecked)
				((ImageView)tajweedLayout.getChildAt(0)).setImageResource(R.drawable.check);
			else
				((ImageView)tajweedLayout.getChildAt(0)).setImageResource(0);
		}
		else if (isChecked)
		{
			((ImageView)tajweedLayout.getChildAt(0)).setBackgroundResource(R.drawable.checked);
		}
		else
		{
			((ImageView)tajweedLayout.getChildAt(0)).setBackgroundResource(R.drawable.unchecked);
		}
	}
	
	/**
	 * Lists the translation names in getTransLationList order. A pick stores the language id and
	 * marks a change; the text itself is reloaded when the drawer closes.
	 */
	public void showTranslationDialog(View view)
	{
		getTransLationList();
		String[] arrString = new String[translation_options.size()];
		for (int i = 0; i < arrString.length; i++)
		{
			arrString[i] = translation_options.get(i).transName;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.setting_translation));
		builder.setItems(arrString, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, final int which) {
				runOnUiThread(new Runnable()
				{
					public void run()
					{
						buttonSelectTranslation.setText(translation_options.get(which).transName);
					}
				});
				
				TranslationEntity entity = translation_options.get(which);
				Log.w("showTranslationDialog", "CHOOSE : " + which + "  " + entity.transName);
				isTranslationChange = true;
				QuranVariable.getInstance().translasiLanguage = entity.transId;
			}
		});
		builder.setNegativeButton(getResources().getString(R.string.close), new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder.show();
	}
	
	/**
	 * Position 0, International, clears isInaTranslasi and position 1, Indonesia, sets it.
	 * togleTopMenu turns the same flag back into this label.
	 */
	public void showDialogTransliterasi()
	{
		AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
		builderSingle.setTitle("Please select Transliteration");
		
		final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
		arrayAdapter.add("International");
		arrayAdapter.add("Indonesia");
		
		builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		
		builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				String strName = arrayAdapter.getItem(which);
				if (which == 0)
					QuranVariable.getInstance().isInaTranslasi = false;
				else
					QuranVariable.getInstance().isInaTranslasi = true;
				
				buttonSelectTransliteration.setText(strName);
				isTransliterationChange = true;
			}
		});
		builderSingle.show();
	}
	
	/**
	 * Row colours: a bookmarked ayah has its own colour, and other rows alternate by even or odd
	 * ayah number. The header row, ayah 0, counts as even.
	 */
	public void refeshViewColor(View view, NewAyat ayatImage)
	{
		if (ayatImage.isBookmarked)
		{
			((LinearLayout)view.findViewById(R.id.linearLayout1)).setBackgroundColor(-3558268);
		}
		else if (ayatImage.ayyahNumber % 2 == 0)
		{
			((LinearLayout)view.findViewById(R.id.linearLayout1)).setBackgroundColor(-2370101);
		}
		else
		{
			((LinearLayout)view.findViewById(R.id.linearLayout1)).setBackgroundColor(-394759);
		}
	}
	
	/**
	 * Uses downloaded translation files: at least 114 files, one per surah, means the set is
	 * complete and is loaded directly. Otherwise, for a real id, the user is asked to download. An
	 * id of -1 with an incomplete set does nothing.
	 */
	public void setExternalTranslation(final int transId)
	{
		Log.w("setExternalTranslation", "STARTING transId = " + transId);
		
		if (QuranGenerator.translationFileCount(transId) >= 114)
		{
			Log.w("setExternalTranslation", "FILE COMPLETE");
			setTranslationFromFile(transId);
		}
		else if (transId > -1)
		{
			Log.w("setExternalTranslation", "FILE IN_COMPLETE");
			runOnUiThread(new Runnable()
			{
				public void run()
				{
					AlertDialog.Builder confirmationDownloadDialog = new AlertDialog.Builder(BacaQuranSurahActivity.this);
					confirmationDownloadDialog.setMessage(R.string.language_download_dialog);
					confirmationDownloadDialog.setCancelable(false);
					confirmationDownloadDialog.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface arg0, int arg1) {
							// Declining turns translation off but does not change the chosen
							// language.
							QuranVariable.getInstance().showTranslasi = false;
						}
					});
					confirmationDownloadDialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialogIF, int which) {
							runOnUiThread(new Runnable()
							{
								public void run()
								{
									dialog = new ProgressDialog(BacaQuranSurahActivity.this);
									dialog.setTitle("Downloading Translation");
									dialog.setIndeterminate(true);
									dialog.setProgress(1);
									// The maximum is 114 so the reported surah number can be used
									// directly as the progress value.
									dialog.setMax(114);
									dialog.show();
								}
							});
							
							final DownloadListenerTWS listener = new DownloadListenerTWS()
							{
								@Override
								public void downloading(int id, final int surah, int max)
								{
									runOnUiThread(new Runnable()
									{
										public void run()
										{
											if (dialog != null)
											{
												dialog.setProgress(surah);
												// Surah numbers from the download listener are
												// 1-based, hence the -1 when looking up the name.
												Surah sura = QuranVariable.getInstance().listSurahs.get(surah - 1);
												dialog.setMessage(sura.surahName);
											}
										}
									});
								}
							};
							
							new Thread(new Runnable()
							{
								public void run()
								{
									// A false result from downloadTranslation leads to loading the
									// files, and true leads to the error path. On error the
									// language is reset to id 26, saved, and loaded from file
									// before a connection-failure toast.
									if (!QuranGenerator.downloadTranslation(transId, listener))
									{
										setTranslationFromFile(transId);
									}
									else
									{
										Log.w("ERROR GET TRANSLATION", "ERROR DOWNLAOD");
										QuranVariable.getInstance().translasiLanguage = 26;
										QuranVariable.getInstance().saveAllSetting(BacaQuranSurahActivity.this);
										setTranslationFromFile(QuranVariable.getInstance().translasiLanguage);
										runOnUiThread(new Runnable()
										{
											public void run()
											{
												Toast.makeText(BacaQuranSurahActivity.this, R.string.connect_fail, Toast.LENGTH_LONG).show();
											}
										});
									}
									
									runOnUiThread(new Runnable()
									{
										public void run()
										{
											if (dialog != null)
											{
												dialog.dismiss();
											}
										}
									});
								}
							}).start();
						}
					});
					confirmationDownloadDialog.create().show();
				}
			});
		}
	}
	
	/**
	 * Builds the translation choices once and reuses them after that. The ids are not contiguous
	 * (for example 101 sits between 40 and 41, and 20, 54 and 73 are absent), so entries must be
	 * looked up by transId, not by list index.
	 */
	public ArrayList<TranslationEntity> getTransLationList()
	{
		if (translation_options.size() == 0)
		{
			translation_options.add(new TranslationEntity(0, "Albanian - Hasan Efendi Nahi"));
			translation_options.add(new TranslationEntity(1, "Albanian - Feti Mehdiu"));
			translation_options.add(new TranslationEntity(2, "Albanian - Sherif Ahmeti"));
			translation_options.add(new TranslationEntity(3, "Arabic - Jalal ad-Din al-Mahalli and Jalal ad-Din as-Suyuti"));
			translation_options.add(new TranslationEntity(4, "Arabic - King Fahad Quran Complex"));
			translation_options.add(new TranslationEntity(5, "Azerbaijani - Vasim Mammadaliyev and Ziya Bunyadov"));
			translation_options.add(new TranslationEntity(6, "Azerbaijani - Alikhan Musayev"));
			translation_options.add(new TranslationEntity(7, "Bengali - Muhiuddin Khan"));
			translation_options.add(new TranslationEntity(8, "Bosnian - Besim Korkut"));
			translation_options.add(new TranslationEntity(9, "Bosnian - Mustafa Mlivo"));
			translation_options.add(new TranslationEntity(10, "Bulgarian - Tzvetan Theophanov"));
			translation_options.add(new TranslationEntity(11, "Chinese - Ma Jian"));
			translation_options.add(new TranslationEntity(12, "Chinese - Ma Jian (Traditional)"));
			translation_options.add(new TranslationEntity(13, "Czech - Preklad I. Hrbek"));
			translation_options.add(new TranslationEntity(14, "Czech - A. R. Nykl"));
			translation_options.add(new TranslationEntity(15, "Divehi - Office of the President of Maldives"));
			translation_options.add(new TranslationEntity(16, "Dutch - Salomo Keyzer"));
			translation_options.add(new TranslationEntity(17, "English - Ahmed Ali"));
			translation_options.add(new TranslationEntity(18, "English - Ahmed Raza Khan"));
			translation_options.add(new TranslationEntity(19, "English - A. J. Arberry"));
			translation_options.add(new TranslationEntity(21, "English - Abdul Majid Daryabadi"));
			translation_options.add(new TranslationEntity(22, "English - Muhammad Taqi-ud-Din al-Hilali and Muhammad Muhsin Khan"));
			translation_options.add(new TranslationEntity(23, "English - Abul Ala Maududi"));
			translation_options.add(new TranslationEntity(24, "English - Mohammed Marmaduke William Pickthall"));
			translation_options.add(new TranslationEntity(25, "English - Hasan al-Fatih Qaribullah and Ahmad Darwish"));
			translation_options.add(new TranslationEntity(26, "English - Saheeh International"));
			translation_options.add(new TranslationEntity(27, "English - Muhammad Sarwar"));
			translation_options.add(new TranslationEntity(28, "English - Mohammad Habib Shakir"));
			translation_options.add(new TranslationEntity(29, "English - Wahiduddin Khan"));
			translation_options.add(new TranslationEntity(30, "English - Abdullah Yusuf Ali"));
			translation_options.add(new TranslationEntity(31, "French - Muhammad Hamidullah"));
			translation_options.add(new TranslationEntity(32, "German - Abu Rida Muhammad ibn Ahmad ibn Rassoul"));
			translation_options.add(new TranslationEntity(33, "German - A. S. F. Bubenheim and N. Elyas"));
			translation_options.add(new TranslationEntity(34, "German - Adel Theodor Khoury"));
			translation_options.add(new TranslationEntity(35, "German - Amir Zaidan"));
			translation_options.add(new TranslationEntity(36, "Hausa - Abubakar Mahmoud Gumi"));
			translation_options.add(new TranslationEntity(37, "Hindi - Muhammad Farooq Khan and Muhammad Ahmed"));
			translation_options.add(new TranslationEntity(38, "Hindi - Suhel Farooq Khan and Saifur Rahman Nadwi"));
			translation_options.add(new TranslationEntity(39, "Indonesian - Kemenag"));
			translation_options.add(new TranslationEntity(40, "Indonesian - Tafsir al-Jalalayn"));
			translation_options.add(new TranslationEntity(101, "Indonesian - Kemenag Lama"));
			translation_options.add(new TranslationEntity(41, "Italian - Hamza Roberto Piccardo"));
			translation_options.add(new TranslationEntity(42, "Japanese"));
			translation_options.add(new TranslationEntity(43, "Korean"));
			translation_options.add(new TranslationEntity(44, "Kurdish - Burhan Muhammad-Amin"));
			translation_options.add(new TranslationEntity(45, "Malay - Abdullah Muhammad Basmeih"));
			translation_options.add(new TranslationEntity(46, "Malayalam - Cheriyamundam Abdul Hameed and Kunhi Mohammed Parappoor"));
			translation_options.add(new TranslationEntity(47, "Malayalam - Muhammad Karakunnu and Vanidas Elayavoor"));
			translation_options.add(new TranslationEntity(48, "Norwegian - Einar Berg"));
			translation_options.add(new TranslationEntity(49, "Persian - Mahdi Elahi Ghomshei"));
			translation_options.add(new TranslationEntity(50, "Persian - Hussain Ansarian"));
			translation_options.add(new TranslationEntity(51, "Persian - AbdolMohammad Ayati"));
			translation_options.add(new TranslationEntity(52, "Persian - Abolfazl Bahrampour"));
			translation_options.add(new TranslationEntity(53, "Persian - Mostafa Khorramdel"));
			translation_options.add(new TranslationEntity(55, "Persian - Mohammad Sadeqi Tehrani"));
			translation_options.add(new TranslationEntity(56, "Persian - Mohammad Mahdi Fooladvand"));
			translation_options.add(new TranslationEntity(57, "Persian - Sayyed Jalaloddin Mojtabavi"));
			translation_options.add(new TranslationEntity(58, "Persian - Mohammad Kazem Moezzi"));
			translation_options.add(new TranslationEntity(59, "Persian - Naser Makarem Shirazi"));
			translation_options.add(new TranslationEntity(60, "Polish - J\u00f3zefa Bielawskiego"));
			translation_options.add(new TranslationEntity(61, "Portuguese - Samir El-Hayek"));
			translation_options.add(new TranslationEntity(62, "Romanian - George Grigore"));
			translation_options.add(new TranslationEntity(63, "Russian - Abu Adel"));
			translation_options.add(new TranslationEntity(64, "Russian - Ministry of Awqaf"));
			translation_options.add(new TranslationEntity(65, "Russian - Ignaty Yulianovich Krachkovsky"));
			translation_options.add(new TranslationEntity(66, "Russian - Elmir Kuliev"));
			translation_options.add(new TranslationEntity(67, "Russian - Elmir Kuliev (with Abd ar-Rahman as-Saadi's commentaries)"));
			translation_options.add(new TranslationEntity(68, "Russian - Magomed-Nuri Osmanovich Osmanov"));
			translation_options.add(new TranslationEntity(69, "Russian - V. Porokhova"));
			translation_options.add(new TranslationEntity(70, "Russian - Gordy Semyonovich Sablukov"));
			translation_options.add(new TranslationEntity(71, "Sindhi - Taj Mehmood Amroti"));
			translation_options.add(new TranslationEntity(72, "Somali - Mahmud Muhammad Abduh"));
			translation_options.add(new TranslationEntity(74, "Spanish - Julio Cortes"));
			translation_options.add(new TranslationEntity(75, "Swahili - Ali Muhsin Al-Barwani"));
			translation_options.add(new TranslationEntity(76, "Swedish - Knut Bernstr\u00f6m"));
			translation_options.add(new TranslationEntity(77, "Tajik - AbdolMohammad Ayati"));
			translation_options.add(new TranslationEntity(78, "Tamil - Jan Turst Foundation"));
			translation_options.add(new TranslationEntity(79, "Tatar - Yakub Ibn Nugman"));
			translation_options.add(new TranslationEntity(80, "Thai - King Fahad Quran Complex"));
			translation_options.add(new TranslationEntity(81, "Turkish - Abdulbaki Golpinarli"));
			translation_options.add(new TranslationEntity(82, "Turkish - Al\u0130 Bula\u00e7"));
			translation_options.add(new TranslationEntity(83, "Turkish - Muhammet Abay"));
			translation_options.add(new TranslationEntity(84, "Turkish - Diyanet Isleri"));
			translation_options.add(new TranslationEntity(85, "Turkish - Diyanet Vakfi"));
			translation_options.add(new TranslationEntity(86, "Turkish - Edip Y\u00fcksel"));
			translation_options.add(new TranslationEntity(87, "Turkish - Elmalili Hamdi Yazir"));
			translation_options.add(new TranslationEntity(88, "Turkish - Yasar Nuri Ozturk"));
			translation_options.add(new TranslationEntity(89, "Turkish - Suat Yildirim"));
			translation_options.add(new TranslationEntity(90, "Turkish - Suleyman Ates"));
			translation_options.add(new TranslationEntity(91, "Urdu - Abul A'ala Maududi"));
			translation_options.add(new TranslationEntity(92, "Urdu - Ahmed Raza Khan"));
			translation_options.add(new TranslationEntity(93, "Urdu - Ahmed Ali"));
			translation_options.add(new TranslationEntity(94, "Urdu - Fateh Muhammad Jalandhry"));
			translation_options.add(new TranslationEntity(95, "Urdu - Tahir ul Qadri"));
			translation_options.add(new TranslationEntity(96, "Urdu - Syed Zeeshan Haider Jawadi"));
			translation_options.add(new TranslationEntity(97, "Urdu - Muhammad Junagarhi"));
			translation_options.add(new TranslationEntity(98, "Urdu - Ayatollah Muhammad Hussain Najafi"));
			translation_options.add(new TranslationEntity(99, "Uyghur - Muhammad Saleh"));
			translation_options.add(new TranslationEntity(100, "Uzbek - Muhammad Sodik Muhammad Yusuf"));
		}
		return translation_options;
	}

	public static final String BOOKMARK_PREF_NAME = "MQ_BOOKMARKS";

	/**
	 * When an ayah finishes, repeat mode 1 replays the same ayah and any other mode moves on
	 * through next(). If nothing was chosen yet, the row at the current index is used.
	 */
	@Override
	public void onCompletion(MediaPlayer mediaPlayer)
	{
		Log.w("BacaQuranActivity", QuranVariable.getInstance().repeatMode + "  :  On COMPLETION " + currentIndexAudio);
		if (QuranVariable.getInstance().repeatMode == 1)
		{
			if (recentAudio == null)
			{
				recentAudio = (NewAyat) adapter.getItem(currentIndexAudio);
			}

			playAudio();
		} else {
			next();
		}
		
	}

	/**
	 * Row adapter for one surah page. Items are NewAyat objects, with position 0 holding the
	 * bismillah header added by the generators.
	 */
	class ListAyatAdapter extends ArrayAdapter<NewAyat>
	{
		public ListAyatAdapter(Context context, int textViewResourceId)
		{
			super(context, textViewResourceId);
		}
		
		public ListAyatAdapter(Context context, int resource, int textViewResourceId)
		{
			super(context, resource, textViewResourceId);
		}

		@Override
		public View getView(final int position, View convertView, final ViewGroup parent)
		{
			// New rows are built by Factory and get their button listeners once. Recycled rows are
			// only rebound with the new ayah. The buttons read the ayah from tags that are reset
			// on every call, so a recycled row's buttons act on the ayah it now shows.
			final NewAyat ayatImage = this.getItem(position);
			
			if (ayatImage != null)
			{
				
				if (convertView == null)
				{
					convertView = Factory.createAyatTranslationView(BacaQuranSurahActivity.this, inflater, ayatImage);
					
					final View mView= (View) convertView.findViewById(R.id.ayatMenu);

					
					// The first row ever created measures the pop-up menu: the height is set to 1
					// to mark that measuring has started, the menu is shown for one layout pass,
					// its height is read, and it is hidden again.
					if (ayatPopHeight <= 0) {
					
						ayatPopHeight = 1;
						mView.setVisibility(View.VISIBLE);
						
						
						// measure the ayah menu height once, then hide it again
						mView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						    @Override
						    public void onGlobalLayout() {
						        ayatPopHeight = mView.getHeight();
						        
						        Log.w("BacaQuranActivity", "ayatPopHeight = " + ayatPopHeight);
						        
						        // Before API 16 the listener must be removed with the older
						        // removeGlobalOnLayoutListener.
						        if( Build.VERSION.SDK_INT < 16 )
						        {
						            mView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						        } else {
						            mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						        }
						        
						        mView.setVisibility(View.GONE);
						    }
						});
					}

					convertView.setDrawingCacheEnabled(false);
					convertView.setWillNotCacheDrawing(true);
					
					
					ImageView buttonTemp = (ImageView) convertView.findViewById(R.id.ayatImageClose);
					buttonTemp.setOnClickListener(new View.OnClickListener()
					{
						public void onClick(View arg0)
						{
							mView.setVisibility(View.GONE);
							clickedAyyatIndex = -1;
						}
					});
					
					ImageView buttonTemp1 = (ImageView) convertView.findViewById(R.id.ayatImageBookmark);
					buttonTemp1.setOnClickListener(new View.OnClickListener()
					{
						public void onClick(View view)
						{
							toggleBookmark(view);
						}
					});
					
					ImageView buttonTemp2 = (ImageView) convertView.findViewById(R.id.ayatImagePlay);
					buttonTemp2.setOnClickListener(new View.OnClickListener()
					{
						public void onClick(final View view)
						{
							
							// The tapped button is remembered so the download receiver can replay
							// it once a download this tap triggered has finished.
							selectedViewDownload = view;
							doPlay(view);
						}
					});
					
					ImageView buttonTemp3 = (ImageView) convertView.findViewById(R.id.ayatImageFacebook);
					buttonTemp3.setOnClickListener(new View.OnClickListener()
					{
						public void onClick(View view)
						{
							doFacebook();
						}
					});
					
					ImageView buttonTemp4 = (ImageView) convertView.findViewById(R.id.ayatImageTwitter);
					buttonTemp4.setOnClickListener(new View.OnClickListener()
					{
						public void onClick(View view)
						{
							shareToTwitter();
						}
					});
					
				}
				else
				{
					convertView = Factory.setAyatTranslationView(convertView, ayatImage, inflater);
				}
				// Bookmark state is recomputed for every real ayah drawn, and the last one drawn
				// becomes the reading position saved on exit.
				if (ayatImage.ayyahNumber != 0 && ayatImage.surahIndex != 0)
				{
					ayatImage.isBookmarked = isBookmarked(ayatImage);
					lastAyat = ayatImage;
				}
				
				refeshViewColor(convertView, ayatImage);
			}
			
			// Menu visibility is only managed once the height has been measured; until then each
			// row keeps the state it was inflated with.
			if (ayatPopHeight> 1)
			{
				if (position == clickedAyyatIndex && ayatImage.ayyahNumber > 0)
				{
					convertView.findViewById(R.id.ayatMenu).setVisibility(View.VISIBLE);
				}
				else
				{
					convertView.findViewById(R.id.ayatMenu).setVisibility(View.GONE);
				}
			}
			
			// The bookmark and play buttons carry the current ayah in their tags; toggleBookmark
			// and doPlay read it from there.
			convertView.findViewById(R.id.ayatImageBookmark).setTag(ayatImage);
			convertView.findViewById(R.id.ayatImagePlay).setTag(ayatImage);
				

			return convertView;
		}
	}
	
	/**
	 * Three-page adapter backed by viewArray; a slot without a stored view gets a fresh blank
	 * page, which is not written back into the array.
	 */
	private class AwesomePagerAdapterCont extends PagerAdapter
	{
		@Override
		public int getCount()
		{
			return 3;
		}

		@Override
		public Object instantiateItem(View collection, int position)
		{
			View viewItem = viewArray[position];
			if (viewItem == null)
			{
				viewItem = createBlankView();
			}
			((ViewPager) collection).addView(viewItem, 0);
			return viewItem;
		}

		@Override
		public void destroyItem(View collection, int position, Object view)
		{
			((ViewPager) collection).removeView((View) view);
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			return view == ((View) object);
		}

		@Override
		public void finishUpdate(View arg0)
		{
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1)
		{
		}

		@Override
		public Parcelable saveState()
		{
			return null;
		}

		@Override
		public void startUpdate(View arg0)
		{
		}

		/**
		 * POSITION_NONE makes every notifyDataSetChanged remove and re-create all pages, which is
		 * how views swapped into viewArray appear on screen.
		 */
		@Override
		public int getItemPosition(Object object)
		{
			return POSITION_NONE;
		}
	}
	
	/**
	 * Heights are read when the window gains focus, by which point the bars have been laid out.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
        headerHeight = findViewById(R.id.layoutHeader).getHeight() + findViewById(R.id.footer).getHeight();

	}

	/**
	 * Opens the inline menu of a tapped ayah and scrolls the list so the menu fits on screen.
	 * Header rows (ayah 0) are ignored.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	    selectedView = view;
		 ayatImage = (NewAyat) view.getTag();
		 
		 
		if (ayatImage.ayyahNumber > 0)
		{
			int posY = view.getTop();
			int height = view.getHeight();
			
			if (lastAyyatClicked != null)
				lastAyyatClicked.findViewById(R.id.ayatMenu).setVisibility(View.GONE);
			
			view.findViewById(R.id.ayatMenu).setVisibility(View.VISIBLE);
        	lastAyyatClicked = view;
        	clickedAyyatIndex = position;
        	
        	ListView listView=(ListView) viewArray[viewPager.getCurrentItem()].findViewById(R.id.list);
        	
        	// The overshoot is header plus row bottom minus screen height plus 1.5 menu heights.
        	// For example, header 200, row top 1500, row height 300, screen 1920 and menu 120 give
        	// 200 + 1500 + 300 - 1920 + 180 = 260 px, which is scrolled away.
        	int deltaY = (int) (headerHeight + posY +height
        	 - QuranVariable.getInstance().screenHeight + ayatPopHeight*1.5);
        	
        	if (deltaY > 0)
        	{
        		// API 19 added scrollListBy. Older versions call AbsListView's hidden
        		// trackMotionScroll by reflection with negated deltas, and any failure there is
        		// rethrown unchecked.
        		if(Build.VERSION.SDK_INT >= 19){
        			listView.scrollListBy((int) deltaY);
        		} else {
        			try {
        		        Method method = AbsListView.class.getDeclaredMethod("trackMotionScroll", int.class, int.class);
        		        method.setAccessible(true);
        		        method.invoke(listView, -deltaY, -deltaY);
        		    } catch (Exception ex) {
        		        throw new RuntimeException(ex);
        		    } 
        		}
        	}
        	
			if(ayatImage.isBookmarked)
			{
				((ImageView)view.findViewById(R.id.ayatImageBookmark)).setImageResource(R.drawable.bookmark_rem);
			}
			else
			{
				((ImageView)view.findViewById(R.id.ayatImageBookmark)).setImageResource(R.drawable.bookmark_add);
			}
			
			
			if (play)
			{
				((ImageView)view.findViewById(R.id.ayatImagePlay)).setImageResource(R.drawable.pause);
			}
			else
			{
				((ImageView)view.findViewById(R.id.ayatImagePlay)).setImageResource(R.drawable.play);
			}

		}
	  }
	
	/**
	 * Ignored with a toast while a download is running. Otherwise the tapped ayah becomes
	 * recentAudio and playback is toggled. play() can leave play false, for example when it shows
	 * the download dialog, so both icons are set from the result rather than assumed.
	 */
	public void doPlay(View view)
	{
		
		if (!downloadFinish)
		{
			Toast.makeText(BacaQuranSurahActivity.this, getString(R.string.background_download_message), Toast.LENGTH_SHORT).show();
		}
		else
		{
			ayatImage = (NewAyat) view.getTag();
			   recentAudio = ayatImage;
	     	if(play){
	     		 stop();
	     		 ((ImageView)view.findViewById(R.id.ayatImagePlay)).setImageResource(R.drawable.play);
	     		 imageAudioPause.setImageResource(R.drawable.audio_play);
	     		
	     	}else {
	     		 play();
	     		 ((ImageView)view.findViewById(R.id.ayatImagePlay)).setImageResource(play ? R.drawable.pause : R.drawable.play);
	     		 imageAudioPause.setImageResource(play ? R.drawable.audio_pause : R.drawable.audio_play);
	     		
	     	}
	     	
	     	
	     	// Closes the menu of the row last tapped through onItemClick and clears the remembered
	     	// index so recycled rows do not reopen it.
	     	selectedView.findViewById(R.id.ayatMenu).setVisibility(View.GONE);
	     	clickedAyyatIndex = -1;
		}

	}

	
/**
 * Adds or removes a bookmark for the ayah carried in the button's tag, storing the surah as
 * 0-based, and swaps the icon to match.
 */
public void toggleBookmark(View view) {
		
	
		ayatImage = (NewAyat) view.getTag();
		if(ayatImage.isBookmarked){
			deleteBookmark(new BookmarkEntity(ayatImage.surahIndex- 1, ayatImage.ayyahNumber));
			((ImageView)view.findViewById(R.id.ayatImageBookmark)).setImageResource(R.drawable.bookmark_add);
		} else{
			saveNewBookmark(new BookmarkEntity(ayatImage.surahIndex- 1, ayatImage.ayyahNumber));
			((ImageView)view.findViewById(R.id.ayatImageBookmark)).setImageResource(R.drawable.bookmark_rem);
		}
	}

	/**
	 * Reads the stored list, appends, writes it back with commit, and mirrors the change in
	 * memory. No duplicate check is made here; toggleBookmark only calls this for rows not marked
	 * as bookmarked.
	 */
	public void saveNewBookmark(BookmarkEntity entity)
	{
		SharedPreferences pref = getSharedPreferences("MQ_BOOKMARKS", Context.MODE_WORLD_WRITEABLE);
		String bookmarkString = pref.getString("bookmarks", "");
		ArrayList<BookmarkEntity> bookmarks = QuranVariable.parseBookmarks(bookmarkString);
		bookmarks.add(entity);
		bookmarkString = QuranVariable.createStringBookmarks(bookmarks);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString("bookmarks", bookmarkString);
		edit.commit();

		this.bookmarks.add(entity);
		
		ayatImage.isBookmarked = true;
		// selectedView is the row last tapped through onItemClick, and its colour is refreshed to
		// the bookmarked state.
		refeshViewColor(selectedView, ayatImage);
	}

	/**
	 * The stored list is rewritten only when the key exists and is not empty, and the in-memory
	 * copy only when the key exists. The row is marked as not bookmarked in every case.
	 */
	public void deleteBookmark(BookmarkEntity entity)
	{
		SharedPreferences pref = getSharedPreferences(BOOKMARK_PREF_NAME, 0);
		if (pref.contains("bookmarks"))
		{
			String bookmarkString = pref.getString("bookmarks", "");
			if (bookmarkString.length() > 0)
			{
				ArrayList<BookmarkEntity> bookmarks = QuranVariable.parseBookmarks(bookmarkString);
				bookmarks.remove(entity);
				bookmarkString = QuranVariable.createStringBookmarks(bookmarks);
				SharedPreferences.Editor edit = pref.edit();
				edit.putString("bookmarks", bookmarkString);
				edit.commit();
			}
			this.bookmarks.remove(entity);
		}
		
		ayatImage.isBookmarked = false;
		refeshViewColor(selectedView, ayatImage);
	}
	
	/**
	 * Called on onPostCreate's worker thread. It sets up the Facebook configuration and a Twitter
	 * client with the app's key and secret, restoring a saved access token from the TWITTER
	 * preferences when one exists. The Twitter client is shared through TwitterVariable, which
	 * publishTwitter uses.
	 */
	public void initializeAllVariableBaseOnLibrarySetting() {
		// FACEBOOK INIT
		if (useFacebook)
		{
	        mOnLoginListener = new OnLoginListener()
	        {
	            @Override
	            public void onFail(String reason)
	            {
	            	Toast.makeText(BacaQuranSurahActivity.this, reason, Toast.LENGTH_SHORT).show();
	            }
	
	            @Override
	            public void onException(Throwable throwable)
	            {
	            	Toast.makeText(BacaQuranSurahActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
	            }
	
	            @Override
	            public void onThinking()
	            {
	            }
	
	            // After a successful login, the feed kept by shareToFacebook is posted.
	            @Override
	            public void onLogin()
	            {
	            	postToFacebook();
	            }
	
	            @Override
	            public void onNotAcceptingPermissions(Permission.Type type)
	            {
	                Toast.makeText(BacaQuranSurahActivity.this, "Not Accepting Permissions", Toast.LENGTH_SHORT).show();
	            }
	        };
	        
	        
	        Permission[] permissions = new Permission[] {
	                Permission.PUBLISH_ACTION,
	                Permission.USER_FRIENDS
	         };
	        
	        SimpleFacebookConfiguration configuration = new SimpleFacebookConfiguration.Builder()
	        .setAppId(getString(R.string.FACEBOOK_APP_ID)) 
	        .setNamespace(getString(R.string.FACEBOOK_APP_NAMESPACE)) 
	        .setPermissions(permissions) 
	        .setLoginBehavior(SessionLoginBehavior.SSO_WITH_FALLBACK) 
	        .setDefaultAudience(SessionDefaultAudience.EVERYONE) 
	        .build();
			
			SimpleFacebook.setConfiguration(configuration);
		}
		
		// INIT TWITTER
		if (useTwitter)
		{
			ConfigurationBuilder cb = new ConfigurationBuilder();
			cb.setDebugEnabled(true)
			.setOAuthConsumerKey(getString(R.string.TWITTER_KEY))
			.setOAuthConsumerSecret(getString(R.string.TWITTER_SECRET));
			
			TwitterFactory tf = new TwitterFactory(cb.build());
			twitter = tf.getInstance();
			
			SharedPreferences pref = getSharedPreferences("TWITTER", MODE_PRIVATE);
			
			if (pref.contains("twtoken"))
			{
				AccessToken accessToken = new AccessToken(pref.getString("twtoken", ""), pref.getString("twsecret", ""), 
						pref.getLong("twuserid", 0));
				twitter.setOAuthAccessToken(accessToken);
			}
			

			TwitterVariable.getInstance().twitter = twitter;
			
		}
	}
	
	/**
	 * Shares the selected ayah as a link carrying a small Base64 JSON payload. For surah 1, ayah 2
	 * with a non-39 language the payload is {"s":1,"a":2,"l":"en"}; language 39 sends "id".
	 */
	public void doFacebook()
	{

		Surah surah = QuranVariable.getInstance().listSurahs
				.get(ayatImage.surahIndex - 1);
		
		String s = QuranVariable.getInstance().translasiLanguage == 39 ? "id" : "en";

		String urlShareImage = "{\"s\":" + ayatImage.surahIndex+",";
		urlShareImage+="\"a\":" + ayatImage.ayyahNumber + ",";
		urlShareImage+="\"l\":\"" + s + "\"}";
		// Base64.DEFAULT wraps long output and ends with a newline, and that encoded text goes
		// straight into the link.
		String encrypt = Base64.encodeToString(urlShareImage.getBytes(), Base64.DEFAULT);
		
		Log.w(tag, "URL SRC = " + urlShareImage);

		urlShareImage = "http://www.share.example/quran/?c=" + encrypt;
		
		String strDescription = "Share Al-Quran Surah " + surah.surahName
				+ " ayyah " + ayatImage.ayyahNumber;
		
		Log.w(tag, "Share : " + urlShareImage + " \n des : " + strDescription);
		
		shareToFacebook(" ",
				getString(R.string.app_name),
				"sharing_ayah_via_myquran",
				strDescription,
				urlShareImage,
				"");
	}
	
	/**
	 * The feed is kept in a field so it can be posted later: if the user is not logged in, login
	 * runs first and onLogin posts the stored feed.
	 */
	public void shareToFacebook(String message, String name, String caption, String desc, String url, String pictureurl) {
		System.out.println("share ke facebook");
		
		feed = new Feed.Builder()
			   .setMessage(message)
		       .setName(name)
		       .setCaption(caption)
		       .setDescription(desc)
		       .setPicture(pictureurl)
		       .setLink(url)
		       .build();
		
		
        if (!mSimpleFacebook.isLogin())
        {
        	System.out.println("belum login ternyata");
        	runOnUiThread(new Runnable()
			{
				
				public void run()
				{
					mSimpleFacebook.login(mOnLoginListener);
				}
			});
        }
        else
        {
        	System.out.println("udah login");
            postToFacebook();
        }
		
		
	}
	
	/**
	 * Posts only once the publish permission has been granted; otherwise the permission is
	 * requested and this method runs again on success. A successful post clears the stored feed.
	 */
	public void postToFacebook()
	{
		if (SimpleFacebook.getInstance().getGrantedPermissions().contains(Permission.PUBLISH_ACTION.getValue()) )
		{
			System.out.println("udah ada publish permissionnya");
			
			final OnPublishListener onPublishListener = new OnPublishListener()
			{
				
				@Override
				public void onFail(String reason)
				{
					Toast.makeText(BacaQuranSurahActivity.this, reason, Toast.LENGTH_SHORT).show();
				}
				
				@Override
				public void onException(Throwable throwable)
				{
					Toast.makeText(BacaQuranSurahActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
				}
				
				@Override
				public void onThinking()
				{
				}
				
				@Override
				public void onComplete(String response)
				{
					Toast.makeText(BacaQuranSurahActivity.this, "Post succeeded", Toast.LENGTH_SHORT).show();
					feed = null;
				}
			};
        	
			runOnUiThread(new Runnable()
			{
				
				public void run()
				{
					System.out.println("saat nya posting ke facebook : " + feed);
					mSimpleFacebook.publish(feed, true, onPublishListener);
				}
			});
        	
		}
		else
		{
			runOnUiThread(new Runnable()
			{
				
				public void run()
				{
					System.out.println("request to publish permissions untuk submit");
					mSimpleFacebook.requestNewPermissions(new Permission[] {Permission.PUBLISH_ACTION}, true, new OnNewPermissionsListener()
					{
						
						@Override
						public void onFail(String reason)
						{
							Toast.makeText(BacaQuranSurahActivity.this, reason, Toast.LENGTH_SHORT).show();
						}
						
						@Override
						public void onException(Throwable throwable)
						{
							Toast.makeText(BacaQuranSurahActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
						}
						
						@Override
						public void onThinking()
						{
						}
						
						@Override
						public void onSuccess(String arg0, List<Permission> arg1)
						{
							postToFacebook();
						}
						
						@Override
						public void onNotAcceptingPermissions(Permission.Type type)
						{
							Toast.makeText(BacaQuranSurahActivity.this, "not accepting permission", Toast.LENGTH_SHORT).show();
						}
					});
				}
			});
        	
		}
	}
	
	
	private static final int REQUEST_CODE_SHARE_TWITTER = 11;
	private Twitter twitter;
	
	/**
	 * Builds the tweet text (link, surah number and name, ayah, and a shared-via line) and stores
	 * it for publishTwitter. With no saved token, the authorization screen is opened first and
	 * onActivityResult continues from there.
	 */
	public void shareToTwitter()
	{
		
		if (useTwitter)
		{
			String urlShareImage = "{\"s\":" + ayatImage.surahIndex+",";
			urlShareImage+="\"a\":" + ayatImage.ayyahNumber + ",";
			// The Twitter payload always uses language "id", unlike doFacebook, which chooses from
			// the translation language.
			urlShareImage+="\"l\":\"id\"}";
			String encrypt = Base64.encodeToString(urlShareImage.getBytes(), Base64.DEFAULT);
		
			urlShareImage = "http://www.share.example/quran/?c=" + encrypt;
	
			Surah surah = QuranVariable.getInstance().listSurahs.get(ayatImage.surahIndex - 1);
	
			String stringshare = urlShareImage;
				stringshare+="\nQuran " +
				"Surah"+surah.index+"."+surah.surahName+
				":" + ayatImage.ayyahNumber + "\n";
	
				stringshare+= " >>" + getString(R.string.shared_via_myquran) + "<<";
				
				System.out.println("share ke twitter");
			
				twitterMessage = stringshare;
				
				SharedPreferences prefTw = getSharedPreferences("TWITTER", Context.MODE_PRIVATE);
				
				if (prefTw.contains("twtoken"))
				{
					publishTwitter();
				}
				else
				{
					System.out.println("belum login, harusnya kesini");
					startActivityForResult(new Intent(this, TwitterAuthorizationActivity.class), REQUEST_CODE_SHARE_TWITTER);
				}
			}
	}
	
	private static final int REQUEST_CODE_FACEBOOK = 1;
	
	private String twitterMessage;
	/**
	 * Every result is passed to SimpleFacebook for its login flow. For the Twitter request, result
	 * code 1 publishes the stored message and anything else shows a failure toast.
	 */
	@Override
	protected void onActivityResult(final int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("Cocos2dxActivity : onActivityResult");
		if (mSimpleFacebook != null)
		{
			mSimpleFacebook.onActivityResult(this, requestCode, resultCode, data);
		}
		
		if (requestCode == REQUEST_CODE_SHARE_TWITTER)
		{
			if (resultCode == 1)
			{
				publishTwitter();
			}
			else
			{
				runOnUiThread(new Runnable()
				{
					public void run()
					{
						Toast.makeText(BacaQuranSurahActivity.this, "Tweeting failed", Toast.LENGTH_SHORT).show();
					}
				});
			}
		}
	}
	
	
	/**
	 * Shows a progress dialog on the UI thread and sends the tweet from a worker thread, since
	 * updateStatus makes a network call. Both the success and the failure path dismiss the dialog
	 * back on the UI thread.
	 */
	public void publishTwitter() {
		
		if (useTwitter)
		{
			runOnUiThread(new Runnable()
			{
				public void run()
				{
					final ProgressDialog progress = new ProgressDialog(BacaQuranSurahActivity.this);
					progress.setMessage("Tweeting...");
					progress.show();
					
					new Thread(new Runnable()
					{
						public void run()
						{
							try
							{
								TwitterVariable.getInstance().twitter.updateStatus(twitterMessage);
								
								runOnUiThread(new Runnable()
								{
									public void run()
									{
										progress.dismiss();
										Toast.makeText(BacaQuranSurahActivity.this, "Tweeting succeeded", Toast.LENGTH_SHORT).show();
									}
								});
							} catch (TwitterException e)
							{
								e.printStackTrace();
								
								runOnUiThread(new Runnable()
								{
									public void run()
									{
										progress.dismiss();
										Toast.makeText(BacaQuranSurahActivity.this, "Tweeting failed", Toast.LENGTH_SHORT).show();
									}
								});
								
							}
						}
					}).start();
				}
			});
		}
		

	}
	
	
}
