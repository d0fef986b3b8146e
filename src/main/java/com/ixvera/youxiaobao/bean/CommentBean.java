/*
 * A comment and its replies form a tree through child_list, which holds the same type. likes and
 * is_like are the only fields with setters, so a list can change a like in place without
 * reloading.
 */
package com.ixvera.youxiaobao.bean;

import java.util.List;

/**
 * 文章评论; child_list holds its replies
 */
public class CommentBean {

    /**
     * id : 1
     * avatar : http://127.0.0.1:8080/uploads/avatar.png
     * nickname : 用户0000
     * content : 评论内容
     * area_info : 北京
     * createtime : 2小时前
     * likes : 2
     * is_like : false
     * is_second : 0
     * to_user_nickname : 用户0001
     * child_list : []
     */

    private int id;
    private String avatar;
    private String nickname;
    private String content;
    private String area_info;
    private String createtime;
    private int likes;
    private boolean is_like;
    private int is_second; //0回复评论 1回复回复
    private String to_user_nickname;
    /**
     * Replies reuse this class, so a reply may carry its own child_list; null when the key is
     * absent.
     */
    private List<CommentBean> child_list;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getArea_info() {
        return area_info;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getLikes() {
        return likes;
    }

    /**
     * Pair this with setIs_like, so the count and the flag agree. For example, liking turns false
     * and 2 into true and 3.
     */
    public void setLikes(int likes) {
        this.likes = likes;
    }

    /**
     * The getter is named after the field is_like, hence isIs_like.
     */
    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public int getIs_second() {
        return is_second;
    }

    public String getTo_user_nickname() {
        return to_user_nickname;
    }

    public List<CommentBean> getChild_list() {
        return child_list;
    }
}
