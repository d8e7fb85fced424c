/*
 * Collects app-wide values: identifiers for the tracking service and the ad slots, the names of
 * stored settings, and one shared list. Every member is a String except RUBBISH_LIST, a static
 * ArrayList of RubbishUiModel that every class reading Constant shares.
 */
package com.welnoro.loveclean.common;

import com.welnoro.loveclean.model.RubbishUiModel;

import java.util.ArrayList;

public class Constant {
    public static final String BI_SERVER_URL = "https://biapi.valdetor.cn/logbu";
    public static final String BI_ID = "YOUR_BI_ID";
    public static final String ADS_APP_ID = "YOUR_ADS_APP_ID";
    public static final String ADS_APP_KEY = "YOUR_ADS_APP_KEY";
    public static final String ADS_SPLASH_ID = "YOUR_ADS_SPLASH_ID";

    public static final String ADS_INTERSTITIAL = "YOUR_ADS_INTERSTITIAL_ID";//插屏

    /**
     * ONE to FIVE hold English words, not digits, so code that compares them must use the words.
     */
    public static final String ONE = "one";
    public static final String TWO = "two";
    public static final String THREE = "three";
    public static final String FOUR = "four";
    public static final String FIVE = "five";
    public static final String ADS_TOOLS_NATIVE = "YOUR_ADS_TOOLS_NATIVE_ID";//工具页
    public static final String ADS_MAIN_NATIVE = "";//主页
    public static final String ADS_FINISH_NATIVE = "YOUR_ADS_FINISH_NATIVE_ID";//完成页
    public static final String ADS_TIKTOK_NATIVE = "YOUR_ADS_TIKTOK_NATIVE_ID";
    public static final String ADS_USER_CENTER_NATIVE = "YOUR_ADS_USER_CENTER_NATIVE_ID";//个人中心

    public static final String ADS_REWARDED = "YOUR_ADS_REWARDED_ID";//激励视频


    public static final String ADS_DAILY_CHECK_IN_NATIVE = "YOUR_ADS_DAILY_CHECK_IN_NATIVE_ID";//每日签到

    /**
     * Each string from here down repeats its own constant name, so a value can be found in stored
     * data by searching for the name. Changing a value makes anything saved under the old string
     * unreachable.
     */
    public static final String CURRENT_GOLD = "CURRENT_GOLD";//金币
    public static final String SP_FIRST = "SP_FIRST";//第一次进来的开关
    public static final String SP_CACHE_30_MINUTE = "SP_CACHE_30_MINUTE";//缓存30分钟


    //图表中使用缓存  最新下载速度
    public static final String SP_CACHE_SETTING_SIZE = "SP_CACHE_SETTING_SIZE";
    public static final String SP_CACHE_DOWNLOAD_SPEED = "SP_CACHE_DOWNLOAD_SPEED";
    /**
     * Only the reference is final. The list itself can be changed, lasts as long as the process
     * does, and is seen by every caller. ArrayList is not synchronized, so writes from several
     * threads at once need locking outside this class.
     */
    public static final ArrayList<RubbishUiModel> RUBBISH_LIST = new ArrayList<>();
    public static final String SP_TIK_TOK_SIZE = "SP_TIK_TOK_SIZE";//抖音清理的大小缓存
    public static final String NEW_USER = "NEW_USER";
    //激活码
    public static final String TYPE = "TYPE";//激活码类型
    public static final String TASK_ID = "TASK_ID";
    public static final String OAID = "OAID";//oaid
    public static final String SP_NOTIFICATION_WHITE_LIST = "SP_NOTIFICATION_WHITE_LIST";//通知清理 白名单排除
    public static final String SP_NOTIFICATION_CLEAN_NUM = "SP_NOTIFICATION_CLEAN_NUM";//通知清理的通知数量
    public static final String WELFARE_TASKS = "WELFARE_TASKS";//福利任务
    public static final String RED_RAIN = "RED_RAIN";//限时领红包功能 开关
}
