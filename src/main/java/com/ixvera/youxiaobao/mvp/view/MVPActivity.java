/*
 * Activity base that builds its presenter in initInjection and attaches itself as the view. In
 * onDestroy it detaches the presenter after the base teardown has run. If initPresenter returns
 * null, both the attach and the detach are skipped.
 */
package com.ixvera.youxiaobao.mvp.view;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;

/**
 * MVPActivity基类
 */
public abstract class MVPActivity<T extends MVPContract.Presenter> extends BaseActivity implements
        MVPContract.View {

    public T presenter;

    protected abstract T initPresenter();

    @Override
    protected void initInjection() {
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

}
