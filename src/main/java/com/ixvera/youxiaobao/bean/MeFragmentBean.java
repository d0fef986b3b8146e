/*
 * Holds profile and balance figures for a personal page: a nickname, avatar, two totals, sign-in
 * state, sign-in reward and today's gold, all stored as Strings.
 */
package com.ixvera.youxiaobao.bean;

public class MeFragmentBean {

    /**
     * avatar :
     * nikename : 哈哈哈
     * account_total : 10000
     * available_total : 10000
     * is_sign : 0
     * sign_gold : 3
     */

    private String nikename;
    private String avatar;
    /**
     * Every field is a String even where the sample shows numbers such as 10000, so arithmetic or
     * comparison needs parsing first, for example Integer.parseInt(getAccount_total()).
     */
    private String account_total;
    private String available_total;
    /**
     * is_sign is the String "0" in the sample, so checks compare text, for example
     * "1".equals(getIs_sign()), not an int.
     */
    private String is_sign;
    private String sign_gold;

    /**
     * today_gold has no entry in the class comment's sample and stays null until set.
     */
    private String today_gold;

    public String getNikename() {
        return nikename;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getToday_gold() {
        return today_gold;
    }

    public void setToday_gold(String today_gold) {
        this.today_gold = today_gold;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public String getSign_gold() {
        return sign_gold;
    }

    public void setSign_gold(String sign_gold) {
        this.sign_gold = sign_gold;
    }


}
