package com.mitarel.weallibrary.mvp.model.entity;

/**
 * points.info read as a bare total.
 */
public class PointsModel {
    private int totalPoints;

    public int getTotalPoints() {
        return totalPoints;
    }
}
