/*
 * Holds a single constant whose display label, set in the constructor, is returned by
 * getDisplayName.
 */
package com.mitarel.weallibrary.enums;

public enum PointsType {
    RED_PACKET_RAIN("红包雨");

    private String displayName;

    PointsType(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
