/*
 * Holds integer switches for advertising placements and related features, one int field per key,
 * with plain getters and setters. The class comment shows 1 as the sample value for four keys;
 * ad_tree and ad_start_up are not in that sample.
 */
package com.ixvera.youxiaobao.bean;

public class AdSwitchBean {
    /**
     * ad_article_bullet : 1
     * ad_article_info : 1
     * ad_article_list : 1
     * ad_find_list : 1
     */

    private int ad_article_list;
    /**
     * Any switch that is never set keeps Java's int default of 0.
     */
    private int ad_article_bullet;
    private int ad_find_list;
    private int ad_article_info;
    private int ad_tree; //摇一摇开关
    private int ad_start_up; //开屏广告

    public int getAd_article_list() {
        return ad_article_list;
    }

    public void setAd_article_list(int ad_article_list) {
        this.ad_article_list = ad_article_list;
    }

    public int getAd_article_bullet() {
        return ad_article_bullet;
    }

    public void setAd_article_bullet(int ad_article_bullet) {
        this.ad_article_bullet = ad_article_bullet;
    }

    public int getAd_find_list() {
        return ad_find_list;
    }

    public void setAd_find_list(int ad_find_list) {
        this.ad_find_list = ad_find_list;
    }

    public int getAd_article_info() {
        return ad_article_info;
    }

    public void setAd_article_info(int ad_article_info) {
        this.ad_article_info = ad_article_info;
    }

    public int getAd_tree() {
        return ad_tree;
    }

    public void setAd_tree(int ad_tree) {
        this.ad_tree = ad_tree;
    }

    public int getAd_start_up() {
        return ad_start_up;
    }

    public void setAd_start_up(int ad_start_up) {
        this.ad_start_up = ad_start_up;
    }

}
