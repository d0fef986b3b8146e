/*
 * Fetches invite-sharing data through InviteListApi and passes the InviteShareBean to the view, or
 * signals failure without a message. The request uses the presenters' common chain: RxBaseFunc
 * flattening, RxSchedulersHelper.toMain, AutoDispose disposal at the activity's ON_DESTROY, and a
 * RxProgressDialogObserver tied to the activity.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.InviteShareBean;
import com.ixvera.youxiaobao.contract.MineInviteShareContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.InviteListApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class MineInviteSharePresenter extends MVPPresenter<MineInviteShareContract.View> implements MineInviteShareContract.Presenter {
    private InviteListApi api;

    public MineInviteSharePresenter(BaseActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(InviteListApi.class);

    }

    @Override
    public void getGetInviteShareCollect() {
        // Takes no parameters. Every call issues a new request with a new progress-dialog
        // observer, and no result is kept in the presenter.
        api.getInviteShare()
                .flatMap(new RxBaseFunc<InviteShareBean>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<InviteShareBean>(context){
                    @Override
                    protected void success(InviteShareBean data) {
                        view.getInviteShareSuccess(data);
                    }

                    @Override
                    protected void error(String msg) {
                        // The error message is discarded because getInviteShareError has no
                        // parameter.
                        view.getInviteShareError();
                    }
                });

    }
}
