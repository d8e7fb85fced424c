// Stand-in for the Alibaba Cloud push SDK's Huawei channel: a receiver handing a delivered token to onToken.
package com.alibaba.sdk.android.push.huawei;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class HuaweiPushReceiver extends BroadcastReceiver {

    public static final String EXTRA_TOKEN = "device_token";

    @Override
    public void onReceive(Context context, Intent intent) {
        onToken(context, intent.getStringExtra(EXTRA_TOKEN), intent.getExtras());
    }

    public void onToken(Context context, String token, Bundle extras) {
    }
}
