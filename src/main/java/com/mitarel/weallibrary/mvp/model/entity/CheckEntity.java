package com.mitarel.weallibrary.mvp.model.entity;

/**
 * Answer of points.checkin: succeed is false when today is already checked in.
 */
public class CheckEntity {
    private boolean succeed;
    private int points;

    public boolean isSucceed() {
        return succeed;
    }

    public int getPoints() {
        return points;
    }
}
