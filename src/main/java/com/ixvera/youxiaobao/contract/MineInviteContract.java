/*
 * Declares the invite page data request and a paged invite list, whose page and pageSize are
 * Strings. Each request has a typed success callback and an error callback without arguments.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.InviteListBean;
import com.ixvera.youxiaobao.bean.MineInviteBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

import java.util.List;

public interface MineInviteContract {

    interface Presenter extends MVPContract.Presenter<View> {
        void getInvite();

        void getInviteList(String page, String pageSize);
    }

    interface View extends MVPContract.View, PageView {
        void getInviteSuccess(MineInviteBean mineInviteBean);

        void getInviterror();

        void getInvitListSuccess(List<InviteListBean> lists);

        void getInvitListError();
    }

}
