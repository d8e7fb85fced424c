/*
 * Watches the app process and brings the launch screen back when the app returns to the
 * foreground. getInstance registers one object for component, activity and process lifecycle
 * callbacks. onActivityStarted records the latest started activity. On the process ON_START event,
 * isBackground is cleared and the launch intent is started with a FROM_HOME extra, unless that
 * activity is the launcher activity, matches the exclusion list, or FAdsSplash.TURN_OFF is set.
 * ON_STOP sets isBackground.
 */
package com.library.ads;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public class FAdsLife implements ComponentCallbacks2, Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private static FAdsLife mFAdsLife;

    private FAdsLife(Application app) {
        app.registerComponentCallbacks(this);
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Only the Application from the first call is used; later calls return the same instance and
     * register nothing again.
     */
    public static FAdsLife getInstance(Application app) {
        if (mFAdsLife == null) {
            mFAdsLife = new FAdsLife(app);
        }
        return mFAdsLife;
    }

    /**
     * 实现ComponentCallbacks2接口——onTrimMemory方法
     */
    @Override
    public void onTrimMemory(int level) {
    }

    /**
     * 实现ComponentCallbacks2——onLowMemory回调方法
     */
    @Override
    public void onLowMemory() {
    }

    /**
     * 实现ComponentCallbacks2——onConfigurationChanged回调方法
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    /**
     * Process-wide flag: true from the process ON_STOP until the next ON_START.
     */
    public static boolean isBackground;

    private Activity currentActivity;

    @Override
    public void onActivityStarted(Activity activity) {
        // An activity's start comes before the process ON_START event, so onForeground sees the
        // activity that is coming to the front.
        currentActivity = activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForeground() {
        isBackground = false;
        // Skipped when the started activity is itself the launcher activity, so opening the app
        // from its icon does not start it a second time.
        if (currentActivity != null && !isLauncher(currentActivity) && !isExclude(currentActivity)&&!FAdsSplash.TURN_OFF) {
            startLauncher(currentActivity);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onBackground() {
        isBackground = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    private boolean isExclude(Activity a) {
        // Matches by class-name prefix plus one exact name; this package's own ad screens are in
        // the list, so showing an ad never triggers a restart.
        return a.getClass().getName().startsWith("com.welnoro.loveclean.permission") || //清理权限页面
                a.getClass().getName().startsWith("com.library.ads") || //广告展示页面
                a.getClass().getName().startsWith("com.elrotia.components.alive") || //保活页面
                a.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.activity.base") || //穿山甲广告页面
                a.getClass().getName().equals("com.welnoro.loveclean.activity.AppManagerActivity") || //应用卸载页面
                a.getClass().getName().startsWith("com.elrotia.component.ex"); //新进页面
    }

    private boolean isLauncher(Activity a) {
        try {
            String className = a.getClass().getName();
            PackageManager pm = a.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(a.getPackageName(), 0);
            Intent intent = new Intent("android.intent.action.MAIN", null);
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setPackage(packageInfo.packageName);
            // Only the first matching launcher activity is compared; with no match next() throws,
            // which is caught and yields false.
            ResolveInfo info = pm.queryIntentActivities(intent, 0).iterator().next();

            if (info != null) {
                if (info.activityInfo.name.equals(className)) return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private void startLauncher(Activity a) {
        Intent intent = a.getApplicationContext().getPackageManager().getLaunchIntentForPackage(a.getPackageName());
        // NEW_TASK is set on the launch intent, and FROM_HOME=true lets the started activity tell
        // this restart apart from a normal launch.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("FROM_HOME", true);
        a.startActivity(intent);
    }
}
