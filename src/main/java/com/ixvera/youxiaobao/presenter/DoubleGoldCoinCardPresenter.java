/*
 * Loads and submits the data for the double gold coin card screen: the card info for an invite
 * string, a paged list of shared items, a draw, card activation, share info, a help request and a
 * paged help list. Each method makes one call on the DoubleGoldCoinsCardApi service. The call then
 * passes through RxBaseFunc, RxSchedulersHelper.toMain and an AutoDispose scope that ends at the
 * context's ON_DESTROY, and is handled by an RxProgressDialogObserver. Unlike the binding
 * presenters, every error callback here forwards the message string to the view.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.DoubleGoldCoinBean;
import com.ixvera.youxiaobao.bean.DoubleShaidanBean;
import com.ixvera.youxiaobao.bean.HelpListBean;
import com.ixvera.youxiaobao.bean.ShareInfoBean;
import com.ixvera.youxiaobao.contract.DoubleGoldCoinsCardContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.DoubleGoldCoinsCardApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class DoubleGoldCoinCardPresenter extends MVPPresenter<DoubleGoldCoinsCardContract.View> implements DoubleGoldCoinsCardContract.Presenter {

    /**
     * This one service backs every request in the presenter, and it is created once in the
     * constructor.
     */
    private DoubleGoldCoinsCardApi api;

    public DoubleGoldCoinCardPresenter(BaseActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(DoubleGoldCoinsCardApi.class);
    }


    @Override
    public void getDoubleGold(String inviteStr) {
        // The observer is declared for DoubleGoldCoinBean, so the view receives a typed bean
        // rather than a plain Object.
        api.getDoubleGoldCardInfo(inviteStr)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<DoubleGoldCoinBean>(context) {
                    @Override
                    protected void success(DoubleGoldCoinBean coinBean) {
                        view.getDoubleGoldSuc(coinBean);
                    }

                    @Override
                    protected void error(String message) {
                        view.getDoubleGoldErro(message);
                    }
                });
    }

    @Override
    public void getShaidanList(String pageIndex, String pageCount) {
        // The page index and count are strings here, not numbers, so callers format them before
        // the call; page 1 of ten items goes out as "1" and "10". They are forwarded unchecked.
        api.getShaiDanList(pageIndex, pageCount)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<List<DoubleShaidanBean>>(context) {
                    @Override
                    protected void success(List<DoubleShaidanBean> data) {
                        view.getShaidanListSuc(data);
                    }

                    @Override
                    protected void error(String message) {
                        view.getShaidanListErro(message);
                    }
                });

    }

    @Override
    public void getChouquInfo() {
        // This takes no arguments. Its result reaches the view as a plain Object, so no shape is
        // assumed here.
        api.getChouquDouble()
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<Object>(context) {
                    @Override
                    protected void success(Object data) {
                        view.getChouquSuc(data);
                    }

                    @Override
                    protected void error(String message) {
                        view.getChouquError(message);
                    }
                });
    }

    @Override
    public void getJIhuoDoubleCard() {
        // Like getChouquInfo, this has no input and sends an untyped result on to the view. A
        // failure still carries its message.
        api.getJIhuoDoubleCar()
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<Object>(context) {
                    @Override
                    protected void success(Object data) {
                        view.getJihuoDoubleCardSuc(data);
                    }

                    @Override
                    protected void error(String message) {
                        view.getJihuoDoubleCardEror(message);
                    }
                });

    }

    @Override
    public void getShareInfo() {
        // The observer is typed with ShareInfoBean, so the view gets the parsed share data
        // directly.
        api.getShareInfo()
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<ShareInfoBean>(context) {
                    @Override
                    protected void success(ShareInfoBean data) {
                        view.getShareInfoSunc(data);
                    }

                    @Override
                    protected void error(String message) {
                        view.getShareInfoError(message);
                    }
                });
    }

    @Override
    public void help(String inviteStr) {
        // inviteStr is forwarded unchecked, so a null or empty id goes out as is.
        api.helpFrirends(inviteStr)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<Object>(context) {
                    @Override
                    protected void success(Object data) {
                        view.getHelpSuc(data);
                    }

                    @Override
                    protected void error(String message) {
                        // The help failure message is passed on, so the view can show the server's
                        // reason.
                        view.getHelpError(message);
                    }
                });
    }

    @Override
    public void getHelpList(String inviteStr, String pageIndex, String pageCount) {
        // This uses the API's getHelpList, which yields HelpListBean items, not the getShaiDanList
        // used by getShaidanList. inviteStr is passed before the index and the count.
        api.getHelpList(inviteStr, pageIndex, pageCount)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<List<HelpListBean>>(context) {
                    @Override
                    protected void success(List<HelpListBean> helpList) {
                        view.getHelpListSuc(helpList);
                    }

                    @Override
                    protected void error(String message) {
                        view.getHelpListError(message);
                    }
                });
    }

}
