/*
 * Popup that shows one comment with its article and a paged list of its replies, and lets the user
 * reply to any of them. The constructor binds the views and calls initData, which sets up the list
 * and the refresh and load-more listeners. initData then starts two requests through
 * MsgReplyPresenter. The comment detail request fills the header and records the article id and
 * type for navigation; the reply pages fill the adapter and pick the default reply target. mPage
 * and pId are shared between these callbacks, the item clicks and the send path.
 */
package com.ixvera.youxiaobao.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.CommentBean;
import com.ixvera.youxiaobao.bean.HomeArticleDetailBean;
import com.ixvera.youxiaobao.bean.HomeArticleLikeBean;
import com.ixvera.youxiaobao.bean.MsgCommentBean;
import com.ixvera.youxiaobao.bean.MsgReplyAllBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.presenter.MsgReplyPresenter;
import com.ixvera.youxiaobao.repository.observer.RxBaseObserver;
import com.ixvera.youxiaobao.repository.observer.RxProgressDialogObserver;
import com.ixvera.youxiaobao.utils.DensityUtil;
import com.ixvera.youxiaobao.utils.GlideUtils;
import com.ixvera.youxiaobao.utils.SoftKeyboardUtils;
import com.ixvera.youxiaobao.utils.StringUtils;
import com.ixvera.youxiaobao.utils.UIUtils;
import com.ixvera.youxiaobao.view.activity.find.FindArticleDetailActivity;
import com.ixvera.youxiaobao.view.activity.home.HomeArticleDetailActivity;
import com.ixvera.youxiaobao.view.adapter.MsgReplySubAdapter;
import com.ixvera.youxiaobao.widget.LoadingView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CommentReplyPop extends BasePopupWindow {
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_like_number)
    TextView tvLikeNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_user_content)
    TextView tvUserContent;
    @BindView(R.id.sml_comment)
    SmartRefreshLayout smlComment;
    @BindView(R.id.rlv_reply)
    RecyclerView rlvReply;
    @BindView(R.id.et_reply)
    EditText etReply;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.tv_reply_title)
    TextView tvReplyTitle;
    @BindView(R.id.rlt_parent)
    RelativeLayout rltParent;
    @BindView(R.id.loading)
    LoadingView loadingView;
    @BindView(R.id.llnt_bottom)
    LinearLayout llntBottom;
    /**
     * Page number for the reply list, starting at 1; refresh sets it back to 1, and load more
     * increments it before asking.
     */
    private int mPage = 1;
    private int mPageSize = 15;
    private MsgReplyPresenter mMsgPresenter;
    private BaseActivity mContext;
    private Context context;
    private MsgReplySubAdapter mAdapter;
    private MsgCommentBean mMsgBean;
    /**
     * Id of the reply being answered; it is 0 until the first page loads or the user taps a reply,
     * and it is then sent as the parent id.
     */
    private int pId;
    /**
     * Article id and content type from the comment detail, used only when the article card is
     * tapped; they are 0 and null until that detail arrives.
     */
    private int artical_id;
    private String artical_type;

    public CommentReplyPop(Context context, MsgCommentBean bean) {
        super(context);
        ButterKnife.bind(this, getContentView());

        // Because of this cast, the popup must be created with a BaseActivity, or a
        // ClassCastException is thrown.
        mContext = (BaseActivity) context;
        this.context = context;
        mMsgBean = bean;
        // initData starts the network loads, so it runs after binding and after mMsgBean is set,
        // since both loads read them.
        initData();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_comment_reply);
    }

    private void initData() {
        mMsgPresenter = new MsgReplyPresenter(mContext);
        mAdapter = new MsgReplySubAdapter();
        rlvReply.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvReply.setAdapter(mAdapter);
        // Tapping a reply raises the keyboard and makes that reply the target: its nickname goes
        // into the hint and its id into pId.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //弹起键盘
                SoftKeyboardUtils.showSoftInputMethod(etReply);
                etReply.setHint(String.format("回复：%s", mAdapter.getData().get(position).getNickname()));
                pId = mAdapter.getData().get(position).getId();
            }
        });
        // Pull-to-refresh restarts at page 1 and reloads the header too; load more only fetches
        // the next page of the list.
        smlComment.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getCommentDetail();
                getArticleCommentList();
            }
        });
        smlComment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                getArticleCommentList();
            }
        });
        mPage = 1;
        getCommentDetail();
        getArticleCommentList();
    }

    private void getCommentDetail() {
        mMsgPresenter.getReplyMessageDetailRes(mMsgBean.getId())
                .subscribe(new RxProgressDialogObserver<MsgReplyAllBean>(mContext) {
                    @Override
                    protected void success(MsgReplyAllBean replyAllBean) {
                        // Each part of the response is applied only when present, so a missing
                        // comment or article leaves those views as they were.
                        CommentBean bean = replyAllBean.getComment_info();
                        if (bean != null) {
                            GlideUtils.loadImage(mContext, bean.getAvatar(), ivUserAvatar);
                            tvUserName.setText(bean.getNickname());
                            // The count is turned into a String so that setText does not treat it
                            // as a resource id.
                            tvLikeNumber.setText("" + bean.getLikes());
                            tvUserContent.setText(bean.getContent());
                            // Example: area "X" and time "T" give "X · T"; a null or empty area
                            // shows "保密" instead.
                            tvTime.setText(String.format("%s · %s"
                                    , (bean.getArea_info() == null || bean.getArea_info().equals("")) ?
                                            "保密" : bean.getArea_info(), bean.getCreatetime()));
                        }
                        HomeArticleDetailBean detailBean = replyAllBean.getArticle_info();
                        if (detailBean != null){
                            tvContent.setText(detailBean.getTitle());
                            GlideUtils.loadImage(mContext, detailBean.getImage(), ivContent);
                            artical_id = detailBean.getId();
                            artical_type = detailBean.getContent_type();
                        }
                    }
                });
    }

    private void getArticleCommentList() {
        mMsgPresenter.getReplyCommentChildList(mMsgBean.getId(), mPageSize, mPage)
                .subscribe(new RxBaseObserver<List<CommentBean>>() {
                    @Override
                    protected void success(List<CommentBean> lists) {
                        // Example with 15 per page: page 1 with 15 replies replaces the data, and
                        // page 2 with 7 replies appends them for 22 in all. A later empty page
                        // ends loading with no more data.
                        if (mPage == 1) {
                            smlComment.finishRefresh();
                            if (lists.size() > 0) {
                                mAdapter.setNewInstance(lists);
                            }
                        } else {
                            if (lists.size() > 0) {
                                smlComment.finishLoadMore();
                                mAdapter.addData(lists);
                            } else {
                                smlComment.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // The title counts what the adapter now holds, not just this page.
                        loadingView.setVisibility(View.GONE);
                        tvReplyTitle.setText("全部回复（" + mAdapter.getData().size() + "）");
                        // A non-empty page 1 resets the target to the first reply in the list,
                        // replacing any reply the user picked. An empty page 1 hides the input bar.
                        // Later pages leave both as they are.
                        if (mPage == 1 && lists.size() > 0) {
                            etReply.setHint(String.format("回复：%s", mAdapter.getData().get(0).getNickname()));
                            pId = mAdapter.getData().get(0).getId();
                        } else if (mPage == 1) {
                            llntBottom.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void error(String msg) {
                        // A failed load-more takes its page back, so the next one asks for it again.
                        if (mPage > 1) mPage--;
                        // Both finish calls run because neither kind of load is tracked here, so a
                        // failed refresh and a failed load more are handled alike.
                        smlComment.finishRefresh(false);
                        smlComment.finishLoadMore(false);
                    }
                });
    }

    private void addArticleComment() {
        // Empty text stops here with a toast and no request.
        if (StringUtils.isEmpty(etReply.getText().toString())) {
            UIUtils.showToast(R.string.tip_content_not_null);
            return;
        }
        // Posts to the article of the message bean, not to the artical_id from the detail, with
        // pId as the parent.
        mMsgPresenter.addArticleComment(mMsgBean.getArticle_id(), pId, etReply.getText().toString())
                .subscribe(new RxProgressDialogObserver<HomeArticleLikeBean>(mContext) {
                    @Override
                    protected void success(HomeArticleLikeBean model) {
                        UIUtils.showToast(R.string.tip_submit_success);
                        // On success the box is cleared and the keyboard hidden. autoRefresh then
                        // reloads from page 1, which also resets the target to the first reply.
                        etReply.setText("");
                        close();
                        //刷新最下面列表
                        smlComment.autoRefresh();
                    }
                });
    }

    /**
     * Only hides the keyboard; the popup stays open, and dismissing is left to the close icon.
     */
    private void close() {
        SoftKeyboardUtils.closeSoftInputMethod(etReply);
    }

    /**
     * Clicks on et_reply match no case and do nothing here.
     */
    @OnClick({R.id.iv_close, R.id.tv_send, R.id.rl_content, R.id.et_reply})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                addArticleComment();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rl_content:
                // Calling equals on the constant keeps a null type, as before the detail loads,
                // from throwing; such a type goes to FindArticleDetailActivity.
                if (CommonConfig.ARTICLE_TEXT.equals(artical_type)) {
                    HomeArticleDetailActivity.start(mContext, artical_id);
                } else {
                    FindArticleDetailActivity.start(mContext, artical_id);
                }
                break;
        }
    }

    /**
     * 键盘弹起时输入框上移
     *
     * @param inputHeight
     */
    public void setinputMargin(int inputHeight) {
        // Grows the bottom bar to the keyboard height plus dip2px(44): an inputHeight of 800 gives
        // 800 plus that value. The cast requires llntBottom to sit in a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llntBottom.getLayoutParams();
        params.height = inputHeight + DensityUtil.dip2px(44);
        llntBottom.setLayoutParams(params);
    }

    /**
     * 键盘收回时输入框下移
     */
    public void setInputHeightZore() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llntBottom.getLayoutParams();
        // Restores the bar to the dip2px(44) height alone, undoing setinputMargin.
        params.height = DensityUtil.dip2px(44);
        llntBottom.setLayoutParams(params);
    }
}
