/*
 * The logged-in user's record, filled from the login answer's userinfo and kept by UserUtils. It
 * is mostly write-only: only mobile and token have getters, and each setter just replaces its
 * field. HeadInterceptor sends UserUtils.getToken() on every request.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 登录用户信息, kept by UserUtils.saveUserInfo. The keys are those of the login answers' userinfo.
 */
public class UserBean {

    /**
     * id : 12
     * username : 13800000000
     * nickname : 用户0000
     * mobile : 13800000000
     * avatar : http://127.0.0.1:8080/uploads/avatar.png
     * gender : 0
     * birthday : 2000-01-01
     * address : 北京市东城区
     * token : 6f1c0a2e-...
     * user_id : 12
     * createtime : 1555504113
     * expiretime : 1558096113
     * expires_in : 2592000
     */

    private String address;
    private String avatar;
    private String birthday;
    /**
     * createtime and expiretime are whole-second timestamps held as int; in the sample expiretime
     * minus createtime is 1558096113 − 1555504113 = 2592000, equal to expires_in, i.e. 30 days.
     */
    private int createtime;
    private int expires_in;
    private int expiretime;
    private String gender;
    /**
     * id and user_id are separate fields that both hold 12 in the sample; both keys arrive, so
     * both are kept.
     */
    private int id;
    private String mobile;
    private String nickname;
    private String token;
    private int user_id;
    private String username;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public void setExpiretime(int expiretime) {
        this.expiretime = expiretime;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
