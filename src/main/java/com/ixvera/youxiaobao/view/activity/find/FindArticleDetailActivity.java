/*
 * Shows one article whose content is a video URL. The screen also shows author info, counters,
 * like, dislike, collect and share buttons, a paged comment list and a recommended list. initView
 * reads the article id from the intent and sends three independent presenter requests: detail, the
 * first comment page and the drip log. The presenter answers through the View callbacks below, in
 * any order, so mArticleBean stays null until the detail arrives and is checked before use. mPage
 * drives comment paging through isInitPage, addPage and resetPage. mOptType records which like
 * request was sent last, so the shared success callback knows which counter to update.
 */
package com.ixvera.youxiaobao.view.activity.find;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.view.OrientationEventListener;
import android.view.View;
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
import com.ixvera.youxiaobao.utils.UIUtils;
import com.ixvera.youxiaobao.utils.UserUtils;
import com.ixvera.youxiaobao.utils.VideoPlayerHelper;
import com.ixvera.youxiaobao.view.activity.login.LoginOtherActivity;
import com.ixvera.youxiaobao.view.adapter.ArticleCommentAdapter;
import com.ixvera.youxiaobao.view.adapter.HomeContentAdapter;
import com.ixvera.youxiaobao.view.fragment.msg.CommentReplySimpleFragment;
import com.ixvera.youxiaobao.view.pop.SharePop;
import com.ixvera.youxiaobao.widget.CommentCallback;
import com.ixvera.youxiaobao.widget.CoverVideoPlayerView;
import com.ixvera.youxiaobao.widget.LoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import q.rorbin.badgeview.QBadgeView;

