/*
 * Loads an AnyThink native ad for draw-style content. It gives the caller a Fragment through
 * FAdsNativeDrawListener.onAdReady and never adds a view to a layout. Each show builds a new
 * ATNative. On load, the held NativeAd is replaced, impression and click callbacks are attached,
 * and the ad is rendered with KSContentRender to get the fragment. No fragment means a "not ready"
 * failure. Tracking uses the same AdsEvent trackers and the "native" name as FAdsNative, but there
 * is no loading guard, so overlapping calls each send their own request.
 */
package com.library.ads;

import android.app.Activity;

import androidx.fragment.app.Fragment;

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

public class FAdsNativeDraw {

    private ATNative mATNative;
    private NativeAd mNativeAd;

    private String getNetworkFirmId() {
        String networkFirmId = "";
        try {
            if (mNativeAd != null && mNativeAd.getAdInfo() != null) {
                networkFirmId = networkFirmId + mNativeAd.getAdInfo().getNetworkFirmId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkFirmId;
    }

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

    /**
     * Same as the four-argument show, with an empty scene.
     */
    public void show(final Activity activity, final String key, final FAdsNativeDrawListener adsListener) {
        show(activity, key, adsListener, "");
    }

    public void show(final Activity activity, final String key, final FAdsNativeDrawListener adsListener, final String scene) {
        // While this stored flag is true, show returns at once and no callbacks are made.
        if (FAdsPreference.getBoolean("SP_ADS_SWITCH")) {
            return;
        }
        setAdListener(activity, key, adsListener, scene);

        // The firm id sent here belongs to the ad held before this request, or is empty if none
        // has loaded yet.
        AdsEventRequest.track(getName(), scene, key, activity.getClass().getName(), false, "", getNetworkFirmId());
    }

    private void setAdListener(final Activity activity, final String key, final FAdsNativeDrawListener adsListener, final String scene) {
        // A one-element array lets the anonymous listener reach the ATNative that is still being
        // built, since a local variable it captures must be effectively final.
        final ATNative[] atNative = new ATNative[1];
        atNative[0] = new ATNative(activity, key, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                if (atNative[0] != null) {
                    final NativeAd nativeAd = atNative[0].getNativeAd();
                    if (nativeAd != null) {
                        // The previous ad is destroyed before it is replaced. Only the latest ad
                        // is reachable by onPause, onResume and destory.
                        if (mNativeAd != null) {
                            mNativeAd.destory();
                        }
                        mNativeAd = nativeAd;
                        AdsEventInventory.track(getName(), scene, key, activity.getClass().getName(), getNetworkFirmId());
                        FAdsNativeATListener nativeATListener = new FAdsNativeATListener() {
                            @Override
                            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                                super.onAdImpressed(atNativeAdView, atAdInfo);

                                AdsEventImpression.track(getPublisherRevenue(), getName(), scene, key, activity.getClass().getName(), getNetworkFirmId());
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

                        //render
                        KSContentRender render = new KSContentRender();
                        // mNativeAd refers to the same object as nativeAd here, because it was set
                        // a few lines above.
                        mNativeAd.renderAdView(atNativeAdView, render);
                        Fragment contentFragment = render.getContentFragment();
                        // When the render yields no fragment, the listener gets onAdFailed.
                        if (contentFragment != null) {
                            if (null != adsListener) {
                                adsListener.onAdReady(contentFragment);
                            }
                        } else if (null != adsListener) {
                            adsListener.onAdFailed("not ready");
                        }
                    } else {
                        if (null != adsListener) {
                            adsListener.onAdFailed("not ready");
                        }
                    }
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                AdsEventFail.track(getName(), scene, key, activity.getClass().getName(), getNetworkFirmId(), adError.getFullErrorInfo(), adError.getCode());
                if (null != adsListener) {
                    adsListener.onAdFailed(adError.getFullErrorInfo());
                }
            }
        });
        // mATNative is overwritten on each call. A request that is still pending keeps running
        // through its own array reference.
        mATNative = atNative[0];
        if (mATNative != null) {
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
     * Releases only the latest ad; the ATNative loader is kept.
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
