/*
 * Declares the withdraw screen's MVP pair. WithdrawModel implements the model's three calls, each
 * mapping a RequestModel to an Observable. The view lets callers read its current task, way and
 * needed sum, and lets them trigger dialogs or a reward video.
 */
package com.mitarel.weallibrary.mvp.contract;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.mitarel.weallibrary.enums.Ways;
import com.mitarel.weallibrary.mvp.model.RequestModel;
import com.mitarel.weallibrary.mvp.model.entity.ActionEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointInfoEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointTakeEntity;
import com.mitarel.weallibrary.mvp.model.entity.TaskEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * ================== 提现赚钱
 * ================
 */
public interface WithdrawContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        Activity getActivity();

        FragmentManager getMFragmentManager();

        /**
         * There are two setInfo overloads: one takes only a mode code, and the other also carries
         * the TaskEntity and Ways value to apply with it.
         */
        void setInfo(int mode);

        void setInfo(int mode, TaskEntity entity, Ways ways);

        /**
         * These return the task, the way and the needed sum that the view currently holds.
         */
        TaskEntity getTask();

        Ways getWays();

        int getNeedSums();

        void showPayExitConfirmDialog(String title);

        void showNeedLoginDialog();

        void showRewardVideo();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<PointInfoEntity> pointsWithdrawTask(@Body RequestModel requestModel);

        Observable<ActionEntity> pointsWithdraw(@Body RequestModel requestModel);

        Observable<PointTakeEntity> pointsExecute(@Body RequestModel requestModel);
    }
}
