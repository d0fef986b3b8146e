/*
 * Retrofit endpoints for the invite screen: a paged list of invited users and the user's invite
 * summary.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.InviteListBean;
import com.ixvera.youxiaobao.bean.MineInviteBean;
import com.ixvera.youxiaobao.bean.ResponseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InviteFriendsApi {

    /**
     * page_size comes before page_start here, the reverse of the tree/zoom lists, so callers pass
     * the size first.
     */
    @FormUrlEncoded
    @POST("user/user/getUserInviteList")
    Observable<ResponseBean<List<InviteListBean>>> getInviList(
            @Field("page_size") String size,
            @Field("page_start") String start
    );


    @POST("user/user/getInviteInfo")
    Observable<ResponseBean<MineInviteBean>> getInvite();
}
