/*
 * Groups three task objects for earning drips: an article task, an advertising task and a box
 * task, each with its own bean type.
 */
package com.ixvera.youxiaobao.bean;

public class TreeDripTaskBean {
    /**
     * article_task : 1
     * advertising_task : 1
     * box_task : 1
     */

    private TreeArticleTaskBean article_task;
    /**
     * Each getter returns the stored nested bean, or null until its setter runs.
     */
    private TreeAdvertisingTaskBean advertising_task;
    private TreeBoxTaskBean box_task;

    public TreeArticleTaskBean getArticle_task() {
        return article_task;
    }

    public void setArticle_task(TreeArticleTaskBean article_task) {
        this.article_task = article_task;
    }

    public TreeAdvertisingTaskBean getAdvertising_task() {
        return advertising_task;
    }

    public void setAdvertising_task(TreeAdvertisingTaskBean advertising_task) {
        this.advertising_task = advertising_task;
    }

    public TreeBoxTaskBean getBox_task() {
        return box_task;
    }

    public void setBox_task(TreeBoxTaskBean box_task) {
        this.box_task = box_task;
    }

}
