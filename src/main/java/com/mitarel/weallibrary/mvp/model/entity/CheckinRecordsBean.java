package com.mitarel.weallibrary.mvp.model.entity;

/**
 * One day of the seven-day sign-in row.
 */
public class CheckinRecordsBean {
    private int day;
    private int points;
    private boolean signed;

    public int getDay() {
        return day;
    }

    public int getPoints() {
        return points;
    }

    public boolean isSigned() {
        return signed;
    }
}
