/*
 * Answer for an ad-view record: one call fills result_id and the other drip_number, so the field
 * that call does not send stays null; both are strings though the samples are numbers.
 */
package com.ixvera.youxiaobao.bean;

/**
 * 看广告记录 (advertising/Advertising/addAdvertisingInfo returns result_id, saveAdvertisingInfo
 * drip_number)
 */
public class OpenAdvertisementBean {

    /**
     * result_id : 7
     * drip_number : 100
     */

    private String result_id;
    private String drip_number;

    public String getResult_id() {
        return result_id;
    }

    public String getDrip_number() {
        return drip_number;
    }
}
