/*
 * Receives the Huawei push token through the Alibaba Cloud Push Huawei receiver and, when the
 * token is non-empty, posts it as JSON with the Alibaba push device id and app version details to
 * a report endpoint. onToken does the superclass handling, reads the device id, then hands the
 * request to HttpExecutor as a Runnable.
 */
package com.elrotia.components.push.receiver;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.huawei.HuaweiPushReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.library.utils.FAdsDevice;
import com.library.utils.FAdsHttpURLConnection;
import com.elrotia.components.push.net.HttpExecutor;

import java.util.UUID;

import org.json.JSONObject;

public class HuaWeiTokenService extends HuaweiPushReceiver {
    private static final String TAG = HuaWeiTokenService.class.getName();

    @Override
    public void onToken(Context context, String deviceToken, Bundle bundle) {
        // The superclass call comes before the try block, so a later failure in reporting cannot
        // skip it.
        super.onToken(context, deviceToken, bundle);
        try {
            // Null or empty tokens are ignored and nothing is reported.
            if (!TextUtils.isEmpty(deviceToken)) {
                CloudPushService pushService = PushServiceFactory.getCloudPushService();
                Log.i(TAG, "onToken token:" + deviceToken);
                String deviceId = pushService.getDeviceId();
                reportHuaWeiDeviceToken(context, deviceId, deviceToken);
            }
        } catch (Throwable e) {
            // Catching Throwable means any failure here, errors included, is only logged and never
            // reaches the caller.
            Log.e(TAG, "onToken error" + e);
        }
    }

    private void reportHuaWeiDeviceToken(Context context, String deviceId, String deviceToken) {
        // The context and both strings are captured by the Runnable, so they must stay unchanged
        // parameters.
        HttpExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject param = new JSONObject();
                    param.put("deviceId", deviceId);
                    // Each report gets a new random UUID as its request id.
                    param.put("requestId", UUID.randomUUID().toString());
                    param.put("versionName", FAdsDevice.getVersionName(context));
                    param.put("versionCode", FAdsDevice.getVersionCode(context));
                    param.put("packageName", context.getPackageName());
                    param.put("hwToken", deviceToken);
                    // Every token report carries the fixed action USER_OPEN.
                    param.put("userAction","USER_OPEN");

                    String jsonResponse;

                    Log.d(TAG, param.toString());
                    jsonResponse = FAdsHttpURLConnection.requestPost("https://pushservice.example/api/report/user/action", param);
                    Log.d(TAG, jsonResponse);

                } catch (Exception e) {
                    // Failures are only logged and the report is not retried.
                    Log.e(TAG, e.getMessage());
                }
            }
        });
    }

}
