/*
 * Loads the user's collected items and cancels a collection through MyCollectApi, handing each
 * outcome to the attached view. Both methods build the same chain. The API observable is flattened
 * through RxBaseFunc into typed data and composed with RxSchedulersHelper.toMain. AutoDispose then
 * binds it to the activity so the subscription is disposed at ON_DESTROY, and a
 * RxProgressDialogObserver built on that same activity receives the result. The api proxy is
 * created once in the constructor and shared by both calls.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.HomeArticleLikeBean;
import com.ixvera.youxiaobao.bean.MyCollectBean;
import com.ixvera.youxiaobao.contract.MineCollectContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.MyCollectApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class MineCollectPresenter extends MVPPresenter<MineCollectContract.View> implements MineCollectContract.Presenter {
    /**
     * Built from the RetrofitFactory instance for the given activity and reused for every request
     * this presenter makes.
     */
    private MyCollectApi api;

    public MineCollectPresenter(BaseActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(MyCollectApi.class);

    }

    @Override
    public void getMyCollect() {
        // After RxBaseFunc the observer receives a List<MyCollectBean>, and success passes it to
        // getMycollectSuccess without copying or filtering it.
        api.getCollect()
                .flatMap(new RxBaseFunc<List<MyCollectBean>>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<List<MyCollectBean>>(context){
                    @Override
                    protected void success(List<MyCollectBean> data) {
                        view.getMycollectSuccess(data);
                    }

                    @Override
                    protected void error(String msg) {
                        view.getMycollectError(msg);
                    }
                });

    }

    /**
     * The id is forwarded unchecked. A successful call hands the returned HomeArticleLikeBean to
     * cancelCollectSuccess.
     */
    @Override
    public void cancelCollect(int id) {
        api.doArticleCollect(id)           //重复调用接口，取消收藏
                .flatMap(new RxBaseFunc<HomeArticleLikeBean>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<HomeArticleLikeBean>(context){
                    @Override
                    protected void success(HomeArticleLikeBean data) {
                        view.cancelCollectSuccess(data);
                    }

                    @Override
                    protected void error(String msg) {
                        // This shares getMycollectError with getMyCollect, so the view gets the
                        // message but no sign of which of the two requests failed.
                        view.getMycollectError(msg);
                    }
                });


    }

}
