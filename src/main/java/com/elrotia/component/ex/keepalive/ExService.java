package com.elrotia.component.ex.keepalive;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.elrotia.component.ex.receiver.ExReceiverManager;
import com.elrotia.component.ex.utils.ExPreference;
import com.elrotia.components.alive.util.LogUtils;
import com.elrotia.components.alive.workmanager.KeepLiveWorker;

import java.util.concurrent.TimeUnit;

public class ExService extends Service {

    private static final String TAG = "ExService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ExReceiverManager.getInstance(this).register();
        ExKeepAlarm.start(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ExReceiverManager.getInstance(this).unRegister();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            String action = intent.getStringExtra("ACTION");

            if (action != null && !"".equals(action)) {
                LogUtils.e(TAG, action);
            }

        }
        return START_STICKY;
    }


    /**
     * The program's start: the store, the app's pages behind the out-reach buttons, this service's
     * restart alarm and the keep-alive worker.
     */
    public static void start(Context context) {

        ExPreference.setApplication(context);
        ExPreference.pushString(ExKeepConstant.PAGE_CLEAN_RUBBISH, "com.welnoro.loveclean.activity.RubbishActivity");
        ExPreference.pushString(ExKeepConstant.PAGE_CLEAN_MEMORY, "com.welnoro.loveclean.activity.MemoryCleanActivity");
        ExPreference.pushString(ExKeepConstant.PAGE_NOTIFY_CLEAN, "com.welnoro.loveclean.activity.NotificationCleanActivity");
        ExPreference.pushString(ExKeepConstant.PAGE_PHONE_COOLER, "com.welnoro.loveclean.activity.CPUCoolActivity");
        ExPreference.pushString(ExKeepConstant.PAGE_WE_CHAT_CLEAN, "com.welnoro.loveclean.activity.WeChatScanActivity");
        ExPreference.pushString(ExKeepConstant.PAGE_WIFI_BOOSTER, "com.welnoro.loveclean.activity.WifiSpeedScannerActivity");

        try {

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            Intent intent = new Intent(context, ExService.class);
            intent.putExtra("ACTION", "ALARM START");
            PendingIntent pendingIntent = PendingIntent
                    .getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // restart the service every minute
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    0L, 60000L, pendingIntent);

            WorkManager.getInstance(context).enqueueUniquePeriodicWork("keepLive", ExistingPeriodicWorkPolicy.KEEP,
                    new PeriodicWorkRequest.Builder(KeepLiveWorker.class, 15, TimeUnit.MINUTES).build());
        } catch (Exception e) {
            LogUtils.e(TAG, e.getLocalizedMessage());
        }
    }
}
