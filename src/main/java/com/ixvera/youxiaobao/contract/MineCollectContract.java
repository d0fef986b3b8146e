/*
 * Declares the collection list and cancel-collect requests; getMyCollect takes no page argument.
 * The list callbacks are empty defaults, while the cancel callbacks are abstract, so every
 * implementer must handle cancel results.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.HomeArticleLikeBean;
import com.ixvera.youxiaobao.bean.MyCollectBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

import java.util.List;

public interface MineCollectContract {

    interface Presenter extends MVPContract.Presenter<View> {
        void getMyCollect();
        void cancelCollect(int articleId);
    }

    interface View extends MVPContract.View, PageView {
        default void getMycollectSuccess(List<MyCollectBean> list){

        }
        default void getMycollectError(String string){

        }
        /**
         * Reports the outcome as a HomeArticleLikeBean, the same type the home screen's collect
         * toggle returns.
         */
        void cancelCollectSuccess(HomeArticleLikeBean bean);
        void cancelCollectError(String msg);
    }

}
