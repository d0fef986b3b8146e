/*
 * Drives the phone-binding screen: getCode requests an SMS code through the shared Api, and
 * bindingMobile binds the number through LoginBindPhoneApi, each reporting back to
 * LoginBindPhoneContract.View. Both build the usual RxBaseFunc, toMain and
 * AutoDispose-until-ON_DESTROY chain with a progress observer. Only getCode checks its input,
 * stopping with a toast on an empty number.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.BingdingInfoBean;
import com.ixvera.youxiaobao.contract.LoginBindPhoneContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.Api;
import com.ixvera.youxiaobao.repository.api.LoginBindPhoneApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.ixvera.youxiaobao.utils.StringUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class LoginBindPhonepresenter extends MVPPresenter<LoginBindPhoneContract.View> implements LoginBindPhoneContract.Presenter {
    /**
     * Two proxies from the same RetrofitFactory instance: api serves the binding request and mApi
     * the SMS code request.
     */
    private LoginBindPhoneApi api;
    private Api mApi;

    public LoginBindPhonepresenter(BaseActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(LoginBindPhoneApi.class);
        mApi = RetrofitFactory.getInstance(context).create(Api.class);

    }

    @Override
    public void bindingMobile(String mobile, String sms_code) {
        // Binding goes through LoginBindPhoneApi.bindMobile with the number and code exactly as
        // given. Unlike getCode, neither value is checked for emptiness first.
        api.bindMobile(mobile, sms_code)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<BingdingInfoBean>(context) {
                    @Override
                    protected void success(BingdingInfoBean o) {
                        view.getBindingMobileSmsSuc(o);
                    }

                    // The error override hands the raw message to getBindingMobileError instead of
                    // the observer's default handling, so the view decides what to show.
                    @Override
                    protected void error(String msg) {
                        view.getBindingMobileError(msg);
                    }
                });
    }


    @Override
    public void getCode(String mobile, String type) {
        // An empty mobile shows tip_mobile_not_null and returns before any request or progress
        // observer is created; type is not checked and goes out as given.
        if (StringUtils.isEmpty(mobile)) {
            view.showToast(R.string.tip_mobile_not_null);
            return;
        }

        mApi.getSmsCode(mobile, type)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<Object>(context) {
                    @Override
                    protected void success(Object o) {
                        // The untyped reply object is passed to getGetCodeSuc unchanged.
                        view.getGetCodeSuc(o);
                    }
                });
    }

}
