/*
 * Carries a single drip_number count as an int, which is 0 when unset.
 */
package com.ixvera.youxiaobao.bean;

public class ArticleDripBean {

    private int drip_number;

    public int getDrip_number() {
        return drip_number;
    }

    public void setDrip_number(int drip_number) {
        this.drip_number = drip_number;
    }
}
