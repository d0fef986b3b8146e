/*
 * Read-only holder for one system message or announcement; its field names match the JSON keys
 * listed below, so Gson fills them directly, and a renamed field would stay unset.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 系统消息/官方公告 (message/message/getSystemMessageList, getMessageInfo)
 */
public class MsgSystemBean {

    /**
     * id : 1
     * title : 标题
     * synopsis : 简介
     * content : <p>内容</p>
     * createtime : 2019-04-17
     * is_read : 0
     */

    private int id;
    private String title;
    private String synopsis;
    private String content;
    private String createtime;
    private int is_read; //1已读

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSynopsis() {
        return synopsis;
    }

    /**
     * content carries HTML markup, as in the sample <p>内容</p>, not plain text.
     */
    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getIs_read() {
        return is_read;
    }
}
