/*
 * Shows a paged list of exchange records with pull-to-refresh and load-more, fetched through a
 * WithDrawaContractPresenter. initView wires the back icon, the adapter and both refresh
 * listeners, then calls autoRefresh, which fires the refresh listener, so the first load takes the
 * same path as a manual refresh. Each listener first moves mPage with resetPage or addPage and
 * then asks the presenter for page mPage of pageSize rows, both sent as strings. The presenter
 * answers through getWithdraRecordSuccess or getWithdraRecordError, which use isInitPage to choose
 * between replacing and appending rows. mPage is the only paging state, and the listeners and the
 * callbacks share it.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.youxiaobao.MyApplication;
import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.WithDralRecordBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.contract.WithdrawalRecordContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.WithDrawaContractPresenter;
import com.ixvera.youxiaobao.view.adapter.WithdrawalRecordAdapter;
import com.ixvera.youxiaobao.widget.LoadingView;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class WithdrawalRecordActivity extends MVPActivity<WithdrawalRecordContract.Presenter> implements WithdrawalRecordContract.View {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.id_recvcler_view)
    RecyclerView idRecvclerView;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.empty_retry_view)
    ImageView emptyRetryView;
    @BindView(R.id.status_hint_content)
    TextView statusHintContent;
    @BindView(R.id.rl_layout_date)
    RelativeLayout rlLayoutDate;
    @BindView(R.id.loading)
    LoadingView loadingView;
    /**
     * Rows asked for per request; it is sent as "15".
     */
    private int pageSize = 15;
    /**
     * Page most recently requested. It holds the int default 0 until the first refresh sets it to
     * CommonConfig.PAGE_INIT.
     */
    private int mPage;
   private WithdrawalRecordAdapter recordAdapter;
    @Override
    protected void initView() {
        titleBar.setTitle("兑换记录");
        titleBar.setLeftIcon(R.mipmap.back_icon);
        titleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recordAdapter = new WithdrawalRecordAdapter();
        idRecvclerView.setLayoutManager(new LinearLayoutManager(mContext));
        idRecvclerView.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // The record id is joined with "" to make a string, whatever its type, and
                // WithResultActivity receives it under "extract_id".
                bundle.putString("extract_id",recordAdapter.getData().get(position).getId()+"");
                MyApplication.openActivity(mContext, WithResultActivity.class,bundle);
            }
        });

        // Resetting the page first makes isInitPage true when the reply arrives, so the rows are
        // replaced rather than appended.
        srfLayout.setOnRefreshListener(refreshLayout -> {
            resetPage();
            presenter.getWithdraRecord(mPage + "", pageSize + "");
        });
        // The page moves forward before the request is sent. getWithdraRecordError moves it back
        // if that request fails.
        srfLayout.setOnLoadMoreListener(refreshLayout -> {
            addPage();
            presenter.getWithdraRecord(mPage + "", pageSize + "");
        });
        srfLayout.autoRefresh();
    }

    @Override
    protected WithdrawalRecordContract.Presenter initPresenter() {
        return new WithDrawaContractPresenter(mContext);
    }

    @Override
    public void getWithdraRecordSuccess(List<WithDralRecordBean> records) {
        // On the first page the empty-state layout and the list swap visibility: with 0 records
        // only rlLayoutDate shows, otherwise only srfLayout shows. The loading view is hidden in
        // both cases.
        if (isInitPage()) {
            if (records.size() == 0) {
                rlLayoutDate.setVisibility(View.VISIBLE);
                srfLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
            } else {
                rlLayoutDate.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                srfLayout.setVisibility(View.VISIBLE);
            }
            // Replaces all adapter rows with this page, which drops rows from any earlier
            // load-more.
            recordAdapter.setNewInstance(records);
            srfLayout.finishRefresh();
        } else {
            // On a later page, rows are appended. A null or empty page instead marks the end of
            // the data. For example, after PAGE_INIT+1 returns 0 rows, load-more stops, and mPage
            // stays at PAGE_INIT+1 until the next refresh.
            if (records != null && records.size() > 0) {
                recordAdapter.addData(records);
                srfLayout.finishLoadMore();
            } else {
                srfLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void getWithdraRecordError(String message) {
        // Only the running indicator is ended, and the list keeps its rows. A failed load-more
        // takes the page back, so the next one asks for it again; finishLoadMore(false) reports
        // the load as failed.
        if (isInitPage()) {
            srfLayout.finishRefresh();
        } else {
            mPage--;
            srfLayout.finishLoadMore(false);
        }
    }

    @Override
    public boolean isInitPage() {
        // True only right after resetPage, because addPage moves mPage off PAGE_INIT and only
        // getWithdraRecordError moves it back.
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
        return R.layout.activity_withdrawal_record;
    }
}
