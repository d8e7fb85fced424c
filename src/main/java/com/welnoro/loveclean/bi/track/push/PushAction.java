/*
 * Names the stages of a push message's life, each with the string that getEventName returns for
 * it.
 */
package com.welnoro.loveclean.bi.track.push;

/**
 * @Description 推送动作
 */
public enum PushAction {
    PUSH_RECEIVED("push_received"),
    PUSH_OPENED("push_opened"),
    PUSH_REMOVED("push_removed"),
    PUSH_CLICKED_WITH_NO_ACTION("push_clicked_with_no_action");

    private final String eventName;

    PushAction(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
