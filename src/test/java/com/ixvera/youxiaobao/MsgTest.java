/*
 * Robolectric tests cover the message centre, its notice lists, the reply-thread popup, and how
 * push bodies route through PushActivity and SplashActivity. setUp logs in the user `me` and
 * stores one top-level comment of theirs on article 1. reply() adds an answer under that comment
 * together with the notice the server would write, and user() registers other authors on the
 * server only. Tests seed notices and comments directly in MessageEndpoints and ArticleStore. They
 * then open screens by building activities or following started intents, and assert on rows, popup
 * contents and server state after an action.
 */
package com.ixvera.youxiaobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.push.PushActivity;
import com.ixvera.youxiaobao.server.ArticleStore;
import com.ixvera.youxiaobao.server.MessageEndpoints;
import com.ixvera.youxiaobao.server.User;
import com.ixvera.youxiaobao.utils.PreferenceProvider;
import com.ixvera.youxiaobao.view.activity.home.HomeArticleDetailActivity;
import com.ixvera.youxiaobao.view.activity.msg.CommentListActivity;
import com.ixvera.youxiaobao.view.activity.msg.LikeListActivity;
import com.ixvera.youxiaobao.view.activity.msg.MsgActivity;
import com.ixvera.youxiaobao.view.activity.msg.OfficeMsgActivity;
import com.ixvera.youxiaobao.view.activity.msg.SystemMsgActivity;
import com.ixvera.youxiaobao.view.activity.msg.SystemMsgDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

public class MsgTest extends AppTest {

    private User me;
    /**
     * Id of the top-level comment from setUp; replies and like notices target it.
     */
    private int myComment;

    @Before
    public void setUp() {
        me = login();
        // pid 0 and root 0 make it a top-level comment on article 1.
        myComment = comment(me, 0, 0, "我的评论" + me.id);
    }

    /** Another user of the server (not logged in on the app). */
    private static User user(String nickname) {
        // Registers an author on the server with an avatar URL derived from its id; the app stays
        // logged in as `me`.
        User user = new User();
        user.id = server.nextId();
        user.nickname = nickname;
        user.avatar = server.fileUrl("avatar_" + user.id + ".png");
        server.users.add(user);
        return user;
    }

    /** A comment on article 1, stored as the article endpoints store it. */
    private static int comment(User author, int pid, int rootId, String content) {
        // Unlike the MeTest helper, pid and root_id are separate, so a reply can point at another
        // reply while staying rooted at my comment. It also leaves the article's comments counter
        // unchanged.
        Map<String, Object> comment = new LinkedHashMap<>();
        int id = server.nextId();
        comment.put("id", id);
        comment.put("article_id", 1);
        comment.put("user_id", author.id);
        comment.put("pid", pid);
        comment.put("root_id", rootId);
        comment.put("content", content);
        comment.put("createtime", "2026-12-10 10:00:00");
        comment.put("likes", 0);
        ArticleStore.COMMENTS.add(comment);
        return id;
    }

    /** Someone replies to my comment: the reply and the notice the article endpoints write. */
    private int reply(User actor, String content) {
        // The reply's pid and root are both my comment. The notice is addressed to me, names the
        // actor and kind "reply", and carries my comment's id and the reply's id.
        int reply = comment(actor, myComment, myComment, content);
        MessageEndpoints.addNotice(server, me.id, actor, "reply", myComment, reply, 1);
        return reply;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int size(RecyclerView list) {
        // Counts the adapter's data rather than laid-out children; callers wait on both so that
        // getChildAt works afterwards.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static MsgActivity centre() {
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class).setup().get();
        // A system count of "1" shows that the centre's counts have loaded.
        waitFor(() -> "1".equals(text(msg.getWindow().getDecorView(), R.id.tv_system_num)));
        return msg;
    }

    @Test
    public void theUnreadCountOpensTheCentreWhereAReplyToMyCommentIsANotice() {
        reply(user("回复者"), "说得好");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView num = main.findViewById(R.id.tv_msg_num);
        // Three unread here: one system message, one announcement and the one reply notice,
        // matching the centre's counts and its single row.
        waitFor(() -> "3".equals(num.getText().toString()));
        num.performClick();
        MsgActivity msg = next(main, MsgActivity.class);
        RecyclerView list = msg.findViewById(R.id.rlv_msg);
        waitFor(() -> size(list) == 1 && list.getChildCount() == 1);
        assertEquals("1", text(msg.getWindow().getDecorView(), R.id.tv_system_num));
        assertEquals("1", text(msg.getWindow().getDecorView(), R.id.tv_office_num));
        View row = list.getChildAt(0);
        assertEquals("回复者", text(row, R.id.tv_user_name));
        assertEquals("回复了你的评论", text(row, R.id.tv_user_content));
        assertEquals("说得好", text(row, R.id.tv_content));
    }

