/*
 * Carries display data for an activity screen: a nickname and avatar, schedule text, a zoom value,
 * an end time split across end_d, end_h and end_i, and several message strings. All String fields
 * stay null until set.
 */
package com.ixvera.youxiaobao.bean;

public class DoubleGoldCoinBean {
    /**
     * nickname :
     * avatar :
     * schedule :
     * zoom_num : 0.3
     * end_d : 2
     * end_h : 10
     * end_i : 26
     * activity_synopsis :
     */

    private String nickname;
    private String avatar;
    private String schedule;
    /**
     * zoom_num is a String even though the sample shows 0.3, so numeric use needs parsing first,
     * for example Float.parseFloat("0.3").
     */
    private String zoom_num;
    /**
     * end_d, end_h and end_i are three separate ints (2, 10 and 26 in the sample), and combining
     * them into one value is left to the caller.
     */
    private int end_d;
    private int end_h;
    private int end_i;
    private String activity_synopsis;
    /**
     * buttom_msg, type and zoom_slogan have no entry in the class comment's sample; the unset
     * strings stay null and type stays 0.
     */
    private String buttom_msg;
    private int type;
    private String zoom_slogan;

    public String getZoom_slogan() {
        return zoom_slogan;
    }

    public void setZoom_slogan(String zoom_slogan) {
        this.zoom_slogan = zoom_slogan;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getButtom_msg() {
        return buttom_msg;
    }

    public void setButtom_msg(String buttom_msg) {
        this.buttom_msg = buttom_msg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getZoom_num() {
        return zoom_num;
    }

    public void setZoom_num(String zoom_num) {
        this.zoom_num = zoom_num;
    }

    public int getEnd_d() {
        return end_d;
    }

    public void setEnd_d(int end_d) {
        this.end_d = end_d;
    }

    public int getEnd_h() {
        return end_h;
    }

    public void setEnd_h(int end_h) {
        this.end_h = end_h;
    }

    public int getEnd_i() {
        return end_i;
    }

    public void setEnd_i(int end_i) {
        this.end_i = end_i;
    }

    public String getActivity_synopsis() {
        return activity_synopsis;
    }

    public void setActivity_synopsis(String activity_synopsis) {
        this.activity_synopsis = activity_synopsis;
    }
}
