/*
 * Loads the personal-center data and its banner list through MeFragmentApi, delivering each to a
 * success callback or to an error callback that takes no argument. The two requests are
 * independent and share only the api field. Each follows the common chain of RxBaseFunc
 * flattening, RxSchedulersHelper.toMain, AutoDispose disposal at the activity's ON_DESTROY, and a
 * RxProgressDialogObserver on the activity.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.MeFragmentBean;
import com.ixvera.youxiaobao.bean.MineBannerBean;
import com.ixvera.youxiaobao.contract.MeFragmentContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.MeFragmentApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class MineMeFragmentPresenter extends MVPPresenter<MeFragmentContract.View> implements MeFragmentContract.Presenter {
    /**
     * The proxy built in the constructor and used by both requests.
     */
    private MeFragmentApi api;

    public MineMeFragmentPresenter(BaseActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(MeFragmentApi.class);


    }

    @Override
    public void getMeFragment() {//获取个人中心信息
        // The result is a single MeFragmentBean. The observer's error text is dropped because
        // getMeFragmentError takes no arguments.
        api.getMeCenterInfo()
                .flatMap(new RxBaseFunc<MeFragmentBean>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<MeFragmentBean>(context){
                    @Override
                    protected void success(MeFragmentBean data) {
                        view.getMeFragmentSuc(data);
                    }

                    @Override
                    protected void error(String msg) {
                        view.getMeFragmentError();
                    }
                });

    }

    @Override
    public void getMeBanner() {//个人中心获取个人中心轮播图
        // Calling both methods creates two separate subscriptions and observers, and nothing here
        // sets an order between their callbacks. The banner list is handed to the view as
        // received.
        api.getMeCenterBanner()
                .flatMap(new RxBaseFunc<List<MineBannerBean>>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<List<MineBannerBean>>(context){
                    @Override
                    protected void success(List<MineBannerBean> data) {
                        view.getMeBannerSuc(data);
                    }

                    @Override
                    protected void error(String msg) {
                        view.getMeBannerError();
                    }
                });
    }

}
