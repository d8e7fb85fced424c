/*
 * Sends an ads_inventory event with just the shared ad fields, through the static track method
 * since the constructor is private.
 */
package com.library.bi.track;

import com.library.bi.BiEventType;

/**
 * An ad was loaded and is held, ready to show.
 */
public class AdsEventInventory extends AdsEvent {

    private AdsEventInventory(String type, String scene, String key, String activityName, String firmId) {
        super(type, scene, key, activityName, firmId);
    }

    public static void track(String type, String scene, String key, String activityName, String firmId) {
        new AdsEventInventory(type, scene, key, activityName, firmId).send(BiEventType.ADS_INVENTORY);
    }
}
