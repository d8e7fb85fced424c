/*
 * Carries the result of a points grant: the success flag, the points just granted, the updated
 * total with its money value, and the task the grant applied to.
 */
package com.mitarel.weallibrary.mvp.model.entity;

/**
 * Answer of points.take, points.execute and points.game.submit.
 */
public class PointTakeEntity {
    private boolean succeed;
    private int points;
    private int totalPoints;
    private double exchange;
    private TaskEntity task;

    public boolean isSucceed() {
        return succeed;
    }

    public int getPoints() {
        return points;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public double getExchange() {
        return exchange;
    }

    public TaskEntity getTask() {
        return task;
    }
}
