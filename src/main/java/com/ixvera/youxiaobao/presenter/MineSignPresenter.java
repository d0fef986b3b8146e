/*
 * Reads the user's sign-in status and performs a sign-in through SignApi, passing the results to
 * the view. Both requests use the same chain of RxBaseFunc flattening, RxSchedulersHelper.toMain,
 * AutoDispose disposal at the activity's ON_DESTROY, and a RxProgressDialogObserver on the
 * activity. The two methods share only the api field.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.MySignBean;
import com.ixvera.youxiaobao.bean.SignResultBean;
import com.ixvera.youxiaobao.contract.MineSignContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.SignApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class MineSignPresenter extends MVPPresenter<MineSignContract.View> implements MineSignContract.Presenter {
    /**
     * Built once in the constructor and used for both the status read and the sign-in.
     */
    private SignApi api;

    public MineSignPresenter(BaseActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(SignApi.class);
    }

    @Override
    public void getSign() {
        // Status comes back as a MySignBean. goToSign returns a different type, SignResultBean, to
        // its own success callback.
        api.getMySignBean()
                .flatMap(new RxBaseFunc<MySignBean>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<MySignBean>(context){
                    @Override
                    protected void success(MySignBean data) {
                        view.getSignSuccess(data);
                    }

                    @Override
                    protected void error(String msg) {
                        view.getSignError(msg);
                    }
                });

    }

    @Override
    public void goToSign() {
        // Each call sends a new sign-in request, and no state here records whether an earlier
        // sign-in succeeded.
        api.getGoToSignBean()
                .flatMap(new RxBaseFunc<SignResultBean>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<SignResultBean>(context){
                    @Override
                    protected void success(SignResultBean data) {
                        view.goToSignSuccess(data);
                    }

                    @Override
                    protected void error(String msg) {
                        // Reuses getSignError, the same callback as getSign, so a failed sign-in
                        // and a failed status load reach the view the same way and differ only in
                        // their message.
                        view.getSignError(msg);
                    }
                });

    }

}
