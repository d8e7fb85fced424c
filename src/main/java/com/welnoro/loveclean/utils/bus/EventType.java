/*
 * Defines the int codes that identify event-bus messages, grouped by ranges: 1001–1016 for general
 * feature and main-screen events, 2001–2003 for privacy, network and security actions, 3001–7002
 * for chat-app cleanup steps and cleaner results, 8001–8006 for speed tests, 9001 and 10001–10021
 * for tool and scan clicks, and 20001–20004 for gold and score updates. Since they are
 * compile-time constants, callers inline the values, so any change needs those callers rebuilt.
 * Uniqueness is not kept: several names share a value.
 */
package com.welnoro.loveclean.utils.bus;

public final class EventType {
    /**
     * Throwing keeps the class a holder of constants only, even against reflection.
     */
    private EventType() {
        throw new IllegalStateException("Utility class: " + EventType.class.getName());
    }

    public static final int COOLED = 1001;
    public static final int VIRUS_KILLED = 1002;
    public static final int CACHE = 1003;
    public static final int PRIVACY_KILLED = 1004;
    public static final int NETWORK_KILLED = 1005;
    public static final int SECURITY_KILLED = 1006;
    public static final int MEMORY_CLEANED = 1007;
    public static final int PROGRESS = 1008;
    public static final int SEARCH = 1009;
    public static final int TIKTOK_PROGRESS = 1010;
    /**
     * 1011 is skipped, so the 1001–1016 block has a gap.
     */
    public static final int APP_UNINSTALL = 1012;
    public static final int NOTIFY_LIST = 1013;
    public static final int MAIN_UPDATE = 1014;
    public static final int MAIN_PERMISSION = 1015;
    public static final int MAIN_SCAN_FINISH = 1016;

    /**
     * 图片扫描 通知粉碎
     */
    public static final int PICTURE_SCANNED_ACTION = 10001;
    /**
     * 图片扫描 通知查看
     */
    public static final int PICTURE_SCANNED_DONE = 10002;

    /**
     * Sits in the 10000 range next to the picture-scan codes.
     */
    public static final int SECURITY_SUGGEST_ITEM_CLICK = 10021;

    /**
     * event type for privacy function
     */
    public static final int PRIVACY_ACTION = 2001;

    /**
     * ping
     *
     */
    public static final int PING_TESTING = 8001;
    /**
     * download testing
     *
     */
    public static final int SPEED_DOWNLOAD_TESTING = 8002;
    /**
     * test success, net status good
     *
     */
    public static final int SPEED_TEST_SUCCESS = 8003;
    /**
     *test failed, net status bad
     *
     */
    public static final int SPEED_TEST_FAILED = 8004;
    /**
     * upload testing
     *
     */
    public static final int SPEED_UPLOAD_TESTING = 8005;
    /**
     * exit speed test
     *
     */
    public static final int SPEED_TEST_EXIT = 8006;

    public static final int SECURITY_ACTION = 2003;

    public static final int NETWORK_ACTION = 2002;

    /**
     * 工具栏点击
     */
    public static final int TOOL_ITEM_CLICK = 9001;

    public static final int CLEANER_COPY_SELECTED_DONE = 7001;
    public static final int CLEANER_DELETE_SELECTED_DONE = 7002;
    /**
     * 清理更新首页的金币
     */
    public static final int HOME_GOLD_UPDATE = 20001;
    /**
     * The only String here; it can't serve as an int type such as EventBusMessage's, or as a case
     * in an int switch, without parsing, e.g. Integer.parseInt gives 20002.
     */
    public static final String USER_GOLD_BANNER = "20002";
    /**
     * 获取当前游戏扣除的金额
     */
    public static final int CUR_GAME_GET_SCORE = 20003;
    /**
     * 红包雨扣除的金额
     */
    public static final int RED_ENVELOPE_RAIN = 20004;

