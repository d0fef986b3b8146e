package com.ixvera.youxiaobao.bean;

/**
 * Unread message count of the logged-in user (message/message/getUnreadMessgaeNumber).
 */
public class UnReadBean {

    /**
     * not_read : 2
     */
    private int not_read;

    public int getNot_read() {
        return not_read;
    }
}
