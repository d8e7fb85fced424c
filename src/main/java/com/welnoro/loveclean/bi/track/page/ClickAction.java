/*
 * Holds the string values logged as button-click actions for tracking. Every member is a public
 * static final String and there are no methods, so callers pass these constants wherever a tap
 * needs a name. Most values are lower-case identifiers, but the notification-bar entries and the
 * two page-button entries are Chinese phrases, so anything that groups or parses action names has
 * to accept both forms.
 */
package com.welnoro.loveclean.bi.track.page;

/**
 * @Description 按钮点击动作
 */
public class ClickAction {
    public final static String QA_BTN = "qa_btn";
    public final static String CHECK_UPDATE = "check_update";

    /**
     * These values name the tap that opens a feature. The suffixed values further down reuse the
     * same prefix for steps inside that feature, so pic_clean_save and pic_clean_delete both begin
     * with pic_clean.
     */
    public final static String VIRUS = "virus";
    public final static String WECHAT = "wechat";
    public final static String WIFI = "wifi";
    public final static String GAME = "game";
    public final static String TIKTOK = "tiktok";
    public final static String APP_MANAGE = "app_manage";
    public final static String ONE_CLEAN = "one_clean";
    public final static String PIC_CLEAN = "pic_clean";
    public final static String BENEFIT = "benefit";
    public final static String ACCELERATION = "acceleration";
    public final static String COOLING_DOWN = "cooling_down";
    public final static String NOTIFICATION_CLEAN = "notification_clean";
    public final static String NOTIFICATION_CLEAN_NOW_CLEAN = "notification_clean_now_clean";//一键清理
    public final static String PIC_CLEAN_SAVE = "pic_clean_save";//确认清理
    public final static String PIC_CLEAN_DELETE = "pic_clean_delete";//确认清理图片
    public final static String WECHAT_NOW_CLEAN = "wechat_now_clean";//立即清理
    public final static String WECHAT_DELETE = "wechat_delete";//确认清理
    public final static String WECHAT_SAVE = "wechat_save";//确定清理内容
    public final static String WECHAT_GO_CLEAN = "wechat_go_clean";//清理内容
    public final static String VIRUS_OPEN_ALL = "virus_open_all";//全部打开
    public final static String VIRUS_PRIVACY_OPEN = "virus_privacy_open";//隐私打开
    public final static String VIRUS_INTERNET_OPEN = "virus_internet_open";//监控打开
    public final static String SETTING = "setting";//设置
    public final static String GAME_ADD_APP = "game_add_app";//添加游戏
    /**
     * The constant name has no underscore between its two words but the value does, so a search by
     * value has to use tiktok_share.
     */
    public final static String TIKTOKSHARE = "tiktok_share";
    /**
     * The same string is also a page name in PageBrowseName, so the value alone does not show
     * whether a click or a page view was logged.
     */
    public final static String NOTIFICATION_CLEAN_PRIVACY = "notification_clean_privacy";
    /**
     * These five values are readable phrases rather than identifiers. They label taps on the
     * notification-bar view that lead to the clean, boost, cool-down, reward and home screens.
     */
    public static final String REMOTE_VIEW_RUBBISH = "通知栏点击进入清理";
    public static final String REMOTE_VIEW_BOOSTER = "通知栏点击进入加速";
    public static final String REMOTE_VIEW_COOLER = "通知栏点击进入降温";
    public static final String REMOTE_VIEW_RACKET = "通知栏点击进入领红包";
    public static final String REMOTE_VIEW_MAIN = "通知栏点击进入首页";
    public static final String APP_MANAGE_UNINSTALL = "app_manage_uninstall";
    public static final String GAME_ACCELERATE = "game_accelerate";
    //通知清理页点击通知管理按钮
    public static final String NOTIFICATION_MANAGER_CLICK = "通知清理页面通知管理按钮";
    //应用管理页点击搜索按钮
    public static final String APP_MANAGER_SEARCH = "应用管理页面查找按钮";
    public static final String TIKTOK_ONE_CLEAN = "tiktok_one_clean";
    public static final String WIFI_GAME_ADD = "wifi_game_add";//点击了游戏
    public static final String WIFI_VIDEO_ADD = "wifi_video_add";//点击了视频
}
