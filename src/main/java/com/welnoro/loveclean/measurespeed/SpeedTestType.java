package com.welnoro.loveclean.measurespeed;

/**
 * The three steps of a speed test, in the order they run.
 */
public enum SpeedTestType {
    PING(1),
    DOWNLOAD(2),
    UPLOAD(3);

    private final int id;

    SpeedTestType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
