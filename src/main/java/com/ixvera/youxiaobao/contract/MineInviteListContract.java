/*
 * Declares a Presenter with no methods of its own and a View whose four callbacks are empty
 * defaults taking MineCommentBean lists, so an implementer needs to override none of them.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.MineCommentBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

import java.util.List;

public interface MineInviteListContract {

    interface Presenter extends MVPContract.Presenter<View> {
    }

    interface View extends MVPContract.View, PageView {
        default void getCommentSuccess(List<MineCommentBean> list){

        }
        default void getCommentError(){

        }
        default void getMycollectSuccess(List<MineCommentBean> list){

        }
        default void getMycollectError(){

        }
    }

}
