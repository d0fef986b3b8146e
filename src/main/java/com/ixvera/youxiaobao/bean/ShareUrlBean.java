/*
 * Share data for one article: link, title, logo image URL and summary, all read-only strings; the
 * share_ prefix must stay because Gson matches field names to the JSON keys.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 文章分享 (article/article/getArticleShareUrl)
 */
public class ShareUrlBean {

    /**
     * share_url : http://127.0.0.1:8080/share/article?id=25
     * share_title : 标题
     * share_logo : http://127.0.0.1:8080/uploads/logo.png
     * share_synopsis : 简介
     */

    private String share_url;
    private String share_title;
    private String share_logo;
    private String share_synopsis;

    public String getShare_url() {
        return share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_logo() {
        return share_logo;
    }

    public String getShare_synopsis() {
        return share_synopsis;
    }
}
