/*
 * Requests one page of help-center content through HelpCenterApi and hands the single MineHelpBean
 * result, or a failure signal with no message, to the view. The call follows the shared presenter
 * chain: RxBaseFunc flattening, RxSchedulersHelper.toMain, AutoDispose disposal when the activity
 * reaches ON_DESTROY, and a RxProgressDialogObserver created on the activity.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.MineHelpBean;
import com.ixvera.youxiaobao.contract.MineHelpCenterContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.HelpCenterApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class MineHelpListPresenter extends MVPPresenter<MineHelpCenterContract.View> implements MineHelpCenterContract.Presenter {
    private HelpCenterApi api;

    public MineHelpListPresenter(BaseActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(HelpCenterApi.class);

    }

    /**
     * Each call sends a fresh request and nothing is cached between pages. The result is one
     * MineHelpBean rather than a list.
     */
    @Override
    public void getMineHelpList(String page, String pageSize) {
        // page and pageSize are passed in the order they arrive, unlike the invite and like lists,
        // which swap theirs.
        api.getHelpList(page, pageSize)
                .flatMap(new RxBaseFunc<MineHelpBean>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<MineHelpBean>(context){
                    @Override
                    protected void success(MineHelpBean data) {
                        view.getHelpListSuccess(data);
                    }

                    @Override
                    protected void error(String msg) {
                        // The observer's message is not passed on, since getHelpListError takes no
                        // arguments.
                        view.getHelpListError();
                    }
                });

    }


}
