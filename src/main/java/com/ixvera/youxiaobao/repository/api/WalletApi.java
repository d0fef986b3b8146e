/*
 * Declares the wallet endpoints: withdrawal info and the paged coin history.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.GoldListBean;
import com.ixvera.youxiaobao.bean.ResponseBean;
import com.ixvera.youxiaobao.bean.WalletTixianBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @Title: WalletApi
 */
public interface WalletApi {
        /**
         * Has the same path and reply type as WithdrawalApi.getWithDrawInfo. getGoldList pages
         * with String fields and filters by change_type.
         */
        @POST("user/user/getWithdrawInfo")
        Observable<ResponseBean<WalletTixianBean>> getWallet();
//        获取钱包信息

    @FormUrlEncoded
    @POST("user/user/getUserAccount")
     Observable<ResponseBean<GoldListBean>> getGoldList(@Field("change_type") String change_type, @Field("page_start") String page_start,@Field("page_size") String page_size);
//    获取 金币 明细  记录
}
