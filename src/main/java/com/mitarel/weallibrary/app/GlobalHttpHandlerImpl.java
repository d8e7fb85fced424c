/*
 * Hands every HTTP request and response back unchanged, serving as the global hook the network
 * layer calls before sending a request and after reading a response body. The only work done is a
 * content-type check on responses whose body text is non-empty.
 */
package com.mitarel.weallibrary.app;

import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Http自定义回调代理实现类
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {


    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    /**
     * 这里可以先客户端一步拿到每一次 Http 请求的结果
     *
     * @return 原样返回 response
     */
    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        // Empty or null result text skips the content-type lookup entirely.
        if (!TextUtils.isEmpty(httpResult)) {
            RequestInterceptor.isJson(response.body().contentType());
        }

        return response;
    }

    /**
     * 这里可以在请求服务器之前拿到 {@link Request} 做一些操作
     *
     * @return 原样返回 request
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        return request;
    }
}
