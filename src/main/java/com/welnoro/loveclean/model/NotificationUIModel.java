/*
 * A mutable, serializable record of one captured notification: its icon resource id, posting
 * package, title, text and time. Each field is set and read through plain accessors, with no
 * checks or logic of its own.
 */
package com.welnoro.loveclean.model;

import java.io.Serializable;

/**
 * One captured notification; stored serialized in the notification table.
 */
public class NotificationUIModel implements Serializable {

    /**
     * Fixed serialization version. Changing it makes records written under the old value fail to
     * read back with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept as an int resource id. A Drawable here would stop the record from being serializable.
     */
    private int icon;
    private String pkg;
    private String title;
    private String text;
    private long time;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
