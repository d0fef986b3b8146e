/*
 * Declares a paged article request taking an int page, and one list callback whose empty default
 * body lets a view ignore it; no error callback is declared.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.FindArticleBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

import java.util.List;

public interface FindFragmentContract {

    interface Presenter extends MVPContract.Presenter<View> {

        void getFindArticleList(int page);
    }

    interface View extends MVPContract.View , PageView {
        default void getFindArticleListSuccess(List<FindArticleBean> list){

        }
    }

}
