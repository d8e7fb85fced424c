/*
 * Sends an ads_fail event. track fills the shared fields first, then sets errorInfo and code
 * before sending.
 */
package com.library.bi.track;

import com.google.gson.annotations.SerializedName;
import com.library.bi.BiEventType;

/**
 * An ad failed to load or show.
 */
public class AdsEventFail extends AdsEvent {

    @SerializedName("ads_error_message")
    String adsErrorMessage;
    /**
     * Kept as a string, so the JSON value is a string even when the code is numeric.
     */
    @SerializedName("ads_error_code")
    String adsErrorCode;

    private AdsEventFail(String type, String scene, String key, String activityName, String firmId) {
        super(type, scene, key, activityName, firmId);
    }

    public static void track(String type, String scene, String key, String activityName, String firmId, String errorInfo, String code) {
        AdsEventFail event = new AdsEventFail(type, scene, key, activityName, firmId);
        event.adsErrorMessage = errorInfo;
        event.adsErrorCode = code;
        event.send(BiEventType.ADS_FAIL);
    }
}
