package com.ixvera.youxiaobao.repository.interceptor;

import android.app.Activity;

import com.ixvera.youxiaobao.utils.UserUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the logged-in user's token to every request as the "token" header.
 */
public class HeadInterceptor implements Interceptor {

    private Activity context;

    public HeadInterceptor(Activity context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("token", UserUtils.getToken())
                .build();
        return chain.proceed(request);
    }
}
