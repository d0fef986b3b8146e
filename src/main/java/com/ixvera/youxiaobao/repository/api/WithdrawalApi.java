package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.ResponseBean;
import com.ixvera.youxiaobao.bean.WalletTixianBean;
import com.ixvera.youxiaobao.bean.WithdralBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @Title: WithdrawalApi
 */
public interface WithdrawalApi {
//    获取提现信息
    @POST("user/user/getWithdrawInfo")
    Observable<ResponseBean<WalletTixianBean>> getWithDrawInfo();

    /**
     * The code goes to bindAlipayInfo and the reply stays untyped.
     */
    @FormUrlEncoded
    @POST("user/user/bindAlipayInfo")
    Observable<ResponseBean<Object>> settingAlipayAccount(@Field("code") String code);
    //    设置支付宝号

    @FormUrlEncoded
    @POST("user/user/addWithdrawInfo")
    Observable<ResponseBean<WithdralBean>> submissionOfWithdrawal(@Field("extract_type") String extract_type,@Field("withdraw_id") String withdraw_id);
}
