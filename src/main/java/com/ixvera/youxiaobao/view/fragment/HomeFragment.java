/*
 * Runs the home tab: it fetches the article categories from the presenter and builds one
 * HomeArticleFragment page per category in a ViewPager tied to a sliding tab strip. The same fetch
 * runs again whenever a notify_home_tab_refresh event arrives, and each rebuild either creates the
 * page adapter or hands it the new page list. A search result from SearchActivity updates mKeyword
 * and reaches the pages by broadcast, because pages take the keyword only when they are created.
 * The channel icon opens ChannelActivity2 for logged-in users and the login screen otherwise.
 */
package com.ixvera.youxiaobao.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.AdSwitchBean;
import com.ixvera.youxiaobao.bean.HomeTabBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.contract.HomeFragmentContract;
import com.ixvera.youxiaobao.mvp.view.MVPLazyFragment;
import com.ixvera.youxiaobao.presenter.HomePresenter;
import com.ixvera.youxiaobao.utils.DensityUtil;
import com.ixvera.youxiaobao.utils.UserUtils;
import com.ixvera.youxiaobao.view.activity.SearchActivity;
import com.ixvera.youxiaobao.view.activity.home.ChannelActivity2;
import com.ixvera.youxiaobao.view.activity.login.LoginOtherActivity;
import com.ixvera.youxiaobao.view.adapter.CommonPageAdapter;
import com.ixvera.youxiaobao.view.fragment.home.HomeArticleFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends MVPLazyFragment<HomeFragmentContract.Presenter> implements HomeFragmentContract.View {
    @BindView(R.id.csl_header_bar)
    ConstraintLayout cslHeaderBar;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tab_home)
    SlidingTabLayout tabHome;
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    private CommonPageAdapter mPageAdapter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * 关键词
     */
    public String mKeyword = "";

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        DensityUtil.addMarginTopEqualStatusBarHeight(cslHeaderBar);
        // ViewPager raises any limit below 1 to 1, so the pages next to the current one are still
        // created.
        vpHome.setOffscreenPageLimit(0);
        presenter.getHomeTabList();
        // Observing with this fragment as lifecycle owner ties the subscription to the fragment,
        // and each event reloads the tabs and rebuilds every page.
        LiveEventBus.get("notify_home_tab_refresh", boolean.class).observe(this,
                changed -> presenter.getHomeTabList());
    }

    @Override
    protected HomeFragmentContract.Presenter initPresenter() {
        return new HomePresenter(mContext);
    }

    @Override
    public void getArticleDripLogSuccess(String data) {

    }

    @Override
    public void getIsAdvertisingSuccess(AdSwitchBean data) {

    }

    /**
     * 文章列表
     */
    ArrayList<Fragment> mFragmentList;
    /**
     * 标签列表
     */
    List<HomeTabBean> mHomeTabBeans;

    @Override
    public void getHomeTabListSuccess(List<HomeTabBean> tabBeans) {//分类列表获取完成后才能获知第一个默认展示页id
        // An empty or null list returns early, keeping whatever pages are already shown.
        if (tabBeans == null || tabBeans.size() == 0) {
            return;
        }
        mHomeTabBeans = tabBeans;
        String[] titles = new String[mHomeTabBeans.size()];
        mFragmentList = new ArrayList<>();
        // firstId is the first tab's id and is passed to every page; with tab ids 5, 8 and 12, all
        // three pages get firstId 5.
        int i = 0, firstId = 0;
        for (HomeTabBean tabBean : mHomeTabBeans) {
            if (i == 0) {
                firstId = tabBean.getId();
            }
            titles[i] = tabBean.getTitle();
            // Each page takes the keyword current at build time; later searches reach it only
            // through the broadcast sent in onActivityResult.
            mFragmentList.add(HomeArticleFragment.newInstance(tabBean.getId(), mKeyword, firstId));
            i++;
        }
        // The adapter is created once, and later rebuilds pass the new fragment list to updatePage
        // instead of replacing the adapter.
        if (mPageAdapter == null) {
            mPageAdapter = new CommonPageAdapter(getChildFragmentManager(), mFragmentList);
            vpHome.setAdapter(mPageAdapter);
        } else {
            mPageAdapter.updatePage(mFragmentList);
        }
        // titles has one title per fragment, in the same order, so tab i shows page i.
        tabHome.setViewPager(vpHome, titles);
        // Selecting a tab jumps to its page without the swipe animation; reselecting it does
        // nothing.
        tabHome.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpHome.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @OnClick({R.id.csl_header_bar, R.id.iv_home_channel})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.csl_header_bar://搜索
                // onActivityResult matches request code 1 to pick up the chosen keyword.
                startActivityForResult(new Intent(mContext, SearchActivity.class), 1);
                break;
            case R.id.iv_home_channel:
                if (UserUtils.isLogin()) {
                    ChannelActivity2.start(mContext);
                } else {
                    LoginOtherActivity.start(mContext);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1 changes the keyword, so a cancelled search leaves
        // mKeyword and the search text unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            mKeyword = data.getStringExtra(CommonConfig.EXTRA_KEY_SEARCH);
            tvSearch.setText(mKeyword);
            //向所有的文章列表Fragment发广播
            Intent intent = new Intent("com.fragment.refresh");
            intent.putExtra(CommonConfig.EXTRA_KEY_SEARCH, mKeyword);
            mContext.sendBroadcast(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }
}
