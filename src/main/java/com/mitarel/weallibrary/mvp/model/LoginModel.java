/*
 * Wraps the two user-service calls of the login flow in RxCache providers. Each public method gets
 * the Retrofit Observable for the RequestModel and wraps it with Observable.just. It then flatMaps
 * it into a private helper, which hands it to CommonCache under a fixed dynamic key with eviction
 * on. The returned Observable runs the network call when subscribed and emits its result.
 */
package com.mitarel.weallibrary.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mitarel.weallibrary.mvp.contract.LoginContract;
import com.mitarel.weallibrary.mvp.model.api.cache.CommonCache;
import com.mitarel.weallibrary.mvp.model.api.service.UserService;
import com.mitarel.weallibrary.mvp.model.entity.UserEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    /**
     * LoginModel_MembersInjector sets this after construction, so it is still null inside the
     * constructor.
     */
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UserEntity> login(RequestModel requestModel) {
        // Creating the service Observable does not send the request; the request body is captured
        // now and sent only when the flatMapped cache Observable is subscribed.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserService.class).login(requestModel))
                .flatMap(new Function<Observable<UserEntity>, ObservableSource<UserEntity>>() {
                    @Override
                    public ObservableSource<UserEntity> apply(Observable<UserEntity> response) {
                        return cacheLogin(response);
                    }
                });
    }

    @Override
    public Observable<Object> distinctId(RequestModel requestModel) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserService.class).distinctId(requestModel))
                .flatMap(new Function<Observable<Object>, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(Observable<Object> response) {
                        return cacheDistinctId(response);
                    }
                });
    }

    /**
     * The key is the constant string login, so every request shares one cache slot whatever its
     * body, and EvictDynamicKey(true) drops that slot before the new response is stored.
     */
    private ObservableSource<UserEntity> cacheLogin(Observable<UserEntity> response) {
        return  mRepositoryManager.obtainCacheService(CommonCache.class)
                .login(response, new DynamicKey("login"),
                        new EvictDynamicKey(true));
    }

    /**
     * Uses the same pattern under the key distinctId, which keeps its entry apart from the login
     * entry.
     */
    private ObservableSource<Object> cacheDistinctId(Observable<Object> response) {
        return  mRepositoryManager.obtainCacheService(CommonCache.class)
                .distinctId(response, new DynamicKey("distinctId"),
                        new EvictDynamicKey(true));
    }
}
