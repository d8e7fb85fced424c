/*
 * Routes Android logging and stack-trace printing through one static debug flag. The flag starts
 * as true, so output appears until init is called with false.
 */
package com.elrotia.components.alive.util;

import android.util.Log;

public class LogUtils {
    //是否开启打印日志
    private static boolean debug = true;

    /**
     * The new value applies to every later call of d, v, i, e and printError in this process.
     */
    public static void init(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String TAG, String s) {
        if (debug) {
            Log.d(TAG, s);
        }
    }

    public static void v(String TAG, String s) {
        if (debug) {
            Log.v(TAG, s);
        }
    }

    public static void i(String TAG, String s) {
        if (debug) {
            Log.i(TAG, s);
        }
    }

    public static void e(String TAG, String s) {
        if (debug) {
            Log.e(TAG, s);
        }
    }

    /**
     * 打印出详细错误信息
     */
    public static void printError(Throwable e) {
        if (debug) {
            // A null throwable is skipped, so callers may pass an absent error without a check.
            if (e != null) {
                e.printStackTrace();
            }
        }
    }

}
