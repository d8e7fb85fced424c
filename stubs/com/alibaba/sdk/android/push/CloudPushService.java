// Stand-in for the Alibaba Cloud push SDK: the push service's device id and its click/dismiss reports.
package com.alibaba.sdk.android.push;

import com.alibaba.sdk.android.push.notification.CPushMessage;

public interface CloudPushService {

    String getDeviceId();

    void clickMessage(CPushMessage message);

    void dismissMessage(CPushMessage message);
}
