/*
 * Answer to a withdrawal request: a string id of the new order, the kind of value getWithdraReult
 * takes as extractId.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 提交提现返回 (user/user/addWithdrawInfo)
 */
public class WithdralBean {

    /**
     * extract_id : 3
     */

    private String extract_id;

    public String getExtract_id() {
        return extract_id;
    }
}
