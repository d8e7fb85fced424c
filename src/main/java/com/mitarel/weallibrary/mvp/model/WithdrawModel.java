/*
 * Supplies the withdraw screen's three point calls. Each method turns the RequestModel into a
 * WealService Observable and wraps it with Observable.just. It then flatMaps it into the
 * CommonCache provider of the same name, under a constant DynamicKey and EvictProvider(true). The
 * emitted value is the fresh response, stored after the provider's old data is dropped. The
 * Application field is injected after construction and nulled in onDestroy.
 */
package com.mitarel.weallibrary.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mitarel.weallibrary.mvp.contract.WithdrawContract;
import com.mitarel.weallibrary.mvp.model.api.cache.CommonCache;
import com.mitarel.weallibrary.mvp.model.api.service.WealService;
import com.mitarel.weallibrary.mvp.model.entity.ActionEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointInfoEntity;
import com.mitarel.weallibrary.mvp.model.entity.PointTakeEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

import javax.inject.Inject;

/**
 * ============ 提现
 * ================
 */
@ActivityScope
public class WithdrawModel extends BaseModel implements WithdrawContract.Model {
    @Inject
    Application mApplication;

    @Inject
    public WithdrawModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mApplication = null;
    }

    @Override
    public Observable<PointInfoEntity> pointsWithdrawTask(RequestModel requestModel) {
        // The request body is captured here, but the call is sent only when the returned
        // Observable is subscribed.
        return Observable.just(mRepositoryManager.obtainRetrofitService(WealService.class).pointsWithdrawTask(requestModel))
                .flatMap(new Function<Observable<PointInfoEntity>, ObservableSource<PointInfoEntity>>() {
                    @Override
                    public ObservableSource<PointInfoEntity> apply(Observable<PointInfoEntity> response) {
                        // The key pointsWithdrawTask is constant, so every request shares one
                        // cache entry, and EvictProvider(true) clears the whole provider before
                        // the new response is stored.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .pointsWithdrawTask(response, new DynamicKey("pointsWithdrawTask"),
                                        new EvictProvider(true));
                    }
                });
    }

    @Override
    public Observable<ActionEntity> pointsWithdraw(RequestModel requestModel) {
        // Uses the same chain keyed pointsWithdraw and emits an ActionEntity from WealService.
        return Observable.just(mRepositoryManager.obtainRetrofitService(WealService.class).pointsWithdraw(requestModel))
                .flatMap(new Function<Observable<ActionEntity>, ObservableSource<ActionEntity>>() {
                    @Override
                    public ObservableSource<ActionEntity> apply(Observable<ActionEntity> response) {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .pointsWithdraw(response, new DynamicKey("pointsWithdraw"),
                                        new EvictProvider(true));
                    }
                });
    }

    @Override
    public Observable<PointTakeEntity> pointsExecute(RequestModel requestModel) {
        // Uses the same chain keyed pointsExecute and emits a PointTakeEntity; it relies on the
        // same WealService as WealModel.
        return Observable.just(mRepositoryManager.obtainRetrofitService(WealService.class).pointsExecute(requestModel))
                .flatMap(new Function<Observable<PointTakeEntity>, ObservableSource<PointTakeEntity>>() {
                    @Override
                    public ObservableSource<PointTakeEntity> apply(Observable<PointTakeEntity> response) {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .pointsExecute(response, new DynamicKey("pointsExecute"),
                                        new EvictProvider(true));
                    }
                });
    }
}
