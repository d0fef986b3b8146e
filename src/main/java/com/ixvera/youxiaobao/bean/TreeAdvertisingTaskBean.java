/*
 * State of the watch-ads-for-water task: whether it is still open as an int, plus the most water
 * it gives and the most times it can be done, both sent as strings.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 看广告得水滴任务 (TreeDripTaskBean.advertising_task)
 */
public class TreeAdvertisingTaskBean {

    /**
     * type : 1
     * advertising_max_drip : 100
     * advertising_max_frequency : 5
     */

    private int type; //1未完成
    private String advertising_max_drip;
    private String advertising_max_frequency;

    public int getType() {
        return type;
    }

    public String getAdvertising_max_drip() {
        return advertising_max_drip;
    }

    public String getAdvertising_max_frequency() {
        return advertising_max_frequency;
    }
}
