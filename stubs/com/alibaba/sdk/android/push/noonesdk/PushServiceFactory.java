// Stand-in for the Alibaba Cloud push SDK: hands out the one push service of the process.
package com.alibaba.sdk.android.push.noonesdk;

import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.UUID;

public class PushServiceFactory {

    private static CloudPushService sService;

    public static synchronized CloudPushService getCloudPushService() {
        if (sService == null) {
            final String deviceId = UUID.randomUUID().toString().replace("-", "");
            sService = new CloudPushService() {
                @Override
                public String getDeviceId() {
                    return deviceId;
                }

                @Override
                public void clickMessage(CPushMessage message) {
                    // Clicks and dismissals are only logged here, whereas the push SDK reports
                    // them to its service.
                    Log.i("CloudPushService", "clicked " + message.getMessageId());
                }

                @Override
                public void dismissMessage(CPushMessage message) {
                    Log.i("CloudPushService", "dismissed " + message.getMessageId());
                }
            };
        }
        return sService;
    }
}
