/*
 * Wraps a single advertising_task object whose fields hold limits and counters for watching ads,
 * as in the sample in the class comment. The outer bean only stores and returns that nested
 * object, and all values live in AdvertisingTask.
 */
package com.ixvera.youxiaobao.bean;

public class AdvertisingStatusBean {
    /**
     * advertising_task : {"advertising_max_frequency":100,"advertising_max_drip":100,"cooling_time":3600,"last_change_frequency":200,"remaining_frequency":"100"}
     */

    private AdvertisingTask advertising_task;

    public AdvertisingTask getAdvertising_task() {
        return advertising_task;
    }

    public void setAdvertising_task(AdvertisingTask advertising_task) {
        this.advertising_task = advertising_task;
    }

    /**
     * AdvertisingTask is a non-static inner class, so creating one needs an enclosing
     * AdvertisingStatusBean instance, unlike the static nested classes in InviteListBean and
     * MySignBean.
     */
    public class AdvertisingTask {
        /**
         * advertising_max_frequency : 100  //最大观看广告次数
         * advertising_max_drip : 100   //最多充满多少滴水
         * cooling_time : 3600     //冷却时间
         * last_change_frequency : 200  //上次看完广告后换的频次
         * remaining_frequency : 100    //剩余浇水次数
         */

        private String advertising_max_frequency;
        /**
         * advertising_max_frequency and advertising_max_drip are Strings, while the sample shows
         * plain numbers such as 100, so callers must parse them before doing arithmetic.
         */
        private String advertising_max_drip;
        private int cooling_time;
        private int last_change_frequency;
        private int remaining_frequency;
        /**
         * type has no entry in the class comment's sample and stays 0 until set.
         */
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAdvertising_max_frequency() {
            return advertising_max_frequency;
        }

        public void setAdvertising_max_frequency(String advertising_max_frequency) {
            this.advertising_max_frequency = advertising_max_frequency;
        }

        public String getAdvertising_max_drip() {
            return advertising_max_drip;
        }

        public void setAdvertising_max_drip(String advertising_max_drip) {
            this.advertising_max_drip = advertising_max_drip;
        }

        public int getCooling_time() {
            return cooling_time;
        }

        public void setCooling_time(int cooling_time) {
            this.cooling_time = cooling_time;
        }

        public int getLast_change_frequency() {
            return last_change_frequency;
        }

        public void setLast_change_frequency(int last_change_frequency) {
            this.last_change_frequency = last_change_frequency;
        }

        public int getRemaining_frequency() {
            return remaining_frequency;
        }

        public void setRemaining_frequency(int remaining_frequency) {
            this.remaining_frequency = remaining_frequency;
        }
    }

}
