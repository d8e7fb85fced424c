// Stand-in for the valdetor splash ad SDK: one splash ad (what it says, how long it shows).
package com.valdetor.base.vo;

import java.io.Serializable;

public class AdsSplashVO implements Serializable {
    private String title;
    private int showSeconds;

    public AdsSplashVO(String title, int showSeconds) {
        this.title = title;
        this.showSeconds = showSeconds;
    }

    public String getTitle() {
        return title;
    }

    public int getShowSeconds() {
        return showSeconds;
    }
}
