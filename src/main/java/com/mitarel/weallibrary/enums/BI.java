/*
 * Maps each constant to a fixed lowercase string, set once in the constructor and returned by
 * getDisplayName.
 */
package com.mitarel.weallibrary.enums;

public enum BI {
    PAGE_BROWSE("page_browse"),
    FW_CLICK("fw_click");

    private String displayName;

    BI(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
