package com.ixvera.youxiaobao.bean;

/**
 * 树的浇水/摇金币/宝箱状态 (TreeBean.is_drip, is_gold, is_box)
 */
public class TreeIsDripBean {

    /**
     * type : 1
     * remaining : 3
     * coding_time : 0
     */

    private int type; //1可用
    private String remaining; //今日剩余次数
    private int coding_time; //冷却秒数

    public int getType() {
        return type;
    }

    public String getRemaining() {
        return remaining;
    }

    public int getCoding_time() {
        return coding_time;
    }
}
