/*
 * Loads the user's liked items page by page and removes a like through MyLikesApi, routing results
 * to the view. Each request is flattened through RxBaseFunc and composed with
 * RxSchedulersHelper.toMain. AutoDispose disposes it when the activity reaches ON_DESTROY, and a
 * RxProgressDialogObserver on the activity receives the result. Listing and removal are
 * independent and share only the api field.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.HomeArticleLikeBean;
import com.ixvera.youxiaobao.bean.MyLikeBean;
import com.ixvera.youxiaobao.contract.MineLikeContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.MyLikesApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class MineLikePresenter extends MVPPresenter<MineLikeContract.View> implements MineLikeContract.Presenter {
    /**
     * Created once in the constructor, this proxy serves both listing and removal.
     */
    private MyLikesApi api;
    public MineLikePresenter(BaseActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(MyLikesApi.class);

    }

    @Override
    public void getMyLike(String record, String page) {
        // Parameters arrive as record, page but are sent as page, record, so getMyLike("10", "2")
        // calls getMyLikeList("2", "10").
        api.getMyLikeList(page, record)
                .flatMap(new RxBaseFunc<List<MyLikeBean>>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<List<MyLikeBean>>(context){
                    @Override
                    protected void success(List<MyLikeBean> data) {
                        view.getMyLikeSuccess(data);
                    }

                    @Override
                    protected void error(String msg) {
                        view.getMyLikeError(msg);
                    }
                });

    }

    /**
     * The three ints are forwarded unchecked. On success the returned HomeArticleLikeBean goes to
     * getDeleteSuccess, and on failure the message goes to geDeleteError.
     */
    @Override
    public void deleteLike(int type, int typeId, int likeType) {
        // Removal goes through saveUserLikeType with the caller's type and likeType, not a delete
        // call, so the caller decides which likeType clears the like.
        api.saveUserLikeType(type, typeId, likeType)
                .flatMap(new RxBaseFunc<HomeArticleLikeBean>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<HomeArticleLikeBean>(context){
                    @Override
                    protected void success(HomeArticleLikeBean data) {
                        view.getDeleteSuccess(data);
                    }

                    @Override
                    protected void error(String msg) {
                        view.geDeleteError(msg);
                    }
                });

    }

}
