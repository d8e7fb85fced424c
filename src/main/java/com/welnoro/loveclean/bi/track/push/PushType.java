/*
 * Tells a notification apart from a pass-through message, each with the string that getEventName
 * returns for it.
 */
package com.welnoro.loveclean.bi.track.push;

/**
 * @Description 推送类型: 通知 or 透传消息
 */
public enum PushType {
    PUSH_NOTIFICATION("push_notification"),
    PUSH_MSG("push_msg");

    private final String eventName;

    PushType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
