/*
 * MVP contract for the withdrawal history screen: the presenter loads one page, with page and page
 * size passed as strings, and the view then gets either the list of records or an error message.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.WithDralRecordBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

import java.util.List;

public interface WithdrawalRecordContract {

    interface Presenter extends MVPContract.Presenter<View> {
        void getWithdraRecord(String page, String pageSize); //提现记录
    }

    interface View extends MVPContract.View, PageView {
        void getWithdraRecordSuccess(List<WithDralRecordBean> list);
        void getWithdraRecordError(String errorMessage);
    }

}
