/*
 * Serves the main screen through one MainApi proxy: an update check, the unread message count and
 * the ad switch. Each request uses the same RxBaseFunc, toMain and AutoDispose-until-ON_DESTROY
 * chain with a progress observer. Success hands the reply bean to its own view callback, while
 * every one of the three error overrides passes the message to view.getcheckUpdateError. The
 * methods share only the api field and can run independently.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.AdSwitchBean;
import com.ixvera.youxiaobao.bean.MianBean;
import com.ixvera.youxiaobao.bean.UnReadBean;
import com.ixvera.youxiaobao.contract.MainContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.MainApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class MianPresenter extends MVPPresenter<MainContract.View> implements MainContract.Presenter {
    /**
     * Proxy created once in the constructor and reused by all three requests.
     */
    private MainApi api;

    public MianPresenter(BaseActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(MainApi.class);
    }

    @Override
    public void checkUpdate() {
        api.getCheckUpdate()
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<MianBean>(context) {
                    @Override
                    protected void success(MianBean mianBean) {
                        // The MianBean reply goes to the view unchanged; nothing here compares
                        // versions.
                        view.getcheckUpdateSuc(mianBean);
                    }

                    @Override
                    protected void error(String msg) {
                        // The server message is passed through so the view chooses how to report a
                        // failed update check.
                        view.getcheckUpdateError(msg);
                    }
                });
    }

    @Override
    public void getUnreadMessgaeNumber() {
        api.getUnreadMessgaeNumber()
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<UnReadBean>(context) {
                    @Override
                    protected void success(UnReadBean mianBean) {
                        // The UnReadBean reply is forwarded as received, with no count computed
                        // here.
                        view.getUnreadMessgaeNumberSuccess(mianBean);
                    }

                    @Override
                    protected void error(String msg) {
                        // Failures here reach the view through getcheckUpdateError, the same
                        // callback the update check uses, carrying the message string.
                        view.getcheckUpdateError(msg);
                    }
                });
    }

    @Override
    public void getIsAdvertising() {
        api.getIsAdvertising()
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<AdSwitchBean>(context) {
                    @Override
                    protected void success(AdSwitchBean mianBean) {
                        // The AdSwitchBean is forwarded unchanged; unlike the home presenter's ad
                        // switch request, a failure here is reported to the view.
                        view.getIsAdvertisingSuccess(mianBean);
                    }

                    @Override
                    protected void error(String msg) {
                        view.getcheckUpdateError(msg);
                    }
                });
    }


}
