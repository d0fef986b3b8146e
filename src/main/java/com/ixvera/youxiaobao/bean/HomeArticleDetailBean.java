/*
 * An article's full detail for the detail screen. Counts and the like, dislike and collect flags
 * come from the server. Only likes and dislikes have setters, so a screen can adjust the shown
 * counts after a vote without refetching, while the flags stay as loaded.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 文章详情 (article_info of the detail answer and of a reply notice)
 */
public class HomeArticleDetailBean {

    /**
     * id : 25
     * content_type : 1
     * title : 标题
     * content : <p>正文</p>
     * image : http://127.0.0.1:8080/uploads/cover.png
     * avatar : http://127.0.0.1:8080/uploads/avatar.png
     * author_name : 作者
     * publishtime : 3小时前
     * views : 34
     * likes : 2
     * dislikes : 0
     * share : 1
     * comments : 3
     * is_like : false
     * is_dislike : false
     * is_collect : false
     * is_comment : 1
     */

    private int id;
    /**
     * A string, compared as text like "1", unlike the int counts below.
     */
    private String content_type;
    private String title;
    private String content; //文本为html, 视频为视频地址
    private String image;
    private String avatar;
    private String author_name;
    private String publishtime;
    private int views;
    private int likes;
    private int dislikes;
    private int share;
    private int comments;
    /**
     * is_like, is_dislike and is_collect have no setters; a toggled state must be tracked outside
     * this object.
     */
    private boolean is_like;
    private boolean is_dislike;
    private boolean is_collect;
    private String is_comment; //1可评论 0不可评论

    public int getId() {
        return id;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public int getViews() {
        return views;
    }

    public int getLikes() {
        return likes;
    }

    /**
     * For example, after a like succeeds, the count of 2 becomes 3 here.
     */
    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getDislikes() {
        return dislikes;
    }

    /**
     * Mirrors setLikes for the dislike count, e.g. 0 becomes 1 after a dislike.
     */
    public void setDislikes(int dislikes) {
        this.dislikes = dislikes;
    }

    public int getShare() {
        return share;
    }

    public int getComments() {
        return comments;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public boolean isIs_dislike() {
        return is_dislike;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public String getIs_comment() {
        return is_comment;
    }
}
