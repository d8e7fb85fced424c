/*
 * Retrofit API for account calls. Both methods POST a RequestModel body to the base URL itself
 * ("."), so only the body tells the two requests apart.
 */
package com.mitarel.weallibrary.mvp.model.api.service;

import com.mitarel.weallibrary.mvp.model.RequestModel;
import com.mitarel.weallibrary.mvp.model.entity.UserEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserService {

    /**
     * 登陆
     */
    @POST(".")
    Observable<UserEntity> login(@Body RequestModel requestModel);

    /**
     * 分析平台设备唯一ID上报
     */
    @POST(".")
    Observable<Object> distinctId(@Body RequestModel requestModel);
}
