package com.ixvera.youxiaobao.repository.interceptor;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.ixvera.youxiaobao.common.CommonConfig;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for the code/msg/data envelope. On a failure code the data is dropped, since the
 * server may send it in another shape than the success type, so the caller gets code and msg.
 */
public class CustomGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) body -> {
            try {
                JsonObject json = JsonParser.parseString(body.string()).getAsJsonObject();
                if (!json.has("code") || json.get("code").getAsInt() != CommonConfig.NET_SUCCESS) {
                    json.remove("data");
                }
                return adapter.fromJsonTree(json);
            } finally {
                body.close();
            }
        };
    }
}
