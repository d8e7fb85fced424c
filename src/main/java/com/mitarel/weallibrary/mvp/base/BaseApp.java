/*
 * Builds one RxErrorHandler when the application is created, wired to ResponseErrorListenerImpl,
 * and exposes it through a static getter so fragments can reach it without a Context.
 */
package com.mitarel.weallibrary.mvp.base;

import android.app.Application;

import com.mitarel.weallibrary.app.ResponseErrorListenerImpl;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class BaseApp extends Application {
    private static RxErrorHandler rxErrorHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        rxErrorHandler = RxErrorHandler
                .builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static RxErrorHandler proRxErrorHandler() {
        return rxErrorHandler;
    }
}
