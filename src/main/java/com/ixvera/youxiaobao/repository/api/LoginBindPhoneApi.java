/*
 * Retrofit endpoint that binds a mobile number during login.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.BingdingInfoBean;
import com.ixvera.youxiaobao.bean.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginBindPhoneApi {

    /**
     * Posts to the same path as ConfirmBindingMobileApi.bindingMobile but reads the payload as
     * BingdingInfoBean.
     */
    @FormUrlEncoded
    @POST("login/login/bindMobile")
    Observable<ResponseBean<BingdingInfoBean>> bindMobile(
            @Field("mobile") String mobile,
            @Field("code") String code);

}
