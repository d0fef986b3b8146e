/*
 * Declares the profile endpoints: the area list, saving the profile, and reading it back as
 * PerSonDataBean. Saving sends all seven values as String form fields, and Retrofit leaves out any
 * field whose value is null.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.PerSonDataBean;
import com.ixvera.youxiaobao.bean.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 个人信息 changeInfo数据交互
 */

public interface PersonDataApi {
    /**
     * Sends no fields and no form encoding. The reply stays untyped as Object, so callers must
     * inspect its structure.
     */
    @POST("common/area/getAllAreaInfo")
    Observable<ResponseBean<Object>> getCityinfo();
//    获取市

    @FormUrlEncoded
    @POST("user/user/saveUserInfo")
    Observable<ResponseBean<Object>> UpDateUserInfo(@Field("avatar") String avatar,@Field("nickname") String nickname,@Field("gender") String gender,@Field("birthday") String birthday,@Field("province_id") String province_id,@Field("city_id") String city_id,@Field("area_id") String area_id);
//更新 信息
//    更新用户信息


   @POST("user/user/getUserInfo")
    Observable<ResponseBean<PerSonDataBean>> getUserInfoBean();
//        获取信息详情
}
