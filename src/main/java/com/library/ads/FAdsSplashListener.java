package com.library.ads;

/**
 * 开屏广告回调
 *
 */
public interface FAdsSplashListener {
    /**
     * Called both when the countdown ends and when the ad is dismissed.
     */
    void onSplashAdClosed();

    void onSplashNotReady();

    void onSplashAdFailed(String error);

    void onSplashAdShowFailed(String error);
}
