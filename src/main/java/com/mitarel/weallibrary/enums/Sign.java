/*
 * Lists five Sign states, each carrying a display label that is set in the constructor and
 * returned by getDisplayName.
 */
package com.mitarel.weallibrary.enums;

public enum Sign {
    UN_TAKE("可翻倍"),
    TOMORROW_TAKE("明天可领"),
    REWARD("第七天未签"),
    NONE("未签"),
    COMPLETED("已完成");

    private String displayName;

    Sign(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
