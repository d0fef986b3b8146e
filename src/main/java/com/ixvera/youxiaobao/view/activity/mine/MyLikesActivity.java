/*
 * Shows a paged, pull-to-refresh list of the user's likes. Each row can be removed after a confirm
 * dialog, and tapping a row opens the liked article. Fetches go through presenter.getMyLike with
 * pageSize and mPage as strings. Replies come back to getMyLikeSuccess or getMyLikeError, which
 * use isInitPage to choose between replacing and appending. Refresh and a successful removal reset
 * mPage to CommonConfig.PAGE_INIT, while load-more increments it before asking, so mPage names the
 * page last requested.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.HomeArticleLikeBean;
import com.ixvera.youxiaobao.bean.MyLikeBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.contract.MineLikeContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.MineLikePresenter;
import com.ixvera.youxiaobao.view.activity.find.FindArticleDetailActivity;
import com.ixvera.youxiaobao.view.activity.home.HomeArticleDetailActivity;
import com.ixvera.youxiaobao.view.adapter.MyLikeAdapter;
import com.ixvera.youxiaobao.widget.AlertDialog;
import com.ixvera.youxiaobao.widget.LoadingView;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 我的点赞
 */
public class MyLikesActivity extends MVPActivity<MineLikeContract.Presenter> implements MineLikeContract.View {

    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.id_recvcler)
    RecyclerView idRecvcler;
    @BindView(R.id.srl_home)
    SmartRefreshLayout srlHome;
    /**
     * Bound from the layout along with the status text below, but initView gives neither a value
     * nor a listener.
     */
    @BindView(R.id.empty_retry_view)
    ImageView emptyRetryView;
    @BindView(R.id.status_hint_content)
    TextView statusHintContent;
    @BindView(R.id.rl_layout_date)
    RelativeLayout rlLayoutDate;
    /**
     * Holds the rows; both click listeners read their beans from it by adapter position.
     */
    private MyLikeAdapter likeAdapter;
    /**
     * Page of the latest request. initView resets it to CommonConfig.PAGE_INIT before the first
     * fetch, so this initializer does not pick the first page.
     */
    private int mPage = 1;   //当前页
    /**
     * Sent on every fetch as the page-size argument, the string "15".
     */
    private int pageSize = 15;   //每页条数

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_likes;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("我的点赞");
        titleBar.setLeftIcon(R.mipmap.back_icon);
        // The left title icon closes the screen.
        titleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        likeAdapter = new MyLikeAdapter();
        idRecvcler.setLayoutManager(new LinearLayoutManager(mContext));
        idRecvcler.setAdapter(likeAdapter);

        // Only the delete icon is handled; other child views of a row are ignored.
        likeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyLikeBean myLikeBean = (MyLikeBean) adapter.getData().get(position);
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
                                    // A type of "1" sends 1 as the first argument; any other type
                                    // sends 2. The type_id and the trailing 1 go through unchanged
                                    // in both branches.
                                    if (myLikeBean.getType().equals("1")) {
                                        presenter.deleteLike(1, myLikeBean.getType_id(), 1);
                                    } else {
                                        presenter.deleteLike(2, myLikeBean.getType_id(), 1);

                                    }
                                }
                            })
                            .show();
                }
            }
        });

        likeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Uses getItem, while the comments screen reads getData().get(position); either
                // way the bean comes from the adapter's current list.
                MyLikeBean item = (MyLikeBean) adapter.getItem(position);
                // Text articles open the Home detail screen, and every other content type opens
                // the Find one. With the constant on the left, a null type falls to the Find
                // branch.
                if (CommonConfig.ARTICLE_TEXT.equals(item.getArticle().getContent_type())) {
                    HomeArticleDetailActivity.start(mContext, item.getArticle().getId());
                } else {
                    FindArticleDetailActivity.start(mContext, item.getArticle().getId());
                }
            }
        });
        // Refresh goes back to the first page, so its reply replaces the list.
        srlHome.setOnRefreshListener(refreshLayout -> {
            resetPage();
            presenter.getMyLike(pageSize + "", mPage + "");
        });
        // Increments the page before the request; getMyLikeError undoes the increment if the
        // request fails. For example, at PAGE_INIT + 1, the next load-more asks for PAGE_INIT + 2.
        srlHome.setOnLoadMoreListener(refreshLayout -> {
            addPage();
            presenter.getMyLike(pageSize + "", mPage + "");
        });
        // First fetch, made once the adapter and listeners are set up.
        resetPage();
        presenter.getMyLike(pageSize + "", mPage + "");

    }

    @Override
    public void getMyLikeSuccess(List<MyLikeBean> myLikeBeans) {
        // On the first page the list is replaced before the visibility is set, so the adapter
        // holds the new rows even when the empty layout is shown.
        if (isInitPage()) {
            likeAdapter.setNewInstance(myLikeBeans);
            srlHome.finishRefresh();
            // An empty reply shows the empty-state layout in place of the list, and the loading
            // view is hidden in both branches.
            if (myLikeBeans.size() == 0) {
                rlLayoutDate.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                srlHome.setVisibility(View.GONE);
            } else {
                rlLayoutDate.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
                srlHome.setVisibility(View.VISIBLE);

            }
        } else {
            // A later page is appended. An empty or null page marks the footer as having no more
            // data, and mPage stays where it is.
            if (myLikeBeans != null && myLikeBeans.size() > 0) {
                likeAdapter.addData(myLikeBeans);
                srlHome.finishLoadMore();
            } else {
                srlHome.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void getMyLikeError(String message) {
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
    public void geDeleteError(String message) {
        // The message is toasted as given, and the list is left alone.
        showToast(message);
    }

    @Override
    public void getDeleteSuccess(HomeArticleLikeBean data) {
        // After a removal the whole list reloads from the first page instead of dropping one row
        // locally.
        resetPage();
        presenter.getMyLike(pageSize + "", mPage + "");
    }


    @Override
    protected MineLikeContract.Presenter initPresenter() {
        return new MineLikePresenter(mContext);
    }

    @Override
    public boolean isInitPage() {
        // Decides in the success and error callbacks whether the reply belongs to a refresh or to
        // a load-more.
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
