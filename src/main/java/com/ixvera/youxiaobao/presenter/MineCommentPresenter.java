/*
 * Fetches a page of the user's comments and deletes a comment by id through MineCommentApi,
 * forwarding results to the view. Each request runs through the same pipeline: RxBaseFunc
 * flattening, RxSchedulersHelper.toMain, and AutoDispose bound to the activity's ON_DESTROY event.
 * A RxProgressDialogObserver created on that activity receives the result. Once the activity is
 * destroyed the subscription is disposed, so no view callback runs after that point.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.MineCommentBean;
import com.ixvera.youxiaobao.contract.MineCommnetContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.MineCommentApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class MineCommentPresenter extends MVPPresenter<MineCommnetContract.View> implements MineCommnetContract.Presenter {
    /**
     * Holds the MineCommentApi proxy created in the constructor, and both methods call through it.
     */
    private MineCommentApi mLoginApi;

    public MineCommentPresenter(BaseActivity context) {
        super(context);
        mLoginApi = RetrofitFactory.getInstance(context).create(MineCommentApi.class);

    }


    @Override
    public void getComment(String record, String page) {  //获取评论  record-每页数量  page-页码
        // record and page reach the API in the order they arrive, with no check. An empty or
        // non-numeric string is forwarded as is.
        mLoginApi.getComment(record, page)
                .flatMap(new RxBaseFunc<List<MineCommentBean>>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<List<MineCommentBean>>(context){
                    @Override
                    protected void success(List<MineCommentBean> data) {
                        view.getCommentSuccess(data);
                    }

                    @Override
                    protected void error(String msg) {
                        // The error message is dropped here because getCommentError takes no
                        // argument, so the view only learns that loading failed.
                        view.getCommentError();
                    }
                });

    }

    @Override
    public void deleteComment(String id) {
        // The delete result is typed as Object, so whatever the flattened payload holds goes to
        // getDeleteSuccess without inspection. Failures pass their message to geDeleteError.
        mLoginApi.deleteCommnet(id)
                .flatMap(new RxBaseFunc<Object>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<Object>(context){
                    @Override
                    protected void success(Object data) {
                        view.getDeleteSuccess(data);
                    }

                    @Override
                    protected void error(String msg) {
                        view.geDeleteError(msg);
                    }
                });

    }

}
