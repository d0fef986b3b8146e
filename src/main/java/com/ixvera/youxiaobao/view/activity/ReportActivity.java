/*
 * Shows a list of reasons for reporting one article, lets the user pick one, and submits the
 * article id with the chosen reason. initView reads the id from the launch intent and asks the
 * presenter for the reasons. getArticleReportListSuccess fills the adapter and preselects the
 * first reason, an item tap replaces it, and the submit button sends both values. The screen
 * closes once the presenter reports success, and the drip-log and advertising callbacks of the
 * shared view contract do nothing here.
 */
package com.ixvera.youxiaobao.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.AdSwitchBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.contract.HomeFragmentContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.HomePresenter;
import com.ixvera.youxiaobao.view.adapter.ReportAdapter;

import java.util.List;

/**
 * <p>类功能描述<p/>举报文章
 *
 */
public class ReportActivity extends MVPActivity<HomeFragmentContract.Presenter> implements HomeFragmentContract.View {
    @BindView(R.id.rlv_report)
    RecyclerView rlvReport;
    private int mArticleId;
    /**
     * Reason text sent on submit; null until the list loads with items or a row is tapped.
     */
    private String mReason;
    private ReportAdapter mAdapter;

    /**
     * The article id travels under the common extra key that initView reads back.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(CommonConfig.EXTRA_KEY_COMMON_VALUE, id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {
        // Falls back to CommonConfig.INVALID_VALUE when the screen was opened without the extra.
        mArticleId = getIntent().getIntExtra(CommonConfig.EXTRA_KEY_COMMON_VALUE, CommonConfig.INVALID_VALUE);
        mAdapter = new ReportAdapter();
        rlvReport.setLayoutManager(new LinearLayoutManager(mContext));
        rlvReport.setAdapter(mAdapter);
        // The reasons arrive later through getArticleReportListSuccess, so the adapter must
        // already be set on the list.
        presenter.getArticleReportList();
    }

    @Override
    protected void initListener() {
        // A tap both moves the adapter's check position and records that row's text as the reason,
        // keeping the two in step.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setCheckPos(position);
            mReason = mAdapter.getItem(position);
        });
    }

    @Override
    protected HomeFragmentContract.Presenter initPresenter() {
        return new HomePresenter(mContext);
    }

    @Override
    public void getArticleReportListSuccess(List<String> data) {
        // A null or empty list leaves the adapter and mReason as they were.
        if (data != null && data.size() != 0) {
            mAdapter.setNewInstance(data);
            // Preselects the first reason so a submit without any tap still sends a value; for
            // ["Spam","Fake"] the reason is "Spam" until another row is tapped.
            mReason = data.get(0);
        }
    }

    @Override
    public void submitArticleReportSuccess() {
        // Closes only after the presenter confirms the submit.
        showToast(R.string.tip_submit_success);
        finish();
    }

    @Override
    public void getArticleDripLogSuccess(String data) {

    }

    @Override
    public void getIsAdvertisingSuccess(AdSwitchBean data) {

    }

    /**
     * Back closes the screen; submit sends the current id and whatever reason the load or last tap
     * set.
     */
    @OnClick({R.id.iv_header_left, R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_left:
                finish();
                break;
            case R.id.tv_submit:
                presenter.submitArticleReport(mArticleId, mReason);
                break;
        }
    }
}
