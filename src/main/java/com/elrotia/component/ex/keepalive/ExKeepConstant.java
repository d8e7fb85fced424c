package com.elrotia.component.ex.keepalive;

public class ExKeepConstant {

    private ExKeepConstant() {
    }

    //app 首页
    public static final String PAGE_MAIN = "PAGE_MAIN";
    //软件锁
    public static final String PAGE_APP_LOCKER = "PAGE_APP_LOCKER";
    //内存加速
    public static final String PAGE_CLEAN_MEMORY = "PAGE_CLEAN_MEMORY";
    //游戏加速
    public static final String PAGE_GAME_BOOSTER = "PAGE_GAME_BOOSTER";
    //WiFi加速
    public static final String PAGE_WIFI_BOOSTER = "PAGE_WIFI_BOOSTER";
    //垃圾清理
    public static final String PAGE_CLEAN_RUBBISH = "PAGE_CLEAN_RUBBISH";
    //手机降温
    public static final String PAGE_PHONE_COOLER = "PAGE_PHONE_COOLER";
    //微信专清
    public static final String PAGE_WE_CHAT_CLEAN = "PAGE_WE_CHAT_CLEAN";
    //通知栏清理
    public static final String PAGE_NOTIFY_CLEAN = "PAGE_NOTIFY_CLEAN";
}
