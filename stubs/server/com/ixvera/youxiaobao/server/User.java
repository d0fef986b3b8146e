// Part of the stand-in for the app's own backend server, which can't be had here (see BackendServer).
package com.ixvera.youxiaobao.server;

/**
 * A user of the backend stand-in, with the balances that several areas share.
 */
public class User {

    public int id;
    public String mobile = "";
    public String nickname = "";
    public String avatar = "";
    public String gender = "0";
    public String birthday = "";
    public String provinceId = "";
    public String cityId = "";
    public String areaId = "";
    public String address = "";
    public String openid = "";
    public String unionid = "";
    public String wxNickname = "";
    public String alipayAccount = "";
    public String inviteCode = "";
    public int inviterId;
    public String createtime = "";
    public String token = "";
    /** Available gold and all gold ever earned. */
    public int gold;
    public int goldTotal;
    /** Water drips, in grams. */
    public int drips;
}
