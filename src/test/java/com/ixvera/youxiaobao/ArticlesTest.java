/*
 * Drives the article screens end to end through their views under Robolectric, against the backend
 * AppTest runs in this JVM. Each test opens a screen, taps views with click, and waits with
 * waitFor for network results to land on the main looper. It then checks both the views and the
 * server's static stores and request log. Users, comments and notices added here stay in those
 * stores, so tests take fresh ids from server.nextId. Tests that change seeded data put it back in
 * finally blocks.
 */
package com.ixvera.youxiaobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.server.ArticleEndpoints;
import com.ixvera.youxiaobao.server.ArticleStore;
import com.ixvera.youxiaobao.server.MessageEndpoints;
import com.ixvera.youxiaobao.server.User;
import com.ixvera.youxiaobao.view.activity.ReportActivity;
import com.ixvera.youxiaobao.view.activity.find.FindArticleDetailActivity;
import com.ixvera.youxiaobao.view.activity.home.HomeArticleDetailActivity;
import com.ixvera.youxiaobao.view.activity.login.LoginOtherActivity;
import com.ixvera.youxiaobao.widget.VideoPlayView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ArticlesTest extends AppTest {

    @Test
    public void theFindTabPagesFeaturedArticlesAndOpensEachByItsType() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the find tab is what triggers the featured-article request.
        click(main.findViewById(R.id.rb_find));
        RecyclerView list = main.findViewById(R.id.rlv_find);
        // The first page holds 10 rows, so the wait only ends once a whole first page has arrived.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        List<JsonObject> choice = new ArrayList<>();
        // Featured means is_choice 1, kept in store order. The row check below relies on the
        // server returning them in that order.
        ArticleStore.ARTICLES.stream().filter(a -> a.get("is_choice").getAsInt() == 1).forEach(choice::add);
        assertEquals(choice.get(0).get("title").getAsString(), text(row(list, 0), R.id.tv_type_content));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) main.findViewById(R.id.srl_find)).autoLoadMore();
        // Advancing the clock lets the load-more animation reach the point where the layout asks
        // for page two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Ends only when every featured article is listed, so all of them must fit in the first
        // two pages.
        waitFor(() -> list.getAdapter().getItemCount() == choice.size());

        for (int i = 0; i < 2; i++) {
            click(row(list, i));
            Intent intent = shadowOf(main).getNextStartedActivity();
            // content_type "1" marks a text article, which opens HomeArticleDetailActivity. Any
            // other value opens the video screen.
            boolean text = "1".equals(choice.get(i).get("content_type").getAsString());
            assertEquals((text ? HomeArticleDetailActivity.class : FindArticleDetailActivity.class).getName(),
                    intent.getComponent().getClassName());
            // A default of 0 makes a missing extra fail the comparison instead of passing by
            // chance.
            assertEquals(choice.get(i).get("id").getAsInt(), intent.getIntExtra(CommonConfig.EXTRA_KEY_COMMON_VALUE, 0));
        }
    }

    @Test
    public void aTextArticleShowsItsContentCountsAndRecommendationsAndCountsTheView() {
        JsonObject article = ArticleStore.article(1);
        // Read before opening, so the check after open shows that the detail request itself
        // counted the view.
        int views = article.get("views").getAsInt();
        HomeArticleDetailActivity a = open(HomeArticleDetailActivity.class, 1);
        assertEquals(article.get("author_name").getAsString(), text(a, R.id.tv_author_name));
        assertEquals(article.get("likes").getAsString(), text(a, R.id.tv_article_like));
        // The content reaches the screen as HTML data loaded into a WebView, so the test looks
        // inside the last loadDataWithBaseURL call.
        assertTrue(shadowOf((WebView) a.findViewById(R.id.tv_article_content)).getLastLoadDataWithBaseURL().data
                .contains(article.get("content").getAsString()));
        // article is the store's own object, so the server's increment shows here without fetching
        // it again.
        assertEquals(views + 1, article.get("views").getAsInt());
        RecyclerView recommend = a.findViewById(R.id.rlv_recommend);
        waitFor(() -> recommend.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_layout_date).getVisibility());
        // no dialog but the loading one
        assertTrue(ShadowDialog.getShownDialogs().stream().allMatch(d -> d instanceof ProgressDialog));
        click(a.findViewById(R.id.iv_header_left));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theArticleInterstitialShowsWhenTheServerSwitchesItOn() {
        // The app keeps the switches in CommonConfig.ADSWITCHBEAN, so the finally block resets
        // that object as well as the seed. Otherwise later tests would still see the ad switched
        // on.
        server.seed.getAsJsonObject("ad_switch").addProperty("ad_article_info", 1);
        try {
            open(HomeArticleDetailActivity.class, 1);
            // Any showing dialog that is not the loading one counts as the interstitial.
            waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> !(d instanceof ProgressDialog) && d.isShowing()));
        } finally {
            server.seed.getAsJsonObject("ad_switch").addProperty("ad_article_info", 0);
            CommonConfig.ADSWITCHBEAN = new com.ixvera.youxiaobao.bean.AdSwitchBean();
        }
    }

    @Test
    public void aVideoArticlePlaysItsVideoAndATapOnACommentOpensTheReply() {
        JsonObject article = ArticleStore.article(10);
        String url = article.get("content").getAsString();
        // Registers the video URL with a 1000 ms duration and no preparation delay, so the shadow
        // player can prepare and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of each player the screen creates, so the test can check its state
        // and data source.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The comment is made before login, so its author differs from the logged-in reader.
        User other = comment(10, "好看");
        login();
        FindArticleDetailActivity a = open(FindArticleDetailActivity.class, 10);
        // views is read after open, so the label shows the count after the screen's own view was
        // added.
        assertEquals(article.get("views").getAsInt() + "次播放", text(a, R.id.tv_play_count));
        waitFor(() -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(url), players.get(0).getDataSource());

        RecyclerView list = a.findViewById(R.id.rlv_comment);
        // A tap on the comment text, not only on its reply button, opens the reply box addressed
        // to the comment's author.
        click(row(list, 0).findViewById(R.id.tv_comment_content));
        assertEquals("回复：" + other.nickname, ((EditText) a.findViewById(R.id.et_reply)).getHint().toString());
    }

    @Test
    public void readingFifteenSecondsPaysTheArticlesDripsOnce() {
        User user = login();
        int reward = ArticleStore.article(8).get("drip_reward").getAsInt();
        HomeArticleDetailActivity a = open(HomeArticleDetailActivity.class, 8);
        // The reading-progress panel appears only for a logged-in user; compare the guest test,
        // where it stays GONE.
        waitFor(() -> a.findViewById(R.id.ln_progress).getVisibility() == View.VISIBLE);
        // Advancing the clock by 15 seconds completes the reading timer, which then claims the
        // drips.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitFor(() -> ("已领取" + reward + "g水滴").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(reward, user.drips);

        // Counted before reopening, so the wait below sees the second screen's own drip-log check.
        int asked = count("article/article/getArticleDripLog");
        HomeArticleDetailActivity again = open(HomeArticleDetailActivity.class, 8);
        waitFor(() -> count("article/article/getArticleDripLog") > asked);
        // settle lets the log reply be handled before the drip requests are counted.
        settle();
        int drips = count("article/article/getArticleDrip");
        // Sixteen seconds, more than the 15 needed, with the panel hidden, no new claim and
        // unchanged drips shows the reward is paid once per article.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(View.GONE, again.findViewById(R.id.ln_progress).getVisibility());
        assertEquals(drips, count("article/article/getArticleDrip"));
        assertEquals(reward, user.drips);
    }

    @Test
    public void aCommentAndAReplyToItShowInTheListAndTellTheAuthor() {
        User author = login();
        HomeArticleDetailActivity a = open(HomeArticleDetailActivity.class, 2);
        // Opens the comment box; the first send below goes out with the box still empty.
        click(a.findViewById(R.id.tv_detail_comment));
        int sent = count("article/article_comments/addArticleCommentInfo");
        click(a.findViewById(R.id.tv_send));
        // The empty send reaches the server, yet no comment by this user is stored and the box
        // stays open.
        waitFor(() -> count("article/article_comments/addArticleCommentInfo") > sent);
        settle();
        assertNotNull(a.findViewById(R.id.et_reply));
        assertTrue(ArticleStore.COMMENTS.stream().noneMatch(c -> c.get("user_id").equals(author.id)));

        ((EditText) a.findViewById(R.id.et_reply)).setText("写得好");
        // A non-empty send posts the comment; the new comment becomes row 0 and the box closes.
        click(a.findViewById(R.id.tv_send));
        RecyclerView list = a.findViewById(R.id.rlv_comment);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && "写得好".equals(text(row(list, 0), R.id.tv_comment_content)));
        assertNull(a.findViewById(R.id.et_reply));

        // A second login switches the app to a new reader, while author remains a user on the
        // server.
        User reader = login();
        // The reply button on row 0 addresses the reply to the comment's author.
        click(row(list, 0).findViewById(R.id.tv_comment_reply));
        EditText reply = a.findViewById(R.id.et_reply);
        assertEquals("回复：" + author.nickname, reply.getHint().toString());
        reply.setText("同意");
        click(a.findViewById(R.id.tv_send));
        // The reply shows in row 0's sub-comment list as the replier's nickname, a full-width
        // colon, then the text.
        waitFor(() -> {
            RecyclerView sub = row(list, 0).findViewById(R.id.rlv_sub_comment);
            return sub.getAdapter() != null && sub.getAdapter().getItemCount() == 1
                    && (reader.nickname + "：同意").equals(text(row(sub, 0), R.id.tv_comment_content));
        });
        // The newest notice must be a reply notice sent to the first comment's author.
        Map<String, Object> notice = MessageEndpoints.NOTICES.get(MessageEndpoints.NOTICES.size() - 1);
        assertEquals(author.id, notice.get("user_id"));
        assertEquals("reply", notice.get("kind"));
    }

    @Test
    public void likesToggleAndChangeTheCountsAndACommentLikeTellsItsAuthor() {
        // The comment gives the list a row whose author is not the user who likes it.
        User other = comment(4, "不错");
        User user = login();
        JsonObject article = ArticleStore.article(4);
        int likes = article.get("likes").getAsInt();
        HomeArticleDetailActivity a = open(HomeArticleDetailActivity.class, 4);
        click(a.findViewById(R.id.tv_article_like));
        // The first tap likes and the second unlikes; each waits for the label to show the new
        // count.
        waitFor(() -> text(a, R.id.tv_article_like).equals(String.valueOf(likes + 1)));
        assertTrue(ArticleStore.liked(user, 1, 4, 1));
        click(a.findViewById(R.id.tv_article_like));
        waitFor(() -> text(a, R.id.tv_article_like).equals(String.valueOf(likes)));
        // The store's count is back to its start value after the second tap.
        assertEquals(likes, article.get("likes").getAsInt());
        assertFalse(ArticleStore.liked(user, 1, 4, 1));
        int dislikes = article.get("dislikes").getAsInt();
        click(a.findViewById(R.id.tv_article_unlike));
        waitFor(() -> text(a, R.id.tv_article_unlike).equals(String.valueOf(dislikes + 1)));

        RecyclerView list = a.findViewById(R.id.rlv_comment);
        click(row(list, 0).findViewById(R.id.tv_comment_like));
        // The comment was created with 0 likes, so one like shows as "1".
        waitFor(() -> "1".equals(text(row(list, 0), R.id.tv_comment_like)));
        Map<String, Object> notice = MessageEndpoints.NOTICES.get(MessageEndpoints.NOTICES.size() - 1);
        assertEquals(other.id, notice.get("user_id"));
        assertEquals("like", notice.get("kind"));
    }

    @Test
    public void aGuestWhoTapsLikeIsSentToLoginAndEarnsNoDrips() {
        HomeArticleDetailActivity a = open(HomeArticleDetailActivity.class, 6);
        // No login happens in this test, so the tap is made as a guest.
        click(a.findViewById(R.id.tv_article_like));
        // A guest's tap starts the login screen instead of liking.
        assertEquals(LoginOtherActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, a.findViewById(R.id.ln_progress).getVisibility());
    }

    @Test
    public void collectingTogglesAndTheArticleShowsItCollected() {
        User user = login();
        HomeArticleDetailActivity a = open(HomeArticleDetailActivity.class, 7);
        ImageView collect = a.findViewById(R.id.iv_detail_collect);
        click(collect);
        // The icon is identified by the resource id its drawable was created from.
        waitFor(() -> icon(collect) == R.mipmap.icon_article_detail_collect_check);
        assertTrue(ArticleStore.COLLECTS.stream().anyMatch(c -> c.get("user_id").equals(user.id) && c.get("article_id").equals(7)));
        // Reopening shows the collected state as the server reports it, not only as the first
        // screen set it locally.
        HomeArticleDetailActivity again = open(HomeArticleDetailActivity.class, 7);
        assertEquals(R.mipmap.icon_article_detail_collect_check, icon(again.findViewById(R.id.iv_detail_collect)));
        // Taps the first screen's icon again to remove the collection.
        click(collect);
        waitFor(() -> icon(collect) == R.mipmap.icon_article_detail_collect);
        // Matching on the user alone is enough, since this new user collected only article 7.
        assertTrue(ArticleStore.COLLECTS.stream().noneMatch(c -> c.get("user_id").equals(user.id)));
    }

    @Test
    public void theSharePopSharesCopiesTheLinkAndOpensTheReport() {
        login();
        HomeArticleDetailActivity a = open(HomeArticleDetailActivity.class, 9);
        // The shared link is the server's base URL followed by share/article/ and the id.
        String url = server.baseUrl + "share/article/9";

        // share reopens the popup before each choice, so every tap uses a freshly shown popup.
        click(share(a).findViewById(R.id.tv_share_wechat));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The WeChat choice goes through a system chooser whose wrapped intent carries the link in
        // EXTRA_TEXT.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(url));
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        click(share(a).findViewById(R.id.tv_share_link));
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link choice puts exactly the share URL on the clipboard.
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(share(a).findViewById(R.id.tv_share_report));
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen receives the article id under the common extra key.
        assertEquals(9, report.getIntExtra(CommonConfig.EXTRA_KEY_COMMON_VALUE, 0));
    }

    @Test
    public void aReportSendsThePickedReasonOrElseTheFirst() {
        // Pass 2 taps the third reason; pass -1 taps none, and the first reason is expected
        // instead.
        for (int pick : new int[]{2, -1}) {
            // A fresh user each pass lets the stored complaint's user_id tell the two passes
            // apart.
            User user = login();
            ReportActivity r = Robolectric.buildActivity(ReportActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    ReportActivity.class).putExtra(CommonConfig.EXTRA_KEY_COMMON_VALUE, 11)).setup().get();
            RecyclerView list = r.findViewById(R.id.rlv_report);
            waitFor(() -> list.getAdapter().getItemCount() == 6);
            if (pick >= 0) {
                click(row(list, pick));
            }
            click(r.findViewById(R.id.tv_submit));
            // Submitting finishes the screen once the server has answered.
            waitFor(r::isFinishing);
            Map<String, Object> complaint = ArticleEndpoints.COMPLAINTS.get(ArticleEndpoints.COMPLAINTS.size() - 1);
            assertEquals(user.id, complaint.get("user_id"));
            assertEquals(11, complaint.get("article_id"));
            // Math.max maps the picks to indexes: 2 gives reason 2 and -1 gives reason 0.
            assertEquals(server.seed.getAsJsonArray("complaint_reasons").get(Math.max(pick, 0)).getAsString(), complaint.get("attr"));
        }
    }

    @Test
    public void aFailedCommentPageEndsTheSpinnerKeepsTheListAndIsAskedForAgain() {
        login();
        // The video screen plays article 15's content, so its URL must be registered with the
        // shadow player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ArticleStore.article(15).get("content").getAsString()),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The same paging rules are checked on the text screen (13) and the video screen (15).
        for (int id : new int[]{13, 15}) {
            List<User> authors = new ArrayList<>();
            // Eleven comments make a full first page of 10 plus one on page two; index 0 is the
            // oldest and index 10 the newest.
            for (int i = 0; i < 11; i++) {
                authors.add(comment(id, "评论" + i));
            }
            Class<? extends Activity> type = id == 13 ? HomeArticleDetailActivity.class : FindArticleDetailActivity.class;
            Activity a = open(type, id);
            RecyclerView list = a.findViewById(R.id.rlv_comment);
            SmartRefreshLayout layout = a.findViewById(R.id.sml_article);
            waitFor(() -> list.getAdapter().getItemCount() == 10);

            // Page two holds only the oldest comment, whose author's account is gone: it fails.
            server.users.remove(authors.get(0));
            // Whatever happens, the failed load must end the spinner and leave the ten loaded rows
            // in place.
            askComments(layout::autoLoadMore, layout);
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(10, list.getAdapter().getItemCount());
            server.users.add(authors.get(0));
            // With the author restored, asking again yields the eleventh row, so the failed page
            // is requested once more.
            layout.autoLoadMore();
            TreeTest.play(() -> list.getAdapter().getItemCount() == 11 && layout.getState() == RefreshState.None);

            // A failed first page ends the refresh.
            server.users.remove(authors.get(10));
            askComments(layout::autoRefresh, layout);
            // Restored so the second pass and later tests see this user again.
            server.users.add(authors.get(10));
        }
    }

    /** Starts a refresh or load-more and waits until its comment page has been answered and the layout is idle. */
    private static void askComments(Runnable gesture, SmartRefreshLayout layout) {
        // Counted before the gesture, so the first wait ends on this gesture's own request and the
        // second on the layout becoming idle.
        int asked = count("article/article_comments/getArticleCommentList");
        gesture.run();
        TreeTest.play(() -> count("article/article_comments/getArticleCommentList") > asked);
        TreeTest.play(() -> layout.getState() == RefreshState.None);
    }

    @Test
    public void aCommentTapBeforeItsArticleHasArrivedOpensNoReply() {
        login();
        // Article 14 uses the text screen and article 20 the video screen.
        for (int id : new int[]{14, 20}) {
            comment(id, "沙发");
            // The article is withdrawn, so its detail never arrives while its comments still list.
            JsonObject article = ArticleStore.article(id);
            // The index is kept so finally puts the article back in the same place, keeping the
            // store order that other tests compare with.
            int index = ArticleStore.ARTICLES.indexOf(article);
            ArticleStore.ARTICLES.remove(index);
            try {
                // Taken before the screen starts, so waiting for the count to rise shows the
                // detail request was answered before any tap.
                int asked = count("article/article/getArticleContentInfo");
                Class<? extends Activity> type = id == 14 ? HomeArticleDetailActivity.class : FindArticleDetailActivity.class;
                Activity a = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)
                        .putExtra(CommonConfig.EXTRA_KEY_COMMON_VALUE, id)).setup().get();
                RecyclerView list = a.findViewById(R.id.rlv_comment);
                waitFor(() -> list.getAdapter().getItemCount() == 1 && count("article/article/getArticleContentInfo") > asked);
                // settle lets the detail reply be handled before the taps below.
                settle();
                click(a.findViewById(R.id.tv_detail_comment));
                click(row(list, 0).findViewById(R.id.tv_comment_reply));
                // Neither the comment button nor the reply button opens a reply box while the
                // article is missing.
                assertNull(a.findViewById(R.id.et_reply));
            } finally {
                ArticleStore.ARTICLES.add(index, article);
            }
        }
    }

    private static <T extends Activity> T open(Class<T> type, int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(CommonConfig.EXTRA_KEY_COMMON_VALUE, id);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        String title = ArticleStore.article(id).get("title").getAsString();
        // Waiting for the title means callers get a screen whose article detail has already
        // arrived.
        waitFor(() -> title.equals(text(activity, R.id.tv_article_title)));
        return activity;
    }

    /** A comment on the article by a new user who is not logged in on the app. */
    private static User comment(int articleId, String content) {
        User user = new User();
        user.id = server.nextId();
        user.nickname = "读者" + user.id;
        // The author must be in server.users for the server to resolve the comment; the paging
        // test removes users to make pages fail.
        server.users.add(user);
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("id", server.nextId());
        comment.put("article_id", articleId);
        comment.put("user_id", user.id);
        comment.put("pid", 0);
        comment.put("root_id", 0);
        comment.put("content", content);
        comment.put("createtime", "2026-12-18 10:00:00");
        comment.put("likes", 0);
        ArticleStore.COMMENTS.add(comment);
        return user;
    }

    private static View share(Activity a) {
        click(a.findViewById(R.id.iv_detail_share));
        // Waits for the newest popup to be showing, then returns its content so callers can find
        // the share views in it.
        waitFor(() -> popup() != null && popup().isShowing());
        return popup().getContentView();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static int count(String path) {
        // server.requests records request paths; tests compare counts taken before and after an
        // action to spot new requests.
        return (int) server.requests.stream().filter(path::equals).count();
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition is null until that row is laid out, so this waits for
        // it first.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets a reply the screen ignores arrive. */
    private static void settle() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        // Idling after the click runs the work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aPlayIconMadeInCodeDrawsOnTheVideoScreen() {
        // Opening the video screen provides an activity context for building the play icon.
        FindArticleDetailActivity a = open(FindArticleDetailActivity.class, 10);
        VideoPlayView icon = new VideoPlayView(a);
        Canvas canvas = new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        // The icon is drawn both before and after play, so rendering in each state runs before the
        // state is checked.
        icon.draw(canvas);
        icon.play();
        icon.draw(canvas);
        assertEquals(VideoPlayView.STATE_PLAY, icon.getCurrentState());
    }
}
