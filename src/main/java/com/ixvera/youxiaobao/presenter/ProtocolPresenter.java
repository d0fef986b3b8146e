/*
 * Fetches one configuration entry by key through ProtocolClassApi and passes it to the
 * ProtocolContract view. getProtocol is the only request. It runs the shared chain of RxBaseFunc
 * unwrapping, RxSchedulersHelper.toMain() and AutoDispose disposal at the activity's ON_DESTROY,
 * then reports success or failure to the view.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.contract.ProtocolContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.ProtocolClassApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Implements ProtocolContract.Presenter on top of MVPPresenter, which supplies the context and
 * view fields used below.
 */
public class ProtocolPresenter extends MVPPresenter<ProtocolContract.View>
    implements ProtocolContract.Presenter{
    /**
     * Created in the constructor from the activity's RetrofitFactory; getProtocol is its only
     * user.
     */
    private ProtocolClassApi api;
    public ProtocolPresenter(BaseActivity context) {
        super(context);
        api= RetrofitFactory.getInstance(context).create(ProtocolClassApi.class);
    }


    /**
     * key is sent through getSystemConfiguration, and the payload reaches the view untyped as Object, so
     * the view must know its shape. A progress dialog tied to the activity is used, and failures
     * call getProtocolError without the message.
     */
    @Override
    public void getProtocol(String key) {
        // Nothing is sent until subscribe at the end of the chain. Once the activity reaches
        // ON_DESTROY, the subscription is disposed and neither view callback fires.
        api.getSystemConfiguration(key).flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)
                ))
                .subscribe(new RxProgressDialogObserver<Object>(context) {
                    @Override
                    protected void success(Object bean) {
                        view.getProtocolSuccess(bean);
                    }

                    @Override
                    protected void error(String errorMessage) {
                        view.getProtocolError();
                    }
                });

    }
}
