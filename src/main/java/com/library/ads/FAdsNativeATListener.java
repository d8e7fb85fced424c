package com.library.ads;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;

/**
 * SDK native event and dislike listener with empty defaults; the wrappers override what they
 * track.
 */
public class FAdsNativeATListener implements ATNativeEventListener, ATNativeDislikeListener {

    @Override
    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
    }

    @Override
    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
    }
}
