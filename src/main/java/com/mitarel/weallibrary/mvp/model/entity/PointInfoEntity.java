package com.mitarel.weallibrary.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of points.info and points.withdraw.task: the total, its money value and the task list.
 */
public class PointInfoEntity {
    private int totalPoints;
    private double exchange;
    private List<TaskEntity> taskList = new ArrayList<>();

    public int getTotalPoints() {
        return totalPoints;
    }

    public double getExchange() {
        return exchange;
    }

    public List<TaskEntity> getTaskList() {
        return taskList;
    }
}
