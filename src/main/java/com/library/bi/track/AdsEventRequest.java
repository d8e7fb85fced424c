package com.library.bi.track;

import com.google.gson.annotations.SerializedName;
import com.library.bi.BiEventType;

/**
 * An ad was asked for; preload tells a load ahead of a show, reason why it was made.
 */
public class AdsEventRequest extends AdsEvent {

    @SerializedName("ads_preload")
    boolean adsPreload;
    @SerializedName("ads_reason")
    String adsReason;

    private AdsEventRequest(String type, String scene, String key, String activityName, String firmId) {
        super(type, scene, key, activityName, firmId);
    }

    public static void track(String type, String scene, String key, String activityName, boolean preload, String reason, String firmId) {
        AdsEventRequest event = new AdsEventRequest(type, scene, key, activityName, firmId);
        event.adsPreload = preload;
        event.adsReason = reason;
        event.send(BiEventType.ADS_REQUEST);
    }
}
