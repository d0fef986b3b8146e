/*
 * Runs the discover tab: when the fragment first becomes visible it sets up a divided article list
 * with pull-to-refresh and load-more, then asks the presenter for the first page. mPage is the
 * shared paging state: refresh resets it to CommonConfig.PAGE_INIT, load-more increments it before
 * each request, and the presenter's success or failure callback checks isInitPage to choose
 * between replacing the list and appending to it. Tapping an article opens one of two detail
 * screens depending on its content type.
 */
package com.ixvera.youxiaobao.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.FindArticleBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.contract.FindFragmentContract;
import com.ixvera.youxiaobao.mvp.view.MVPLazyFragment;
import com.ixvera.youxiaobao.presenter.FindPresenter;
import com.ixvera.youxiaobao.utils.DensityUtil;
import com.ixvera.youxiaobao.utils.UIUtils;
import com.ixvera.youxiaobao.view.activity.find.FindArticleDetailActivity;
import com.ixvera.youxiaobao.view.activity.home.HomeArticleDetailActivity;
import com.ixvera.youxiaobao.view.adapter.FindContentAdapter;
import com.ixvera.youxiaobao.widget.LoadingView;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 发现
 */
public class FindFragment extends MVPLazyFragment<FindFragmentContract.Presenter>
        implements FindFragmentContract.View {
    @BindView(R.id.bar_title)
    TitleBar barTitle;
    @BindView(R.id.srl_find)
    SmartRefreshLayout srlFind;
    @BindView(R.id.rlv_find)
    RecyclerView rlvFind;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.rl_layout_date)
    RelativeLayout rlLayoutDate;

    /**
     * Created in onFragmentFirstVisible, so the click listener and the presenter callbacks rely on
     * that method having run first.
     */
    private FindContentAdapter mAdapter;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    /**
     * The page requested most recently; comparing it with PAGE_INIT tells first-page results from
     * load-more results.
     */
    private int mPage;

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        DensityUtil.addMarginTopEqualStatusBarHeight(barTitle);
        mAdapter = new FindContentAdapter();
        rlvFind.setLayoutManager(new LinearLayoutManager(mContext));
        rlvFind.setAdapter(mAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(UIUtils.getDrawable(R.drawable.shape_line_divider));
        rlvFind.addItemDecoration(itemDecoration);
        // Text articles open HomeArticleDetailActivity and every other content type opens
        // FindArticleDetailActivity, both keyed by the article id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            FindArticleBean item = mAdapter.getItem(position);
            if (CommonConfig.ARTICLE_TEXT.equals(item.getContent_type())) {//文本跳转详情
                HomeArticleDetailActivity.start(mContext, item.getId());
            } else {
                FindArticleDetailActivity.start(mContext, item.getId());
            }
        });

        srlFind.setOnRefreshListener(refreshLayout -> {
            resetPage();
            presenter.getFindArticleList(mPage);
        });

        srlFind.setOnLoadMoreListener(refreshLayout -> {
            // The page advances before the request, so the callback sees a page other than the
            // initial one and appends.
            addPage();
            presenter.getFindArticleList(mPage);
        });
        // The initial load uses the same reset-then-request order as pull-to-refresh, so its
        // result takes the replace branch.
        resetPage();
        presenter.getFindArticleList(mPage);
    }

    @Override
    protected FindFragmentContract.Presenter initPresenter() {
        return new FindPresenter(mContext);
    }

    @Override
    public void getFindArticleListSuccess(List<FindArticleBean> list) {
        // First page: the whole list is replaced and the refresh spinner ends, and an empty or
        // null result swaps the list for the empty placeholder.
        if (isInitPage()) {
            mAdapter.setNewInstance(list);
            srlFind.finishRefresh();
            if (list == null || list.size() == 0) {
                rlLayoutDate.setVisibility(View.VISIBLE);
                srlFind.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);

            } else {
                rlLayoutDate.setVisibility(View.GONE);
                srlFind.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }
        } else {
            // Later page: a non-empty result is appended, while an empty or null one marks the end
            // so that load-more stops asking.
            if (list != null && list.size() > 0) {
                mAdapter.addData(list);
                srlFind.finishLoadMore();
            } else {
                srlFind.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void getCommonListFailed() {
        // A failed first page shows the placeholder just like an empty one; a failed later page is
        // treated as having no more data.
        if (isInitPage()) {
            srlFind.finishRefresh();
            srlFind.setVisibility(View.GONE);
            rlLayoutDate.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
        } else {
            srlFind.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public boolean isInitPage() {
        // After a refresh and two load-mores, mPage is PAGE_INIT + 2, so results append.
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }
}
