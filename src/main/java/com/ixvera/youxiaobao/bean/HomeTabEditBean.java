/*
 * Holds the two HomeTabBean lists that a tab editor works with. Both getters return the stored
 * lists directly, and either list is null until it is set.
 */
package com.ixvera.youxiaobao.bean;

import java.util.List;

public class HomeTabEditBean {
    private List<HomeTabBean> cate_list; //未选择标签
    private List<HomeTabBean> user_cate_list;//已选择标签

    public List<HomeTabBean> getCate_list() {
        return cate_list;
    }

    public void setCate_list(List<HomeTabBean> cate_list) {
        this.cate_list = cate_list;
    }

    public List<HomeTabBean> getUser_cate_list() {
        return user_cate_list;
    }

    public void setUser_cate_list(List<HomeTabBean> user_cate_list) {
        this.user_cate_list = user_cate_list;
    }

}
