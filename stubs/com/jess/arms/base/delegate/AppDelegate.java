// Stand-in for MVPArms (com.jess.arms): what the Application delegates to; reads the ConfigModules named in the manifest and builds the AppComponent.
package com.jess.arms.base.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.ArrayList;
import java.util.List;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppDelegate implements App, AppLifecycles {
    /** Manifest meta-data value that marks its name as a ConfigModule class. */
    public static final String CONFIG_MODULE_VALUE = "ConfigModule";

    private final List<ConfigModule> mModules;
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private AppComponent mAppComponent;

    public AppDelegate(@NonNull Context context) {
        mModules = parseModules(context);
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
            module.injectFragmentLifecycle(context, mFragmentLifecycles);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(Application application) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(application, builder);
        }
        mAppComponent = new Component(application, builder.build());
        // Only fragment callbacks are installed here; MVPArms also registers its own activity
        // callbacks (screen setup, RxLifecycle events) and memory-trim callbacks, which this stub
        // leaves out, BaseActivity and BaseFragment doing their setup themselves.
        application.registerActivityLifecycleCallbacks(new FragmentCallbacksInstaller());
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    /**
     * This only forwards to the modules' AppLifecycles, whereas MVPArms here also unregisters its
     * activity and memory callbacks and drops its component, so in this stub the callbacks
     * registered in onCreate stay and getAppComponent keeps working.
     */
    @Override
    public void onTerminate(Application application) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(application);
        }
    }

    /** Valid after onCreate(Application). */
    @NonNull
    @Override
    public AppComponent getAppComponent() {
        if (mAppComponent == null) {
            throw new IllegalStateException("AppDelegate.onCreate has not run");
        }
        return mAppComponent;
    }

    private static List<ConfigModule> parseModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return modules;
            }
            for (String key : info.metaData.keySet()) {
                if (CONFIG_MODULE_VALUE.equals(info.metaData.get(key))) {
                    modules.add((ConfigModule) Class.forName(key).newInstance());
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new RuntimeException("Unable to load ConfigModule", e);
        }
        return modules;
    }

    /** Registers the modules' fragment callbacks on every FragmentActivity as it is created. */
    private class FragmentCallbacksInstaller implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            if (activity instanceof FragmentActivity) {
                for (FragmentManager.FragmentLifecycleCallbacks callbacks : mFragmentLifecycles) {
                    ((FragmentActivity) activity).getSupportFragmentManager()
                            .registerFragmentLifecycleCallbacks(callbacks, true);
                }
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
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
    }

    /** The AppComponent: Gson, OkHttp, Retrofit, RxCache, error handler and repository built from the options. */
    private static final class Component implements AppComponent {
        private final Application mApplication;
        private final RxErrorHandler mErrorHandler;
        private final IRepositoryManager mRepositoryManager;

        Component(Application application, GlobalConfigModule config) {
            mApplication = application;
            AppManager.getAppManager().init(application);

            GsonBuilder gsonBuilder = new GsonBuilder();
            if (config.provideGsonConfiguration() != null) {
                config.provideGsonConfiguration().configGson(application, gsonBuilder);
            }
            Gson gson = gsonBuilder.create();

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                    .addInterceptor(new RequestInterceptor(config.provideGlobalHttpHandler()));
            if (config.provideOkhttpConfiguration() != null) {
                config.provideOkhttpConfiguration().configOkhttp(application, clientBuilder);
            }
            OkHttpClient client = clientBuilder.build();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder().client(client);
            if (config.provideBaseUrl() != null) {
                retrofitBuilder.baseUrl(config.provideBaseUrl());
            }
            if (config.provideRetrofitConfiguration() != null) {
                config.provideRetrofitConfiguration().configRetrofit(application, retrofitBuilder);
            }
            // Added after the module's own, so converters the module adds are asked first.
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson));

            RxCache.Builder cacheBuilder = new RxCache.Builder();
            RxCache rxCache = null;
            if (config.provideRxCacheConfiguration() != null) {
                rxCache = config.provideRxCacheConfiguration().configRxCache(application, cacheBuilder);
            }
            // When no module returns an RxCache, this builds one with no cache directory, where
            // MVPArms falls back to persistence in the configured cache folder.
            if (rxCache == null) {
                rxCache = cacheBuilder.build();
            }

            mErrorHandler = RxErrorHandler.builder().with(application)
                    .responseErrorListener(config.provideResponseErrorListener()).build();
            mRepositoryManager = new RepositoryManager(retrofitBuilder, rxCache);
        }

        @Override
        public Application application() {
            return mApplication;
        }

        @Override
        public AppManager appManager() {
            return AppManager.getAppManager();
        }

        @Override
        public IRepositoryManager repositoryManager() {
            return mRepositoryManager;
        }

        @Override
        public RxErrorHandler rxErrorHandler() {
            return mErrorHandler;
        }
    }
}
