/*
 * Declares the check-in endpoints: reading the user's check-in state and adding a check-in.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.MySignBean;
import com.ixvera.youxiaobao.bean.ResponseBean;
import com.ixvera.youxiaobao.bean.SignResultBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * 签到
 */
public interface SignApi {

    @POST("user/user/getUserSignInfo")
    Observable<ResponseBean<MySignBean>> getMySignBean();


    /**
     * Despite the get prefix, this posts to addUserSign. Neither call sends any fields.
     */
    @POST("user/user/addUserSign")
    Observable<ResponseBean<SignResultBean>> getGoToSignBean();


}
