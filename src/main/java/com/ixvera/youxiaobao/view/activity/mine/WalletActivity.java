/*
 * Shows the user's wallet: a balance header and a paged, filterable list of account changes.
 * initView sets up the title bar, the list adapter and the pull-to-refresh layout, and asks the
 * presenter for wallet info. It then triggers an automatic refresh that loads the first page of
 * the list. The presenter answers through the WalletContract.View callbacks: getWalletSuccess
 * fills the balance and caches the flags passed on to WithdrawalActivity. getGoldListSuccess and
 * getGoldListError use mPage to decide whether to replace or append list data, and tapping a
 * filter tab changes change_type and reloads from page 1.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.youxiaobao.MyApplication;
import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.GoldListBean;
import com.ixvera.youxiaobao.bean.WalletTixianBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.contract.WalletContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.WalletePresenter;
import com.ixvera.youxiaobao.view.adapter.mine.WalletAdapter;
import com.ixvera.youxiaobao.widget.LoadingView;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WalletActivity extends MVPActivity<WalletContract.Presenter> implements WalletContract.View {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_jibi)
    TextView tvJibi;
    @BindView(R.id.tv_money_value)
    TextView tvMoneyValue;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.iv_income)
    ImageView ivIncome;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.tv_expenditure)
    TextView tvExpenditure;
    @BindView(R.id.iv_expenditure)
    ImageView ivExpenditure;
    @BindView(R.id.ll_expenditure)
    LinearLayout llExpenditure;
    @BindView(R.id.id_recvcler)
    RecyclerView idRecvcler;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.tv_go_tixian)
    TextView tvGoTixian;
    @BindView(R.id.empty_retry_view)
    ImageView emptyRetryView;
    @BindView(R.id.status_hint_content)
    TextView statusHintContent;
    @BindView(R.id.rl_layout_date)
    RelativeLayout rlLayoutDate;
    @BindView(R.id.loading)
    LoadingView loadingView;
    private WalletAdapter walletAdapter;
    /**
     * Rows requested per page; each list request sends it as a string along with the filter type
     * and the page number.
     */
    private int pageSize = 15;

    private int change_type = 0;//变动类型0.默认全部 1.收入 2.支出

    /**
     * These five fields are filled as strings from the wallet response and forwarded unchanged in
     * the Bundle when the withdraw button is tapped. Until that response arrives they are null.
     */
    private String is_bind_wechat;
    private String open_wechat;
    private String is_bind_alipay;
    private String open_alipay;
    private String real_amount;
    @Override
    protected void initView() {
        titleBar.setTitle("钱包");
        titleBar.setLeftIcon(R.mipmap.back_icon);
        titleBar.setRightTitle("常见问题");
        //返回
        titleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //常见问题
        titleBar.tvHeaderRight.setVisibility(View.VISIBLE);
        titleBar.tvHeaderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.openActivity(mContext, HelpCenterActivity.class);
            }
        });

        walletAdapter = new WalletAdapter();
        idRecvcler.setHasFixedSize(true);
        idRecvcler.setLayoutManager(new LinearLayoutManager(mContext));
        idRecvcler.setAdapter(walletAdapter);

        // Wallet info and the first list page are requested independently, so their responses may
        // come back in either order.
        presenter.getWallteInfo();

        // Pull-down resets the page to CommonConfig.PAGE_INIT before requesting, so
        // getGoldListSuccess treats the reply as a first page and replaces the adapter data.
        srfLayout.setOnRefreshListener(refreshLayout -> {
            resetPage();
            presenter.getGoldList(change_type+"", mPage+"", pageSize+"");
        });
        // Load-more advances the page before requesting; if the request fails, getGoldListError
        // steps it back.
        srfLayout.setOnLoadMoreListener(refreshLayout -> {
            addPage();
            presenter.getGoldList(change_type+"", mPage+"", pageSize+"");
        });
        // Starts the refresh animation and fires the refresh listener above, which performs the
        // first list load.
        srfLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected WalletContract.Presenter initPresenter() {
        return new WalletePresenter(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_all, R.id.ll_income, R.id.ll_expenditure, R.id.tv_go_tixian})
    public void onViewClicked(View view) {
        // Every click in the set, including the withdraw button, first resets all three filter
        // tabs to the unselected style. The tab cases then re-highlight only the tapped one.
        cleaAllState();
        switch (view.getId()) {
            case R.id.ll_all://全选
                tvAll.setTextSize(18);
                tvAll.setTextColor(getResources().getColor(R.color.color_green_2b6));
                ivAll.setVisibility(View.VISIBLE);

                // Switching tabs sets mPage directly and calls the presenter without going through
                // the refresh layout, so no refresh animation runs for this request.
                change_type = 0;
                mPage = 1;
                presenter.getGoldList(change_type+"", mPage+"", pageSize+"");
                break;
            case R.id.ll_income://收入
                tvIncome.setTextSize(18);
                tvIncome.setTextColor(getResources().getColor(R.color.color_green_2b6));
                ivIncome.setVisibility(View.VISIBLE);

                // Example: tapping income sets change_type to 1 and mPage to 1, so the presenter
                // receives ("1", "1", "15").
                change_type = 1;
                mPage = 1;
                presenter.getGoldList(change_type+"", mPage+"", pageSize+"");
                break;

            case R.id.ll_expenditure://支出
                tvExpenditure.setTextSize(18);
                tvExpenditure.setTextColor(getResources().getColor(R.color.color_green_2b6));
                ivExpenditure.setVisibility(View.VISIBLE);

                change_type = 2;
                mPage = 1;
                presenter.getGoldList(change_type+"", mPage+"", pageSize+"");
                break;

            case R.id.tv_go_tixian://去提现
                // Passes the cached wallet flags and amount to the withdrawal screen under the
                // same key names.
                Bundle bundle = new Bundle();
                bundle.putString("is_bind_wechat", is_bind_wechat);
                bundle.putString("open_wechat", open_wechat);
                bundle.putString("is_bind_alipay", is_bind_alipay);
                bundle.putString("open_alipay", open_alipay);
                bundle.putString("real_amount", real_amount);
                MyApplication.openActivity(mContext, WithdrawalActivity.class, bundle);
                break;
        }
    }


    /**
     * Resets each tab to 16sp text, color_333 and a hidden indicator. INVISIBLE keeps the
     * indicator's space, so the tab row does not shift when one is shown again.
     */
    private void cleaAllState() {
        tvAll.setTextSize(16);
        tvAll.setTextColor(getResources().getColor(R.color.color_333));
        ivAll.setVisibility(View.INVISIBLE);

        tvIncome.setTextSize(16);
        tvIncome.setTextColor(getResources().getColor(R.color.color_333));
        ivIncome.setVisibility(View.INVISIBLE);

        tvExpenditure.setTextSize(16);
        tvExpenditure.setTextColor(getResources().getColor(R.color.color_333));
        ivExpenditure.setVisibility(View.INVISIBLE);

    }

    @Override
    public void getWalletSuccess(WalletTixianBean data) {
        if (data != null) {
            // Each value is turned into a string with +"", so the bean's fields are stored as text
            // whatever their type.
            tvMoneyValue.setText(data.getAvailable_total()+"");
            is_bind_wechat = data.getIs_bind_wechat()+"";
            open_wechat = data.getOpen_wechat()+"";
            is_bind_alipay = data.getIs_bind_alipay()+"";
            open_alipay = data.getOpen_alipay()+"";
            real_amount = data.getReal_amount()+"";
        }
    }

    @Override
    public void getWalletError() {

    }

    @Override
    public void getGoldListSuccess(GoldListBean data) {
        if (data != null) {
            // On the first page the adapter content is replaced, and the empty-state layout is
            // shown in place of the list when no rows came back. The loading view is hidden in
            // both branches.
            if (isInitPage()) {
                walletAdapter.setNewInstance(data.getUser_account_list());
                srfLayout.finishRefresh();

                if (data.getUser_account_list() == null || data.getUser_account_list().size()==0){
                    rlLayoutDate.setVisibility(View.VISIBLE);
                    srfLayout.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                }else {
                    rlLayoutDate.setVisibility(View.GONE);
                    srfLayout.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                }

            } else {
                // On later pages rows are appended; an empty or missing list marks the end, so
                // load-more stops being offered.
                if (data.getUser_account_list() != null && data.getUser_account_list().size() > 0) {
                    walletAdapter.addData(data.getUser_account_list());
                    srfLayout.finishLoadMore();
                } else {
                    srfLayout.finishLoadMoreWithNoMoreData();
                }
            }

        }
    }

    @Override
    public void getGoldListError() {
        // Ends whichever gesture is running. A failed load-more takes the page back, so the next
        // load-more asks for it again.
        if (isInitPage()) {
            srfLayout.finishRefresh();
        } else {
            mPage--;
            srfLayout.finishLoadMore(false);
        }
    }

    @Override
    public boolean isInitPage() {
        // Both list callbacks use this to choose between replacing and appending data, and between
        // finishing a refresh and finishing a load-more.
        return this.mPage == CommonConfig.PAGE_INIT;
    }

    @Override
    public void addPage() {
        this.mPage += 1;
    }

    @Override
    public void resetPage() {
        this.mPage = CommonConfig.PAGE_INIT;
    }

    /**
     * Holds the page to request. As an int field it is 0 until resetPage, addPage or a tab click
     * changes it.
     */
    private int mPage;
}
