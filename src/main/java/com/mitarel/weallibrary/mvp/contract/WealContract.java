/*
 * Declares the view and model sides of the Weal screen. WealModel implements the model, turning
 * each RequestModel into an Observable that passes through the cache layer. The view exposes its
 * host fragment manager, activity and list wrapper, and it accepts switch, sign and value updates.
 */
package com.mitarel.weallibrary.mvp.contract;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.mitarel.weallibrary.enums.Sign;
import com.mitarel.weallibrary.mvp.model.RequestModel;
import com.mitarel.weallibrary.mvp.model.entity.ActionEntity;
import com.mitarel.weallibrary.mvp.model.entity.CheckEntity;
import com.mitarel.weallibrary.mvp.model.entity.CheckInfoEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointInfoEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointTakeEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.wrapper.HeaderAndFooterWrapper;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface WealContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * These getters let code that holds only this interface reach the host's FragmentManager,
         * FragmentActivity and header/footer list wrapper, with no reference to the view class.
         */
        FragmentManager getMFragmentManager();

        HeaderAndFooterWrapper getHeader();

        FragmentActivity getFragmentActivity();

        void setSwitchStatus(boolean status);

        void setSignStatus(Sign status);

        /**
         * Takes a mode code plus a double; no mapping of modes is defined here, so callers and
         * implementers must agree on it.
         */
        void setInfo(int mode, double val);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<PointInfoEntity> pointsInfo(@Body RequestModel requestModel);

        Observable<ActionEntity> pointsAction(@Body RequestModel requestModel);

        Observable<CheckInfoEntity> pointsCheckinInfo(@Body RequestModel requestModel);

        Observable<PointTakeEntity> pointsTake(@Body RequestModel requestModel);

        Observable<CheckEntity> pointsCheckin(@Body RequestModel requestModel);
    }
}
