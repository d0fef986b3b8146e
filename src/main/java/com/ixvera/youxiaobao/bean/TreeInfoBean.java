/*
 * Snapshot of the user's tree and balances: coins, water, growth value, watering progress on the
 * current level and the next level's name, plus a nested TreeinfoBean with the current level's
 * limits. Counts are ints while the balances are strings.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 摇钱树信息 (TreeBean.tree_info)
 */
public class TreeInfoBean {

    /**
     * avatar : http://127.0.0.1:8080/uploads/avatar.png
     * nickname : 用户0000
     * available_total : 1200
     * available_drip : 500
     * tree_drip_total : 30
     * drip_frequency : 3
     * remaining_frequency : 7
     * next_tree_name : 白银树
     * treeinfo : {"id":1,"tree_name":"青铜树","level_up_total":10,"gold_frequency":3}
     */

    private String avatar;
    private String nickname;
    /**
     * Balances arrive as strings and must be parsed before any arithmetic; a missing key leaves
     * them null.
     */
    private String available_total; //金币
    private String available_drip; //水滴(g)
    private String tree_drip_total; //成长值
    private int drip_frequency; //本级已浇水次数
    /**
     * In the sample, 3 waterings done plus 7 still needed equals the level's level_up_total of 10.
     */
    private int remaining_frequency; //升级还需浇水次数
    private String next_tree_name;
    private TreeinfoBean treeinfo;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvailable_total() {
        return available_total;
    }

    public String getAvailable_drip() {
        return available_drip;
    }

    public String getTree_drip_total() {
        return tree_drip_total;
    }

    public int getDrip_frequency() {
        return drip_frequency;
    }

    public int getRemaining_frequency() {
        return remaining_frequency;
    }

    public String getNext_tree_name() {
        return next_tree_name;
    }

    public TreeinfoBean getTreeinfo() {
        return treeinfo;
    }

    /**
     * Data of the current level, nested as treeinfo in the JSON; next_tree_name above names the
     * level after it.
     */
    public static class TreeinfoBean {

        private int id; //等级1-6
        private String tree_name;
        private int level_up_total; //升级总浇水次数
        private int gold_frequency; //每天可摇次数

        public int getId() {
            return id;
        }

        public String getTree_name() {
            return tree_name;
        }

        public int getLevel_up_total() {
            return level_up_total;
        }

        public int getGold_frequency() {
            return gold_frequency;
        }
    }
}
