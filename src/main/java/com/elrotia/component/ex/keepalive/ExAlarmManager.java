package com.elrotia.component.ex.keepalive;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.elrotia.component.ex.cache.ExCacheManager;
import com.elrotia.components.alive.util.LogUtils;
import com.elrotia.component.ex.cache.CacheManager;
import com.elrotia.component.ex.model.ScenesList;
import com.elrotia.component.ex.model.type.ScenesType;

public class ExAlarmManager {

    private ExAlarmManager() {
    }

    public static void start(Context context) {

        ScenesList scenes = CacheManager.getScenesListByCache(ScenesType.APP_IN_BACKGROUND);

        if (scenes == null) {
            LogUtils.e("ADS_", "scenes data is none");
            return;
        }

        int adsTime = scenes.getAdsTime() * 1000;
        int adsImpressions = scenes.getAdsImpressions();

        try {

            if (ExCacheManager.enableShowExAd(adsImpressions)) {

                LogUtils.e("ADS_", "display based on alarm service ads");

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                Intent intent = new Intent("android.intent.action.ALARM_COUNT");
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                PendingIntent pendingIntent = PendingIntent
                        .getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + adsTime, pendingIntent);
            } else {
                LogUtils.e("ADS_", "The number of ads displayed has exceeded the cap of the day");
            }
        } catch (Exception e) {
            LogUtils.e("ADS_", "something wrong " + e.getLocalizedMessage());
        }

    }

}
