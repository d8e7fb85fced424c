/*
 * Maps each event kind to the lowercase name sent with it; AdsEvent.send uses getEventName as the
 * BiEventModel's event name.
 */
package com.library.bi;

/**
 * Event names of the library's own events.
 */
public enum BiEventType {
    UI("ui"),
    ADS_REQUEST("ads_request"),
    ADS_INVENTORY("ads_inventory"),
    ADS_FAIL("ads_fail"),
    ADS_CLICK("ads_click"),
    ADS_IMPRESSION("ads_impression");

    private final String eventName;

    BiEventType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
