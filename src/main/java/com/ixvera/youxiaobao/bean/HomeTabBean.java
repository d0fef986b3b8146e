/*
 * One article category: a numeric id and the title shown, both read-only.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 文章分类
 */
public class HomeTabBean {

    /**
     * id : 1
     * title : 推荐
     */

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
