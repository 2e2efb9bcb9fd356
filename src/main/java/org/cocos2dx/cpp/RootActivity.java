/*
 * Hosts the app's screens in one fragment container, switching between a menu fragment and a
 * reading fragment, and adds one-time in-app purchase for removing ads, flexible Play in-app
 * updates, the rating and buy prompts, notification settings and messaging-token storage. State is
 * shared through the QuranVariable singleton, which holds a reference to this activity between
 * onCreate and onDestroy, and through the SharedPreferences files "DEFAULT" and "Quran". onCreate
 * loads settings, shows the menu and starts billing and the update check. The product query must
 * finish before buyInApp can launch a purchase. Screen switching depends on currentFragment, which
 * goToRead and back keep in step.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.calvirio.apps.quran.databinding.RootActivityBinding;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.calvirio.apps.quran.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.cocos2dx.cpp.utils.TWSLog;
import org.cocos2dx.lib.Cocos2dxHelper;

public class RootActivity extends FragmentActivity implements Cocos2dxHelper.Cocos2dxHelperListener {
    private static final String tag = "ROOT ACTIVITY";
    private static final int MY_REQUEST_CODE = 999;
    private static final Integer DAYS_FOR_FLEXIBLE_UPDATE = 10;
    RootActivityBinding binding;
    BacaFragment cocosFragment;
    MenuFragment menuFragment;
    public static final String PRODUCT_ID = "quran_2_rem_ads";
    public String productprice = null;
    public String producttitle = null;
    public String productdesc = null;
    public static final String BUY_KEY = "surah_ayyah";
    public static final int REQUEST_CODE_INAPP = 1001;
    protected static final String TAG = "PURCHASE DIALOG ACTIVITY";
    int currentFragment = 0;
    boolean isAlreadyShowBuyDialog = false;
    AppUpdateManager appUpdateManager;

    /**
     * Returns the MD5 digest of s as lowercase hex, two characters per byte, so always 32
     * characters on success. The text is encoded with the platform default charset, so non-ASCII
     * input can hash differently on devices with different defaults. If MD5 is unavailable, it
     * logs the error and returns an empty string.
     */
    public static final String md5(String s) {
        String digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(s.getBytes());
            byte[] a = md.digest();
            StringBuffer sb = new StringBuffer();

            for(int i = 0; i < a.length; ++i) {

                String h;
                // Masking with 255 turns a signed byte into 0..255, so -1 becomes "ff" and not
                // "ffffffff". The empty loop body left-pads short results: byte 0x0A gives "a",
                // which becomes "0a".
                for(h = Integer.toHexString(255 & a[i]); h.length() < 2; h = "0" + h) {
                    ;
                }

                sb.append(h);
            }

            digest = sb.toString();

            return digest;
        } catch (NoSuchAlgorithmException e) {
            TWSLog.warn("TAG MD5", e.getMessage());
            return "";
        }
    }

    @Override
    public void showDialog(String pTitle, String pMessage) {

    }

    @Override
    public void runOnGLThread(Runnable pRunnable) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The singleton's reference is cleared before settings are saved, so code that reaches the
        // activity through QuranVariable sees null from this point on.
        QuranVariable.getInstance().rootActivity=null;
        TWSLog.warn("APP ACT", " ====== ON DESTROY ======");
        QuranVariable.getInstance().saveAllSetting(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published first so that code reached through the singleton during setup can find this
        // activity.
        QuranVariable.getInstance().rootActivity=this;
        TWSLog.warn("APP ACT", " ====== ON CREATE ======");
        binding = RootActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SharedPreferences prefs = getSharedPreferences("DEFAULT", Context.MODE_PRIVATE);

        // The first-run defaults are chosen only once. The flag defaults to true and is committed
        // as false at the end of this block.
        if (prefs.getBoolean("isFirstTime", true)) {
            SharedPreferences.Editor editor = prefs.edit();


            editor.putBoolean("isFirstTime", false);
            Locale current = getResources().getConfiguration().locale;
            TWSLog.warn("LOKALE", "country = " + current.getCountry() + " ; lang=" + current.getLanguage());
            // An Indonesian or Malaysian country, or the "in" language code, selects the first set
            // of values. For example, a device set to English in Malaysia (country "MY", language
            // "en") still takes this branch. Only the else branch sets uiLanguage and fontName, so
            // the first branch keeps whatever values the singleton already holds.
            if (current.getCountry().equalsIgnoreCase("ID") ||
                    current.getLanguage().equalsIgnoreCase("in") || current.getCountry().equalsIgnoreCase("MY")) {
                QuranVariable.getInstance().translasiLanguage = 103;
                QuranVariable.getInstance().mushafType = 1;
                QuranVariable.getInstance().isInaTranslasi =true;
            } else {
                QuranVariable.getInstance().translasiLanguage = 27;
                QuranVariable.getInstance().mushafType = 0;
                QuranVariable.getInstance().isInaTranslasi =false;
                QuranVariable.getInstance().uiLanguage=99;
                QuranVariable.getInstance().fontName="";
            }

            // The chosen defaults are saved before the flag is committed, and loadSetting below
            // then reads them back. Every launch therefore ends up with the same load path, first
            // run or not.
            QuranVariable.getInstance().saveAllSetting(this);
            editor.commit();
        }
        QuranVariable.getInstance().loadSetting(this);
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        // Pixels are converted to density-independent units and truncated. For example, 1080 px at
        // density 2.75 gives 392.7, which is stored as 392.
        QuranVariable.getInstance().screenWidth = (int)(metrics.widthPixels / metrics.density);
        QuranVariable.getInstance().screenHeight = (int)(metrics.heightPixels / (metrics.density));
        TWSLog.warn("ROOT ACTIVITY","W = " +QuranVariable.getInstance().screenWidth +" , " +QuranVariable.getInstance().screenHeight );


        if (binding.fragmentContainer != null) {
            // On recreation the fragment manager restores its own fragments. menuFragment and
            // cocosFragment stay null in that case, and back and goToRead make them.
            if (savedInstanceState != null) {
                // Do not need to add fragment again
            } else {
                menuFragment = new MenuFragment();
                cocosFragment = new BacaFragment();
                // The reading fragment is created here with the launch intent's extras but is not
                // added. Only the menu is placed in the container, and goToRead later shows this
                // prepared instance.
                cocosFragment.setArguments(getIntent().getExtras());
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.root_fragment_container, menuFragment);
                transaction.commit();
            }
        }

        // Both calls run on every creation, including recreation, so a new billing client and
        // update manager are built each time.
        initBilling();
        checkUpdate();

    }

    private c_2 billingClient;
    /**
     * Passed to the billing builder in initBilling and called with the result of each purchase
     * flow that buyInApp starts. Result code 0 with a non-null list sends each purchase to
     * handlePurchase.
     */
    private com.android.billingclient.api.j purchasesUpdatedListener = new com.android.billingclient.api.j() {
        @Override
        public void a(g_2 billingResult,
                      List<Purchase> purchases) {
            if (billingResult.b() == 0
                    && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            } else if (billingResult.b() == 1) {
                Toast.makeText(RootActivity.this,"IN APP FAILED : "+billingResult.a(),Toast.LENGTH_SHORT).show();
                // Handle an error caused by a user cancelling the purchase flow.
            } else if (billingResult.b() == 7 ) {
                Toast.makeText(RootActivity.this,"IN APP Already Owned removing ads...",Toast.LENGTH_SHORT).show();
                QuranVariable.getInstance().isRemovedAds=true;
                SharedPreferences prefs = getSharedPreferences("Quran", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(BUY_KEY, true);
                editor.commit();
                removeAdsView();
            } else {
                Toast.makeText(RootActivity.this,"IN APP FAILED : "+billingResult.a(),Toast.LENGTH_SHORT).show();
                // Handle any other error codes.
            }
        }
    };

    /**
     * Holds the product query result. It stays empty until the query callback in initBilling
     * replaces it, and buyInApp only ever uses element 0.
     */
    List<h> productDetailsList = new ArrayList<>();

    /**
     * Builds the billing client with purchasesUpdatedListener and calls billingClient.e with a
     * callback. Only when that callback's result b() is 0 does it query one product. The product
     * id comes from the R.string.product_id resource, not from PRODUCT_ID, and the type is
     * "inapp".
     */
    void initBilling(){
        TWSLog.warn("ROOT","== INIT BILLING");
        c_2.a_2 builder = c_2.c(this);
        builder.c(purchasesUpdatedListener);
        builder.b();
        billingClient = builder.a();
        billingClient.e(new e_2() {
            @Override
            public void a(g_2 billingResult) {
                if (billingResult.b() == 0) {
                    com.android.billingclient.api.k.a_2 queryBuilder = com.android.billingclient.api.k.a();
                    com.android.billingclient.api.k.b_2.a_2 productBuilder = com.android.billingclient.api.k.b_2.a();
                    productBuilder.b(getString(R.string.product_id));
                    productBuilder.c("inapp");
                    queryBuilder.b(c.c.b.b.c_2.t(productBuilder.a()));
                    com.android.billingclient.api.k queryParams = queryBuilder.a();

                    billingClient.d(queryParams, new com.android.billingclient.api.i() {
                        @Override
                        public void a(g_2 billingResult, List<h> list) {
                            TWSLog.warn("ROOT","== QUERY BILLING found " +list.size());
                            // The list is replaced, not merged. The first entry supplies the
                            // price, the title and a description that has the price appended.
                            // buyDialog shows these and falls back to string resources while they
                            // are null.
                            productDetailsList=list;
                            if(productDetailsList.size()>0){
                                h product = productDetailsList.get(0);
                                productprice = product.b().a();
                                producttitle = product.e();
                                productdesc = product.a() + " " + productprice;
                            }

                            for(int i=0;i<productDetailsList.size();i++){
                                TWSLog.warn("IN APP",i+" == " + productDetailsList.get(i));
                            }
                        }
                    });

                }
            }
            @Override
            public void b() {
            }
        });
    }

    /**
     * Runs only when purchase.b() returns 1. If purchase.e() is false, purchase.c() is passed into
     * acknowledgement params and sent, and the callback only logs the result. Ads are marked
     * removed right away, without waiting for the acknowledgement result.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.b() == 1) {
            if (!purchase.e()) {
                com.android.billingclient.api.a_2.a_3 builder = com.android.billingclient.api.a_2.b();
                builder.b(purchase.c());
                com.android.billingclient.api.a_2 acknowledgePurchaseParams = builder.a();
                billingClient.a(acknowledgePurchaseParams,new com.android.billingclient.api.b_2(){
                    @Override
                    public void a(g_2 billingResult) {
                        TWSLog.warn("IN APP","== ACKNOWLEDGE " + billingResult.toString());
                    }
                });
            }

            QuranVariable.getInstance().isRemovedAds=true;
            // Mode 0 is MODE_PRIVATE. BUY_KEY set to true in the "Quran" file is the persisted
            // record of the purchase. commit writes synchronously, unlike the apply used in
            // checkNotificationPermission.
            SharedPreferences prefs = getSharedPreferences("Quran", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(BUY_KEY, true);
            editor.commit();
            removeAdsView();

        }
    }

    /**
     * Does nothing when the product query has not returned or found no products, so a tap before
     * that point is silently ignored. Otherwise it wraps element 0 into flow params and launches
     * with billingClient.b, and the result then arrives in purchasesUpdatedListener.
     */
    public void buyInApp(){
        TWSLog.warn("BUY IN APP","=== prod size = " +productDetailsList.size());
        if(productDetailsList.size()>0)
        {
            f_2.b_2.a_2 productDetailsParamsBuilder = f_2.b_2.a();
            productDetailsParamsBuilder.b(productDetailsList.get(0));
            c.c.b.b.c_2<f_2.b_2> productDetailsParamsList = c.c.b.b.c_2.t(
                    productDetailsParamsBuilder.a());

            // Launch the billing flow
            f_2.a_2 flowBuilder = f_2.a();
            flowBuilder.b(productDetailsParamsList);
            f_2 itemBillingParams=flowBuilder.a();
            billingClient.b(this, itemBillingParams);
        }

    }

    /**
     * Builds the dialog inside runOnUiThread, so callers such as checkForRate may call it from any
     * thread.
     */
    public void rate(){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(RootActivity.this)
                        .setTitle(R.string.give_rate)
                        .setMessage(R.string.rate_message)
                        .setPositiveButton(R.string.stars_5, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                    // Tries the market: URI first and falls back to the web store
                                    // page only when no app can handle that URI.
                                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                    try {
                                        startActivity(goToMarket);
                                    } catch (ActivityNotFoundException e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                                    }

                                // Setting "rate" to true stops checkForRate from prompting again.
                                // Both the 5-star button and the feedback button set it, but close
                                // does not, so the prompt returns later.
                                SharedPreferences prefs = getSharedPreferences("Quran", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putBoolean("rate", true);
                                editor.commit();
                            }
                        })
                        .setNeutralButton(R.string.feedback, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {


                                    sendEmail("[Feedback] "+getPackageName(), "", "support@developer.example");


                                SharedPreferences prefs = getSharedPreferences("Quran", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putBoolean("rate", true);
                                editor.commit();
                            }
                        })
                        .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        })
                        .show();




            }
        });
    }
    /**
     * While "rate" is false, each call increments the persisted "countforrate", which starts at 1.
     * The prompt appears when the count ends in 5: the fifth call (count 5), then the 15th, 25th
     * and so on. Returns whether the prompt was requested.
     */
    public boolean checkForRate(){
        boolean isShow=false;
        SharedPreferences prefs = getSharedPreferences("Quran", Context.MODE_PRIVATE);
        boolean rateVal = prefs.getBoolean("rate", false);
        TWSLog.warn(tag,"rate : " +rateVal);
        if(!rateVal){
            int giveRate = prefs.getInt("countforrate", 1);
            TWSLog.warn(tag,"countforrate : " +giveRate);
            if(giveRate%10==5){
                rate();
                isShow=true;
            }
            int newcountforrate = giveRate+1;
            // The new count is stored whether or not the dialog was shown. Calls that happen while
            // a dialog is already on screen still advance the counter.
            SharedPreferences.Editor editor = getSharedPreferences("Quran", Context.MODE_PRIVATE).edit();
            editor.putInt("countforrate", newcountforrate);
            editor.commit();
        }
        return isShow;
    }

    public void sendEmail(final String subject,final String body,final String recipient) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                // The "message/rfc822" type narrows the chooser to email-capable apps. The
                // recipient goes in as a one-element array because EXTRA_EMAIL expects a String
                // array.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("message/rfc822");
                email.putExtra(Intent.EXTRA_SUBJECT, subject);
                email.putExtra(Intent.EXTRA_TEXT, body);
                email.putExtra(Intent.EXTRA_EMAIL,
                        new String[] { recipient });
                try {
                    // If no app can send the intent, the exception is caught and nothing is shown
                    // to the user.
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
    }

    private void popupSnackbarForCompleteUpdate() {
        // LENGTH_INDEFINITE keeps the bar visible until the user acts on it. RESTART calls
        // completeUpdate, which installs the downloaded flexible update and restarts the app.
        Snackbar snackbar =
                Snackbar.make(
                        binding.mainLayout,
                        "An update has just been downloaded.",
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate();
                }
            }
        });
        snackbar.show();
    }


    /**
     * Acts only when the menu fragment is the one currently in the container. While the reading
     * fragment is shown, this call changes no views.
     */
    public void removeAdsView(){
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root_fragment_container);
        if (fragment != null && fragment instanceof  MenuFragment)
        {
            ((MenuFragment)fragment).removeAdsView();
        }
    }

    public void goToNotification(){
        TWSLog.warn("NOTIF"," === ON CREATE goToNotification ");
        Intent intent = new Intent();
        // Picks the intent by API level. API 26 and up uses the official package extra. API 21 to
        // 25 opens the same settings screen using the "app_package" and "app_uid" extras. Older
        // versions fall back to the general app details screen through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            } else {
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            }
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
        }
        startActivity(intent);
    }

    public void checkNotificationPermission(){
        TWSLog.warn("NOTIF"," === ON CREATE checkNotificationPermission ");
        SharedPreferences prefs = getSharedPreferences("Quran", Context.MODE_PRIVATE);
        // The flag is written before notifications are checked, so this check runs at most once
        // per install. If the user taps deny, or closes the dialog, it is never shown again.
        boolean isFirsTime = prefs.getBoolean("isPermissionCheck1st", false);
        if(!isFirsTime){

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isPermissionCheck1st", true);
            editor.apply();
            // Reads the app-level notification switch without requesting anything. Allow only
            // opens the settings screen through goToNotification.
            boolean isEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
            if(!isEnabled){
                TWSLog.warn("NOTIF"," === ON CREATE checkNotificationPermission ");
                new AlertDialog.Builder(this)
                        .setTitle("Alert")
                        .setMessage("Notification permission is required, to show notification")
                        .setPositiveButton(R.string.button_allow, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                goToNotification();
                            }})
                        .setNegativeButton(R.string.button_deny, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).show();
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Both run after onCreate has set the content view, so the dialog in
        // checkNotificationPermission has a window to attach to.
        generateNotifID();
        checkNotificationPermission();
    }

    public void generateNotifID(){
        // The no-argument Handler uses the calling thread's looper. Called from onPostCreate, that
        // is the main thread, and the token fetch starts there 5000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                try {
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {
                            if (!task.isSuccessful()) {
                                Log.w(tag, "== Fetching FCM registration token failed", task.getException());
                                return;
                            }

                            String token = task.getResult();
                            TWSLog.warn("Firebase"," === ON CREATE token " +token);
                            // The token is saved under "NOTIF_ID" when it differs from the stored
                            // one, or whenever "NOTIF_STATUS" is true, in which case even an
                            // unchanged token is written again.
                            if(!(token.equals(QuranVariable.getStringForKey("NOTIF_ID","",RootActivity.this)))||
                                    QuranVariable.getBoolForKey("NOTIF_STATUS",false,RootActivity.this)) {
                                QuranVariable.setStringForKey("NOTIF_ID", token, RootActivity.this);
                            }

                        }
                    });
                }catch (Exception e){}


            }
        }, 5000);
    }

    /**
     * Registered in checkUpdate just before the flexible flow starts, so it only hears about
     * installs started from there.
     */
    InstallStateUpdatedListener updatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState installState) {
            // DOWNLOADED is the only state that brings up the restart snackbar.
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate();
            }
        }
    };
    public void checkUpdate(){
        // The update info arrives asynchronously. If the task fails, no failure listener is
        // attached, so nothing happens.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // The flexible update path starts only when an update is available and the
                // flexible type is allowed. The value checked against DAYS_FOR_FLEXIBLE_UPDATE must be null or at
                // least 10, so 9 skips it.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    TWSLog.warn("ROOT ACtivity"," === ADA UPDATE EUY" +" versi: " +appUpdateInfo.availableVersionCode());
                    if(appUpdateInfo.clientVersionStalenessDays()==null || (appUpdateInfo.clientVersionStalenessDays()!=null && appUpdateInfo.clientVersionStalenessDays()>= DAYS_FOR_FLEXIBLE_UPDATE)) {
                        try {
                            // The listener is registered before the flow starts so that the
                            // DOWNLOADED state is not missed if the download finishes quickly.
                            appUpdateManager.registerListener(updatedListener);
                            // MY_REQUEST_CODE tags the flow's result, but onActivityResult only
                            // forwards it to super, so accepting or declining the update is not
                            // acted on here.
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, RootActivity.this, MY_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        TWSLog.warn("ROOT", "=== ON BACK PRESSED");
        
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root_fragment_container);
        // While reading, back is handed to the fragment's own handling, and
        // QuranVariable.isExitApp is set to true. Any other fragment goes through back().
        if (fragment instanceof  BacaFragment)
        {
            ((BacaFragment)fragment).backNonStatic();
            QuranVariable.isExitApp=true;
        }else{
            back();
        }
    }

    public void back(){
        // currentFragment is 0 while the menu is shown and 1 after goToRead. Going back from
        // reading makes menuFragment if onCreate did not.
        TWSLog.warn("ROOT", "=== ON BACK FRAGMENT = " +currentFragment);
        // With currentFragment at 1, the menu replaces the reader and ads are shown again.
        // menuFragment is created here if onCreate skipped it on recreation.
        if(currentFragment!=0){
            if(menuFragment==null) {
                menuFragment = new MenuFragment();
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.root_fragment_container, menuFragment);
            transaction.commit();
            currentFragment=0;
            menuFragment.showAds();
        }else{

            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root_fragment_container);
            if (fragment != null && fragment instanceof  MenuFragment)
            {
                // From the menu, back first returns to tab 0. Only back on tab 0 closes the
                // activity.
                if(((MenuFragment)fragment).currentFragment!=0){
                    ((MenuFragment)fragment).tabClicked(0);
                }else{

                    // When downloads have not been cancelled, the app is marked as no longer in
                    // the foreground and a start-download message is shown before finish().
                    if(!QuranVariable.getInstance().downloadCancelled) {
                        QuranVariable.getInstance().isForeground=false;
                        Toast.makeText(this, R.string.start_download_message, Toast.LENGTH_LONG).show();
                    }
                    finish();

                }
            }
        }
    }

    /**
     * Reuses the reading fragment made in onCreate, with its intent extras, when there is one.
     * Otherwise it creates a new one without arguments.
     */
    public void goToRead(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(cocosFragment==null) {
            cocosFragment = new BacaFragment();
        }
        transaction.replace(R.id.root_fragment_container, cocosFragment);
        transaction.commit();
        currentFragment=1;
    }

    public void buyDialog() {

        // Write to SharedPreferences callcounter
        SharedPreferences prefs = getSharedPreferences("Quran", Context.MODE_PRIVATE);
        // "countforbuy" is incremented and committed on every call, even when no dialog follows.
        int count = prefs.getInt("countforbuy", 0);
        TWSLog.warn("Buy Dialog"," Count for Buuy Dialog " +count);
        count+=1;
        SharedPreferences.Editor editor = getSharedPreferences("Quran", Context.MODE_PRIVATE).edit();
        editor.putInt("countforbuy", count);

        editor.commit();

        // The first two calls only count. From the third call (stored count 3) a dialog can
        // appear. For example, calls 1 and 2 store 1 and 2 and return here, and call 3 stores 3
        // and continues.
        if(count<=2)return;
        if(isAlreadyShowBuyDialog)return;
        this.runOnUiThread(new Runnable() {
            public void run() {
                // The flag is set when the runnable runs, and it is never reset in this class. The
                // dialog is therefore shown at most once per activity instance after it has been
                // displayed.
                isAlreadyShowBuyDialog=true;
        String title=producttitle;
            // Product title and description come from the billing query. When the query has not
            // filled them, the localized resource strings are used.
            if(title==null)title=getString(R.string.remove_ads_title);
            String msg = productdesc;
            if(msg==null)msg = getString(R.string.remove_ads_Message);

                new AlertDialog.Builder(RootActivity.this)
                        .setTitle(title)
                        .setMessage(msg)
                        .setPositiveButton("Remove Ads", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                TWSLog.warn(tag, "BUY DISINI");
                                // Remove Ads starts the purchase only if the product list is
                                // already filled. Otherwise buyInApp does nothing.
                                buyInApp();
                            }
                        })
                        .setNeutralButton("Restore", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .show();
            }
        });
    }

    public void openUrl(final String url){
        // Opens any URL with whatever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
