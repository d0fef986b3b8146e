/*
 * One gender choice for the picker; the picker shows exactly the string passed to the constructor.
 */
package com.ixvera.youxiaobao.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 性别选择项
 */
public class SexBean implements IPickerViewData {

    private String sex;

    public SexBean(String sex) {
        this.sex = sex;
    }

    @Override
    public String getPickerViewText() {
        return sex;
    }
}
