/*
 * Retrofit API for the points calls (withdrawal, check-in, take, execute, check, reward, info and
 * action). Each one POSTs a RequestModel body and returns an RxJava Observable of its entity. All
 * methods share the path ".", which resolves to the base URL, so the body's content is what
 * selects the operation.
 */
package com.mitarel.weallibrary.mvp.model.api.service;

import com.mitarel.weallibrary.mvp.model.RequestModel;
import com.mitarel.weallibrary.mvp.model.entity.ActionEntity;
import com.mitarel.weallibrary.mvp.model.entity.CheckEntity;
import com.mitarel.weallibrary.mvp.model.entity.CheckInfoEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointCheckEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointInfoEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointTakeEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WealService {
    @POST(".")
    Observable<ActionEntity> pointsWithdraw(@Body RequestModel requestModel);

    @POST(".")
    Observable<PointInfoEntity> pointsWithdrawTask(@Body RequestModel requestModel);

    @POST(".")
    Observable<CheckInfoEntity> pointsCheckinInfo(@Body RequestModel requestModel);

    @POST(".")
    Observable<CheckEntity> pointsCheckin(@Body RequestModel requestModel);

    /**
     * pointsTake and pointsExecute decode into the same PointTakeEntity, so callers can handle
     * both replies with one type.
     */
    @POST(".")
    Observable<PointTakeEntity> pointsTake(@Body RequestModel requestModel);

    @POST(".")
    Observable<PointTakeEntity> pointsExecute(@Body RequestModel requestModel);

    @POST(".")
    Observable<PointCheckEntity> pointsCheck(@Body RequestModel requestModel);

    @POST(".")
    Observable<ActionEntity> pointsReward(@Body RequestModel requestModel);

    @POST(".")
    Observable<PointInfoEntity> pointsInfo(@Body RequestModel requestModel);

    @POST(".")
    Observable<ActionEntity> pointsAction(@Body RequestModel requestModel);
}
