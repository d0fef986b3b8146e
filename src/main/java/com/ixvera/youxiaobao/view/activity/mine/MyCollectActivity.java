/*
 * Lists the user's saved articles, with pull-to-refresh, an empty state and delete. initView sets
 * up the title, then the adapter and refresh listener, and only then asks the presenter for data,
 * since getMycollectSuccess writes into the adapter. A delete confirmed in the dialog calls
 * cancelCollect, and its success reloads the whole list through the same path. Tapping an item
 * opens one of two detail screens, chosen by content type.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.HomeArticleLikeBean;
import com.ixvera.youxiaobao.bean.MyCollectBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.contract.MineCollectContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.MineCollectPresenter;
import com.ixvera.youxiaobao.view.activity.find.FindArticleDetailActivity;
import com.ixvera.youxiaobao.view.activity.home.HomeArticleDetailActivity;
import com.ixvera.youxiaobao.view.adapter.MyCollectAdaoter;
import com.ixvera.youxiaobao.widget.AlertDialog;
import com.ixvera.youxiaobao.widget.LoadingView;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyCollectActivity extends MVPActivity<MineCollectContract.Presenter> implements MineCollectContract.View {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.sml_collect)
    SmartRefreshLayout smlCollect;
    @BindView(R.id.id_recvcler)
    RecyclerView idRecvcler;
    @BindView(R.id.rl_layout_date)
    RelativeLayout rlLayoutDate;
    @BindView(R.id.loading)
    LoadingView loading;

    /**
     * Created in onInitRecycleview and refilled by each successful load.
     */
    private MyCollectAdaoter collectAdaoter;


    @Override
    protected MineCollectContract.Presenter initPresenter() {
        return new MineCollectPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void getMycollectSuccess(List<MyCollectBean> data) {
        // Ends the refresh and then marks that there is no more data, so no further page is
        // offered.
        smlCollect.finishRefresh();
        smlCollect.finishRefreshWithNoMoreData();
        // An empty list shows the empty layout instead of the list; in both branches the loading
        // view is hidden.
        if (data.size() == 0) {
            rlLayoutDate.setVisibility(View.VISIBLE);
            idRecvcler.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
        } else {
            rlLayoutDate.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
            idRecvcler.setVisibility(View.VISIBLE);
        }
        // The adapter gets the new list even when it is empty, replacing any earlier rows.
        collectAdaoter.setNewData(data);
        collectAdaoter.notifyDataSetChanged();
    }

    @Override
    public void cancelCollectSuccess(HomeArticleLikeBean data) {
        // Reloads the list from the presenter instead of removing the row locally.
        presenter.getMyCollect();
    }

    @Override
    public void cancelCollectError(String error) {
        showToast(error);
    }

    @Override
    public void getMycollectError(String error) {
        showToast(error);
        // Any error ends the refresh and hides the loading view. Only this exact message switches
        // to the empty state; other errors keep the current list.
        smlCollect.finishRefresh(false);
        loading.setVisibility(View.GONE);
        if (error.equals("无数据")) {
            rlLayoutDate.setVisibility(View.VISIBLE);
            idRecvcler.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        onInitTitle();
        onInitRecycleview();
    }

    private void onInitRecycleview() {
        collectAdaoter = new MyCollectAdaoter();
        collectAdaoter.setOnItemDeleteListener(new MyCollectAdaoter.OnItemDeleteListener() {
            @Override
            public void delete(int artical_id) {
                // Nothing is sent until the user presses the positive button, which passes the
                // adapter's id to cancelCollect.
                new AlertDialog(mContext).builder().setGone()
                        .setTitle("温馨提示").setMsg("确定要删除吗？").setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                presenter.cancelCollect(artical_id);
                            }
                        }).show();
            }
        });

        collectAdaoter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MyCollectBean item = (MyCollectBean) adapter.getItem(position);
                // equals is called on the constant, so a null content type opens
                // FindArticleDetailActivity rather than throwing.
                if (CommonConfig.ARTICLE_TEXT.equals(item.getArticleinfo().getContent_type())) {
                    HomeArticleDetailActivity.start(mContext, item.getArticleinfo().getId());
                } else {
                    FindArticleDetailActivity.start(mContext, item.getArticleinfo().getId());
                }
            }
        });

        idRecvcler.setLayoutManager(new LinearLayoutManager(mContext));
        idRecvcler.setAdapter(collectAdaoter);
        // A pull reloads the full list; getMycollectSuccess or getMycollectError then ends the
        // refresh.
        smlCollect.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getMyCollect();
            }
        });
        // Must stay after setAdapter, because the success callback uses collectAdaoter, which is
        // only assigned above.
        presenter.getMyCollect();
    }

    private void onInitTitle() {
        titleBar.setTitle("我的收藏");
        titleBar.setLeftIcon(R.mipmap.back_icon);
        titleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
