/*
 * Holds the user record returned after binding a phone. The field names match the keys of the
 * sample answer. With no setters, values reach this class only through JSON mapping, so renaming a
 * field stops it from being filled.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 绑定手机号返回的用户信息 (login/login/bindMobile)
 */
public class BingdingInfoBean {

    /**
     * userinfo : {"id":12,"nickname":"用户0000","mobile":"13800000000","token":"...", ...}
     */

    private UserinfoBean userinfo;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    /**
     * In the sample, expiretime equals createtime plus expires_in: 1555504113 + 2592000 =
     * 1558096113. An int holds these values only up to 2147483647.
     */
    public static class UserinfoBean {

        /**
         * id : 12
         * username : 13800000000
         * nickname : 用户0000
         * mobile : 13800000000
         * avatar : http://127.0.0.1:8080/uploads/avatar.png
         * gender : 0
         * birthday : 2000-01-01
         * address : 北京市东城区
         * token : 6f1c0a2e-...
         * user_id : 12
         * createtime : 1555504113
         * expiretime : 1558096113
         * expires_in : 2592000
         */

        private String address;
        private String avatar;
        private String birthday;
        private int createtime;
        private int expires_in;
        private int expiretime;
        /**
         * gender is text, so compare it as "0", not 0.
         */
        private String gender;
        private int id;
        private String mobile;
        private String nickname;
        private String token;
        /**
         * Both user_id and id are present; both are 12 in the sample.
         */
        private int user_id;
        private String username;

        public String getAddress() {
            return address;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getCreatetime() {
            return createtime;
        }

        public int getExpires_in() {
            return expires_in;
        }

        public int getExpiretime() {
            return expiretime;
        }

        public String getGender() {
            return gender;
        }

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getToken() {
            return token;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }
    }
}
