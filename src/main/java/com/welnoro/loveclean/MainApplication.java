package com.welnoro.loveclean;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Configuration;

import com.elrotia.component.ex.keepalive.ExService;
import com.jess.arms.base.App;
import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.library.bi.Bi;
import com.mitarel.weallibrary.app.utils.SPUtils;
import com.mitarel.weallibrary.mvp.base.BaseApp;
import com.mitarel.weallibrary.mvp.model.Constants;
import com.tencent.bugly.Bugly;
import com.welnoro.loveclean.common.Constant;

/**
 * The program's Application: the welfare error handler (BaseApp), the MVPArms AppComponent with
 * the manifest's ConfigModules (WealConfiguration stores the server URL), the BI reporting and the
 * upgrade service.
 */
public class MainApplication extends BaseApp implements App, Configuration.Provider {

    private static MainApplication instance;

    private AppDelegate mAppDelegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mAppDelegate = new AppDelegate(base);
        mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mAppDelegate.onCreate(this);
        Bi.initBI(this, Constant.BI_ID, Constant.BI_SERVER_URL);
        // The upgrade service, which BuglyBeta asks at start and from the settings.
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
        ExService.start(this);
        // The welfare screens read the app's ad units under their own keys.
        SPUtils.pushString(Constants.REWARDED_ID, Constant.ADS_REWARDED);
        SPUtils.pushString(Constants.INTERSTITIAL_ID, Constant.ADS_INTERSTITIAL);
        SPUtils.pushString(Constants.NATIVE_ID, Constant.ADS_DAILY_CHECK_IN_NATIVE);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        mAppDelegate.onTerminate(this);
    }

    public static MainApplication getInstance() {
        return instance;
    }

    /**
     * The activity in front, or null when none is resumed or it is not a FragmentActivity.
     */
    public static FragmentActivity getCurrentActivity() {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppDelegate.getAppComponent();
    }

    /**
     * WorkManager starts on demand with this configuration (the keep-alive worker).
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
