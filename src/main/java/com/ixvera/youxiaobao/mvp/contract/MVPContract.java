package com.ixvera.youxiaobao.mvp.contract;

/**
 * 公共MVP类
 */
public interface MVPContract {

    /**
     * View基类
     */
    interface View {
        /**
         * 显示toast
         */
        void showToast(String msg);

        /**
         * 显示toast
         */
        void showToast(int msgId);

    }

    /**
     * Presenter基类
     */
    interface Presenter<T extends View> {
        /**
         * 绑定View
         */
        void attachView(T view);

        /**
         * 解绑
         */
        void detachView();
    }
}
