package com.library.ads;

/**
 * Result of FAds.initAds.
 */
public interface FAdsCallBack {
    void onSuccess();

    void onError(String error);
}
