/*
 * Handles WeChat sign-in and WeChat binding through one LoginOtherApi proxy, reporting to
 * LoginOtherContract.View. Both methods forward their arguments unchanged through the RxBaseFunc,
 * toMain and AutoDispose-until-ON_DESTROY chain with a progress observer. Each overrides error to
 * pass the server message to the view's matching error callback, so the view decides how a failure
 * is shown.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.LoginOtherBeanInfoBean;
import com.ixvera.youxiaobao.contract.LoginOtherContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.LoginOtherApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class LoginOtherPresenter extends MVPPresenter<LoginOtherContract.View> implements LoginOtherContract.Presenter {
    /**
     * Proxy created once in the constructor and shared by both requests.
     */
    private LoginOtherApi api;


    public LoginOtherPresenter(BaseActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(LoginOtherApi.class);
    }

    @Override
    public void loginByWechat(String cid, String type, String promotionCode, String nickName, String unionId, String openId, String avatar) {
        // All seven fields are forwarded in this order as given. None is checked here, so
        // empty values reach the server.
        api.weChatLogin(cid, type, promotionCode, nickName, unionId, openId, avatar)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<LoginOtherBeanInfoBean>(context) {
                    @Override
                    protected void success(LoginOtherBeanInfoBean loginOtherBean) {
                        view.getLoginByWechatSuccess(loginOtherBean);
                    }

                    // The message replaces the observer's default failure handling, so
                    // getLoginByWechatError is the only place a failed WeChat login surfaces.
                    @Override
                    protected void error(String msg) {
                        view.getLoginByWechatError(msg);
                    }
                });
    }

    @Override
    public void bindingWeCaht(String unionId, String openId, String nickName, String avatar) {
        // Binding pairs unionId and openId with the WeChat nickname and avatar. Nothing is
        // validated before the request, unlike the SMS login in LoginPresenter.
        api.bindChatLogin(unionId, openId, nickName, avatar)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<Object>(context) {
                    @Override
                    protected void success(Object o) {
                        // The bind reply is typed Object and passed to the view without
                        // inspection.
                        view.getBindingWeCahtSuccess(o);
                    }

                    @Override
                    protected void error(String msg) {
                        view.getBindingWeCahtError(msg);
                    }
                });
    }
}
