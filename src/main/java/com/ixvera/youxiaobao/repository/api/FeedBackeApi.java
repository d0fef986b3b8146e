/*
 * Retrofit endpoints for user feedback: fetching the feedback categories and posting one feedback
 * entry.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.ComplainSorBean;
import com.ixvera.youxiaobao.bean.ResponseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeedBackeApi {

    @POST("common/common/getFeedbackCateList")
    Observable<ResponseBean<List<ComplainSorBean>>> getComplainSort();


    /**
     * All four fields are plain strings. images is one field, so several uploaded images have to
     * be combined into a single string by the caller.
     */
    @FormUrlEncoded
    @POST("common/common/addFeedbackInfo")
    Observable<ResponseBean<Object>> feedBaced(
            @Field("content") String content,
            @Field("attr") String attr,
            @Field("images") String images,
            @Field("contact_details") String contact_details
    );
}
