// Stand-in for the ThinkingData analytics SDK: nothing is uploaded; each event (with the super properties) and each user_set is written to the log under the tag "ThinkingAnalytics", and the distinct id is a random id kept per install.
package cn.thinkingdata.android;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ThinkingAnalyticsSDK {

    public enum AutoTrackEventType {
        APP_INSTALL, APP_START, APP_END, APP_CRASH
    }

    public static final String TAG = "ThinkingAnalytics";
    private static final Map<String, ThinkingAnalyticsSDK> INSTANCES = new HashMap<>();

    private final TDConfig config;
    private final SharedPreferences store;
    private final JSONObject superProperties = new JSONObject();

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
        this.store = config.context.getSharedPreferences("thinkingdata_" + config.appId, 0);
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        ThinkingAnalyticsSDK sdk = INSTANCES.get(config.appId);
        if (sdk == null) {
            sdk = new ThinkingAnalyticsSDK(config);
            INSTANCES.put(config.appId, sdk);
        }
        return sdk;
    }

    public String getDistinctId() {
        String id = store.getString("distinct_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            store.edit().putString("distinct_id", id).apply();
        }
        return id;
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        String androidId = Settings.Secure.getString(config.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(androidId) ? getDistinctId() : androidId;
    }

    /** Install is sent once per install; the other kinds need no upload here and are only noted. */
    public void enableAutoTrack(List<AutoTrackEventType> types) {
        Log.i(TAG, "auto track " + types);
        if (types.contains(AutoTrackEventType.APP_INSTALL) && !store.getBoolean("installed", false)) {
            store.edit().putBoolean("installed", true).apply();
            track("ta_app_install", null);
        }
    }

    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject all = new JSONObject();
        try {
            merge(all, superProperties);
            merge(all, properties);
        } catch (JSONException e) {
            Log.e(TAG, "bad properties of " + eventName, e);
        }
        Log.i(TAG, "track " + eventName + " " + all + " distinct_id=" + getDistinctId() + " mode=" + config.mode);
    }

    public void track(TDFirstEvent event) {
        // If no check id was set, the key holds the text "null", and the stub dedupes locally once
        // per install; the ThinkingData SDK instead falls back to the device id and leaves the
        // first-event check to its server.
        String key = "first_" + event.eventName + "_" + event.firstCheckId;
        if (store.getBoolean(key, false)) {
            return;
        }
        store.edit().putBoolean(key, true).apply();
        track(event.eventName, event.properties);
    }

    public synchronized void setSuperProperties(JSONObject properties) {
        try {
            merge(superProperties, properties);
        } catch (JSONException e) {
            Log.e(TAG, "bad super properties", e);
        }
    }

    public void user_set(JSONObject properties) {
        Log.i(TAG, "user_set " + properties + " distinct_id=" + getDistinctId());
    }

    /** Lets the page call ThinkingAnalyticsBridge.track(eventName, propertiesJson). */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void setJsBridge(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void track(String eventName, String propertiesJson) {
                try {
                    ThinkingAnalyticsSDK.this.track(eventName, TextUtils.isEmpty(propertiesJson) ? null : new JSONObject(propertiesJson));
                } catch (JSONException e) {
                    Log.e(TAG, "bad properties from page", e);
                }
            }
        }, "ThinkingAnalyticsBridge");
    }

    private static void merge(JSONObject into, JSONObject from) throws JSONException {
        if (from == null) return;
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            into.put(k, from.get(k));
        }
    }
}
