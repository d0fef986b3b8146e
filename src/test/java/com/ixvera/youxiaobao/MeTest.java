/*
 * Robolectric tests drive the me tab of MainActivity and the screens it opens (sign-in,
 * collections, my comments, my likes, personal data) against an in-process test server. Each test
 * logs a user in through the base class and seeds the server's static stores (ArticleStore,
 * MeEndpoints) directly. It then opens screens by clicking views and taking the activity that was
 * started next. It asserts on both the rendered views and the server-side state the action left.
 * The mainScreen field is shared so a later pause and resume makes the me page fetch its summary
 * again. Inputs that live in dialogs are reached by searching the dialog's view tree for its
 * confirm text.
 */
package com.ixvera.youxiaobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.youxiaobao.server.ArticleStore;
import com.ixvera.youxiaobao.server.MeEndpoints;
import com.ixvera.youxiaobao.server.User;
import com.ixvera.youxiaobao.utils.UserUtils;
import com.ixvera.youxiaobao.view.activity.find.FindArticleDetailActivity;
import com.ixvera.youxiaobao.view.activity.home.HomeArticleDetailActivity;
import com.ixvera.youxiaobao.view.activity.login.LoginOtherActivity;
import com.ixvera.youxiaobao.view.activity.mine.MyCollectActivity;
import com.ixvera.youxiaobao.view.activity.mine.MyCommentsActivity;
import com.ixvera.youxiaobao.view.activity.mine.MyLikesActivity;
import com.ixvera.youxiaobao.view.activity.mine.MySignActivity;
import com.ixvera.youxiaobao.view.activity.mine.PersonalDataActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MeTest extends AppTest {

    /**
     * Set by mePage; tests call pause().resume() on it to make the me page reload after the server
     * state has changed.
     */
    private ActivityController<MainActivity> mainScreen;

    /** The main screen on the me tab, once its summary has arrived. */
    private MainActivity mePage() {
        // A fresh, fully set-up main screen is built on every call, replacing any earlier
        // controller held in mainScreen.
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        main.findViewById(R.id.rb_mine).performClick();
        // A non-empty nickname is the sign that the summary has been bound; tests that assert on
        // gold or sign text depend on this wait.
        waitFor(() -> main.findViewById(R.id.tv_nickname) != null
                && ((TextView) main.findViewById(R.id.tv_nickname)).length() > 0);
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        // Returns the activity that the click started from `from`, as built by the base class's
        // next().
        return next(from, type);
    }

    /** The list once it holds n rows. */
    private static RecyclerView rows(Activity activity, int n) {
        RecyclerView list = activity.findViewById(R.id.id_recvcler);
        // Both counts must match: the adapter can already hold n items before layout has attached
        // their views, and callers go on to use getChildAt on those rows.
        waitFor(() -> list.getAdapter().getItemCount() == n && list.getChildCount() == n);
        return list;
    }

    /** Clicks after the looper has run, as ButterKnife drops a second click in one frame. */
    private static void click(Activity activity, int id) {
        // Runs pending main-looper work first, so this click does not land in the same frame as
        // the previous one.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals `text` exactly. It
     * returns the first match in child order, or null when nothing matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Deletes the row through its delete icon and the confirm dialog. */
    private static void delete(RecyclerView list, int row) {
        // Only the row's own delete icon is clicked; the store change happens after the dialog's
        // confirm, so callers poll the store or the list afterwards.
        list.getChildAt(row).findViewById(R.id.iv_delete).performClick();
        // The dialog may appear after posted work, so the helper waits until the latest dialog is
        // actually showing before searching it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), "确定").performClick();
    }

    /**
     * Builds a comment in the shape the article store holds. root_id is set equal to pid, so a
     * top-level comment has both at 0 and a reply points both at its parent.
     */
    private static Map<String, Object> comment(User user, int articleId, int pid, String content) {
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("id", server.nextId());
        comment.put("article_id", articleId);
        comment.put("user_id", user.id);
        comment.put("pid", pid);
        comment.put("root_id", pid);
        comment.put("content", content);
        comment.put("createtime", "2026-12-10 10:00:00");
        comment.put("likes", 0);
        ArticleStore.COMMENTS.add(comment);
        // Keeps the article's comments counter in step with COMMENTS; the deletion test checks
        // that this counter drops by one.
        ArticleStore.article(articleId).addProperty("comments", ArticleStore.article(articleId).get("comments").getAsInt() + 1);
        return comment;
    }

    @Test
    public void theMePageShowsTheGoldTheSignStateAndTheBanner() {
        User user = login();
        // The 25 gold earned today shows as both available and today's gold. The extra 100 added
        // to goldTotal only affects the total, so the page shows 125 = 25 + 100.
        server.addGold(user, 25, "阅读", "阅读文章");
        user.goldTotal += 100;
        MainActivity main = mePage();
        assertEquals(user.nickname, text(main, R.id.tv_nickname));
        assertEquals("25\n可用金币", text(main, R.id.tv_available_total));
        assertEquals("25\n今日金币", text(main, R.id.tv_today_gold));
        assertEquals("125\n累计金币", text(main, R.id.tv_account_total));
        assertEquals("签到领10金币", text(main, R.id.tv_sign));
        // The banner's first child is taken as its ViewPager, and the test waits until it holds
        // two pages.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
    }

    @Test
    public void aLoggedOutUserIsSentToLogin() {
        // No login happens here, so the tab shows the login placeholder, and tapping collections
        // must lead to LoginOtherActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        waitFor(() -> main.findViewById(R.id.tv_nickname) != null);
        assertEquals("点击登录", text(main, R.id.tv_nickname));
        open(main, R.id.tv_collect, LoginOtherActivity.class);
    }

    @Test
    public void signingInAddsTheDaysGoldOnceADay() {
        User user = login();
        MainActivity main = mePage();
        MySignActivity sign = open(main, R.id.tv_sign, MySignActivity.class);
        // On the first visit the button offers to sign, and the earned figure starts at "0".
        waitFor(() -> text(sign, R.id.tv_go_sign).equals("立即签到"));
        assertEquals("0", text(sign, R.id.tv_sign_money));
        sign.findViewById(R.id.tv_go_sign).performClick();
        waitFor(() -> text(sign, R.id.tv_go_sign).equals("已签到"));
        assertEquals("已成功签到,本次签到获得10金币", ShadowToast.getTextOfLatestToast());
        assertEquals("10", text(sign, R.id.tv_sign_money));
        // After signing, the button is disabled and the user holds exactly the 10 gold of one
        // sign-in.
        assertFalse(sign.findViewById(R.id.tv_go_sign).isEnabled());
        assertEquals(10, user.gold);

        // Calls the presenter directly to get past the disabled button, so the server's once-a-day
        // rule is what gets tested; the gold must stay at 10.
        sign.presenter.goToSign();
        waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, user.gold);

        // A resume makes the main screen fetch again, and its sign label then turns to the signed
        // state.
        mainScreen.pause().resume();
        waitFor(() -> text(main, R.id.tv_sign).equals("已签到"));
    }

    @Test
    public void aStreakCarriesOnFromYesterdayWithTheNextDaysReward() {
        User user = login();
        // Seeds a streak of 3 days ending yesterday. Signing today must continue it to day 4 and
        // pay 40, where the first day above paid 10.
        MeEndpoints.SIGN_DATE.put(user.id, LocalDate.now().minusDays(1));
        MeEndpoints.SIGN_DAY.put(user.id, 3);
        MySignActivity sign = open(mePage(), R.id.tv_sign, MySignActivity.class);
        waitFor(() -> text(sign, R.id.tv_go_sign).equals("立即签到"));
        sign.findViewById(R.id.tv_go_sign).performClick();
        waitFor(() -> text(sign, R.id.tv_go_sign).equals("已签到"));
        assertEquals("已成功签到,本次签到获得40金币", ShadowToast.getTextOfLatestToast());
        assertEquals(4, (int) MeEndpoints.SIGN_DAY.get(user.id));
    }

    @Test
    public void myCollectionsListTheCollectedArticlesNewestFirst() {
        User user = login();
        // Article 5 is collected later than article 1, so it sorts first. Row 0 therefore opens
        // FindArticleDetailActivity, and row 1 (article 1) opens HomeArticleDetailActivity.
        ArticleStore.COLLECTS.add(Map.of("user_id", user.id, "article_id", 1, "createtime", "2026-12-10 09:00:00"));
        ArticleStore.COLLECTS.add(Map.of("user_id", user.id, "article_id", 5, "createtime", "2026-12-10 10:00:00"));
        MyCollectActivity collect = open(mePage(), R.id.tv_collect, MyCollectActivity.class);
        RecyclerView list = rows(collect, 2);
        assertEquals(ArticleStore.article(5).get("title").getAsString(),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, collect.findViewById(R.id.rl_layout_date).getVisibility());
        list.getChildAt(0).performClick();
        next(collect, FindArticleDetailActivity.class);
        list.getChildAt(1).performClick();
        next(collect, HomeArticleDetailActivity.class);
        // Deletes row 0 (article 5), then polls the store until that user's collect entry for
        // article 5 is gone.
        delete(list, 0);
        waitFor(() -> ArticleStore.COLLECTS.stream().noneMatch(c -> c.get("user_id").equals(user.id) && c.get("article_id").equals(5)));
    }

    @Test
    public void aDeletedCommentLeavesMyListAndTheArticle() {
        User user = login();
        // A second login creates another user. The comments seeded below are: theirs on article 2,
        // the first user's reply to it, and the first user's own comment on article 3.
        User other = login();
        Map<String, Object> theirs = comment(other, 2, 0, "写得好");
        Map<String, Object> reply = comment(user, 2, (Integer) theirs.get("id"), "同意");
        Map<String, Object> mine = comment(user, 3, 0, "学到了");
        // The count is read after seeding, so the assertion after deletion can check a drop of
        // exactly one.
        int comments = ArticleStore.article(3).get("comments").getAsInt();
        // Puts the first user's token back in the app, because the second login came after it; the
        // list must be fetched as that user.
        UserUtils.saveToken(user.token);
        MyCommentsActivity list = open(mePage(), R.id.tv_comment, MyCommentsActivity.class);
        RecyclerView rows = rows(list, 2);
        assertEquals("学到了", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // The reply row shows the author of the comment it answers, followed by the reply's own
        // text.
        assertEquals(other.nickname + ":同意", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_reply)).getText().toString());
        rows.getChildAt(1).performClick();
        next(list, HomeArticleDetailActivity.class);

        // Deletes the top-level comment, which then must leave the list, leave COMMENTS and lower
        // article 3's counter.
        delete(rows, 0);
        rows(list, 1);
        assertFalse(ArticleStore.COMMENTS.contains(mine));
        assertEquals(comments - 1, ArticleStore.article(3).get("comments").getAsInt());

        // Asks through the presenter to delete a comment written by the other user. The request
        // must reach the server, while both that comment and the reply under it stay stored and
        // the list stays at one row.
        list.presenter.deleteComment(theirs.get("id") + "");
        waitFor(() -> server.requests.get(server.requests.size() - 1).equals("article/article/delUserArticleComment"));
        rows(list, 1);
        assertTrue(ArticleStore.COMMENTS.contains(theirs) && ArticleStore.COMMENTS.contains(reply));
    }

    @Test
    public void myLikesListTheLikedArticlesAndComments() {
        User user = login();
        User other = login();
        Map<String, Object> theirs = comment(other, 4, 0, "有意思");
        // Like keys join the user id with three further fields in the order ArticleStore.likeKey
        // takes them. Three entries are seeded, and the list is expected to show two rows: first
        // the one with the earliest timestamp, then the like on the other user's comment.
        ArticleStore.LIKES.put(user.id + ":1:1:1", "2026-12-11 09:00:00");
        ArticleStore.LIKES.put(user.id + ":1:2:2", "2026-12-11 09:01:00");
        ArticleStore.LIKES.put(user.id + ":2:" + theirs.get("id") + ":1", "2026-12-11 09:02:00");
        UserUtils.saveToken(user.token);
        MyLikesActivity likes = open(mePage(), R.id.tv_like, MyLikesActivity.class);
        RecyclerView rows = rows(likes, 2);
        assertEquals("点赞了这边文章", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("2026-12-11 09:00:00", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_titme)).getText().toString());
        assertEquals(other.nickname + "：有意思", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_reply)).getText().toString());
        rows.getChildAt(1).performClick();
        next(likes, HomeArticleDetailActivity.class);
        // Removing row 0 must delete that first like key from the store.
        delete(rows, 0);
        waitFor(() -> !ArticleStore.LIKES.containsKey(user.id + ":1:1:1"));
    }

    /**
     * A negative value keeps the dialog's default selection. Otherwise the first picker column is
     * reached through the layout: two parents up from the confirm text, then the second child
     * group and its first child.
     */
    private static void pick(int value) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (value >= 0) {
            NumberPicker column = (NumberPicker) ((ViewGroup) ((ViewGroup) find(dialog.getWindow().getDecorView(), "确定")
                    .getParent().getParent()).getChildAt(1)).getChildAt(0);
            column.setValue(value);
        }
        find(dialog.getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void personalDataSavesTheAvatarNicknameSexBirthdayAndRegion() throws InterruptedException {
        User user = login();
        MainActivity main = mePage();
        PersonalDataActivity data = open(main, R.id.ll_user, PersonalDataActivity.class);
        waitFor(() -> text(data, R.id.tv_mobile).equals(user.mobile));
        assertEquals(user.nickname, text(data, R.id.et_nick));
        assertEquals("未设置", text(data, R.id.tv_sex));

        // The avatar popup is taken from the application shadow, and the looper is idled before
        // its camera entry is clicked.
        data.findViewById(R.id.ll_header).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();
        pop.getContentView().findViewById(R.id.tv_photo_camera).performClick();
        Intent[] capture = new Intent[1];
        // Started activities are drained until the image-capture intent appears; the last intent
        // seen is kept in the one-element array, because a lambda cannot assign a local.
        waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(data).getNextStartedActivityForResult();
            capture[0] = started == null ? capture[0] : started.intent;
            return capture[0] != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(capture[0].getAction());
        });
        // Answers the capture with a 40×30 bitmap in the "data" extra; the screen's avatar field
        // becomes non-empty once it has handled the picture.
        shadowOf(data).receiveResult(capture[0], Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        waitFor(() -> !"".equals(ReflectionHelpers.getField(data, "avatar")));

        ((EditText) data.findViewById(R.id.et_nick)).setText("新昵称");
        click(data, R.id.tv_sex);
        // Index 1 of the sex column shows "女" and is saved as gender "2".
        pick(1);
        click(data, R.id.tv_birth_day);
        // The birthday picker is confirmed at its default selection, which is today's date.
        pick(-1);
        ((Thread) ReflectionHelpers.getField(data, "thread")).join();
        // The location picker needs the region lists that the screen's own thread parses, so that
        // thread is joined and the test waits for the first-level options. Confirming at the
        // defaults then gives area 110101.
        waitFor(() -> !((List<?>) ReflectionHelpers.getField(data, "options1Items")).isEmpty());
        click(data, R.id.tv_location);
        pick(-1);
        assertEquals("女", text(data, R.id.tv_sex));
        assertEquals(LocalDate.now().toString(), text(data, R.id.tv_birth_day));
        assertEquals("北京市北京市东城区", text(data, R.id.tv_location));
        click(data, R.id.tv_save);
        waitFor(data::isFinishing);
        assertEquals("修改完成", ShadowToast.getTextOfLatestToast());
        assertEquals("新昵称", user.nickname);
        assertEquals("2", user.gender);
        assertEquals(LocalDate.now().toString(), user.birthday);
        assertEquals("110101", user.areaId);
        // A new avatar is uploaded, and the stored URL points under the server's upload path.
        assertTrue(user.avatar.startsWith(server.fileUrl("upload/")));

        // Reloads the me page and opens the screen again to check that the saved values come back
        // from the server.
        mainScreen.pause().resume();
        waitFor(() -> text(main, R.id.tv_nickname).equals("新昵称"));
        PersonalDataActivity again = open(main, R.id.ll_user, PersonalDataActivity.class);
        waitFor(() -> text(again, R.id.tv_location).equals("北京市北京市东城区"));
        assertEquals("新昵称", text(again, R.id.et_nick));
    }

    @Test
    public void savingKeepsWhatWasNotChanged() {
        User user = login();
        user.gender = "1";
        user.birthday = "2015-05-05";
        user.avatar = server.fileUrl("me.png");
        PersonalDataActivity data = open(mePage(), R.id.ll_user, PersonalDataActivity.class);
        waitFor(() -> text(data, R.id.tv_sex).equals("男"));
        ((EditText) data.findViewById(R.id.et_nick)).setText("只改昵称");
        click(data, R.id.tv_save);
        waitFor(data::isFinishing);
        assertEquals("只改昵称", user.nickname);
        assertEquals("1", user.gender);
        assertEquals("2015-05-05", user.birthday);
        assertEquals(server.fileUrl("me.png"), user.avatar);
    }

    @Test
    public void aFailedLoadMoreOfMyCommentsOrLikesIsAskedForAgain() {
        User user = login();
        // Sixteen comments and sixteen likes give each list enough rows to need a load-more.
        for (int i = 1; i <= 16; i++) {
            comment(user, i, 0, "评论" + i);
            ArticleStore.LIKES.put(ArticleStore.likeKey(user.id, 1, i, 1), "2026-12-11 09:00:00");
        }
        // Removing the token makes the server reject requests as logged out, and putting it back
        // makes them succeed. The shared helper uses this pair to fail a load-more and then
        // expects it to be asked again.
        Runnable refuse = () -> server.tokens.remove(user.token);
        Runnable answer = () -> server.tokens.put(user.token, user);
        WalletTest.loadMoreAfterAFailure(Robolectric.buildActivity(MyCommentsActivity.class).setup().get(), R.id.srl_home, R.id.id_recvcler, refuse, answer);
        WalletTest.loadMoreAfterAFailure(Robolectric.buildActivity(MyLikesActivity.class).setup().get(), R.id.srl_home, R.id.id_recvcler, refuse, answer);
    }

    @Test
    public void aFailedLoadOfMyCollectionsEndsTheLoadingAndTheRefresh() {
        User user = login();
        ArticleStore.COLLECTS.add(Map.of("user_id", user.id, "article_id", 2, "createtime", "2026-12-10 09:00:00"));
        // With the token removed before the screen is created, the very first load fails.
        // Afterwards the loading view must be hidden.
        server.tokens.remove(user.token);
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, collect.findViewById(R.id.loading).getVisibility());

        server.tokens.put(user.token, user);
        SmartRefreshLayout layout = collect.findViewById(R.id.sml_collect);
        // With the token restored, a refresh must fill the list with the single collected article.
        layout.autoRefresh();
        TreeTest.play(() -> ((RecyclerView) collect.findViewById(R.id.id_recvcler)).getAdapter().getItemCount() == 1);
        int asked = server.requests.size();
        server.tokens.remove(user.token);
        // A second refresh that fails must still be sent and must return the layout to its idle
        // state. The token is restored afterwards for the rest of the run.
        layout.autoRefresh();
        TreeTest.play(() -> server.requests.size() > asked && layout.getState() == RefreshState.None);
        server.tokens.put(user.token, user);
    }

    @Test
    public void aSecondPersonalDataScreenWaitsForItsOwnRegions() throws InterruptedException {
        login();
        // The first screen's parse thread is joined and the looper idled, so any shared region
        // data is ready before the second screen is created.
        PersonalDataActivity first = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        ((Thread) ReflectionHelpers.getField(first, "thread")).join();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapped as soon as the screen is created, before its own parse has reported.
        ActivityController<PersonalDataActivity> opening = Robolectric.buildActivity(PersonalDataActivity.class).create();
        // The second screen is only created, not started. Tapping location now must give the wait
        // toast, even though the first screen has finished parsing.
        PersonalDataActivity second = opening.get();
        second.findViewById(R.id.tv_location).performClick();
        assertEquals("请等待数据解析完成", ShadowToast.getTextOfLatestToast());
        opening.start().postCreate(null).resume().visible();
        // The screen's thread field may be set only later in its lifecycle, so the test waits for
        // it to exist before joining it.
        waitFor(() -> ReflectionHelpers.getField(second, "thread") != null);
        ((Thread) ReflectionHelpers.getField(second, "thread")).join();
        click(second, R.id.tv_location);
        pick(-1);
        assertEquals("北京市北京市东城区", text(second, R.id.tv_location));
    }

    @Test
    public void aBirthdayBefore2013CanBeChosen() {
        login();
        PersonalDataActivity data = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        click(data, R.id.tv_birth_day);
        // The first column of the birthday picker holds the year; picking 1990 must give a date
        // starting with "1990-".
        pick(1990);
        assertTrue(text(data, R.id.tv_birth_day).startsWith("1990-"));
    }
}
