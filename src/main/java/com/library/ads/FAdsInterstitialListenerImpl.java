package com.library.ads;

/**
 * A listener that also hears clicks and impressions.
 */
public abstract class FAdsInterstitialListenerImpl implements FAdsInterstitialListener {

    public void onInterstitialAdClicked() {
    }

    public void onInterstitialAdShowed() {
    }
}
