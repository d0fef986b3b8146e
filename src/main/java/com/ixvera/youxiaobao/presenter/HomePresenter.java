/*
 * Runs the home-screen requests of HomeFragmentContract against one HomeApi proxy and hands each
 * result to a matching view callback. Every method builds the same chain: the API call is
 * flat-mapped through RxBaseFunc, composed with RxSchedulersHelper.toMain(), bound by AutoDispose
 * to the context's ON_DESTROY event, then subscribed with an observer whose success override calls
 * the view. No reply is stored; the only state is mHomeApi plus the context and view inherited
 * from MVPPresenter. The methods do not depend on each other, so they can run in any order and
 * more than once.
 */
package com.ixvera.youxiaobao.presenter;

import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.AdSwitchBean;
import com.ixvera.youxiaobao.bean.ArticleDripBean;
import com.ixvera.youxiaobao.bean.CommentBean;
import com.ixvera.youxiaobao.bean.HomeArticleBean;
import com.ixvera.youxiaobao.bean.HomeArticleDetailWrapperBean;
import com.ixvera.youxiaobao.bean.HomeArticleLikeBean;
import com.ixvera.youxiaobao.bean.HomeBannerBean;
import com.ixvera.youxiaobao.bean.HomeTabBean;
import com.ixvera.youxiaobao.bean.HomeTabEditBean;
import com.ixvera.youxiaobao.bean.ShareUrlBean;
import com.ixvera.youxiaobao.contract.HomeFragmentContract;
import com.ixvera.youxiaobao.mvp.presenter.MVPPresenter;
import com.ixvera.youxiaobao.repository.api.HomeApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxBaseObserver;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.ixvera.youxiaobao.utils.GsonUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class HomePresenter extends MVPPresenter<HomeFragmentContract.View> implements HomeFragmentContract.Presenter {
    /**
     * Retrofit proxy built once in the constructor and reused by every request below; nothing
     * reassigns it.
     */
    private HomeApi mHomeApi;

    /**
     * The context given to super is also the lifecycle owner AutoDispose watches in every method,
     * so the presenter should be built with the activity whose destruction is meant to cancel its
     * requests.
     */
    public HomePresenter(BaseActivity context) {
        super(context);
        // RetrofitFactory.getInstance(context) supplies the Retrofit instance; creating the
        // HomeApi proxy here avoids a new create call per request.
        mHomeApi = RetrofitFactory.getInstance(context).create(HomeApi.class);
    }

    @Override
    public void getBannerList() {
        // The as(AutoDispose...) step comes last because it turns the Observable into a subscribe
        // proxy, so flatMap or compose cannot follow it. Once ON_DESTROY fires the subscription is
        // disposed and success no longer reaches the view. With no error override, banner failures
        // take RxBaseObserver's own handling.
        mHomeApi.getBannerList()
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxBaseObserver<List<HomeBannerBean>>() {
                    @Override
                    protected void success(List<HomeBannerBean> homeBannerBeans) {
                        view.getBannerListSuccess(homeBannerBeans);
                    }
                });
    }

    @Override
    public void getHomeTabList() {
        // Unlike the banner call, this one subscribes with RxProgressDialogObserver built from the
        // context. It has no error override, so failures take that observer's default path.
        mHomeApi.getHomeTabList()
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<List<HomeTabBean>>(context) {
                    @Override
                    protected void success(List<HomeTabBean> homeTabBeans) {
                        view.getHomeTabListSuccess(homeTabBeans);
                    }
                });
    }

    @Override
    public void getEditHomeTabList() {
        mHomeApi.getEditHomeTabList()
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<HomeTabEditBean>(context) {
                    @Override
                    protected void success(HomeTabEditBean tabBean) {
                        // The bean is serialised with GsonUtils only for this info log; the view
                        // below receives the original object, not the JSON text.
                        Log.i("------------", GsonUtils.getInstance().toJson(tabBean));
                        view.getEditHomeTabListSuccess(tabBean);
                    }
                });
    }

    @Override
    public void saveHomeTabList(String homeTabList) {
        // homeTabList is one String sent unchanged. The reply is typed Object and dropped, so the
        // view only learns that the save succeeded.
        mHomeApi.saveHomeTabList(homeTabList)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<Object>(context) {
                    @Override
                    protected void success(Object o) {
                        view.saveHomeTabListSuccess();
                    }
                });
    }

    /**
     * cateId, keyword and page are forwarded unchanged. Like the banner call, this one uses the
     * context-free RxBaseObserver.
     */
    @Override
    public void getHomeArticleList(int cateId, String keyword, int page) {

        mHomeApi.getHomeArticleList(cateId, keyword, page)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxBaseObserver<List<HomeArticleBean>>() {
                    @Override
                    protected void success(List<HomeArticleBean> articleBeans) {
                        view.getHomeArticleListSuccess(articleBeans);
                    }

                    // This override does not call super, so the base observer's failure handling
                    // is skipped, and msg goes nowhere because getCommonListFailed takes no
                    // argument.
                    @Override
                    protected void error(String msg) {
                        view.getCommonListFailed();
                    }
                });
    }

    @Override
    public void getHomeArticleDetail(int id) {

        // The whole HomeArticleDetailWrapperBean goes to the view's getHomeArticleDetail; nothing
        // is unpacked or checked here.
        mHomeApi.getHomeArticleDetail(id)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<HomeArticleDetailWrapperBean>(context) {
                    @Override
                    protected void success(HomeArticleDetailWrapperBean homeArticleDetailWrapperBean) {
                        view.getHomeArticleDetail(homeArticleDetailWrapperBean);
                    }
                });
    }

    @Override
    public void getHotSearchList() {
        // The hot-search reply is a plain List of String handed over as received, with default
        // error handling.
        mHomeApi.getHotSearchList()
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<List<String>>(context) {
                    @Override
                    protected void success(List<String> strings) {
                        view.getHotSearchListSuccess(strings);
                    }
                });
    }

    /**
     * page is forwarded as given. Comments also use RxBaseObserver, with no context passed. A
     * failure reaches the view through getCommonListFailed, as the feed's does.
     */
    @Override
    public void getArticleCommentList(int articleId, int page) {

        mHomeApi.getArticleCommentList(articleId, page)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxBaseObserver<List<CommentBean>>() {
                    @Override
                    protected void success(List<CommentBean> articleCommentBeans) {
                        view.getArticleCommentListSuccess(articleCommentBeans);
                    }

                    @Override
                    protected void error(String msg) {
                        view.getCommonListFailed();
                    }
                });
    }

    /**
     * type and likeType go to the server untouched, and the returned HomeArticleLikeBean reaches the
     * view as is.
     */
    @Override
    public void doArticleLikeOrUnlike(int type, int id, int likeType) {

        mHomeApi.doArticleLikeOrUnlike(type, id, likeType)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<HomeArticleLikeBean>(context) {
                    @Override
                    protected void success(HomeArticleLikeBean homeArticleLikeBean) {
                        view.doArticleLikeOrUnlikeSuccess(homeArticleLikeBean);
                    }
                });
    }

    @Override
    public void doArticleCollect(int articleId) {

        // The collect reply is typed as HomeArticleLikeBean, the same bean as the like call, and
        // reaches the view unchanged.
        mHomeApi.doArticleCollect(articleId)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<HomeArticleLikeBean>(context) {
                    @Override
                    protected void success(HomeArticleLikeBean homeArticleLikeBean) {
                        view.doArticleCollectSuccess(homeArticleLikeBean);
                    }
                });
    }

    @Override
    public void addArticleComment(int articleId, int replyId, String content) {
        // articleId, replyId and content go out as given, with no empty check on content. The
        // reply is typed HomeArticleLikeBean, but addArticleCommentSuccess takes no argument, so
        // the returned bean is dropped.
        mHomeApi.addArticleComment(articleId, replyId, content)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<HomeArticleLikeBean>(context) {
                    @Override
                    protected void success(HomeArticleLikeBean homeArticleLikeBean) {
                        view.addArticleCommentSuccess();
                    }
                });
    }

    @Override
    public void getArticleReportList() {
        // Report reasons arrive as a List of String and are forwarded without filtering.
        mHomeApi.getArticleReportList()
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<List<String>>(context) {
                    @Override
                    protected void success(List<String> strings) {
                        view.getArticleReportListSuccess(strings);
                    }
                });
    }

    @Override
    public void getArticleDripLog(String articleId) {
        // articleId is a String here, while the comment, collect and report calls take an int id.
        mHomeApi.getArticleDripLog(articleId)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<String>(context) {
                    @Override
                    protected void success(String list) {
                        view.getArticleDripLogSuccess(list);
                    }

                    @Override
                    protected void error(String msg) {
                        // super.error runs first so the progress observer's own failure handling
                        // still happens; the message is then also written to the info log.
                        super.error(msg);
                        Log.i("wwwwwwww", msg);
                    }
                });
    }

    /**
     * reason is a String while articleId is an int. Both are forwarded as given and the reply is
     * ignored.
     */
    @Override
    public void submitArticleReport(int articleId, String reason) {
        mHomeApi.submitArticleReport(articleId, reason)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<Object>(context) {
                    @Override
                    protected void success(Object o) {
                        view.submitArticleReportSuccess();
                    }
                });
    }

    @Override
    public void getArticleDrip(String id) {
        // id is a String and is sent unchanged; the ArticleDripBean reply goes to the view as is.
        mHomeApi.getArticleDrip(id)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<ArticleDripBean>(context) {
                    @Override
                    protected void success(ArticleDripBean o) {
                        view.getArticleDripSuccess(o);
                    }
                });
    }

    @Override
    public void getArticalShareUrl(String id) {
        // id is sent unchanged and the ShareUrlBean reply reaches getArticleShareUrlSuccess
        // without changes.
        mHomeApi.getArticleShareUrl(id)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<ShareUrlBean>(context) {
                    @Override
                    protected void success(ShareUrlBean o) {
                        view.getArticleShareUrlSuccess(o);
                    }
                });
    }

    @Override
    public void getIsAdvertising() {
        // Fetches the ad switch for the home screen; a success passes the AdSwitchBean straight to
        // the view.
        mHomeApi.getIsAdvertising()
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxProgressDialogObserver<AdSwitchBean>(context) {
                    @Override
                    protected void success(AdSwitchBean o) {
                        view.getIsAdvertisingSuccess(o);
                    }

                    // Errors are ignored silently here
                    @Override
                    protected void error(String msg) {
                    }
                });
    }


}
