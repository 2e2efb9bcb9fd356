/*
 * Tests recitation playback and audio download end to end. Ayah files are written either straight
 * into the reciter folder or under SERVED/audio for the files server. The reader is opened at a
 * surah and ayah, and the download dialog, DownloadService, MusicService and the notification
 * dialog are driven by hand, as the system would drive them. Every media source reports 1000 ms,
 * so ayahEnds() finishes the playing ayah.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.calvirio.apps.quran.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;

public class AudioTest extends AppTest {

    @Before
    public void aDeviceWithStorageWhereEveryAyahLastsASecond() {
        // Mounted storage lets the app use its external folder. The MediaInfo, 1000 ms long with
        // no preparation delay, applies to every source a player gets.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Writes one small file per ayah, named as 003001.mp3 is for surah 3, ayah 1. The ayah count
     * comes from the loaded surah list, so a started activity must have filled QuranVariable
     * first.
     */
    private static void writeAyahs(File folder, int surah) throws IOException {
        folder.mkdirs();
        int ayahs = QuranVariable.getInstance().listSurahs.get(surah - 1).totalAyat;
        for (int ayah = 1; ayah <= ayahs; ayah++) {
            Files.write(new File(folder, QuranGenerator.zeroString(surah) + QuranGenerator.zeroString(ayah) + ".mp3").toPath(),
                    ("recitation " + surah + ":" + ayah).getBytes());
        }
    }

    private File reciterFolder() {
        // Downloads land in this folder and playback reads from it, so writing here is the same as
        // having the surah downloaded.
        return new File(QuranGenerator.getFolder(activity), "reciter/" + QuranVariable.RECITER);
    }

    private void downloaded(int surah) throws IOException {
        writeAyahs(reciterFolder(), surah);
    }

    /** Opens the reader at the ayah, with its surah downloaded, and taps play there. */
    private void playFrom(int surah, int ayah) throws IOException {
        openAt(surah, ayah);
        downloaded(surah);
        BacaFragment.showPlay(ayah);
        click(R.id.buttonPlay);
    }

    private void served(int surah) throws IOException {
        writeAyahs(new File(SERVED, "audio"), surah);
    }

    /** Play on an ayah of a surah that isn't downloaded: Yes starts DownloadService, run here as the system would. */
    private ServiceController<DownloadService> playAndDownload() {
        // On a surah with no files, play raises the "Download audio" question. Its Yes button only
        // queues an intent, so the service is built here and started with that intent, as start id
        // 1.
        BacaFragment.showPlay(1);
        idle();
        click(R.id.buttonPlay);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Download audio", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent intent = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
    }

    private MediaPlayer player() {
        return QuranVariable.getInstance().mediaPlayer;
    }

    /** Lets the playing ayah run to its end. */
    private void ayahEnds() {
        // One second is an ayah's reported length, so this fires the end of the current ayah and
        // whatever the app does next.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private void assertPlaying(int surah, int ayah) {
        assertTrue(player().isPlaying());
        assertEquals(surah, QuranVariable.getInstance().currentPlaySurah);
        assertEquals(ayah, QuranVariable.getInstance().currentPlayAyyah);
    }

    @Test
    public void missingAudioIsDownloadedAyahByAyahThenPlayed() throws IOException {
        openAt(1, 1);
        served(1);
        playAndDownload();
        // Waits on the real download threads. All 7 files of surah 1 must then exist, with
        // playback at ayah 1.
        waitUntil(() -> screenTexts().contains(activity.getString(R.string.download_finish)));
        assertEquals(7, reciterFolder().list().length);
        assertFalse(screenTexts().contains("Downloading Surah"));
        assertTrue(screenTexts().contains("Play Audio"));
        assertPlaying(1, 1);
    }

    @Test
    public void cancelStopsTheDownloadAfterTheCurrentAyah() throws IOException {
        openAt(2, 1);
        served(2);
        playAndDownload();
        // Surah 2 has 286 ayahs, so Cancel can be pressed mid-download. Fewer than 286 files show
        // that the download stopped early.
        waitUntil(() -> screenTexts().contains("Downloading Surah Al-Baqarah"));
        Button cancel = findButton(activity.getWindow().getDecorView(), "Cancel");
        cancel.performClick();
        waitUntil(() -> activity.getString(R.string.cancel_download_message).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reciterFolder().list().length < 286);
    }

    private static Button findButton(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aFailingServerShowsTheConnectionToast() {
        // Nothing is served for surah 3, so the download ends with the connect_fail toast and
        // still sets downloadFinish.
        openAt(3, 1);
        playAndDownload();
        waitUntil(() -> activity.getString(R.string.connect_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(QuranVariable.getInstance().downloadFinish);
    }

    @Test
    public void aConnectionLostMidFileLeavesNoPartOfIt() throws IOException {
        openAt(3, 1);
        // This one-shot server answers the first request with a chunk announced as 0x64 = 100
        // bytes, sends only 10 of them and then closes.
        ServerSocket server = new ServerSocket(0);
        new Thread(() -> {
            try (Socket client = server.accept()) {
                new BufferedReader(new InputStreamReader(client.getInputStream())).readLine();
                client.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n64\r\npart of it".getBytes());
                server.close();
            } catch (IOException ignored) {
            }
        }).start();
        String portal = QuranVariable.portal;
        QuranVariable.portal = "http://127.0.0.1:" + server.getLocalPort();
        try {
            playAndDownload();
            waitUntil(() -> activity.getString(R.string.connect_fail).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            QuranVariable.portal = portal;
        }
        // The broken transfer must not leave a partial 003001.mp3 behind.
        assertFalse(new File(reciterFolder(), "003001.mp3").exists());
    }

    @Test
    public void awayFromTheAppTheProgressIsANotificationThatOpensTheCancelDialog() throws IOException {
        openAt(2, 1);
        served(2);
        playAndDownload();
        // The first back leaves the reader. The second finishes the activity while the download
        // keeps running.
        activity.onBackPressed();
        idle();
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.start_download_message), ShadowToast.getTextOfLatestToast());
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil(() -> shadowOf(notifications).getAllNotifications().size() > 0);
        Notification progress = shadowOf(notifications).getAllNotifications().get(0);
        assertTrue(shadowOf(progress).getContentText().toString().startsWith("Downloading Surah Al-Baqarah ayyah"));
        // The progress notification opens DialogNotificationActivity. Its Yes button sets
        // downloadCancelled, and the notification disappears once the download stops.
        Intent opens = shadowOf(progress.contentIntent).getSavedIntent();
        assertEquals(DialogNotificationActivity.class.getName(), opens.getComponent().getClassName());

        DialogNotificationActivity dialog = Robolectric.buildActivity(DialogNotificationActivity.class, opens).setup().get();
        dialog.findViewById(R.id.buttonYes).performClick();
        assertTrue(QuranVariable.getInstance().downloadCancelled);
        assertTrue(dialog.isFinishing());
        waitUntil(() -> shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void cancelInTheNotificationDialogJustCloses() {
        QuranVariable.getInstance().downloadCancelled = false;
        DialogNotificationActivity dialog = Robolectric.buildActivity(DialogNotificationActivity.class).setup().get();
        dialog.findViewById(R.id.buttonCancel).performClick();
        assertTrue(dialog.isFinishing());
        assertFalse(QuranVariable.getInstance().downloadCancelled);
    }

    @Test
    public void playPauseResumeNextAndPrevious() throws IOException {
        // Surah 2 first plays ayah 0, then ayah 1 when that ends.
        playFrom(2, 1);
        assertPlaying(2, 0);
        ayahEnds();
        assertPlaying(2, 1);

        MediaPlayer ayahOne = player();
        // Play toggles: the first click pauses the player, and the second resumes the same player
        // object.
        click(R.id.buttonPlay);
        assertFalse(ayahOne.isPlaying());
        click(R.id.buttonPlay);
        assertEquals(ayahOne, player());
        assertPlaying(2, 1);

        click(R.id.buttonNext);
        assertPlaying(2, 2);
        // The renderer text is read from the captured System.out.
        assertTrue(renderer().contains("Renderer: jumpFocusQuran 2"));
        click(R.id.buttonPrev);
        assertPlaying(2, 1);
        click(R.id.buttonCloseAudio);
        assertFalse(view(R.id.layoutAudio).isShown());
    }

    @Test
    public void surahsOneAndNineHaveNoSeparateBismillah() throws IOException {
        playFrom(9, 1);
        // Unlike surah 2, surah 9 starts at the chosen ayah with no ayah 0.
        assertPlaying(9, 1);
    }

    @Test
    public void theEndOfAnAyahFollowsTheRepeatMode() throws IOException {
        playFrom(1, 6);
        ayahEnds();
        assertPlaying(1, 7);

        // Each repeat choice applies from the next ayah end: ayah 7 replays as 7, then wraps to 1.
        click(R.id.buttonSetting);
        click(R.id.radioRepeatAyyah);
        ayahEnds();
        assertPlaying(1, 7);

        click(R.id.radioRepeatSurah);
        ayahEnds();
        assertPlaying(1, 1);

        click(R.id.radioRepeatNo);
        // Six Next clicks walk from ayah 1 to ayah 7. With no repeat, the end of that last ayah
        // stops the player and hides the bar.
        for (int ayah = 1; ayah < 7; ayah++) click(R.id.buttonNext);
        assertPlaying(1, 7);
        ayahEnds();
        assertFalse(player().isPlaying());
        assertFalse(view(R.id.layoutAudio).isShown());
    }

    @Test
    public void leavingTheReaderWhileRecitingHandsTheRecitationToMusicService() throws IOException {
        playFrom(1, 7);
        // Surah 2 is written too, so the service can continue past surah 1's last ayah.
        downloaded(2);
        activity.onBackPressed();
        idle();
        Intent intent = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(MusicService.class.getName(), intent.getComponent().getClassName());
        assertFalse(QuranVariable.getInstance().isStopService);
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class, intent).create().startCommand(0, 1);

        ayahEnds();
        // From surah 1, ayah 7, the service moves to surah 2, ayah 0, and posts its notification
        // under NOTIFICATION_ID.
        assertPlaying(2, 0);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification playing = shadowOf(notifications).getNotification(MusicService.NOTIFICATION_ID);
        assertEquals("Playing Surah Al-Baqarah ", shadowOf(playing).getContentText().toString());
        ayahEnds();
        assertPlaying(2, 1);

        click(R.id.lastReadButton);
        // Opening the reader again sets isStopService. At the next ayah end the service stops
        // itself, and the player stays at ayah 1 without playing.
        assertTrue(QuranVariable.getInstance().isStopService);
        ayahEnds();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(player().isPlaying());
        assertEquals(1, QuranVariable.getInstance().currentPlayAyyah);
    }
}
