/*
 * Bundles a count, one comment (CommentBean) and the related article (HomeArticleDetailBean), as
 * in the sample in the class comment.
 */
package com.ixvera.youxiaobao.bean;

public class MsgReplyAllBean {

    /**
     * count : 84
     * comment_info : {"id":1,"content":"评论内容","avatar":"\/storage\/qq_300_300.jpg","nickname":"用户昵称","create_time":"3月前"}
     * article_info : {"id":1,"ad_position":0,"cate_id":1,"title":"邓超和孙俪结婚七年：一个人有过失的时候，另一个人还能模仿他吗","classify":3,"main_img":"\/storage\/fef7e772a6cadc5c70cd1dfe5a699d41_300_300.jpeg","add_time":"3月前","views_num":"1","show_advertising":0,"comment_number":0,"subjoin":"平台包括信息流位置、PC网站联盟位、移动网","start":0,"end":0,"is_gold":1}
     */

    private int count;
    /**
     * count is an int that is 0 when unset, while comment_info and article_info stay null until
     * set, so callers check them before reading nested fields.
     */
    private CommentBean comment_info;
    private HomeArticleDetailBean article_info;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public CommentBean getComment_info() {
        return comment_info;
    }

    public void setComment_info(CommentBean comment_info) {
        this.comment_info = comment_info;
    }

    public HomeArticleDetailBean getArticle_info() {
        return article_info;
    }

    public void setArticle_info(HomeArticleDetailBean article_info) {
        this.article_info = article_info;
    }
}
