/*
 * A find-list article whose getItemType returns title_img_type, so a multi-type adapter chooses a
 * layout by image arrangement, not by content_type. content_type is text and is compared as "2",
 * not 2.
 */
package com.ixvera.youxiaobao.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 发现列表文章 (article/article/getChoiceArticleList)
 */
public class FindArticleBean implements MultiItemEntity {

    /**
     * id : 25
     * content_type : 2
     * title_img_type : 3
     * title : 标题
     * author_name : 作者
     * avatar : http://127.0.0.1:8080/uploads/avatar.png
     * comments : 3
     * likes : 12
     * image : http://127.0.0.1:8080/uploads/cover.png
     * images : []
     */

    private int id;
    private String content_type; //1文本 2视频
    /**
     * Every value used here needs a matching layout in the adapter, because getItemType passes it
     * through unchanged.
     */
    private int title_img_type; //0无图 1单图 2多图 3视频封面
    private String title;
    private String author_name;
    private String avatar;
    private int comments;
    private int likes;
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

    public String getAvatar() {
        return avatar;
    }

    public int getComments() {
        return comments;
    }

    public int getLikes() {
        return likes;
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
