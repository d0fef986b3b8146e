/*
 * Shows one article's detail screen. It reads the article id from the launch intent and asks the
 * presenter for the article with its recommendations, the first comment page, the ad switch and
 * the water-drop reward status. The presenter answers through the view callbacks below, which fill
 * the views and share mArticleBean, the comment page counter and the last tapped comment position
 * as state. Liking or unliking the article or a comment goes through one presenter call, and
 * mOptType, set before that call, tells the shared success callback which counter to change. When
 * the reward status allows it and the user is logged in, a 15-second countdown fills a progress
 * bar and then requests the reward.
 */
package com.ixvera.youxiaobao.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.AdSwitchBean;
import com.ixvera.youxiaobao.bean.ArticleDripBean;
import com.ixvera.youxiaobao.bean.CommentBean;
import com.ixvera.youxiaobao.bean.HomeArticleBean;
import com.ixvera.youxiaobao.bean.HomeArticleDetailBean;
import com.ixvera.youxiaobao.bean.HomeArticleDetailWrapperBean;
import com.ixvera.youxiaobao.bean.HomeArticleLikeBean;
import com.ixvera.youxiaobao.bean.ShareUrlBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.contract.HomeFragmentContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.HomePresenter;
import com.ixvera.youxiaobao.utils.AdsUtils;
import com.ixvera.youxiaobao.utils.DensityUtil;
import com.ixvera.youxiaobao.utils.FragmentUtils;
import com.ixvera.youxiaobao.utils.GlideUtils;
import com.ixvera.youxiaobao.utils.StringUtils;
import com.ixvera.youxiaobao.utils.UIUtils;
import com.ixvera.youxiaobao.utils.UserUtils;
import com.ixvera.youxiaobao.view.activity.login.LoginOtherActivity;
import com.ixvera.youxiaobao.view.adapter.ArticleCommentAdapter;
import com.ixvera.youxiaobao.view.adapter.HomeContentAdapter;
import com.ixvera.youxiaobao.view.fragment.msg.CommentReplySimpleFragment;
import com.ixvera.youxiaobao.view.pop.SharePop;
import com.ixvera.youxiaobao.widget.CommentCallback;
import com.ixvera.youxiaobao.widget.LoadingView;
import com.ixvera.youxiaobao.widget.NoScrollWebView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * 文章详情页面
 */
