/*
 * Declares the login MVP pair: an empty view and a model with two calls, each taking a
 * RequestModel body and returning an Observable; LoginModel implements the model.
 */
package com.mitarel.weallibrary.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.mitarel.weallibrary.mvp.model.RequestModel;
import com.mitarel.weallibrary.mvp.model.entity.UserEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface LoginContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<UserEntity> login(@Body RequestModel requestModel);

        Observable<Object> distinctId(@Body RequestModel requestModel);
    }
}
