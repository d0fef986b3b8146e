/*
 * Retrofit endpoints for WeChat sign-in and for binding WeChat ids to an account. Both are
 * form-encoded POSTs returning the ResponseBean wrapper.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.LoginOtherBeanInfoBean;
import com.ixvera.youxiaobao.bean.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginOtherApi {

    /**
     * Seven fields bound by position: cid, type, promotion code, nickname, unionid, openid and
     * avatar. The nickname is sent under wx_nickname.
     */
    @FormUrlEncoded
    @POST("login/login/wxLogin")
    Observable<ResponseBean<LoginOtherBeanInfoBean>> weChatLogin(
            @Field("cid") String cid,
            @Field("type") String type,
            @Field("promotion_code") String promotionCode,
            @Field("wx_nickname") String nickName,
            @Field("unionid") String unionid,
            @Field("openid") String openId,
            @Field("avatar") String avatar
    );
    /**
     * WithDrawaPresenter.bindingWeCaht calls this with four values. The payload is read as an
     * untyped Object.
     */
    @FormUrlEncoded
    @POST("login/login/bindWxInfo")
    Observable<ResponseBean<Object>> bindChatLogin(
            @Field("unionid") String unionid,
            @Field("openid") String openid,
            @Field("wx_nickname") String nickName,
            @Field("avatar") String avatar
    );
}
