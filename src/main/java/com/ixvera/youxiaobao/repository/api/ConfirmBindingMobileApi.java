/*
 * Retrofit endpoint that binds a mobile number using an SMS code. It posts to the same path as
 * LoginBindPhoneApi.bindMobile but reads the payload as an untyped Object.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ConfirmBindingMobileApi {
    @FormUrlEncoded
    @POST("login/login/bindMobile")
    Observable<ResponseBean<Object>> bindingMobile(
            @Field("mobile") String mobile,
            @Field("code") String code
    );
}
