package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.MineHelpBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

public interface MineHelpCenterContract {

    interface Presenter extends MVPContract.Presenter<View> {
        /**
         * Page and page size both travel as Strings; the result is one MineHelpBean rather than a list,
         * and the error carries no message.
         */
        void getMineHelpList(String page, String pageSize);
    }

    interface View extends MVPContract.View, PageView {

        void getHelpListSuccess(MineHelpBean mineHelpBean);

        void getHelpListError();
    }

}
