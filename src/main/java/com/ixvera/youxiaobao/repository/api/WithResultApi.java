package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.ResponseBean;
import com.ixvera.youxiaobao.bean.WithDrawResultBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @Title: WithResultApi
 */
public interface WithResultApi {

    /**
     * Posts extract_id to the order info endpoint.
     */
    @FormUrlEncoded
    @POST("user/user/getWithdrawOrderInfo")
    Observable<ResponseBean<WithDrawResultBean>> getWithdrawOrderInfo(@Field("extract_id")String extract_id);
}
