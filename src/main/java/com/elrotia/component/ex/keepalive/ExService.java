package com.elrotia.component.ex.keepalive;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.elrotia.component.ex.receiver.ExReceiverManager;
import com.elrotia.components.ad.core.LogUtils;

public class ExService extends Service {

    private static final String TAG = "ExService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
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


    public static void start(Context context) {

        try {

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            Intent intent = new Intent(context, ExService.class);
            intent.putExtra("ACTION", "ALARM START");
            PendingIntent pendingIntent = PendingIntent
                    .getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // restart the service every minute
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    0L, 60000L, pendingIntent);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getLocalizedMessage());
        }
    }
}
