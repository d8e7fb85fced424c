/*
 * Sends an ads_click event carrying just the shared ad fields; because the constructor is private,
 * the static track method is the only entry point.
 */
package com.library.bi.track;

import com.library.bi.BiEventType;

/**
 * An ad was clicked.
 */
public class AdsEventClick extends AdsEvent {

    private AdsEventClick(String type, String scene, String key, String activityName, String firmId) {
        super(type, scene, key, activityName, firmId);
    }

    public static void track(String type, String scene, String key, String activityName, String firmId) {
        new AdsEventClick(type, scene, key, activityName, firmId).send(BiEventType.ADS_CLICK);
    }
}
