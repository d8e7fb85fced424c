/*
 * Read-only answer holder with getters and no setters: a success flag, a WithdrawError reason,
 * total points, points and a TaskEntity. Any field the parser leaves unset keeps its Java default:
 * false, 0 or null.
 */
package com.mitarel.weallibrary.mvp.model.entity;

import com.mitarel.weallibrary.enums.WithdrawError;

/**
 * Answer of points.action, points.withdraw and points.reward.
 */
public class ActionEntity {
    private boolean success;
    private WithdrawError error;
    private int totalPoints;
    private int points;
    private TaskEntity task;

    public boolean isSuccess() {
        return success;
    }

    public WithdrawError getError() {
        return error;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public int getPoints() {
        return points;
    }

    public TaskEntity getTask() {
        return task;
    }
}