public class FindArticleDetailActivity extends MVPActivity<HomeFragmentContract.Presenter> implements HomeFragmentContract.View, CommentCallback {

    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.view_player)
    CoverVideoPlayerView viewPlayer;//播放视频控件
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.tv_article_time)
    TextView tvArticleTime;
    @BindView(R.id.tv_play_count)
    TextView tvArticlePlayNum;
    @BindView(R.id.tv_article_like)
    TextView tvArticleLike;
    @BindView(R.id.tv_article_share)
    TextView tvArticleShare;
    @BindView(R.id.tv_article_unlike)
    TextView tvArticleUnlike;
    @BindView(R.id.iv_author_avatar)
    ImageView ivAuthorAvatar;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.tv_comment_label)
    TextView tvCommentLabel;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.rlv_comment)
    RecyclerView rlvComment;
    @BindView(R.id.rlv_recommend)
    RecyclerView rlvRecommend;
    @BindView(R.id.sml_article)
    SmartRefreshLayout smlArticle;
    @BindView(R.id.iv_detail_collect)
    ImageView ivArticleCollect;
    @BindView(R.id.rl_layout_date)
    RelativeLayout rlLayoutDate;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.iv_detail_comment)
    ImageView ivDetailComment;
    @BindView(R.id.ln_progress)
    LinearLayout lnProgress;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    private HomeArticleDetailBean mArticleBean;

    /**
     * Puts the id under EXTRA_KEY_COMMON_VALUE, the key initView reads back with INVALID_VALUE as
     * the default.
     */
    public static void start(Context mContext, int id) {
        Intent intent = new Intent(mContext, FindArticleDetailActivity.class);
        intent.putExtra(CommonConfig.EXTRA_KEY_COMMON_VALUE, id);
        mContext.startActivity(intent);
    }

    /**
     * Holds INVALID_VALUE when the screen is opened without the extra, and that value is still
     * sent to the presenter.
     */
    private int mId;//文章Id

    private HomeContentAdapter mRecommendAdapter;//推荐Adapter
    private ArticleCommentAdapter mCommentAdapter;

    //视频管理
    private OrientationUtils orientationUtils;
    private boolean isPlay = true;

    /**
     * Set in onPause and cleared in onResume; onConfigurationChanged forwards rotation to the
     * player only while this is false.
     */
    private boolean isPause;
    /**
     * addPage raises this before each load-more request, getCommonListFailed lowers it again on
     * failure, and refresh or a posted comment resets it to PAGE_INIT.
     */
    private int mPage = CommonConfig.PAGE_INIT;
    /**
     * 0初始化 1文章点赞 2文章踩 3评论点赞
     */
    private int mOptType = 0;
    /**
     * Adapter data position of the last comment whose child view was tapped; case 3 of
     * doArticleLikeOrUnlikeSuccess looks the comment up by it.
     */
    private int mClickCommentPos = CommonConfig.INVALID_VALUE;
    QBadgeView qBadgeView;

    @Override
    protected void initView() {
        mId = getIntent().getIntExtra(CommonConfig.EXTRA_KEY_COMMON_VALUE, CommonConfig.INVALID_VALUE);
        qBadgeView = new QBadgeView(mContext);


        mCommentAdapter = new ArticleCommentAdapter();
        rlvComment.setLayoutManager(new LinearLayoutManager(mContext));
        rlvComment.setAdapter(mCommentAdapter);
        mRecommendAdapter = new HomeContentAdapter();
        rlvRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        rlvRecommend.setAdapter(mRecommendAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(UIUtils.getDrawable(R.drawable.shape_line_divider));
        rlvRecommend.addItemDecoration(decoration);
        // Pull-to-refresh goes back to the first page, so getArticleCommentListSuccess sees
        // isInitPage and replaces the list instead of appending.
        smlArticle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetPage();
                presenter.getArticleCommentList(mId, mPage);
            }
        });
        // The page is raised before the request so it asks for the next page; a failure undoes the
        // raise in getCommonListFailed.
        smlArticle.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                addPage();
                presenter.getArticleCommentList(mId, mPage);
            }
        });

        // These requests run independently and their results can arrive in any order.
        presenter.getHomeArticleDetail(mId);
        presenter.getArticleCommentList(mId, mPage);
        presenter.getArticleDripLog(mId+"");
        // The ad helper is attached as a lifecycle observer only when the global switch's
        // article-info flag equals ADOPEN, so it follows this activity's lifecycle.
        if(CommonConfig.ADSWITCHBEAN.getAd_article_info()==CommonConfig.ADOPEN){
            getLifecycle().addObserver(new AdsUtils(mContext));
        }
    }

    @Override
    protected void initListener() {
        mCommentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Stored before the login check, so a tap that redirects to login still overwrites the
            // remembered position.
            mClickCommentPos = position;
            CommentBean item = mCommentAdapter.getItem(position);
            if (!UserUtils.isLogin()) {
                LoginOtherActivity.start(mContext);
                return;
            }

            switch (view.getId()) {
                case R.id.tv_comment_like:
                    mOptType = 3;
                    // The first argument is 2 here and 1 for the article buttons, and the
                    // comment's id replaces the article id; the reply is handled by case 3 of
                    // doArticleLikeOrUnlikeSuccess.
                    presenter.doArticleLikeOrUnlike(2, item.getId(), 1);
                    break;

                case R.id.tv_comment_reply:
                    // Replying is allowed only when is_comment is "1". "0" shows a toast, and any
                    // other value does nothing, and so does a tap before the article has arrived.
                    if (mArticleBean == null) {
                        break;
                    }
                    if(mArticleBean.getIs_comment().equals("1")){
                        // The reply fragment gets the article id, the tapped comment's id and its
                        // nickname, and is added into the fl_comment container.
                        CommentReplySimpleFragment fragment = CommentReplySimpleFragment.newInstance(mId, item.getId(), item.getNickname());
                        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_comment);
                    }else if(mArticleBean.getIs_comment().equals("0")){
                        showToast("当前文章已开启评论权限");
                    }
                    break;

                default:
                    break;
            }
        });
        // The adapter hands a tap on a comment's text to this listener.
        mCommentAdapter.setOnChildCommentItemClickListener(new ArticleCommentAdapter.OnChildCommentItemClickListener() {
            @Override
            public void replyParentComment(CommentBean bean) {
                // Delegates with the same bean as both parent and target, so the reply is
                // addressed to that comment itself.
                answerTheComment(bean, bean);
            }

            @Override
            public void answerTheComment(CommentBean parentBean, CommentBean bean) {
                // Logged-out users go to login instead; otherwise a reply fragment opens for the
                // given comment's id and nickname.
                if (!UserUtils.isLogin()) {
                    LoginOtherActivity.start(mContext);
                    return;
                }
                FragmentUtils.add(getSupportFragmentManager(), CommentReplySimpleFragment.newInstance(mId, bean.getId(), bean.getNickname()), R.id.fl_comment);
            }
        });
    }

    /**
     * Reassigned on each comment-icon tap to receive the label's window coordinates.
     */
    private int [] location =null;
    /**
     * 播放视频
     *
     * @param url 视频地址
     */
    private void initVideo(String url) {
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, viewPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        VideoPlayerHelper.optionPlayer(viewPlayer, url, true, "");

        //设置返回按键功能
        viewPlayer.getBackButton().setOnClickListener(v -> finish());
        // Sharing from the player also needs login; the URL result arrives in
        // getArticleShareUrlSuccess, which opens the share popup.
        viewPlayer.getMoreButton().setOnClickListener(v -> {
            if (!UserUtils.isLogin()) {
                LoginOtherActivity.start(mContext);
                return;
            }
            presenter.getArticalShareUrl(mId+"");
        });
        viewPlayer.setIsTouchWiget(true);
        // Rotation stays off until onPrepared, and leaving fullscreen turns the screen back to
        // portrait through orientationUtils.
        viewPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });
        // Starts playback right after setup, so the video begins as soon as the detail is shown.
        viewPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        // The video is paused before the framework pause and isPause is set after it, so rotations
        // while in the background are ignored.
        viewPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes the current player, which may be the fullscreen one, before the framework
        // resume.
        viewPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The timer is cancelled so onFinish cannot request the drip after this screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Puts the manager's previous listener back as the current one and clears the saved
        // previous one, then cancels this view and releases all players.
        viewPlayer.getGSYVideoManager().setListener(viewPlayer.getGSYVideoManager().lastListener());
        viewPlayer.getGSYVideoManager().setLastListener(null);
        viewPlayer.cancel();
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
            try {
                // After releaseListener, reflection nulls OrientationUtils' activity and the
                // OrientationEventListener's sensor listener and manager, so none of them keep a
                // reference to this screen. getDeclaredField resolves each class's own fields,
                // private ones too. Any NoSuchFieldException jumps to the catch and skips the
                // assignments after it; the rest of onDestroy still runs.
                Field field = OrientationUtils.class.getDeclaredField("mOrientationEventListener");
                Field activityf = OrientationUtils.class.getDeclaredField("mActivity");
                activityf.setAccessible(true);
                activityf.set(orientationUtils, null);
                field.setAccessible(true);
                OrientationEventListener orientationEventListener = (OrientationEventListener) field.get(orientationUtils);
                Field sensorEventField = OrientationEventListener.class.getDeclaredField("mSensorEventListener");
                sensorEventField.setAccessible(true);
                sensorEventField.set(orientationEventListener, null);
                Field sensorManagerField = OrientationEventListener.class.getDeclaredField("mSensorManager");
                sensorManagerField.setAccessible(true);
                sensorManagerField.set(orientationEventListener, null);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Nulled after release, so onBackPressed and onQuitFullscreen skip it from then on.
            orientationUtils = null;
        }
        VideoPlayerHelper.release();
    }

    @Override
    protected HomeFragmentContract.Presenter initPresenter() {
        return new HomePresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_article_detail2;
    }

    @Override
    public void getArticleShareUrlSuccess(ShareUrlBean bean) {
        // Each share-URL result opens a new popup built from the returned bean and this article's
        // id.
        SharePop sharePop = new SharePop(mContext,bean,mId);
        sharePop.showPopupWindow();
    }

    @Override
    public void getArticleDripLogSuccess(String data) {
        // A result of "0" hides the progress row. Any other value starts a 15 s timer only for a
        // logged-in user; a logged-out user also gets the row hidden.
        if(data.equals("0")){
            lnProgress.setVisibility(View.GONE);
        }else {
            if(UserUtils.isLogin()){
                // Ticks every 1000 ms for 15000 ms; the progress value counts elapsed whole
                // seconds.
                countDownTimer=new CountDownTimer(15000L, 1000L){
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Elapsed milliseconds divided by 1000: with 9800 ms left, 15000 - 9800 =
                        // 5200, which gives progress 5.
                        int progress = (int) (15000L - millisUntilFinished);
                        pbProgress.setProgress(progress/1000);
                    }

                    @Override
                    public void onFinish() {
                        // Forces the final value of 15, because the last tick can land short of a
                        // whole second, then requests the drip; the toast in getArticleDripSuccess
                        // reports the amount.
                        pbProgress.setProgress(15);
                        presenter.getArticleDrip(mId+"");
                    }

                }.start();
                lnProgress.setVisibility(View.VISIBLE);
            }else {
                lnProgress.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void getArticleDripLogError(String msg) {
        // Only this exact message hides the row; any other error leaves its visibility as it was.
        if(msg.equals("已领取过")){
            lnProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void getHomeArticleDetail(HomeArticleDetailWrapperBean bean) {
        // The loading view is hidden even when the result is null, and then nothing else changes.
        loadingView.setVisibility(View.GONE);
        if (bean == null) {
            return;
        }
        mArticleBean = bean.getArticle_info();
        tvArticleTitle.setText(mArticleBean.getTitle());
        initVideo(mArticleBean.getContent());
        GlideUtils.loadImage(mContext, mArticleBean.getAvatar(), ivAuthorAvatar);
        tvAuthorName.setText(mArticleBean.getAuthor_name());
        tvArticleTime.setText(mArticleBean.getPublishtime());
        tvArticlePlayNum.setText(String.format(Locale.CHINA, "%d次播放", mArticleBean.getViews()));
        tvArticleLike.setText(String.valueOf(mArticleBean.getLikes()));
        tvArticleShare.setText(String.valueOf(mArticleBean.getShare()));
        tvArticleUnlike.setText(String.valueOf(mArticleBean.getDislikes()));
        // Each icon is switched only to its checked state here; an unset flag keeps whatever icon
        // the layout already shows.
        if (mArticleBean.isIs_like()) {
            tvArticleLike.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.icon_article_detail_like_check), null, null, null);
        }
        if (mArticleBean.isIs_dislike()) {
            tvArticleUnlike.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.icon_article_detail_unlike_check), null, null, null);
        }
        if (mArticleBean.isIs_collect()) {
            ivArticleCollect.setImageResource(R.mipmap.icon_article_detail_collect_check);
        }
        // The comment count shows only when it is positive; zero or a negative count hides it.
        if(bean.getArticle_info().getComments()>0){
            tvCommentNumber.setText(bean.getArticle_info().getComments()+"");
            tvCommentNumber.setVisibility(View.VISIBLE);
        }else {
            tvCommentNumber.setVisibility(View.GONE);
        }
        // Replaces the recommended list outright, without paging.
        mRecommendAdapter.setNewInstance(bean.getRecommend_list());
    }

    @Override
    public void getArticleCommentListSuccess(List<CommentBean> list) {
        // First page: refresh ends, the empty view shows for zero comments, and the data is
        // replaced. Later pages append and end load-more, and an empty or null page marks that no
        // more data remains.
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
        // A failed first page shows the empty state and hides the list. A failed later page keeps
        // the list, ends load-more as failed and lowers the page again, so the next load-more asks
        // for the same page.
        if (isInitPage()) {
            smlArticle.finishRefresh();
            rlLayoutDate.setVisibility(View.VISIBLE);
            rlvComment.setVisibility(View.GONE);
        } else {
            mPage--;
            smlArticle.finishLoadMore(false);
        }
    }

    /**
     * Shows the drip_number from the result in the toast.
     */
    @Override
    public void getArticleDripSuccess(ArticleDripBean bean) {
        showToast("已领取"+bean.getDrip_number()+"个水滴");
    }

    /**
     * Set by getArticleDripLogSuccess and cancelled in onDestroy.
     */
    CountDownTimer countDownTimer=null;
    @Override
    public void doArticleLikeOrUnlikeSuccess(HomeArticleLikeBean bean) {
        // Nothing is updated until the article detail has arrived, and this includes comment
        // likes. For each type, a result type of 1 adds one and shows the checked icon, and any
        // other value subtracts one: 10 likes with type 1 become 11.
        if (mArticleBean == null) return;
        switch (mOptType) {
            case 1:
                //点赞
                if (bean.getType() == 1) {
                    mArticleBean.setLikes(mArticleBean.getLikes() + 1);
                    tvArticleLike.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.icon_article_detail_like_check), null, null, null);
                } else {
                    mArticleBean.setLikes(mArticleBean.getLikes() - 1);
                    tvArticleLike.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.icon_article_detail_like), null, null, null);
                }
                tvArticleLike.setText(String.valueOf(mArticleBean.getLikes()));
                break;
            case 2:
                //踩
                if (bean.getType() == 1) {
                    mArticleBean.setDislikes(mArticleBean.getDislikes() + 1);
                    tvArticleUnlike.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.icon_article_detail_unlike_check), null, null, null);
                } else {
                    mArticleBean.setDislikes(mArticleBean.getDislikes() - 1);
                    tvArticleUnlike.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.icon_article_detail_unlike), null, null, null);
                }
                tvArticleUnlike.setText(String.valueOf(mArticleBean.getDislikes()));
                break;
            case 3:
                //评论点赞
                CommentBean item = mCommentAdapter.getItem(mClickCommentPos);
                if (item == null) return;
                if (bean.getType() == 1) {
                    item.setLikes(item.getLikes() + 1);
                    item.setIs_like(true);
                } else {
                    item.setLikes(item.getLikes() - 1);
                    item.setIs_like(false);
                }
                // The adapter's view positions count header views but getItem does not: data
                // position 2 with one header refreshes view position 3.
                mCommentAdapter.notifyItemChanged(mClickCommentPos + mCommentAdapter.getHeaderLayoutCount());
                break;
            default:
                break;
        }
    }

    @Override
    public void getIsAdvertisingSuccess(AdSwitchBean bean) {

    }

    @Override
    public void doArticleCollectSuccess(HomeArticleLikeBean bean) {
        // Type 1 shows the collected icon and any other type shows the uncollected one; no count
        // is kept.
        if (bean.getType() == 1) {
            ivArticleCollect.setImageResource(R.mipmap.icon_article_detail_collect_check);
        } else {
            ivArticleCollect.setImageResource(R.mipmap.icon_article_detail_collect);
        }
    }

    @Override
    public void commentSuccess() {
        // Posting a comment reloads the first page, so the new comment appears and paging starts
        // over.
        resetPage();
        presenter.getArticleCommentList(mId, mPage);
    }

    @OnClick({R.id.tv_article_like,R.id.iv_detail_collect, R.id.tv_article_unlike, R.id.tv_article_share, R.id.tv_detail_comment, R.id.iv_detail_share,R.id.iv_detail_comment})
    public void onViewClick(View view) {
        // Every button here requires login, even the one that only scrolls to the comments.
        if (!UserUtils.isLogin()) {
            LoginOtherActivity.start(mContext);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_detail_collect:
                //收藏
                presenter.doArticleCollect(mId);
                break;

            case R.id.tv_article_like:
                //点赞
                mOptType = 1;
                presenter.doArticleLikeOrUnlike(1, mId, 1);
                break;

            case R.id.tv_article_unlike:
                //踩
                mOptType = 2;
                presenter.doArticleLikeOrUnlike(1, mId, 2);
                break;

            case R.id.iv_detail_share:
            case R.id.tv_article_share:
                //分享
                presenter.getArticalShareUrl(mId+"");
                break;

            case R.id.tv_detail_comment:
                //评论
                // Whether comments are open comes with the article, so a tap before it has
                // arrived does nothing.
                if (mArticleBean == null) {
                    break;
                }
                // Unlike the comment reply path, any value other than "1" shows the toast here.
                if(mArticleBean.getIs_comment().equals("1")){
                    CommentReplySimpleFragment fragment = CommentReplySimpleFragment.newInstance(mId);
                    FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_comment);
                }else {
                    showToast("当前文章已开启评论权限");
                }

                break;
            case R.id.iv_detail_comment:
                // The label is measured on each tap and the view scrolls by its window y minus
                // 45 dp: y 1200 px at 3x density scrolls by 1200 - 135 = 1065, so the label lands
                // 45 dp below the window top (as far as the content scrolls) from any offset.
                location = new int[2];
                tvCommentLabel.getLocationInWindow(location);
                nestedScrollView.scrollBy(0, location[1] - DensityUtil.dip2px(45));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Portrait is restored first. If the player was in fullscreen, backFromWindowFull leaves
        // it and the back press stops there; otherwise the activity finishes as usual.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            viewPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public boolean isInitPage() {
        // True exactly when mPage equals PAGE_INIT; the list callbacks use it to choose between
        // replacing and appending.
        return mPage == CommonConfig.PAGE_INIT;
    }

    @Override
    public void addPage() {
        // Called only by the load-more listener, before its request.
        mPage++;
    }

    @Override
    public void resetPage() {
        mPage = CommonConfig.PAGE_INIT;
    }
}
