/*
 * One banner on the mine page, carrying only an image; unlike HomeBannerBean, it has no id or
 * target.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 我的页面轮播图 (common/common/getUserIndexBannerList)
 */
public class MineBannerBean {

    /**
     * image : http://127.0.0.1:8080/uploads/banner.png
     */

    private String image;

    public String getImage() {
        return image;
    }
}
