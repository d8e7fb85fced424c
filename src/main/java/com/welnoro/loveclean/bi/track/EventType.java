/*
 * Names the tracking event types, each holding the string that getEventName returns for it.
 */
package com.welnoro.loveclean.bi.track;

/**
 * @Description 埋点事件名
 */
public enum EventType {
    PAGE_BROWSE("page_browse"),
    CLICK_ACTION("click_action"),
    PUSH_ALI("push_ali");

    private final String eventName;

    EventType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
