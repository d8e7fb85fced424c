/*
 * Gives the ad SDK's interstitial callbacks empty bodies, so a subclass overrides only the events
 * it needs, while the two error callbacks still write the SDK's error text to the debug log.
 */
package com.library.ads;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.library.utils.FAdsLog;

/**
 * SDK interstitial listener with empty defaults; FAdsInterstitial overrides what it tracks.
 */
public class FAdsInterstitialATListener implements ATInterstitialListener {

    @Override
    public void onInterstitialAdLoaded() {
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        // A subclass that overrides this method loses the log line unless it calls super; FAdsLog
        // prints it only in debug.
        FAdsLog.e(FAdsConstant.FADS_TAG, "interstitial load fail " + adError.getFullErrorInfo());
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        FAdsLog.e(FAdsConstant.FADS_TAG, "interstitial video error " + adError.getFullErrorInfo());
    }
}
