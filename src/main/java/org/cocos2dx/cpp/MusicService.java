/*
 * Plays recitation audio one ayah at a time on the shared MediaPlayer kept in QuranVariable, as a
 * started service. onStartCommand takes the player and current surah, registers the service as the
 * completion listener and, if the player is idle, calls onCompletion directly. Each completion
 * advances currentPlayAyyah and currentPlaySurah according to repeatMode and calls playSong, which
 * builds the audio file path under the reciter folder, updates the notification and plays the file
 * synchronously. Playback ends when isStopService is set, past the last ayah of surah 114, or when
 * an audio file is missing. Position state lives in the QuranVariable singleton, so other screens
 * read the same values.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.calvirio.apps.quran.R;

import java.io.File;

import org.cocos2dx.cpp.entity.Surah;

public class MusicService extends Service
        implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener {
    //media player
    private MediaPlayer player;
    private String tag = "MUSIC SERVICE";
    private Surah currentSurah = null;

    public static int NOTIFICATION_ID = 12345;

    boolean isNotificationCreated = false;
    public MusicService() {
    }

    /**
     * The content text names the ayah unless currentPlayAyyah is 0. When isExistAudio is false,
     * that text is replaced with the not-downloaded message. The fixed NOTIFICATION_ID makes each
     * call replace the previous notification.
     */
    public void createNotification(boolean isExistAudio){
        String surahNameTrans = currentSurah.surahName;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,QuranVariable.NOTIF_AUDIO);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle("Myquran");
        builder.setContentText("Playing Surah "+surahNameTrans+" "+
                (QuranVariable.getInstance().currentPlayAyyah == 0?"":getString(R.string.ayyah)+" "+QuranVariable.getInstance().currentPlayAyyah));

        String content = "Surah "+surahNameTrans+" not downloaded yet or incomplete!";

        if(!isExistAudio){
            builder.setContentText(content);
        }

        Intent intent = new Intent(this,RootActivity.class);
        intent.putExtra("fromNotification",true);

        int flag;
        // FLAG_IMMUTABLE exists only from API 23. Newer Android versions require a mutability flag
        // on every PendingIntent.
        if(Build.VERSION.SDK_INT>=
                Build.VERSION_CODES.M)
            flag = PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE;
        else
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for each call.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, flag));

        NotificationManager mNotificationManager = (NotificationManager) this.
                getSystemService(Context.NOTIFICATION_SERVICE);
        builder.setAutoCancel(true);
        builder.build().flags |= Notification.FLAG_AUTO_CANCEL;
        mNotificationManager.notify(NOTIFICATION_ID,builder.build());

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate(){
        super.onCreate();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.w(tag, "STARTING AUDIO PLAY SERVICE");

        player = QuranVariable.getInstance().mediaPlayer;
        // currentPlaySurah is 1-based, so the list index is one less.
        currentSurah =  QuranVariable.getInstance().listSurahs.get(QuranVariable.getInstance().currentPlaySurah-1);
        QuranVariable.getInstance().mediaPlayer.setOnCompletionListener(this);
        // Starting through onCompletion advances the position first. In REPEAT_NO mode, with
        // currentPlayAyyah at 3, ayah 4 is the first one played.
        if (!QuranVariable.getInstance().mediaPlayer.isPlaying()) {
            onCompletion(player);
        }
        // The system does not recreate the service after killing it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        // The stop request is checked first. Clearing the listener stops the shared player from
        // calling back into this service after it stops.
        if(QuranVariable.getInstance().isStopService){
            QuranVariable.getInstance().mediaPlayer.setOnCompletionListener(null);
            this.stopSelf();
            return;
        }

        // Example: a surah with totalAyat 7 at ayah 7 moves to ayah 8, which exceeds 7, so the
        // position resets to ayah 0 of the next surah. At surah 114, the notification is removed
        // and nothing more plays.
        if(QuranVariable.getInstance().repeatMode == QuranVariable.REPEAT_NO){
            QuranVariable.getInstance().currentPlayAyyah += 1;
            if (QuranVariable.getInstance().currentPlayAyyah > currentSurah.totalAyat) {
                QuranVariable.getInstance().currentPlayAyyah = 0;
                if (QuranVariable.getInstance().currentPlaySurah < 114) {
                    QuranVariable.getInstance().currentPlaySurah += 1;
                    currentSurah = QuranVariable.getInstance().listSurahs.get(QuranVariable.getInstance().currentPlaySurah - 1);
                    // If the next surah's audio is incomplete, the notification says so and the
                    // chain stops without playing.
                    if(!QuranVariable.checkAudioSurahComplete(this,QuranVariable.getInstance().currentPlaySurah)){
                        createNotification(false);
                        return;
                    }else{
                        Log.w(tag, "FINISHED SURAH");
                    }
                } else {
                    removeNotification();
                    return;
                }
            }
        }else if(QuranVariable.getInstance().repeatMode == QuranVariable.REPEAT_AYYAH){
            Log.w(tag, "REPEAT AYYAH LANGSUNG PLAY AJA");
            // Repeats the same ayah. A position of 0 is raised to 1, so ayah 1 is repeated.
            if (QuranVariable.getInstance().currentPlayAyyah == 0) QuranVariable.getInstance().currentPlayAyyah = 1;
        }else if(QuranVariable.getInstance().repeatMode == QuranVariable.REPEAT_SURAH){
            // Wraps to 0 of the same surah instead of advancing to the next one.
            QuranVariable.getInstance().currentPlayAyyah += 1;
            if (QuranVariable.getInstance().currentPlayAyyah > currentSurah.totalAyat) {
                QuranVariable.getInstance().currentPlayAyyah = 0;
            }
            Log.w(tag, "REPEAT Surah AYYAH = " + QuranVariable.getInstance().currentPlayAyyah);
        }else{
            // An unrecognized mode plays nothing, which ends the chain.
            return;
        }
        playSong();
    }

    public void playSong(){
        // MediaPlayer accepts a new data source only after reset returns it to the idle state.
        player.reset();

        File dir = new File(QuranGenerator.getFolder(this), "reciter/" + QuranVariable.RECITER);
        String path = "";

        Log.w(tag, "CURRENT PLAY AYYAH = " + QuranVariable.getInstance().currentPlayAyyah);
        // At position 0, surahs other than 1 and 9 first play the file "001001". Surahs 1 and 9
        // move straight to ayah 1.
        if(QuranVariable.getInstance().currentPlayAyyah == 0){
            if(QuranVariable.getInstance().currentPlaySurah != 1 && QuranVariable.getInstance().currentPlaySurah != 9)
                path = dir.getAbsolutePath() + "/" + "001001" + ".mp3";
            else {
                QuranVariable.getInstance().currentPlayAyyah = 1;
                // The file name is zeroString(surah) followed by zeroString(ayah), with an .mp3
                // extension.
                path = dir.getAbsolutePath() + "/" + QuranGenerator.zeroString(QuranVariable.getInstance().currentPlaySurah) + QuranGenerator.zeroString(QuranVariable.getInstance().currentPlayAyyah) + ".mp3";

            }
        }else{
            path = dir.getAbsolutePath() + "/" + QuranGenerator.zeroString(QuranVariable.getInstance().currentPlaySurah) + QuranGenerator.zeroString(QuranVariable.getInstance().currentPlayAyyah) + ".mp3";
        }

        File file = new File(path);
        // With no file, nothing plays, so no completion event follows and the chain stops with the
        // not-downloaded notification.
        if (!file.exists()) {
            createNotification(false);
            return;
        }else{
            createNotification(true);
        }
        try {
            player.setDataSource(path);
            // prepare is synchronous, so start can follow at once. Any failure falls through to
            // the not-downloaded notification.
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.e("MUSIC SERVICE", "Error setting data source", e);
            createNotification(false);
        }
    }

    public void removeNotification(){
        NotificationManager mNotificationManager = (NotificationManager) this.
                getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels the one notification that createNotification keeps replacing.
        mNotificationManager.cancel(NOTIFICATION_ID);
    }
}
