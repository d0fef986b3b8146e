/*
 * Loads the wallet summary and a paged gold-change list through WalletApi and forwards each result
 * to the WalletContract view. Both requests share one chain: RxBaseFunc unwrapping,
 * RxSchedulersHelper.toMain(), AutoDispose disposal at the activity's ON_DESTROY, and an
 * RxProgressDialogObserver built from the activity. Failures reach the view as error callbacks
 * that take no arguments, so the view learns only that a request failed.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.GoldListBean;
import com.ixvera.youxiaobao.bean.WalletTixianBean;
import com.ixvera.youxiaobao.contract.WalletContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.WalletApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class WalletePresenter extends MVPPresenter<WalletContract.View>
    implements WalletContract.Presenter {
    /**
     * Created once from the activity's RetrofitFactory and used by both requests.
     */
    private WalletApi api;
    public WalletePresenter(BaseActivity context) {
        super(context);
        api= RetrofitFactory.getInstance(context).create(WalletApi.class);
    }


    @Override
    public void getWallteInfo() {
        // Takes no arguments and calls the API's getWallet. The result is typed as
        // WalletTixianBean and passed to getWalletSuccess.
        api.getWallet().flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)
                ))
                .subscribe(new RxProgressDialogObserver<WalletTixianBean>(context) {
                    @Override
                    protected void success(WalletTixianBean bean) {
                        view.getWalletSuccess(bean);
                    }

                    @Override
                    protected void error(String errorMessage) {
                        // errorMessage is dropped here. Any text the view shows on failure must
                        // come from the view itself.
                        view.getWalletError();
                    }
                });
    }

    /**
     * changeType, page and pageSize stay strings and are sent unchanged, so the caller is responsible
     * for their format. Each page load shows a progress dialog, and failures drop the message.
     */
    @Override
    public void getGoldList(String changeType, String page, String pageSize) {
        // The three strings go to WalletApi.getGoldList in the order changeType, page, pageSize.
        // Swapping them at a call site would not be caught, since all three share one type.
        api.getGoldList(changeType,page,pageSize).flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)
                ))
                .subscribe(new RxProgressDialogObserver<GoldListBean>(context) {
                    @Override
                    protected void success(GoldListBean bean) {
                        view.getGoldListSuccess(bean);
                    }

                    @Override
                    protected void error(String errorMessage) {
                        view.getGoldListError();
                    }
                });
    }
}
