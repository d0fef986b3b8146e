/*
 * Shared Retrofit endpoints for sending an SMS code and uploading images. Both return the server's
 * ResponseBean wrapper.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.ResponseBean;
import com.ixvera.youxiaobao.bean.UploadImageBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Api {

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("common/sms/sendSms")
    Observable<ResponseBean<Object>> getSmsCode(
            @Field("mobile") String mobile,
            @Field("type") String type);


    /**
     * Each MultipartBody.Part in the list goes out as one part of a single request. The server's
     * reply is read as UploadImageBean.
     */
    @Multipart
    @POST("common/common/upload")
    Observable<ResponseBean<UploadImageBean>> uploadImage(
            @Part List<MultipartBody.Part> file);
}
