/*
 * Declares an MVP pair whose model has a single call, pointsReward, which WithdrawWealModel
 * implements through the cache layer. The view exposes its Intent, its activity and its support
 * fragment manager, and it can show a pay-exit confirm dialog, a login prompt or a reward video.
 */
package com.mitarel.weallibrary.mvp.contract;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.mitarel.weallibrary.mvp.model.RequestModel;
import com.mitarel.weallibrary.mvp.model.entity.ActionEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * ================== 提现赚钱
 * ================
 */
public interface WithdrawWealContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        Intent getMIntent();

        Activity getActivity();

        FragmentManager getSupportMFragmentManager();

        void showPayExitConfirmDialog(String title);

        void showNeedLoginDialog();

        void showRewardVideo();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<ActionEntity> pointsReward(@Body RequestModel requestModel);
    }
}
