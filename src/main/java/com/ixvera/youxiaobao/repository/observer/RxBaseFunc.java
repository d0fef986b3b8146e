/*
 * Turns a server response wrapper into a stream of its payload, as a Function that fits an
 * Observable flatMap. A success code with data emits that data. A success code with null data
 * emits a NullDataException, which RxBaseObserver turns into success(null). Any other code emits
 * an ApiException built from the response's code and message.
 */
package com.ixvera.youxiaobao.repository.observer;

import android.util.Log;

import com.ixvera.youxiaobao.bean.ResponseBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.repository.exception.ApiException;
import com.ixvera.youxiaobao.repository.exception.NullDataException;
import com.ixvera.youxiaobao.utils.GsonUtils;

import io.reactivex.Observable;

public class RxBaseFunc<T> implements io.reactivex.functions.Function<ResponseBean<T>,Observable<T>> {
    @Override
    public Observable<T> apply(ResponseBean<T> tResultBean) throws Exception {

      // 请求成功
        if (CommonConfig.NET_SUCCESS == tResultBean.getCode()){
            Log.i("---------" , GsonUtils.getInstance().toJson(tResultBean)+"888888888888");

           // RxJava does not accept a null item in Observable.just, so a missing payload travels
           // as a dedicated error instead.
           if (tResultBean.getData() ==null){
               return Observable.error(new NullDataException());
           }
            return  Observable.just(tResultBean.getData());
        }else{
            return  Observable.error(new ApiException(tResultBean.getCode(),tResultBean.getMsg()));
        }
    }



}
