package com.android.kingclean.common.utils;

import android.os.SystemClock;

/**
 * Drops events that come sooner than the given interval after the last accepted one.
 */
public class Throttler {

    private final long intervalMillis;
    private long lastEventTime = -1;

    public Throttler(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public boolean isEventTooFrequent() {
        long now = SystemClock.elapsedRealtime();
        if (lastEventTime >= 0 && now - lastEventTime < intervalMillis) {
            return true;
        }
        lastEventTime = now;
        return false;
    }
}
