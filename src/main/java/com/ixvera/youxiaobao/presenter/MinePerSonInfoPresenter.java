/*
 * Reads and updates the user's profile, uploads a single image, and fetches city data, forwarding
 * each result to the view. Profile, update and city requests go through PersonDataApi, while the
 * image upload uses the general Api; both proxies come from the same RetrofitFactory instance in
 * the constructor. Every request is flattened through RxBaseFunc, composed with
 * RxSchedulersHelper.toMain and disposed by AutoDispose at the activity's ON_DESTROY event. The
 * profile, update and city calls use a RxProgressDialogObserver with success and error callbacks,
 * while the upload uses RxBaseObserver with a success callback only.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.PerSonDataBean;
import com.ixvera.youxiaobao.bean.UploadImageBean;
import com.ixvera.youxiaobao.contract.MinePerSonInfoContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.Api;
import com.ixvera.youxiaobao.repository.api.PersonDataApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxBaseObserver;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.ixvera.youxiaobao.utils.UploadUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class MinePerSonInfoPresenter extends MVPPresenter<MinePerSonInfoContract.View> implements MinePerSonInfoContract.Presenter {
    /**
     * Proxy for the profile, update and city endpoints.
     */
    private PersonDataApi api;
    /**
     * A separate proxy that only upLoadInfo uses, for uploadImage.
     */
    private Api mApi;

    public MinePerSonInfoPresenter(BaseActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(PersonDataApi.class);
        mApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getMyPerSonInfo() {
        // The fetched PerSonDataBean goes to the view unchanged. Failures pass their message to
        // getMyPerSonInfoError.
        api.getUserInfoBean()
                .flatMap(new RxBaseFunc<PerSonDataBean>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<PerSonDataBean>(context){
                    @Override
                    protected void success(PerSonDataBean data) {
                        view.getMyPerSonInfoSuccess(data);
                    }

                    @Override
                    protected void error(String msg) {
                        view.getMyPerSonInfoError(msg);
                    }
                });



    }

    @Override
    public void upLoadInfo(String path) {
        // The single path is wrapped in a list because UploadUtils.getUploadParams takes a list.
        // The path is added as given, and ArrayList accepts null.
        List<String> list = new ArrayList<>();
        list.add(path);
        mApi.uploadImage(UploadUtils.getUploadParams(list))
                .flatMap(new RxBaseFunc<UploadImageBean>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxBaseObserver<UploadImageBean>() {
                    // Only success is overridden, so this presenter calls nothing on the view when
                    // the upload fails. It also builds no progress-dialog observer for the upload.
                    @Override
                    protected void success(UploadImageBean data) {
                        view.uploadInfoSuccess(data);
                    }
                });

    }

    /**
     * The seven strings are forwarded without any checks. A successful update hands its untyped
     * Object payload to getUpDateInfoSuccess, and a failure calls getUpDateInfoError with no
     * message.
     */
    @Override
    public void UpdateInfo(String avatar, String nickname, String gender, String birthday, String provinceId, String cityId, String areaId) {
        // Seven strings are passed by position. Their order must match UpDateUserInfo's
        // parameters.
        api.UpDateUserInfo(avatar,nickname,gender,birthday,provinceId,cityId,areaId)
                .flatMap(new RxBaseFunc<Object>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<Object>(context){
                    @Override
                    protected void success(Object data) {
                        view.getUpDateInfoSuccess(data);
                    }

                    @Override
                    protected void error(String msg) {
                        view.getUpDateInfoError();
                    }
                });

    }

    /**
     * City data is flattened as Object, so no bean type is applied here. The error message is
     * passed through to getCityInfoError.
     */
    @Override
    public void getCityInfo() {
        api.getCityinfo()
                .flatMap(new RxBaseFunc<Object>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<Object>(context){
                    @Override
                    protected void success(Object data) {
                        view.getCitySuccess(data);
                    }

                    @Override
                    protected void error(String msg) {
                        view.getCityInfoError(msg);
                    }
                });

    }

}
