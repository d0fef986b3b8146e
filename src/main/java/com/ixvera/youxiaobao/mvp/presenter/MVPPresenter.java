package com.ixvera.youxiaobao.mvp.presenter;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;

/**
 * Presenter base: holds the activity its requests are bound to and the attached view.
 */
public class MVPPresenter<V extends MVPContract.View> implements MVPContract.Presenter<V> {

    protected BaseActivity context;
    protected V view;

    public MVPPresenter(BaseActivity context) {
        this.context = context;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
