/*
 * Shows a rewarded video for a placement key through the mediation SDK and passes its outcome to
 * an FAdsRewardedVideoListener, logging each stage with AdsEventModel under the "rewarded" type.
 * The shorter show overloads feed into the four-argument one. That method either reports not-ready
 * at once, or starts playback and then attaches an SDK listener for the key. The SDK listener uses
 * the static start_time, set at show time, to time the impression, click, failure and close
 * events.
 */
package com.library.ads;

import android.app.Activity;

import com.library.bi.AdsEventModel;
import com.nbmediation.sdk.api.unity.NmSdk;
import com.nbmediation.sdk.core.NmManager;
import com.nbmediation.sdk.utils.model.Scene;
import com.nbmediation.sdk.video.RewardedVideoListener;

/**
 * 激励视频
 *
 */
public class FAdsRewardedVideo {
    /**
     * Time in milliseconds of the last show that found an ad ready; it is shared by every key, so
     * callbacks measure from the most recent ready show.
     */
    private static long start_time = 0;

    @Deprecated
    public static void show(String key, FAdsRewardedVideoListener adsListener) {
        // Passes a null activity, so events log an empty activity name.
        show(null,key,adsListener);
    }

    /**
     *
     * @param activity  可传null，但是建议传
     * @param key
     * @param adsListener
     */
    public static void show(Activity activity, String key,
                            FAdsRewardedVideoListener adsListener) {
        // Uses an empty string as the scene.
        show(activity, key, adsListener, "");
    }

    public static void show(Activity activity, String key,
                            FAdsRewardedVideoListener adsListener, String scene) {
        // Logged on every call, before the readiness check.
        AdsEventModel.track("rewarded", key,
                activity == null ? "" : activity.getClass().getName(),
                "start_request", "", 0);

        // Only a ready ad is shown; otherwise the caller is told synchronously and no SDK listener
        // is attached by this call.
        if (NmManager.getInstance().isRewardedVideoReady(key)) {
            start_time = System.currentTimeMillis();

            AdsEventModel.track("rewarded", key,
                    activity == null ? "" : activity.getClass().getName(),
                    "request", "", 0);

            NmSdk.showRewardedVideo(key, scene);
            // Attaches the SDK listener for this key right after the show request; its callbacks
            // capture this call's activity, key and listener.
            setAdListener(activity,key, adsListener);
        } else {
            AdsEventModel.track("rewarded", key,
                    activity == null ? "" : activity.getClass().getName(),
                    "not_ready", "", 0);
            adsListener.onRewardedVideoAdNotReady();
        }
    }

    private static void  setAdListener(final Activity activity,final String id,
                                       final FAdsRewardedVideoListener adsListener){
        NmManager.getInstance().setRewardedVideoListener(id,new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean b) {//视频可用状态变化回调

            }

            @Override
            public void onRewardedVideoAdStarted(Scene scene) {//播放开始回调

            }

            @Override
            public void onRewardedVideoAdEnded(Scene scene) {//播放结束回调

            }

            @Override
            public void onRewardedVideoAdShowed(Scene scene) {//广告显示时回调
                // The long division runs before the float conversion, so elapsed time is whole
                // seconds: 2500 ms after start_time logs 2.0.
                float time = ((System.currentTimeMillis() - start_time)/1000);
                AdsEventModel.track("rewarded", id,
                        activity == null ? "" : activity.getClass().getName(),
                        "impression", "", time);
            }

            @Override
            public void onRewardedVideoAdRewarded(Scene scene) {//奖励回调
                // The reward is forwarded without a tracking event.
                adsListener.onRewardedVideoAdRewarded();
            }

            @Override
            public void onRewardedVideoAdShowFailed(Scene scene, com.nbmediation.sdk.utils.error.Error error) {//播放失败回调
                float time = ((System.currentTimeMillis() - start_time)/1000);
                AdsEventModel.track("rewarded", id,
                        activity == null ? "" : activity.getClass().getName(),
                        "fail", error.toString(), time);

                // Show failure, reward and close are the outcomes passed on to the caller; start
                // and end are ignored.
                adsListener.onRewardedVideoAdShowFailed(error.toString());
            }

            @Override
            public void onRewardedVideoAdClicked(Scene scene) {//点击时回调
                // Clicks are only logged; the caller is not told.
                float time = ((System.currentTimeMillis() - start_time)/1000);
                AdsEventModel.track("rewarded", id,
                        activity == null ? "" : activity.getClass().getName(),
                        "click", "", time);
            }

            @Override
            public void onRewardedVideoAdClosed(Scene scene) {//关闭广告回调
                float time = ((System.currentTimeMillis() - start_time)/1000);
                AdsEventModel.track("rewarded", id,
                        activity == null ? "" : activity.getClass().getName(),
                        "quit", "", time);

                // The "quit" event is logged first, then the caller is notified.
                adsListener.onRewardedVideoAdClosed();
            }
        });
    }
}
