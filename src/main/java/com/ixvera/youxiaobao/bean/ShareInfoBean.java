/*
 * Share data for the doubling card: the link to open plus the title and short text shown with it,
 * all read-only strings from the server.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 翻倍卡分享信息 (tree/zoom/shareInfo)
 */
public class ShareInfoBean {

    /**
     * url : http://127.0.0.1:8080/share/zoom
     * title : 金币翻倍卡
     * synopsis : 帮我助力
     */

    private String url;
    private String title;
    private String synopsis;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getSynopsis() {
        return synopsis;
    }
}
