/*
 * Runs the started app through ads, in-app purchase, rating, the notification question, the push
 * token and the update check using Robolectric. Results are read from toasts, dialogs, started
 * intents, the "Quran" SharedPreferences and logs captured by ShadowLog. Each test begins from
 * AppTest's reset, with com.android.billingclient.api.c_2.answersPaid false unless a test sets it
 * before start(). The countforbuy and countforrate preferences are written directly, so each
 * dialog appears at the call the test expects.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.calvirio.apps.quran.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class AdsBillingTest extends AppTest {

    /**
     * Returns true if any message logged under the tag starts with the given prefix. ShadowLog
     * keeps earlier entries, so a second check also sees them unless ShadowLog.clear() runs first,
     * as theMenuRunsTheReviewFlowOnItsCount does.
     */
    private boolean logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.startsWith(start));
    }

    /**
     * Opens the reader through the last-read button and comes back with back. It then drains the
     * main looper, so the menu's work on return (interstitial, review flow) has run before the
     * caller asserts.
     */
    private void toTheReaderAndBack() {
        click(R.id.lastReadButton);
        activity.onBackPressed();
        idle();
    }

    @Test
    public void unpaidStoreLeavesTheAds() {
        start();
        click(R.id.removeAdsButton);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("IN APP FAILED"));
        // A failed purchase must leave isRemovedAds false, so the banner and the button both stay
        // visible.
        assertFalse(QuranVariable.getInstance().isRemovedAds);
        assertTrue(view(R.id.adView).isShown());
        assertTrue(view(R.id.removeAdsButton).isShown());
    }

    @Test
    public void aPaidPurchaseRemovesTheAdsForGood() {
        // Set before start(), so the flag is already in effect when the activity sets up and when
        // the button is clicked.
        com.android.billingclient.api.c_2.answersPaid = true;
        start();
        click(R.id.removeAdsButton);
        // The acknowledge response code 0 in the log and the stored BUY_KEY are what the purchase
        // must leave behind.
        assertTrue(logged("IN APP", "== ACKNOWLEDGE Response Code: 0"));
        assertTrue(activity.getSharedPreferences("Quran", 0).getBoolean(RootActivity.BUY_KEY, false));
        assertEquals(View.GONE, view(R.id.adView).getVisibility());
        assertEquals(View.GONE, view(R.id.removeAdsButton).getVisibility());

        // Destroying the activity and nulling the QuranVariable singleton imitate a new process,
        // while SharedPreferences persist. The next start then checks that the ads stay removed
        // after a restart.
        controller.pause().stop().destroy();
        QuranVariable.instance = null;
        start();
        assertEquals(View.GONE, view(R.id.adView).getVisibility());
        assertEquals(View.GONE, view(R.id.removeAdsButton).getVisibility());
    }

    @Test
    public void buyDialogShowsFromItsThirdCallOnceAndBuys() {
        start();
        activity.buyDialog();
        activity.buyDialog();
        // The first two calls show nothing and the third shows the dialog. This matches
        // buyDialogBeforeTheStoreAnswersUsesTheResourceTexts, which stores countforbuy as 2 so
        // that a single call is enough.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        activity.buyDialog();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("quran_2_rem_ads", shadowOf(dialog).getTitle().toString());
        assertEquals("In-app product quran_2_rem_ads 0.00", shadowOf(dialog).getMessage().toString());
        // A fourth call while the dialog is open must not open a second one, so the latest dialog
        // is still the same object.
        activity.buyDialog();
        idle();
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());

        // Buying from the dialog ends like the remove-ads button: with answersPaid false it shows
        // the IN APP FAILED toast.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("IN APP FAILED"));
    }

    @Test
    public void buyDialogBeforeTheStoreAnswersUsesTheResourceTexts() {
        // Only create() runs, without the rest of setup() and without idle. With the store not yet
        // answering, the dialog uses the remove_ads_title and remove_ads_Message strings instead
        // of the product details.
        controller = org.robolectric.Robolectric.buildActivity(RootActivity.class).create();
        activity = controller.get();
        activity.getSharedPreferences("Quran", 0).edit().putInt("countforbuy", 2).commit();
        activity.buyDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.remove_ads_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.remove_ads_Message), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void bannerLoadsAndComingBackFromTheReaderShowsAnInterstitial() {
        start();
        assertEquals("Advertisement", text(R.id.adView));
        assertNull(ShadowDialog.getLatestDialog());

        toTheReaderAndBack();
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        // The dialog is dismissed and the looper drained before the second trip, so the next check
        // proves that a new interstitial appears on each return.
        interstitial.dismiss();
        idle();

        toTheReaderAndBack();
        Dialog next = ShadowDialog.getLatestDialog();
        assertTrue(next != interstitial && next.isShowing());
    }

    @Test
    public void theMenuRunsTheReviewFlowOnItsCount() {
        start();
        // With countforrate at 5, one return from the reader raises it to 6 and launches the
        // review flow. The next return, at 6, must not launch it again.
        activity.getSharedPreferences("Quran", 0).edit().putInt("countforrate", 5).commit();
        toTheReaderAndBack();
        assertTrue(logged("ReviewManager", "launchReviewFlow"));
        assertEquals(6, activity.getSharedPreferences("Quran", 0).getInt("countforrate", 0));

        ShadowLog.clear();
        toTheReaderAndBack();
        assertFalse(logged("ReviewManager", "launchReviewFlow"));
    }

    @Test
    public void rateDialogStarsOpenTheStoreAndStopThePrompts() {
        start();
        activity.getSharedPreferences("Quran", 0).edit().putInt("countforrate", 15).commit();
        // At countforrate 15, checkForRate shows the rate dialog and returns true. Its positive
        // button opens the store page for this package and stores rate as true.
        assertTrue(activity.checkForRate());
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(activity.getSharedPreferences("Quran", 0).getBoolean("rate", false));
        // Once rate is true, even a count of 25 no longer prompts.
        activity.getSharedPreferences("Quran", 0).edit().putInt("countforrate", 25).commit();
        assertFalse(activity.checkForRate());
    }

    @Test
    public void rateDialogFeedbackSendsAnEmailAndCloseAsksAgainLater() {
        start();
        activity.getSharedPreferences("Quran", 0).edit().putInt("countforrate", 4).commit();
        // With countforrate at 4, the first call returns false and the second returns true, so a
        // call changes the outcome of the next one.
        assertFalse(activity.checkForRate());
        assertTrue(activity.checkForRate());
        idle();
        // The negative button closes the dialog without setting rate, so later calls can prompt
        // again. rate() then reopens the dialog directly.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.getSharedPreferences("Quran", 0).getBoolean("rate", false));

        activity.rate();
        idle();
        // The neutral button starts a chooser wrapping an email intent with the subject
        // "[Feedback]" plus the package name, and it sets rate to true, as the positive button
        // does.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("[Feedback] " + activity.getPackageName(), email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(activity.getSharedPreferences("Quran", 0).getBoolean("rate", false));
    }

    @Test
    public void notificationsOffAskOnceAndAllowOpensTheSettings() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are switched off before start, so the activity asks at launch with an
        // "Alert" dialog. Its positive button opens this app's notification settings.
        shadowOf(notifications).setNotificationsEnabled(false);
        start();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Alert", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // After a restart with ShadowAlertDialog reset, no dialog appears even though
        // notifications are still off, so the question is asked once.
        controller.pause().stop().destroy();
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void thePushTokenIsStoredFiveSecondsAfterTheStart() {
        start();
        // The token is still empty right after start. It is stored only after the main looper runs
        // five seconds of delayed work.
        assertEquals("", QuranVariable.getStringForKey("NOTIF_ID", "", activity));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        idle();
        assertFalse(QuranVariable.getStringForKey("NOTIF_ID", "", activity).isEmpty());
    }

    @Test
    public void noUpdateAvailableLetsTheAppGoOn() {
        start();
        assertTrue(view(R.id.surahTab).isShown());
        // No activity was started for a result and no downloaded-update text is on screen, so the
        // menu stays in use.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(screenTexts().contains("An update has just been downloaded."));
    }
}
