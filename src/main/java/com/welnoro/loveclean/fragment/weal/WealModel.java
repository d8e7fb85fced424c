/*
 * Fetches points and check-in data. Each of the five public methods builds a Retrofit call from
 * WealService with the given RequestModel and routes it through the matching CommonCache provider.
 * All five share one shape: they wrap the request observable in Observable.just and flatMap it
 * into the cache call, so the cache provider is reached only when the returned Observable is
 * subscribed. Each cache call uses a fixed DynamicKey named after the method and an EvictProvider
 * set to true. As a result, every subscription evicts the stored entry and refetches instead of
 * answering from cache. mApplication is set by field injection after construction and cleared in
 * onDestroy.
 */
package com.welnoro.loveclean.fragment.weal;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mitarel.weallibrary.mvp.model.RequestModel;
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

public class WealModel extends BaseModel {

    /**
     * Filled by WealModel_MembersInjector after the constructor returns, so it is still null
     * inside the constructor.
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
        // Dropping the Application reference after super.onDestroy means the field is null both
        // before injection and after destruction.
        mApplication = null;
    }

    /**
     * The DynamicKey ignores requestModel, so calls made with different RequestModel values all
     * read and write the single "pointsInfo" cache slot.
     */
    public Observable<PointInfoEntity> pointsInfo(final RequestModel requestModel) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(WealService.class).pointsInfo(requestModel))
                .flatMap(new Function<Observable<PointInfoEntity>, ObservableSource<PointInfoEntity>>() {
                    @Override
                    public ObservableSource<PointInfoEntity> apply(Observable<PointInfoEntity> dataObservable) throws Exception {
                        // The cache service is looked up inside flatMap, so the lookup happens per
                        // subscription rather than when pointsInfo is called.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .pointsInfo(dataObservable, new DynamicKey("pointsInfo"), new EvictProvider(true));
                    }
                });
    }

    /**
     * Same pattern as pointsInfo, keyed "pointsAction" and evicting on every subscription.
     */
    public Observable<ActionEntity> pointsAction(final RequestModel requestModel) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(WealService.class).pointsAction(requestModel))
                .flatMap(new Function<Observable<ActionEntity>, ObservableSource<ActionEntity>>() {
                    @Override
                    public ObservableSource<ActionEntity> apply(Observable<ActionEntity> dataObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .pointsAction(dataObservable, new DynamicKey("pointsAction"), new EvictProvider(true));
                    }
                });
    }

    /**
     * Same pattern, keyed "pointsCheckinInfo"; requestModel does not change which cache entry is
     * used.
     */
    public Observable<CheckInfoEntity> pointsCheckinInfo(final RequestModel requestModel) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(WealService.class).pointsCheckinInfo(requestModel))
                .flatMap(new Function<Observable<CheckInfoEntity>, ObservableSource<CheckInfoEntity>>() {
                    @Override
                    public ObservableSource<CheckInfoEntity> apply(Observable<CheckInfoEntity> dataObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .pointsCheckinInfo(dataObservable, new DynamicKey("pointsCheckinInfo"), new EvictProvider(true));
                    }
                });
    }

    /**
     * Same pattern, keyed "pointsTake".
     */
    public Observable<PointTakeEntity> pointsTake(final RequestModel requestModel) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(WealService.class).pointsTake(requestModel))
                .flatMap(new Function<Observable<PointTakeEntity>, ObservableSource<PointTakeEntity>>() {
                    @Override
                    public ObservableSource<PointTakeEntity> apply(Observable<PointTakeEntity> dataObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .pointsTake(dataObservable, new DynamicKey("pointsTake"), new EvictProvider(true));
                    }
                });
    }

    /**
     * Same pattern, keyed "pointsCheckin".
     */
    public Observable<CheckEntity> pointsCheckin(final RequestModel requestModel) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(WealService.class).pointsCheckin(requestModel))
                .flatMap(new Function<Observable<CheckEntity>, ObservableSource<CheckEntity>>() {
                    @Override
                    public ObservableSource<CheckEntity> apply(Observable<CheckEntity> dataObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .pointsCheckin(dataObservable, new DynamicKey("pointsCheckin"), new EvictProvider(true));
                    }
                });
    }

}
