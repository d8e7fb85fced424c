/*
 * Base of the AdsEvent* trackers: a private subclass constructor fills the five shared fields, a
 * static track method sets that subclass's own fields, then send is called with its event type.
 * send hands the instance itself over as the properties, so Gson writes every field, subclass ones
 * included, under its @SerializedName key.
 */
package com.library.bi.track;

import com.google.gson.annotations.SerializedName;
import com.library.bi.Bi;
import com.library.bi.BiEventModel;
import com.library.bi.BiEventType;
import com.library.utils.FAdsLog;

/**
 * Properties shared by the AdsEvent* events of the ad wrappers.
 */
class AdsEvent {

    @SerializedName("ads_type")
    String adsType;
    @SerializedName("ads_scene")
    String adsScene;
    @SerializedName("ads_slot")
    String adsSlot;
    @SerializedName("ads_activity_name")
    String adsActivityName;
    @SerializedName("ads_firm_id")
    String adsFirmId;

    /**
     * key becomes the ads_slot property.
     */
    AdsEvent(String type, String scene, String key, String activityName, String firmId) {
        adsType = type;
        adsScene = scene;
        adsSlot = key;
        adsActivityName = activityName;
        adsFirmId = firmId;
    }

    /**
     * Any exception is swallowed, so tracking never fails the ad flow.
     */
    void send(BiEventType eventType) {
        try {
            // The tag "F_" is the one whose log level switches FAdsLog on, so this line appears
            // only in debug.
            FAdsLog.e("F_", eventType.getEventName() + "=" + adsType + "=" + adsSlot + "=" + adsScene);
            BiEventModel<AdsEvent> biEventModel = new BiEventModel<>();
            biEventModel.setEventName(eventType.getEventName());
            biEventModel.setPropertiesObject(this);
            Bi.track(biEventModel);
        } catch (Exception e) {
        }
    }
}
