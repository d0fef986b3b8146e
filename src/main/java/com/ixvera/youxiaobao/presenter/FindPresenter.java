/*
 * Fetches one page of articles for the find screen and hands the list to the view. It subscribes
 * with RxBaseObserver, which takes no context, rather than the RxProgressDialogObserver the other
 * presenters use. Disposal still follows the context's ON_DESTROY event.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.FindArticleBean;
import com.ixvera.youxiaobao.contract.FindFragmentContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.FindApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxBaseObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

/**
 * 发现
 */
public class FindPresenter extends MVPPresenter<FindFragmentContract.View> implements FindFragmentContract.Presenter {

    private FindApi mFindApi;

    public FindPresenter(BaseActivity context) {
        super(context);
        mFindApi = RetrofitFactory.getInstance(context).create(FindApi.class);
    }

    @Override
    public void getFindArticleList(int pageIndex) {
        // pageIndex is an int here, unlike the string paging parameters in
        // DoubleGoldCoinCardPresenter.
        mFindApi.getFindArticleList(pageIndex)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxBaseObserver<List<FindArticleBean>>() {
                    @Override
                    protected void success(List<FindArticleBean> findArticleBeans) {
                        view.getFindArticleListSuccess(findArticleBeans);
                    }

                    @Override
                    protected void error(String message) {
                        // The message is discarded. The generic getCommonListFailed hook is called
                        // instead, so the view handles the failure without any error text.
                        view.getCommonListFailed();
                    }
                });


    }
}
