package com.ixvera.youxiaobao.repository.observer;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests run on the io scheduler and deliver on the main thread.
 */
public final class RxSchedulersHelper {

    private RxSchedulersHelper() {
    }

    public static <T> ObservableTransformer<T, T> toMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
