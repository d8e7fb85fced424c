/*
 * Started through start(), which remembers the calling activity in a static weak reference.
 * onStartCommand then builds a fresh scanner on that activity and registers the service as its
 * listener. Each listener callback becomes one EventBus post. The service stops itself after the
 * upload step succeeds or after any failure, and a new start while a scan runs replaces the
 * running scanner.
 */
package com.welnoro.loveclean.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.util.Pair;

import com.welnoro.loveclean.measurespeed.InternetSpeedModel;
import com.welnoro.loveclean.measurespeed.InternetSpeedScanner;
import com.welnoro.loveclean.measurespeed.SpeedTestType;
import com.welnoro.loveclean.measurespeed.inter.IInternetSpeedListener;
import com.welnoro.loveclean.utils.bus.EventBusMessage;
import com.welnoro.loveclean.utils.bus.EventType;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * Runs one InternetSpeedScanner (ping, download, upload) and relays its callbacks on the
 * EventBus: 8001 ping, 8002 download progress, 8005 upload progress, 8003 step done and 8004
 * failure, each with Pair(count or SpeedTestType id, InternetSpeedModel or the error text).
 * The scanner posts to the UI thread of the activity that started the test.
 */
public class SpeedTestService extends Service implements IInternetSpeedListener {

    /**
     * Weak, so the service does not keep a finished activity alive. A start from a non-activity
     * context leaves the previous host in place.
     */
    private static WeakReference<Activity> sHost = new WeakReference<>(null);

    private InternetSpeedScanner mScanner;

    public static void start(Context context) {
        if (context instanceof Activity) {
            sHost = new WeakReference<>((Activity) context);
        }
        context.startService(new Intent(context, SpeedTestService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Activity host = sHost.get();
        // With no live host no scanner can be built, so the service stops at once.
        // START_NOT_STICKY keeps the system from restarting it without an intent.
        if (host == null || host.isFinishing()) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Stops a scan that is still running, so only one scanner posts at a time.
        if (mScanner != null) {
            mScanner.stop();
        }
        mScanner = new InternetSpeedScanner(host);
        mScanner.setSpeedListener(this);
        mScanner.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Ends the scan also when the service is stopped from outside.
        if (mScanner != null) {
            mScanner.stop();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void post(int type, Object first, Object second) {
        EventBus.getDefault().post(new EventBusMessage<>(type, new Pair<>(first, second)));
    }

    @Override
    public void onPingDelay(int count, InternetSpeedModel model) {
        post(EventType.PING_TESTING, count, model);
    }

    @Override
    public void onSpeedTestSuccess(int type, InternetSpeedModel model) {
        post(EventType.SPEED_TEST_SUCCESS, type, model);
        // Upload is the last step, so its success ends the service; success of the earlier steps
        // keeps it running.
        if (type == SpeedTestType.UPLOAD.getId()) {
            stopSelf();
        }
    }

    @Override
    public void onSpeedTestFail(int type, String message) {
        post(EventType.SPEED_TEST_FAILED, type, message);
        // A failure in any step ends the whole test.
        stopSelf();
    }

    @Override
    public void onDownloadProgress(int count, InternetSpeedModel model) {
        post(EventType.SPEED_DOWNLOAD_TESTING, count, model);
    }

    @Override
    public void onUploadProgress(int count, InternetSpeedModel model) {
        post(EventType.SPEED_UPLOAD_TESTING, count, model);
    }
}
