/*
 * Retrofit endpoints for the user's own article comments: a paged list and a delete call.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.MineCommentBean;
import com.ixvera.youxiaobao.bean.ResponseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MineCommentApi {

    /**
     * page_size is sent before page_start, and both are strings.
     */
    @FormUrlEncoded
    @POST("article/article/getUserArticleCommentList")
    Observable<ResponseBean<List<MineCommentBean>>> getComment(
            @Field("page_size") String size,
            @Field("page_start") String start
    );
   /**
    * comment_ids is a single string, so deleting several comments means joining their ids into one
    * value before the call.
    */
   @FormUrlEncoded
    @POST("article/article/delUserArticleComment")
    Observable<ResponseBean<Object>> deleteCommnet(
            @Field("comment_ids") String deleteId
    );
}
