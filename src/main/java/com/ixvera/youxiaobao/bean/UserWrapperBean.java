package com.ixvera.youxiaobao.bean;

/**
 * 短信登录返回 (login/login/loginForSms)
 */
public class UserWrapperBean {

    /**
     * userinfo : {"id":12,"mobile":"13800000000","token":"...", ...}
     */

    private UserBean userinfo;

    public UserBean getUserinfo() {
        return userinfo;
    }
}
