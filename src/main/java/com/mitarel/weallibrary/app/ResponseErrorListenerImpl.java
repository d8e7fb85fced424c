package com.mitarel.weallibrary.app;

import android.content.Context;

import com.mitarel.weallibrary.app.utils.LogUtils;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Last stop of errors from the Rx requests: they are logged.
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        LogUtils.e("response error: " + t);
    }
}
