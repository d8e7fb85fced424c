/*
 * Holds an int event type together with a two-value androidx Pair payload; both can be replaced
 * after construction through the setters.
 */
package com.welnoro.loveclean.utils.bus;

import androidx.core.util.Pair;

public class EventBusMessage<T1, T2> {

    private int type;

    private Pair<T1, T2> message;

    public EventBusMessage(int type, Pair<T1, T2> message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Pair<T1, T2> getMessage() {
        return message;
    }

    public void setMessage(Pair<T1, T2> message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // The payload part of the text relies on Pair's own toString.
        return "EventBusMessage{" +
                "type=" + type +
                ", message=" + message +
                '}';
    }
}
