package com.library.ads;

/**
 * 开屏广告回调
 *
 */
public interface FAdsSplashListener {
    /**
     * Called once, when the countdown ends or the ad is dismissed, whichever is first.
     */
    void onSplashAdClosed();

    void onSplashNotReady();

    void onSplashAdFailed(String error);

    void onSplashAdShowFailed(String error);
}
