package com.library.ads;

import androidx.fragment.app.Fragment;

/**
 * Draw (content) ad callbacks; the ad arrives as a Fragment for the caller to place.
 */
public interface FAdsNativeDrawListener {
    void onAdReady(Fragment fragment);

    void onAdFailed(String error);

    void onAdClicked();
}
