/*
 * Declares the message endpoints for system messages, comment reply details, the paged list of all
 * messages and the unread count. Each call returns an Observable of ResponseBean, built by
 * RetrofitFactory.create.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.MsgAllBean;
import com.ixvera.youxiaobao.bean.MsgReplyAllBean;
import com.ixvera.youxiaobao.bean.MsgSystemBean;
import com.ixvera.youxiaobao.bean.ResponseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MsgApi {
    /**
     * type is sent as an int form field and the reply is read as a list. getSystemMessageDetail
     * reads a single MsgSystemBean for one message_id.
     */
    @FormUrlEncoded
    @POST("message/message/getSystemMessageList")
    Observable<ResponseBean<List<MsgSystemBean>>> getSystemMessageList(@Field("type") int type);
//获取系统消息

    @FormUrlEncoded
    @POST("message/message/getMessageInfo")
    Observable<ResponseBean<MsgSystemBean>> getSystemMessageDetail(@Field("message_id") int id);
    //    系统消息 详情
    @FormUrlEncoded
    @POST("message/message/getReplyCommentInfo")
    Observable<ResponseBean<MsgReplyAllBean>>  getReplyMessageDetail(@Field("comment_id") int id);
//    评论  详情
    @FormUrlEncoded
    @POST("message/message/getMessageList")
    Observable<ResponseBean<MsgAllBean>> getAllMessage(@Field("page_start") String page_start,@Field("page_size") String page_size);
//    所有信息
     @POST("message/message/getUnreadMessgaeNumber")
    Observable<ResponseBean<Object>> getUnreadMessgaeNumber();
//       获取未读数量
}
