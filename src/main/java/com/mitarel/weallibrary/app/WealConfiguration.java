/*
 * Sets up the app-wide network stack. It first copies the main server URL from manifest metadata
 * into shared preferences, then reads it back as the Retrofit base URL. It then installs the HTTP
 * hook, the error listener, and the OkHttp, Gson, RxCache and Retrofit settings on the framework's
 * builder. All three lifecycle hooks are left empty, so no extra app, activity or fragment
 * callbacks are added.
 */
package com.mitarel.weallibrary.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.mitarel.weallibrary.SPUtils;
import com.mitarel.weallibrary.mvp.model.Constants;
import com.mitarel.weallibrary.mvp.model.api.MyGsonFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class WealConfiguration implements ConfigModule {

    public static final String MAIN_SERVER_URL_PROPERTY = "com.weal.sdk.MainServerUrl";


    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {


        // Must run before the preference read below, because it writes the manifest URL under the
        // same key that is read next; a manifest without the URL key throws here and stops
        // configuration.
        loadDefaultsFromMetadata(context);
        String mBaseUrl = SPUtils.getString(Constants.SERVER_URL);
        // The fixed fallback base URL is used only when the stored value is null or empty, for
        // example when the manifest entry is an empty string.
        if (TextUtils.isEmpty(mBaseUrl)) {
            mBaseUrl = "http://172.30.10.191:39698/api/weather/router/";
        }
        builder
                .baseurl(mBaseUrl)

                .globalHttpHandler(new GlobalHttpHandlerImpl(context))      //这里可以提供一个全局处理Http请求和响应结果的处理类,可以比客户端提前一步拿到服务器返回的结果,可以做一些操作,比如token超时,重新获取

                .responseErrorListener(new ResponseErrorListenerImpl())     //这里可以提供一个全局处理Http响应异常的处理类,这里可以拿到  Retrofit, Call, Throwable

                .okhttpConfiguration((context1, builder1) -> {//这里可以自己自己配置OkHttp的参数

                    // Only the write timeout is set, to ten seconds; connect and read timeouts
                    // keep OkHttp's own defaults.
                    builder1.writeTimeout(10, TimeUnit.SECONDS);

                })

                .gsonConfiguration((context2, builder2) -> {                //这里可以自己自己配置Gson的参数
                    builder2.serializeNulls()//支持序列化null的参数
                            .enableComplexMapKeySerialization();//支持将序列化key为object的map,默认只能序列化key为string的map
                })

                .rxCacheConfiguration((context3, builder3) -> {             //这里可以自己自己配置RxCache的参数
                    builder3.useExpiredDataIfLoaderNotAvailable(true);
                    // Returns null rather than building a cache instance here, so only the builder
                    // flag above is changed.
                    return null;
                })
                .retrofitConfiguration((context4, builder4) -> builder4.addConverterFactory(MyGsonFactory.create()));
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {

    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }

    /**
     * Returns quietly when there is no context, the package cannot be found or it has no metadata
     * at all. It throws when metadata exists but lacks the server URL key, or holds it as a
     * number. A value of any other non-string type is ignored and nothing is saved.
     */
    private void loadDefaultsFromMetadata(Context context) {
        if (context == null) {
            return;
        }
        ApplicationInfo ai;
        try {
            ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }

        if (ai == null || ai.metaData == null) {
            return;
        }

        Object mainServerUrl = ai.metaData.get(MAIN_SERVER_URL_PROPERTY);
        if (mainServerUrl != null) {
            if (mainServerUrl instanceof String) {
                saveUrl(context, (String) mainServerUrl);
            } else if (mainServerUrl instanceof Number) {
                throw new RuntimeException("Main Server Url cannot be directly placed in the manifest");
            }
        } else {
            throw new RuntimeException("Main Server Url Not Null");

        }

    }

    private void saveUrl(Context context, String mainServerUrl) {
        SPUtils.setApplication(context);
        SPUtils.pushString(Constants.SERVER_URL, mainServerUrl);
    }


}
