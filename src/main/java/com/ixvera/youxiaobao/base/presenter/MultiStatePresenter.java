/*
 * Abstract presenter base that ties an MVP presenter to a multi-state view; it adds no behaviour
 * and only passes the activity to its parent constructor.
 */
package com.ixvera.youxiaobao.base.presenter;

import com.ixvera.youxiaobao.base.contract.MultiStateContract;
import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;

public abstract class MultiStatePresenter<V extends MultiStateContract.View> extends MVPPresenter<V> implements MultiStateContract.Presenter<V> {

    public MultiStatePresenter(BaseActivity activity) {
        super(activity);
    }
}
