/*
 * Body of a push notification: its only field is extra, whose type, type_id and invite_str are all
 * strings, so type must be compared as text.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 友盟推送消息体
 */
public class PushBean {

    /**
     * extra : {"type":"4","type_id":"25"}
     */

    private ExtraBean extra;

    public ExtraBean getExtra() {
        return extra;
    }

    public static class ExtraBean {

        private String type; //1,2,3消息 其他文章
        private String type_id;
        private String invite_str; //好友的翻倍卡

        public String getType() {
            return type;
        }

        public String getType_id() {
            return type_id;
        }

        public String getInvite_str() {
            return invite_str;
        }
    }
}
