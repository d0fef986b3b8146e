/*
 * Retrofit endpoints under tree/zoom. Info and help calls are keyed by an invite string, three
 * calls send no body, and two list calls are paged. Page values are sent as strings, so callers
 * format the numbers themselves.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.DoubleGoldCoinBean;
import com.ixvera.youxiaobao.bean.DoubleShaidanBean;
import com.ixvera.youxiaobao.bean.HelpListBean;
import com.ixvera.youxiaobao.bean.ResponseBean;
import com.ixvera.youxiaobao.bean.ShareInfoBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DoubleGoldCoinsCardApi {
    @FormUrlEncoded
    @POST("tree/zoom/getInfo")
    Observable<ResponseBean<DoubleGoldCoinBean>> getDoubleGoldCardInfo(
            @Field("invite_str") String invite
    );

    @POST("tree/zoom/getZoomNum")
    Observable<ResponseBean<Object>> getChouquDouble();

    @POST("tree/zoom/activationCrad")
    Observable<ResponseBean<Object>> getJIhuoDoubleCar();

    @POST("tree/zoom/shareInfo")
    Observable<ResponseBean<ShareInfoBean>> getShareInfo();

    /**
     * Both page values are strings, for example "1" for page_start and "10" for page_size.
     */
    @FormUrlEncoded
    @POST("tree/zoom/getOrderList")
    Observable<ResponseBean<List<DoubleShaidanBean>>> getShaiDanList(
            @Field("page_start") String pageIndex,
            @Field("page_size") String pageSize
    );

    /**
     * The invite string goes first, then the page values.
     */
    @FormUrlEncoded
    @POST("tree/zoom/getHelpList")
    Observable<ResponseBean<List<HelpListBean>>> getHelpList(
            @Field("invite_str") String invite,
            @Field("page_start") String pageIndex,
            @Field("page_size") String pageSize
    );

    /**
     * The reply uses the same DoubleGoldCoinBean type as getDoubleGoldCardInfo, and the same
     * invite_str field is sent.
     */
    @FormUrlEncoded
    @POST("tree/zoom/help")
    Observable<ResponseBean<DoubleGoldCoinBean>> helpFrirends(
            @Field("invite_str") String invite
    );
}
