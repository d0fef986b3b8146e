/*
 * Help-centre answer: a contact phone kept as text, and the question titles. The nested
 * HelpListBean holds only a title and is a different class from the top-level HelpListBean.
 */
package com.ixvera.youxiaobao.bean;

import java.util.List;

/**
 * 帮助中心 (common/help/getHelpList)
 */
public class MineHelpBean {

    /**
     * phone : 400-000-0000
     * help_list : [{"title":"如何提现?"}]
     */

    private String phone;
    private List<HelpListBean> help_list;

    public String getPhone() {
        return phone;
    }

    public List<HelpListBean> getHelp_list() {
        return help_list;
    }

    public static class HelpListBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
