package com.library.ads;

/**
 * A rewarded video listener with every optional callback; "not ready" is reported as the show
 * failure "not ready" unless overridden.
 */
public abstract class FAdsRewardedVideoListenerImpl implements FAdsRewardedVideoListener {

    @Override
    public void onRewardedVideoAdNotReady() {
        onRewardedVideoAdShowFailed("not ready");
    }

    public void onRewardedVideoAdStarted() {
    }

    public void onRewardedVideoAdEnded() {
    }

    public void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    public void onRewardedVideoAdShowed() {
    }

    public void onRewardedVideoAdClicked() {
    }
}
