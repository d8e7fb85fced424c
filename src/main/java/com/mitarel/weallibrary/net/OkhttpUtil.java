/*
 * Builds requests for the welfare server and sends them through one shared OkHttpClient with
 * 15-second connect and read timeouts. Both public methods report a request they cannot build
 * through the callback's onError. A built request goes to enqueue, whose OkHttp callback forwards
 * the outcome to the CallBackUtil's onSuccess or onError.
 */
package com.mitarel.weallibrary.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mitarel.weallibrary.app.utils.GsonUtils;
import com.mitarel.weallibrary.mvp.model.RequestModel;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asynchronous requests of the welfare module; the answer goes to a CallBackUtil.
 */
public class OkhttpUtil {
    /**
     * The media type of the POST bodies.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static void okHttpPostJson(String url, String json, CallBackUtil<?> callBack) {
        Request request;
        try {
            // A malformed url makes Request.Builder.url throw; the error is reported to the
            // callback with a null Call instead of being thrown to the caller.
            request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        } catch (Exception e) {
            callBack.onError(null, e);
            return;
        }
        enqueue(request, callBack);
    }

    /**
     * The request's fields go in the query: data as JSON, the others as they are.
     */
    public static void okHttpGet(String url, RequestModel requestModel, CallBackUtil<?> callBack) {
        // HttpUrl.parse returns null for an unparseable url, so a null url and a bad url take the
        // same path.
        HttpUrl base = url == null ? null : HttpUrl.parse(url);
        if (base == null) {
            callBack.onError(null, new IOException("bad url: " + url));
            return;
        }
        HttpUrl.Builder builder = base.newBuilder();
        // requestModel is turned into a JSON object with the shared Gson; only fields present in
        // that tree become query parameters.
        JsonObject fields = GsonUtils.getGson().toJsonTree(requestModel).getAsJsonObject();
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            JsonElement value = field.getValue();
            // Primitives are sent as their plain string and objects or arrays as JSON text, e.g.
            // page 1 becomes page=1 and a data object {"a":1} becomes data={"a":1};
            // addQueryParameter encodes both.
            builder.addQueryParameter(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    private static void enqueue(Request request, final CallBackUtil<?> callBack) {
        // OkHttp runs these callbacks on its own threads; CallBackUtil moves the results to the
        // main thread.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                callBack.onSuccess(call, response);
            }
        });
    }
}
