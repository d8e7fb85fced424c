package com.mitarel.weallibrary.mvp.model.entity;

import androidx.annotation.DrawableRes;

import com.mitarel.weallibrary.enums.Ways;

/**
 * A withdraw way tile: the way, its icon and whether it is selected.
 */
public class WaysEntity {
    private Ways name;
    private int icon;
    private boolean select;

    public WaysEntity(Ways name, @DrawableRes int icon) {
        this.name = name;
        this.icon = icon;
    }

    public Ways getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelect() {
        return select;
    }

    public WaysEntity setSelect(boolean select) {
        this.select = select;
        return this;
    }
}
