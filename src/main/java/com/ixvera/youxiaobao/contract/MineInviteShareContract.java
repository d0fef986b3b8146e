/*
 * Declares one invite-share request, answered by an InviteShareBean on success or by an error
 * callback that takes no argument.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.InviteShareBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

public interface MineInviteShareContract {

    interface Presenter extends MVPContract.Presenter<View> {
        void getGetInviteShareCollect();
    }

    interface View extends MVPContract.View, PageView {
        void getInviteShareSuccess(InviteShareBean mineInviteBean);

        void getInviteShareError();

    }

}
