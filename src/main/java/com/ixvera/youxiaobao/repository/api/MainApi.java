/*
 * Retrofit endpoints for the main screen: app download link, ad switch and unread message count.
 * None of them sends a body.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.AdSwitchBean;
import com.ixvera.youxiaobao.bean.MianBean;
import com.ixvera.youxiaobao.bean.ResponseBean;
import com.ixvera.youxiaobao.bean.UnReadBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface MainApi {



    @POST("common/common/getAppDownloadLink")
    Observable<ResponseBean<MianBean>> getCheckUpdate();
    /**
     * Shares its path and payload type with HomeApi.getIsAdvertising.
     */
    @POST("common/common/getIsAdvertising")
    Observable<ResponseBean<AdSwitchBean>> getIsAdvertising();
    @POST("message/message/getUnreadMessgaeNumber")
    Observable<ResponseBean<UnReadBean>> getUnreadMessgaeNumber();

}
