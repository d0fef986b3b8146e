/*
 * Runs SMS login: getSmsCode asks the shared Api for a code, and loginBySms signs in through
 * LoginApi, returning a UserWrapperBean to LoginContract.View. Each method checks its required
 * fields first, shows a toast and returns early when one is empty, so no request starts. Nothing
 * here makes getSmsCode run before loginBySms; loginBySms only requires a non-empty code.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.UserWrapperBean;
import com.ixvera.youxiaobao.contract.LoginContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.Api;
import com.ixvera.youxiaobao.repository.api.LoginApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.ixvera.youxiaobao.utils.StringUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * <pre>
 *     desc  : 登录界面
 * </pre>
 */
public class LoginPresenter extends MVPPresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * mApi holds the SMS code endpoint shared with other presenters; mLoginApi holds the login
     * call.
     */
    private Api mApi;
    private LoginApi mLoginApi;

    public LoginPresenter(BaseActivity context) {
        super(context);
        mApi = RetrofitFactory.getInstance(context).create(Api.class);
        mLoginApi = RetrofitFactory.getInstance(context).create(LoginApi.class);
    }

    @Override
    public void getSmsCode(String mobile, String type) {
        // An empty mobile stops here with tip_mobile_not_null, so no request and no progress
        // observer are created.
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
                        // getSmsCodeSuccess takes no argument, so the reply body is dropped.
                        view.getSmsCodeSuccess();
                    }
                });
    }


    @Override
    public void loginBySms(String mobile, String code, String cid, String type, boolean isProtocol) {
        if (StringUtils.isEmpty(mobile)) {
            view.showToast(R.string.tip_mobile_not_null);
            return;
        }

        // Mobile is checked before code: with both empty, only the mobile toast appears and the
        // method returns at the first check.
        if (StringUtils.isEmpty(code)) {
            view.showToast(R.string.tip_code_not_null);
            return;
        }
        // isProtocol is sent as an int flag, true as 1 and false as 0. cid and type
        // are not checked and go out as given.
        mLoginApi.loginBySms(mobile, code, cid, type, isProtocol ? 1 : 0)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<UserWrapperBean>(context) {
                    @Override
                    protected void success(UserWrapperBean userWrapperBean) {
                        // The UserWrapperBean goes to the view unchanged; with no error override,
                        // failures take the progress observer's default handling.
                        view.loginBySmsSuccess(userWrapperBean);
                    }
                });
    }


}
