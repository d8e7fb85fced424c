package com.library.ads;

/**
 * 激励视频广告回调
 *
 */
public interface FAdsRewardedVideoListener {
    /**
     * Called instead of showing when no ad is ready for the key.
     */
    void onRewardedVideoAdNotReady();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdShowFailed(String error);

    /**
     * The video was watched to the end: the reward is earned. Comes before onRewardedVideoAdClosed.
     */
    default void onRewardedVideoAdRewarded() {
    }
}
