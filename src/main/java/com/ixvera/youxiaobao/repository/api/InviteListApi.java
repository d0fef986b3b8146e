/*
 * Retrofit endpoint that fetches the user's invite share images as one InviteShareBean.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.InviteShareBean;
import com.ixvera.youxiaobao.bean.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface InviteListApi {
    @POST("user/user/getUserInviteImgList")
    Observable<ResponseBean<InviteShareBean>> getInviteShare();

}
