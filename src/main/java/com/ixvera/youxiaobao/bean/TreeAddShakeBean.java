/*
 * Holds the result of a shake action: the gold gained as an int, and the remaining count and
 * cooldown as Strings.
 */
package com.ixvera.youxiaobao.bean;

public class TreeAddShakeBean {
    /**
     * new_gold : 获得的金币数量
     * remaining :  剩余摇一摇次数
     * coding_time : 冷却时间，0:即可摇，86400：开始倒计时
     */

    private int new_gold;
    private String remaining;
    /**
     * coding_time is a String, so the 0 and 86400 cases from the class comment are compared as
     * text or parsed first, for example Integer.parseInt("86400").
     */
    private String coding_time;

    public int getNew_gold() {
        return new_gold;
    }

    public void setNew_gold(int new_gold) {
        this.new_gold = new_gold;
    }

    public String getRemaining() {
        return remaining;
    }

    public void setRemaining(String remaining) {
        this.remaining = remaining;
    }

    public String getCoding_time() {
        return coding_time;
    }

    public void setCoding_time(String coding_time) {
        this.coding_time = coding_time;
    }
}
