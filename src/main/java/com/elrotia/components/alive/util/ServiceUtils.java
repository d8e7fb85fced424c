/*
 * Starts, binds and stops keep-alive services, and checks running services and processes through
 * ActivityManager. startLocalService and startRemoteService both hand off to startAndBindService.
 * That method puts the KeepAliveConfig into the intent under "keepLiveConfig", may start the
 * service, and then binds it with BIND_IMPORTANT. stopServer defers stopSelf through the main
 * handler that the Kotlin extension file provides.
 */
package com.elrotia.components.alive.util;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;

import com.elrotia.components.alive.KeepAliveConfig;
import com.elrotia.components.alive.ext.KeepLiveExtKt;
import com.elrotia.components.alive.service.LocalService;
import com.elrotia.components.alive.service.RemoteService;

import java.util.List;

public class ServiceUtils {

    public static void startInternService(Context context, Intent intent) {
        // From Android O on, background starts need startForegroundService, and the started
        // service must then call startForeground promptly or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stopServer(Service service) {
        // stopSelf runs one second later on the shared main handler, and any exception it throws
        // is only logged.
        KeepLiveExtKt.getSMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    service.stopSelf();
                } catch (Exception e) {
                    LogUtils.e("ServiceUtils", "stopServer error" + e.getLocalizedMessage());
                }
            }
        }, 1000);
    }

    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager systemService = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every service the system will report. The match is on the
        // exact fully qualified class name, so a simple name returns false.
        List<ActivityManager.RunningServiceInfo> list = systemService.getRunningServices(Integer.MAX_VALUE);
        if (list != null) {
            String className;
            for (ActivityManager.RunningServiceInfo runningServiceInfo : list) {
                ComponentName componentName = runningServiceInfo.service;
                className = componentName.getClassName();
                if (serviceName.equals(className)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isRunningTaskExist(Context context, String processName) {
        ActivityManager systemService = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processList = systemService.getRunningAppProcesses();
        if (processList != null) {
            for (ActivityManager.RunningAppProcessInfo temp : processList) {
                // The name must match exactly, including any ':' suffix of a secondary process.
                if (temp.processName.equals(processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 通过当前进程的进程名是否等于包名判断是否为主进程
     */
    public static boolean isMainProcess(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager.getRunningAppProcesses() != null) {
            // Finds this process by pid and compares its name with the package name. Returns false
            // if the pid is not listed or the list is null.
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName.equals(context.getPackageName());
                }
            }
        }
        return false;
    }

    public static boolean startLocalService(Service context, ServiceConnection connection, KeepAliveConfig keepLiveConfig, boolean useSameService) {
        return startAndBindService(context, LocalService.class, connection, keepLiveConfig, useSameService);
    }

    public static boolean startRemoteService(Service context, ServiceConnection connection, KeepAliveConfig keepLiveConfig, boolean useSameService) {
        return startAndBindService(context, RemoteService.class, connection, keepLiveConfig, useSameService);
    }

    public static boolean startAndBindService(Service context, Class<? extends Service> cls,  ServiceConnection connection, KeepAliveConfig keepLiveConfig, boolean useSameService) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("keepLiveConfig", keepLiveConfig);
        // When useSameService is false the service is only bound, so it lives only while a binding
        // holds it.
        if (useSameService) {
            startInternService(context, intent);
        }
        // Returns bindService's result, and the connection gets callbacks only when this is true.
        return context.bindService(intent, connection, Context.BIND_IMPORTANT);
    }

    public static void unlinkToDeath(IBinder.DeathRecipient deathListener, IInterface serviceInterface) {
        // The recipient must be the one earlier passed to linkToDeath on this binder, and the
        // flags are 0.
        serviceInterface.asBinder().unlinkToDeath(deathListener, 0);
    }
}
