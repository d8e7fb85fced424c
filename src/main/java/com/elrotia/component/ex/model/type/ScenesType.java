package com.elrotia.component.ex.model.type;

public enum ScenesType {

    APP_IN_BACKGROUND("appInBackground"),//应用后台情景

    APP_LOCKER("appLocker"),//锁屏情景

    APP_INSTALL("appInstall"),//应用安装情景

    APP_UNINSTALL("appUninstall"),//应用卸载情景

    WIFI_STATE_CHANGE("wifiStateChange"),//网络状态改变情景

    SPLASH("splash"),//开屏广告情景

    SPLASH_CONFIRM("splashConfirm"),//二次开屏广告情景

    NEWS("news"),//热点新闻广告情景

    FUNCTIONS("functions"),//功能广告情景

    UPDATE("update"),//更新广告情景

    PRIVACY_ALERT("privacyAlert");//隐私协议弹出情景

    ScenesType(String scenesName) {
        mScenesName = scenesName;
    }

    private final String mScenesName;

    public String getScenesName() {
        return mScenesName;
    }

}
