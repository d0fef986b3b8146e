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
     * Shares its method name with the Alipay binding call in WithdrawalApi, but this one posts
     * extract_id to the order info endpoint.
     */
    @FormUrlEncoded
    @POST("user/user/getWithdrawOrderInfo")
    Observable<ResponseBean<WithDrawResultBean>> settingAlipayAccount(@Field("extract_id")String extract_id);
}