public class HomeArticleDetailActivity extends MVPActivity<HomeFragmentContract.Presenter> implements HomeFragmentContract.View, CommentCallback {
    @BindView(R.id.iv_author_avatar)
    ImageView ivAuthorAvatar;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.tv_article_time)
    TextView tvArticleTime;
    @BindView(R.id.tv_article_like)
    TextView tvArticleLike;
    @BindView(R.id.tv_article_unlike)
    TextView tvArticleUnlike;
    @BindView(R.id.sml_article)
    SmartRefreshLayout smlArticle;
    @BindView(R.id.rlv_recommend)
    RecyclerView rlvRecommend;
    @BindView(R.id.iv_detail_collect)
    ImageView ivArticleCollect;
    @BindView(R.id.tv_article_share)
    TextView tvArticleShare;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.rlv_comment)
    RecyclerView rlvComment;
    @BindView(R.id.rl_layout_date)
    RelativeLayout rlLayoutDate;
    @BindView(R.id.loading)
    LoadingView loadingView;
    /**
     * A web view despite its text-view prefix: initWebviewText loads the article HTML into it.
     */
    @BindView(R.id.tv_article_content)
    NoScrollWebView tvArticleContent;
    @BindView(R.id.tv_comment_label)
    TextView tvCommentLabel;
    /**
     * The reward bar is shown only while a countdown has been started for a logged-in user, and
     * pbProgress is set in whole seconds from 0 up to 15.
     */
    @BindView(R.id.ln_progress)
    LinearLayout lnProgress;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.iv_detail_comment)
    ImageView ivDetailComment;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    QBadgeView qBadgeView;


    /**
     * Puts the article id into the intent as an int extra under EXTRA_KEY_COMMON_VALUE. initView
     * reads it back with INVALID_VALUE as the default, so a launch without the extra requests that
     * value. The recommendation list also calls this to open another article on top of the current
     * one.
     */
    public static void start(Context context, int articleId) {
        Intent intent = new Intent(context, HomeArticleDetailActivity.class);
        intent.putExtra(CommonConfig.EXTRA_KEY_COMMON_VALUE, articleId);
        context.startActivity(intent);
    }

    /**
     * Article id passed to every presenter request on this screen. It is sent as a string for the
     * share, drip log and drip requests.
     */
    private int mId;
    private HomeContentAdapter mRecommendAdapter;
    private ArticleCommentAdapter mCommentAdapter;
    /**
     * The same list object is handed to the recommendation adapter, so a clicked position indexes
     * straight into it. It stays null until the article has arrived.
     */
    private List<HomeArticleBean> mHomeArticleBeans;
    /**
     * Null until the first non-null detail callback and replaced on every later one, so counts
     * changed by like callbacks are overwritten by a refresh.
     */
    private HomeArticleDetailBean mArticleBean;

    /**
     * Comment page counter. At PAGE_INIT, isInitPage is true and a result replaces the list; above
     * it, results are appended.
     */
    private int mPage = CommonConfig.PAGE_INIT;
    /**
     * 1 is an article like, 2 an article unlike and 3 a comment like. It is set just before
     * doArticleLikeOrUnlike and read in its success callback, so with two taps before a reply the
     * later one decides both updates.
     */
    private int mOptType = 0;
    /**
     * Adapter position of the last comment whose child view was tapped. Case 3 of the like
     * callback reads it to find the row to update.
     */
    private int mClickCommentPos = CommonConfig.INVALID_VALUE;

    @Override
    protected void initView() {
        // Sets up the RichText cache with this context; onDestroy clears RichText for this
        // activity.
        RichText.initCacheDir(mContext);
        //文章id
        mId = getIntent().getIntExtra(CommonConfig.EXTRA_KEY_COMMON_VALUE, CommonConfig.INVALID_VALUE);
        Log.i("youmengpush", mId + "`````````````");
        qBadgeView = new QBadgeView(mContext);
        //推荐文章
        mRecommendAdapter = new HomeContentAdapter();
        rlvRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        rlvRecommend.setNestedScrollingEnabled(false);
        rlvRecommend.setAdapter(mRecommendAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(UIUtils.getDrawable(R.drawable.shape_line_divider));
        rlvRecommend.addItemDecoration(dividerItemDecoration);

        //文章评论
        mCommentAdapter = new ArticleCommentAdapter();
        rlvComment.setLayoutManager(new LinearLayoutManager(mContext));
        rlvComment.setAdapter(mCommentAdapter);

        // Refresh cancels a running reward countdown and reloads the article and page one of
        // comments. The drip status is not requested again here, so a refresh never starts a new
        // countdown.
        smlArticle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                resetPage();
                presenter.getHomeArticleDetail(mId);
                presenter.getArticleCommentList(mId, mPage);
            }
        });
        smlArticle.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; getCommonListFailed lowers it again if
                // that page fails.
                addPage();
                presenter.getArticleCommentList(mId, mPage);
            }
        });
        // The article, page one of comments, the ad switch and the drip status are requested
        // together, and each result comes back through its own view callback below.
        presenter.getHomeArticleDetail(mId);
        presenter.getArticleCommentList(mId, mPage);
        presenter.getIsAdvertising();
        presenter.getArticleDripLog(mId + "");
    }

    @Override
    protected void initListener() {
        mRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens a new detail screen for the tapped recommendation, indexing the list that
                // was given to the adapter.
                HomeArticleDetailActivity.start(mContext, mHomeArticleBeans.get(position).getId());
            }
        });

        mCommentAdapter.setOnItemChildClickListener(( adapter,  view,  position)->{
                    CommentBean commentBean = mCommentAdapter.getItem(position);
                    // The position is recorded before the login check, so a tap while logged out
                    // still updates it.
                    mClickCommentPos = position;
                    if (!UserUtils.isLogin()) {
                        LoginOtherActivity.start(mContext);
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_comment_like:
                            mOptType = 3;
                            // Arguments are target type 2 for a comment, the comment id and action
                            // 1. The reply's type then decides whether the count goes up or down.
                            presenter.doArticleLikeOrUnlike(2, commentBean.getId(), 1);
                            break;
                        case R.id.tv_comment_reply:
                            // Only "1" opens the reply box and "0" shows a toast. Any other value
                            // does nothing, and so does a tap before the article has arrived.
                            if (mArticleBean == null) {
                                break;
                            }
                            if (mArticleBean.getIs_comment().equals("1")) {
                                //回复该评论
                                CommentReplySimpleFragment commentReplySimpleFragment = CommentReplySimpleFragment.newInstance(mId, commentBean.getId(), commentBean.getNickname());
                                FragmentUtils.add(getSupportFragmentManager(), commentReplySimpleFragment, R.id.fl_comment);
                            } else if (mArticleBean.getIs_comment().equals("0")) {
                                showToast("当前文章已开启评论权限");
                            }
                            break;
                    }
        });
        // Both callbacks open the same reply fragment for the comment passed last. Unlike the
        // item-child path above, neither reads mArticleBean or is_comment. answerTheComment does
        // not use parentComment.
        mCommentAdapter.setOnChildCommentItemClickListener(new ArticleCommentAdapter.OnChildCommentItemClickListener() {
            @Override
            public void answerTheComment(CommentBean parentComment, CommentBean commentBean) {
                //回复该评论
                if (!UserUtils.isLogin()) {
                    LoginOtherActivity.start(mContext);
                    return;
                }
                CommentReplySimpleFragment commentReplySimpleFragment = CommentReplySimpleFragment.newInstance(mId, commentBean.getId(), commentBean.getNickname());
                FragmentUtils.add(getSupportFragmentManager(), commentReplySimpleFragment, R.id.fl_comment);
            }

            @Override
            public void replyParentComment(CommentBean commentBean) {
                //回复该评论
                if (!UserUtils.isLogin()) {
                    LoginOtherActivity.start(mContext);
                    return;
                }
                CommentReplySimpleFragment commentReplySimpleFragment = CommentReplySimpleFragment.newInstance(mId, commentBean.getId(), commentBean.getNickname());
                FragmentUtils.add(getSupportFragmentManager(), commentReplySimpleFragment, R.id.fl_comment);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
    }

    @Override
    protected HomeFragmentContract.Presenter initPresenter() {
        // Presenter created with this activity's context; the contract calls reach this screen
        // through the view methods below.
        return new HomePresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_article_detail;
    }

    @OnClick({R.id.tv_header_back})
    public void backFinish() {
        finish();
    }

    /**
     * Each of these taps needs a login first. A logged-out tap opens the login screen and does
     * nothing else, not even the scroll to the comments.
     */
    @OnClick({R.id.tv_article_share, R.id.tv_article_like, R.id.tv_article_unlike, R.id.tv_detail_comment, R.id.iv_header_right, R.id.iv_detail_collect, R.id.iv_detail_share, R.id.iv_detail_comment})
    public void onViewClick(View view) {
        if (!UserUtils.isLogin()) {
            LoginOtherActivity.start(mContext);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_article_share:
            case R.id.iv_header_right:
            case R.id.iv_detail_share:
                //分享文章
                presenter.getArticalShareUrl(mId + "");
                break;
            case R.id.tv_article_like:
                //点赞文章
                mOptType = 1;
                // Target type 1 is the article and action 1 is a like; the unlike below sends
                // action 2.
                presenter.doArticleLikeOrUnlike(1, mId, 1);
                break;
            case R.id.tv_article_unlike:
                //点踩文章
                mOptType = 2;
                presenter.doArticleLikeOrUnlike(1, mId, 2);
                break;
            case R.id.tv_detail_comment:
                //评论文章
                // Whether comments are open comes with the article, so a tap before it has
                // arrived does nothing.
                if (mArticleBean == null) {
                    break;
                }
                if (mArticleBean.getIs_comment().equals("1")) {
                    //可以回复
                    CommentReplySimpleFragment commentReplySimpleFragment = CommentReplySimpleFragment.newInstance(mId);
                    FragmentUtils.add(getSupportFragmentManager(), commentReplySimpleFragment, R.id.fl_comment);
                } else if (mArticleBean.getIs_comment().equals("0")) {
                    //不可以回复
                    showToast("当前文章已开启评论权限");
                }

                break;
            case R.id.iv_detail_collect:
                //收藏文章
                presenter.doArticleCollect(mId);
                break;
            case R.id.iv_detail_comment:
                //点击评论文章
                // The label is measured on each tap and the view scrolls by its window y, so it
                // lands 45 dp below the window top (as far as the content scrolls) from any offset.
                location = new int[2];
                tvCommentLabel.getLocationInWindow(location);
                // For example, if the label sits at window y 1000 and dip2px(45) returns 135, the
                // view scrolls down by 865 px.
                nestedScrollView.scrollBy(0, location[1] - DensityUtil.dip2px(45));
                break;
        }
    }

    /**
     * Holds the label's window coordinates; a new array is made on every scroll tap.
     */
    int[] location = null;

    @Override
    public void getHomeArticleDetail(HomeArticleDetailWrapperBean wrapperBean) {
        // The loading view is hidden before the null check, so a null result still removes it and
        // leaves the rest of the screen as it was.
        loadingView.setVisibility(View.GONE);
        if (wrapperBean == null) {
            return;
        }
        mArticleBean = wrapperBean.getArticle_info();
        tvArticleTitle.setText(mArticleBean.getTitle());
        // Empty content skips initWebviewText, so the web view keeps whatever visibility and page
        // it had before.
        if (!StringUtils.isEmpty(mArticleBean.getContent())) {
            initWebviewText(mArticleBean.getContent());
        }
        GlideUtils.loadImage(mContext, mArticleBean.getAvatar(), ivAuthorAvatar);
        tvAuthorName.setText(mArticleBean.getAuthor_name());
        tvArticleTime.setText(mArticleBean.getPublishtime());
        tvArticleLike.setText(String.valueOf(mArticleBean.getLikes()));
        tvArticleShare.setText(String.valueOf(mArticleBean.getShare()));
        tvArticleUnlike.setText(String.valueOf(mArticleBean.getDislikes()));
        // These three icons are set to the checked state here but never back to unchecked; the
        // like and collect callbacks do that.
        if (mArticleBean.isIs_like()) {
            tvArticleLike.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.icon_article_detail_like_check), null, null, null);
        }
        if (mArticleBean.isIs_dislike()) {
            tvArticleUnlike.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.icon_article_detail_unlike_check), null, null, null);
        }
        if (mArticleBean.isIs_collect()) {
            ivArticleCollect.setImageResource(R.mipmap.icon_article_detail_collect_check);
        }
        // Shows the comment count only when it is positive. For example, 12 shows "12" and 0 hides
        // the counter.
        if (wrapperBean.getArticle_info().getComments()>0) {
            tvCommentNumber.setText(wrapperBean.getArticle_info().getComments()+"");
            tvCommentNumber.setVisibility(View.VISIBLE);
        }else {
            tvCommentNumber.setVisibility(View.GONE);
        }

        mHomeArticleBeans = wrapperBean.getRecommend_list();
        // The recommendation list replaces the adapter's data, and the click listener indexes into
        // the same list.
        mRecommendAdapter.setNewInstance(mHomeArticleBeans);
    }


    @Override
    public void getArticleCommentListSuccess(List<CommentBean> list) {
        // A first-page result ends the refresh, swaps the empty placeholder and the list by size,
        // and replaces the adapter data.
        if (isInitPage()) {
            smlArticle.finishRefresh();
            if (list.size() == 0) {
                rlLayoutDate.setVisibility(View.VISIBLE);
                rlvComment.setVisibility(View.GONE);
            } else {
                rlLayoutDate.setVisibility(View.GONE);
                rlvComment.setVisibility(View.VISIBLE);
            }
            mCommentAdapter.setNewInstance(list);
        } else {
            // A later page with items is appended and ends load-more normally. An empty or null
            // page ends it with no more data, for example when page 3 returns 0 items.
            if (list != null && list.size() > 0) {
                mCommentAdapter.addData(list);
                smlArticle.finishLoadMore();
            } else {
                smlArticle.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void getCommonListFailed() {
        // For example, if page PAGE_INIT + 1 fails, mPage goes back to PAGE_INIT and the next
        // load-more asks for PAGE_INIT + 1 again.
        mCommentAdapter.getLoadMoreModule().loadMoreFail();
        // A failed first page ends the refresh. A failed later page ends load-more as failed and
        // lowers the page again, so the next load-more asks for the same page.
        if (isInitPage()) {
            smlArticle.finishRefresh();
        } else {
            mPage--;
            smlArticle.finishLoadMore(false);
        }
    }

    @Override
    public void getArticleDripSuccess(ArticleDripBean articleDripBean) {
        // Toast showing the number of grams of water drops granted, sent once the 15-second
        // countdown has finished.
        showToast("已领取" + articleDripBean.getDrip_number() + "g水滴");
    }

    @Override
    public void doArticleLikeOrUnlikeSuccess(HomeArticleLikeBean articleLike) {
        // Before the article has arrived, every like reply is dropped, including comment likes in
        // case 3.
        if (mArticleBean == null) {
            return;
        }
        switch (mOptType) {
            case 1:
                // Type 1 adds one and shows the checked icon; any other type subtracts one and
                // shows the plain icon. For example, 10 likes become 11 or 9.
                if (articleLike.getType() == 1) {
                    mArticleBean.setLikes(mArticleBean.getLikes() + 1);
                    tvArticleLike.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.icon_article_detail_like_check), null, null, null);
                } else {
                    mArticleBean.setLikes(mArticleBean.getLikes() - 1);
                    tvArticleLike.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.icon_article_detail_like), null, null, null);
                }
                tvArticleLike.setText(String.valueOf(mArticleBean.getLikes()));
                break;
            case 2:
                if (articleLike.getType() == 1) {
                    mArticleBean.setDislikes(mArticleBean.getDislikes() + 1);
                    tvArticleUnlike.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.icon_article_detail_unlike_check), null, null, null);
                } else {
                    mArticleBean.setDislikes(mArticleBean.getDislikes() - 1);
                    tvArticleUnlike.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.icon_article_detail_unlike), null, null, null);
                }
                tvArticleUnlike.setText(String.valueOf(mArticleBean.getDislikes()));
                break;
            case 3:
                // The row at the stored position is changed in place and redrawn. If the list was
                // replaced between the tap and the reply, the row at that position is the one that
                // changes.
                CommentBean commentBean = mCommentAdapter.getItem(mClickCommentPos);
                if (commentBean == null) {
                    return;
                }
                if (articleLike.getType() == 1) {
                    commentBean.setLikes(commentBean.getLikes() + 1);
                    commentBean.setIs_like(true);
                } else {
                    commentBean.setLikes(commentBean.getLikes() - 1);
                    commentBean.setIs_like(false);
                }
                mCommentAdapter.notifyItemChanged(mClickCommentPos);
                break;
        }
    }

    @Override
    public void doArticleCollectSuccess(HomeArticleLikeBean articleLike) {
        // Type 1 shows the collected icon; any other type shows the plain one.
        if (articleLike.getType() == 1) {
            ivArticleCollect.setImageResource(R.mipmap.icon_article_detail_collect_check);
        } else {
            ivArticleCollect.setImageResource(R.mipmap.icon_article_detail_collect);
        }
    }

    @Override
    public void commentSuccess() {
        // After a comment is posted, only page one of comments is reloaded; the article is not
        // fetched again, so the comment counter keeps its old value.
        resetPage();
        presenter.getArticleCommentList(mId, mPage);
    }

    @Override
    public void getArticleShareUrlSuccess(ShareUrlBean shareUrlBean) {
        //弹窗分享
        SharePop sharePop = new SharePop(mContext, shareUrlBean, mId);
        // Popup built from the returned share data and this article's id.
        sharePop.showPopupWindow();
    }

    @Override
    public void getIsAdvertisingSuccess(AdSwitchBean adSwitchBean) {
        //广告开关
        CommonConfig.ADSWITCHBEAN = adSwitchBean;
        // When article ads are on, AdsUtils is registered as an observer of this activity's
        // lifecycle, so it receives the activity's lifecycle events.
        if (adSwitchBean.getAd_article_info() == CommonConfig.ADOPEN) {
            AdsUtils adsUtils = new AdsUtils(mContext);
            getLifecycle().addObserver(adsUtils);
        }

    }


    /**
     * These three methods are the only ones that change or test mPage, except for the decrement in
     * getCommonListFailed.
     */
    @Override
    public boolean isInitPage() {
        return mPage == CommonConfig.PAGE_INIT;
    }

    @Override
    public void addPage() {
        mPage++;
    }

    @Override
    public void resetPage() {
        mPage = CommonConfig.PAGE_INIT;
    }

    /**
     * Created only in getArticleDripLogSuccess. It is cancelled on refresh, and cancelled and set
     * to null in onStop.
     */
    CountDownTimer countDownTimer = null;

    @Override
    public void getArticleDripLogSuccess(String data) {
        // "0" hides the reward bar. Any other value starts the countdown for a logged-in user and
        // hides the bar otherwise.
        if (data.equals("0")) {
            //隐藏领取水滴
            lnProgress.setVisibility(View.GONE);
        } else {
            if (UserUtils.isLogin()) {
                //显示领取水滴,并开始计时，到达15s后领取水滴
                countDownTimer = new CountDownTimer(15 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Elapsed whole seconds: with 9000 ms left, (15000 - 9000) / 1000 gives 6.
                        pbProgress.setProgress((int) (15*1000 - millisUntilFinished)/1000);
                    }

                    @Override
                    public void onFinish() {
                        //请求这篇文章领取水滴
                        pbProgress.setProgress(15);
                        presenter.getArticleDrip(mId + "");
                    }
                };
                countDownTimer.start();
                lnProgress.setVisibility(View.VISIBLE);
            } else {
                lnProgress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getArticleDripLogError(String errMsg) {
        //领取水滴不能领取时执行
        showToast(errMsg);
        // Only this exact message hides the reward bar; other errors show just the toast and leave
        // the bar as it was.
        if (errMsg.equals("已领取过")){
            lnProgress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        // Cancelling and clearing the timer here means nothing in this class starts it again when
        // the screen returns.
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    //设置富文本
    private void initWebviewText(String content) {
        if (StringUtils.isEmpty(content)) {
            tvArticleContent.setVisibility(View.GONE);

        } else {
            tvArticleContent.setVisibility(View.VISIBLE);
            String htmlData = getHtmlData("" + content);

            // JavaScript is on, the wide viewport with overview mode fits the page to the view,
            // and zoom is allowed.
            WebSettings webSettings = tvArticleContent.getSettings();
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setJavaScriptEnabled(true);

            // A null base URL means relative links and image paths in the HTML are not resolved
            // against any site.
            tvArticleContent.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);

        }
    }

    /**
     * 将html文本内容中img标签的图片最大宽度限制为屏幕宽度，高度按比例自适应
     **/
    public static String getHtmlData(String bodyHTML) {
        // Wraps the body in a page with a device-width viewport and CSS that caps images at the
        // page width while keeping their ratio. For example, a 1200 px wide image in a 360 px wide
        // page shows 360 px wide with its height scaled to match.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }
}
