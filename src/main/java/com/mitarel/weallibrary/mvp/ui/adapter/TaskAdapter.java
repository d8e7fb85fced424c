/*
 * Lists the welfare tasks in item_task rows drawn by TaskItemHolder, and lets callers write a
 * task's new server state into the shared list.
 */
package com.mitarel.weallibrary.mvp.ui.adapter;

import android.view.View;

import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.enums.Task;
import com.mitarel.weallibrary.mvp.model.entity.PointsInfo;
import com.mitarel.weallibrary.mvp.model.entity.TaskEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.wrapper.DefaultAdapter;
import com.mitarel.weallibrary.mvp.ui.holder.TaskItemHolder;

import java.util.List;

public class TaskAdapter extends DefaultAdapter<TaskEntity> {

    public TaskAdapter(List<TaskEntity> infos) {
        super(infos);
    }

    /**
     * Puts the server's new state of one task into its row; the caller refreshes the list.
     */
    public void setStatus(int position, PointsInfo pointsInfo, Task taskName) {
        // An out-of-range position, such as a stale index after the list changed, is ignored
        // instead of throwing.
        if (position < 0 || position >= mInfos.size()) return;
        TaskEntity task = mInfos.get(position);
        // The entity is edited in place, so any other holder of the same list sees the new state
        // too.
        task.setPointsInfo(pointsInfo);
        task.setTaskName(taskName);
    }

    @Override
    public BaseHolder<TaskEntity> getHolder(View v, int viewType) {
        return new TaskItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_task;
    }
}
