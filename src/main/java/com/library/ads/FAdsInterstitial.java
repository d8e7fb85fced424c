/*
 * Keeps one interstitial ad object for the whole process and drives its load, show and reload
 * cycle. load creates it on first use, with a listener that logs inventory and schedules retries;
 * later calls only reload it. show replaces that listener with one that also logs failures,
 * clicks, impressions and closes, then shows the ad when it is ready or else starts a load and
 * reports not ready. After a close the ad is reloaded at once, and after a load failure retry
 * waits on an FAdsHandler before loading again.
 */
package com.library.ads;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.library.bi.track.AdsEventClick;
import com.library.bi.track.AdsEventFail;
import com.library.bi.track.AdsEventImpression;
import com.library.bi.track.AdsEventInventory;
import com.library.bi.track.AdsEventRequest;
import com.library.utils.FAdsHandler;
import com.library.utils.FAdsNetwork;
import com.library.utils.FAdsPreference;

public class FAdsInterstitial {

    /**
     * Shared by load and show and never cleared; the activity and placement key used to create it
     * stay fixed, and keys passed later only reach tracking.
     */
    private static ATInterstitial mATInterstitial;
    /**
     * At most one pending retry: each new retry cancels the previous handler before starting its
     * own.
     */
    private static FAdsHandler mFAdsHandler;

    private static void retry(Activity activity){
        // No retry without an activity or a network connection; a failure while offline leaves the
        // ad unloaded until the next load or show.
        if(activity == null || !FAdsNetwork.isNetConnected(activity)){
            return;
        }

        if(mFAdsHandler!=null){
            mFAdsHandler.cancel();
        }

        mFAdsHandler = new FAdsHandler(12000, 1){
            @Override
            public void onFinish() {
                super.onFinish();
                // Loads only when the ad is not already loading, so a retry never stacks on a load
                // that load or show started in the meantime.
                if(mATInterstitial!=null&&mATInterstitial.checkAdStatus()!=null&&!mATInterstitial.checkAdStatus().isLoading()){
                    mATInterstitial.load();
                }
            }
        };
        mFAdsHandler.start();
    }

    /**
     * 加载广告
     *
     * @param activity       ：展示页面
     * @param key            ：广告位ID
     */
    public static void load(Activity activity, final String key) {
        if(FAdsPreference.getBoolean(FAdsConstant.SP_ADS_SWITCH)){
            return;
        }

        // For an existing ad this only reloads; the listener set at creation, or the last one set
        // by show, stays in place.
        if(mATInterstitial!=null){
            mATInterstitial.load();
        }else{
            mATInterstitial = new ATInterstitial(activity, key);

            mATInterstitial.setAdListener(new FAdsInterstitialATListener(){
                @Override
                public void onInterstitialAdLoaded() {
                    super.onInterstitialAdLoaded();

                    AdsEventInventory.track(getName(), "", key, activity.getClass().getName(), getNetworkFirmId());
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    super.onInterstitialAdLoadFail(adError);

                    retry(activity);
                }
            });

            mATInterstitial.load();
        }


        // Tracked on every call that gets past the switch, for both a new and an existing ad.
        AdsEventRequest.track(getName(), "", key, activity.getClass().getName(), true, "用户进入到首页后", getNetworkFirmId());

    }

    private static String getName() {
        return "interstitial";
    }

    private static String getPageName(Activity activity) {
        return activity != null ? activity.getClass().getName() : "";
    }

    /**
     * False until load or show has created the shared ad.
     */
    public static boolean isReady() {
        if (mATInterstitial != null) {
            return mATInterstitial.isAdReady();
        }
        return false;
    }

