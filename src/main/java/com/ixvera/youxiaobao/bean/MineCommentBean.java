/*
 * One of the user's own comments or replies, with the article it belongs to and, for a reply, the
 * comment it answered. The nested ArticleinfoBean and ToCommentInfoBean mirror the articleinfo and
 * to_comment_info objects of the sample.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 我的评论 (article/article/getUserArticleCommentList)
 */
public class MineCommentBean {

    /**
     * id : 1
     * comment_type : 1
     * avatar : http://127.0.0.1:8080/uploads/avatar.png
     * nickname : 用户0000
     * content : 评论内容
     * createtime : 2小时前
     * articleinfo : {"id":25,"title":"标题","image":"...","content_type":"1"}
     * to_comment_info : {"nickname":"用户0001","content":"被回复的评论"}
     */

    private int id;
    private int comment_type; //1评论 2回复
    private String avatar;
    private String nickname;
    private String content;
    private String createtime;
    /**
     * Null if the answer lacks articleinfo. Its content_type is text such as "1", whereas
     * comment_type is an int.
     */
    private ArticleinfoBean articleinfo;
    /**
     * Check for null before reading its nickname or content, since a plain comment has no comment
     * it answers.
     */
    private ToCommentInfoBean to_comment_info;

    public int getId() {
        return id;
    }

    public int getComment_type() {
        return comment_type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public ArticleinfoBean getArticleinfo() {
        return articleinfo;
    }

    public ToCommentInfoBean getTo_comment_info() {
        return to_comment_info;
    }

    public static class ArticleinfoBean {

        private int id;
        private String title;
        private String image;
        private String content_type;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getContent_type() {
            return content_type;
        }
    }

    public static class ToCommentInfoBean {

        private String nickname;
        private String content;

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }
    }
}
