// Stand-in for the NBMediation ad SDK facade: shows a rewarded video through the stand-in NmManager.
package com.nbmediation.sdk.api.unity;

import com.nbmediation.sdk.core.NmManager;

public class NmSdk {
    public static void showRewardedVideo(String placementId, String scene) {
        NmManager.getInstance().showRewardedVideo(placementId, scene);
    }
}
