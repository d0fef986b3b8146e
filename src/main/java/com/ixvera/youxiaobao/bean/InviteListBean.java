/*
 * Describes one invited user: an id, avatar, nickname, a type label, and sign-in reward data. The
 * static nested UserSignInfoBean has the same six int fields as MySignBean.SignInfoBean, but the
 * two are separate types and cannot be used in place of each other.
 */
package com.ixvera.youxiaobao.bean;

import java.util.List;

public class InviteListBean {
    /**
     * new_user_id : 3
     * avatar :
     * nickname :
     * type_text : 新用户
     * user_sign_info : {"id":3,"sign_reward":5,"sign_extra_reward":0,"max_sign":3,"all_total":15,"is_sign":0}
     */

    private int new_user_id;
    private String avatar;
    private String nickname;
    private String type_text;
    /**
     * Typed as a List, so each entry is one UserSignInfoBean; the getter returns null until a list
     * is set.
     */
    private List<UserSignInfoBean> user_sign_info;

    public int getNew_user_id() {
        return new_user_id;
    }

    public void setNew_user_id(int new_user_id) {
        this.new_user_id = new_user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public List<UserSignInfoBean> getUser_sign_info() {
        return user_sign_info;
    }

    public void setUser_sign_info(List<UserSignInfoBean> user_sign_info) {
        this.user_sign_info = user_sign_info;
    }

    /**
     * Static nested, so it can be created without an InviteListBean instance; all six fields are
     * ints that are 0 when unset.
     */
    public static class UserSignInfoBean {
        /**
         * id : 3  签到天数
         * sign_reward : 5
         * sign_extra_reward : 0  是否触发惊喜
         * max_sign : 3
         * all_total : 15 今日金币总量
         * is_sign : 0  是否签到 0：否，1：是
         */

        private int id;
        /**
         * In the sample, sign_reward 5 with max_sign 3 matches all_total 15, that is 5 × 3; this
         * class stores all_total as sent and computes nothing.
         */
        private int sign_reward;
        private int sign_extra_reward;
        private int max_sign;
        private int all_total;
        /**
         * is_sign is an int, so a check reads getIs_sign() == 1 rather than a boolean test.
         */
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
