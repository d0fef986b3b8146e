package com.ixvera.youxiaobao.base.contract;

import java.util.List;

/**
 * This is the paging contract. The presenter holds the page number and page size, and the view
 * receives each loaded list with the option that started the request.
 */
public interface RefreshContract {
    interface Presenter<V extends View> extends MultiStateContract.Presenter<V> {

        /**
         * 初始页码设置为 0
         *
         * @param nowPage
         */
        void setNowPage(int nowPage);

        /**
         * 获取当前页
         *
         * @return
         */
        int getNowPage();

        /**
         * 每页数量，默认为 20 所以请保证传过来的 data.size == maxPageSize ，否则 View 层只会调用一次上拉加载更多的接口
         * 如果想在View层调用一次后继续调用请设置 >= 0 的值即可
         *
         * @param maxPageSize
         */
        void setMaxPageSize(int maxPageSize);

        /**
         * This is the page size that the setter above documents as the limit for further load-more
         * calls.
         */
        int getMaxPageSize();

        /**
         * 获取数据
         *
         * @param page   页数
         * @param option {@link RefreshPresenter#OPTION_FIRST_LOADING} or {@link RefreshPresenter#OPTION_REFRESH} or {@link RefreshPresenter#OPTION_LOADING_MORE}
         */
        void getDataList(int page, int option);
    }


    /**
     * D is the item type of each page, so one view can be bound to any list type.
     */
    interface View<D> extends MultiStateContract.View {
        /**
         * 处理获取数据成功后返回的数据
         *
         * @param dataList
         * @param option   {@link RefreshPresenter#OPTION_FIRST_LOADING} or {@link RefreshPresenter#OPTION_REFRESH} or {@link RefreshPresenter#OPTION_LOADING_MORE}
         */
        void getDataSuccess(List<D> dataList, int option);
    }
}
