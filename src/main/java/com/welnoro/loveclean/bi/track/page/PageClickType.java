/*
 * Pairs each of the two tracked event kinds, a page view and a click, with the event name string
 * returned by getEventName.
 */
package com.welnoro.loveclean.bi.track.page;

/**
 * @Description 浏览还是点击
 */
public enum PageClickType {
    PAGE_BROWSE("page_browse_name"),
    APP_CLICK("app_click_name");
    private String eventName;

    PageClickType(String eventName) {
        this.eventName = eventName;
    }
    public String getEventName() {
        return eventName;
    }
}
