/*
 * State of the read-articles-for-water task: an int open flag and, as an int, the most water it
 * gives.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 阅读文章得水滴任务 (TreeDripTaskBean.article_task)
 */
public class TreeArticleTaskBean {

    /**
     * type : 1
     * read_acticle_max_drip : 100
     */

    private int type; //1未完成
    private int read_acticle_max_drip;

    public int getType() {
        return type;
    }

    public int getRead_acticle_max_drip() {
        return read_acticle_max_drip;
    }
}
