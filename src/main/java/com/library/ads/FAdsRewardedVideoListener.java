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
}
