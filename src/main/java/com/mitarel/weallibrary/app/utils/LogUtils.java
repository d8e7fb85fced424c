/*
 * Sends debug, info and error lines to Logcat under the WealLibrary tag.
 */
package com.mitarel.weallibrary.app.utils;

import android.util.Log;

/**
 * Logging of the welfare module under one tag.
 */
public class LogUtils {
    private static final String TAG = "WealLibrary";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text null.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
