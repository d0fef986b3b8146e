/*
 * Retrofit endpoints for the personal centre: its banner list and the user's summary info. Both
 * are posted with no body.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.MeFragmentBean;
import com.ixvera.youxiaobao.bean.MineBannerBean;
import com.ixvera.youxiaobao.bean.ResponseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;

public interface MeFragmentApi {
    @POST("common/common/getUserIndexBannerList")
    Observable<ResponseBean<List<MineBannerBean>>> getMeCenterBanner();

    @POST("user/user/getUserIndexInfo")
    Observable<ResponseBean<MeFragmentBean>> getMeCenterInfo();
}