    private static String getNetworkFirmId() {
        String firmId = "";
        try {
            if (mATInterstitial != null && mATInterstitial.checkAdStatus() != null && mATInterstitial.checkAdStatus().getATTopAdInfo() != null) {
                firmId = mATInterstitial.checkAdStatus().getATTopAdInfo().getNetworkFirmId() + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return firmId;
    }

    private static double getPublisherRevenue() {
        double publisherRevenue = 0;
        try {
            if (mATInterstitial != null
                    && mATInterstitial.checkAdStatus() != null
                    && mATInterstitial.checkAdStatus().getATTopAdInfo() != null) {
                publisherRevenue = mATInterstitial.checkAdStatus().getATTopAdInfo().getPublisherRevenue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return publisherRevenue;
    }

    /**
     * 展示广告
     *
     * @param key      ：广告位ID
     * @param fAdsInterstitialListener    ：广告回调监听
     */
    @Deprecated
    public static void show(String key,final FAdsInterstitialListener fAdsInterstitialListener) {
        // Passes a null activity: if no ad exists yet, the listener just receives
        // onInterstitialAdNotReady.
        show(null,key,fAdsInterstitialListener);
    }

    /**
     * 展示广告
     *
     * @param activity       ：展示页面
     * @param key      ：广告位ID
     * @param fAdsInterstitialListener    ：广告回调监听
     */
    public static void show(Activity activity,String key,final FAdsInterstitialListener fAdsInterstitialListener) {
        show(activity,key,fAdsInterstitialListener,"");
    }

    /**
     * 展示广告
     *
     * @param activity       ：展示页面
     * @param key      ：广告位ID
     * @param fAdsInterstitialListener    ：广告回调监听
     */
    public static void show(Activity activity,String key,final FAdsInterstitialListener fAdsInterstitialListener,String scene) {
        // A stored true means ads are off: no show, no load and no request event.
        if(FAdsPreference.getBoolean(FAdsConstant.SP_ADS_SWITCH)){
            return;
        }

        setAdListener(activity, key,fAdsInterstitialListener,scene);

        AdsEventRequest.track(getName(), scene, key, getPageName(activity), false, "", getNetworkFirmId());
    }

    private static void setAdListener(Activity activity,String key,final FAdsInterstitialListener fAdsInterstitialListener,String scene) {
        final String finalScene = scene;
        // Built fresh for each show and set on the shared ad, replacing the listener from load or
        // from an earlier show, so only the latest caller hears later events, including loads
        // started by retry.
        FAdsInterstitialATListener atInterstitialListener = new FAdsInterstitialATListener() {
            @Override
            public void onInterstitialAdLoaded() {
                super.onInterstitialAdLoaded();

                AdsEventInventory.track(getName(), finalScene, key, getPageName(activity), getNetworkFirmId());
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                super.onInterstitialAdLoadFail(adError);
                AdsEventFail.track(getName(), finalScene, key, getPageName(activity), getNetworkFirmId(), adError.getFullErrorInfo(), adError.getCode());
                if (fAdsInterstitialListener != null) {
                    fAdsInterstitialListener.onInterstitialAdShowFailed(adError.getFullErrorInfo());
                }
                retry(activity);
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                super.onInterstitialAdClicked(atAdInfo);

                AdsEventClick.track(getName(), finalScene, key, getPageName(activity), getNetworkFirmId());

                // Clicks and shows are forwarded only to FAdsInterstitialListenerImpl listeners;
                // other FAdsInterstitialListener types get only the failed, closed and not-ready
                // calls.
                if (fAdsInterstitialListener != null && fAdsInterstitialListener instanceof FAdsInterstitialListenerImpl) {
                    ((FAdsInterstitialListenerImpl) fAdsInterstitialListener).onInterstitialAdClicked();
                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                super.onInterstitialAdShow(atAdInfo);

                AdsEventImpression.track(getPublisherRevenue(), getName(), finalScene, key, getPageName(activity), getNetworkFirmId());

                if (fAdsInterstitialListener != null && fAdsInterstitialListener instanceof FAdsInterstitialListenerImpl) {
                    ((FAdsInterstitialListenerImpl) fAdsInterstitialListener).onInterstitialAdShowed();
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                super.onInterstitialAdClose(atAdInfo);
                if (fAdsInterstitialListener != null) {
                    fAdsInterstitialListener.onInterstitialAdClosed();
                }

                //重新拉取
                mATInterstitial.load();

                // The ad has just been reloaded after close so the next show can find it ready,
                // and that reload is logged as a new request.
                AdsEventRequest.track(getName(), finalScene, key, getPageName(activity), true, "上次广告结束后", getNetworkFirmId());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                super.onInterstitialAdVideoError(adError);
                if (fAdsInterstitialListener != null) {
                    fAdsInterstitialListener.onInterstitialAdShowFailed(adError.getFullErrorInfo());
                }
            }
        };

        // With no ad yet, an activity is needed to create one; without it the caller is told not
        // ready and nothing is loaded.
        if (mATInterstitial == null) {
            if (activity == null) {
                if (fAdsInterstitialListener != null)
                    fAdsInterstitialListener.onInterstitialAdNotReady();
                return;
            }
            mATInterstitial = new ATInterstitial(activity, key);
        }

        mATInterstitial.setAdListener(atInterstitialListener);

        // Ready: show it in the given activity under the scene. Not ready: start a load and report
        // not ready at once; the load's outcome later reaches this listener, and a failure also
        // schedules a retry.
        if (mATInterstitial.isAdReady()) {
            mATInterstitial.show(activity, finalScene);
        } else {
            mATInterstitial.load();
            if (fAdsInterstitialListener != null)
                fAdsInterstitialListener.onInterstitialAdNotReady();
        }
    }

}
