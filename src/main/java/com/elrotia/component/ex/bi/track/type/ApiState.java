/*
 * Lists three send states, each with a lower-case snake_case name returned by getStateName.
 */
package com.elrotia.component.ex.bi.track.type;

public enum ApiState {
    READY_TO_SEND("ready_to_send"),
    SEND_SUCCESS("send_success"),
    SEND_FAIL("send_fail");
    private final String stateName;
    ApiState(String stateName) {
        this.stateName = stateName;
    }
    public String getStateName() {
        return stateName;
    }
}
