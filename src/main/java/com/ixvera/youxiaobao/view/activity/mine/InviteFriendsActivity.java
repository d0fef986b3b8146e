/*
 * Runs the invite-friends screen: invite totals with a banner and an HTML description, plus a
 * paged list of invited friends. initView, through onTitleBar, sets up the title bar, requests the
 * summary with getInvite, builds the list and attaches refresh and load-more listeners that reset
 * or advance mPage before asking the presenter for that page; autoRefresh starts the first page.
 * The presenter answers through getInviteSuccess and getInvitListSuccess or getInvitListError,
 * which use isInitPage to choose between replacing and appending rows and which gesture to finish.
 * Several taps lead to InviteShareActivity.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.youxiaobao.MyApplication;
import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.InviteListBean;
import com.ixvera.youxiaobao.bean.MineInviteBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.contract.MineInviteContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.MineInvitePresenter;
import com.ixvera.youxiaobao.utils.GlideUtils;
import com.ixvera.youxiaobao.utils.StringUtils;
import com.ixvera.youxiaobao.view.adapter.InviteListAdapter;
import com.ixvera.youxiaobao.widget.NoScrollWebView;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/*
 邀请有奖
 */
public class InviteFriendsActivity extends MVPActivity<MineInviteContract.Presenter> implements MineInviteContract.View {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.tv_cumulative_num)
    TextView tvCumulativeNum;
    @BindView(R.id.tv_waite_num)
    TextView tvWaiteNum;
    @BindView(R.id.tv_sunccess_invite_num)
    TextView tvSunccessInviteNum;
    @BindView(R.id.tv_fangshi)
    TextView tvFangshi;
    @BindView(R.id.tv_frends)
    TextView tvFrends;
    @BindView(R.id.id_recycler_freids)
    RecyclerView idRecyclerFreids;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.scroll_view)
    NoScrollWebView scrollView;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.id_invite_friends)
    TextView idInviteFriends;
    @BindView(R.id.rlv_no_friends)
    RelativeLayout rlvNoFriends;

    /**
     * Current friends-list page, shared by the listeners and callbacks: reset to
     * CommonConfig.PAGE_INIT on refresh, raised by one on load-more and lowered again when a
     * load-more fails.
     */
    private int mPage;
    private int pageSize = 15;
    private InviteListAdapter inviteListAdapter;

    @Override
    protected MineInviteContract.Presenter initPresenter() {
        return new MineInvitePresenter(mContext);
    }

    @Override
    protected void initView() {
        onTitleBar();
    }

    /**
     * Besides the title bar, this also sends the summary request and sets up the paged list, so
     * initView relies on it for the whole screen.
     */
    private void onTitleBar() {
        titleBar.setTitle("邀请有奖");
        titleBar.setLeftIcon(R.mipmap.back_icon);
        titleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightTitle("活动规则");
        titleBar.tvHeaderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The summary request is sent once here; the refresh listener below repeats only the list
        // request, not this one.
        presenter.getInvite();

        inviteListAdapter = new InviteListAdapter();
        idRecyclerFreids.setLayoutManager(new LinearLayoutManager(mContext));
        idRecyclerFreids.setAdapter(inviteListAdapter);
        inviteListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                // Only the tv_notify child of a row reacts, opening the share screen.
                if (id == R.id.tv_notify) {
                    MyApplication.openActivity(mContext, InviteShareActivity.class);
                }
            }
        });

        // Page and size go to the presenter as strings, so a refresh sends PAGE_INIT as text
        // together with "15".
        srfLayout.setOnRefreshListener((refreshLayout) -> {
            resetPage();

            presenter.getInviteList(mPage + "", pageSize + "");
        });
        srfLayout.setOnLoadMoreListener((refreshLayout) -> {
            addPage();
            presenter.getInviteList(mPage + "", pageSize + "");
        });
        // Triggers the refresh listener, so the first page of friends is requested when the screen
        // opens.
        srfLayout.autoRefresh();

    }

    @Override
    public void getInviteSuccess(MineInviteBean mineInviteBean) {
        if (mineInviteBean == null) {
            return;
        }
        // Whatever type the bean returns is turned into text by adding "", so a total of 12 is
        // shown as "12".
        tvCumulativeNum.setText(mineInviteBean.getAccount_total() + "");
        tvSunccessInviteNum.setText(mineInviteBean.getUser_promote_number() + "");
        GlideUtils.loadImage(mContext, mineInviteBean.getInvite_new_banner(), ivBanner);
        // The HTML block is loaded only when the bean carries invite info; otherwise scrollView
        // keeps the visibility it already had.
        if (!StringUtils.isNullOrEmpty(mineInviteBean.getInvite_info())) {
            initWebviewText(mineInviteBean.getInvite_info() + "");
        }

    }

    @Override
    public void getInviterror() {
    }

    @Override
    public void getInvitListSuccess(List<InviteListBean> inviteList) {
        // On the first page the rows are replaced. The empty placeholder and the list swap
        // visibility depending on whether any friends came back (a null list is none), and hiding
        // srfLayout also removes the pull-to-refresh area.
        if (isInitPage()) {
            inviteListAdapter.setNewInstance(inviteList);
            srfLayout.finishRefresh();
            if (inviteList == null || inviteList.size() == 0) {
                rlvNoFriends.setVisibility(View.VISIBLE);
                srfLayout.setVisibility(View.GONE);
            } else {
                rlvNoFriends.setVisibility(View.GONE);
                srfLayout.setVisibility(View.VISIBLE);
            }

        } else {
            // A null or empty later page tells the layout there is no more data, which stops
            // further load-more; otherwise the rows are appended.
            if (inviteList == null || inviteList.size() <= 0) {
                srfLayout.finishLoadMoreWithNoMoreData();
            } else {
                inviteListAdapter.addData(inviteList);
                srfLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void getInvitListError() {
        // Ends whichever gesture is running. A failed load-more takes the page back, so the next
        // load-more asks for it again.
        if (isInitPage()) {
            srfLayout.finishRefresh();
        } else {
            mPage--;
            srfLayout.finishLoadMore(false);
        }
    }

    /**
     * Shows html in scrollView scaled to the screen width, or hides the view when the string is
     * empty.
     */
    private void initWebviewText(String html) {
        // 图文详情
        // 对应请求接口的返回字段
        if (StringUtils.isEmpty(html)) {
            scrollView.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            // Wraps the fragment in a full page first, so the viewport and image rules from
            // getHtmlData apply.
            html = getHtmlData("" + html);
            WebSettings settings = scrollView.getSettings();
            //设置自适应屏幕，两者合用
            settings.setLoadWithOverviewMode(true);  //将图片调整到适合webView的大小
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //支持内容重新布局
            settings.setSupportZoom(true);  //支持缩放，默认为true。是下面那个的前提。
            settings.setBuiltInZoomControls(true);  //设置内置的缩放控件。若为false，则该WebView不可缩放
            settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
            settings.setJavaScriptEnabled(true);
            // With a null base URL the content has no base address, so only absolute links and
            // image sources resolve.
            scrollView.loadDataWithBaseURL(null, "" + html, "text/html", "utf-8", null);
        }
    }

    /**
     * Wraps a body fragment in a minimal HTML page whose viewport matches the device width with
     * user scaling off, and whose style keeps images no wider than the page. For example
     * "<p>hi</p>" becomes the head string, then "<p>hi</p>", then "</body></html>".
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width," +
                " initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @OnClick({R.id.id_invite_friends, R.id.tv_invite})
    public void onViewClicked(View view) {
        // Both ids open the same share screen; any other id does nothing.
        switch (view.getId()) {
            case R.id.id_invite_friends:
                MyApplication.openActivity(mContext, InviteShareActivity.class);
                break;
            case R.id.tv_invite:
                MyApplication.openActivity(mContext, InviteShareActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public boolean isInitPage() {
        // True only while mPage equals PAGE_INIT, which is how the callbacks tell a refresh from a
        // load-more.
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
