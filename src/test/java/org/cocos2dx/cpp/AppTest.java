package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a fresh process would, and keeps what the renderer stand-in reports.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private final ByteArrayOutputStream rendererOut = new ByteArrayOutputStream();
    private PrintStream realOut;
    protected ActivityController<RootActivity> controller;

    @Before
    public void freshProcess() {
        QuranVariable.instance = null;
        com.android.billingclient.api.c_2.answersPaid = false;
        realOut = System.out;
        System.setOut(new PrintStream(rendererOut, true));
    }

    @After
    public void restoreOut() {
        System.setOut(realOut);
    }

    protected RootActivity start() {
        controller = Robolectric.buildActivity(RootActivity.class).setup();
        idle();
        return controller.get();
    }

    protected void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    /** What the renderer was told since the last call. */
    protected String renderer() {
        String told = rendererOut.toString();
        rendererOut.reset();
        return told;
    }
}
