/*
 * Loads an AnyThink native ad on each accepted show call and places it, centred, inside a caller's
 * RelativeLayout. All show overloads fill in defaults and end in the six-argument show, which
 * builds an ATNative whose load listener does the real work. On success that listener replaces the
 * held NativeAd, hooks up impression and click callbacks, renders through FAdsNativeATRender and
 * adds the view. Request, inventory, impression, click and failure are each sent to an AdsEvent
 * tracker under the name "native". The host forwards onPause, onResume and destory to whichever ad
 * is currently held.
 */
package com.library.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.library.bi.track.AdsEventClick;
import com.library.bi.track.AdsEventFail;
import com.library.bi.track.AdsEventImpression;
import com.library.bi.track.AdsEventInventory;
import com.library.bi.track.AdsEventRequest;
import com.library.utils.FAdsPreference;

import java.util.HashMap;
import java.util.Map;

public class FAdsNative {

    /**
     * Replaced on every accepted show call; the load callback reads the ad back from it.
     */
    private ATNative mATNative;
    /**
     * The ad now on screen; it is destroyed before a newer one takes its place.
     */
    private NativeAd mNativeAd;
    /**
     * Blocks a new request while one is in flight; both load callbacks clear it.
     */
    private boolean isLoading = false;

    private String getNetworkFirmId() {
        String networkFirmId = "";
        try {
            if (mNativeAd != null && mNativeAd.getAdInfo() != null) {
                // Appending to "" turns the firm id into a string; with no ad held the result
                // stays empty.
                networkFirmId = networkFirmId + mNativeAd.getAdInfo().getNetworkFirmId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkFirmId;
    }

    /**
     * Returns 0 when no ad is held or reading its info throws.
     */
    private double getPublisherRevenue() {
        double publisherRevenue = 0;
        try {
            if (mNativeAd != null && mNativeAd.getAdInfo() != null) {
                publisherRevenue = mNativeAd.getAdInfo().getPublisherRevenue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return publisherRevenue;
    }

    public void show(final Activity activity, final String key, final RelativeLayout adsLayout) {
        show(activity, key, FAdsNativeSize.WRAP_CONTENT, adsLayout, null, "");
    }

    public void show(final Activity activity, final String key, final RelativeLayout adsLayout, String scene) {
        show(activity, key, FAdsNativeSize.WRAP_CONTENT, adsLayout, null, scene);
    }

    public void show(final Activity activity, final String key, final FAdsNativeSize nativeSize, final RelativeLayout adsLayout) {
        show(activity, key, nativeSize, adsLayout, null, "");
    }

    public void show(final Activity activity, final String key, final FAdsNativeSize nativeSize, final RelativeLayout adsLayout, String scene) {
        show(activity, key, nativeSize, adsLayout, null, scene);
    }

    public void show(final Activity activity, final String key, final FAdsNativeSize nativeSize, final RelativeLayout adsLayout, final FAdsNativeListener adsListener) {
        show(activity, key, nativeSize, adsLayout, adsListener, "");
    }

    public void show(final Activity activity, final String key, final FAdsNativeSize nativeSize, final RelativeLayout adsLayout, final FAdsNativeListener adsListener, final String scene) {
        // When this stored flag is true, no request is made and no listener is called.
        if (FAdsPreference.getBoolean("SP_ADS_SWITCH")) {
            return;
        }
        // A call made during a pending load is dropped without any callback, so only the first of
        // two quick calls shows an ad.
        if (isLoading) {
            return;
        }
        isLoading = true;
        int nativeWidth = nativeSize.getWidth();
        int nativeHeight = nativeSize.getHeight();
        setAdListener(activity, nativeWidth, nativeHeight, adsLayout, key, adsListener, scene);

        // The request is async, so at this point the firm id comes from the previously loaded ad,
        // or is empty on the first load.
        AdsEventRequest.track(getName(), scene, key, activity.getClass().getName(), false, "", getNetworkFirmId());
    }

    private void setAdListener(final Activity activity, final int width, final int height, final RelativeLayout adsLayout, final String key, final FAdsNativeListener adsListener, final String scene) {
        mATNative = new ATNative(activity, key, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoadFail(AdError adError) {
                // Cleared first so that a later show can retry even if the code below throws.
                isLoading = false;
                AdsEventFail.track(getName(), scene, key, activity.getClass().getName(), getNetworkFirmId(), adError.getFullErrorInfo(), adError.getCode());
                if (null != adsListener) {
                    adsListener.onAdFailed(adError.getFullErrorInfo());
                }
            }

            @Override
            public void onNativeAdLoaded() {
                isLoading = false;
                if (mATNative != null) {
                    final NativeAd nativeAd = mATNative.getNativeAd();
                    if (nativeAd != null) {
                        // The old ad is destroyed before its reference is overwritten; this
                        // reference is the only one destory can reach.
                        if (mNativeAd != null) {
                            mNativeAd.destory();
                        }
                        mNativeAd = nativeAd;
                        AdsEventInventory.track(getName(), scene, key, activity.getClass().getName(), getNetworkFirmId());
                        // Only impression and click are overridden. onAdReady fires on impression,
                        // not on load.
                        FAdsNativeATListener nativeATListener = new FAdsNativeATListener() {
                            @Override
                            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                                super.onAdImpressed(atNativeAdView, atAdInfo);

                                AdsEventImpression.track(getPublisherRevenue(), getName(), scene, key, activity.getClass().getName(), getNetworkFirmId());
                                if (null != adsListener) {
                                    adsListener.onAdReady();
                                }
                            }

                            @Override
                            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                                super.onAdClicked(atNativeAdView, atAdInfo);

                                AdsEventClick.track(getName(), scene, key, activity.getClass().getName(), getNetworkFirmId());
                                if (null != adsListener) {
                                    adsListener.onAdClicked();
                                }
                            }
                        };
                        nativeAd.setDislikeCallbackListener(nativeATListener);
                        nativeAd.setNativeEventListener(nativeATListener);

                        ATNativeAdView atNativeAdView = new ATNativeAdView(activity);

                        FAdsNativeATRender render = new FAdsNativeATRender(activity);
                        nativeAd.renderAdView(atNativeAdView, render);
                        // Must follow renderAdView, because render fills the click-view list that
                        // prepare reads.
                        nativeAd.prepare(atNativeAdView, render.getClickView(), null);

                        // Only one ad stays in the layout; any earlier ad view is removed first.
                        adsLayout.removeAllViews();
                        // A width of 0 means MATCH_PARENT and a height of 0 means WRAP_CONTENT;
                        // other values pass through FAdsPxUtil.dip. When the firm id is "22", 200
                        // is used in place of the height, so width 300 with height 150 gives
                        // dip(300) by dip(200).
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : FAdsPxUtil.dip(width), height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : FAdsPxUtil.dip("22".equals(getNetworkFirmId()) ? 200 : height));
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        adsLayout.addView(atNativeAdView, layoutParams);
                    } else {
                        if (null != adsListener) {
                            adsListener.onAdFailed("not ready");
                        }
                    }
                }
            }
        });
        if (mATNative != null) {
            int dipWidth = FAdsPxUtil.dip(width);
            int dipHeight = FAdsPxUtil.dip(height);
            Map<String, Object> local = new HashMap<>();
            local.put("key_width", dipWidth);
            local.put("key_height", dipHeight);
            // Both sizes go to the SDK through FAdsPxUtil.dip; a size of 0 goes in as dip(0), not
            // as a match or wrap flag.
            mATNative.setLocalExtra(local);
            mATNative.makeAdRequest();
        }
    }

    public void onPause() {
        if (mNativeAd != null) {
            mNativeAd.onPause();
        }
    }

    public void onResume() {
        if (mNativeAd != null) {
            mNativeAd.onResume();
        }
    }

    /**
     * The ATNative loader is left in place, and a new show still builds a new one.
     */
    public void destory() {
        if (mNativeAd != null) {
            mNativeAd.destory();
        }
    }

    private String getName() {
        return "native";
    }
}
