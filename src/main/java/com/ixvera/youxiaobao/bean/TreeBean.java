/*
 * Aggregates the tree screen's state: tree_info for level and gold figures, and three status
 * objects for drip, gold and box.
 */
package com.ixvera.youxiaobao.bean;

public class TreeBean {
    /**
     * tree_info : {"tree_level":3,"next_level_drop":8,"drop_rate":0.8,"embody_gold":"22439298667.63000000","available_gold":"22439298929.63000000"}
     * is_drip : {"is_dripBehavior":1,"next_drip_time":86340,"next_drip_last_time":2440,"remaining":3}
     * is_gold : {"is_dripBehavior":1,"next_drip_time":86340,"drip_number":262,"remaining":3,"coding_time":86400}
     * is_box : {"recommend":{"is_dripBehavior":1,"create_time":1555576912,"id":61,"remaining":5},"topic":{"is_dripBehavior":1,"create_time":1555490499,"id":59,"remaining":1},"community":{"is_dripBehavior":1,"create_time":1555575170,"id":59,"remaining":5}}
     */

    private TreeInfoBean tree_info;
    /**
     * is_drip, is_gold and is_box share one type, TreeIsDripBean, so any field that one of them
     * needs has to exist on that shared class.
     */
    private TreeIsDripBean is_drip;
    private TreeIsDripBean is_gold;
    /**
     * Each object stays null until set, so code that reads a nested field checks the holder first.
     */
    private TreeIsDripBean is_box;

    public TreeInfoBean getTree_info() {
        return tree_info;
    }

    public void setTree_info(TreeInfoBean tree_info) {
        this.tree_info = tree_info;
    }

    public TreeIsDripBean getIs_drip() {
        return is_drip;
    }

    public void setIs_drip(TreeIsDripBean is_drip) {
        this.is_drip = is_drip;
    }

    public TreeIsDripBean getIs_box() {
        return is_box;
    }

    public void setIs_box(TreeIsDripBean is_box) {
        this.is_box = is_box;
    }


    public TreeIsDripBean getIs_gold() {
        return is_gold;
    }

    public void setIs_gold(TreeIsDripBean is_gold) {
        this.is_gold = is_gold;
    }
}
