/*
 * Outcome of one withdrawal: the amount paid as a two-decimal string, the account it went to, and
 * its state code in type, also a string.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 提现结果 (user/user/getWithdrawOrderInfo)
 */
public class WithDrawResultBean {

    /**
     * real_price : 1.00
     * withdraw_account : 微信
     * type : 1
     */

    private String real_price;
    private String withdraw_account;
    private String type; //1处理中 2失败 3到账

    public String getReal_price() {
        return real_price;
    }

    public String getWithdraw_account() {
        return withdraw_account;
    }

    public String getType() {
        return type;
    }
}
