/*
 * One home banner, read-only. Both param_type and the check on it are text, so id is treated as an
 * article only when param_type equals "1".
 */
package com.ixvera.youxiaobao.bean;

/**
 * 首页轮播图 (index/getBannerList)
 */
public class HomeBannerBean {

    /**
     * id : 25
     * image : http://127.0.0.1:8080/uploads/banner.png
     * param_type : 1
     */

    private int id; //param_type为1时是文章id
    private String image;
    private String param_type; //1打开文章

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getParam_type() {
        return param_type;
    }
}
