/*
 * Holds the result of opening a box: new_drip, coding_time and remaining, all ints that are 0 when
 * unset.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 开启宝箱bean
 */

public class OpenBoxBean {
    /**
     * new_drip : 2
     * coding_time : 3600
     * remaining : 5
     */

    private int new_drip;
    /**
     * coding_time is an int here but a String in TreeAddShakeBean and TreeAddWaterBean.
     */
    private int coding_time;
    private int remaining;

    public int getNew_drip() {
        return new_drip;
    }

    public void setNew_drip(int new_drip) {
        this.new_drip = new_drip;
    }

    public int getCoding_time() {
        return coding_time;
    }

    public void setCoding_time(int coding_time) {
        this.coding_time = coding_time;
    }

    public int getRemaining() {
        return remaining;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }
}
