/*
 * Declares the endpoints that read the user's saved articles and change an article's saved state.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.HomeArticleLikeBean;
import com.ixvera.youxiaobao.bean.MyCollectBean;
import com.ixvera.youxiaobao.bean.ResponseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 我的收藏
 */
public interface MyCollectApi {

    /**
     * Not form-encoded and sends no paging fields, so the POST body is empty.
     */
    @POST("article/article/getUserArticleCollectList")
    Observable<ResponseBean<List<MyCollectBean>>> getCollect();


    /**
     * Replies with HomeArticleLikeBean, the same type that MyLikesApi.saveUserLikeType reads.
     */
    @FormUrlEncoded
    @POST("article/article/saveUserArticleCollecType")
    Observable<ResponseBean<HomeArticleLikeBean>> doArticleCollect(@Field("article_id") int articleId);
}
