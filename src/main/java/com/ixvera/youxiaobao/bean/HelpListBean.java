/*
 * One friend's help toward the doubling card. schedule is text, so "10" must be parsed to the int
 * 10 before it drives a progress value.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 翻倍卡助力好友 (tree/zoom/getHelpList)
 */
public class HelpListBean {

    /**
     * avatar : http://127.0.0.1:8080/uploads/avatar.png
     * nickname : 138****0000
     * time_text : 3分钟前
     * schedule : 10
     */

    private String avatar;
    private String nickname;
    private String time_text;
    private String schedule; //助力进度百分比

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTime_text() {
        return time_text;
    }

    public String getSchedule() {
        return schedule;
    }
}
