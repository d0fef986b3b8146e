/*
 * Callback contract through which the tree's buttons report three clicks: watering, collecting
 * water drops and opening the treasure chest.
 */
package com.ixvera.youxiaobao.listener;

public interface TreeButtonListener {

    //点击浇水事件
    void WateringClick();
    //点击收集水滴事件
    void WaterdropClick();
    //点击宝箱收集金币
    void TreasureClick();

}
