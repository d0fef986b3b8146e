/*
 * Declares a single form-encoded call to the upload endpoint.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.MsgSystemBean;
import com.ixvera.youxiaobao.bean.ResponseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UploadApi {
    /**
     * Sends only an int type field and reads the reply as a list of MsgSystemBean.
     */
    @FormUrlEncoded
    @POST("common/common/upload")
    Observable<ResponseBean<List<MsgSystemBean>>> getSystemMessageList(@Field("type") int type);
}
