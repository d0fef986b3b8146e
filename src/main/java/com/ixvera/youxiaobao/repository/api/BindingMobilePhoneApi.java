/*
 * Retrofit endpoint that asks the server to check an SMS code for a mobile number and code type.
 * It returns a ResponseBean with an untyped payload.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BindingMobilePhoneApi {
    @FormUrlEncoded
    @POST("common/sms/checkSms")
    Observable<ResponseBean<Object>> CheckSms(
            @Field("mobile") String mobile,
            @Field("type") String type,
            @Field("code") String code
    );
}
