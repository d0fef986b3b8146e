/*
 * Retrofit endpoint for SMS-code login. It returns the user wrapper on success.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.ResponseBean;
import com.ixvera.youxiaobao.bean.UserWrapperBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {

    /**
     * is_protocol is the only int field. The other four strings are sent exactly as given.
     */
    @FormUrlEncoded
    @POST("login/login/loginForSms")
    Observable<ResponseBean<UserWrapperBean>> loginBySms(
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("cid") String cid,
            @Field("type") String type,
            @Field("is_protocol") int isProtocol);

}
