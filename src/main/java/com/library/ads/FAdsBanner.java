/*
 * Shows a banner ad inside a caller's RelativeLayout and reports its lifecycle to the tracking
 * events. Each show first checks the global ads switch, then replaces any previous banner view
 * with a new one sized from FAdsBannerSize. It attaches a listener that logs load, failure, click
 * and impression events and forwards them to the optional FAdsBannerListener, starts the load, and
 * logs the request event afterwards. Network firm id and revenue are read from the current view's
 * top ad info at the moment each event fires.
 */
package com.library.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.library.bi.track.AdsEventClick;
import com.library.bi.track.AdsEventFail;
import com.library.bi.track.AdsEventImpression;
import com.library.bi.track.AdsEventInventory;
import com.library.bi.track.AdsEventRequest;
import com.library.utils.FAdsPreference;

/**
 * Holds one banner view per instance; each show destroys and replaces the previous one, so destory
 * releases the current one.
 */
public class FAdsBanner {

    /**
     * The only banner this instance owns; it is replaced on every show and read by
     * getNetworkFirmId and getPublisherRevenue at event time.
     */
    private ATBannerView mATBannerView;

    private String getName() {
        return "banner";
    }

    private String getNetworkFirmId() {
        String firmId = "";
        try {
            // Any exception while reading the status is printed and leaves the empty default. The
            // id becomes text by concatenation, so an id of 8 yields "8".
            if (mATBannerView != null && mATBannerView.checkAdStatus() != null && mATBannerView.checkAdStatus().getATTopAdInfo() != null) {
                firmId = mATBannerView.checkAdStatus().getATTopAdInfo().getNetworkFirmId() + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return firmId;
    }

    private double getPublisherRevenue() {
        double publisherRevenue = 0;
        try {
            if (mATBannerView != null
                    && mATBannerView.checkAdStatus() != null
                    && mATBannerView.checkAdStatus().getATTopAdInfo() != null) {
                // Stays 0 while there is no view or no top ad info yet.
                publisherRevenue = mATBannerView.checkAdStatus().getATTopAdInfo().getPublisherRevenue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return publisherRevenue;
    }

    /**
     * 展示广告
     *
     * @param activity       ：展示页面
     * @param key            ：广告位ID
     * @param fAdsBannerSize ：广告尺寸
     * @param adslayout      ：广告布局
     */
    public void show(Activity activity, String key, FAdsBannerSize fAdsBannerSize, RelativeLayout adslayout) {
        show(activity, key, fAdsBannerSize, adslayout, null);
    }

    /**
     * 展示广告回调
     *
     * @param activity       ：展示页面
     * @param key            ：广告位ID
     * @param fAdsBannerSize ：广告尺寸
     * @param adslayout      ：广告布局
     * @param adsListener    ：广告回调监听器
     */
    public void show(Activity activity, String key, FAdsBannerSize fAdsBannerSize, RelativeLayout adslayout, FAdsBannerListener adsListener) {
        show(activity, key, fAdsBannerSize, adslayout, adsListener, "");
    }

    /**
     * 展示广告回调，场景定义
     *
     * @param activity       ：展示页面
     * @param key            ：广告位ID
     * @param fAdsBannerSize ：广告尺寸
     * @param adslayout      ：广告布局
     * @param adsListener    ：广告回调监听器
     * @param scene          ：广告场景
     */
    public void show(Activity activity, String key, FAdsBannerSize fAdsBannerSize, RelativeLayout adslayout, FAdsBannerListener adsListener, String scene) {
        // A stored true means ads are switched off: nothing is loaded and no request event is
        // logged.
        if(FAdsPreference.getBoolean(FAdsConstant.SP_ADS_SWITCH)){
            return;
        }

        setAdListener(activity, key,fAdsBannerSize,adslayout,adsListener,scene);

        // Runs after setAdListener has started the load, so the firm id comes from the new view's
        // status at this moment.
        AdsEventRequest.track(getName(), scene, key, activity.getClass().getName(), false, "", getNetworkFirmId());
    }

    private void setAdListener(Activity activity,String key,FAdsBannerSize fAdsBannerSize,RelativeLayout adslayout,FAdsBannerListener adsListener, String scene){
        // Destroying the old view before creating the new one keeps at most one live banner per
        // instance.
        if (mATBannerView != null) {
            mATBannerView.destroy();
        }
        mATBannerView = new ATBannerView(activity);
        mATBannerView.setPlacementId(key);
        int width = fAdsBannerSize.getWidth();
        int height = fAdsBannerSize.getHeight();

        // Clears the container so that the new banner is its only child.
        adslayout.removeAllViews();
        // A size of 0 means fill: width 0 gives MATCH_PARENT and height 0 gives WRAP_CONTENT; any
        // other value is treated as dp and converted to pixels by FAdsPxUtil.dip.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width == 0 ? RelativeLayout.LayoutParams.MATCH_PARENT : FAdsPxUtil.dip(width),
                height == 0 ? RelativeLayout.LayoutParams.WRAP_CONTENT : FAdsPxUtil.dip(height));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        adslayout.addView(mATBannerView, params);

        mATBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                AdsEventInventory.track(getName(), scene, key, activity.getClass().getName(), getNetworkFirmId());
            }

            @Override
            public void onBannerFailed(AdError adError) {
                AdsEventFail.track(getName(), scene, key, activity.getClass().getName(), getNetworkFirmId(), adError.getFullErrorInfo(), adError.getCode());
                if(adsListener!=null){
                    adsListener.onAdFailed(adError.getFullErrorInfo());
                }
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                AdsEventClick.track(getName(), scene, key, activity.getClass().getName(), getNetworkFirmId());
                if(adsListener!=null){
                    adsListener.onAdClicked();
                }
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                AdsEventImpression.track(getPublisherRevenue(), getName(), scene, key, activity.getClass().getName(), getNetworkFirmId());
                if(adsListener!=null){
                    adsListener.onAdReady();
                }
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                // Close only detaches the view from whatever parent holds it; the view is not
                // destroyed, so destory or the next show still releases it.
                if (mATBannerView != null) {
                    if (mATBannerView.getParent() != null) {
                        ((ViewGroup) mATBannerView.getParent()).removeView(mATBannerView);
                    }
                }
            }

            // Auto-refresh results are neither tracked nor forwarded.
            @Override
            public void onBannerAutoRefreshFail(AdError adError) {

            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

            }
        });

        // The load starts only after the view is in the layout and the listener is set, so every
        // callback reaches that listener.
        mATBannerView.loadAd();
    }

    /**
     * Releases the current banner. The field keeps its reference, so a later show calls destroy on
     * this view again before replacing it.
     */
    public void destory() {
        if (mATBannerView != null) {
            mATBannerView.destroy();
        }
    }
}
