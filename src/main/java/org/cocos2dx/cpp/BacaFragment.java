/*
 * Drives the Quran reader screen: a native view rendered on the Cocos2d-x GL thread, a settings
 * drawer and recitation controls. State lives in the QuranVariable singleton, which also holds
 * this fragment so the static methods can reach the live instance. A settings change updates
 * QuranVariable, calls saveAllSetting and then queues a native refresh through runOnGlThread.
 * Playback goes through doPlay, play, and then playAudio or playBismillah, with onCompletion
 * calling next() to advance by repeatMode. Missing audio starts DownloadService, whose receiver
 * calls doPlay on finish, and translation picks go to TranslationChoiceListener and its download
 * chain.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.Vibrator;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.calvirio.apps.quran.R;

import com.calvirio.apps.quran.databinding.FragmentBacaBinding;

import java.io.File;
import java.io.IOException;

import org.cocos2dx.cpp.entity.Surah;
import org.cocos2dx.cpp.entity.TranslationEntity;
import org.cocos2dx.cpp.utils.DownloadListenerTWS;
import org.cocos2dx.cpp.utils.TWSLog;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Registered in onCreateView as the drawer listener that keeps the drawer_open flag, and set as
 * completion listener on each MediaPlayer that playAudio and playBismillah create, so a finished
 * clip drives the next step.
 */
