/*
 * Base Observer that routes each stream outcome to subclass callbacks. Items go to success.
 * onError sorts the throwable into timeOut, error(msg) or success(null). Subclasses must implement
 * success, while error and timeOut are optional overrides. The error field keeps the last message
 * built, which is logged after every dispatch.
 */
package com.ixvera.youxiaobao.repository.observer;

import android.util.Log;

import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.repository.exception.ApiException;
import com.ixvera.youxiaobao.repository.exception.NullDataException;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public abstract class RxBaseObserver<T> implements Observer<T> {
    private String error = "";

    public RxBaseObserver() {

    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {

        success(t);
    }

    @Override
    public void onError(Throwable e) {
        // Timeouts, refused connections and unresolved hosts all take the timeout path. The field
        // gets the timeout text, but the callback goes through timeOut, whose default passes a
        // different fixed message to error().
        if (e instanceof TimeoutException
                || e instanceof SocketTimeoutException
                || e instanceof ConnectException
                || e instanceof UnknownHostException) {
            error = "网络请求超时";

            timeOut();
        } else if (e instanceof JsonSyntaxException) {

            error = "Json 解析出错" + e.getMessage();

            error(error);
        } else if (e instanceof NullDataException) {

            //向上回调
            Log.i("-----------------" , e.getMessage()+"7777777777777777");
            // A success code with null data from RxBaseFunc arrives here, so every success
            // implementation must accept null.
            success(null);
        } else if (e instanceof ApiException) {

            // Uses the server's message carried by the exception, not the exception's own message.
            error = ((ApiException) e).getMsg();
            error(error);
        } else if ((e instanceof HttpException)) {

            error = e.getMessage();
            error(error);
        } else {
            // An error without a message, such as a plain runtime error, reports its class name.
            error = e.getMessage() != null ? e.getMessage() : e.toString();
            error(error);

        }

        Log.i(CommonConfig.APP_NAME, error);
    }

    @Override
    public void onComplete() {

    }

    /**
     * 请求成功回调
     *
     * @param t 回调值
     */
    protected abstract void success(T t);

    /**
     * 请求失败回调
     *
     * @param msg String
     */
    protected  void error(String msg){

    }

    /**
     * 超时回调
     */
    protected void timeOut() {


        // An override of timeOut that does not call super means error() is never called for
        // network failures.
        error("网络加载出错");
    }

}