    @Test
    public void readingASystemMessageMarksItReadAndLowersTheUnreadCount() {
        MsgActivity msg = centre();
        msg.findViewById(R.id.ll_system).performClick();
        // Built from the started intent rather than through next(), so the test keeps the
        // controller and can pause and resume this screen later.
        ActivityController<SystemMsgActivity> controller = Robolectric.buildActivity(SystemMsgActivity.class,
                shadowOf(msg).getNextStartedActivity()).setup();
        RecyclerView list = controller.get().findViewById(R.id.rlv_msg);
        waitFor(() -> size(list) == 1 && list.getChildCount() == 1);
        assertEquals("欢迎来到优小宝", text(list.getChildAt(0), R.id.tv_msg_title));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_read_status).getVisibility());

        list.getChildAt(0).performClick();
        SystemMsgDetailActivity detail = next(controller.get(), SystemMsgDetailActivity.class);
        WebView content = detail.findViewById(R.id.wv_content);
        waitFor(() -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("每天签到还有额外奖励"));
        // Opening the detail must record message 1 as read for me on the server.
        assertTrue(MessageEndpoints.READ.get(me.id).contains(1));

        // After a resume the unread marker is hidden. A new main screen then counts 1 unread: the
        // announcement that remains from the two unread before.
        controller.pause().resume();
        waitFor(() -> list.getChildAt(0).findViewById(R.id.tv_read_status).getVisibility() != View.VISIBLE);
        TextView num = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.tv_msg_num);
        waitFor(() -> "1".equals(num.getText().toString()));
    }

    @Test
    public void theAnnouncementsListOnlyAnnouncementsAndOpenOne() {
        MsgActivity msg = centre();
        msg.findViewById(R.id.ll_office).performClick();
        OfficeMsgActivity office = next(msg, OfficeMsgActivity.class);
        RecyclerView list = office.findViewById(R.id.rlv_msg);
        waitFor(() -> size(list) == 1 && list.getChildCount() == 1);
        assertEquals("提现功能上线", text(list.getChildAt(0), R.id.tv_msg_title));
        list.getChildAt(0).performClick();
        WebView content = next(office, SystemMsgDetailActivity.class).findViewById(R.id.wv_content);
        waitFor(() -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("提现到微信或支付宝"));
    }

    @Test
    public void aNoticeOpensTheReplyThreadAndMarksItRead() {
        // 小B replies to my comment, which writes a notice. 小D then answers 小B's reply under the
        // same root, which writes no notice, so the thread holds two replies.
        User b = user("小B");
        int first = reply(b, "第一条回复");
        comment(user("小D"), first, myComment, "回复小B");
        MsgActivity msg = centre();
        RecyclerView list = msg.findViewById(R.id.rlv_msg);
        waitFor(() -> list.getChildCount() == 1 && size(list) == 1);
        list.getChildAt(0).performClick();

        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The thread opens as a popup; its title counts all replies under my comment.
        waitFor(() -> "全部回复（2）".equals(text(pop, R.id.tv_reply_title)));
        RecyclerView replies = pop.findViewById(R.id.rlv_reply);
        waitFor(() -> replies.getChildCount() == 2 && !text(pop, R.id.tv_content).isEmpty());
        assertEquals("我的评论" + me.id, text(pop, R.id.tv_user_content));
        assertEquals(ArticleStore.article(1).get("title").getAsString(), text(pop, R.id.tv_content));
        assertEquals("小B：", text(replies.getChildAt(0), R.id.tv_comment_name));
        assertEquals("小D 回复 小B:", text(replies.getChildAt(1), R.id.tv_comment_name));
        // With no reply picked, the input is aimed at the first reply's author.
        assertEquals("回复：小B", ((EditText) pop.findViewById(R.id.et_reply)).getHint().toString());
        // Opening the thread must mark every notice addressed to me as read.
        for (Map<String, Object> notice : MessageEndpoints.NOTICES) {
            if (notice.get("user_id").equals(me.id)) {
                assertEquals(true, notice.get("is_read"));
            }
        }

        // Sending with an empty input must be refused with a toast and post nothing.
        pop.findViewById(R.id.tv_send).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        // a reply goes to the thread's comment on the server
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) pop.findViewById(R.id.et_reply)).setText("谢谢");
        // The looper was idled before this second click on the same view so that the earlier tap's
        // frame has passed.
        pop.findViewById(R.id.tv_send).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> posted = ArticleStore.COMMENTS.get(ArticleStore.COMMENTS.size() - 1);
        assertEquals("谢谢", posted.get("content"));
        assertEquals(me.id, ((Number) posted.get("user_id")).intValue());
        // The posted reply is the last stored comment; it is written by me and rooted at my
        // comment.
        assertEquals(myComment, ((Number) posted.get("root_id")).intValue());
    }

    @Test
    public void commentsOnMeAndLikesOnMeListTheirNotices() {
        // One reply notice, then two like notices from different users on the same comment.
        reply(user("小B"), "回复内容");
        for (String liker : new String[]{"小D", "小E"}) {
            MessageEndpoints.addNotice(server, me.id, user(liker), "like", myComment, 0, 1);
        }
        MsgActivity msg = centre();
        msg.findViewById(R.id.ll_comment).performClick();
        RecyclerView comments = next(msg, CommentListActivity.class).findViewById(R.id.rlv_msg);
        waitFor(() -> size(comments) == 1 && comments.getChildCount() == 1);
        assertEquals("回复内容", text(comments.getChildAt(0), R.id.tv_content));

        msg.findViewById(R.id.ll_like).performClick();
        RecyclerView likes = next(msg, LikeListActivity.class).findViewById(R.id.rlv_msg);
        // Both likes are grouped into one row, named after the latest liker (小E) and showing two
        // avatars.
        waitFor(() -> size(likes) == 1 && likes.getChildCount() == 1);
        View row = likes.getChildAt(0);
        assertEquals("小E", text(row, R.id.tv_user_name));
        assertEquals("赞了你的评论", text(row, R.id.tv_user_content));
        assertEquals("我的评论" + me.id, text(row, R.id.tv_content));
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.rlv_image)).getAdapter().getItemCount());
    }

    @Test
    public void aListWhoseFirstPageHoldsNoneOfItsNoticesAsksForTheNext() {
        // Three likes are followed by sixteen newer reply notices, so the first page returned for
        // the like list holds none of its own notices. The list must ask for the next page and
        // show one grouped row with three avatars.
        for (String liker : new String[]{"小D", "小E", "小F"}) {
            MessageEndpoints.addNotice(server, me.id, user(liker), "like", myComment, 0, 1);
        }
        for (int i = 1; i <= 16; i++) {
            reply(user("回复者" + i), "回复" + i);
        }
        RecyclerView likes = Robolectric.buildActivity(LikeListActivity.class).setup().get().findViewById(R.id.rlv_msg);
        waitFor(() -> size(likes) == 1 && likes.getChildCount() == 1);
        assertEquals(3, ((RecyclerView) likes.getChildAt(0).findViewById(R.id.rlv_image)).getAdapter().getItemCount());

        // the mirror case: fifteen newer rows of likes, one each on other comments of mine
        for (int i = 1; i <= 15; i++) {
            MessageEndpoints.addNotice(server, me.id, user("小G"), "like", comment(me, 0, 0, "评论" + i), 0, 1);
        }
        RecyclerView comments = Robolectric.buildActivity(CommentListActivity.class).setup().get().findViewById(R.id.rlv_msg);
        // The comment list must then load fifteen reply rows, newest first, so row 0 is the
        // sixteenth reply.
        waitFor(() -> size(comments) == 15 && comments.getChildCount() > 0);
        assertEquals("回复16", text(comments.getChildAt(0), R.id.tv_content));
    }

    private SplashActivity pushed(String body) {
        // Sets the first-run preference to "1" before the push screen is opened.
        new PreferenceProvider(RuntimeEnvironment.getApplication()).setIsFirst("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushActivity.class).putExtra("body", body);
        PushActivity push = Robolectric.buildActivity(PushActivity.class, intent).setup().get();
        // PushActivity must finish at once and hand its intent on to SplashActivity, which also
        // finishes. Callers then read the splash's started intents.
        assertTrue(push.isFinishing());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                shadowOf(push).getNextStartedActivity()).setup().get();
        assertTrue(splash.isFinishing());
        return splash;
    }

    /** The main screen was started under the screen the push opens. */
    private static void mainBelow(SplashActivity splash) {
        // Reads the splash's next started intent, so each caller must consume the target screen's
        // intent first.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushOfType1OpensTheMessageCentre() {
        // Type "1" routes to the message centre, which then loads its announcement count.
        SplashActivity splash = pushed("{\"extra\":{\"type\":\"1\",\"type_id\":\"0\"}}");
        MsgActivity msg = next(splash, MsgActivity.class);
        mainBelow(splash);
        waitFor(() -> "1".equals(text(msg.getWindow().getDecorView(), R.id.tv_office_num)));
    }

    @Test
    public void anotherPushOpensItsArticle() {
        // Type "4" opens the article whose id is given in type_id, passed as an int extra.
        SplashActivity splash = pushed("{\"extra\":{\"type\":\"4\",\"type_id\":\"3\"}}");
        Intent article = shadowOf(splash).getNextStartedActivity();
        mainBelow(splash);
        assertEquals(HomeArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(3, article.getIntExtra(CommonConfig.EXTRA_KEY_COMMON_VALUE, 0));
    }

    @Test
    public void aPushWithoutANumericTypeIdOrABodyStillOpensTheApp() {
        // An empty type_id does not stop a type "1" push from opening the centre.
        SplashActivity splash = pushed("{\"extra\":{\"type\":\"1\",\"type_id\":\"\"}}");
        assertEquals(MsgActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        mainBelow(splash);
        // A type "4" push without a type_id, one with a non-numeric type_id, and a missing body
        // must each start only the main screen and nothing after it.
        for (String body : new String[]{"{\"extra\":{\"type\":\"4\"}}", "{\"extra\":{\"type\":\"4\",\"type_id\":\"x\"}}", null}) {
            splash = pushed(body);
            mainBelow(splash);
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }

    @Test
    public void theThreadKeepsThePickedReplyAndItsInputBarWhenMorePagesLoad() {
        reply(user("小B"), "回复1");
        // Sixteen replies sit under my comment. The second one is kept so the test can check that
        // a later post is aimed at it.
        int second = comment(user("回复者2"), myComment, myComment, "回复2");
        for (int i = 3; i <= 16; i++) {
            comment(user("回复者" + i), myComment, myComment, "回复" + i);
        }
        MsgActivity msg = centre();
        RecyclerView list = msg.findViewById(R.id.rlv_msg);
        waitFor(() -> list.getChildCount() == 1 && size(list) == 1);
        list.getChildAt(0).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The thread first shows fifteen replies; a load-more brings the count to sixteen.
        waitFor(() -> "全部回复（15）".equals(text(pop, R.id.tv_reply_title)));
        RecyclerView replies = pop.findViewById(R.id.rlv_reply);
        waitFor(() -> replies.getChildCount() > 1);
        // Picking the second reply aims the input at its author, and that choice must survive the
        // page load.
        replies.getChildAt(1).performClick();
        EditText input = pop.findViewById(R.id.et_reply);
        assertEquals("回复：回复者2", input.getHint().toString());

        SmartRefreshLayout more = pop.findViewById(R.id.sml_comment);
        more.autoLoadMore();
        TreeTest.play(() -> "全部回复（16）".equals(text(pop, R.id.tv_reply_title)) && more.getState() == RefreshState.None);
        assertEquals("回复：回复者2", input.getHint().toString());
        // the third page is empty: the list ends and the input bar stays
        more.autoLoadMore();
        TreeTest.play(() -> more.getState() == RefreshState.None);
        assertEquals(View.VISIBLE, pop.findViewById(R.id.llnt_bottom).getVisibility());

        input.setText("回你");
        pop.findViewById(R.id.tv_send).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> posted = ArticleStore.COMMENTS.get(ArticleStore.COMMENTS.size() - 1);
        assertEquals("回你", posted.get("content"));
        // The post goes to the reply that was picked, so its pid is that reply's id rather than my
        // comment's.
        assertEquals(second, ((Number) posted.get("pid")).intValue());
    }
}
