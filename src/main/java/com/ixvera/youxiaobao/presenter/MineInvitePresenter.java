/*
 * Loads the user's invite summary and a paged invite list through InviteFriendsApi, passing each
 * result to its own pair of view callbacks. Both requests share one chain shape: RxBaseFunc
 * flattening to the typed bean, RxSchedulersHelper.toMain, AutoDispose disposal when the activity
 * reaches ON_DESTROY, and a RxProgressDialogObserver on the activity. The two methods share only
 * the api field, so they can be called in either order.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.InviteListBean;
import com.ixvera.youxiaobao.bean.MineInviteBean;
import com.ixvera.youxiaobao.contract.MineInviteContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.InviteFriendsApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class MineInvitePresenter extends MVPPresenter<MineInviteContract.View> implements MineInviteContract.Presenter {
    /**
     * The single API proxy from RetrofitFactory, used by both requests.
     */
    private InviteFriendsApi api;

    public MineInvitePresenter(BaseActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(InviteFriendsApi.class);

    }

    @Override
    public void getInvite() {
        api.getInvite()
                .flatMap(new RxBaseFunc<MineInviteBean>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<MineInviteBean>(context){
                    @Override
                    protected void success(MineInviteBean data) {
                        view.getInviteSuccess(data);
                    }

                    @Override
                    protected void error(String msg) {
                        // The failure text is dropped, and getInvitListError below does the same,
                        // because both view callbacks take no arguments.
                        view.getInviterror();
                    }
                });

    }

    /**
     * As a worked case, getInviteList("1", "20") calls getInviList("20", "1"). On success the view
     * gets the List<InviteListBean> unchanged.
     */
    @Override
    public void getInviteList(String page, String pageSize) {
        // Arguments go in as pageSize, then page, the reverse of this method's own parameters. Keep
        // that pairing if either signature changes.
        api.getInviList(pageSize, page)
                .flatMap(new RxBaseFunc<List<InviteListBean>>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<List<InviteListBean>>(context){
                    @Override
                    protected void success(List<InviteListBean> data) {
                        view.getInvitListSuccess(data);
                    }

                    @Override
                    protected void error(String msg) {
                        view.getInvitListError();
                    }
                });
    }

}
