/*
 * Reduces a server response to a flag. A success code emits true whatever the data holds,
 * including null. Any other code emits an ApiException with the response's code and message, so
 * false is never emitted.
 */
package com.ixvera.youxiaobao.repository.observer;

import com.ixvera.youxiaobao.bean.ResponseBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.repository.exception.ApiException;

import io.reactivex.Observable;

/**
 * Any other code fails the stream rather than emitting false.
 */
public class RxBaseFuncBoolean<T> implements io.reactivex.functions.Function<ResponseBean<T>,Observable<Boolean>> {

    public RxBaseFuncBoolean() {

    }
    @Override
    public Observable<Boolean> apply(ResponseBean<T> tResultBean) throws Exception {

        // 请求成功
        if (CommonConfig.NET_SUCCESS == tResultBean.getCode()){


            return  Observable.just(true);
        }else{
            return  Observable.error(new ApiException(tResultBean.getCode(),tResultBean.getMsg()));
        }
    }

}
