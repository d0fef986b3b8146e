/*
 * Runs the withdrawal screen's server calls. Each of the four presenter methods sends one request
 * through a Retrofit service, unwraps the reply with RxBaseFunc, and passes the payload or a
 * failure to the WithdrawalContract view. Three calls use WithdrawalApi; the WeChat binding uses
 * LoginOtherApi. Each subscription is tied to the activity's ON_DESTROY event, so it is disposed
 * once the screen is destroyed. The methods share only the two service fields, so they can be
 * called in any order.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.WalletTixianBean;
import com.ixvera.youxiaobao.bean.WithdralBean;
import com.ixvera.youxiaobao.contract.WithdrawalContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.LoginOtherApi;
import com.ixvera.youxiaobao.repository.api.WithdrawalApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class WithDrawaPresenter extends MVPPresenter<WithdrawalContract.View>
        implements WithdrawalContract.Presenter {
    /**
     * Built once in the constructor from the shared RetrofitFactory instance and reused for every
     * withdrawal request. It is never reassigned in this class.
     */
    private WithdrawalApi api;
    /**
     * Holds the login-related service, used here only for the WeChat binding call.
     */
    private LoginOtherApi otherApi;

    /**
     * Both services are created here, so every method below can be called as soon as the presenter
     * exists.
     */
    public WithDrawaPresenter(BaseActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(WithdrawalApi.class);
        otherApi = RetrofitFactory.getInstance(context).create(LoginOtherApi.class);
    }

    @Override
    public void settingAlipay(String name) {
        // flatMap with RxBaseFunc turns each ResponseBean<T> into an Observable<T>, which is why
        // the observer is typed by the payload (Object here) and not by ResponseBean. AutoDispose
        // with ON_DESTROY ends the subscription when the activity is destroyed, so success and
        // error are not delivered after that point.
        api.settingAlipayAccount(name).flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<Object>(context) {
                    @Override
                    protected void success(Object data) {
                        // The untyped payload goes to the view as it arrives from RxBaseFunc.
                        view.getSettingAlipaySuccess(data);
                    }

                    @Override
                    protected void error(String msg) {
                        // msg is not forwarded, because getSettingAlipayError takes no argument.
                        // The view cannot show the server's reason for this failure.
                        view.getSettingAlipayError();
                    }
                });
    }

    @Override
    public void getWithDrawalInfo() {
        // Takes no parameters. The payload is read as a WalletTixianBean, and the observer is
        // built with the same activity context.
        api.getWithDrawInfo().flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<WalletTixianBean>(context) {
                    @Override
                    protected void success(WalletTixianBean data) {
                        view.getWithDrawalInfoSuccess(data);
                    }

                    @Override
                    protected void error(String msg) {
                            // Unlike settingAlipay, this path passes the error message on to the
                            // view.
                            view.getWithDrawalInfoError(msg);
                    }
                });
    }

    @Override
    public void submissionOfWithdrawal(String extractType, String withdrawId) {
        // extractType and withdrawId are sent exactly as the caller passes them, with no format or range check
        // here.
        api.submissionOfWithdrawal(extractType, withdrawId).flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<WithdralBean>(context) {
                    @Override
                    protected void success(WithdralBean data) {
                        // The WithdralBean payload is handed to the view unchanged.
                        view.getSubmissionOfWithdrawalSuccess(data);
                    }

                    @Override
                    protected void error(String msg) {
                            view.getSubmissionOfWithdrawaError(msg);
                    }
                });
    }

    @Override
    public void bindingWeCaht(String unionid, String openid, String nickName, String avatar) {
        // This call goes to LoginOtherApi's bindWxInfo endpoint rather than WithdrawalApi.
        // Arguments map by position to unionid, openid, wx_nickname and avatar, so swapping the
        // two ids at the call site would send each under the other's field name.
        otherApi.bindChatLogin(unionid,openid, nickName, avatar).flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<Object>(context) {
                    @Override
                    protected void success(Object data) {
                        view.getBindingWeCahtSuccess(data);
                    }

                    @Override
                    protected void error(String msg) {
                            view.getBindingWeCahtError(msg);
                    }
                });
    }
}
