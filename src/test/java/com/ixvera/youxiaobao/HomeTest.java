/*
 * Robolectric tests of the home feed, the channel editor and search, run against a test server
 * whose state lives in HomeEndpoints, server.seed and server.requests. The `main` field holds the
 * MainActivity that tab, page, adapter and feed read, so openHome or an explicit build must come
 * first. settle moves the main looper's clock on each time it checks, so refresh animations and
 * delayed work can finish while a test waits. Search runs in two calls: openSearch records the
 * startActivityForResult request in searchRequest and builds SearchActivity from it. submit then
 * types a key, expects the search screen to finish and hands its result back to main under that
 * same request. Because of this, submit must follow openSearch.
 */
package com.ixvera.youxiaobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.youxiaobao.bean.AdSwitchBean;
import com.ixvera.youxiaobao.bean.HomeArticleBean;
import com.ixvera.youxiaobao.bean.HomeTabBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.server.HomeEndpoints;
import com.ixvera.youxiaobao.server.User;
import com.ixvera.youxiaobao.utils.UserUtils;
import com.ixvera.youxiaobao.view.activity.SearchActivity;
import com.ixvera.youxiaobao.view.activity.find.FindArticleDetailActivity;
import com.ixvera.youxiaobao.view.activity.home.ChannelActivity2;
import com.ixvera.youxiaobao.view.activity.home.HomeArticleDetailActivity;
import com.ixvera.youxiaobao.view.adapter.CommonPageAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

public class HomeTest extends AppTest {

    private MainActivity main;
    /**
     * Set by openSearch and read by submit to route the search result back to main.
     */
    private ShadowActivity.IntentForResult searchRequest;

