// Stand-in for RxCache (io.rx_cache2): in-memory cache behind provider interfaces, honouring LifeCache, eviction and expired-data fallback.
package io.rx_cache2.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;

/**
 * Records are kept only in this process's memory and build() needs no cache directory, unlike
 * RxCache, which also persists records to disk and is built through its persistence step.
 */
public final class RxCache {
    private static final String SEPARATOR = "$";

    private final boolean useExpiredDataIfLoaderNotAvailable;
    private final Map<String, Record> records = new ConcurrentHashMap<>();

    private RxCache(Builder builder) {
        this.useExpiredDataIfLoaderNotAvailable = builder.useExpiredDataIfLoaderNotAvailable;
    }

    /**
     * A provider whose methods take (Observable loader, [DynamicKey], [EvictProvider]) and return
     * an Observable of the stored or freshly loaded value.
     */
    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            return provide(method, args);
        };
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, handler);
    }

    @SuppressWarnings("unchecked")
    private Observable<Object> provide(Method method, Object[] args) {
        Observable<Object> loader = null;
        Object dynamicKey = "";
        EvictProvider evictProvider = null;
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof Observable) {
                    loader = (Observable<Object>) arg;
                } else if (arg instanceof DynamicKey) {
                    dynamicKey = ((DynamicKey) arg).getDynamicKey();
                } else if (arg instanceof EvictProvider) {
                    evictProvider = (EvictProvider) arg;
                }
            }
        }
        if (loader == null) {
            throw new IllegalArgumentException(method.getName() + " needs an Observable loader argument");
        }
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        long lifeMillis = lifeCache == null ? 0 : lifeCache.timeUnit().toMillis(lifeCache.duration());
        String providerKey = method.getDeclaringClass().getName() + SEPARATOR + method.getName() + SEPARATOR;
        String key = providerKey + dynamicKey;
        Observable<Object> source = loader;
        EvictProvider evict = evictProvider;
        return Observable.defer(() -> {
            if (evict != null && evict.evict()) {
                if (evict instanceof EvictDynamicKey) {
                    records.remove(key);
                } else {
                    for (Iterator<String> it = records.keySet().iterator(); it.hasNext(); ) {
                        if (it.next().startsWith(providerKey)) {
                            it.remove();
                        }
                    }
                }
            }
            Record cached = records.get(key);
            if (cached != null && !cached.isExpired()) {
                return Observable.just(cached.data);
            }
            return source.doOnNext(data -> records.put(key, new Record(data, lifeMillis)))
                    .onErrorResumeNext((Throwable error) -> {
                        Record stale = records.get(key);
                        if (useExpiredDataIfLoaderNotAvailable && stale != null) {
                            return Observable.just(stale.data);
                        }
                        // The loader's own error is passed on unchanged here, while RxCache
                        // reports this case as an RxCacheException that wraps the failure.
                        return Observable.error(error);
                    });
        });
    }

    private static final class Record {
        final Object data;
        final long expiresAt;

        Record(Object data, long lifeMillis) {
            this.data = data;
            this.expiresAt = lifeMillis > 0 ? System.currentTimeMillis() + lifeMillis : Long.MAX_VALUE;
        }

        boolean isExpired() {
            return System.currentTimeMillis() >= expiresAt;
        }
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }

        public RxCache build() {
            return new RxCache(this);
        }
    }
}
