/*
 * One entry of the user's collected-articles list; each entry wraps a single nested
 * ArticleinfoBean holding that article's card data, read through getters only.
 */
package com.ixvera.youxiaobao.bean;

import java.util.List;

/**
 * 我的收藏 (article/article/getUserArticleCollectList)
 */
public class MyCollectBean {

    /**
     * articleinfo : {"id":25,"title":"标题","author_name":"作者","views":34,"publishtime":"3小时前","title_img_type":1,"image":"...","images":[],"content_type":"1"}
     */

    private ArticleinfoBean articleinfo;

    public ArticleinfoBean getArticleinfo() {
        return articleinfo;
    }

    /**
     * Nested class so it matches the articleinfo object of each list item in the JSON.
     */
    public static class ArticleinfoBean {

        private int id;
        private String title;
        private String author_name;
        private int views;
        private String publishtime;
        private int title_img_type; //0无图 1单图 2多图 3视频封面
        private String image;
        /**
         * images is the list form of the picture field, sent empty in the sample; Gson leaves it
         * null when the key is missing, so check before iterating.
         */
        private List<String> images;
        /**
         * content_type is a string, not an int: CommonConfig.ARTICLE_TEXT, "1", marks a text
         * article and any other value a video.
         */
        private String content_type;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public int getViews() {
            return views;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public int getTitle_img_type() {
            return title_img_type;
        }

        public String getImage() {
            return image;
        }

        public List<String> getImages() {
            return images;
        }

        public String getContent_type() {
            return content_type;
        }
    }
}
