/*
 * Holds the result of watering: the drips gained and a drip total as ints, and the remaining count
 * and cooldown as Strings.
 */
package com.ixvera.youxiaobao.bean;

public class TreeAddWaterBean {
    /**
     * new_drip : 获得的水滴数量
     * drip_total : 10  浇水成功后，可以当前提示需要的水滴数量
     * remaining :  剩余浇水次数
     * coding_time : 冷却时间，0:即可浇水，86400：开始倒计时
     */

    private int new_drip;
    private int drip_total;
    /**
     * remaining and coding_time are Strings, so a caller testing for a zero cooldown must compare
     * with "0" or parse first; an unset value is null, not 0.
     */
    private String remaining;
    private String coding_time;

    public int getNew_drip() {
        return new_drip;
    }

    public void setNew_drip(int new_drip) {
        this.new_drip = new_drip;
    }

    public int getDrip_total() {
        return drip_total;
    }

    public void setDrip_total(int drip_total) {
        this.drip_total = drip_total;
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
