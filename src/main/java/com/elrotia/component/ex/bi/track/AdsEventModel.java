/*
 * Builds the properties of one ad event and sends it through Bi under the ADS event name. The
 * static track method is the only path that fills a model: it logs the call, caps splash
 * durations, copies its seven arguments into a fresh instance, wraps that in a BiEventModel and
 * hands it to Bi.track. Gson turns the fields into JSON keys through their SerializedName
 * annotations, such as ads_slot and ads_duration. Any exception inside track is swallowed, so a
 * failed report never reaches the caller.
 */
package com.elrotia.component.ex.bi.track;

import com.google.gson.annotations.SerializedName;
import com.library.bi.Bi;
import com.library.bi.BiEventModel;
import com.library.utils.FAdsLog;
import com.elrotia.component.ex.bi.ExEventType;

public class AdsEventModel {

    /**
     * Each SerializedName sets the JSON key that Gson writes for the field, so renaming a field
     * leaves the reported key unchanged.
     */
    @SerializedName("ads_type")
    private String mAdsType;
    @SerializedName("ads_slot")
    private String mAdsSlot;
    @SerializedName("ads_activity_name")
    private String mAdsActivityName;
    @SerializedName("ads_event_type")
    private String mAdsEventType;
    @SerializedName("ads_error_message")
    private String mAdsErrorMessage;
    /**
     * Duration is a float, so fractional values such as 1.5 are kept in the report.
     */
    @SerializedName("ads_duration")
    private float mAdsDuration;

    // 广告场景
    @SerializedName("ads_scene")
    private String mAdsScene;

    public String getAdsEventType() {
        return mAdsEventType;
    }

    public void setAdsEventType(String mAdsEventType) {
        this.mAdsEventType = mAdsEventType;
    }

    public String getAdsSlot() {
        return mAdsSlot;
    }

    public void setAdsSlot(String adsSlot) {
        this.mAdsSlot = adsSlot;
    }

    public String getAdsActivityName() {
        return mAdsActivityName;
    }

    public void setAdsActivityName(String mAdsActivityName) {
        this.mAdsActivityName = mAdsActivityName;
    }

    public String getAdsType() {
        return mAdsType;
    }

    public void setAdsType(String adsType) {
        this.mAdsType = adsType;
    }

    public String getAdsErrorMessage() {
        return mAdsErrorMessage;
    }

    public void setAdsErrorMessage(String mAdsErrorMessage) {
        this.mAdsErrorMessage = mAdsErrorMessage;
    }

    public float getAdsDuration() {
        return mAdsDuration;
    }

    public void setAdsDuration(float mAdsDuration) {
        this.mAdsDuration = mAdsDuration;
    }

    public String getAdsScene() {
        return mAdsScene;
    }

    public void setAdsScene(String mAdsScene) {
        this.mAdsScene = mAdsScene;
    }

    /**
     * Each call creates a new model and a new BiEventModel; no instance is reused between events.
     */
    public static void track(String type, String slot, String activityName, String event, String error, float duration, String scene) {
        try {
            FAdsLog.e("F_", type + "=" + event + "=" + duration);

            // 把spash的时间最大定为20秒
            if ("splash".equals(type) && duration > 20) {
                // The cap applies only when type is exactly "splash": a duration of 35 is sent as
                // 20, while 12 passes unchanged and other types are never capped.
                duration = 20;
            }

            BiEventModel<AdsEventModel> biEventModel = new BiEventModel<>();
            AdsEventModel adsEventModel = new AdsEventModel();
            adsEventModel.setAdsType(type);
            adsEventModel.setAdsSlot(slot);
            adsEventModel.setAdsActivityName(activityName);
            adsEventModel.setAdsEventType(event);
            adsEventModel.setAdsErrorMessage(error);
            adsEventModel.setAdsDuration(duration);
            // 广告场景
            adsEventModel.setAdsScene(scene);
            // Every event sent from here uses the ADS name from ExEventType, whatever the type
            // argument says.
            biEventModel.setEventName(ExEventType.ADS.getEventName());
            biEventModel.setPropertiesObject(adsEventModel);
            Bi.track(biEventModel);
        } catch (Exception e) {
        }
    }
}
