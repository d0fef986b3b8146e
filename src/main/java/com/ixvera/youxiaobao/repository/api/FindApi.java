/*
 * Retrofit endpoint for the paged list of chosen articles. page_start is an int, and no page size
 * is sent.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.FindArticleBean;
import com.ixvera.youxiaobao.bean.ResponseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FindApi {
    @FormUrlEncoded
    @POST("article/article/getChoiceArticleList")
    Observable<ResponseBean<List<FindArticleBean>>> getFindArticleList(
            @Field("page_start") int pageIndex
    );
}
