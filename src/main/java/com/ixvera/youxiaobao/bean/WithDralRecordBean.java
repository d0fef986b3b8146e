/*
 * One line of the withdrawal history: the order id, why the balance changed, whether it was income
 * or spending, the amount and the time, all but id as strings.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 提现记录 (user/user/getWithdrawOrderList)
 */
public class WithDralRecordBean {

    /**
     * id : 3
     * change_reason : 2
     * change_type : 2
     * change_number : 10000
     * createtime : 2019-04-17 10:00
     */

    private int id; //提现单id
    private String change_reason; //2提现 其他提现失败退还
    /**
     * Both codes are strings, so compare them as text, e.g. "2", not 2.
     */
    private String change_type; //1收入 2支出
    private String change_number;
    private String createtime;

    public int getId() {
        return id;
    }

    public String getChange_reason() {
        return change_reason;
    }

    public String getChange_type() {
        return change_type;
    }

    public String getChange_number() {
        return change_number;
    }

    public String getCreatetime() {
        return createtime;
    }
}
