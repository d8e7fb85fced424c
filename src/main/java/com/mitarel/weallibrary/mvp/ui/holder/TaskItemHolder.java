/*
 * Binds a welfare task row and drives its button from the task's points status. setData keeps the
 * entity in task so that btn can act on it later, and status derives a Sign from its points info.
 * A task with no points info counts as NONE and opens its tool, UN_TAKE plays the reward video,
 * and COMPLETED disables the button. Before a tool opens, the task id is written to shared
 * preferences under TASK_ID.
 */
package com.mitarel.weallibrary.mvp.ui.holder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.mitarel.weallibrary.R;
import com.mitarel.weallibrary.enums.Sign;
import com.mitarel.weallibrary.mvp.model.entity.TaskEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.wrapper.DefaultAdapter;
import com.welnoro.loveclean.activity.CPUCoolActivity;
import com.welnoro.loveclean.activity.GameBoosterActivity;
import com.welnoro.loveclean.activity.MemoryCleanActivity;
import com.welnoro.loveclean.activity.NotificationCleanActivity;
import com.welnoro.loveclean.activity.RubbishActivity;
import com.welnoro.loveclean.common.Constant;
import com.welnoro.loveclean.utils.RedEnvelopeUtils;
import com.welnoro.loveclean.utils.SharePreferenceUtil;
import com.welnoro.loveclean.utils.sp.helper.AppCacheHelper;

/**
 * A welfare task. Its button opens the task's tool as a welfare task (the result page then
 * grants the points of the task stored under TASK_ID); once done it offers doubling by a video.
 */
public class TaskItemHolder extends DefaultAdapter.BaseHolder<TaskEntity> {
    AppCompatTextView name;
    AppCompatTextView point;
    AppCompatTextView content;
    AppCompatTextView btn;
    /**
     * Kept from the last setData; because holders are reused, btn acts on whichever row is
     * currently bound.
     */
    private TaskEntity task;

    public TaskItemHolder(View itemView) {
        super(itemView);
    }

    /**
     * The status string must name a Sign constant exactly, or valueOf throws
     * IllegalArgumentException.
     */
    private Sign status() {
        return task.getPointsInfo() == null ? Sign.NONE : Sign.valueOf(task.getPointsInfo().getPointsStatus());
    }

    @Override
    public void setData(TaskEntity data, int position) {
        this.task = data;
        Context context = itemView.getContext();
        // A null task name shows an empty name; btn also ignores such tasks.
        name.setText(data.getTaskName() == null ? "" : data.getTaskName().getDisplayName());
        point.setText("+" + data.getPoints());
        content.setText(context.getString(R.string.task_content, data.getPoints()));
        Sign status = status();
        // UN_TAKE shows the double label, COMPLETED the done label, and any other status, NONE
        // included, the go label.
        btn.setText(status == Sign.UN_TAKE ? R.string.task_double : status == Sign.COMPLETED ? R.string.task_done : R.string.task_go);
        btn.setBackgroundResource(status == Sign.COMPLETED ? R.drawable.shape_weal_false : R.drawable.shape_weal);
        // Disabling blocks clicks on completed tasks; btn checks COMPLETED as well.
        btn.setEnabled(status != Sign.COMPLETED);
    }

    void btn() {
        // There is nothing to act on before the first setData.
        if (task == null) return;
        Context context = itemView.getContext();
        Sign status = status();
        // An untaken reward is handled before the task-name check, so it still works when the name
        // is null.
        if (status == Sign.UN_TAKE) {
            // The video is keyed by the points record id, not by the task id.
            RedEnvelopeUtils.showCompleteTaskRewardVideo(task.getPointsInfo().getId());
            return;
        }
        if (status == Sign.COMPLETED || task.getTaskName() == null) return;
        // Written before the activity starts, so the result page can read which task to reward.
        SharePreferenceUtil.put(context, Constant.TASK_ID, task.getTaskId());
        switch (task.getTaskName()) {
            case GARBAGE_CLEAR:
                RubbishActivity.startWelfareTask(context, true);
                break;
            case PHONE_SPEED:
                MemoryCleanActivity.startWelfareTask(context, true);
                break;
            case GAME_SPEED:
                GameBoosterActivity.startWelfareTask(context, true);
                break;
            case PHONE_COOLING:
                // Cooling also passes the cached device temperature.
                CPUCoolActivity.startWelfareTask(context, AppCacheHelper.getDeviceTemperatureByCache(context), true);
                break;
            case NOTIFICATION_CLEAR:
                NotificationCleanActivity.startWelfareTask(context, true);
                break;
            // For any other name, TASK_ID has already been written but nothing opens.
            default:
                break;
        }
    }
}
