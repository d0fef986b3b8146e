/*
 * One shared order for the doubling card. Every field is a string, including zoom_num, so it can
 * be displayed directly but must be parsed for arithmetic.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 翻倍卡晒单 (tree/zoom/getOrderList)
 */
public class DoubleShaidanBean {

    /**
     * avatar_info : http://127.0.0.1:8080/uploads/avatar.png
     * nickname : 138****0000
     * time_text : 3分钟前
     * zoom_num : 2
     */

    private String avatar_info;
    private String nickname;
    private String time_text;
    private String zoom_num;

    public String getAvatar_info() {
        return avatar_info;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTime_text() {
        return time_text;
    }

    public String getZoom_num() {
        return zoom_num;
    }
}
