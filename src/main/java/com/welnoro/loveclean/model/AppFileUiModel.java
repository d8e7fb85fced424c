/*
 * A mutable bean describing one installed app, filled through setters and read by the app list
 * adapters. Nothing here checks or derives any value. The select flag is the row's tick state:
 * NotificationSettingAdapter reads it when binding and writes it back on every toggle.
 */
package com.welnoro.loveclean.model;

import android.graphics.drawable.Drawable;

/**
 * One installed app as the app lists show it.
 */
public class AppFileUiModel {

    /**
     * Set directly on the row's ImageView when it is bound.
     */
    private Drawable icon;
    private String name;
    /**
     * Package name; NotificationSettingAdapter stores this value in the white list.
     */
    private String pkg;
    private long firstInstall;
    private long recentUse;
    private long cache;
    private long data;
    /**
     * Defaults to false until a setter runs.
     */
    private boolean select;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public long getFirstInstall() {
        return firstInstall;
    }

    public void setFirstInstall(long firstInstall) {
        this.firstInstall = firstInstall;
    }

    public long getRecentUse() {
        return recentUse;
    }

    public void setRecentUse(long recentUse) {
        this.recentUse = recentUse;
    }

    public long getCache() {
        return cache;
    }

    public void setCache(long cache) {
        this.cache = cache;
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
