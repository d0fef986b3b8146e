/*
 * Drives the tree screen. It reads the tree, its usage info, drip exchange info, drip tasks, the
 * user's advertising status and a configuration string. It also sends actions: watering, shaking,
 * opening a box, exchanging drips, and adding or saving advertising info. Every method runs the
 * same chain on mTreeApi: flatMap through RxBaseFunc to the typed bean,
 * RxSchedulersHelper.toMain(), then AutoDispose disposal at the activity's ON_DESTROY. Success and
 * failure then go to view callbacks. No state is kept between calls besides mTreeApi and the
 * inherited context and view, so the methods impose no call order.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.AdvertisingStatusBean;
import com.ixvera.youxiaobao.bean.OpenAdvertisementBean;
import com.ixvera.youxiaobao.bean.OpenBoxBean;
import com.ixvera.youxiaobao.bean.TreeAddShakeBean;
import com.ixvera.youxiaobao.bean.TreeAddWaterBean;
import com.ixvera.youxiaobao.bean.TreeBean;
import com.ixvera.youxiaobao.bean.TreeDripTaskBean;
import com.ixvera.youxiaobao.bean.TreeExchangeDripInfoBean;
import com.ixvera.youxiaobao.bean.TreeIsUseBean;
import com.ixvera.youxiaobao.contract.TreeFragmentContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.TreeApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxBaseObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class TreePresenter extends MVPPresenter<TreeFragmentContract.View> implements TreeFragmentContract.Presenter{
    /**
     * Package-private, so other classes in this package can reach it. It is created once in the
     * constructor and shared by every request.
     */
    TreeApi mTreeApi;
    public TreePresenter(BaseActivity context) {
        super(context);
        mTreeApi= RetrofitFactory.getInstance(context).create(TreeApi.class);
    }

    @Override
    public void getTreeInfo() {
        // Takes no arguments. Success delivers a TreeBean, and failure forwards the error text to
        // getTreeInfoError, which getExchangeDripInfo also uses.
        mTreeApi.getTree().flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxBaseObserver<TreeBean>() {
                    @Override
                    protected void success(TreeBean bean) {
                        view.getTreeInfoSuccess(bean);
                    }

                    @Override
                    protected void error(String errorMessage) {
                        view.getTreeInfoError(errorMessage);
                    }
                });

    }

    /**
     * type is forwarded without a null or empty check.
     */
    @Override
    public void getTreeUserInfo(String type) {
        // Calls the API's getTreeUseInfo, and the result is typed as TreeIsUseBean. Success and
        // failure each have their own view callback.
        mTreeApi.getTreeUseInfo(type).flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxBaseObserver<TreeIsUseBean>() {
                    @Override
                    protected void success(TreeIsUseBean bean) {
                        view.getTreeUserInfoSuccess(bean);
                    }

                    @Override
                    protected void error(String errorMessage) {
                        view.getTreeUserInfoError(errorMessage);
                    }
                });
    }

    @Override
    public void getExchangeDripInfo() {
        // Failures go to getTreeInfoError rather than a dedicated callback. The view therefore
        // handles this failure and a failed getTreeInfo through one path, with only the message to
        // tell them apart.
        mTreeApi.getExchangeDripInfo().flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxBaseObserver<TreeExchangeDripInfoBean>() {
                    @Override
                    protected void success(TreeExchangeDripInfoBean bean) {
                        view.getExchangeDripInfoSuccess(bean);
                    }

                    @Override
                    protected void error(String errorMessage) {
                        view.getTreeInfoError(errorMessage);
                    }
                });
    }

    /**
     * dripNumber stays a string and is passed through without parsing or validation.
     */
    @Override
    public void addExchangeDripInfo(String dripNumber) {
        // Success yields the same TreeExchangeDripInfoBean type that getExchangeDripInfo reads, so
        // the view gets an object of the same shape from both calls.
        mTreeApi.addExchangeDripInfo(dripNumber).flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxBaseObserver<TreeExchangeDripInfoBean>() {
                    @Override
                    protected void success(TreeExchangeDripInfoBean bean) {
                        view.addExchangeDripInfoSuccess(bean);
                    }

                    @Override
                    protected void error(String errorMessage) {
                        view.addExchangeDripInfoError(errorMessage);
                    }
                });

    }

    @Override
    public void addWatering() {
        // Watering, shaking and opening the box each send a request with no arguments. Nothing
        // here tracks requests in flight, so each call sends its own request.
        mTreeApi.addWatering().flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxBaseObserver<TreeAddWaterBean>() {
                    @Override
                    protected void success(TreeAddWaterBean bean) {
                        view.addWateringSuccess(bean);
                    }

                    @Override
                    protected void error(String errorMessage) {
                        view.addWateringError(errorMessage);
                    }
                });
    }

    @Override
    public void addShakeTree() {
        // Success hands TreeAddShakeBean to addShakeTreeSuccess, and failure passes the message
        // text to addShakeError.
        mTreeApi.addShakeTree().flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxBaseObserver<TreeAddShakeBean>() {
                    @Override
                    protected void success(TreeAddShakeBean bean) {
                        view.addShakeTreeSuccess(bean);
                    }

                    @Override
                    protected void error(String errorMessage) {
                        view.addShakeError(errorMessage);
                    }
                });
    }

    @Override
    public void openBox() {
        // Like every request in this presenter, it subscribes with an RxBaseObserver built without
        // the activity, and success delivers an OpenBoxBean.
        mTreeApi.openBox().flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxBaseObserver<OpenBoxBean>() {
                    @Override
                    protected void success(OpenBoxBean bean) {
                        view.openBoxSuccess(bean);
                    }

                    @Override
                    protected void error(String errorMessage) {
                        view.openBoxError(errorMessage);
                    }
                });
    }

    @Override
    public void getDripTaskList() {
        // The task list arrives as a single TreeDripTaskBean rather than a List, so any collection
        // sits inside that bean.
        mTreeApi.getDripTaskList().flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxBaseObserver<TreeDripTaskBean>() {
                    @Override
                    protected void success(TreeDripTaskBean bean) {
                        view.getDripTaskListSuccess(bean);
                    }

                    @Override
                    protected void error(String errorMessage) {
                        view.getDripTaskListError(errorMessage);
                    }
                });
    }

    @Override
    public void addAdvertisingInfo(String type) {
        // type is forwarded unchecked. The reply has the same OpenAdvertisementBean type that
        // saveAdvertisingInfo returns, and each method has its own success and error callbacks.
        mTreeApi.addAdvertisingInfo(type).flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxBaseObserver<OpenAdvertisementBean>() {
                    @Override
                    protected void success(OpenAdvertisementBean bean) {
                        view.addAdvertisingInfoSuccess(bean);
                    }

                    @Override
                    protected void error(String errorMessage) {
                        view.addAdvertisingInfoError(errorMessage);
                    }
                });
    }

    /**
     * resultId and type are passed in that order, and both are forwarded unchecked.
     */
    @Override
    public void saveAdvertisingInfo(String resultId, String type) {
        mTreeApi.saveAdvertisingInfo(resultId,type).flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxBaseObserver<OpenAdvertisementBean>() {
                    @Override
                    protected void success(OpenAdvertisementBean bean) {
                        view.saveAdvertisingInfoSuccess(bean);
                    }

                    @Override
                    protected void error(String errorMessage) {
                        view.saveAdvertisingInfoError(errorMessage);
                    }
                });
    }

    @Override
    public void getUserAdvertisingType() {
        // Reads the user's advertising status as an AdvertisingStatusBean. Success and failure
        // each reach a dedicated view callback with the bean or the message.
        mTreeApi.getUserAdvertisingType().flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxBaseObserver<AdvertisingStatusBean>() {
                    @Override
                    protected void success(AdvertisingStatusBean bean) {
                        view.getUserAdvertisingTypeSuccess(bean);
                    }

                    @Override
                    protected void error(String errorMessage) {
                        view.getUserAdvertisingTypeError(errorMessage);
                    }
                });
    }

    @Override
    public void getSystemConfiguration(String code) {
        // code is forwarded unchecked, and the payload is typed as String, whereas
        // ProtocolPresenter receives its configuration lookup as Object.
        mTreeApi.getSystemConfiguration(code).flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxBaseObserver<String>() {
                    @Override
                    protected void success(String bean) {
                        view.getSystemConfigurationSuccess(bean);
                    }

                    // The empty override replaces RxBaseObserver's own error handling, so a failed
                    // lookup produces no view callback at all.
                    @Override
                    protected void error(String errorMessage) {
                    }
                });

    }
}
