/*
 * A home-list article whose getItemType returns title_img_type, so the adapter's layout follows
 * the image arrangement rather than content_type. is_top and is_hot are strings such as "0" and
 * "1", compared as text.
 */
package com.ixvera.youxiaobao.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 首页列表文章 (article/article/getIndexArticleList, and the detail's recommend_list)
 */
public class HomeArticleBean implements MultiItemEntity {

    /**
     * id : 25
     * content_type : 1
     * title_img_type : 1
     * title : 标题
     * author_name : 作者
     * comments : 3
     * publishtime : 3小时前
     * is_top : 0
     * is_hot : 1
     * image : http://127.0.0.1:8080/uploads/cover.png
     * images : []
     */

    private int id;
    private String content_type; //1文本 2视频
    private int title_img_type; //0无图 1单图 2多图 3视频封面
    private String title;
    private String author_name;
    private int comments;
    /**
     * Text ready for display, not a timestamp, so it is shown as it arrives.
     */
    private String publishtime;
    private String is_top;
    private String is_hot;
    private String image;
    /**
     * Empty in the sample; null if the key is missing.
     */
    private List<String> images;

    public int getId() {
        return id;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public int getComments() {
        return comments;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public String getIs_top() {
        return is_top;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public String getImage() {
        return image;
    }

    public List<String> getImages() {
        return images;
    }

    @Override
    public int getItemType() {
        return title_img_type;
    }
}
