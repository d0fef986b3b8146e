/*
 * Groups message data: two MsgNumBean entries, for system messages and for system bulletins, plus
 * a list of MsgCommentBean items.
 */
package com.ixvera.youxiaobao.bean;

import java.util.List;

public class MsgAllBean {

    /**
     * not_read : 2
     * not_read_time : 1555504113
     */

    private MsgNumBean system_msg;
    private MsgNumBean system_bulletin;
    /**
     * comment_list is null until set, and the getter returns the stored list directly.
     */
    private List<MsgCommentBean> comment_list;

    public MsgNumBean getSystem_msg() {
        return system_msg;
    }

    public void setSystem_msg(MsgNumBean system_msg) {
        this.system_msg = system_msg;
    }

    public MsgNumBean getSystem_bulletin() {
        return system_bulletin;
    }

    public void setSystem_bulletin(MsgNumBean system_bulletin) {
        this.system_bulletin = system_bulletin;
    }

    public List<MsgCommentBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<MsgCommentBean> comment_list) {
        this.comment_list = comment_list;
    }
}
