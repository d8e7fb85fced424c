/*
 * Retrofit converter factory that handles every body type with one Gson. Responses are parsed from
 * the body's character stream, and requests are written as JSON text. It never declines a type, so
 * its converters win for any type that no earlier-registered factory takes.
 */
package com.mitarel.weallibrary.mvp.model.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter for the points server: bodies are written and read as plain JSON.
 */
public final class MyGsonFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;

    private MyGsonFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Uses a new default Gson, not the GsonUtils instance.
     */
    public static MyGsonFactory create() {
        return new MyGsonFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once per type and then reused for every response.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) value -> {
            try {
                return adapter.fromJson(value.charStream());
            } finally {
                // Closing in finally releases the body even when parsing throws.
                value.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return (Converter<Object, RequestBody>) value -> RequestBody.create(JSON, gson.toJson(value));
    }
}
