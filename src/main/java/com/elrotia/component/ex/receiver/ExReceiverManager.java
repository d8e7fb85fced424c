package com.elrotia.component.ex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.elrotia.component.ex.cache.CacheManager;
import com.elrotia.component.ex.cache.ExCacheManager;
import com.elrotia.component.ex.keepalive.ExKeepAlarm;
import com.elrotia.component.ex.model.AdsList;
import com.elrotia.component.ex.model.ScenesList;
import com.elrotia.component.ex.model.type.AdFlag;
import com.elrotia.component.ex.model.type.AdsType;
import com.elrotia.component.ex.model.type.OutReachType;
import com.elrotia.component.ex.model.type.ScenesType;
import com.elrotia.component.ex.outreach.AppOutReachActivity;
import com.elrotia.component.ex.outreach.AppOutReachActivityNewDesign;
import com.elrotia.components.alive.util.LogUtils;

import java.util.Random;

/**
 * Holds the receiver of the background alarm (android.intent.action.ALARM_COUNT, set by
 * ExKeepAlarm): while the day's impression count is under the appInBackground scene's cap, it
 * opens the out-reach screen of the scene's ad type, then sets the next alarm.
 */
public class ExReceiverManager {

    private static final String TAG = "ExReceiverManager";
    public static final String ACTION_ALARM_COUNT = "android.intent.action.ALARM_COUNT";

    private static ExReceiverManager sInstance;

    private final Context mContext;
    private final Random mRandom = new Random();
    private BroadcastReceiver mAlarmReceiver;

    private ExReceiverManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized ExReceiverManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ExReceiverManager(context);
        }
        return sInstance;
    }

    public void register() {
        if (mAlarmReceiver != null) {
            return;
        }
        mAlarmReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onAlarmCount(context);
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_ALARM_COUNT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mAlarmReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mAlarmReceiver, filter);
        }
    }

    public void unRegister() {
        if (mAlarmReceiver != null) {
            mContext.unregisterReceiver(mAlarmReceiver);
            mAlarmReceiver = null;
        }
    }

    private void onAlarmCount(Context context) {
        ScenesList scenes = CacheManager.getScenesListByCache(ScenesType.APP_IN_BACKGROUND);
        if (scenes == null || !ExCacheManager.enableShowExAd(scenes.getAdsImpressions())) {
            LogUtils.e(TAG, "no scene or the cap of the day is reached");
            return;
        }
        int type = pickOutReachType(scenes);
        if (type == OutReachType.MEMORY_CLEAN || type == OutReachType.PHONE_COOL_DOWN
                || type == OutReachType.WE_CHAT_CLEAN || type == OutReachType.RUBBISH_CLEAN) {
            AppOutReachActivityNewDesign.start(context, type);
        } else if (type >= 0) {
            AppOutReachActivity.start(context, type);
        }
        ExKeepAlarm.start(context);
    }

    /**
     * The first ad of the scene that must show or wins its probability (in percent), as an
     * OutReachType; -1 when none does.
     */
    private int pickOutReachType(ScenesList scenes) {
        if (scenes.getAdsList() == null) {
            return -1;
        }
        for (AdsList ads : scenes.getAdsList()) {
            int type = outReachTypeOf(AdsType.getAdTypeByCode(ads.getAdsTypeCode()));
            if (type >= 0 && (ads.getFlag() == AdFlag.MUST_DISPLAY.getCode()
                    || mRandom.nextInt(100) < ads.getAdsProbability())) {
                return type;
            }
        }
        return -1;
    }

    private static int outReachTypeOf(AdsType adsType) {
        if (adsType == null) {
            return -1;
        }
        switch (adsType) {
            case OUTSIDE_APP_INSTALL_DIALOG:
                return OutReachType.INSTALL_SCENES;
            case OUTSIDE_APP_UNINSTALL_DIALOG:
                return OutReachType.UNINSTALL_SCENES;
            case OUTSIDE_APP_MEMORY_CLEAN_DIALOG:
                return OutReachType.MEMORY_CLEAN;
            case OUTSIDE_APP_NOTIFICATION_DIALOG:
                return OutReachType.NOTIFICATION_CLEAN;
            case OUTSIDE_APP_PHONE_COOLER_DIALOG:
                return OutReachType.PHONE_COOL_DOWN;
            case OUTSIDE_APP_WECHAT_CLEAN_DIALOG:
                return OutReachType.WE_CHAT_CLEAN;
            case OUTSIDE_APP_RUBBISH_CLEAN_DIALOG:
                return OutReachType.RUBBISH_CLEAN;
            case OUTSIDE_APP_WIFI_BOOSTER_DIALOG:
                return OutReachType.NETWORK_STATE;
            default:
                return -1;
        }
    }
}
