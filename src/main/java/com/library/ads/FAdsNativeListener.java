package com.library.ads;

/**
 * 原生广告回调; onAdReady comes with the impression.
 */
public interface FAdsNativeListener {
    void onAdReady();

    void onAdFailed(String error);

    void onAdClicked();
}
