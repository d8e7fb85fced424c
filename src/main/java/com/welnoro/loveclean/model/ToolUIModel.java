package com.welnoro.loveclean.model;

/**
 * One tool tile: its name, its icon and the screen its click opens (posted as event 9001).
 */
public class ToolUIModel {

    public enum ClickType {
        APP, NOTIFICATION, CLEAN, TIKTOK, WIFI, PIC_CLEAN, QQ, MEMORY, VIRUS, WECHAT, GAME, COOLING
    }

    private final String name;
    private final int iconRes;
    private final ClickType clickType;

    public ToolUIModel(String name, int iconRes, ClickType clickType) {
        this.name = name;
        this.iconRes = iconRes;
        this.clickType = clickType;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public ClickType getClickType() {
        return clickType;
    }
}
