package com.library.ads;

/**
 * 横幅广告回调; onAdReady comes with the impression.
 */
public interface FAdsBannerListener {
    void onAdReady();

    void onAdFailed(String error);

    void onAdClicked();
}
