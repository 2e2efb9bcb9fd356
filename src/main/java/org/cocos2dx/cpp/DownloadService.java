/*
 * Downloads the audio files for every ayah of one surah, given as a 1-based number in the
 * DOWNLOAD_SURAH extra, into the reciter folder, fetching only where QuranVariable.checkAudio
 * returns false. IntentService runs onHandleIntent on a worker thread. For each ayah the loop
 * reports progress to an optional ResultReceiver, shows a snackbar or notification through
 * createNotification, then fetches the mp3 from QuranVariable.portal into writeToFile. The shared
 * downloadCancelled flag is reset at the start, set by DialogNotificationActivity, and ends the
 * loop early. The run sends FINISH, CANCELLED or FAIL under result code DOWNLOAD_DATA and removes
 * the notification.
 */
package org.cocos2dx.cpp;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.calvirio.apps.quran.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.cocos2dx.cpp.entity.Surah;
import org.cocos2dx.cpp.utils.TWSLog;

public class DownloadService extends IntentService {

    /**
     * Bundle keys and status values sent to the ResultReceiver; an INPROGRESS message also carries
     * DOWNLOAD_PROGRESS, the 1-based ayah number.
     */
    public static final String DOWNLOAD_PROGRESS = "DOWNLOAD_PROGRESS";
    public static final String DOWNLOAD_STATUS = "DOWNLOAD_STATUS";
    public static final int DOWNLOAD_STATUS_FINISH = 1;
    public static final int DOWNLOAD_STATUS_INPROGRESS = 0;
    public static final int DOWNLOAD_STATUS_CANCELLED = 2;

    public static final int DOWNLOAD_STATUS_FAIL = -1;

    /**
     * Result code used on every send; receivers tell the states apart by DOWNLOAD_STATUS.
     */
    public static final int DOWNLOAD_DATA = 8344;
    private static String tag = "DownloadService";

    /**
     * One id for every progress notification, so each update replaces the previous one and a
     * single cancel removes it.
     */
    final int NOTIFICATION_ID = 61;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        int downloadedSurah = intent.getIntExtra(QuranVariable.DOWNLOAD_SURAH, -1 );
        TWSLog.warn(tag, "STARTING SERVICE SURAH : " + downloadedSurah );

        // Reset first so that a cancel from an earlier run does not stop this one.
        QuranVariable.getInstance().downloadCancelled = false;

        // The extra defaults to -1 when it is missing, which skips all the work but still reaches
        // stopSelf.
        if(downloadedSurah>0) {


            // Surah numbers are 1-based and listSurahs is 0-based.
            Surah surahData = QuranVariable.getInstance().listSurahs.get(downloadedSurah-1);
            // The receiver is optional; every send below checks it for null first.
            ResultReceiver rec = intent.getParcelableExtra("receiver");

            // initiate folder
            if(!checkFolder()) {
                // send error message to handler
                if(rec!=null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(DOWNLOAD_STATUS, DOWNLOAD_STATUS_FAIL);
                    rec.send(DOWNLOAD_DATA, bundle);
                }


            } else {
                try {
                    // The flag is checked before each ayah, so a cancel lets the current file
                    // finish; with totalAyat 7 the loop runs for i = 1 to 7 unless cancelled.
                    for(int i = 1; i <= surahData.totalAyat && !(QuranVariable.getInstance().downloadCancelled); i++) {
                        TWSLog.warn(tag, "LOOP " + i);
                        if(rec!=null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt(DOWNLOAD_PROGRESS, i);
                            bundle.putInt(DOWNLOAD_STATUS, DOWNLOAD_STATUS_INPROGRESS);
                            rec.send(DOWNLOAD_DATA, bundle);
                        }

                        createNotification(downloadedSurah, i);


                        try {
                            // Pauses 100 ms for every ayah, including ayahs whose files already
                            // exist.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        if(QuranVariable.checkAudio(this ,downloadedSurah,i,0) == false) {

                            TWSLog.warn("DOWNLOAD SERVICE", "STARTING DOWNLOAD AYYAH " + i);
                            // The remote name is built from the same zeroString calls that
                            // writeToFile uses for the local file name.
                            String url =  QuranVariable.portal + "/" + QuranGenerator.zeroString(downloadedSurah) + QuranGenerator.zeroString(i) + ".mp3";
                            URL source = new URL(url );
                            URLConnection connection = source.openConnection();
                            connection.connect();
                            InputStream input = new BufferedInputStream(connection.getInputStream());
                            writeToFile(downloadedSurah, i, input);
                            input.close();
                        }


                    }

                    // Snackbar feedback is given only while an activity is in front; otherwise the
                    // notification was the only progress shown.
                    if(QuranVariable.getInstance().isForeground && QuranVariable.getInstance().rootActivity!=null) {
                        QuranVariable.getInstance().stopSnackProgress();
                        if(!(QuranVariable.getInstance().downloadCancelled)) {
                            QuranVariable.getInstance().showSnackDownloadFinish();
                        }
                    }
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.cancel(NOTIFICATION_ID);

                    if(rec!=null) {
                        Bundle bundle = new Bundle();
                        // If the flag is set when the loop ends, the run reports CANCELLED even
                        // when the last ayah completed.
                        bundle.putInt(DOWNLOAD_STATUS, QuranVariable.getInstance().downloadCancelled ? DOWNLOAD_STATUS_CANCELLED : DOWNLOAD_STATUS_FINISH);
                        rec.send(DOWNLOAD_DATA, bundle);
                    }

                } catch (IOException e) {
                    // Any IOException, from connecting or from writeToFile, skips the remaining
                    // ayahs and reports FAIL.
                    e.printStackTrace();

                    if(QuranVariable.getInstance().isForeground && QuranVariable.getInstance().rootActivity!=null) {
                        QuranVariable.getInstance().stopSnackProgress();
                    }
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.cancel(NOTIFICATION_ID);
                    if(rec!=null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt(DOWNLOAD_STATUS, DOWNLOAD_STATUS_FAIL);
                        rec.send(DOWNLOAD_DATA, bundle);
                    }

                }
            }
        }



