/*
 * Answer of the availability check for watering, the box or shaking: one nested IsUseBean with a
 * usable flag, today's remaining count and the cooldown in seconds, all ints, unlike
 * TreeIsDripBean whose remaining is a String.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 浇水/开宝箱/摇一摇是否可用 (tree/tree/getTreeUseInfo)
 */
public class TreeIsUseBean {

    /**
     * is_use : {"type":1,"remaining":3,"coding_time":0}
     */

    private IsUseBean is_use;

    public IsUseBean getIs_use() {
        return is_use;
    }

    public static class IsUseBean {

        private int type; //1可用
        private int remaining; //今日剩余次数
        private int coding_time; //冷却秒数

        public int getType() {
            return type;
        }

        public int getRemaining() {
            return remaining;
        }

        public int getCoding_time() {
            return coding_time;
        }
    }
}
