/*
 * Retrofit endpoint for the help centre list, paged by start and size strings. The whole page
 * arrives as one MineHelpBean rather than as a list.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.MineHelpBean;
import com.ixvera.youxiaobao.bean.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HelpCenterApi {
    @FormUrlEncoded
    @POST("common/help/getHelpList")
    Observable<ResponseBean<MineHelpBean>> getHelpList(
            @Field("page_start") String start,
            @Field("page_size") String size
    );

}
