/*
 * Fragment base whose presenter life is split over three callbacks: it is created in onCreate,
 * attached in onActivityCreated and detached in onDestroy after the base teardown.
 */
package com.ixvera.youxiaobao.mvp.view;

import android.os.Bundle;

import com.ixvera.youxiaobao.base.view.BaseFragment;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;

/**
 * MVPFragment
 *
 */
public abstract class MVPFragment<T extends MVPContract.Presenter> extends BaseFragment implements
        MVPContract.View {

    public T presenter;

    protected abstract T initPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is attached here, later than the presenter's creation in onCreate. A null
        // result from initPresenter skips both attach and detach.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
