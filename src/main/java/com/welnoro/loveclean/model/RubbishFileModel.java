/*
 * A mutable row record for one junk item, holding an icon, a display name, a status flag and a
 * size. It has plain getters and setters and no logic.
 */
package com.welnoro.loveclean.model;

import android.graphics.drawable.Drawable;

/**
 * One row inside a junk category: an app's cache or a single file.
 */
public class RubbishFileModel {

    /**
     * The Drawable is held by reference, so a row keeps its icon alive for as long as the row
     * itself is reachable.
     */
    private Drawable icon;
    private String name;
    private boolean status;
    private long size;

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

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