    /**
     * From here each IM_ constant and its WECHAT_ partner share a value, so a receiver cannot tell
     * them apart and one switch may list only one of each pair.
     */
    public static final int IM_ITEM_ACTION = 3001;
    public static final int WECHAT_ITEM_ACTION = 3001;
    /**
     * 扫描结果为空
     */
    public static final int IM_UPDATE_ITEM_WHEN_ALL_DELETED = 4010;
    /**
     * 扫描结果为空
     */
    public static final int WECHAT_UPDATE_ITEM_WHEN_ALL_DELETED = 4010;
    /**
     * 扫描结果通知
     */
    public static final int IM_IMAGE_DONE_ACTION = 4002;
    /**
     * 扫描结果通知
     */
    public static final int WECHAT_IMAGE_DONE_ACTION = 4002;
    /**
     * 扫描结果通知
     */
    public static final int IM_VIDEO_DONE_ACTION = 4003;
    /**
     * 扫描结果通知
     */
    public static final int WECHAT_VIDEO_DONE_ACTION = 4003;
    /**
     * 扫描结果通知
     */
    public static final int IM_DOWNLOAD_DONE_ACTION = 4004;
    /**
     * 扫描结果通知
     */
    public static final int WECHAT_DOWNLOAD_DONE_ACTION = 4004;
    /**
     * 扫描结果通知
     */
    public static final int IM_VOICE_DONE_ACTION = 4005;
    /**
     * 扫描结果通知
     */
    public static final int WECHAT_VOICE_DONE_ACTION = 4005;
    /**
     * 扫描结果通知
     */
    public static final int IM_EMOJI_DONE_ACTION = 4006;
    /**
     * 扫描结果通知
     */
    public static final int WECHAT_EMOJI_DONE_ACTION = 4006;
    /**
     * 扫描结果通知
     */
    public static final int IM_SCANNED_FILE = 4007;
    /**
     * 扫描结果通知
     */
    public static final int WECHAT_SCANNED_FILE = 4007;
    /**
     * 安全确认后扫描通知
     */
    public static final int IM_ASSURED_SCANNED_FILE = 4008;
    /**
     * 安全确认后扫描通知
     */
    public static final int WECHAT_ASSURED_SCANNED_FILE = 4008;
    /**
     * 删除文件后动画
     */
    public static final int IM_UPDATE_ITEM_WHEN_DELETED = 4009;
    /**
     * 删除文件后动画
     */
    public static final int WECHAT_UPDATE_ITEM_WHEN_DELETED = 4009;
    /**
     * 图片详情
     */
    public static final int IM_ITEM_CLICK = 5001;
    /**
     * 图片详情
     */
    public static final int WECHAT_ITEM_CLICK = 5001;
    /**
     * 图片全部清理完毕
     */
    public static final int IM_CLEAN_ASSURED_DONE = 6001;
    /**
     * 图片全部清理完毕
     */
    public static final int WECHAT_CLEAN_ASSURED_DONE = 6001;
    /**
     * 6002 and 6003 follow the same IM_/WECHAT_ pairing as the documented codes above.
     */
    public static final int IM_DELETING_ASSURED = 6002;
    public static final int WECHAT_DELETING_ASSURED = 6002;
    public static final int IM_DELETING_SELECTED_CHANGED = 6003;
    public static final int WECHAT_DELETING_SELECTED_CHANGED = 6003;
    /**
     * 微信深度扫描完毕
     */
    public static final int IM_DEEP_SCAN_DONE = 4011;
    /**
     * 微信深度扫描完毕
     */
    public static final int WECHAT_DEEP_SCAN_DONE = 4011;

    /**
     * 6004 has no IM_ partner.
     */
    public static final int WECHAT_DELETE_SELECTED_DONE = 6004;

    /**
     * Equal to CLEANER_COPY_SELECTED_DONE, 7001, so a message of this type also matches that
     * constant.
     */
    public static final int WECHAT_COPY_SELECTED_DONE = 7001;
}
