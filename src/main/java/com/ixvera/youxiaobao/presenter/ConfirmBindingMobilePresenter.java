/*
 * Submits a new mobile number together with its SMS code, and requests SMS codes, reporting each
 * outcome to the attached view. Its getCode repeats the one in BindingMobilePresenter: the same
 * Api service, the same chain and the same view callback names. The binding call uses a dedicated
 * service.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.contract.ConfirmBindingMobileContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.Api;
import com.ixvera.youxiaobao.repository.api.ConfirmBindingMobileApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ConfirmBindingMobilePresenter extends MVPPresenter<ConfirmBindingMobileContract.View> implements ConfirmBindingMobileContract.Presenter {

    private ConfirmBindingMobileApi api;
    private Api mApi;

    public ConfirmBindingMobilePresenter(BaseActivity context) {
        super(context);
        // The dedicated service handles only the binding request. mApi below serves the SMS code
        // request.
        api = RetrofitFactory.getInstance(context).create(ConfirmBindingMobileApi.class);
        mApi = RetrofitFactory.getInstance(context).create(Api.class);
    }


    @Override
    public void bindingNewMobile(String newPhone, String code) {
        // newPhone and code are forwarded unchecked. The chain runs through RxBaseFunc in flatMap,
        // then toMain, then disposal at ON_DESTROY, and ends in a progress-dialog observer on the
        // context.
        api.bindingMobile(newPhone, code)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<Object>(context) {
                    @Override
                    protected void success(Object data) {
                        view.getBindingNewMobileSuc(data);
                    }

                    @Override
                    protected void error(String message) {
                        // Only a failure signal reaches the view. The message is discarded here,
                        // and the same happens in getCode below.
                        view.getBindingNewMobileError();
                    }
                });
    }

    @Override
    public void getCode(String mobile, String smsType) {
        // The arguments are forwarded unchanged, so a wrong mobile or smsType is not caught until
        // the server answers.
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
