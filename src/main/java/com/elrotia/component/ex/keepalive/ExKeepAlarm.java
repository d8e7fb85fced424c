package com.elrotia.component.ex.keepalive;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elrotia.component.ex.cache.CacheManager;
import com.elrotia.component.ex.config.ExConstant;
import com.elrotia.component.ex.model.ScenesList;
import com.elrotia.component.ex.model.type.ScenesType;
import com.elrotia.component.ex.utils.ExLog;
import com.elrotia.component.ex.utils.ExPreference;

public class ExKeepAlarm {

    private static final String TAG = "ExKeepAlarm";

    public static void start(Context content) {

        try {
            ScenesList scenesList = CacheManager.getScenesListByCache(ScenesType.APP_IN_BACKGROUND);
            if (scenesList == null) {
                Log.e(TAG, "scenes data is none");
                return;
            }
            int interval = scenesList.getAdsTime() * 1000;
            int cap = scenesList.getAdsImpressions();
            int count = ExPreference.getInt("IMPRESSION_CURRENT");
            ExLog.e(ExConstant.FADS_TAG,count+"<"+cap);
            if (count < cap) {
                Log.i(TAG, "display based on alarm service ads");
                AlarmManager alarm = (AlarmManager) content.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent("android.intent.action.ALARM_COUNT");
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                PendingIntent sender = PendingIntent.getBroadcast(content, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                alarm.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, sender);
            } else {
                Log.e(TAG, "The number of ads displayed has exceeded the cap of the day");
            }
        } catch (Exception e) {
            Log.e(TAG, "something wrong " + e.getLocalizedMessage());
        }
    }
}
