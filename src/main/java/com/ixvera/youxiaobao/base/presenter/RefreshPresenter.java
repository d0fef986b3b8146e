/*
 * Abstract paging presenter that keeps the current page index and the page size for list screens.
 * Subclasses implement getDataList and pass one of the three option codes, so the view can tell
 * first load, pull refresh and load more apart.
 */
package com.ixvera.youxiaobao.base.presenter;

import com.ixvera.youxiaobao.base.contract.RefreshContract;
import com.ixvera.youxiaobao.base.view.BaseActivity;

/**
 * 一个通用的 P
 */
public abstract class RefreshPresenter<V extends RefreshContract.View> extends MultiStatePresenter<V> implements RefreshContract.Presenter<V> {


    /**
     * 第一次加载
     */
    public static final int OPTION_FIRST_LOADING = 1;
    /**
     * 刷新（处理下拉加载）
     */
    public static final int OPTION_REFRESH = 2;
    /**
     * 加载更多
     */
    public static final int OPTION_LOADING_MORE = 3;
    /**
     * Page size is 20 unless setMaxPageSize changes it, and any value is stored as given without a
     * range check.
     */
    private int maxPageSize = 20;

    /**
     * The page index starts at 0 and changes only through setNowPage.
     */
    private int nowPage = 0;


    public RefreshPresenter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public int getNowPage() {
        return nowPage;
    }

    @Override
    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    @Override
    public void setMaxPageSize(int maxPageSize) {
        this.maxPageSize = maxPageSize;
    }

    @Override
    public int getMaxPageSize() {
        return maxPageSize;
    }
}
