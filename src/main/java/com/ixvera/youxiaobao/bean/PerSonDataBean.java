/*
 * Read-only profile of the current user; every field, gender included, is kept as a String, and
 * address_text is one combined region string.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 个人资料 (user/user/getUserInfo)
 */
public class PerSonDataBean {

    /**
     * avatar : http://127.0.0.1:8080/uploads/avatar.png
     * nickname : 用户0000
     * gender : 0
     * mobile : 13800000000
     * birthday : 2000-01-01
     * address_text : 北京市北京市东城区
     */

    private String avatar;
    private String nickname;
    /**
     * gender is a string code, so compare it with "0", "1" or "2" as text.
     */
    private String gender; //0保密 1男 2女
    private String mobile;
    private String birthday;
    private String address_text;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress_text() {
        return address_text;
    }
}
