/*
 * OkHttp interceptor that copies each outgoing request with its token header set to
 * UserUtils.getToken() before passing it on, so the token is read afresh per request and a new
 * login takes effect at once.
 */
package com.ixvera.youxiaobao.repository.interceptor;

import android.content.Context;

import com.ixvera.youxiaobao.utils.UserUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the logged-in user's token to every request as the "token" header.
 */
public class HeadInterceptor implements Interceptor {

    private Context context;

    public HeadInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any existing token header instead of adding a second one.
        Request request = chain.request().newBuilder()
                .header("token", UserUtils.getToken())
                .build();
        return chain.proceed(request);
    }
}
