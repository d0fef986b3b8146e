/*
 * Holds one process-wide Retrofit with the host URL, a custom Gson converter, the RxJava2 call
 * adapter and an OkHttp client. Callers use getInstance and then create with an API interface, so
 * every API shares one client.
 */
package com.ixvera.youxiaobao.repository.factory;

import android.app.Activity;
import android.content.Context;

import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.repository.interceptor.CustomGsonConverterFactory;
import com.ixvera.youxiaobao.repository.interceptor.HeadInterceptor;
import com.ixvera.youxiaobao.repository.interceptor.HttpLogInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitFactory {

    /**
     * Marked volatile so that the unlocked check in getInstance never sees a half-built object.
     */
    private static volatile RetrofitFactory instance;

    private Retrofit retrofit;
    private Context context;

    private RetrofitFactory(Activity context) {
        // The application, not the Activity, so that the process-wide instance keeps no screen.
        this.context = context.getApplicationContext();
        // context must be set before this chain calls initClient, which passes it to
        // HeadInterceptor. Swapping the two steps would pass null.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(CommonConfig.HOST_URL)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(initClient())
                .build();
    }

    private OkHttpClient initClient() {
        // Interceptors run in the order they are added, so logging runs after HeadInterceptor.
        // Timeouts are in seconds, and no write timeout is set here.
        return new OkHttpClient.Builder()
                .addInterceptor(new HeadInterceptor(context))
                .addInterceptor(initLogInterceptor())
                .connectTimeout(CommonConfig.TIMEOUT_CONNECT, TimeUnit.SECONDS)
                .readTimeout(CommonConfig.TIMEOUT_READ, TimeUnit.SECONDS)
                .build();
    }

    private Interceptor initLogInterceptor() {
        HttpLogInterceptor logInterceptor = new HttpLogInterceptor();
        // This is the one place that sets the log level for every API built here.
        logInterceptor.setLevel(HttpLogInterceptor.Level.NONE);
        return logInterceptor;
    }

    /**
     * Only the first caller's application context is kept, and later arguments are ignored once
     * the instance exists.
     */
    public static RetrofitFactory getInstance(Activity context) {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from building twice.
        if (instance == null) {
            synchronized (RetrofitFactory.class) {
                if (instance == null) {
                    instance = new RetrofitFactory(context);
                }
            }
        }
        return instance;
    }

    /**
     * Each call returns a new Retrofit proxy, and all of them share the one client.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
