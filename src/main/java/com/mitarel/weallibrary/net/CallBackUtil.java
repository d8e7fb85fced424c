/*
 * Bridges OkHttp's background callbacks to the main thread. OkhttpUtil calls onSuccess or onError
 * on the OkHttp thread. onSuccess checks the status and parses through onParseResponse there, then
 * posts onResponse; every failure, whether from the network, the HTTP status or parsing, is posted
 * to onFailure. Subclasses supply the parsing, and CallBackDefault reads the JSON into a class.
 */
package com.mitarel.weallibrary.net;

import android.os.Handler;
import android.os.Looper;

import com.mitarel.weallibrary.app.utils.GsonUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Receives an OkHttp answer: parses it off the main thread, then calls onResponse or onFailure on
 * the main thread, since every listener touches views.
 */
public abstract class CallBackUtil<T> {
    /**
     * One handler, bound to the main looper, is shared by all callbacks.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract void onFailure(Call call, Exception e);

    public abstract void onResponse(T response);

    abstract T onParseResponse(Call call, Response response) throws IOException;

    void onError(final Call call, final Exception e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onFailure(call, e);
            }
        });
    }

    void onSuccess(Call call, Response response) {
        final T result;
        try {
            // Codes outside 2xx go to onFailure, e.g. a 404 arrives as an IOException "HTTP 404".
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            result = onParseResponse(call, response);
        } catch (Exception e) {
            onError(call, e);
            return;
        } finally {
            // Runs on both paths, so the response is closed after parsing and also after a
            // failure.
            response.close();
        }
        // Posted only when parsing succeeded; result can still be null if the parser returns null.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onResponse(result);
            }
        });
    }

    public interface CallBackListener<T> {
        void onFailure(Call call, Exception e);

        void onResponse(T response);
    }

    /**
     * Reads the body as JSON of the given class.
     */
    public abstract static class CallBackDefault<T> extends CallBackUtil<T> {
        private final Class<T> clazz;

        public CallBackDefault(Class<T> clazz) {
            this.clazz = clazz;
        }

        @Override
        T onParseResponse(Call call, Response response) throws IOException {
            // A malformed body makes Gson throw a runtime exception, which onSuccess catches and
            // passes to onFailure.
            return GsonUtils.getGson().fromJson(response.body().string(), clazz);
        }
    }
}
