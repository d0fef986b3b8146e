/*
 * SMS-login answer pairing the user record under userinfo, mirrored by UserBean, with an int flag
 * telling whether WeChat is bound.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 短信登录返回 (login/login/loginForSms)
 */
public class UserWrapperBean {

    /**
     * userinfo : {"id":12,"mobile":"13800000000","token":"...", ...}
     * is_bind_wechat : 0
     */

    private UserBean userinfo;
    private int is_bind_wechat; //0未绑定

    public UserBean getUserinfo() {
        return userinfo;
    }

    public int getIs_bind_wechat() {
        return is_bind_wechat;
    }
}
