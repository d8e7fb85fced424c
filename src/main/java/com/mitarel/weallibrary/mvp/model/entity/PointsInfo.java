package com.mitarel.weallibrary.mvp.model.entity;

/**
 * A reward slot: id is the pointsId sent with points.take; pointsStatus is a name of enums.Sign.
 */
public class PointsInfo {
    private int id;
    private String pointsStatus;

    public int getId() {
        return id;
    }

    public String getPointsStatus() {
        return pointsStatus;
    }
}
