/*
 * Read-only holder of the check-in info answer: points info, whether today is checked in, the
 * record list and the count of check-in days, with getters and no setters.
 */
package com.mitarel.weallibrary.mvp.model.entity;

import java.util.List;

/**
 * Answer of points.checkin.info.
 */
public class CheckInfoEntity {
    private PointsInfo pointsInfo;
    private boolean todayCheckedIn;
    private List<CheckinRecordsBean> checkinRecords;
    private int checkinDays;

    public PointsInfo getPointsInfo() {
        return pointsInfo;
    }

    public boolean isTodayCheckedIn() {
        return todayCheckedIn;
    }

    public List<CheckinRecordsBean> getCheckinRecords() {
        return checkinRecords;
    }

    public int getCheckinDays() {
        return checkinDays;
    }
}
