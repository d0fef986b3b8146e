package com.ixvera.youxiaobao.bean;

/**
 * 点赞/踩/收藏/评论返回
 */
public class HomeArticleLikeBean {

    /**
     * type : 1
     */

    private int type; //1已设置 0已取消

    public int getType() {
        return type;
    }
}
