/*
 * Loads the outcome of one withdrawal order. getWithdraReult posts an extract id through
 * WithResultApi and hands the view either a WithDrawResultBean or a bare failure signal. The
 * request is bound to the activity's ON_DESTROY event, so no callback reaches the view once the
 * screen is destroyed.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.WithDrawResultBean;
import com.ixvera.youxiaobao.contract.WithdrawalResultContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.WithResultApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class WithDrawaResultPresenter extends MVPPresenter<WithdrawalResultContract.View>
        implements WithdrawalResultContract.Presenter {
    /**
     * Created once in the constructor and reused for every lookup. Nothing else in this class
     * assigns it.
     */
    private WithResultApi api;


    /**
     * The given activity serves both as the RetrofitFactory context and as the presenter's base
     * context.
     */
    public WithDrawaResultPresenter(BaseActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(WithResultApi.class);
    }

    @Override
    public void getWithdraReult(String extractId) {
        // extractId goes straight into the request. The result reaches the observer only
        // after RxBaseFunc unwraps the ResponseBean.
        api.getWithdrawOrderInfo(extractId).flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<WithDrawResultBean>(context) {
                    @Override
                    protected void success(WithDrawResultBean data) {
                        // The payload is read as WithDrawResultBean and handed to the view
                        // unchanged.
                        view.getWithdraReultSuccess(data);
                    }

                    @Override
                    protected void error(String msg) {
                        // msg is discarded, so the view only learns that the lookup failed, not
                        // why.
                        view.getWithdraReultError();
                    }
                });
    }

}
