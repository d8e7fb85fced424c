// Stand-in for the AnyThink (TopOn) ad SDK entry point: no ad network is reached; init checks its arguments and remembers the app.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class ATSDK {

    private static boolean sInitialized;
    private static boolean sNetworkLogDebug;
    private static String sChannel;

    /**
     * Reports on the main thread, as an SDK that starts up in the background does.
     */
    public static void init(Context context, final String appId, final String appKey, final ATSDKInitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
                    sInitialized = false;
                    if (listener != null) listener.onFail("appId or appKey is empty");
                } else {
                    sInitialized = true;
                    if (listener != null) listener.onSuccess();
                }
            }
        });
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static void setNetworkLogDebug(boolean debug) {
        sNetworkLogDebug = debug;
    }

    public static void setChannel(String channel) {
        sChannel = channel;
    }

    /**
     * The error a load gets before it could be served: SDK not started or no placement given.
     */
    public static AdError checkLoad(String placementId) {
        if (!sInitialized) return new AdError("not_initialized", "ATSDK.init has not succeeded");
        if (TextUtils.isEmpty(placementId)) return new AdError("no_placement", "placement id is empty");
        return null;
    }
}
