/*
 * Shared string keys: tag names, plus the preference keys for the ads switch, app id, app key and
 * OAID.
 */
package com.library.ads;

public class FAdsConstant {

    public static final String FADS_TAG = "F_";
    public static final String FADS_TAG_ACTIVITY = "F_ACTIVITY";
    public static final String FADS_TAG_FRAGMENT = "F_FRAGMENT";
    public static final String FADS_TAG_BROADCAST = "F_BROADCAST";

    public static final String SP_ADS_SWITCH = "SP_ADS_SWITCH";
    public static final String SP_ADS_ID = "SP_ADS_ID";
    public static final String SP_ADS_KEY = "SP_ADS_KEY";
    public static final String SP_OAID = "SP_OAID";
}
