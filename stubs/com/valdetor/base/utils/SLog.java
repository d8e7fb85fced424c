// Stand-in for the valdetor splash ad SDK: its log.
package com.valdetor.base.utils;

import android.util.Log;

public final class SLog {
    private static final String TAG = "Valdetor";

    private SLog() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
