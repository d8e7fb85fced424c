// Stand-in for the NBMediation ad SDK manager: rewarded videos are local placeholders (nothing is fetched), so a placement's video is ready when it is asked for, and a show plays it through in order: showed, started, ended, rewarded, closed.
package com.nbmediation.sdk.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nbmediation.sdk.utils.error.Error;
import com.nbmediation.sdk.utils.model.Scene;
import com.nbmediation.sdk.video.RewardedVideoListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class NmManager {

    private static final NmManager INSTANCE = new NmManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, RewardedVideoListener> listeners = new HashMap<>();
    private final Set<String> ready = new HashSet<>();

    public static NmManager getInstance() {
        return INSTANCE;
    }

    public void setRewardedVideoListener(String placementId, RewardedVideoListener listener) {
        listeners.put(placementId, listener);
    }

    /**
     * A local placeholder has nothing to fetch: any placement's video is ready when asked for.
     */
    public boolean isRewardedVideoReady(final String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return false;
        }
        ready.add(placementId);
        return true;
    }

    /**
     * Each callback goes, on the main thread, to the listener set for the placement at that time.
     */
    public void showRewardedVideo(final String placementId, String sceneName) {
        final Scene scene = new Scene(sceneName);
        if (!ready.remove(placementId)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    RewardedVideoListener l = listeners.get(placementId);
                    if (l != null) l.onRewardedVideoAdShowFailed(scene, new Error(1, "no rewarded video ready for " + placementId));
                }
            });
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                RewardedVideoListener l = listeners.get(placementId);
                if (l == null) return;
                l.onRewardedVideoAvailabilityChanged(false);
                l.onRewardedVideoAdShowed(scene);
                l.onRewardedVideoAdStarted(scene);
                l.onRewardedVideoAdEnded(scene);
                l.onRewardedVideoAdRewarded(scene);
                l.onRewardedVideoAdClosed(scene);
            }
        });
    }
}
