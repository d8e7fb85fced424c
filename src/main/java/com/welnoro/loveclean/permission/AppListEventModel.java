/*
 * Holds two lists of strings that Gson reads or writes under the JSON keys foreground_use and
 * open_times, as set by @SerializedName on each field. The getters and setters expose the lists
 * unchanged, and toString prints both.
 */
package com.welnoro.loveclean.permission;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppListEventModel {

    @SerializedName("foreground_use")
    List<String> foregroundUse;
    @SerializedName("open_times")
    List<String> openTimes;

    public List<String> getForegroundUse() {
        return foregroundUse;
    }

    public void setForegroundUse(List<String> foregroundUse) {
        this.foregroundUse = foregroundUse;
    }

    public List<String> getOpenTimes() {
        return openTimes;
    }

    public void setOpenTimes(List<String> openTimes) {
        this.openTimes = openTimes;
    }

    @Override
    public String toString() {
        return "AppListEventModel{" +
                "foregroundUse=" + foregroundUse +
                ", openTimes=" + openTimes +
                '}';
    }
}
