package com.mitarel.weallibrary.app;

import com.library.ads.FAdsRewardedVideoListener;

/**
 * Rewarded-video listener whose callbacks all default to nothing; onRewardedVideoAdRewarded comes
 * before onRewardedVideoAdClosed when the user earned the reward.
 */
public class LAdsRewardedVideoListenerImpl implements FAdsRewardedVideoListener {

    @Override
    public void onRewardedVideoAdNotReady() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAdShowFailed(String error) {
    }

    @Override
    public void onRewardedVideoAdRewarded() {
    }
}
