/*
 * Carries the result of a successful sign-in: the next sign-in reward, two balances, sign_day and
 * get_total. It implements Serializable, so it can be put into an Intent or Bundle as a
 * Serializable extra.
 */
package com.ixvera.youxiaobao.bean;

import java.io.Serializable;

/**
 * 签到成功返回数据
 */
public class SignResultBean implements Serializable {

    /**
     * next_sign_gold : 1
     * account_total : 19435
     * available_total : 19435
     */

    private int next_sign_gold;
    private String account_total;
    private String available_total;
    /**
     * sign_day and get_total are not in the class comment's sample; get_total and both balances
     * are Strings, while the reward and the day are ints.
     */
    private int sign_day;
    private String get_total;

    public String getGet_total() {
        return get_total;
    }

    public void setGet_total(String get_total) {
        this.get_total = get_total;
    }

    public int getSign_day() {
        return sign_day;
    }

    public void setSign_day(int sign_day) {
        this.sign_day = sign_day;
    }

    public int getNext_sign_gold() {
        return next_sign_gold;
    }

    public void setNext_sign_gold(int next_sign_gold) {
        this.next_sign_gold = next_sign_gold;
    }

    public String getAccount_total() {
        return account_total;
    }

    public void setAccount_total(String account_total) {
        this.account_total = account_total;
    }

    public String getAvailable_total() {
        return available_total;
    }

    public void setAvailable_total(String available_total) {
        this.available_total = available_total;
    }
}
