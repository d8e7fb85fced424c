// Stand-in for the AnyThink (TopOn) native ad loader: a request serves a local placeholder ad (nothing is fetched) named after its placement.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.Map;

public class ATNative {

    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd loadedAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** The stand-in's ads are text only, so the requested size is not needed. */
    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdError error = ATSDK.checkLoad(placementId);
                if (error != null) {
                    if (listener != null) listener.onNativeAdLoadFail(error);
                    return;
                }
                loadedAd = new NativeAd(new ATAdInfo(0, 0.0),
                        new CustomNativeAd("Ad " + placementId, "", "Open", ""));
                if (listener != null) listener.onNativeAdLoaded();
            }
        });
    }

    /** Hands out the loaded ad once; null when none is waiting. */
    public NativeAd getNativeAd() {
        NativeAd ad = loadedAd;
        loadedAd = null;
        return ad;
    }
}
