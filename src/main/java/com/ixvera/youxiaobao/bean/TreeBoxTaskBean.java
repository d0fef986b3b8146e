/*
 * State of the treasure-box task: whether it can be opened and the cooldown in seconds, e.g. 3600
 * is one hour.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 宝箱任务 (TreeDripTaskBean.box_task)
 */
public class TreeBoxTaskBean {

    /**
     * type : 1
     * coding_time : 3600
     */

    private int type; //1可开启
    private int coding_time; //冷却秒数

    public int getType() {
        return type;
    }

    public int getCoding_time() {
        return coding_time;
    }
}
