package com.ixvera.youxiaobao.bean;

/**
 * 评论bean
 */

public class CommnetBean {

//    "id": "1",  //评论id
//            "avatar": "/upload\/0c11d73865b48ec7e5b835ce2e4f96eb_300_300.jpg",  //评论头像
//            "create_time": "2小时前",  //评论时间
//            "agree_number": "2",  //点赞数量
//            "is_agree": "0",  //用户是否点赞 0：否，1：是
//            "content": "评论内容",  //评论内容
//            "reply_name": "回复用户昵称",
//            "reply": [  //回复数组 当有回复比要才有这个参数 无则不显示此参数
//			{
//                "reply_name": "回复用户昵称",  //回复用户昵称
//                "updated_time": "2019-04-04 13:14:21",   //回复时间
//                "content": "回复内容"   //回复内容（回复 评论时有此参数 回复回复没有此参数）
//            }
//    ]
}
