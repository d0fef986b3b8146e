/*
 * Holds daily sign-in state: a sign_day count, a reward description, two balance Strings, today's
 * sign-in flag and a per-day list of SignInfoBean entries. The nested SignInfoBean has the same
 * six int fields as InviteListBean.UserSignInfoBean, but it is a separate type.
 */
package com.ixvera.youxiaobao.bean;

import java.util.List;

/**
 * 我的每日签到bean
 */
public class MySignBean {

    /**
     * sign_day : 1
     * sign_content : 连续签到两日10金币,三日15金币
     * available_total : 200000
     * account_total : 1288
     * is_sign : 1
     * sign_info : [{"id":1,"sign_reward":1,"sign_extra_reward":0,"max_sign":5,"all_total":2,"is_sign":1},{"id":2,"sign_reward":1,"sign_extra_reward":1,"max_sign":6,"all_total":4,"is_sign":1},{"id":3,"sign_reward":1,"sign_extra_reward":1,"max_sign":7,"all_total":8,"is_sign":1}]
     */

    private int sign_day;
    /**
     * sign_content is text as sent, and this class does not build it from sign_info.
     */
    private String sign_content;
    /**
     * available_total and account_total are Strings, so the sample values 200000 and 1288 must be
     * parsed before any arithmetic.
     */
    private String available_total;
    private String account_total;
    /**
     * is_sign is an int here, while in MeFragmentBean the same key is a String, so comparisons
     * here use numbers, not text.
     */
    private int is_sign;
    /**
     * In the sample each entry's all_total doubles from the one before (2, 4, 8) while sign_reward
     * stays 1; this class stores the figures as given and computes none of them.
     */
    private List<SignInfoBean> sign_info;

    public int getSign_day() {
        return sign_day;
    }

    public void setSign_day(int sign_day) {
        this.sign_day = sign_day;
    }

    public String getAccount_total() {
        return account_total;
    }

    public void setAccount_total(String account_total) {
        this.account_total = account_total;
    }

    public String getAvailable_total() {
        return available_total;
    }

    public void setAvailable_total(String available_total) {
        this.available_total = available_total;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public String getSign_content() {
        return sign_content;
    }

    public void setSign_content(String sign_content) {
        this.sign_content = sign_content;
    }

    public List<SignInfoBean> getSign_info() {
        return sign_info;
    }

    public void setSign_info(List<SignInfoBean> sign_info) {
        this.sign_info = sign_info;
    }

    /**
     * Static nested, so it can be built without a MySignBean instance; all fields are 0 when
     * unset.
     */
    public static class SignInfoBean {
        /**
         * id : 1
         * sign_reward : 1
         * sign_extra_reward : 0
         * max_sign : 5
         * all_total : 2
         * is_sign : 1
         */

        private int id;
        private int sign_reward;
        private int sign_extra_reward;
        private int max_sign;
        private int all_total;
        private int is_sign;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSign_reward() {
            return sign_reward;
        }

        public void setSign_reward(int sign_reward) {
            this.sign_reward = sign_reward;
        }

        public int getSign_extra_reward() {
            return sign_extra_reward;
        }

        public void setSign_extra_reward(int sign_extra_reward) {
            this.sign_extra_reward = sign_extra_reward;
        }

        public int getMax_sign() {
            return max_sign;
        }

        public void setMax_sign(int max_sign) {
            this.max_sign = max_sign;
        }

        public int getAll_total() {
            return all_total;
        }

        public void setAll_total(int all_total) {
            this.all_total = all_total;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }
    }

}
