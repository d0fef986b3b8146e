/*
 * Shows the help-center list with a support phone number, loaded page by page through the
 * presenter. initView sets up the title bar and list, then attaches pull-to-refresh and load-more
 * listeners that reset or advance mPage before asking the presenter for that page; autoRefresh
 * starts the first load. The presenter answers through getHelpListSuccess or getHelpListError,
 * which use isInitPage to decide whether to replace or append rows and which gesture to finish.
 * mPage is the only paging state, shared by both listeners and both callbacks.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.MineHelpBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.contract.MineHelpCenterContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.MineHelpListPresenter;
import com.ixvera.youxiaobao.view.adapter.MyHelpCenterAdapter;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 帮助中心列表
 */
public class HelpCenterActivity extends MVPActivity<MineHelpCenterContract.Presenter> implements MineHelpCenterContract.View {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.id_recvcler_helplist)
    RecyclerView idRecvclerHelplist;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    /**
     * Current page: reset to CommonConfig.PAGE_INIT on refresh, raised by one on each load-more,
     * and lowered again when that load fails.
     */
    private int mPage;
    /**
     * Rows asked for per page, sent to the presenter as the text "15".
     */
    private int pageSize = 15;
    private MyHelpCenterAdapter centerAdapter;


    @Override
    protected MineHelpCenterContract.Presenter initPresenter() {
        return new MineHelpListPresenter(mContext);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center;
    }


    @Override
    protected void initView() {
        titleBar.setTitle("帮助中心");
        titleBar.setLeftIcon(R.mipmap.back_icon);
        titleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        initRecyceview();
        srfLayout.setOnRefreshListener((refreshLayout) -> {
            resetPage();
            // Page and size go to the presenter as strings, so a refresh sends PAGE_INIT as text
            // together with "15".
            presenter.getMineHelpList(mPage + "", pageSize + "");
        });
        srfLayout.setOnLoadMoreListener((refreshLayout) -> {
            addPage();
            presenter.getMineHelpList(mPage + "", pageSize + "");
        });
        // Runs the refresh listener above, so the first page is requested as soon as the screen
        // opens.
        srfLayout.autoRefresh();
    }

    @OnClick(R.id.tv_call)
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is whatever tvMobile last showed, trimmed; ACTION_DIAL opens the dialer with
        // it filled in and does not place the call.
        Uri data = Uri.parse("tel:" + tvMobile.getText().toString().trim());
        intent.setData(data);
        startActivity(intent);
    }

    private void initRecyceview() {
        centerAdapter = new MyHelpCenterAdapter();
        idRecvclerHelplist.setLayoutManager(new LinearLayoutManager(mContext));
        idRecvclerHelplist.setAdapter(centerAdapter);
        centerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                view.getId();
            }
        });
    }

    @Override
    public void getHelpListSuccess(MineHelpBean mineHelpBean) {
        if (mineHelpBean == null) {
            return;
        }
        // The phone text is replaced on every successful response, not only on the first page.
        tvMobile.setText(mineHelpBean.getPhone()+"");

        // A refresh replaces all rows; a later page with no rows tells the layout there is no more
        // data, and a non-empty one is appended.
        if (isInitPage()) {
            centerAdapter.setNewInstance(mineHelpBean.getHelp_list());
            srfLayout.finishRefresh();
        } else {
            if (mineHelpBean == null || mineHelpBean.getHelp_list().size() <= 0) {
                srfLayout.finishLoadMoreWithNoMoreData();
            } else {
                centerAdapter.addData(mineHelpBean.getHelp_list());
                srfLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void getHelpListError() {
        if (isInitPage()) {
            srfLayout.finishRefresh();
        } else {
            // The page goes back, so the next load-more asks for it again. false reports this
            // load-more to the refresh layout as failed.
            mPage--;
            srfLayout.finishLoadMore(false);
        }
    }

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
}
