/*
 * Holds invite-page data: an invited-friend count, an accumulated total, an invite visibility flag
 * and a banner string.
 */
package com.ixvera.youxiaobao.bean;

/**
 * "invite_info": 1, //  0:隐藏邀请，1：显示邀请
 */

public class MineInviteBean {

    //    "user_promote_number": "0",	//邀请好友
    //    "account_total": "0.02085",	//累计获得
    private String account_total;
    /**
     * account_total is a String, so a value such as "0.02085" keeps its exact text;
     * user_promote_number is an int and is 0 when unset.
     */
    private int user_promote_number;
    /**
     * invite_info is a String, so the 0/1 flag from the class comment is compared as text, for
     * example "1".equals(getInvite_info()).
     */
    private String invite_info;
    //    "invite_new_banner": "",//邀请页新banner
    private String invite_new_banner;


    public String getAccount_total() {
        return account_total;
    }

    public void setAccount_total(String account_total) {
        this.account_total = account_total;
    }

    public int getUser_promote_number() {
        return user_promote_number;
    }

    public void setUser_promote_number(int user_promote_number) {
        this.user_promote_number = user_promote_number;
    }

    public String getInvite_info() {
        return invite_info;
    }

    public void setInvite_info(String invite_info) {
        this.invite_info = invite_info;
    }

    public String getInvite_new_banner() {
        return invite_new_banner;
    }

    public void setInvite_new_banner(String invite_new_banner) {
        this.invite_new_banner = invite_new_banner;
    }
}
