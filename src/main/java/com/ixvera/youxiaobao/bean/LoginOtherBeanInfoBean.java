package com.ixvera.youxiaobao.bean;

/**
 * 微信登录返回 (login/login/wxLogin). An empty mobile means the account still has to bind a phone.
 */
public class LoginOtherBeanInfoBean {

    /**
     * userinfo : {"id":12,"mobile":"","token":"...", ...}
     */

    private UserBean userinfo;

    public UserBean getUserinfo() {
        return userinfo;
    }
}
