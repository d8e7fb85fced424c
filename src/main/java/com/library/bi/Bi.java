/*
 * Wraps one shared analytics SDK instance. initBI builds it and switches it to debug mode when
 * logging is in debug. It then enables automatic install, start and end events, plus crash events
 * outside debug, registers the activity lifecycle tracker and starts an OAID lookup whose result
 * goes into preferences. The track overloads and getDistinctId forward to that instance and do
 * nothing, or return "", until initBI has assigned it. initReport runs on FAdsExecutor: it sends a
 * first-use event and user and super properties, then posts a device JSON to a report endpoint and
 * passes the response to the callback.
 */
package com.library.bi;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.thinkingdata.android.TDConfig;
import cn.thinkingdata.android.TDFirstEvent;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.library.utils.FAdsDevice;
import com.library.utils.FAdsExecutor;
import com.library.utils.FAdsHttpURLConnection;
import com.library.utils.FAdsLog;
import com.library.utils.FAdsOAID;
import com.library.utils.FAdsPreference;
import com.reyun.tracking.sdk.Tracking;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

public class Bi {
    /**
     * Assigned only by initBI; null before that or if initBI failed early, which is why every
     * forwarding method checks it first.
     */
    private static ThinkingAnalyticsSDK sThinkingAnalyticsSDK;

    public static void initBI(Context context, String appId, String url) {
        // Any failure here is logged and not rethrown. If it happens before the shared instance is assigned, the
        // instance stays null and all later tracking is silently skipped.
        try {
            TDConfig tdConfig = TDConfig.getInstance(context, appId, url);
            if (FAdsLog.isDebug()) {
                tdConfig.setMode(TDConfig.ModeEnum.DEBUG);
            }

            sThinkingAnalyticsSDK = ThinkingAnalyticsSDK.sharedInstance(tdConfig);
            FAdsLog.e("F_", "BI DeviceId : " + sThinkingAnalyticsSDK.getDeviceId());
            List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
            eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
            eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
            // Crash auto-tracking is added only outside debug, so crashes during debug runs are
            // not sent as events.
            if (!FAdsLog.isDebug()) {
                eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH);
            }
            sThinkingAnalyticsSDK.enableAutoTrack(eventTypeList);

            // Preferences receive the context before initOAID runs, because the OAID callback
            // writes through FAdsPreference.
            FAdsPreference.setApplication(context);

            // Creates the lifecycle tracker singleton; it registers for activity callbacks only
            // when this context is an Application, otherwise no page events are produced.
            BiLife.getInstance(context);

            initOAID(context);


        } catch (Exception e) {
            FAdsLog.e("F_", "initBI error: " + e);
        }
    }

    private static void initOAID(Context context) {

        new FAdsOAID(context, new FAdsOAID.AppIdsUpdater() {
            @Override
            public void OnIdsUpdater(String oaid) {
                // The OAID is stored under SP_OAID; on failure nothing is written, so the key
                // keeps whatever value it had.
                FAdsPreference.pushString("SP_OAID", oaid);
            }

            @Override
            public void OnIdsFailed(String error) {

            }
        });
    }

    public static void track(BiEventModel biEventModel) {
        if (sThinkingAnalyticsSDK != null)
            sThinkingAnalyticsSDK.track(biEventModel.getEventName(), biEventModel.getPropertiesJsonObject());
    }

    public static void track(String eventName, JSONObject jsonObject) {
        if (sThinkingAnalyticsSDK != null)
            sThinkingAnalyticsSDK.track(eventName, jsonObject);
    }

    /**
     * Sets super properties, which the SDK attaches to every later event, rather than sending an
     * event itself.
     */
    public static void track(JSONObject jsonObject) {
        if (sThinkingAnalyticsSDK != null)
            sThinkingAnalyticsSDK.setSuperProperties(jsonObject);
    }

    /**
     * Lets scripts in this WebView send events through the same SDK instance; a null WebView is
     * ignored.
     */
    public static void track(WebView webView) {
        if (sThinkingAnalyticsSDK != null && webView != null)
            sThinkingAnalyticsSDK.setJsBridge(webView);
    }

    public static String getDistinctId() {
        if (sThinkingAnalyticsSDK != null)
            return sThinkingAnalyticsSDK.getDistinctId();
        return "";
    }

    /**
     * Independent of the shared instance, so it can be called before or after initBI.
     */
    public static void initTracking(Application application, String key, String channelId) {
        if (FAdsLog.isDebug()) Tracking.setDebugMode(true);
        Tracking.initWithKeyAndChannelId(application, key, channelId);
    }

    public static void initReport(final Context context, final String channelName, final BiCallback biCallback) {
        FAdsExecutor.execute(new Runnable() {
            @Override
            public void run() {

                try {

                    //推送 BI
                    if (!TextUtils.isEmpty(FAdsDevice.getAndroidId(context))) {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("INT_PROPERTY", 0);
                        TDFirstEvent firstEvent = new TDFirstEvent("USER_FIRST", jsonObject1);
                        firstEvent.setFirstCheckId(FAdsDevice.getAndroidId(context));
                        if (sThinkingAnalyticsSDK != null) {
                            sThinkingAnalyticsSDK.track(firstEvent);
                        }
                    }

                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("channel_name", channelName);
                    // Channel name becomes a user property while the version code becomes a super
                    // property carried on later events.
                    sThinkingAnalyticsSDK.user_set(jsonObject1);

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("app_version_code", FAdsDevice.getVersionCode(context));
                    sThinkingAnalyticsSDK.setSuperProperties(jsonObject);

                    //上报设备信息
                    JSONObject FAdsJsonObject = new JSONObject();
                    FAdsJsonObject.put("imei", FAdsDevice.getIMEI(context));
                    FAdsJsonObject.put("androidId", FAdsDevice.getAndroidId(context));
                    // A fresh UUID per call, so two reports from the same device are still
                    // distinguishable.
                    FAdsJsonObject.put("requestId", UUID.randomUUID().toString());
                    FAdsJsonObject.put("oaId", FAdsDevice.getOAID(context));
                    FAdsJsonObject.put("mac", FAdsDevice.getMac(context));
                    FAdsJsonObject.put("model", FAdsDevice.getModel());
                    FAdsJsonObject.put("distinctId", getDistinctId());
                    FAdsJsonObject.put("packageName", context.getPackageName());
                    FAdsJsonObject.put("channelName", channelName);
                    FAdsJsonObject.put("versionNumber", FAdsDevice.getVersionName(context));
                    FAdsJsonObject.put("apiVersion", 1);
                    // Formats the current time as, for example, 2000-01-31 09:05:07, with 24-hour
                    // hours.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    FAdsJsonObject.put("requestTime", sdf.format(new Date()));
                    FAdsJsonObject.put("threadName", FAdsDevice.getProcessName(context));
                    FAdsLog.e("F_", FAdsJsonObject.toString());
                    String results = FAdsHttpURLConnection.requestPost("https://pushservice.example/api/report/device", FAdsJsonObject);
                    FAdsLog.e("F_", results);
                    // The callback is invoked from inside the Runnable given to FAdsExecutor, not
                    // on the thread that called initReport.
                    if (biCallback != null) {
                        biCallback.callback(results);
                    }
                } catch (Exception e) {
                    // If any step throws, the callback still fires, with an empty string in place
                    // of a response.
                    FAdsLog.e("F_", e.getMessage());
                    if (biCallback != null) {
                        biCallback.callback("");
                    }
                }
            }
        });
    }


}
