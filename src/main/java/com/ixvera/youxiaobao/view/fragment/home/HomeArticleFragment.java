/*
 * Shows one category's paged article list inside the home fragment's tabs, with a banner header on
 * the first category and at most one feed ad per fragment instance as a footer. Setup waits until
 * the page is first visible: it reads the category ids from the arguments, builds the adapter and
 * the refresh and load-more listeners, and asks the presenter for the first page. The presenter
 * answers through the success and failure callbacks, which check mPage to decide whether to
 * replace the list or append to it. onResume and a refresh broadcast both ask again for page one
 * with the latest keyword, but only once viewIsCreated is set.
 */
package com.ixvera.youxiaobao.view.fragment.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.youxiaobao.MyApplication;
import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.AdSwitchBean;
import com.ixvera.youxiaobao.bean.HomeArticleBean;
import com.ixvera.youxiaobao.bean.HomeBannerBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.contract.HomeFragmentContract;
import com.ixvera.youxiaobao.mvp.view.MVPLazyFragment;
import com.ixvera.youxiaobao.presenter.HomePresenter;
import com.ixvera.youxiaobao.utils.BannerImagerLoaders;
import com.ixvera.youxiaobao.utils.UIUtils;
import com.ixvera.youxiaobao.view.activity.find.FindArticleDetailActivity;
import com.ixvera.youxiaobao.view.activity.home.HomeArticleDetailActivity;
import com.ixvera.youxiaobao.view.adapter.HomeContentAdapter;
import com.ixvera.youxiaobao.view.fragment.HomeFragment;
import com.ixvera.youxiaobao.widget.DislikeDialog;
import com.ixvera.youxiaobao.widget.LoadingView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.List;

public class HomeArticleFragment extends MVPLazyFragment<HomeFragmentContract.Presenter> implements HomeFragmentContract.View {

    @BindView(R.id.srl_home)
    SmartRefreshLayout srlHome;

    @BindView(R.id.rlv_home)
    RecyclerView rlvHome;

    @BindView(R.id.loading)
    LoadingView loading;

    @BindView(R.id.rl_layout_date)
    RelativeLayout rlLayoutDate;

    private HomeContentAdapter mAdapter;
    /**
     * Category passed to every list request; compared with mFirstCId to decide whether this list
     * gets the banner header.
     */
    private int mCateId;
    private int mFirstCId;
    /**
     * Current page: resetPage sets it to CommonConfig.PAGE_INIT, addPage increments it, and
     * isInitPage compares it with PAGE_INIT to tell a fresh load from a load-more.
     */
    private int mPage;
    private Banner banHeader;

    private String mKeyword;

    /**
     * Set before the first ad request goes out, so later list results never start another one,
     * even if that request fails.
     */
    boolean mAdvertisementIsLoad = false;
    private TTAdNative mTTAdNative;
    private HomeFragment mHomeFragment;

    /**
     * Packs the category id, search keyword and first-category id into the arguments;
     * onFragmentFirstVisible reads the two ids back.
     */
    public static HomeArticleFragment newInstance(int cateId, String keyword, int firstCId) {
        HomeArticleFragment fragment = new HomeArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CommonConfig.EXTRA_KEY_COMMON_VALUE,cateId);
        bundle.putString(CommonConfig.EXTRA_KEY_SEARCH,keyword);
        bundle.putInt(CommonConfig.EXTRA_KEY_FIRSTCID,firstCId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_content;
    }

