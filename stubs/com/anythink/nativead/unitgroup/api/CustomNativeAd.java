// Stand-in for the AnyThink (TopOn) ad SDK: the content of a native ad (the stand-in's ads are local: texts only, no media or images).
package com.anythink.nativead.unitgroup.api;

import android.view.View;

public class CustomNativeAd {
    private final String title;
    private final String description;
    private final String callToAction;
    private final String adFrom;

    public CustomNativeAd(String title, String description, String callToAction, String adFrom) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.adFrom = adFrom;
    }

    /** No video: null, so the renderer shows the main image. */
    public View getAdMediaView(Object... args) {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public View getAdIconView() {
        return null;
    }

    public String getIconImageUrl() {
        return "";
    }

    public String getAdChoiceIconUrl() {
        return "";
    }

    public String getMainImageUrl() {
        return "";
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return description;
    }

    public String getCallToActionText() {
        return callToAction;
    }

    public String getAdFrom() {
        return adFrom;
    }
}
