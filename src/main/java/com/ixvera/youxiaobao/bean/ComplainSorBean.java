/*
 * One feedback category. attr comes from the server, while checked is false after parsing and
 * changes only through setChecked.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 意见反馈类型 (common/common/getFeedbackCateList)
 */
public class ComplainSorBean {

    /**
     * attr : 功能建议
     */

    private String attr;
    private boolean checked; //本地选中状态

    public String getAttr() {
        return attr;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
