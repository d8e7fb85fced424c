/*
 * Loads a splash ad and shows it in the caller's container through the mediation SDK. Each stage
 * is logged under the "splash" type with the fixed key SPLASH_KEY, and outcomes go to an
 * FAdsSplashListener. show installs the SDK listener first, then sizes the ad to the container,
 * sets a 3-second load timeout, resets start_time and the closed flag, and starts loading. After a
 * successful load the listener itself puts the ad in the container. The countdown tick and the
 * dismissal callback share the closed flag, so each show reports its close once.
 */
package com.library.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.library.bi.AdsEventModel;
import com.nbmediation.sdk.splash.SplashAd;
import com.nbmediation.sdk.splash.SplashAdListener;

/**
 * 开屏广告
 *
 */
public class FAdsSplash {
    /**
     * Set just before each load; callbacks subtract it to log the elapsed whole seconds.
     */
    private static long start_time = 0;
    private static final String SPLASH_KEY = "SPLASH_KEY";

    public static boolean TURN_OFF = false;

    /**
     * Set once this show has reported closed, so a countdown end and a dismissal close it once.
     */
    private static boolean closed;

    public static void show(final Activity activity, final FrameLayout mSplashContainer,
                            final FAdsSplashListener fAdsSplashListener) {
        // Callbacks capture this call's activity, container and listener.
        SplashAd.setSplashAdListener(new SplashAdListener() {
            @Override
            public void onSplashAdLoad() {
                // Time from the load request to load success, cut to whole seconds by long
                // division before the float conversion: 1800 ms logs 1.0.
                float time = ((System.currentTimeMillis() - start_time)/1000);
                AdsEventModel.track("splash",SPLASH_KEY,
                        activity == null ? "" : activity.getClass().getName(),
                        "request_success","",time);
                // Display starts only here, after a successful load.
                SplashAd.showAd(mSplashContainer);
            }

            @Override
            public void onSplashAdFailed(String error) {
                float time = ((System.currentTimeMillis() - start_time)/1000);
                AdsEventModel.track("splash",SPLASH_KEY,
                        activity == null ? "" : activity.getClass().getName(),
                        "fail",error,time);
                // Load failure and show failure both log "fail" but reach different listener
                // methods.
                fAdsSplashListener.onSplashAdFailed(error);
            }

            @Override
            public void onSplashAdClicked() {
                float time = ((System.currentTimeMillis() - start_time)/1000);
                AdsEventModel.track("splash",SPLASH_KEY,
                        activity == null ? "" : activity.getClass().getName(),
                        "click","",time);
            }

            @Override
            public void onSplashAdShowed() {
                // Impressions and clicks are only logged; the caller is not told.
                float time = ((System.currentTimeMillis() - start_time)/1000);
                AdsEventModel.track("splash",SPLASH_KEY,
                        activity == null ? "" : activity.getClass().getName(),
                        "impression","",time);
            }

            @Override
            public void onSplashAdShowFailed(String s) {
                float time = ((System.currentTimeMillis() - start_time)/1000);
                AdsEventModel.track("splash",SPLASH_KEY,
                        activity == null ? "" : activity.getClass().getName(),
                        "fail",s,time);

                fAdsSplashListener.onSplashAdShowFailed(s);
            }

            @Override
            public void onSplashAdTick(long millisUntilFinished) {
                // The countdown reaching zero is treated as a close, like dismissal; whichever
                // comes first reports "quit" and calls onSplashAdClosed.
                if (millisUntilFinished <= 0 && !closed){
                    // Set before the caller is notified, so a later dismissal returns early and
                    // cannot report a second close.
                    closed = true;
                    float time = ((System.currentTimeMillis() - start_time)/1000);
                    AdsEventModel.track("splash",SPLASH_KEY,
                            activity == null ? "" : activity.getClass().getName(),
                            "quit","",time);

                    fAdsSplashListener.onSplashAdClosed();
                }
            }

            @Override
            public void onSplashAdDismissed() {
                // A close already reported by the countdown ends here without logging.
                if (closed) return;
                closed = true;
                float time = ((System.currentTimeMillis() - start_time)/1000);
                AdsEventModel.track("splash",SPLASH_KEY,
                        activity == null ? "" : activity.getClass().getName(),
                        "quit","",time);

                fAdsSplashListener.onSplashAdClosed();
            }
        });

        // Size is read when show is called; a view that has not yet been laid out reports 0 for
        // both.
        int mSplashContainerWidth = mSplashContainer.getWidth();
        int mSplashContainerHeight = mSplashContainer.getHeight();

        //指定开屏的尺寸
        SplashAd.setSize(mSplashContainerWidth, mSplashContainerHeight);
        //指定加载等待的时间（毫秒）
        SplashAd.setLoadTimeout(3 * 1000);
        // Reset after the listener is installed and before loading, so this load's callbacks
        // measure from now and may close once.
        start_time = System.currentTimeMillis();
        closed = false;

        // The "request" event carries 0 as its time, since timing starts here.
        AdsEventModel.track("splash",SPLASH_KEY,
                activity == null ? "" : activity.getClass().getName(),
                "request","",0);
        //发起加载广告请求
        SplashAd.loadAd();
    }
}