    /**
     * This is set in onFragmentFirstVisible and cleared in onDestroy. It stops onResume and the
     * broadcast receiver from touching mAdapter or requesting data before the fragment has been
     * set up or after it is gone.
     */
    boolean viewIsCreated = false;
    @Override
    protected void initView() {
        // A "com.fragment.refresh" broadcast reloads page one with the keyword carried under
        // EXTRA_KEY_SEARCH. The receiver is registered with each new view and unregistered in
        // onDestroyView.
        IntentFilter filter = new IntentFilter("com.fragment.refresh");
        mContext.registerReceiver(broadcastReceiver,filter);

        // The ad loader is built from the application context, while the permission request uses
        // this fragment's context.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(MyApplication.mContext);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(mContext);

        // Requires the parent to be a HomeFragment; its current keyword seeds mKeyword before the
        // first request.
        mHomeFragment = (HomeFragment) getParentFragment();
        mKeyword = mHomeFragment.mKeyword;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Skipped until first-visible setup has run, because mAdapter and the listeners don't
        // exist yet. After that, each resume reloads page one with the parent's current keyword,
        // and non-first categories drop any header view.
        if (viewIsCreated){
            mKeyword = mHomeFragment.mKeyword;
            resetPage();
            presenter.getHomeArticleList(mCateId,mKeyword, mPage);
            if (mCateId!=mFirstCId){
                mAdapter.removeAllHeaderView();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mContext.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter has dropped its view: a page removed when the tabs reload must not
        // request again on a search broadcast.
        viewIsCreated = false;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // mKeyword stays the parent's current one (initView) or the latest search broadcast's.
        Bundle arguments = getArguments();
        mCateId = arguments.getInt(CommonConfig.EXTRA_KEY_COMMON_VALUE);
        mFirstCId = arguments.getInt(CommonConfig.EXTRA_KEY_FIRSTCID);

        Log.i("wwwwwwwwwwwww",mCateId+"-----");
        viewIsCreated = true;
        mAdapter = new HomeContentAdapter();

        // Without the bound list view, the rest of setup is skipped, including the listeners and
        // the first request.
        if (rlvHome == null){
            return;
        }
        rlvHome.setLayoutManager(new LinearLayoutManager(mContext));

        // Only the category whose id equals mFirstCId gets a header and a banner request;
        // getBannerListSuccess fills the banHeader found here.
        if (mCateId == mFirstCId){
            View headerView = UIUtils.inflate(R.layout.fragment_home_content_header);
            banHeader = headerView.findViewById(R.id.ban_header);
            mAdapter.addHeaderView(headerView);
            presenter.getBannerList();
        }else {
            mAdapter.removeAllHeaderView();
        }

        rlvHome.setAdapter(mAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(UIUtils.getDrawable(R.drawable.shape_line_divider));
        rlvHome.addItemDecoration(itemDecoration);

        // Items whose content type equals ARTICLE_TEXT open the home article detail; every other
        // type opens the find article detail, both by the item id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeArticleBean item = mAdapter.getItem(position);
            if(CommonConfig.ARTICLE_TEXT.equals(item.getContent_type())){
                HomeArticleDetailActivity.start(mContext, item.getId());
            }else {
                FindArticleDetailActivity.start(mContext,item.getId());
            }

        });

        //刷新
        srlHome.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh goes back to PAGE_INIT, so the result replaces the list rather than
            // appending to it.
            resetPage();
            presenter.getHomeArticleList(mCateId,mKeyword, mPage);
        });
        //加载更多
        srlHome.setOnLoadMoreListener(refreshLayout -> {
            // Advances the page before requesting, so the result is appended. Example: after a
            // refresh the page is PAGE_INIT, and one load-more asks for PAGE_INIT + 1.
            addPage();
            presenter.getHomeArticleList(mCateId,mKeyword, mPage);
        });
        // The refresh animation started here is ended by finishRefresh in the success or failure
        // callback.
        srlHome.autoRefresh();
        presenter.getHomeArticleList(mCateId,mKeyword, mPage);
    }

    @Override
    protected HomeFragmentContract.Presenter initPresenter() {
        return new HomePresenter(mContext);
    }


    @Override
    public void getBannerListSuccess(List<HomeBannerBean> list) {
        // Uses circle indicators and a 3000 ms auto-play delay, keeps every banner page
        // offscreen-loaded, then starts playback.
        banHeader.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banHeader.setImageLoader(new BannerImagerLoaders());
        banHeader.setDelayTime(3000);
        banHeader.setImages(list);
        banHeader.setOffscreenPageLimit(list.size());
        // Only banners whose param_type is "1" react to a tap; they open the article detail with
        // the banner's id, and the intent carries FLAG_ACTIVITY_NEW_TASK.
        banHeader.setOnBannerListener(position -> {
            if (list.get(position).getParam_type().equals("1")) {
                Intent intent = new Intent(mContext, HomeArticleDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(CommonConfig.EXTRA_KEY_COMMON_VALUE, list.get(position).getId());
                mContext.startActivity(intent);
            }
        });
        banHeader.start();
    }

    @Override
    public void getHomeArticleListSuccess(List<HomeArticleBean> list) {
        // A first-page result replaces the adapter data. An empty one swaps the list for the
        // empty-state layout, and the loading view is hidden in both cases.
        if (isInitPage()){
            //首页
            mAdapter.setNewInstance(list);
            srlHome.finishRefresh();
            if (list.size()!=0){
                rlLayoutDate.setVisibility(View.GONE);
                srlHome.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }else {
                rlLayoutDate.setVisibility(View.VISIBLE);
                srlHome.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
            }
        }else {
            // A later page is appended; a null or empty page marks that there is no more data, so
            // load-more stops.
            if (list != null && list.size() > 0) {
                mAdapter.addData(list);
                srlHome.finishLoadMore();
            } else {
                srlHome.finishLoadMoreWithNoMoreData();
            }
        }

        //列表广告
        if (CommonConfig.ADSWITCHBEAN.getAd_article_list() == CommonConfig.ADOPEN && !mAdvertisementIsLoad) {
            // Requested only while the ad switch equals ADOPEN and this instance has not requested
            // an ad yet.
            loadListAd();
        }

    }

    @Override
    public void getCommonListFailed() {
        Log.i("wwwwwwwwww","11111111111111");
        // A failed first page ends the refresh and shows the empty-state layout. A failed later
        // page is treated like the end of the data.
        if (isInitPage()){
            srlHome.finishRefresh();
            srlHome.setVisibility(View.VISIBLE);
            rlLayoutDate.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
        }else {
            srlHome.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getIsAdvertisingSuccess(AdSwitchBean response) {

    }

    @Override
    public void getArticleDripLogSuccess(String data) {
    }

    /**
     * 接收刷新广播，按新关键词重新加载列表
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The keyword is stored even when the request is skipped, so setup that runs later
            // uses it; onResume then replaces it with the parent's keyword.
            mKeyword = intent.getStringExtra(CommonConfig.EXTRA_KEY_SEARCH);
            Log.i("qqqqqqqqqqq","222222222");
            if (viewIsCreated){
                Log.i("qqqqqqqqqqq","111111111111");
                resetPage();
                presenter.getHomeArticleList(mCateId,mKeyword, mPage);
            }

        }
    };

    /**
     * 列表广告加载
     */
    private void loadListAd() {
        mAdvertisementIsLoad = true;
        // The ad is sized to the screen width in dp, so its rendered view spans the list.
        float expressViewWidth = UIUtils.getScreenWidthDp(mContext);
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId("YOUR_AD_CODE_ID")
                //控制是否支持deeplink功能
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, 0)
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result adds nothing. Only the first ad is bound and rendered,
                // and its view reaches the list through onRenderSuccess.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                bindAdListener(ad);
                ad.render();
            }
        });
    }

    /**
     * 列表广告监听
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The rendered ad becomes the adapter's footer, below all articles; the dislike
                // callbacks remove it again by removing every footer.
                mAdapter.addFooterView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        //仅下载类广告需要下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    @Override
    public boolean isInitPage() {
        // True right after resetPage and false after any addPage; the list and failure callbacks
        // branch on this.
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
    /**
     * 设置广告的不喜欢
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The custom dialog is built from the ad's filter words; without any words, no dislike
        // handling is attached.
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(mContext, words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    mAdapter.removeAllFooterView();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                //用户选择不喜欢原因后，移除广告展示
                mAdapter.removeAllFooterView();
            }

            @Override
            public void onCancel() {
                showToast("点击取消");
            }

            @Override
            public void onRefuse() {

            }
        });
    }
}
