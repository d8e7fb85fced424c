package com.mitarel.weallibrary.mvp.model.entity;

import com.mitarel.weallibrary.enums.Task;

/**
 * A welfare task (points.info) or a withdraw amount (points.withdraw.task): points is what the
 * task grants or what the withdrawal costs.
 */
public class TaskEntity {
    private int taskId;
    private Task taskName;
    private int points;
    private int watchVideoCount;
    private PointsInfo pointsInfo;

    public int getTaskId() {
        return taskId;
    }

    public Task getTaskName() {
        return taskName;
    }

    public void setTaskName(Task taskName) {
        this.taskName = taskName;
    }

    public int getPoints() {
        return points;
    }

    public int getWatchVideoCount() {
        return watchVideoCount;
    }

    public PointsInfo getPointsInfo() {
        return pointsInfo;
    }

    public void setPointsInfo(PointsInfo pointsInfo) {
        this.pointsInfo = pointsInfo;
    }
}
