/*
 * Holds the preferences key for the stored red-packet-rain configuration.
 */
package com.mibelix.game.center.model;

public class Constants {

    public static final String RP_CONFIG = "rp_config";

    private Constants() {
        throw new IllegalStateException("Utility class");
    }
}
