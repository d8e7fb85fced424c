/*
 * Serves the five Weal point calls as a fragment-scoped model. Each method takes the WealService
 * Observable for the given RequestModel and wraps it in Observable.just. It then flatMaps it into
 * the CommonCache provider of the same name, under a DynamicKey equal to the method name and with
 * EvictProvider(true). The caller gets one Observable that runs the network request on
 * subscription and emits its entity. Eviction clears the provider's stored data before the new
 * response is saved.
 */
package com.mitarel.weallibrary.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mitarel.weallibrary.mvp.contract.WealContract;
import com.mitarel.weallibrary.mvp.model.api.cache.CommonCache;
import com.mitarel.weallibrary.mvp.model.api.service.WealService;
import com.mitarel.weallibrary.mvp.model.entity.ActionEntity;
import com.mitarel.weallibrary.mvp.model.entity.CheckEntity;
import com.mitarel.weallibrary.mvp.model.entity.CheckInfoEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointInfoEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointTakeEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

import javax.inject.Inject;

@FragmentScope
public class WealModel extends BaseModel implements WealContract.Model {
    /**
     * WealModel_MembersInjector sets this after construction and onDestroy clears it, so it is
     * null both inside the constructor and after teardown.
     */
    @Inject
    Application mApplication;

    @Inject
    public WealModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mApplication = null;
    }

    @Override
    public Observable<PointInfoEntity> pointsInfo(RequestModel requestModel) {
        // Observable.just holds the service Observable, already created but not yet subscribed,
        // and flatMap swaps it for the cache provider's Observable. The request body is fixed at
        // this point but is sent only on subscription.
        return Observable.just(mRepositoryManager.obtainRetrofitService(WealService.class).pointsInfo(requestModel))
                .flatMap(new Function<Observable<PointInfoEntity>, ObservableSource<PointInfoEntity>>() {
                    @Override
                    public ObservableSource<PointInfoEntity> apply(Observable<PointInfoEntity> response) {
                        // EvictProvider(true) clears everything this provider stored, for every
                        // dynamic key, before saving the new response; the key pointsInfo is
                        // constant, so all requests share one entry.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .pointsInfo(response, new DynamicKey("pointsInfo"),
                                        new EvictProvider(true));
                    }
                });
    }

    @Override
    public Observable<ActionEntity> pointsAction(RequestModel requestModel) {
        // Uses the same just, flatMap and cache chain as pointsInfo, keyed pointsAction; requests
        // with different bodies still overwrite the same entry.
        return Observable.just(mRepositoryManager.obtainRetrofitService(WealService.class).pointsAction(requestModel))
                .flatMap(new Function<Observable<ActionEntity>, ObservableSource<ActionEntity>>() {
                    @Override
                    public ObservableSource<ActionEntity> apply(Observable<ActionEntity> response) {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .pointsAction(response, new DynamicKey("pointsAction"),
                                        new EvictProvider(true));
                    }
                });
    }

    @Override
    public Observable<CheckInfoEntity> pointsCheckinInfo(RequestModel requestModel) {
        // Uses the same chain keyed pointsCheckinInfo and emits a CheckInfoEntity.
        return Observable.just(mRepositoryManager.obtainRetrofitService(WealService.class).pointsCheckinInfo(requestModel))
                .flatMap(new Function<Observable<CheckInfoEntity>, ObservableSource<CheckInfoEntity>>() {
                    @Override
                    public ObservableSource<CheckInfoEntity> apply(Observable<CheckInfoEntity> response) {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .pointsCheckinInfo(response, new DynamicKey("pointsCheckinInfo"),
                                        new EvictProvider(true));
                    }
                });
    }

    @Override
    public Observable<PointTakeEntity> pointsTake(RequestModel requestModel) {
        // Uses the same chain keyed pointsTake and emits a PointTakeEntity.
        return Observable.just(mRepositoryManager.obtainRetrofitService(WealService.class).pointsTake(requestModel))
                .flatMap(new Function<Observable<PointTakeEntity>, ObservableSource<PointTakeEntity>>() {
                    @Override
                    public ObservableSource<PointTakeEntity> apply(Observable<PointTakeEntity> response) {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .pointsTake(response, new DynamicKey("pointsTake"),
                                        new EvictProvider(true));
                    }
                });
    }

    @Override
    public Observable<CheckEntity> pointsCheckin(RequestModel requestModel) {
        // Uses the same chain keyed pointsCheckin and emits a CheckEntity; like the others, it
        // reads the response type from the matching CommonCache method.
        return Observable.just(mRepositoryManager.obtainRetrofitService(WealService.class).pointsCheckin(requestModel))
                .flatMap(new Function<Observable<CheckEntity>, ObservableSource<CheckEntity>>() {
                    @Override
                    public ObservableSource<CheckEntity> apply(Observable<CheckEntity> response) {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .pointsCheckin(response, new DynamicKey("pointsCheckin"),
                                        new EvictProvider(true));
                    }
                });
    }
}
