/*
 * Sends an ads_impression event, with track setting ads_revenue after the shared fields; revenue
 * comes first in track's parameters, unlike the other trackers.
 */
package com.library.bi.track;

import com.google.gson.annotations.SerializedName;
import com.library.bi.BiEventType;

/**
 * An ad was shown, with the revenue its network reported.
 */
public class AdsEventImpression extends AdsEvent {

    /**
     * A primitive double, so Gson always writes it, 0.0 included.
     */
    @SerializedName("ads_revenue")
    double adsRevenue;

    private AdsEventImpression(String type, String scene, String key, String activityName, String firmId) {
        super(type, scene, key, activityName, firmId);
    }

    public static void track(double revenue, String type, String scene, String key, String activityName, String firmId) {
        AdsEventImpression event = new AdsEventImpression(type, scene, key, activityName, firmId);
        event.adsRevenue = revenue;
        event.send(BiEventType.ADS_IMPRESSION);
    }
}