        stopSelf();
    }


    /**
     * Makes sure the reciter folder exists, creating its parents as needed; it returns false only
     * if the folder is still missing after mkdirs.
     */
    public boolean checkFolder() {


        File fp = QuranGenerator.getFolder(this);
        File tempFolder = new File( fp, "reciter"+File.separator + QuranVariable.RECITER );

        if(tempFolder.exists())
        {
            return true;
        }

        tempFolder.mkdirs();
        if(tempFolder.exists())
        {
            return true;
        }
        return false;
    }
    /**
     * Creates or overwrites the file, copies it in 100 KB chunks, and adds each chunk's size to
     * TOTAL_DOWNLOAD. The caller closes input. A read or write error deletes the part-written
     * file and is passed on.
     */
    public void writeToFile(int surah, int ayyah, InputStream input) throws IOException {

        File fp = QuranGenerator.getFolder(this);
        File tempFolder = new File( fp, "reciter"+File.separator + QuranVariable.RECITER );

        File file = new File(tempFolder, QuranGenerator.zeroString(surah) + QuranGenerator.zeroString(ayyah) + ".mp3");
        TWSLog.warn("WRITE FILE", "== file : " + file.getAbsolutePath());
        FileOutputStream output = null;
        try {
            file.createNewFile();

            output = new FileOutputStream(file);

            byte data[] = new byte[1024*100];
            int count;
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
                QuranVariable.getInstance().TOTAL_DOWNLOAD += count;

            }
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (output != null) output.close();
            file.delete();
            throw e;
        }
    }

    /**
     * Shows the progress text as a snackbar while the app is in front; otherwise it posts or
     * replaces the notification under NOTIFICATION_ID.
     */
    public void createNotification(int surah, int ayyah) {
        Surah surahData = QuranVariable.getInstance().listSurahs.get(surah - 1);
        String text = "Downloading Surah " + surahData.surahName + " " + getString(R.string.ayyah) + " " + ayyah;
        if(QuranVariable.getInstance().isForeground && QuranVariable.getInstance().rootActivity!=null) {
            QuranVariable.getInstance().showSnackDownloadProgress(text);
        } else {

            // The channel id is the DOWNLOAD_SURAH constant, which is also used as the intent
            // extra key.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, QuranVariable.DOWNLOAD_SURAH);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentTitle(getString(R.string.app_name));
            builder.setContentText(text);

            // create the notification channel on Android O and later
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = "Download Channel";
                String description = "Download Quran Audio Channel";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                // Creating a channel that already exists does not fail, so this step can safely
                // repeat for every ayah on Android O and later.
                NotificationChannel channel = new NotificationChannel(QuranVariable.DOWNLOAD_SURAH, name, importance);
                channel.setDescription(description);
                // Register the channel with the system. You can't change the importance
                // or other notification behaviors after this.
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
            }


            Intent targetIntent = new Intent(this, DialogNotificationActivity.class);
            targetIntent.putExtra("fromNotification", true);


            // FLAG_UPDATE_CURRENT reuses the single PendingIntent for request code 0 and refreshes
            // its extras; FLAG_IMMUTABLE exists only from Android M, hence the version check.
            int flag = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flag = flag | PendingIntent.FLAG_IMMUTABLE;
            }

            PendingIntent pIntent = PendingIntent.getActivity(this, 0, targetIntent, flag);

            builder.setContentIntent(pIntent);



            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Tapping the notification opens the dialog and removes the notification.
            builder.setAutoCancel(true);
            // Issue the notification.

            notificationManager.notify(NOTIFICATION_ID, builder.build());

        }

    }
}
