// Stand-in for the Reyun tracking SDK: nothing is uploaded; init is checked and written to the log.
package com.reyun.tracking.sdk;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

public class Tracking {

    private static boolean sDebug;
    private static String sKey;
    private static String sChannelId;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void initWithKeyAndChannelId(Application application, String key, String channelId) {
        if (TextUtils.isEmpty(key)) {
            Log.e("Tracking", "init without an app key");
            return;
        }
        sKey = key;
        sChannelId = channelId;
        if (sDebug) Log.i("Tracking", "init " + application.getPackageName() + " key=" + key + " channel=" + channelId);
    }
}
