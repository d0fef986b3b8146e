/*
 * Checks SMS codes and requests new ones for a mobile number, and reports each outcome to the
 * attached view. The check goes through a dedicated service and the code request through the
 * shared Api service. Both calls use the same chain: flatMap through RxBaseFunc,
 * RxSchedulersHelper.toMain, then AutoDispose bound to the context's ON_DESTROY event. An
 * RxProgressDialogObserver on that context then splits the result into success or error.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.contract.BindingMobilePhoneContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.Api;
import com.ixvera.youxiaobao.repository.api.BindingMobilePhoneApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class BindingMobilePresenter extends MVPPresenter<BindingMobilePhoneContract.View> implements BindingMobilePhoneContract.Presenter {

    /**
     * Serves only CheckSms. getSmsCode comes from mApi below.
     */
    private BindingMobilePhoneApi api;
    private Api mApi;

    public BindingMobilePresenter(BaseActivity context) {
        super(context);
        // Both services are created from RetrofitFactory.getInstance(context) when the presenter
        // is built, so each is ready before any request method runs.
        api = RetrofitFactory.getInstance(context).create(BindingMobilePhoneApi.class);
        mApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void checkSms(String mobile, String smsType, String smsCode) {
        // The three arguments reach the service in the order mobile, smsType, smsCode. Because the
        // subscription is bound to ON_DESTROY, a response that arrives after the activity is
        // destroyed is not delivered to the view.
        api.CheckSms(mobile, smsType, smsCode)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<Object>(context) {
                    @Override
                    protected void success(Object data) {
                        // The result is handed on as a plain Object, so this presenter assumes
                        // nothing about its shape.
                        view.getCheckSmsSuc(data);
                    }

                    @Override
                    protected void error(String message) {
                        // The error message is dropped here, so the view only learns that the
                        // check failed.
                        view.getCheckSmsError();
                    }
                });
    }


    @Override
    public void getCode(String mobile, String smsType) {
        // mobile and smsType are forwarded unchanged. As in checkSms, a failure reaches the view
        // without its message.
        mApi.getSmsCode(mobile, smsType)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<Object>(context) {
                    @Override
                    protected void success(Object data) {
                        view.getGetCodeSuc(data);
                    }

                    @Override
                    protected void error(String message) {
                        view.getGetCodeError();
                    }
                });
    }

}
