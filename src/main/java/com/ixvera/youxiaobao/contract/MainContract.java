/*
 * Declares the main screen's requests for the unread-message count, the ad switch and an update
 * check, each with a typed success callback. The unread and update errors carry a String, while
 * the ad switch has no error callback; View does not extend PageView.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.AdSwitchBean;
import com.ixvera.youxiaobao.bean.MianBean;
import com.ixvera.youxiaobao.bean.UnReadBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;

/**
 * @Description:
 * 获取是否广告--》首页
 *
 */
public interface MainContract {

    interface Presenter extends MVPContract.Presenter<View> {
        void getUnreadMessgaeNumber();
        void getIsAdvertising();
        void checkUpdate();
    }

    interface View extends MVPContract.View {
        void getUnreadMessgaeNumberSuccess(UnReadBean unReadBean);

        void getUnreadMessgaeNumberError(String err);

        // 是否广告
        void getIsAdvertisingSuccess(AdSwitchBean bean);

        void getcheckUpdateSuc(MianBean data );

        void getcheckUpdateError(String errorMessage);
    }

}
