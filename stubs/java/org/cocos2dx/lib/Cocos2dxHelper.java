/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxHelper. init(activity) loads the renderer stand-in
 * (stubs/native/renderer.c, built into librenderer.so): a fresh copy of it per class loader, so
 * that each Robolectric sandbox can bind BacaFragment's native methods. mGLSurfaceView queues
 * the renderer's work; the bool keys live in the "Cocos2dxPrefsFile" preferences.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Cocos2dxHelper {
    public static Cocos2dxGLSurfaceView mGLSurfaceView;
    private static Context sContext;
    private static boolean sRendererLoaded;

    public interface Cocos2dxHelperListener {
        void showDialog(String pTitle, String pMessage);

        void runOnGLThread(Runnable pRunnable);
    }

    public static void init(Activity activity) {
        sContext = activity.getApplicationContext();
        if (mGLSurfaceView == null) mGLSurfaceView = new Cocos2dxGLSurfaceView();
        loadRenderer();
    }

    private static synchronized void loadRenderer() {
        if (sRendererLoaded) return;
        try (InputStream in = Cocos2dxHelper.class.getResourceAsStream("/librenderer.so")) {
            File copy = File.createTempFile("renderer", ".so");
            copy.deleteOnExit();
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.load(copy.getAbsolutePath());
            sRendererLoaded = true;
        } catch (IOException e) {
            throw new IllegalStateException("renderer library not found", e);
        }
    }

    private static SharedPreferences prefs() {
        return sContext.getSharedPreferences("Cocos2dxPrefsFile", 0);
    }

    public static boolean getBoolForKey(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void setBoolForKey(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
