/*
 * Declares one endpoint that reads the user's withdrawal orders page by page.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.ResponseBean;
import com.ixvera.youxiaobao.bean.WithDralRecordBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @Title: WithdrawalRecordApi
 */
public interface WithdrawalRecordApi
{
 /**
  * The paging values go out as String form fields, and the reply is a list of WithDralRecordBean.
  */
 @FormUrlEncoded
 @POST("user/user/getWithdrawOrderList")
 Observable<ResponseBean<List<WithDralRecordBean>>> getWithDralRcorder(@Field("page_start") String page_start, @Field("page_size") String page_size);

}
