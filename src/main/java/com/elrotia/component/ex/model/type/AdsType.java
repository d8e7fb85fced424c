package com.elrotia.component.ex.model.type;

public enum  AdsType {

    DEFAULT_TYPE(-1),

    OUTSIDE_APP_INTERSTITIAL_ADS(0),//应用外插屏广告

    OUTSIDE_APP_LOCKER_DIALOG(1),//应用外锁屏插屏

    OUTSIDE_APP_PHONE_COOLER_DIALOG(2),//应用外手机降温插屏

    OUTSIDE_APP_NOTIFICATION_DIALOG(3),//应用外通知栏插屏

    OUTSIDE_APP_WECHAT_CLEAN_DIALOG(4),//应用外微信清理插屏

    OUTSIDE_APP_LIGHT_SCREEN_ADS(5),//应用外亮屏开屏广告

    OUTSIDE_APP_MEMORY_CLEAN_DIALOG(6),//应用外内存清理插屏

    OUTSIDE_APP_RUBBISH_CLEAN_DIALOG(7),//应用外垃圾清理插屏

    OUTSIDE_APP_INSTALL_ADS(8),//应用外安装App开屏广告

    OUTSIDE_APP_INSTALL_DIALOG(9),//应用外安装App插屏

    OUTSIDE_APP_UNINSTALL_ADS(10),//应用外卸载App开屏广告

    OUTSIDE_APP_UNINSTALL_DIALOG(11),//应用外卸载App插屏

    OUTSIDE_APP_WIFI_BOOSTER_ADS(12),//应用外wifi加速开屏广告

    OUTSIDE_APP_WIFI_BOOSTER_DIALOG(13),//应用外wifi加速插屏

    IN_APP_MAIN_BANNER_ADS(14),//应用内首页Banner广告

    IN_APP_SPLASH_ADS(15),//应用内开屏广告

    IN_APP_SPLASH_ADS_RECHECK(16),//应用内二次开屏广告

    IN_APP_HOT_NEWS_ADS(17),//应用内热点新闻广告

    IN_APP_TOOLS_ADS(18),//应用内一键清理广告

    IN_APP_UPDATE_ADS(19);//应用内更新广告


    private final int mCode;

    AdsType(int typeCode) {
        mCode = typeCode;
    }

    public int getCode() {
        return mCode;
    }

    public static AdsType getAdTypeByCode(int id) {
        final AdsType[] states = AdsType.class.getEnumConstants();
        for (AdsType state : states){
            if (id == state.getCode()){
                return state;
            }
        }
        return null;
    }

}
