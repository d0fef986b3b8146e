/*
 * Defines the view contract for screens that switch among loading, no-network, content, empty and
 * error states, with a presenter interface bound to such a view type.
 */
package com.ixvera.youxiaobao.base.contract;

import com.ixvera.youxiaobao.mvp.contract.MVPContract;

public interface MultiStateContract {

    interface Presenter<V extends View> extends MVPContract.Presenter<V> {

    }

    interface View extends MVPContract.View {
        /**
         * 显示加载中视图
         */
        void showLoading();

        /**
         * 显示网络异常视图
         */
        void showNoNetwork();

        /**
         * 显示内容视图
         */
        void showContent();

        /**
         * 显示空数据视图
         */
        void showEmpty();

        /**
         * 显示错误视图
         */
        void showError();
    }
}
