/*
 * Pairs each push tracking event with the string name used as its event parameter; PUSH_ALI is the
 * only constant.
 */
package com.elrotia.components.push.track;

/**
 * @description 埋点事件参数
 */
public enum PushEventType {

    PUSH_ALI("push_ali"),

    ;

    private final String eventName;

    PushEventType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
