/*
 * Declares one endpoint that fetches a system configuration chosen by type.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 公共协议类接口
 */
public interface ProtocolClassApi {


    /**
     * The reply stays untyped as Object. TreeApi reads the same path as a String.
     */
    @FormUrlEncoded
    @POST("common/common/getSystemConfiguration")
    Observable<ResponseBean<Object>> getSystemConfiguration(
            @Field("type") String type

    );

}
