/*
 * Turns activity resumes and pauses into UI events. On resume it stores the time and sends a start
 * event. On pause it sends a stop event with whole elapsed seconds, then remembers the page just
 * left as the from value of the next events: the activity, or its last fragment whose visible hint
 * is set. A single instance lives in a static field and registers with the Application when
 * created. Each started FragmentActivity also registers it for fragment callbacks, which only call
 * the defaults.
 */
package com.library.bi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.library.bi.track.UIEventModel;

import java.util.List;

public class BiLife extends FragmentManager.FragmentLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static BiLife mBiLife;


    /**
     * Name of the page last paused from, sent as the from value of both start and stop events;
     * empty until the first tracked pause.
     */
    private String LAST_TEMP = "";
    /**
     * Holds the resume timestamp in milliseconds, not a duration; the stop event subtracts it from
     * the current time.
     */
    private long DURATION = 0;

    private BiLife(Context context) {
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Only the first call's context matters; later calls return the existing instance and ignore
     * their context.
     */
    public static BiLife getInstance(Context context) {
        if (mBiLife == null) {
            mBiLife = new BiLife(context);
        }
        return mBiLife;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Registered with recursive false, so only fragments held directly by this activity's
        // manager are reported.
        if (activity instanceof FragmentActivity)
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(this, false);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Excluded activities send nothing and leave the timestamp and last page untouched.
        // Because the check matches LAST_TEMP, an activity resumed right after it was itself
        // paused, with no visible fragment recorded, also sends nothing.
        if (isExclude(activity)) return;
        DURATION = System.currentTimeMillis();
        UIEventModel.track(activity.getClass().getName(), LAST_TEMP, 0, "start");
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (isExclude(activity)) return;
        // Integer division on milliseconds truncates, e.g. 4999 ms gives 4, before the value is
        // widened to float.
        UIEventModel.track(activity.getClass().getName(), LAST_TEMP, (System.currentTimeMillis() - DURATION) / 1000, "stop");
        // Updated only after the stop event, so that event still carries the page visited before
        // this one.
        LAST_TEMP = activity.getClass().getName();
        if (activity instanceof FragmentActivity) {
            List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
            if (fragments != null && fragments.size() > 0)
                for (int i = 0; i < fragments.size(); i++)
                    if (fragments.get(i).getUserVisibleHint()) LAST_TEMP = fragments.get(i).getClass().getName();
        }
    }

    /**
     * An activity is skipped when it is the page last left, when it belongs to one of the listed
     * packages, or when its own name starts with com.library.ads.
     */
    private boolean isExclude(Activity activity) {
        return activity.getClass().getName().equals(LAST_TEMP)
                || activity.getClass().getName().startsWith("com.yanzhenjie.permission")
                || activity.getClass().getName().startsWith("com.welnoro.loveclean.permission")
                || activity.getClass().getName().startsWith("com.elrotia.components.alive")
                || activity.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.activity.base")
                || activity.getClass().getName().startsWith("com.library.ads") || activity.getClass().getName().equals("com.huawei.hms.activity.BridgeActivity");
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    /**
     * None of the fragment callbacks produce events; each only delegates to the default
     * implementation.
     */
    @Override
    public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        super.onFragmentPreAttached(fm, f, context);
    }

    @Override
    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        super.onFragmentAttached(fm, f, context);
    }

    @Override
    public void onFragmentPreCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        super.onFragmentPreCreated(fm, f, savedInstanceState);
    }

    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        super.onFragmentCreated(fm, f, savedInstanceState);
    }

    @Override
    public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        super.onFragmentActivityCreated(fm, f, savedInstanceState);
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
    }

    @Override
    public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentStarted(fm, f);
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentResumed(fm, f);
    }

    @Override
    public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentPaused(fm, f);
    }

    @Override
    public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentStopped(fm, f);
    }

    @Override
    public void onFragmentSaveInstanceState(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Bundle outState) {
        super.onFragmentSaveInstanceState(fm, f, outState);
    }

    @Override
    public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentViewDestroyed(fm, f);
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentDestroyed(fm, f);
    }

    @Override
    public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentDetached(fm, f);
    }


}
