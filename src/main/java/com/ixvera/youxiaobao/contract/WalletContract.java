package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.GoldListBean;
import com.ixvera.youxiaobao.bean.WalletTixianBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

public interface WalletContract {

    interface Presenter extends MVPContract.Presenter<View> {
         void getWallteInfo();

         /**
          * Change type, page and page size all go as Strings; the gold list arrives as one
          * GoldListBean.
          */
         void getGoldList(String changeType, String page,String pageSize);
    }

    interface View extends MVPContract.View, PageView {
        void getWalletSuccess(WalletTixianBean walletTixianBean);
        /**
         * Neither error callback here carries a message.
         */
        void getWalletError();

        void getGoldListSuccess(GoldListBean gold);
        void getGoldListError();
    }

}
