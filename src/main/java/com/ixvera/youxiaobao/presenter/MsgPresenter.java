/*
 * Loads the data for the message screens and hands each result to the MsgContract view: the
 * combined message list, the system message list and detail, and a reply thread. Every method
 * follows one chain. It calls MsgApi, then flatMaps through RxBaseFunc to reach the typed payload,
 * then applies RxSchedulersHelper.toMain(). It then binds the subscription so AutoDispose cancels
 * it at the activity's ON_DESTROY, and finally forwards success to the matching view callback. The
 * methods share only mMsgApi and the context and view inherited from MVPPresenter, so they need no
 * call order.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.MsgAllBean;
import com.ixvera.youxiaobao.bean.MsgReplyAllBean;
import com.ixvera.youxiaobao.bean.MsgSystemBean;
import com.ixvera.youxiaobao.contract.MsgContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.MsgApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxBaseObserver;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

/**
 * 消息列表、消息详情
 */
public class MsgPresenter extends MVPPresenter<MsgContract.View> implements MsgContract.Presenter {
    /**
     * Built once in the constructor from the activity's RetrofitFactory and reused by every
     * request below.
     */
    private MsgApi mMsgApi;

    public MsgPresenter(BaseActivity context) {
        super(context);
        mMsgApi = RetrofitFactory.getInstance(context).create(MsgApi.class);
    }

    /**
     * page and pageSize are sent to the API as strings, unchanged. On failure the server message is
     * dropped and only getCommonListFailed is called.
     */
    @Override
    public void getAllMessage(String page, String pageSize) {
        // Binding to ON_DESTROY means a reply that arrives after the activity is destroyed is
        // dropped rather than delivered to a view that no longer exists.
        mMsgApi.getAllMessage(page, pageSize).flatMap(new RxBaseFunc<>()).compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxBaseObserver<MsgAllBean>() {
                    @Override
                    protected void success(MsgAllBean data) {
                        view.getAllMessageSuccess(data);
                    }

                    @Override
                    protected void error(String message) {
                        view.getCommonListFailed();
                    }
                });
    }

    @Override
    public void getSystemMessageList(int type) {
        // type is forwarded as an int, unchanged. Only success is overridden, so a failure gets
        // RxBaseObserver's own error handling and the view receives no callback from this
        // presenter.
        mMsgApi.getSystemMessageList(type).flatMap(new RxBaseFunc<>()).compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxBaseObserver<List<MsgSystemBean>>() {
                    @Override
                    protected void success(List<MsgSystemBean> data) {
                        view.getSystemMessageListSuccess(data);
                    }
                });
    }

    @Override
    public void getSystemMessageDetail(int id) {
        // id is forwarded as given. As with the list call, only success is handled here, so
        // failures are left to the observer's default handling.
        mMsgApi.getSystemMessageDetail(id).flatMap(new RxBaseFunc<>()).compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxBaseObserver<MsgSystemBean>() {
                    @Override
                    protected void success(MsgSystemBean data) {
                        view.getSystemMessageDetailSuccess(data);
                    }
                });
    }

    @Override
    public void getReplyMessageDetail(int commentId) {
        // This is the only method here that subscribes with RxProgressDialogObserver, which is
        // built from the activity. Its errors fall to that observer's default handling, since
        // error is not overridden.
        mMsgApi.getReplyMessageDetail(commentId).flatMap(new RxBaseFunc<>()).compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<MsgReplyAllBean>(context) {
                    @Override
                    protected void success(MsgReplyAllBean data) {
                        view.getReplyMessageDetailSuccess(data);
                    }
                });
    }
}
