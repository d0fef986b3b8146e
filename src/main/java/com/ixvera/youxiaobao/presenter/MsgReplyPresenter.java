/*
 * Builds ready-made request chains for a reply thread and its article comments without holding a
 * view. Each method returns an AutoDispose proxy, and the caller subscribes and handles the
 * results itself. MsgApi serves the reply detail, and HomeApi serves the comment lists and
 * posting. Every chain is bound to mContext's ON_DESTROY before it is returned. Because Retrofit
 * observables are cold, no request is sent until the caller subscribes, and each subscription
 * sends its own request.
 */
package com.ixvera.youxiaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.CommentBean;
import com.ixvera.youxiaobao.bean.HomeArticleLikeBean;
import com.ixvera.youxiaobao.bean.MsgReplyAllBean;
import com.ixvera.youxiaobao.repository.api.HomeApi;
import com.ixvera.youxiaobao.repository.api.MsgApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

/**
 * 消息回复列表
 */
public class MsgReplyPresenter {
    private MsgApi mMsgApi;
    /**
     * Kept only to scope each chain's lifetime. It is the activity whose ON_DESTROY disposes every
     * subscription made from the returned proxies.
     */
    private BaseActivity mContext;
    private HomeApi mHomeApi;

    public MsgReplyPresenter(BaseActivity context) {
        mContext = context;
        mHomeApi = RetrofitFactory.getInstance(context).create(HomeApi.class);
        mMsgApi = RetrofitFactory.getInstance(context).create(MsgApi.class);
    }

    /**
     * Same request as MsgPresenter.getReplyMessageDetail, but returned unsubscribed, so the caller
     * chooses the observer and no progress dialog is attached here.
     */
    public ObservableSubscribeProxy<MsgReplyAllBean> getReplyMessageDetailRes(int commentId) {
        return mMsgApi.getReplyMessageDetail(commentId).flatMap(new RxBaseFunc<>()).compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mContext, Lifecycle.Event.ON_DESTROY)));
    }

    /**
     * articleId, commentId and page are forwarded in that order as ints, with no range checks.
     */
    public ObservableSubscribeProxy<List<CommentBean>> getReplyCommentChildList(int articleId, int commentId, int page) {
        return mHomeApi.getReplyCommentChildList(articleId, commentId, page).flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mContext, Lifecycle.Event.ON_DESTROY)));
    }

    public ObservableSubscribeProxy<List<CommentBean>> getArticleCommentList(int articleId, int page) {
        return mHomeApi.getArticleCommentList(articleId, page).flatMap(new RxBaseFunc<>()).compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mContext, Lifecycle.Event.ON_DESTROY)));
    }

    /**
     * isChild is an int flag forwarded as given. The reply is typed as HomeArticleLikeBean, so the
     * caller reads the post result through that type.
     */
    public ObservableSubscribeProxy<HomeArticleLikeBean> addArticleComment(int articleId, int isChild, String content) {
        return mHomeApi.addArticleComment(articleId, isChild, content).flatMap(new RxBaseFunc<>()).compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mContext, Lifecycle.Event.ON_DESTROY)));
    }
}
