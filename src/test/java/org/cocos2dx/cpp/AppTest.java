/*
 * Base class for the app's Robolectric tests. It starts one files server per test JVM and points
 * the app's translation and audio portals at it. Before each test it resets the app singleton and
 * the purchase flag, and it captures System.out so tests can read what was sent to the renderer.
 * Subclasses call start() or openAt() first, because view(), click() and the other helpers use the
 * activity field those methods set.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvirio.apps.quran.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a fresh process would, keeps what the renderer stand-in reports, and serves
 * SERVED through the files server stand-in, which the app is pointed at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The field is static, so the server starts once when the class is first loaded and every
     * subclass shares the directory it serves.
     */
    protected static final File SERVED = startFilesServer();
    private final ByteArrayOutputStream rendererOut = new ByteArrayOutputStream();
    private PrintStream realOut;
    protected ActivityController<RootActivity> controller;
    protected RootActivity activity;

    private static File startFilesServer() {
        String served = System.getProperty("test.served");
        // If test.served is already set, as it is after a first start here, that directory is
        // reused and no server or portal property is touched.
        if (served != null) return new File(served);
        try {
            File dir = Files.createTempDirectory("served").toFile();
            int port;
            try (ServerSocket probe = new ServerSocket(0)) {
                // Binding port 0 lets the system pick a free port. The socket is closed again and
                // that port number is handed to the script.
                port = probe.getLocalPort();
            }
            Process server = new ProcessBuilder("bash", "stubs/files-server.sh", dir.getPath(), String.valueOf(port))
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            // The shutdown hook ends the script's process when the JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            // Polls every 100 ms until the server accepts a connection. After 102 failed attempts,
            // about ten seconds, the last IOException is rethrown and wrapped in
            // IllegalStateException.
            for (int tries = 0; ; tries++) {
                try (Socket ignored = new Socket("127.0.0.1", port)) {
                    break;
                } catch (IOException notYet) {
                    if (tries > 100) throw notYet;
                    Thread.sleep(100);
                }
            }
            System.setProperty("translations.portal", "http://127.0.0.1:" + port + "/translations/");
            System.setProperty("audio.portal", "http://127.0.0.1:" + port + "/audio");
            // test.served is set last, after both portals, so a later load in this JVM takes the
            // reuse path.
            System.setProperty("test.served", dir.getPath());
            return dir;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void freshProcess() {
        // Both static values outlive a test in the shared JVM. Resetting them makes each test
        // begin as a new process would.
        QuranVariable.instance = null;
        com.android.billingclient.api.c_2.answersPaid = false;
        realOut = System.out;
        // System.out is swapped for an autoflushing buffer, so renderer() sees everything printed.
        // restoreOut puts the real stream back after each test.
        System.setOut(new PrintStream(rendererOut, true));
    }

    @After
    public void restoreOut() {
        System.setOut(realOut);
    }

    protected RootActivity start() {
        // setup() runs the activity through create, start, post-create, resume and visible. The
        // idle afterwards lets posted work finish before a test looks.
        controller = Robolectric.buildActivity(RootActivity.class).setup();
        idle();
        activity = controller.get();
        return activity;
    }

    /** Starts the app and picks the surah and then the ayah in the menu's surah tab. */
    protected void openAt(int surah, int ayah) {
        // Surah and ayah are 1-based, so each row index is one less: openAt(2, 1) clicks surahList
        // row 1 and then ayyahList row 0.
        start();
        click(row(R.id.surahList, surah - 1));
        click(row(R.id.ayyahList, ayah - 1));
    }

    protected void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Lets background work report to the main thread until done, for ten seconds at most. */
    protected void waitUntil(BooleanSupplier done) {
        // Runs up to 200 rounds of idle plus a 50 ms sleep, about ten seconds. The sleep gives
        // background threads time while the main looper is drained. The final assert fails the
        // test if done never became true.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    protected View view(int id) {
        return activity.findViewById(id);
    }

    protected View row(int list, int position) {
        // The position counts the list's current child views, not adapter items. The result is
        // null if the list has fewer children than that.
        return ((ViewGroup) view(list)).getChildAt(position);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void click(int id) {
        click(view(id));
    }

    protected void click(View view) {
        view.performClick();
        // Draining after the click makes the work posted by click handlers finish before the next
        // assertion.
        idle();
    }

    /** The texts of every view on the activity's screen, snackbars included, a line each. */
    protected String screenTexts() {
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collectTexts(View v, StringBuilder texts) {
        // A depth-first walk. Buttons are TextViews, so their labels are included.
        if (v instanceof TextView) texts.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    /** What the renderer was told since the last call. */
    protected String renderer() {
        String told = rendererOut.toString();
        // Resetting the buffer makes each call return only what was printed since the previous
        // call.
        rendererOut.reset();
        return told;
    }
}
