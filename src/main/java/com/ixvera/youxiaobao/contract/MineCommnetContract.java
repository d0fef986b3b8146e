/*
 * Declares the user's comment list and comment deletion. The Presenter's getComment is itself a
 * default method with an empty body, so an implementer that does not override it does nothing when
 * it is called.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.MineCommentBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

import java.util.List;

public interface MineCommnetContract {

    interface Presenter extends MVPContract.Presenter<View> {
        /**
         * pageSize comes before page here, the reverse of MsgContract.getAllMessage; both are
         * Strings, so a swap still compiles.
         */
        default void getComment(String pageSize, String page){

        }
        /**
         * The ids go as one String, and the delete callbacks are abstract, unlike the list
         * callbacks.
         */
        void deleteComment(String ids);


    }

    interface View extends MVPContract.View, PageView {
        default void getCommentSuccess(List<MineCommentBean> list){

        }
        default void getCommentError(){

        }
        void getDeleteSuccess(Object data);
        void geDeleteError(String msg);
    }

}
