// Stand-in for the AnyThink (TopOn) ad SDK: result of ATSDK.init.
package com.anythink.core.api;

public interface ATSDKInitListener {
    void onSuccess();

    void onFail(String error);
}
