/*
 * Shows a paged, pull-to-refresh list of the user's comments. Each row can be deleted after a
 * confirm dialog, and tapping a row opens the article it was written on. Every fetch goes through
 * presenter.getComment, which takes pageSize and mPage as strings. The presenter answers through
 * getCommentSuccess or getCommentError, and both ask isInitPage whether to replace the list or
 * append to it. Refresh and a successful delete reset mPage to CommonConfig.PAGE_INIT before
 * fetching, while load-more increments it first, so mPage names the page last requested.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.MineCommentBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.contract.MineCommnetContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.MineCommentPresenter;
import com.ixvera.youxiaobao.view.activity.find.FindArticleDetailActivity;
import com.ixvera.youxiaobao.view.activity.home.HomeArticleDetailActivity;
import com.ixvera.youxiaobao.view.adapter.MyCommentAdaoter;
import com.ixvera.youxiaobao.widget.AlertDialog;
import com.ixvera.youxiaobao.widget.LoadingView;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 我的评论
 */
public class MyCommentsActivity extends MVPActivity<MineCommnetContract.Presenter> implements MineCommnetContract.View {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.id_recvcler)
    RecyclerView idRecvcler;
    @BindView(R.id.srl_home)
    SmartRefreshLayout srlHome;
    @BindView(R.id.rl_layout_date)
    RelativeLayout rlLayoutDate;
    @BindView(R.id.loading)
    LoadingView loading;
    /**
     * Holds the rows; the click listeners read their beans from its data list by adapter position.
     */
    private MyCommentAdaoter commentAdaoter;

    /**
     * Page of the latest request. initView resets it to CommonConfig.PAGE_INIT before the first
     * fetch, so this initializer does not decide which page comes first.
     */
    private int mPage = 1;   //当前页
    /**
     * Sent on every fetch as the page-size argument, as the string "15".
     */
    private int pageSize = 15;   //每页条数

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comments;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("我的评论");
        titleBar.setLeftIcon(R.mipmap.back_icon);
        // The title bar's left icon acts as back and closes this screen.
        titleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        commentAdaoter = new MyCommentAdaoter();
        idRecvcler.setLayoutManager(new LinearLayoutManager(mContext));
        idRecvcler.setAdapter(commentAdaoter);

        // Only the delete icon is handled here; clicks on any other child view of a row do
        // nothing.
        commentAdaoter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MineCommentBean mineCommentBean = (MineCommentBean) adapter.getData().get(position);
                //删除按钮
                if (view.getId() == R.id.iv_delete) {
                    new AlertDialog(mContext)
                            .builder()
                            .setGone()
                            .setTitle("温馨提示")
                            .setMsg("确定要删除吗？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The numeric id is turned into a string by concatenation; the
                                    // outcome arrives later in getDeleteSuccess or geDeleteError,
                                    // not here.
                                    presenter.deleteComment("" + mineCommentBean.getId());
                                }
                            })
                            .show();
                }
            }
        });

        commentAdaoter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MineCommentBean bean = (MineCommentBean) adapter.getData().get(position);
                // With the constant on the left, a null content type goes to the Find detail
                // screen instead of throwing; text articles open the Home detail screen, and every
                // other type opens the Find one, both by article id.
                if (CommonConfig.ARTICLE_TEXT.equals(bean.getArticleinfo().getContent_type())) {
                    HomeArticleDetailActivity.start(mContext,bean.getArticleinfo().getId());
                }else {
                    FindArticleDetailActivity.start(mContext,bean.getArticleinfo().getId());
                }
            }
        });

        // Pull-to-refresh starts over from the first page, and its reply takes the replace path in
        // getCommentSuccess.
        srlHome.setOnRefreshListener(refreshLayout -> {
            resetPage();
            presenter.getComment(pageSize + "", mPage + "");
        });
        // Advances the page before asking; if the request fails, getCommentError steps it back.
        // For example, after the first page and one load-more, mPage is PAGE_INIT + 1, so the next
        // load-more asks for PAGE_INIT + 2.
        srlHome.setOnLoadMoreListener(refreshLayout -> {
            addPage();
            presenter.getComment(pageSize + "", mPage + "");
        });
        // Initial load, requested as soon as the views and listeners are in place.
        resetPage();
        presenter.getComment(pageSize + "", mPage + "");

    }

    @Override
    protected MineCommnetContract.Presenter initPresenter() {
        return new MineCommentPresenter(mContext);
    }

    @Override
    public void getCommentSuccess(List<MineCommentBean> data) {
        // A first-page reply replaces the whole list, so rows left over from an earlier load or a
        // delete disappear.
        if (isInitPage()) {
            // An empty first page swaps the list for the empty-state layout; in both branches the
            // loading view is hidden.
            if (data.size() == 0) {
                rlLayoutDate.setVisibility(View.VISIBLE);
                srlHome.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
            } else {
                rlLayoutDate.setVisibility(View.GONE);
                srlHome.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }
            commentAdaoter.setNewInstance(data);
            srlHome.finishRefresh();
        } else {
            // A later page is appended. An empty or null page tells the footer there is no more
            // data, and mPage stays on that page.
            if (data != null && data.size() > 0) {
                commentAdaoter.addData(data);
                srlHome.finishLoadMore();
            } else {
                srlHome.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void getCommentError() {
        // An error ends whichever gesture is running. A failed load-more takes the page back, so
        // the next load-more asks for the same page again, and finishLoadMore(false) reports it
        // as failed.
        if (isInitPage())
            srlHome.finishRefresh();
        else {
            mPage--;
            srlHome.finishLoadMore(false);
        }
    }

    @Override
    public void getDeleteSuccess(Object data) {
        // Instead of removing the deleted row locally, the list reloads from the first page and is
        // replaced by the fresh rows.
        resetPage();
        presenter.getComment(pageSize + "", mPage + "");
    }

    @Override
    public void geDeleteError(String message) {
        // The presenter's message is shown as it is, and the list is left unchanged.
        showToast(message);
    }

    @Override
    public boolean isInitPage() {
        // The success and error callbacks use this to choose between the refresh path and the
        // load-more path.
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
}
