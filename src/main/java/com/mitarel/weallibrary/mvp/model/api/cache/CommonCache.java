/*
 * Declares RxCache providers, one for each same-named call in WealService or UserService, with the
 * same entity type. Each method takes an Observable as its loader. RxCache returns a stored result
 * while it is under a minute old, keyed by the method and the DynamicKey. Otherwise it subscribes
 * to the loader and stores what it emits. An EvictProvider set to true drops the stored entry and
 * forces the loader to run.
 */
package com.mitarel.weallibrary.mvp.model.api.cache;

import com.mitarel.weallibrary.mvp.model.entity.ActionEntity;
import com.mitarel.weallibrary.mvp.model.entity.CheckEntity;
import com.mitarel.weallibrary.mvp.model.entity.CheckInfoEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointCheckEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointInfoEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointTakeEntity;
import com.mitarel.weallibrary.mvp.model.entity.UserEntity;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;

import java.util.concurrent.TimeUnit;

public interface CommonCache {
    /**
     * Example: a call at 0s runs the loader and stores its result. The same key at 30s gets the
     * stored value without running the loader. At 70s the entry is past one minute, so the loader
     * runs again.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.MINUTES)
    Observable<ActionEntity> pointsWithdraw(Observable<ActionEntity> pointsWithdrawal,
                                            DynamicKey idLastUserQueried,
                                            EvictProvider evictProvider);

    @LifeCache(duration = 1, timeUnit = TimeUnit.MINUTES)
    Observable<PointInfoEntity> pointsWithdrawTask(Observable<PointInfoEntity> pointsWithdrawal,
                                                   DynamicKey idLastUserQueried,
                                                   EvictProvider evictProvider);

    /**
     * A repeat login within a minute under the same key, with eviction off, yields the earlier
     * UserEntity and its token instead of a new server response.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.MINUTES)
    Observable<UserEntity> login(Observable<UserEntity> login,
                                 DynamicKey idLastUserQueried,
                                 EvictProvider evictProvider);

    /**
     * Typed Object like UserService.distinctId, so whatever the loader emits is stored without a
     * specific entity type.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.MINUTES)
    Observable<Object> distinctId(Observable<Object> distinctId,
                                  DynamicKey idLastUserQueried,
                                  EvictProvider evictProvider);

    @LifeCache(duration = 1, timeUnit = TimeUnit.MINUTES)
    Observable<CheckInfoEntity> pointsCheckinInfo(Observable<CheckInfoEntity> pointsCheckinInfo,
                                                  DynamicKey idLastUserQueried,
                                                  EvictProvider evictProvider);

    @LifeCache(duration = 1, timeUnit = TimeUnit.MINUTES)
    Observable<CheckEntity> pointsCheckin(Observable<CheckEntity> pointsCheckin,
                                          DynamicKey idLastUserQueried,
                                          EvictProvider evictProvider);

    /**
     * pointsTake and pointsExecute return the same PointTakeEntity type but are separate
     * providers, so their entries never mix, even under the same DynamicKey.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.MINUTES)
    Observable<PointTakeEntity> pointsTake(Observable<PointTakeEntity> pointsTake,
                                           DynamicKey idLastUserQueried,
                                           EvictProvider evictProvider);

    @LifeCache(duration = 1, timeUnit = TimeUnit.MINUTES)
    Observable<PointTakeEntity> pointsExecute(Observable<PointTakeEntity> pointsExecute,
                                          DynamicKey idLastUserQueried,
                                          EvictProvider evictProvider);

    @LifeCache(duration = 1, timeUnit = TimeUnit.MINUTES)
    Observable<PointCheckEntity> pointsCheck(Observable<PointCheckEntity> pointsCheck,
                                             DynamicKey idLastUserQueried,
                                             EvictProvider evictProvider);

    /**
     * The same holds for pointsWithdraw, pointsReward and pointsAction, which all store
     * ActionEntity.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.MINUTES)
    Observable<ActionEntity> pointsReward(Observable<ActionEntity> pointsReward,
                                          DynamicKey idLastUserQueried,
                                          EvictProvider evictProvider);

    @LifeCache(duration = 1, timeUnit = TimeUnit.MINUTES)
    Observable<PointInfoEntity> pointsInfo(Observable<PointInfoEntity> pointsInfo,
                                           DynamicKey idLastUserQueried,
                                           EvictProvider evictProvider);

    @LifeCache(duration = 1, timeUnit = TimeUnit.MINUTES)
    Observable<ActionEntity> pointsAction(Observable<ActionEntity> pointsAction,
                                          DynamicKey idLastUserQueried,
                                          EvictProvider evictProvider);
}
