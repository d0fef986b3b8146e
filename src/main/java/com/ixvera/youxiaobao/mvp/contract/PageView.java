/*
 * Paging hooks for list views. Every method has an empty or false default, so an implementor
 * overrides only the paging steps it uses.
 */
package com.ixvera.youxiaobao.mvp.contract;

/**
 * 分页接口
 *
 */
public interface PageView {

    /**
     * 页改变
     */
    default void resetPage() {
    }

    /**
     * 页+1
     */
    default void addPage() {
    }

    /**
     * 是否init page
     */
    default boolean isInitPage() {
        return false;
    }

    /**
     * 分页列表
     */
    default void getCommonListFailed() {
    }
}
