/*
 * One entry of the user's likes list: who liked (avatar, nickname), when, and what was liked,
 * given as type plus type_id, with the related article and, when present, a comment's author and
 * text nested below it.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 我的点赞 (article/article/getUserArticleLikeList)
 */
public class MyLikeBean {

    /**
     * type : 1
     * type_id : 25
     * avatar : http://127.0.0.1:8080/uploads/avatar.png
     * nickname : 用户0000
     * createtime : 2小时前
     * article : {"id":25,"title":"标题","image":"...","content_type":"1","comment":{"nickname":"用户0001","content":"评论内容"}}
     */

    private String type; //1文章 2评论
    /**
     * type is a String, so checks must compare it against "1" and "2" as text; type_id is an int
     * and only says which kind of item it names together with type.
     */
    private int type_id; //文章或评论id
    private String avatar;
    private String nickname;
    private String createtime;
    private ArticleBean article;

    public String getType() {
        return type;
    }

    public int getType_id() {
        return type_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public ArticleBean getArticle() {
        return article;
    }

    /**
     * Nested article summary; content_type follows CommonConfig.ARTICLE_TEXT, "1" for text and
     * anything else for video.
     */
    public static class ArticleBean {

        private int id;
        private String title;
        private String image;
        private String content_type;
        private CommentBean comment;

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

        public CommentBean getComment() {
            return comment;
        }

        /**
         * Author nickname and text of a comment, taken from the comment object nested inside
         * article in the JSON.
         */
        public static class CommentBean {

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
}
