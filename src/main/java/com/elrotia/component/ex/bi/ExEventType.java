package com.elrotia.component.ex.bi;

public enum ExEventType {

    DIALOG_OUT("dialog_out"),
    ADS("ads"),
    APP_CLICK("app_click_name");

    private final String eventName;

    ExEventType(String name) {
        this.eventName = name;
    }

    public String getEventName() {
        return eventName;
    }
}
