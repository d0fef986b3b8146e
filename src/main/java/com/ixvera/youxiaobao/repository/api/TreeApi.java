/*
 * Declares the endpoints behind the tree feature: tree info, watering, shaking, opening a box,
 * drip tasks, drip exchange, tree use info and ad records. Most of them take no parameters and
 * post an empty body. The form-encoded ones send their values as Strings.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.AdvertisingStatusBean;
import com.ixvera.youxiaobao.bean.OpenAdvertisementBean;
import com.ixvera.youxiaobao.bean.OpenBoxBean;
import com.ixvera.youxiaobao.bean.ResponseBean;
import com.ixvera.youxiaobao.bean.TreeAddShakeBean;
import com.ixvera.youxiaobao.bean.TreeAddWaterBean;
import com.ixvera.youxiaobao.bean.TreeBean;
import com.ixvera.youxiaobao.bean.TreeDripTaskBean;
import com.ixvera.youxiaobao.bean.TreeExchangeDripInfoBean;
import com.ixvera.youxiaobao.bean.TreeIsUseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TreeApi {
    /**
     * Has no parameters and no form encoding, so Retrofit sends an empty POST body.
     */
    @POST("tree/tree/getUserTreeInfo")
    Observable<ResponseBean<TreeBean>> getTree();

    @POST("tree/tree/addWatering")
    Observable<ResponseBean<TreeAddWaterBean>> addWatering();

    /**
     * Both this call and saveAdvertisingInfo reply with OpenAdvertisementBean. The save call also
     * sends result_id as a String.
     */
    @FormUrlEncoded
    @POST("advertising/Advertising/addAdvertisingInfo")
    Observable<ResponseBean<OpenAdvertisementBean>> addAdvertisingInfo(@Field("type") String type);

    @FormUrlEncoded
    @POST("advertising/Advertising/saveAdvertisingInfo")
    Observable<ResponseBean<OpenAdvertisementBean>> saveAdvertisingInfo(@Field("result_id") String result_id, @Field("type") String type);

    @POST("tree/tree/openBox")
    Observable<ResponseBean<OpenBoxBean>> openBox();

    @POST("tree/tree/addShakeTree")
    Observable<ResponseBean<TreeAddShakeBean>> addShakeTree();

    @POST("tree/tree/getDripTaskList")
    Observable<ResponseBean<TreeDripTaskBean>> getDripTaskList();

    /**
     * Same endpoint as ProtocolClassApi.getSystemConfiguration, but here the payload is read as a String.
     */
    @FormUrlEncoded
    @POST("common/common/getSystemConfiguration")
    Observable<ResponseBean<String>> getSystemConfiguration(@Field("type") String type);

    @FormUrlEncoded
    @POST("tree/tree/getTreeUseInfo")
    Observable<ResponseBean<TreeIsUseBean>> getTreeUseInfo(@Field("type") String type);


    @POST("tree/tree/getExchangeDripInfo")
    Observable<ResponseBean<TreeExchangeDripInfoBean>> getExchangeDripInfo();

    /**
     * Shares TreeExchangeDripInfoBean with getExchangeDripInfo, so both read the same reply shape.
     * drip_number is a String, which callers must format themselves.
     */
    @FormUrlEncoded
    @POST("tree/tree/addExchangeDripInfo")
    Observable<ResponseBean<TreeExchangeDripInfoBean>> addExchangeDripInfo(@Field("drip_number") String drip_number);

    @POST("tree/tree/getUserAdvertisingType")
    Observable<ResponseBean<AdvertisingStatusBean>> getUserAdvertisingType();//这里是获取看到图片广告最新状态

}
