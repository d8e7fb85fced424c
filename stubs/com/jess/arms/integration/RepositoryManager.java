// Stand-in for MVPArms (com.jess.arms): IRepositoryManager over one Retrofit and one RxCache, one instance per service type.
package com.jess.arms.integration;

import java.util.HashMap;
import java.util.Map;

import io.rx_cache2.internal.RxCache;
import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Retrofit.Builder mRetrofitBuilder;
    private Retrofit mRetrofit;
    private final RxCache mRxCache;
    private final Map<Class<?>, Object> mRetrofitServices = new HashMap<>();
    private final Map<Class<?>, Object> mCacheServices = new HashMap<>();

    /** Retrofit is built at the first service asked for, so a missing base URL fails there. */
    public RepositoryManager(Retrofit.Builder retrofitBuilder, RxCache rxCache) {
        this.mRetrofitBuilder = retrofitBuilder;
        this.mRxCache = rxCache;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object s = mRetrofitServices.get(service);
        if (s == null) {
            if (mRetrofit == null) {
                mRetrofit = mRetrofitBuilder.build();
            }
            s = mRetrofit.create(service);
            mRetrofitServices.put(service, s);
        }
        return service.cast(s);
    }

    @Override
    public synchronized <T> T obtainCacheService(Class<T> cache) {
        Object s = mCacheServices.get(cache);
        if (s == null) {
            s = mRxCache.using(cache);
            mCacheServices.put(cache, s);
        }
        return cache.cast(s);
    }
}
