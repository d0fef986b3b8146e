/*
 * Wraps the coin ledger in one list. Each entry keeps its type, amount, text and time as strings,
 * so an amount like "10" must be parsed before any sum.
 */
package com.ixvera.youxiaobao.bean;

import java.util.List;

/**
 * 金币明细 (user/user/getUserAccount)
 */
public class GoldListBean {

    /**
     * user_account_list : [{"change_type":"1","change_number":"10","change_description":"签到","createtime":"2019-04-17 10:00"}]
     */

    private List<UserAccountListBean> user_account_list;

    public List<UserAccountListBean> getUser_account_list() {
        return user_account_list;
    }

    /**
     * One ledger line; its change_number has no sign, so income or expense comes only from
     * change_type.
     */
    public static class UserAccountListBean {

        private String change_type; //1收入 2支出
        private String change_number;
        private String change_description;
        private String createtime;

        public String getChange_type() {
            return change_type;
        }

        public String getChange_number() {
            return change_number;
        }

        public String getChange_description() {
            return change_description;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
