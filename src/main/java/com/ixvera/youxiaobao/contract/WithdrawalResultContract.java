/*
 * MVP contract for the withdrawal result screen: the presenter fetches one result by extract id,
 * and the view gets either the result bean or an error callback that carries no message.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.WithDrawResultBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

public interface WithdrawalResultContract {

    interface Presenter extends MVPContract.Presenter<View> {
        void getWithdraReult(String extractId); //提现结果
    }

    interface View extends MVPContract.View, PageView {
        void getWithdraReultSuccess(WithDrawResultBean data);
        void getWithdraReultError();
    }

}
