/*
 * Declares the endpoints for the user's paged list of liked articles and for saving a like state.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.HomeArticleLikeBean;
import com.ixvera.youxiaobao.bean.MyLikeBean;
import com.ixvera.youxiaobao.bean.ResponseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 我的点赞
 */
public interface MyLikesApi {
    /**
     * page_start and page_size are Strings, so callers convert numbers before the call.
     */
    @FormUrlEncoded
    @POST("article/article/getUserArticleLikeList")
    Observable<ResponseBean<List<MyLikeBean>>> getMyLikeList(@Field("page_start") String page_start, @Field("page_size") String page_size);


    /**
     * All three ints are passed through as given, as the form fields type, type_id and like_type.
     * Nothing here checks their range.
     */
    @FormUrlEncoded
    @POST("article/article/saveUserLikeType")
    Observable<ResponseBean<HomeArticleLikeBean>> saveUserLikeType(@Field("type") int type, @Field("type_id") int type_id, @Field("like_type") int like_type);
}
