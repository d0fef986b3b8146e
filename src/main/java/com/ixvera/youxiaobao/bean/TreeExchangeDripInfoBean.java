/*
 * Holds the outcome of exchanging drips for gold: the user's gold and the exchanged amount as
 * Strings, and the new gold and new drip counts as ints.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 水滴交换金币bean
 */

public class TreeExchangeDripInfoBean {

    /**
     * user_gold : 17949818734
     * exchange_gold : 400000
     * new_gold : 400000
     * new_drip : 0
     */

    private String user_gold;
    /**
     * user_gold and exchange_gold are Strings. The sample 17949818734 is above Integer.MAX_VALUE
     * (2147483647), so parsing it needs Long or BigDecimal rather than Integer.parseInt.
     */
    private String exchange_gold;
    private int new_gold;
    private int new_drip;

    public String getUser_gold() {
        return user_gold;
    }

    public void setUser_gold(String user_gold) {
        this.user_gold = user_gold;
    }

    public String getExchange_gold() {
        return exchange_gold;
    }

    public void setExchange_gold(String exchange_gold) {
        this.exchange_gold = exchange_gold;
    }

    public int getNew_gold() {
        return new_gold;
    }

    public void setNew_gold(int new_gold) {
        this.new_gold = new_gold;
    }

    public int getNew_drip() {
        return new_drip;
    }

    public void setNew_drip(int new_drip) {
        this.new_drip = new_drip;
    }

}
