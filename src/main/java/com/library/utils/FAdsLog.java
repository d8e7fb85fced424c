package com.library.utils;

import android.util.Log;

/**
 * Logs only in debug, switched on with "adb shell setprop log.tag.F_ DEBUG".
 */
public class FAdsLog {

    public static boolean isDebug() {
        return Log.isLoggable("F_", Log.DEBUG);
    }

    public static void e(String tag, String msg) {
        if (isDebug()) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
