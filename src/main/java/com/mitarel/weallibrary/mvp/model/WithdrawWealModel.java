/*
 * Supplies the single reward call for its screen. pointsReward takes the WealService Observable
 * for the RequestModel and wraps it with Observable.just. It then flatMaps it into CommonCache's
 * pointsReward provider under the constant key pointsReward, with EvictProvider(true). The
 * injected Application is cleared in onDestroy after BaseModel's teardown.
 */
package com.mitarel.weallibrary.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mitarel.weallibrary.mvp.contract.WithdrawWealContract;
import com.mitarel.weallibrary.mvp.model.api.cache.CommonCache;
import com.mitarel.weallibrary.mvp.model.api.service.WealService;
import com.mitarel.weallibrary.mvp.model.entity.ActionEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

import javax.inject.Inject;

/**
 * ================== 提现赚钱
 * ================
 */
@ActivityScope
public class WithdrawWealModel extends BaseModel implements WithdrawWealContract.Model {
    @Inject
    Application mApplication;

    @Inject
    public WithdrawWealModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; then the Application reference is dropped, so the field is
        // null afterwards.
        super.onDestroy();
        this.mApplication = null;
    }

    @Override
    public Observable<ActionEntity> pointsReward(RequestModel requestModel) {
        // The request body is bound now, but the call runs only on subscription. Because the key
        // is fixed and eviction is on, each response replaces the provider's earlier data instead
        // of being served from it.
        return Observable.just(mRepositoryManager.obtainRetrofitService(WealService.class).pointsReward(requestModel))
                .flatMap(new Function<Observable<ActionEntity>, ObservableSource<ActionEntity>>() {
                    @Override
                    public ObservableSource<ActionEntity> apply(Observable<ActionEntity> response) {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .pointsReward(response, new DynamicKey("pointsReward"),
                                        new EvictProvider(true));
                    }
                });
    }
}
