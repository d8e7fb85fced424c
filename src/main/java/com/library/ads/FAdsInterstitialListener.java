package com.library.ads;

/**
 * 插屏广告回调
 */
public interface FAdsInterstitialListener {
    void onInterstitialAdClosed();

    void onInterstitialAdShowFailed(String error);

    /**
     * No ad was ready, so a load started and nothing was shown. Unless overridden this is
     * reported as the show failure "not ready".
     */
    default void onInterstitialAdNotReady() {
        onInterstitialAdShowFailed("not ready");
    }
}
