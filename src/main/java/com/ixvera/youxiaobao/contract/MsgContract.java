/*
 * Declares the message centre requests: a paged overview, reply and system message details by int
 * id, and a system message list by int type. Each success callback is an empty default, and this
 * View declares no error callbacks.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.MsgAllBean;
import com.ixvera.youxiaobao.bean.MsgReplyAllBean;
import com.ixvera.youxiaobao.bean.MsgSystemBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

import java.util.List;

public interface MsgContract {

    interface Presenter extends MVPContract.Presenter<View> {
        /**
         * Page and page size go as Strings here, while the detail and system-list calls take ints.
         */
        void getAllMessage(String page, String pageSize);

        void getReplyMessageDetail(int id);

        void getSystemMessageDetail(int id);

        void getSystemMessageList(int type);
    }

    interface View extends MVPContract.View, PageView {
        default void getAllMessageSuccess(MsgAllBean msgAllBean) {
        }

        default void getReplyMessageDetailSuccess(MsgReplyAllBean bean) {

        }

        default void getSystemMessageDetailSuccess(MsgSystemBean bean) {

        }

        /**
         * Returns MsgSystemBean items, the same type that a single system message detail delivers.
         */
        default void getSystemMessageListSuccess(List<MsgSystemBean> list){

        }

    }

}
