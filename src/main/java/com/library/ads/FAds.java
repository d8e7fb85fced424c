/*
 * Static entry points that set up the ad SDK and store its settings. initAds must run first: it
 * registers FAdsLife, gives secondary processes their own WebView data directory, and hands the
 * Application to FAdsPreference before writing the app id and key to it. It then starts the SDK
 * and forwards success or the failure text to the optional callback. turnOFF writes the switch
 * that the banner and interstitial classes read to skip their work.
 */
package com.library.ads;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATSDKInitListener;
import com.anythink.network.toutiao.TTATInitManager;
import com.library.utils.FAdsPreference;

public class FAds {

    /**
     * 开关广告
     */
    public static void turnOFF(boolean bool){
        // Storing true turns ads off: FAdsBanner.show and FAdsInterstitial.load and show return
        // early while this value is true.
        FAdsPreference.pushBoolean(FAdsConstant.SP_ADS_SWITCH,bool);
    }

    private static void setWebView(Application app){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            String processName = Application.getProcessName();
            String packageName = app.getPackageName();
            // WebView allows only one process per data directory, so every process other than the
            // main one (whose name equals the package name) gets its own suffix; this must happen
            // before any WebView is used in that process.
            if(!packageName.equals(processName)){
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    public static void setIsOpenDirectDownload(){
        TTATInitManager.getInstance().setIsOpenDirectDownload(false);
    }

    /**
     * 打开调试
     * @param isDebug true：开启
     */
    public static void setLog(boolean isDebug){
        ATSDK.setNetworkLogDebug(isDebug);
    }

    public static void setChannel(String channel){
        ATSDK.setChannel(channel);
    }

    public static void initAds(Application app, String appId, String appKey, final FAdsCallBack fAdsCallBack){
        /**
         * 注册生命周期监听
         */
        FAdsLife.getInstance(app);
        /**
         * 更改webview标记
         */
        setWebView(app);
        /**
         * 缓存app到SharedPreference
         */
        FAdsPreference.setApplication(app);
        /**
         * 缓存ID，Key
         */
        FAdsPreference.pushString(FAdsConstant.SP_ADS_ID, appId);
        FAdsPreference.pushString(FAdsConstant.SP_ADS_KEY, appKey);
        /**
         * 初始化广告
         */
        ATSDK.init(app, appId, appKey, new ATSDKInitListener() {
            @Override
            public void onSuccess() {
                // The callback is optional; with null the SDK result is simply dropped.
                if(fAdsCallBack!=null){
                    fAdsCallBack.onSuccess();
                }
            }

            @Override
            public void onFail(String s) {
                if(fAdsCallBack!=null){
                    fAdsCallBack.onError(s);
                }
            }
        });
    }
}