public class BacaFragment extends Fragment implements DrawerLayout.DrawerListener
        , MediaPlayer.OnCompletionListener {

    
    /**
     * Builds a JSON object of surah, ayah and a language code, Base64-encodes it into a query
     * value and logs the resulting address and share text; surah is 1-based and must index
     * listSurahs.
     */
    public static void doShare(int surah, int ayat) {
        // A surah of 0, or one above the list size, throws IndexOutOfBoundsException here.
        Surah surahObj = QuranVariable.getInstance().listSurahs.get(surah - 1);

        int langId = QuranVariable.getInstance().translasiLanguage;
        String langIso = "en";

        // Only translation id 39 maps to "id"; every other id keeps "en".
        if (langId == 39) {
            langIso = "id";
        }


        // For surah 2, ayah 255 and any id other than 39 the finished string is
        // {"s":2,"a":255,"l":"en"}.
        String json = "{";
        json += "\"s\":"+surah+",";
        json += "\"a\":"+ayat+",";
        json += "\"l\":\""+langIso+"\"";

        json += "}";

        // NO_WRAP keeps the encoding on one line; the default flags would insert line breaks that
        // don't belong in a query value.
        String urlEncoded = Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);

        TWSLog.warn(tag, "== URLjson  SRC = " + json);

        String urlImg = "http://www.quranshare.example/MyQuran/?c=" + urlEncoded;

        TWSLog.warn(tag, "== URL IMG SRC = " + urlImg);
        String textShare = "Share Al-Quran Surah " + surahObj.surahName + " ayyah " + ayat;
        TWSLog.warn(tag, "== Share : " + urlImg + " \n des : " + textShare);

    }

    /**
     * Switches the native view's translation and transliteration; in this code it is only called
     * from runnables queued through runOnGlThread.
     */
    static native void transChangeJni(int languageId,boolean isIna);

    /**
     * Selects the ayah for playback and reveals the audio controls without starting audio; the
     * next doPlay resumes only if ayat equals pausedIndex, otherwise it starts ayat from the
     * beginning.
     */
    public static void showPlay(int ayat) {
        if (QuranVariable.getInstance().bacaFragment != null) {
            QuranVariable.getInstance().bacaFragment.currentAyyah = ayat;

            QuranVariable.getInstance().bacaFragment.showAudioLayout();
        }
    }

    private static native void jumpFocusQuranJni(int ayat);

    /**
     * Takes a 1-based surah and an ayah to focus; the surah buttons pass ayah 1 and onResume
     * passes the stored ayyah.
     */
    private static native void reloadSurahJni(int surat, int ayat);

    private static native void refreshQuranJni();

    /**
     * Appends a "shared via" line with the app name, then opens the system share chooser on the UI
     * thread; the text is built on the calling thread, and nothing happens when no fragment is
     * registered.
     */
    public static void sendShare(String text) {

        if (QuranVariable.getInstance().bacaFragment != null) {
            final String Description = text+"\n\nshared via "+QuranVariable.getInstance().bacaFragment.getContext().getString(R.string.app_name);
            TWSLog.warn(tag, "== SHARE: " + Description);
            QuranVariable.getInstance().bacaFragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, Description);
                    QuranVariable.getInstance().bacaFragment.getContext().startActivity(Intent.createChooser(sendIntent, "Share Quran via"));
                }
            });
        }
    }


    /**
     * Confirms a last-read mark with a 50 ms vibration and a short Snackbar on root_layout, e.g.
     * surah 2, ayyah 5 shows "Last read to surah 2:5". Nothing is stored here; the work is posted
     * to the UI thread.
     */
    public static void setLastRead(final int surah,final int ayyah) {

        if (QuranVariable.getInstance().bacaFragment != null) {
            QuranVariable.getInstance().bacaFragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    QuranVariable.getInstance().bacaFragment.myVib.vibrate(50);
                    Snackbar.make(QuranVariable.getInstance().bacaFragment.getActivity().findViewById(R.id.root_layout), "Last read to surah " + surah+":"+ayyah, Snackbar.LENGTH_SHORT).show();

                }
            });

        }

    }

    /**
     * Static back handling: closes the drawer when the drawer_open flag is set, otherwise calls
     * RootActivity.back(). Unlike backNonStatic it neither sets isFromBacaQuran nor hands playback
     * to MusicService, and the cast requires the host activity to be a RootActivity.
     */
    public static void back() {
        if (QuranVariable.getInstance().bacaFragment != null) {
            boolean drawOpen = Cocos2dxHelper.getBoolForKey("drawer_open", false);
            if (drawOpen) {
                QuranVariable.getInstance().bacaFragment.drawerLayout.closeDrawers();
            } else {
                TWSLog.warn("Baca Fragment", "==== BACK call activity back");
                RootActivity act = (RootActivity) QuranVariable.getInstance().bacaFragment.getActivity();
                act.back();
            }
        }
    }

    /**
     * 1-based ayah used for playback and focus; 0 before any ayah is chosen and while the
     * bismillah plays, since playBismillah decrements it from 1.
     */
    protected int currentAyyah = 0;
    /**
     * Read once from QuranVariable when the fragment is constructed; onResume and the surah
     * buttons resync it.
     */
    protected int currentSurah = QuranVariable.getInstance().surah;
    /**
     * Set only by the Yes button of showDialogDownload, just before downloadAllAudio reads its
     * index; null until then.
     */
    protected Surah activeSurah;
    /**
     * True while playback should continue; next, prev and playAudio do nothing when it is false.
     */
    protected boolean play = false;
    /**
     * Ayah at which doPlay paused the player, or -1 when nothing is paused.
     */
    int pausedIndex = -1;

    public static int REQUEST_BACA = 123;
    boolean isMushafChange = false;
    public static String tag = "BacaFragment";
    private static native void tajweedColorChangeJni();

    private static native void setNightMode(boolean isNight);
    

    FragmentBacaBinding binding;
    DrawerLayout drawerLayout;
    public ListView recyclerView;

    boolean isFirst = true;
    boolean isTranslationChange = false;
    @Override
    public void onDestroy() {
        super.onDestroy();
        downloadListener = null;
        progressDialog = null;
    }
    /**
     * Back from the reader's own button: closes the drawer first when the drawer_open flag says it
     * is open, otherwise sets isFromBacaQuran and leaves through RootActivity.back(). The flag
     * comes from onDrawerOpened and onDrawerClosed, not from asking drawerLayout.
     */
    public void backNonStatic() {

        boolean drawOpen = Cocos2dxHelper.getBoolForKey("drawer_open", false);
        if (drawOpen) {
            drawerLayout.closeDrawers();
        } else {

            QuranVariable.getInstance().isFromBacaQuran = true;
            // A recitation goes on in MusicService while the reader is away.
            if (play) {
                // Cleared before the service starts; onResume sets it back to true.
                QuranVariable.getInstance().isStopService = false;
                getActivity().startService(new Intent(getActivity(), MusicService.class));
            }
            RootActivity act = (RootActivity) getActivity();
            act.back();
        }


    }


    /**
     * The native switch is queued for the GL thread while the icon changes at once on the caller's
     * thread, so the icon can lead the redraw. Night mode shows the sun icon, day mode the moon.
     */
    void doNightMode(final boolean isNight) {

        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                setNightMode(isNight);
            }
        });

        if (isNight) {
            binding.buttonNightMode.setImageResource(R.drawable.sun);

        } else {
            binding.buttonNightMode.setImageResource(R.drawable.moon);
        }

    }

    /**
     * Play/pause toggle for the play button. While an audio download runs (downloadFinish false,
     * set by downloadAllAudio) it only shows a toast. Playing pauses and records pausedIndex;
     * otherwise it resumes the paused clip if the ayah is unchanged, or starts fresh through
     * play().
     */
    public void doPlay() {

        if(!QuranVariable.getInstance().downloadFinish){
            Toast.makeText(getContext(), getContext().getString(R.string.background_download_message),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        TWSLog.warn(tag, pausedIndex + " DO PLAY " + play + " : ayah " + currentAyyah);
        // Pausing keeps the player and its position, so a resume continues mid-clip.
        if (play && QuranVariable.getInstance().mediaPlayer != null) {
            pausedIndex = currentAyyah;
            QuranVariable.getInstance().mediaPlayer.pause();
            binding.buttonPlay.setImageResource(R.drawable.audio_play);
            play = false;
            TWSLog.warn(tag, "DI PAUSED INDEX JADI: " + pausedIndex);
        } else {

            TWSLog.warn(tag, "PAUSED INDEX Di PLAY LAGI: " + pausedIndex + "  ==  " + currentAyyah);
            // Example: paused at ayah 5 and tapped again at 5 resumes the same clip; if showPlay
            // moved currentAyyah to 7, play() starts ayah 7 instead. A match only arises after the
            // pause branch ran on a live player.
            if (pausedIndex == currentAyyah) {
                TWSLog.warn(tag, "RESUME");
                QuranVariable.getInstance().mediaPlayer.start();
                play = true;
            } else {
                TWSLog.warn(tag, "PLAY BARU  " + currentSurah + " : " + currentAyyah);
                play();
            }
            // play may be false here when play() opened the download dialog or playAudio hit an
            // error, so the icon reflects the outcome.
            binding.buttonPlay.setImageResource(play ? R.drawable.audio_pause : R.drawable.audio_play);
            // Cleared after both resume and fresh start so a later tap can't resume a stale clip.
            pausedIndex = -1;
        }
    }

    /**
     * Starts DownloadService for activeSurah, which must be set first. The receiver's Handler is
     * created on the calling thread, so results arrive on that thread's looper. downloadFinish is
     * lowered so doPlay refuses until the receiver sees a terminal status.
     */
    public void downloadAllAudio() {


        TWSLog.warn(tag, "=== DOWNLOAD AUDIO");
        boolean isPaid = QuranVariable.getInstance().PAID;
        QuranVariable.getInstance().downloadCancelled = false;
        Intent intent = new Intent(getContext(), DownloadService.class);
        intent.putExtra("receiver", new DownloadResultReceiver(new Handler()));
        intent.putExtra(QuranVariable.DOWNLOAD_SURAH, activeSurah.index);
        getActivity().startService(intent);
        QuranVariable.getInstance().downloadFinish = false;
    }

    /**
     * Receives DownloadService callbacks. Only result code DOWNLOAD_DATA is handled. A missing
     * DOWNLOAD_STATUS reads as -9 and matches no branch.
     */
    private class DownloadResultReceiver extends ResultReceiver {

        public DownloadResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (resultCode == DownloadService.DOWNLOAD_DATA) {
                int status = resultData.getInt(DownloadService.DOWNLOAD_STATUS, -9);

                // FAIL and CANCELLED only re-enable doPlay; FINISH also calls doPlay, which, when
                // play is false and no pause is pending, goes to play() and rechecks that the
                // surah's audio is complete.
                if (status == DownloadService.DOWNLOAD_STATUS_FAIL) {
                    Toast.makeText(getContext(), getContext().getString(R.string.connect_fail),
                            Toast.LENGTH_SHORT).show();
                    QuranVariable.getInstance().downloadFinish = true;
                } else if (status == DownloadService.DOWNLOAD_STATUS_FINISH) {
                    QuranVariable.getInstance().downloadFinish = true;

                    doPlay();
                } else if (status == DownloadService.DOWNLOAD_STATUS_INPROGRESS) {
                    // Progress is only logged; nothing on screen shows it.
                    int ayat = resultData.getInt(DownloadService.DOWNLOAD_PROGRESS, 0);
                    TWSLog.warn("CALLBACK FROM SERVICE", "Processing Ayyah " + ayat);
                } else if (status == DownloadService.DOWNLOAD_STATUS_CANCELLED) {
                    QuranVariable.getInstance().downloadFinish = true;

                    Toast.makeText(getContext(), getContext().getString(R.string.cancel_download_message),
                            Toast.LENGTH_SHORT).show();
                }

                TWSLog.warn("CALLBACK SERVICE", "Status " + status);
            }
        }
    }

    /**
     * Posts to the UI thread, so it may be called from any thread; hides the container and each
     * control inside it.
     */
    public void hideAudioLayout() {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {


                binding.layoutAudio.setVisibility(View.GONE);
                binding.buttonPlay.setVisibility(View.GONE);
                binding.buttonPrev.setVisibility(View.GONE);
                binding.buttonNext.setVisibility(View.GONE);
                binding.buttonCloseAudio.setVisibility(View.GONE);

            }
        });

    }

    /**
     * Advances playback by one ayah, only while play is true. It stops the current clip, then
     * moves to the next ayah of currentSurah, wraps to ayah 1 under REPEAT_SURAH, or calls stop().
     * Example: in a 7-ayah surah at ayah 7, REPEAT_SURAH restarts at 1 and REPEAT_NO ends playback
     * and hides the controls.
     */
    public void next() {

        if (play) {


            if (QuranVariable.getInstance().mediaPlayer != null &&
                    QuranVariable.getInstance().mediaPlayer.isPlaying()) {
                QuranVariable.getInstance().mediaPlayer.stop();
            }



            // Looks up currentSurah, not QuranVariable.surah; totalAyat bounds the increment.
            Surah s = QuranVariable.getInstance().listSurahs.get(currentSurah - 1);

            if (currentAyyah < s.totalAyat) {
                currentAyyah++;
                TWSLog.warn(tag, "=== MASIH DI LANJUT ke ayah : " + currentAyyah);
                // The runnable reads the currentAyyah field when the GL thread runs it, not when
                // it is queued.
                runOnGlThread(new Runnable() {
                    @Override
                    public void run() {
                        jumpFocusQuranJni(currentAyyah);
                    }
                });

                playAudio();
            } else {
                TWSLog.warn(tag, "UDAH DI AKHIR");
                // repeat mode 2: repeat the whole surah
                if (QuranVariable.getInstance().repeatMode == QuranVariable.REPEAT_SURAH) {
                    TWSLog.warn(tag, "NGULANG KE AWAL");

                    currentAyyah = 1;
                    runOnGlThread(new Runnable() {
                        @Override
                        public void run() {
                            jumpFocusQuranJni(currentAyyah);
                        }
                    });
                    // Goes through play() rather than playAudio so ayah 1 gets the bismillah where
                    // it applies.
                    play();
                } else {
                    TWSLog.warn(tag, "STOP AJA");
                    stop();

                }
            }

        }

    }

    /**
     * Called when a clip ends. Under REPEAT_AYYAH a real ayah is replayed by playAudio; a
     * currentAyyah of 0 means the bismillah just ended, so it falls through to next(), which
     * raises it to 1 and plays the first ayah. Other modes always go to next().
     */
    @Override
    public void onCompletion(MediaPlayer arg0) {
        TWSLog.warn(tag, QuranVariable.getInstance().repeatMode + "  :  On COMPLETION " + currentSurah + ":" + currentAyyah);
        // repeat mode 1: repeat the current ayyah
        if (QuranVariable.getInstance().repeatMode == QuranVariable.REPEAT_AYYAH) {
            TWSLog.warn(tag, "=== On COMPLETION repeat ayyah");

            if (currentAyyah != 0) {
                playAudio();
                return;
            }
        } else {
            TWSLog.warn(tag, "=== On COMPLETION go Next");
        }


        next();
    }

    /**
     * Inflates the binding, initialises Cocos2dxHelper before its other calls, registers this
     * instance in QuranVariable for the static methods, wires listeners, then seeds each control
     * from saved state. The audio bar starts hidden, the tutorial shows unless turned off, and
     * setTajweedColor picks swatches for the mushaf type.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentBacaBinding.inflate(inflater);
        View view = binding.getRoot();

        Cocos2dxHelper.init(getActivity());
        myVib = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        QuranVariable.getInstance().bacaFragment = this;
        binding.buttonNextSurah.setOnClickListener(onAudioClickListener);
        binding.buttonPrevSurah.setOnClickListener(onAudioClickListener);
        binding.buttonSetting.setOnClickListener(onAudioClickListener);
        binding.buttonBack.setOnClickListener(onAudioClickListener);

        binding.buttonNightMode.setOnClickListener(onAudioClickListener);

        binding.buttonPlay.setOnClickListener(onAudioClickListener);
        binding.buttonPrev.setOnClickListener(onAudioClickListener);
        binding.buttonNext.setOnClickListener(onAudioClickListener);
        binding.buttonCloseAudio.setOnClickListener(onAudioClickListener);
        binding.layoutSetting.buttonCloseSetting.setOnClickListener(onAudioClickListener);
        binding.layoutSetting.checkBoxMad2.setOnClickListener(onChekboxClickListener);
        binding.layoutSetting.checkBoxMad246.setOnClickListener(onChekboxClickListener);
        binding.layoutSetting.checkBoxMad45.setOnClickListener(onChekboxClickListener);
        binding.layoutSetting.checkBoxMad6.setOnClickListener(onChekboxClickListener);
        binding.layoutSetting.checkBoxIkhfa.setOnClickListener(onChekboxClickListener);
        binding.layoutSetting.checkBoxIqlab.setOnClickListener(onChekboxClickListener);
        binding.layoutSetting.checkBoxIdgham.setOnClickListener(onChekboxClickListener);
        binding.layoutSetting.checkBoxIdghamBilagunah.setOnClickListener(onChekboxClickListener);
        binding.layoutSetting.checkBoxQalqalah.setOnClickListener(onChekboxClickListener);
        binding.layoutSetting.arabicZoomOut.setOnClickListener(onZoomClickListener);
        binding.layoutSetting.arabicZoomIn.setOnClickListener(onZoomClickListener);
        binding.layoutSetting.latinZoomOut.setOnClickListener(onZoomClickListener);
        binding.layoutSetting.latinZoomIn.setOnClickListener(onZoomClickListener);
        binding.layoutSetting.checkBoxTranslation.setOnClickListener(onToggleClickListener);
        binding.layoutSetting.checkBoxTransliteration.setOnClickListener(onToggleClickListener);

        binding.layoutSetting.buttonTranslation.setOnClickListener(onButtonClickListener);
        binding.layoutSetting.buttonTransliteration.setOnClickListener(onButtonClickListener);


        binding.layoutSetting.buttonTranslation.setText(QuranVariable.getInstance().getTranslation(QuranVariable.getInstance().translasiLanguage).transName);
        String translasiInaIso = (QuranVariable.getInstance().isInaTranslasi ? "Kemenag Indonesia" : "International");
        binding.layoutSetting.buttonTransliteration.setText(translasiInaIso);

        binding.layoutSetting.radioMushafIndo.setOnClickListener(onRadioButtonClickListener);
        binding.layoutSetting.radioMushaMadinah.setOnClickListener(onRadioButtonClickListener);

        binding.layoutSetting.radioRepeatNo.setOnClickListener(onRadioButtonRepeatClickListener);
        binding.layoutSetting.radioRepeatAyyah.setOnClickListener(onRadioButtonRepeatClickListener);
        binding.layoutSetting.radioRepeatSurah.setOnClickListener(onRadioButtonRepeatClickListener);
        drawerLayout = binding.drawerLayout;
        drawerLayout.addDrawerListener(this);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        // Display value is (arabicZoom - 0.3) * 10 + 10, truncated to an int: zoom 0.3 shows 10
        // and each 0.1 step adds about one, up to about 22 at 1.5.
        int arabicZoom = (int) ((QuranVariable.getInstance().arabicZoom - 0.3f) * 10) + 10;
        binding.layoutSetting.textArabicZoom.setText(String.valueOf(arabicZoom));
        binding.layoutSetting.textLatinZoom.setText(String.valueOf((int) QuranVariable.getInstance().latinZoom));

        binding.layoutSetting.checkBoxTranslation.setChecked(QuranVariable.getInstance().showTranslasi);
        binding.layoutSetting.checkBoxTransliteration.setChecked(QuranVariable.getInstance().showLatin);
        binding.layoutSetting.checkBoxMad2.setChecked(TajwidType.SHOW_MADD_ASHLI);
        binding.layoutSetting.checkBoxMad246.setChecked(TajwidType.SHOW_MADD_246HARAKAH);
        binding.layoutSetting.checkBoxMad45.setChecked(TajwidType.SHOW_MADD_5HARAKAH);
        binding.layoutSetting.checkBoxMad6.setChecked(TajwidType.SHOW_MADD_6HARAKAH);
        binding.layoutSetting.checkBoxIkhfa.setChecked(TajwidType.SHOW_IKHFA);
        binding.layoutSetting.checkBoxIqlab.setChecked(TajwidType.SHOW_IQLAB);
        binding.layoutSetting.checkBoxIdgham.setChecked(TajwidType.SHOW_IDGHAM);
        binding.layoutSetting.checkBoxIdghamBilagunah.setChecked(TajwidType.SHOW_IDGHAM_BILAGUNAH);
        binding.layoutSetting.checkBoxQalqalah.setChecked(TajwidType.SHOW_QALQALAH);


        // mushafType 0 checks the Madinah radio; any other value checks radioMushafIndo.
        int someId = R.id.radioMushafIndo;

        if (QuranVariable.getInstance().mushafType == 0) {

            someId = R.id.radioMushaMadinah;
        }
        binding.layoutSetting.radioGroupMushaf.check(someId);

        // A repeatMode outside the three constants leaves the group unchecked.
        switch (QuranVariable.getInstance().repeatMode) {
            case QuranVariable.REPEAT_NO:
                binding.layoutSetting.radioGroupRepeat.check(R.id.radioRepeatNo);
                break;
            case QuranVariable.REPEAT_AYYAH:
                binding.layoutSetting.radioGroupRepeat.check(R.id.radioRepeatAyyah);
                break;
            case QuranVariable.REPEAT_SURAH:
                binding.layoutSetting.radioGroupRepeat.check(R.id.radioRepeatSurah);
                break;

        }
        // Controls stay hidden until showPlay reveals them.
        hideAudioLayout();


        // Defaults to true, so the tutorial shows until its "don't show" box is ticked on close.
        boolean showingTut = QuranVariable.getBoolForKey("IS_TUTORIAL_SHOW", true, getContext());

        if (showingTut) {
            showTutorial();
        }

        setTajweedColor();
        return view;
    }

    /**
     * Picks tajweed legend drawables for the mushaf type. Type 0 shows all nine checkboxes with
     * their own _en swatches. Any other type hides the layoutMad2 row (INVISIBLE keeps its space)
     * and three pairs share one drawable each: mad246 with ikhfa, mad5 with iqlab, mad6 with
     * idgham.
     */
    public void setTajweedColor() {


        if (QuranVariable.getInstance().mushafType == 0) {


            binding.layoutSetting.layoutMad2.setVisibility(View.VISIBLE);
            binding.layoutSetting.checkBoxMad2.setButtonDrawable(R.drawable.radio_mad2_en);
            binding.layoutSetting.checkBoxMad246.setButtonDrawable(R.drawable.radio_mad246_en);
            binding.layoutSetting.checkBoxMad45.setButtonDrawable(R.drawable.radio_mad5_en);
            binding.layoutSetting.checkBoxMad6.setButtonDrawable(R.drawable.radio_mad6_en);
            binding.layoutSetting.checkBoxIkhfa.setButtonDrawable(R.drawable.radio_ikhfa_en);
            binding.layoutSetting.checkBoxIqlab.setButtonDrawable(R.drawable.radio_iqlab_en);
            binding.layoutSetting.checkBoxIdgham.setButtonDrawable(R.drawable.radio_idgham_en);
            binding.layoutSetting.checkBoxIdghamBilagunah.setButtonDrawable(R.drawable.radio_bilagunah_en);
            binding.layoutSetting.checkBoxQalqalah.setButtonDrawable(R.drawable.radio_qalqalah_en);
        } else {


            binding.layoutSetting.layoutMad2.setVisibility(View.INVISIBLE);
            binding.layoutSetting.checkBoxMad246.setButtonDrawable(R.drawable.radio_mad246_ikhfa_ina);
            binding.layoutSetting.checkBoxMad45.setButtonDrawable(R.drawable.radio_mad5_iqlab_ina);
            binding.layoutSetting.checkBoxMad6.setButtonDrawable(R.drawable.radio_mad6_idgham_ina);
            binding.layoutSetting.checkBoxIkhfa.setButtonDrawable(R.drawable.radio_mad246_ikhfa_ina);
            binding.layoutSetting.checkBoxIqlab.setButtonDrawable(R.drawable.radio_mad5_iqlab_ina);
            binding.layoutSetting.checkBoxIdgham.setButtonDrawable(R.drawable.radio_mad6_idgham_ina);
            binding.layoutSetting.checkBoxIdghamBilagunah.setButtonDrawable(R.drawable.radio_bilagunah_ina);
            binding.layoutSetting.checkBoxQalqalah.setButtonDrawable(R.drawable.radio_qalqalah_ina);
        }
    }

    @Override
    public void onDrawerSlide(View view, float v) {

    }

    /**
     * Stores drawer state under drawer_open through Cocos2dxHelper; back() and backNonStatic read
     * it to decide whether back closes the drawer.
     */
    @Override
    public void onDrawerOpened(View view) {
        Cocos2dxHelper.setBoolForKey("drawer_open", true);
    }

    @Override
    public void onDrawerClosed(View view) {
        Cocos2dxHelper.setBoolForKey("drawer_open", false);
    }

    @Override
    public void onDrawerStateChanged(int i) {

    }

    /**
     * Starts playback at currentAyyah. The completeness check covers the whole audio set of
     * QuranVariable.surah; when it fails and nothing is playing, the download dialog opens
     * instead. When play is already true, as on next()'s REPEAT_SURAH path, the check is bypassed.
     */
    public void play() {

        TWSLog.warn(tag, "=== play()  0 ");
        boolean execute = QuranVariable.checkAudioSurahComplete(getActivity(), QuranVariable.getInstance().surah);
        if (!execute && !play) {
            showDialogDownload();
            binding.buttonPlay.setImageResource(R.drawable.audio_play);
            play = false;
        } else {
            TWSLog.warn(tag, "=== play()  1 ");
            play = true;
            // surah 1 and 9 have no separate bismillah
            if (currentAyyah == 1 && QuranVariable.getInstance().surah != 1) {
                if (QuranVariable.getInstance().surah != 9) {
                    playBismillah();
                } else {
                    playAudio();
                }
            } else {
                playAudio();
            }

        }


    }

    /**
     * Plays one ayah file while play is true and checkAudio finds it. The path is the
     * QuranGenerator folder, then reciter/RECITER/, then zeroString(surah) and zeroString(ayah)
     * plus .mp3. A new MediaPlayer is created for every ayah, with this fragment as completion
     * listener, and prepared synchronously. Any error sets play false without touching the button
     * icon.
     */
    public void playAudio() {
        if (play) {
            TWSLog.warn(tag, "MASUK PLAY AUDIO");

            if (QuranVariable.checkAudio(getContext(), currentSurah, currentAyyah, 0)) {

                try {
                    // Runs only while external storage is mounted; otherwise nothing plays and
                    // play stays true.
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {



                        File filesDir = new File(QuranGenerator.getFolder(getActivity()), "reciter" + File.separator + QuranVariable.RECITER);
                        File file = new File(filesDir, QuranGenerator.zeroString(currentSurah) + QuranGenerator.zeroString(currentAyyah) + ".mp3");


                        // The old player is reset and released only when not playing; next() and
                        // prev() stop it first, so on those paths a present player is released.
                        if(QuranVariable.getInstance().mediaPlayer != null &&
                                !QuranVariable.getInstance().mediaPlayer.isPlaying()){
                            QuranVariable.getInstance().mediaPlayer.reset();
                            QuranVariable.getInstance().mediaPlayer.release();
                        }

                        TWSLog.warn(tag, "MASUK PLAY AUDIO CREATE NEW MEDIA PLAYER");
                        QuranVariable.getInstance().mediaPlayer = new MediaPlayer();
                        QuranVariable.getInstance().mediaPlayer.setOnCompletionListener( this );
                        // Recorded before prepare, so they already name this ayah if preparing
                        // fails.
                        QuranVariable.getInstance().currentPlayAyyah = currentAyyah;
                        QuranVariable.getInstance().currentPlaySurah = currentSurah;
                        QuranVariable.getInstance().mediaPlayer.setDataSource(file.getAbsolutePath());

                        // prepare() is synchronous and blocks the calling thread while the file is
                        // opened.
                        QuranVariable.getInstance().mediaPlayer.prepare();
                        QuranVariable.getInstance().mediaPlayer.start();


                    }
                } catch (IllegalArgumentException e) {
                    play = false;
                    e.printStackTrace();

                } catch (IllegalStateException e) {
                    play = false;
                    e.printStackTrace();
                } catch (IOException e) {
                    play = false;
                    e.printStackTrace();
                }

            } else {
                TWSLog.error(tag, "HARUSNYA GAK KESINI. KALO KESINI BERARTI ERROR");
                ProgressDialog dialog = new ProgressDialog(getContext());
                dialog.setMessage("Downloading...");
                dialog.show();
            }
        }

    }

    /**
     * Plays the bundled bismillah clip before ayah 1. currentAyyah drops from 1 to 0, so when the
     * clip completes, onCompletion's next() raises it back to 1 and plays the first ayah.
     * currentPlayAyyah ends at 0 to mark the bismillah. Errors are only logged.
     */
    public void playBismillah() {

        try {
            currentAyyah--;
            QuranVariable.getInstance().currentPlayAyyah = currentAyyah;
            QuranVariable.getInstance().currentPlaySurah = currentSurah;
            // Unlike playAudio, the old player is released without a playing check.
            if (QuranVariable.getInstance().mediaPlayer != null)
                QuranVariable.getInstance().mediaPlayer.release();
            QuranVariable.getInstance().mediaPlayer = MediaPlayer.create(getContext(), R.raw.bismillah);
            QuranVariable.getInstance().mediaPlayer.setOnCompletionListener( this );
            QuranVariable.getInstance().mediaPlayer.start();
            QuranVariable.getInstance().currentPlayAyyah = 0;

        } catch (Exception e) {
            TWSLog.error(tag, e.getMessage());
        }
    }

    /**
     * Steps back one ayah while play is true, never below 1, and plays it with playAudio, so a
     * return to ayah 1 has no bismillah. Example: at ayah 1 it restarts ayah 1.
     */
    public void prev() {

        if (play) {
            if (QuranVariable.getInstance().mediaPlayer != null &&
                    QuranVariable.getInstance().mediaPlayer.isPlaying()) {
                QuranVariable.getInstance().mediaPlayer.stop();
            }

            if (currentAyyah > 1) {
                currentAyyah--;
            } else {
                currentAyyah = 1;
            }
            runOnGlThread(new Runnable() {
                @Override
                public void run() {
                    jumpFocusQuranJni(currentAyyah);
                }
            });
            playAudio();
        }
    }

    /**
     * Queues r on the Cocos2d-x GL surface view's render thread, where it runs later in queue
     * order. Every native call in this code goes through here, and Cocos2dxHelper.mGLSurfaceView
     * must already be set.
     */
    void runOnGlThread(Runnable r) {
        Cocos2dxHelper.mGLSurfaceView.queueEvent(r);

    }

    /**
     * Translation download dialog: ShowDownloadProgressRunnable creates it, downloadListener
     * updates it and DismissDownloadProgressRunnable closes it; onDestroy clears it.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Receives download progress as a 1-based surah number; type and max are ignored. Example:
     * progress 3 sets the bar to 3 and the message to "3. " plus the name at listSurahs index 2.
     * Work is posted to the UI thread and skipped once the fragment is detached.
     */
    DownloadListenerTWS downloadListener = new DownloadListenerTWS() {
        @Override
        public void downloading(int type, int progress, int max) {

            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.setProgress(progress);
                            Surah s = QuranVariable.getInstance().listSurahs.get(progress - 1);
                            progressDialog.setMessage(progress + ". " + s.surahName);
                        }
                    }
                });
            }
        }
    };


    /**
     * Shared handler for the top bar, audio bar and drawer close button. Each tap plays a 100 ms
     * grow to 1.2x and a 100 ms shrink back, then dispatches by comparing the view with the
     * binding's buttons.
     */
    View.OnClickListener onAudioClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View view) {

            view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100).withEndAction(new Runnable() {


                @Override
                public void run() {
                    TWSLog.warn("ZOOM CLICKED", "== SCALE END");
                    view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                }
            }).start();

            if (view.equals(binding.buttonCloseAudio)) {
                hideAudioLayout();
            } else if (view.equals(binding.buttonPlay)) {
                doPlay();
            } else if (view.equals(binding.buttonNext)) {
                next();
            } else if (view.equals(binding.buttonPrev)) {
                prev();
            } else if (view.equals(binding.buttonNextSurah)) {
                // Next surah wraps 114 to 1; the previous-surah branch wraps 1 to 114.
                QuranVariable.getInstance().surah += 1;
                if (QuranVariable.getInstance().surah > 114) {
                    QuranVariable.getInstance().surah = 1;
                }
                // QuranVariable.surah is 1-based, hence the minus one. currentSurah follows it,
                // and the runnable reads QuranVariable.surah when the GL thread runs it and
                // focuses ayah 1.
                Surah surah = QuranVariable.getInstance().listSurahs.get(QuranVariable.getInstance().surah - 1);
                currentSurah = QuranVariable.getInstance().surah;
                binding.textSurahName.setText(surah.index + ". " + surah.surahName);

                runOnGlThread(new Runnable() {
                    @Override
                    public void run() {
                        reloadSurahJni(QuranVariable.getInstance().surah, 1);
                    }
                });
            } else if (view.equals(binding.buttonPrevSurah)) {

                QuranVariable.getInstance().surah -= 1;
                if (QuranVariable.getInstance().surah < 1) {
                    QuranVariable.getInstance().surah = 114;
                }
                Surah surah = QuranVariable.getInstance().listSurahs.get(QuranVariable.getInstance().surah - 1);
                currentSurah = QuranVariable.getInstance().surah;
                binding.textSurahName.setText(surah.index + ". " + surah.surahName);
                runOnGlThread(new Runnable() {
                    @Override
                    public void run() {
                        reloadSurahJni(QuranVariable.getInstance().surah, 1);
                    }
                });


            } else if (view.equals(binding.buttonSetting)) {

                drawerLayout.openDrawer(GravityCompat.END);

            } else if (view.equals(binding.buttonBack)) {
                backNonStatic();
            } else if (view.equals(binding.layoutSetting.buttonCloseSetting)) {
                drawerLayout.closeDrawers();
            }
            else if (view.equals(binding.buttonNightMode)) {
                // Flips the shared night flag, then applies it; nothing here saves it.
                QuranVariable.getInstance().isNightMode = !QuranVariable.getInstance().isNightMode;
                doNightMode(QuranVariable.getInstance().isNightMode);
            }
        }
    };
    /**
     * Set in onCreateView; setLastRead uses it.
     */
    private Vibrator myVib;


    /**
     * Queues tajweedColorChangeJni on the GL thread; the zoom and display toggles call it after
     * saving settings.
     */
    void tajweedColorChange() {
        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                tajweedColorChangeJni();
            }
        });
    }

    /**
     * Arabic zoom moves in 0.1 steps within 0.3 to 1.5, Latin zoom in steps of 1 within 15 to 55.
     * A step past a limit clamps the value and skips the label update, save and redraw. Example:
     * Latin at 55, zoom-in gives 56, clamped back to 55 with isZoomChange false.
     */
    View.OnClickListener onZoomClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {

            view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100).withEndAction(new Runnable() {
                @Override
                public void run() {
                    TWSLog.warn("ZOOM CLICKED", "== SCALE END");
                    view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                }
            }).start();
            int id = view.getId();
            boolean isZoomChange = false;
            if (id == R.id.arabicZoomIn) {

                QuranVariable.getInstance().arabicZoom += 0.1;
                if (QuranVariable.getInstance().arabicZoom > 1.5) {
                    QuranVariable.getInstance().arabicZoom = 1.5f;
                } else {
                    int arabicZoom = (int) ((QuranVariable.getInstance().arabicZoom - 0.3f) * 10) + 10;
                    binding.layoutSetting.textArabicZoom.setText(String.valueOf(arabicZoom));
                    isZoomChange = true;
                }
            } else if (view.getId() == R.id.arabicZoomOut) {

                QuranVariable.getInstance().arabicZoom -= 0.1;
                if (QuranVariable.getInstance().arabicZoom < 0.3) {
                    QuranVariable.getInstance().arabicZoom = 0.3f;
                } else {
                    int arabicZoom = (int) ((QuranVariable.getInstance().arabicZoom - 0.3f) * 10) + 10;
                    binding.layoutSetting.textArabicZoom.setText(String.valueOf(arabicZoom));
                    isZoomChange = true;
                }
            } else if (view.getId() == R.id.latinZoomIn) {
                QuranVariable.getInstance().latinZoom += 1;
                if (QuranVariable.getInstance().latinZoom > 55) {
                    QuranVariable.getInstance().latinZoom = 55;
                } else {
                    binding.layoutSetting.textLatinZoom.setText(String.valueOf((int) QuranVariable.getInstance().latinZoom));
                    isZoomChange = true;
                }
            } else if (view.getId() == R.id.latinZoomOut) {

                QuranVariable.getInstance().latinZoom -= 1;
                if (QuranVariable.getInstance().latinZoom < 15) {
                    QuranVariable.getInstance().latinZoom = 15;
                } else {

                    binding.layoutSetting.textLatinZoom.setText(String.valueOf((int) QuranVariable.getInstance().latinZoom));
                    isZoomChange = true;
                }
            }

            // Only an actual change saves all settings and redraws.
            if (isZoomChange) {
                QuranVariable.getInstance().saveAllSetting(getActivity());
                tajweedColorChange();
            }
        }
    };

    /**
     * Maps each tajweed checkbox id to its TajwidType flag, then saves settings and queues a
     * native recolour. Views that aren't a CheckBox are ignored; any CheckBox click saves and
     * redraws even if its id matches none of the nine.
     */
    View.OnClickListener onChekboxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {

            if (view instanceof CheckBox) {
                boolean checked = ((CheckBox) view).isChecked();

                if (view.getId() == R.id.checkBoxMad2) {
                    TajwidType.SHOW_MADD_ASHLI = checked;

                } else if (view.getId() == R.id.checkBoxMad246) {
                    TajwidType.SHOW_MADD_246HARAKAH = checked;

                } else if (view.getId() == R.id.checkBoxMad45) {
                    TajwidType.SHOW_MADD_5HARAKAH = checked;

                } else if (view.getId() == R.id.checkBoxMad6) {
                    TajwidType.SHOW_MADD_6HARAKAH = checked;

                } else if (view.getId() == R.id.checkBoxIdgham) {
                    TajwidType.SHOW_IDGHAM = checked;

                } else if (view.getId() == R.id.checkBoxIkhfa) {
                    TajwidType.SHOW_IKHFA = checked;

                } else if (view.getId() == R.id.checkBoxIqlab) {
                    TajwidType.SHOW_IQLAB = checked;

                } else if (view.getId() == R.id.checkBoxQalqalah) {
                    TajwidType.SHOW_QALQALAH = checked;

                } else if (view.getId() == R.id.checkBoxIdghamBilagunah) {
                    TajwidType.SHOW_IDGHAM_BILAGUNAH = checked;

                }

                QuranVariable.getInstance().saveAllSetting(getActivity());

                runOnGlThread(new Runnable() {
                    @Override
                    public void run() {

                        tajweedColorChangeJni();
                    }
                });
            }
        }
    };


    /**
     * color is a color resource id, resolved through ContextCompat; the wrapped background is
     * tinted and set back on the button.
     */
    public void setbackgroundTint(Button button, int color) {
        final Drawable icon = DrawableCompat.wrap(button.getBackground());
        DrawableCompat.setTint(icon, ContextCompat.getColor(getContext(), color));
        button.setBackground(icon);
    }
    /**
     * Yes resolves activeSurah from QuranVariable.surah, which downloadAllAudio needs, then starts
     * the download; No only dismisses.
     */
    public void showDialogDownload() {

        AlertDialog.Builder ab = new AlertDialog.Builder(getContext());
        ab.setTitle("Download audio");
        ab.setMessage("Audio Reciter Not Found do you want to download?");
        ab.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                activeSurah = QuranVariable.getInstance().listSurahs.get(QuranVariable.getInstance().surah - 1);
                downloadAllAudio();
            }
        });
        ab.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        ab.create().show();
    }

    /**
     * Mirror of hideAudioLayout, also posted to the UI thread.
     */
    public void showAudioLayout() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {


                binding.layoutAudio.setVisibility(View.VISIBLE);
                binding.buttonPlay.setVisibility(View.VISIBLE);
                binding.buttonPrev.setVisibility(View.VISIBLE);
                binding.buttonNext.setVisibility(View.VISIBLE);
                binding.buttonCloseAudio.setVisibility(View.VISIBLE);

            }
        });

    }

    /**
     * Ends playback: stops the player if it is playing, clears play, resets the icon and hides the
     * controls. The player itself and pausedIndex are left as they are.
     */
    public void stop() {

        if (QuranVariable.getInstance().mediaPlayer != null &&
                QuranVariable.getInstance().mediaPlayer.isPlaying()) {

            QuranVariable.getInstance().mediaPlayer.stop();
        }
        play = false;
        binding.buttonPlay.setImageResource(R.drawable.audio_play);
        hideAudioLayout();

    }

    /**
     * Resyncs with QuranVariable on return: label and currentSurah from surah, and the native view
     * reloaded at the stored surah and ayyah on the GL thread. surah must lie between 1 and the
     * size of listSurahs.
     */
    @Override
    public void onResume() {

        super.onResume();

        Surah surah = QuranVariable.getInstance().listSurahs.get(QuranVariable.getInstance().surah - 1);
        TWSLog.warn("APP ACT", "===== onResume 2 " + QuranVariable.getInstance().surah + ":" + QuranVariable.getInstance().ayyah);
        binding.textSurahName.setText(surah.index + ". " + surah.surahName);

        currentSurah = QuranVariable.getInstance().surah;
        // The reader is back: MusicService lets go of the recitation.
        QuranVariable.getInstance().isStopService = true;
        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                reloadSurahJni(QuranVariable.getInstance().surah, QuranVariable.getInstance().ayyah);
            }
        });
    }

    /**
     * Index of the tutorial page Next last showed; it survives between showTutorial calls.
     */
    int currentTut = 0;

    /**
     * Shows tutorials one page at a time starting at index 0, so tutorials must not be empty.
     * Closing saves IS_TUTORIAL_SHOW as false only when the checkbox is ticked.
     */
    public void showTutorial() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.getContext());
        builder.setTitle("Tutorial !");


        LayoutInflater li = LayoutInflater.from(getActivity());
        View dialogView = li.inflate(R.layout.dialog_tutorial, null);


        final CheckBox checkBoxDontShow = dialogView.findViewById(R.id.checkbox);
        final TextView textMessage = dialogView.findViewById(R.id.textMessage);

        textMessage.setText(QuranVariable.getInstance().tutorials.get(0).content);

        builder.setView(dialogView);

        builder.setNegativeButton("Closed", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if (checkBoxDontShow.isChecked()) {
                    QuranVariable.setBoolForKey("IS_TUTORIAL_SHOW", false, getContext());
                }
                dialog.cancel();
            }
        });
        // listener is attached on show so the dialog stays open when "Next" is pressed
        builder.setPositiveButton("Next", null);

        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                androidx.appcompat.app.AlertDialog shownDialog = (androidx.appcompat.app.AlertDialog) dialogInterface;
                Button nextButton = shownDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                nextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // Cycles through pages: with three tutorials, Next shows 1, 2, then 0
                        // again.
                        currentTut++;
                        if (currentTut >= QuranVariable.getInstance().tutorials.size()) {
                            currentTut = 0;
                        }
                        textMessage.setText(QuranVariable.getInstance().tutorials.get(currentTut).content);

                    }
                });
            }
        });

        dialog.show();
    }

    /**
     * Item 0, International, clears isInaTranslasi; any other item sets it. The choice is saved,
     * written to the button, and sent to native code with the current translation id on the GL
     * thread.
     */
    public void showDialogTransliterasi() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());
        builderSingle.setTitle("Please select Transliteration");

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add("International");
        arrayAdapter.add("Kemenag Indonesia");


        builderSingle.setNegativeButton(
                "cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builderSingle.setAdapter(
                arrayAdapter,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        String strName = arrayAdapter.getItem(which);

                        if (which == 0) {
                            QuranVariable.getInstance().isInaTranslasi = false;
                        } else {
                            QuranVariable.getInstance().isInaTranslasi = true;
                        }

                        QuranVariable.getInstance().saveAllSetting(getContext());
                        binding.layoutSetting.buttonTransliteration.setText(strName);
                        runOnGlThread(new Runnable() {
                            @Override
                            public void run() {
                                transChangeJni(QuranVariable.getInstance().translasiLanguage,QuranVariable.getInstance().isInaTranslasi);
                            }
                        });


                    }
                });
        builderSingle.show();
    }

    /**
     * Both views are cast to ToggleButton; the checked state sets showTranslasi or showLatin, then
     * settings are saved and the native view redrawn.
     */
    View.OnClickListener onToggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {

            if (view.getId() == R.id.checkBoxTranslation) {
                QuranVariable.getInstance().showTranslasi = ((ToggleButton) view).isChecked();
            } else if (view.getId() == R.id.checkBoxTransliteration) {
                QuranVariable.getInstance().showLatin = ((ToggleButton) view).isChecked();

            }

            QuranVariable.getInstance().saveAllSetting(getActivity());

            tajweedColorChange();

        }
    };



    /**
     * Opens the translation or transliteration picker for the matching drawer button.
     */
    View.OnClickListener onButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {

            if (view.equals(binding.layoutSetting.buttonTranslation)) {
                showTranslationDialog();
            } else if (view.equals(binding.layoutSetting.buttonTransliteration)) {
                showDialogTransliterasi();
            }

        }
    };



    /**
     * Only stores and saves repeatMode; next() and onCompletion read it at the next clip end, so
     * no native call is needed.
     */
    View.OnClickListener onRadioButtonRepeatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {


            TWSLog.warn("COCOS", "ONRADIO CLIKCED");

            // repeat modes: 0 none, 1 ayyah, 2 surah
            if (view.getId() == R.id.radioRepeatNo) {
                QuranVariable.getInstance().repeatMode = QuranVariable.REPEAT_NO;
            } else if (view.getId() == R.id.radioRepeatAyyah) {
                QuranVariable.getInstance().repeatMode = QuranVariable.REPEAT_AYYAH;
            } else if (view.getId() == R.id.radioRepeatSurah) {
                QuranVariable.getInstance().repeatMode = QuranVariable.REPEAT_SURAH;
            }

            QuranVariable.getInstance().saveAllSetting(getActivity());
            TWSLog.warn("COCOS", "ONRADIO CLIKCED 2 " + isMushafChange);

        }
    };


    /**
     * radioMushafIndo stores type 1 and radioMushaMadinah type 0; either refreshes the swatches at
     * once. After saving, the native view is refreshed on the GL thread whenever isMushafChange is
     * set.
     */
    View.OnClickListener onRadioButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {


            TWSLog.warn("COCOS", "ONRADIO CLIKCED");

            if (view.getId() == R.id.radioMushafIndo) {
                QuranVariable.getInstance().mushafType = 1;
                isMushafChange = true;
                setTajweedColor();
            } else if (view.getId() == R.id.radioMushaMadinah) {
                QuranVariable.getInstance().mushafType = 0;
                isMushafChange = true;
                setTajweedColor();


            }

            QuranVariable.getInstance().saveAllSetting(getActivity());

            if (isMushafChange) {

                runOnGlThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshQuranJni();
                    }
                });
            }

            TWSLog.warn("COCOS", "ONRADIO CLIKCED 2 " + isMushafChange);
        }
    };


    /**
     * Lists translation names in translation_options order, so the position
     * TranslationChoiceListener receives indexes the same list. Close just dismisses.
     */
    public void showTranslationDialog() {
        int totalTranslation = QuranVariable.getInstance().translation_options.size();
        String[] transStr = new String[totalTranslation];

        for (int i = 0; i < transStr.length; i++) {
            TranslationEntity entity = QuranVariable.getInstance().translation_options.get(i);
            transStr[i] = entity.transName;
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getResources().getString(R.string.setting_translation));
        builder.setItems(transStr, new TranslationChoiceListener(this));
        builder.setNegativeButton(getResources().getString(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        builder.show();
    }
}
