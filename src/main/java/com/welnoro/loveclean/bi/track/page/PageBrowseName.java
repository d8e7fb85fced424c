/*
 * Lists the page names logged when a screen is shown, grouped by feature. Most tools have a home
 * page, a scan or clean animation page and a finish page, with a few extra pages such as privacy
 * or add screens. Every member is a constant string, and every value is lower-case and starts with
 * its feature prefix, so pages can be grouped by prefix.
 */
package com.welnoro.loveclean.bi.track.page;

/**
 * @Description 页面浏览路径
 */
public class PageBrowseName {
    //首页
    public final static String HOME = "home";
    //工具箱
    public final static String TOOLBOX = "toolbox";
    //个人中心
    public final static String USER = "user";
    //热点资讯
    public final static String HOT_NEWS = "hot_news";
    //快手
    public final static String VIDEO = "kuaishou";
    //设置
    public final static String SETTING = "setting";
    //----------------------------------------首页------------------------------------------
    public final static String HOME_PRIVACY = "home_privacy";
    //----------------------------------------工具箱--一键清理----------------------------------------
    //一键清理页
    public final static String ONE_CLEAN_HOME = "one_clean_home";
    /**
     * The home, animation and finish names follow the order in which the one-clean screens are
     * shown; animation names the screen between the other two.
     */
    public final static String ONE_CLEAN_ANIMATION = "one_clean_animation";
    public final static String ONE_CLEAN_FINISH = "one_clean_finish";
    //----------------------------------------工具箱--加速----------------------------------------
    public final static String ACCELERATION_ANIMATION = "acceleration_animation";
    /**
     * Acceleration has no home page name, only an animation page and a finish page; cooling down
     * below has the same shape.
     */
    public final static String ACCELERATION_FINISH = "acceleration_finish";
    //----------------------------------------工具箱--降温----------------------------------------
    //降温页
    public final static String COOLING_DOWN_ANIMATION = "cooling_down_animation";
    public final static String COOLING_DOWN_FINISH = "cooling_down_finish";
    //----------------------------------------工具箱--病毒----------------------------------------
    //病毒扫描动画页
    public final static String VIRUS_ANIMATION = "virus_animation";
    //病毒扫描首页
    public final static String VIRUS_HOME = "virus_home";
    //病毒扫描完成页
    public final static String VIRUS_FINISH = "virus_finish";
    //病毒隐私监控页
    public final static String VIRUS_PRIVACY = "virus_privacy";
    //----------------------------------------工具箱--微信----------------------------------------
    public final static String WECHAT_HOME = "wechat_home";
    //----------------------------------------工具箱--WIFI----------------------------------------
    public final static String WIFI_HOME = "wifi_home";
    /**
     * This feature has two animation names, one for the scan and one for the add flow. The click
     * values WIFI_GAME_ADD and WIFI_VIDEO_ADD in ClickAction share the add wording.
     */
    public final static String WIFI_SCAN_ANIMATION = "wifi_scan_animation";
    public final static String WIFI_FINISH = "wifi_finish";
    public final static String WIFI_ADD_ANIMATION = "wifi_add_animation";
    //----------------------------------------工具箱--游戏窗口----------------------------------------
    //首页
    public final static String GAME_HOME = "game_home";
    /**
     * The game group adds privacy and add pages to the usual animation and finish pages.
     */
    public final static String GAME_ANIMATION = "game_animation";
    public final static String GAME_FINISH = "game_finish";
    public final static String GAME_PRIVACY = "game_privacy";
    /**
     * The value game_add is a prefix of ClickAction.GAME_ADD_APP (game_add_app), so a prefix match
     * on game_add also catches that click.
     */
    public final static String GAME_ADD = "game_add";
    //----------------------------------------工具箱--抖音窗口----------------------------------------
    //首页
    public final static String TIKTOK_HOME = "tiktok_home";
    /**
     * Tiktok has only an animation and a finish page besides TIKTOK_HOME.
     */
    public final static String TIKTOK_ANIMATION = "tiktok_animation";
    public final static String TIKTOK_FINISH = "tiktok_finish";
    //----------------------------------------工具箱--通知清理窗口----------------------------------------
    public final static String NOTIFICATION_CLEAN_FINISH = "notification_clean_finish";
    /**
     * The order of declaration has no effect: the finish page is listed before the home page here.
     */
    public final static String NOTIFICATION_CLEAN_HOME = "notification_clean_home";
    public final static String NOTIFICATION_CLEAN_ANIMATION = "notification_clean_animation";
    public final static String NOTIFICATION_CLEAN_MANAGEMENT = "notification_clean_management";
    /**
     * This is the same string as ClickAction.NOTIFICATION_CLEAN_PRIVACY.
     */
    public final static String NOTIFICATION_CLEAN_PRIVACY = "notification_clean_privacy";
    //----------------------------------------工具箱--图片清理窗口----------------------------------------
    public final static String PIC_CLEAN_SCREENSHOT = "pic_clean_screenshot";
    /**
     * Picture cleaning has separate screenshot and cache pages and an animation page, but no
     * finish page name.
     */
    public final static String PIC_CLEAN_CACHE = "pic_clean_cache";
    public final static String PIC_CLEAN_ANIMATION = "pic_clean_animation";
    //----------------------------------------工具箱--应用管理窗口----------------------------------------
    public final static String APP_MANAGE_PRIVACY = "app_manage_privacy";
    public final static String APP_MANAGE_FOURWEEK = "app_manage_fourweek";
    /**
     * The constant name has no underscore between ALL and APP, but the value does
     * (app_manage_all_app). APP_MANAGE_FOURWEEK keeps fourweek as one word in both name and value.
     */
    public final static String APP_MANAGE_ALLAPP = "app_manage_all_app";
    public final static String APP_MANAGE_RESET = "app_manage_reset";


}
