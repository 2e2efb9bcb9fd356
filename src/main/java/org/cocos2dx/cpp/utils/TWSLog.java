package org.cocos2dx.cpp.utils;

import android.util.Log;

/**
 * The app's logger: each level writes the tag and message to android.util.Log.
 */
public class TWSLog {

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
