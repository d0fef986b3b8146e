/*
 * Loads one page of withdrawal records through WithdrawalRecordApi and passes the list to the
 * WithdrawalRecordContract view. The single request uses RxBaseFunc unwrapping,
 * RxSchedulersHelper.toMain(), AutoDispose disposal at the activity's ON_DESTROY, and a
 * progress-dialog observer built from the activity.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.WithDralRecordBean;
import com.ixvera.youxiaobao.contract.WithdrawalRecordContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.WithdrawalRecordApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

/**
 * 提现记录
 */
public class WithDrawaContractPresenter extends MVPPresenter<WithdrawalRecordContract.View>
    implements WithdrawalRecordContract.Presenter {
    /**
     * Created in the constructor and used only by getWithdraRecord.
     */
    private WithdrawalRecordApi api;

    public WithDrawaContractPresenter(BaseActivity context) {
        super(context);
        api= RetrofitFactory.getInstance(context).create(WithdrawalRecordApi.class);
    }

    @Override
    public void getWithdraRecord(String page, String pageSize) {
        // page and pageSize are strings sent unchanged to the API's getWithDralRcorder, so the
        // caller formats them. Each call subscribes a new observer.
        api.getWithDralRcorder(page,pageSize).flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)
                ))
                .subscribe(new RxProgressDialogObserver<List<WithDralRecordBean>>(context) {
                    @Override
                    protected void success(List<WithDralRecordBean> bean) {
                        view.getWithdraRecordSuccess(bean);
                    }

                    @Override
                    protected void error(String errorMessage) {
                        // Unlike the wallet presenter, this one passes the error text on, so the
                        // view receives the failure reason.
                        view.getWithdraRecordError(errorMessage);
                    }
                });
    }
}
