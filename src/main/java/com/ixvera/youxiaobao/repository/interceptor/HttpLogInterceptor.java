/*
 * Logs each call under the tag http at one of four levels: BASIC logs method, URL and status,
 * HEADERS adds request and response headers, BODY adds both bodies, and NONE passes the call
 * through untouched. level is volatile so setLevel can change it from another thread while calls
 * run.
 */
package com.ixvera.youxiaobao.repository.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs requests and responses to logcat at the chosen level.
 */
public class HttpLogInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private static final String TAG = "http";

    private volatile Level level = Level.NONE;

    public HttpLogInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Checked first so NONE costs no more than one comparison.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        if (level != Level.BASIC) {
            Log.d(TAG, request.headers().toString());
        }
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            // The body is copied into a separate buffer for the log; the request itself is still
            // sent with its body afterwards.
            request.body().writeTo(buffer);
            Log.d(TAG, buffer.readUtf8());
        }
        Response response = chain.proceed(request);
        Log.d(TAG, "<-- " + response.code() + " " + request.url());
        if (level != Level.BASIC) {
            Log.d(TAG, response.headers().toString());
        }
        if (level == Level.BODY) {
            // peekBody copies the body without consuming it, so the response returned to the
            // caller can still be read; Long.MAX_VALUE lifts the size cap.
            ResponseBody body = response.peekBody(Long.MAX_VALUE);
            Log.d(TAG, body.string());
        }
        return response;
    }
}
