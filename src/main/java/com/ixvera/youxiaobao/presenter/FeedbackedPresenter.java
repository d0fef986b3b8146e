/*
 * Drives a feedback form. It loads the feedback categories, uploads pictures and submits the
 * finished feedback, and reports each result to the view, with the error message on failure. The
 * category and submit requests use FeedBackeApi. The picture upload goes through the shared Api,
 * with request parameters built by UploadUtils. The upload and the submit are separate calls, and
 * nothing here links one to the other.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.ComplainSorBean;
import com.ixvera.youxiaobao.bean.UploadImageBean;
import com.ixvera.youxiaobao.contract.FeedbackeContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.Api;
import com.ixvera.youxiaobao.repository.api.FeedBackeApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.ixvera.youxiaobao.utils.UploadUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class FeedbackedPresenter extends MVPPresenter<FeedbackeContract.View> implements FeedbackeContract.Presenter {

    /**
     * Serves the category list and the feedback submission.
     */
    private FeedBackeApi api;
    /**
     * The shared service, used here only for the image upload.
     */
    private Api mApi;

    public FeedbackedPresenter(BaseActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(FeedBackeApi.class);
        mApi = RetrofitFactory.getInstance(context).create(Api.class);
    }


    @Override
    public void getFeedbacedSort() {
        // Takes no arguments. The categories come back as a list of ComplainSorBean and are passed
        // whole to the view.
        api.getComplainSort()
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<List<ComplainSorBean>>(context) {
                    @Override
                    protected void success(List<ComplainSorBean> data) {
                        view.getFeedBackedSuc(data);
                    }

                    @Override
                    protected void error(String message) {
                        view.getFeedBackedError(message);
                    }
                });
    }

    @Override
    public void submitFeedback(String content, String attr, String images, String contact) {
        // All four fields are sent as strings. images is passed through untouched, so the caller
        // builds its value, for example from the upload result.
        api.feedBaced(content, attr, images, contact)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<Object>(context) {
                    @Override
                    protected void success(Object data) {
                        view.getSubmitFeedbackSuc(data);
                    }

                    @Override
                    protected void error(String message) {
                        view.getSubmitFeedbackError(message);
                    }
                });
    }

    @Override
    public void uploadImages(List<String> picList) {
        // UploadUtils.getUploadParams turns picList into the upload parameters before the request
        // is made. picList is passed to it without any null or empty check.
        mApi.uploadImage(UploadUtils.getUploadParams(picList))
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<UploadImageBean>(context) {
                    @Override
                    protected void success(UploadImageBean imgBean) {
                        // The UploadImageBean goes to the view unchanged. Any value later needed
                        // for submitFeedback must be taken from it by the view.
                        view.uploadImagesSuc(imgBean);
                    }

                    @Override
                    protected void error(String message) {
                        view.uploadImagesError(message);
                    }
                });
    }
}
