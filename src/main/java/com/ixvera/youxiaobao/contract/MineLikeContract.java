/*
 * Declares the liked-items list and like removal. getMyLike takes pageSize before page, both as
 * Strings, so swapping them still compiles. All four View callbacks are abstract, and both errors
 * carry a String message.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.HomeArticleLikeBean;
import com.ixvera.youxiaobao.bean.MyLikeBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

import java.util.List;

public interface MineLikeContract {

    interface Presenter extends MVPContract.Presenter<View> {
        void getMyLike(String pageSize, String page);

        /**
         * getDeleteSuccess receives only a HomeArticleLikeBean, so the callback does not say which
         * row was removed.
         */
        void deleteLike(int type,int typeId,int likeType);

    }

    interface View extends MVPContract.View, PageView {
        void getMyLikeSuccess(List<MyLikeBean> list);

        void getMyLikeError(String msg);

        void getDeleteSuccess(HomeArticleLikeBean data);

        void geDeleteError(String msg);
    }

}
