package com.library.bi;

/**
 * The ADS event of the splash and rewarded video wrappers: the out-reach AdsEventModel with an
 * empty scene.
 */
public class AdsEventModel {

    public static void track(String type, String slot, String activityName, String event, String error, float duration) {
        com.elrotia.component.ex.bi.track.AdsEventModel.track(type, slot, activityName, event, error, duration, "");
    }
}
