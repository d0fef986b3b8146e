/*
 * Both fields are ints with no setters; a not_read of 0 means nothing is unread for that entry.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 未读消息数 (MsgAllBean.system_msg, system_bulletin)
 */
public class MsgNumBean {

    /**
     * not_read : 2
     * not_read_time : 1555504113
     */

    private int not_read;
    private int not_read_time;

    public int getNot_read() {
        return not_read;
    }

    public int getNot_read_time() {
        return not_read_time;
    }
}
