/*
 * Runs the main menu screen. It inflates the view binding, sends every tab and button click
 * through one shared listener, and swaps child fragments into the container for the surah list,
 * bookmarks and search tabs, copying the shown tab into QuranVariable.lastFragment. When the saved
 * remove-ads flag is false, it initializes mobile ads, loads a banner and keeps one interstitial
 * loaded, reloading it after each dismissal; onResume shows that interstitial after the user
 * returns from reading. It also fetches Play review info while the view is created, so
 * checkForRate can launch the in-app review flow at fixed points of a resume counter.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calvirio.apps.quran.R;

import com.calvirio.apps.quran.databinding.MenuFragmentBinding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.cpp.utils.TWSLog;
import org.cocos2dx.lib.Cocos2dxHelper;

public class MenuFragment  extends Fragment implements View.OnClickListener,Cocos2dxHelper.Cocos2dxHelperListener {

    private static final String TAG = "MENU FRAGMENT";
    public  int currentFragment = -1;
    ReviewManager reviewManager;
    ChooseSurahFragment chooseFragment = null;
    BookmarkFragment bookmarkFragment = null;
    SearchFragment searchFragment = null;

    Button rateApp;
    boolean isAdsShow = false;

    boolean isOnCreate = true;

    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset, two
     * characters per byte, or "" if MD5 is unavailable.
     */
    public static final String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns a signed byte such as -1 into 255, giving "ff" rather
                // than "ffffffff". A byte 0x0A gives "a", which the loop below pads to "0a".
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            TWSLog.warn("TAG MD5", e.getMessage());
        }
        return "";
    }

    /**
     * adRequest and interAdsCallback must already be assigned. onAdLoaded attaches the callback,
     * and that callback is what requests the next ad after a dismissal.
     */
    private void requestNewInterstitial() {
        InterstitialAd.load(getActivity(),getActivity().getString(R.string.inter_ad_unit), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        TWSLog.debug(TAG, loadAdError.toString());
                        // Leaving the field null makes showAds skip showing until a later load
                        // succeeds.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(interAdsCallback);
                        TWSLog.info(TAG, "onAdLoaded");
                    }
                });
    }

    /**
     * Assigned near the end of onCreateView; setAnalyticProperties ignores calls made before then.
     */
    public FirebaseAnalytics mFirebaseAnalytics;
    AdRequest adRequest;
    FullScreenContentCallback interAdsCallback;
    InterstitialAd mInterstitialAd;
    MenuFragmentBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        TWSLog.warn("APP ACT"," ====== ON CREATE ====== "+savedInstanceState);
        // Sets this flag on every view creation, before settings are loaded.
        QuranVariable.setBoolForKey("IS_QURAN_COKLAT",true,getContext());
        binding = MenuFragmentBinding.inflate(getLayoutInflater());

        ConstraintLayout v = binding.getRoot();

        binding.removeAdsButton.setOnClickListener(onButtonClicked);
        binding.surahTab.setOnClickListener(onButtonClicked);
        binding.bookmarkTab.setOnClickListener(onButtonClicked);
        binding.searchTab.setOnClickListener(onButtonClicked);
        binding.lastReadButton.setOnClickListener(onButtonClicked);

        // Settings are loaded before the block below reads lastFragment to choose the starting
        // tab.
        QuranVariable.getInstance().loadSetting(getContext());

        if(binding.fragmentContainer != null)
        {
            // Tab fragments are created for the tabs to show, and the saved tab is shown only on a
            // fresh start. currentFragment is reset to -1 so tabClicked cannot skip the saved tab as
            // already showing.
            chooseFragment = new ChooseSurahFragment();
            bookmarkFragment = new BookmarkFragment();
            searchFragment = new SearchFragment();
            // With saved state, no transaction is made here, because the child fragment manager
            // restores its own fragments after recreation.
            if(savedInstanceState == null){
                currentFragment = -1;
                TWSLog.warn("APP ACT"," ====== Create Fragment "+currentFragment);

                tabClicked(QuranVariable.getInstance().lastFragment);
            }

            TWSLog.warn("APP ACT"," ====== ON CREATE ====== LAST "+QuranVariable.getInstance().lastFragment);
        }

        // Reads the "surah_ayyah" key of the "Quran" preferences, which defaults to false, so ads
        // are set up unless that flag was saved as true.
        QuranVariable.getInstance().isRemovedAds = getActivity().getSharedPreferences("Quran",0).getBoolean("surah_ayyah",false);

        if(!QuranVariable.getInstance().isRemovedAds){
            MobileAds.initialize(
                    getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                        }
                    });

            // Registers the listed device ids as test devices, so ad requests from those devices
            // are served test ads.
            List<String> testDeviceIds = Arrays.asList("C915D2292E8FC6E6E72EEBA3DD9B31E1","1777DAE795A66A6B2B692E528178C10E");
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
            adRequest = new AdRequest.Builder().build();
            binding.adView.loadAd(adRequest);

            // Clearing the shown ad and requesting a new one at once keeps an interstitial ready
            // for the next showAds call.
            interAdsCallback =  new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            mInterstitialAd = null;
                            requestNewInterstitial();
                        }
                    };
            requestNewInterstitial();
            binding.adView.setVisibility(View.VISIBLE);
        }else{
            // When ads are removed, both the banner and the remove-ads button are hidden, and no
            // ad request is made.
            binding.adView.setVisibility(View.GONE);
            binding.removeAdsButton.setVisibility(View.GONE);
        }

        // reviewInfo stays null until this task succeeds, and checkForRate does not launch the
        // flow while it is null.
        reviewManager = ReviewManagerFactory.create(getContext());
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    reviewInfo = task.getResult();
                } else {
                    // There was some problem, continue regardless of the result.
                    task.getException().printStackTrace();
                }
            }
        });

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // This must run after mFirebaseAnalytics is assigned, because setAnalyticProperties drops
        // the property while the field is null.
        this.setAnalyticProperties("quran_type","COKLAT");
        return v;
    }

    ReviewInfo reviewInfo = null;

    /**
     * Dispatches by view identity. The three tabs map to indexes 0, 1 and 2 of tabClicked.
     */
    View.OnClickListener onButtonClicked = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view.equals(binding.surahTab)) {
                tabClicked(0);
            }else if (view.equals(binding.bookmarkTab)) {
                tabClicked(1);
            }else if (view.equals(binding.searchTab)) {
                tabClicked(2);
            }else if (view.equals(binding.lastReadButton)) {

                TWSLog.warn("LAST SURAH","==== LAST READ TO "+QuranVariable.getInstance().surah+":"+QuranVariable.getInstance().ayyah);
                // Restores the last read position from preferences, defaulting to surah 1, ayah 1,
                // before RootActivity opens the reader. The log above shows the values from before
                // this restore.
                QuranVariable.getInstance().surah =   QuranVariable.getIntegerForKey("last_surah",1,getContext());
                QuranVariable.getInstance().ayyah =   QuranVariable.getIntegerForKey("last_ayyah",1,getContext());

                ((RootActivity)getActivity()).goToRead();
            } else if (view.equals(binding.removeAdsButton)) {
                // Grows the button to 1.2 times its size over 100 ms, then shrinks it back over
                // another 100 ms.
                view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100).withEndAction(
                        new Runnable() {
                            @Override public void run() {
                                view.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                            }
                        }).start();
                TWSLog.warn("ON CLICK"," ==== REMOVE ADS CLICK =========" + isAlreadyShowBuyDialog);
                // The flag is reset before the purchase is started. The purchase starts only when
                // the host activity is a RootActivity.
                isAlreadyShowBuyDialog = false;
                Activity activity = getActivity();
                if (activity instanceof RootActivity) {
                    ((RootActivity) activity).buyInApp();
                }
            }
        }
    };

    boolean isAlreadyShowBuyDialog = false;

    /**
     * Left empty because all clicks are handled by onButtonClicked.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TWSLog.warn("APP ACT"," ====== ON DESTROY ======");
        // Persists the shared settings, including the lastFragment value that tabClicked keeps
        // current.
        QuranVariable.getInstance().saveAllSetting(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume after creation skips the ad, and later resumes may show one. showAds
        // sets isOnCreate back to true, so the resume that follows a closed interstitial also
        // skips.
        if(isOnCreate){
            isOnCreate = false;
        }else{
            if(!QuranVariable.getInstance().isRemovedAds){
                showAds();
            }
        }

        checkForRate();

        // Cleared after showAds has had its chance, so only the first resume after returning from
        // reading can show an interstitial.
        QuranVariable.getInstance().isFromBacaQuran = false;
    }


    @Override
    public void runOnGLThread(Runnable r) {
    }

    @Override
    public void showDialog(String title, String message) {

    }

    /**
     * Hands the URL to whatever activity handles ACTION_VIEW for it.
     */
    public void openUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);
    }

    /**
     * Posts the intent to the UI thread. The message/rfc822 type limits the chooser to
     * mail-capable apps, and a missing handler is ignored.
     */
    public void sendEmail(final String subject, final String text, final String email) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { email });

                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

    }

    /**
     * Does nothing until onCreateView has assigned mFirebaseAnalytics.
     */
    public void setAnalyticProperties(String key,String value){
        if(mFirebaseAnalytics != null)
            mFirebaseAnalytics.setUserProperty(key, value);

    }

    /**
     * While the "rate" flag is false, each call reads a counter (default 1), prompts when count %
     * 50 == 5 and then stores count + 1. Starting from 1, the fifth resume sees 5 and prompts,
     * then the 55th count, the 105th count and so on. It returns true on those counts even when
     * reviewInfo is still null and no flow launches.
     */
    public boolean checkForRate(){
        boolean isRate = false;

        boolean rated = getActivity().getSharedPreferences("Quran",Context.MODE_PRIVATE).getBoolean("rate",false);

        TWSLog.warn(TAG,"rate : "+rated);

        if(!rated){
            int countForRate = getActivity().getSharedPreferences("Quran",Context.MODE_PRIVATE).
                    getInt("countforrate",1);
            TWSLog.warn(TAG,"countforrate : "+countForRate);
            if(countForRate % 50 == 5){
                isRate = true;
                if (reviewInfo != null) {
                    Task<Void> flow = reviewManager.launchReviewFlow(getActivity(), reviewInfo);
                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // The flow has finished; the app continues regardless of the result.
                        }
                    });
                }
            }else{
                isRate = false;
            }
            countForRate+=1;
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("Quran",Context.MODE_PRIVATE).edit();
            editor.putInt("countforrate",countForRate);
            // commit writes synchronously, so the next resume reads the incremented counter.
            editor.commit();
        }

        return isRate;
    }
    /**
     * Shows an interstitial only on the first call after a return from reading, since the flag is
     * consumed, and only when one is loaded and ads are not removed.
     */
    void showAds(){
        TWSLog.warn("Menu Fragment","=== SHOW ADS === 0");
        if(QuranVariable.getInstance().isFromBacaQuran){

            QuranVariable.getInstance().isFromBacaQuran = false;
            TWSLog.warn("Menu Fragment","=== SHOW ADS === 1");


            if (mInterstitialAd != null && !QuranVariable.getInstance().isRemovedAds) {
                TWSLog.warn("Menu Fragment","=== SHOW ADS === 2");
                // Setting this makes the resume that follows the interstitial's dismissal skip
                // showAds.
                isOnCreate = true;
                mInterstitialAd.show( getActivity());
            }
        }
    }

    /**
     * Hides the ad views only. isRemovedAds is left unchanged.
     */
    public void removeAdsView(){
        binding.adView.setVisibility(View.GONE);
        binding.removeAdsButton.setVisibility(View.GONE);
    }

    /**
     * Indexes 0, 1 and 2 select the surah, bookmark and search tabs. Choosing the tab already
     * shown does nothing, and any other index leaves currentFragment unchanged.
     */
    public void tabClicked(int fragment){
        if(fragment == 0) {
            if(currentFragment != 0){
                binding.surahTabIndicator.setVisibility(View.VISIBLE);
                binding.bookmarkTabIndicator.setVisibility(View.INVISIBLE);
                binding.searchTabIndicator.setVisibility(View.INVISIBLE);
                FragmentTransaction transaction =
                        getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, chooseFragment);
                // The transaction is committed asynchronously, but currentFragment is updated
                // immediately, so repeated clicks on the same tab are ignored.
                transaction.commit();
                currentFragment = fragment;
            }
        }else if(fragment == 1){
            if(currentFragment != 1){
                binding.surahTabIndicator.setVisibility(View.INVISIBLE);
                binding.bookmarkTabIndicator.setVisibility(View.VISIBLE);
                binding.searchTabIndicator.setVisibility(View.INVISIBLE);
                FragmentTransaction transaction =
                        getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, bookmarkFragment);
                transaction.commit();
                currentFragment = fragment;
            }
        }else if(fragment == 2){
            if(currentFragment != 2){
                binding.surahTabIndicator.setVisibility(View.INVISIBLE);
                binding.bookmarkTabIndicator.setVisibility(View.INVISIBLE);
                binding.searchTabIndicator.setVisibility(View.VISIBLE);
                FragmentTransaction transaction =
                        getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, searchFragment);
                transaction.commit();
                currentFragment = fragment;
            }
        }
        // Runs on every call, so the saved lastFragment is always the tab last shown, even when
        // nothing changed.
        QuranVariable.getInstance().lastFragment = currentFragment;
    }

    /**
     * Back first returns to the surah tab, and finishes the activity only when that tab is already
     * shown.
     */
    public void onBackPressed() {
        if(currentFragment != 0)tabClicked(0);
        else{
            getActivity().finish();
        }
    }
}
