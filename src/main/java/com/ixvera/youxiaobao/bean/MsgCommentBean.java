/*
 * A reply notice for the message list, all read-only. id and article_id are ints, while is_list is
 * text compared as "1". In the sample, avatar_list is empty where is_list is "0".
 */
package com.ixvera.youxiaobao.bean;

import java.util.List;

/**
 * 消息中心的评论回复消息 (MsgAllBean.comment_list)
 */
public class MsgCommentBean {

    /**
     * id : 1
     * article_id : 25
     * avatar : http://127.0.0.1:8080/uploads/avatar.png
     * nickname : 用户0001
     * createtime : 2小时前
     * message : 回复了你的评论
     * content : 回复内容
     * is_list : 0
     * avatar_list : []
     */

    private int id; //被回复的评论id
    private int article_id;
    private String avatar;
    private String nickname;
    private String createtime;
    private String message;
    private String content;
    private String is_list; //1显示avatar_list
    /**
     * Null when the key is absent; check it before drawing avatars, even if is_list is "1".
     */
    private List<String> avatar_list;

    public int getId() {
        return id;
    }

    public int getArticle_id() {
        return article_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getMessage() {
        return message;
    }

    public String getContent() {
        return content;
    }

    public String getIs_list() {
        return is_list;
    }

    public List<String> getAvatar_list() {
        return avatar_list;
    }
}