    /** waitFor with the clock moving on, so that the refresh layout's animations end. */
    private static void settle(BooleanSupplier condition) {
        waitFor(() -> {
            // Each check advances the clock 200 ms, so five checks move it one second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    private void openHome(String... tabs) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tabs may arrive after setup, so this waits for the tab count and the last title to match
        // before checking every title in order.
        settle(() -> tabs.length == tab().getTabCount() && tabs[tabs.length - 1].contentEquals(tab().getTitleView(tabs.length - 1).getText()));
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(tabs[i], tab().getTitleView(i).getText().toString());
        }
    }

    private SlidingTabLayout tab() {
        return main.findViewById(R.id.tab_home);
    }

    private View page(int index) {
        // getItem returns the page fragment; getView is null until that fragment has built its
        // view, and page passes that null on.
        Fragment page = ((CommonPageAdapter) ((ViewPager) main.findViewById(R.id.vp_home)).getAdapter()).getItem(index);
        return page.getView();
    }

    private BaseQuickAdapter<?, ?> adapter(int index) {
        View page = page(index);
        // A missing page or list gives null rather than an exception, so feed can be polled inside
        // settle before the page exists.
        RecyclerView list = page == null ? null : page.findViewById(R.id.rlv_home);
        return list == null ? null : (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private List<String> feed(int index) {
        List<String> titles = new ArrayList<>();
        // An unloaded page yields an empty list, which keeps equals-based settle conditions
        // waiting instead of failing.
        if (adapter(index) != null) {
            for (Object article : adapter(index).getData()) {
                titles.add(((HomeArticleBean) article).getTitle());
            }
        }
        return titles;
    }

    private void showTab(int index) {
        ((View) tab().getTitleView(index).getParent()).performClick();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the holder exist, since findViewHolderForAdapterPosition is null
        // for rows not laid out.
        list.scrollToPosition(position);
        settle(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theFeedShowsTheChannelsWithTheBannerAndOpensArticles() {
        openHome("推荐", "科技", "财经", "健康");
        List<String> first = Arrays.asList("今日要闻速览", "节气里的养生经", "家常菜的小窍门", "周末出行好去处", "城市生活新变化");
        settle(() -> feed(0).equals(first));

        Banner banner = page(0).findViewById(R.id.ban_header);
        // The banner's first child is taken as its ViewPager of slides.
        ViewPager slides = (ViewPager) banner.getChildAt(0);
        settle(() -> slides.getAdapter() != null && slides.getChildCount() > 0);
        assertEquals(2, slides.getAdapter().getCount());
        slides.getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The first slide opens the article detail screen with value 1.
        assertEquals(1, opened.getIntExtra(CommonConfig.EXTRA_KEY_COMMON_VALUE, 0));

        RecyclerView list = page(0).findViewById(R.id.rlv_home);
        // Row 0 is the banner header: row 2 is the video article, row 3 a text one.
        row(list, 2).performClick();
        opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FindArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(5, opened.getIntExtra(CommonConfig.EXTRA_KEY_COMMON_VALUE, 0));
        row(list, 3).performClick();
        opened = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, opened.getIntExtra(CommonConfig.EXTRA_KEY_COMMON_VALUE, 0));
    }

    @Test
    public void pageTwoContinuesPageOne() {
        openHome("推荐", "科技", "财经", "健康");
        showTab(1);
        SmartRefreshLayout refresh = page(1).findViewById(R.id.srl_home);
        // Waits for the first page of 10 and an idle refresh state before asking for more.
        settle(() -> feed(1).size() == 10 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // 13 = 10 from page one plus 3 from page two, with page two appended after page one in the
        // asserted order.
        settle(() -> feed(1).size() == 13);
        assertEquals(Arrays.asList("数码产品保养法", "家用路由器怎么摆", "新能源车充电常识", "智能家居入门指南",
                "手机续航的五个误区", "芯片是怎样造出来的", "无线耳机怎么选", "手机拍照的构图技巧", "电脑清灰的正确方法",
                "智能手表能做什么", "云存储靠谱吗", "旧手机的新用途", "平板学习小技巧"), feed(1));
    }

    @Test
    public void editedChannelsAreSavedInTheirOrderAndShowAsTheHomeTabs() {
        User user = login();
        openHome("推荐", "科技", "财经", "健康");
        main.findViewById(R.id.iv_home_channel).performClick();
        ChannelActivity2 channels = next(main, ChannelActivity2.class);
        RecyclerView mine = channels.findViewById(R.id.rlt_my);
        RecyclerView others = channels.findViewById(R.id.rlt_add);
        // Before editing, the user's unchosen channels are the two shown here.
        settle(() -> titles(others).equals(Arrays.asList("娱乐", "体育")));

        // Row 1 is added before row 0, so the saved order puts that channel first among the
        // additions.
        row(others, 1).findViewById(R.id.iv_add).performClick();
        settle(() -> titles(others).equals(Arrays.asList("娱乐")));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        row(others, 0).findViewById(R.id.iv_add).performClick();
        settle(() -> titles(others).isEmpty());
        channels.findViewById(R.id.tv_edit).performClick();
        row(mine, 1).findViewById(R.id.iv_del).performClick();
        // Deleting row 1 of mine removes the second channel; the saved ids keep the order of the
        // remaining titles, e.g. the two added ones as 6 then 5.
        settle(() -> Arrays.asList(1, 3, 4, 6, 5).equals(HomeEndpoints.USER_CATEGORIES.get(user.id)));
        settle(() -> titles(mine).equals(Arrays.asList("推荐", "财经", "健康", "体育", "娱乐")) && titles(others).size() == 1);

        // Home reloads its tabs from the saved channels, so five tabs must appear in the editor's
        // order.
        settle(() -> tab().getTabCount() == 5);
        for (int i = 0; i < 5; i++) {
            assertEquals(titles(mine).get(i), tab().getTitleView(i).getText().toString());
        }
        // The pages the reload dropped don't answer a search.
        submit(openSearch(), "手机");
        // The search reaches page 0, which shows its empty view.
        settle(() -> page(0).findViewById(R.id.rl_layout_date).getVisibility() == View.VISIBLE);
    }

    private SearchActivity openSearch() {
        main.findViewById(R.id.csl_header_bar).performClick();
        // The request is kept so submit can return the search result under it.
        searchRequest = shadowOf(main).getNextStartedActivityForResult();
        return Robolectric.buildActivity(SearchActivity.class, searchRequest.intent).setup().get();
    }

    private void submit(SearchActivity search, String key) {
        EditText input = search.findViewById(R.id.et_search);
        input.setText(key);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The IME search action must finish the search screen.
        assertTrue(search.isFinishing());
        // Delivers the finished screen's result to main as an activity result.
        shadowOf(main).receiveResult(searchRequest.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    private static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        for (Object tab : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            titles.add(((HomeTabBean) tab).getTitle());
        }
        return titles;
    }

    @Test
    public void aSearchFiltersEveryChannelAndOneWithNoMatchShowsTheEmptyView() {
        openHome("推荐", "科技", "财经", "健康");
        settle(() -> feed(0).size() == 5);
        SearchActivity search = openSearch();
        RecyclerView hot = search.findViewById(R.id.rlv_hot);
        settle(() -> hot.getAdapter().getItemCount() > 0);
        assertTrue(((BaseQuickAdapter<?, ?>) hot.getAdapter()).getData().contains("理财"));

        // Unboxed from the server's per-keyword count, so an entry for this key must already
        // exist.
        int searches = HomeEndpoints.SEARCHES.get("手机");
        submit(search, "手机");
        assertEquals("手机", ((TextView) main.findViewById(R.id.tv_search)).getText().toString());

        // Channel 0 has no match, so its empty view shows and its refresh layout is hidden.
        settle(() -> page(0).findViewById(R.id.rl_layout_date).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page(0).findViewById(R.id.srl_home).getVisibility());
        showTab(1);
        // Channel 1 keeps only the three titles that contain the key.
        settle(() -> feed(1).equals(Arrays.asList("手机续航的五个误区", "手机拍照的构图技巧", "旧手机的新用途")));
        assertTrue(HomeEndpoints.SEARCHES.get("手机") > searches);

        // A blank search clears the filter.
        submit(openSearch(), "");
        // A blank key restores both full feeds.
        settle(() -> feed(1).size() == 10 && feed(0).size() == 5);
        assertEquals(View.VISIBLE, page(0).findViewById(R.id.srl_home).getVisibility());
    }

    @Test
    public void theListAdShowsOnlyWhenTheServerOpensIt() {
        openHome("推荐", "科技", "财经", "健康");
        settle(() -> feed(0).size() == 5);
        // With the ad switch off, the list has no footer.
        assertEquals(0, adapter(0).getFooterLayoutCount());
        // The seed is switched on and home reopened so the switch is fetched again; the finally
        // block restores the seed and resets the static CommonConfig.ADSWITCHBEAN so other tests
        // in the same JVM see the ad closed.
        server.seed.getAsJsonObject("ad_switch").addProperty("ad_article_list", 1);
        try {
            openHome("推荐", "科技", "财经", "健康");
            settle(() -> CommonConfig.ADSWITCHBEAN.getAd_article_list() == CommonConfig.ADOPEN && feed(0).size() == 5);
            ((SmartRefreshLayout) page(0).findViewById(R.id.srl_home)).autoRefresh();
            settle(() -> adapter(0).getFooterLayoutCount() == 1);
        } finally {
            server.seed.getAsJsonObject("ad_switch").addProperty("ad_article_list", 0);
            CommonConfig.ADSWITCHBEAN = new AdSwitchBean();
        }
    }

    @Test
    public void theChannelDeleteIconsShowOnlyInEditMode() {
        login();
        ChannelActivity2 channels = Robolectric.buildActivity(ChannelActivity2.class).setup().get();
        RecyclerView mine = channels.findViewById(R.id.rlt_my);
        settle(() -> titles(mine).size() == 4);
        assertEquals(View.GONE, row(mine, 1).findViewById(R.id.iv_del).getVisibility());
        // Each tap on tv_edit toggles edit mode, and the delete icon follows it.
        channels.findViewById(R.id.tv_edit).performClick();
        settle(() -> row(mine, 1).findViewById(R.id.iv_del).getVisibility() == View.VISIBLE);
        channels.findViewById(R.id.tv_edit).performClick();
        settle(() -> row(mine, 1).findViewById(R.id.iv_del).getVisibility() == View.GONE);
    }

    @Test
    public void pagesDroppedByATabReloadNoLongerListenForSearches() {
        login();
        openHome("推荐", "科技", "财经", "健康");
        main.findViewById(R.id.iv_home_channel).performClick();
        ChannelActivity2 channels = next(main, ChannelActivity2.class);
        RecyclerView others = channels.findViewById(R.id.rlt_add);
        settle(() -> titles(others).equals(Arrays.asList("娱乐", "体育")));
        row(others, 0).findViewById(R.id.iv_add).performClick();
        // Adding one channel reloads home to five tabs; page 0 must have a view before pages are
        // counted.
        settle(() -> tab().getTabCount() == 5 && page(0) != null);
        int live = 0;
        for (int i = 0; i < 5; i++) {
            // Only pages that have built a view are counted as live.
            live += page(i) == null ? 0 : 1;
        }
        // Counts receivers registered on main's base context for "com.fragment.refresh"; matching
        // the live page count shows dropped pages have unregistered theirs.
        long listening = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.context == main.getBaseContext() && w.intentFilter.hasAction("com.fragment.refresh")).count();
        assertEquals(live, listening);
    }

    @Test
    public void withNoChannelsOfItsOwnAUserCanAddOne() {
        User user = login();
        // The user starts with no channels, so all six appear in the unchosen list.
        HomeEndpoints.USER_CATEGORIES.put(user.id, new ArrayList<>());
        ChannelActivity2 channels = Robolectric.buildActivity(ChannelActivity2.class).setup().get();
        RecyclerView mine = channels.findViewById(R.id.rlt_my);
        RecyclerView others = channels.findViewById(R.id.rlt_add);
        settle(() -> titles(others).size() == 6);
        row(others, 1).findViewById(R.id.iv_add).performClick();
        settle(() -> titles(mine).equals(Arrays.asList("科技")));
        // Adding row 1 saves just its id, 2.
        assertEquals(Arrays.asList(2), HomeEndpoints.USER_CATEGORIES.get(user.id));
    }

    @Test
    public void afterAFailedSaveADeleteRemovesTheChannelTapped() {
        User user = login();
        ChannelActivity2 channels = Robolectric.buildActivity(ChannelActivity2.class).setup().get();
        RecyclerView mine = channels.findViewById(R.id.rlt_my);
        settle(() -> titles(mine).equals(Arrays.asList("推荐", "科技", "财经", "健康")));
        channels.findViewById(R.id.tv_edit).performClick();

        // The session has ended on the server, so saving this delete fails.
        server.tokens.remove(user.token);
        // Save requests are counted beforehand, so the wait below can tell that the failing save
        // was sent.
        long saves = server.requests.stream().filter("article/article_category/saveUserCategoryList"::equals).count();
        delete(mine, "科技");
        settle(() -> server.requests.stream().filter("article/article_category/saveUserCategoryList"::equals).count() > saves);
        // A fresh token lets the next save succeed.
        UserUtils.saveToken(server.issueToken(user));
        delete(mine, "财经");
        // The successful save leaves only ids 1 and 4, so both the failed delete and the later one
        // are applied.
        settle(() -> Arrays.asList(1, 4).equals(HomeEndpoints.USER_CATEGORIES.get(user.id)));
        settle(() -> titles(mine).equals(Arrays.asList("推荐", "健康")));
    }

    /** Taps the delete icon of the shown channel with this title. */
    private static void delete(RecyclerView grid, String title) {
        // Waits until the grid's children reflect its data, then scans only laid-out children; it
        // throws AssertionError if no shown channel has the title.
        settle(() -> !grid.hasPendingAdapterUpdates());
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (title.contentEquals(((TextView) item.findViewById(R.id.tv_channel)).getText())) {
                item.findViewById(R.id.iv_del).performClick();
                return;
            }
        }
        throw new AssertionError("no channel " + title);
    }
}
