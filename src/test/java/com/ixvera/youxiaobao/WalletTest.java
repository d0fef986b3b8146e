/*
 * Robolectric tests drive the invite, wallet and withdrawal screens against the shared in-process
 * `server`, which holds users, a gold ledger, tokens, uploads and seed JSON. Each test logs in,
 * seeds server state, builds a screen with `setup()`, and clicks views. It then lets the main
 * looper run until list rows and texts settle, and asserts on the screen and on server-side state
 * such as `gold` and the `requests` log. Tests that change seed JSON or the RxJava error handler
 * put them back in `finally` blocks, so later tests see the seeded data. The text helpers cast
 * views to `TextView` and search view trees and dialogs by exact text.
 */
package com.ixvera.youxiaobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.youxiaobao.server.User;
import com.ixvera.youxiaobao.view.activity.mine.HelpCenterActivity;
import com.ixvera.youxiaobao.view.activity.mine.InviteFriendsActivity;
import com.ixvera.youxiaobao.view.activity.mine.InviteShareActivity;
import com.ixvera.youxiaobao.view.activity.mine.WalletActivity;
import com.ixvera.youxiaobao.view.activity.mine.WithResultActivity;
import com.ixvera.youxiaobao.view.activity.mine.WithdrawalActivity;
import com.ixvera.youxiaobao.view.activity.mine.WithdrawalRecordActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Invites, the wallet and withdrawals, from the screens the me page opens.
 */
public class WalletTest extends AppTest {

    @Test
    public void inviteFriendsShowsTheRewardsAndEachInviteesFirstSignInDays() {
        User me = login();
        // Invitees are added straight to `server.users` with `inviterId` set to the logged-in
        // user, so both count towards that user's invites.
        User signedTwice = invitee(me, "好友甲");
        // Two sign-ins on consecutive days; `signIn` rewrites each new ledger entry's `createtime`
        // so the days are fixed.
        signIn(signedTwice, "2026-12-01 08:00:00");
        signIn(signedTwice, "2026-12-02 08:00:00");
        invitee(me, "好友乙");
        // `setup()` takes the activity through create, start and resume, which starts its first
        // load.
        InviteFriendsActivity activity = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        // Advances the looper clock so the refresh animation ends and the first page is requested.
        refresh();
        RecyclerView list = activity.findViewById(R.id.id_recycler_freids);
        // Both invitee rows and the success count of 2 must be present before reading any row.
        waitFor(() -> list.getChildCount() == 2 && text(activity, R.id.tv_sunccess_invite_num).equals("2"));

        // The cumulative reward on screen has to match the gold the server actually credited to
        // the inviter on the next line.
        assertEquals("3000", text(activity, R.id.tv_cumulative_num));
        assertEquals(3000, me.gold);
        // Newest invitee first: the second row is the one who signed in twice.
        View row = list.getChildAt(1);
        assertEquals("+1000", text(row, R.id.tv_one));
        assertEquals("+3000", text(row, R.id.tv_three));
        // The icon checks compare the resource each `ImageView` drawable was created from, read
        // through its Robolectric shadow.
        assertEquals(R.mipmap.wallet_money_icon, shadowOf(((ImageView) row.findViewById(R.id.iv_two)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.wallet_money_qian_icon, shadowOf(((ImageView) row.findViewById(R.id.iv_three)).getDrawable()).getCreatedFromResId());

        // A row's `tv_notify` leads to the share screen.
        row.findViewById(R.id.tv_notify).performClick();
        assertNotNull(next(activity, InviteShareActivity.class));
    }

    @Test
    public void inviteSharePostersShareTheLinkAndCopyIt() {
        User me = login();
        // A known invite code lets the expected share link be built below.
        me.inviteCode = "INV" + me.id;
        InviteFriendsActivity friends = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        refresh();
        // With no invitees, the empty view `rlv_no_friends` must show before the invite button is
        // used.
        waitFor(() -> friends.findViewById(R.id.rlv_no_friends).getVisibility() == View.VISIBLE);
        friends.findViewById(R.id.id_invite_friends).performClick();
        InviteShareActivity share = next(friends, InviteShareActivity.class);
        ViewPager pager = share.findViewById(R.id.idViewPager);
        waitFor(() -> pager.getAdapter() != null);
        // The seeded invite data gives the pager 5 posters.
        assertEquals(5, pager.getAdapter().getCount());
        String link = server.baseUrl + "invite?code=" + me.inviteCode;

        share.findViewById(R.id.llCopyShareLink).performClick();
        // Sharing starts a chooser; the real share intent is its `EXTRA_INTENT`, and that intent
        // carries the link as `EXTRA_TEXT`.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        share.findViewById(R.id.ll_copy).performClick();
        // `ll_copy` puts a poster's file URL on the clipboard, while `llShareExclusivePosters` on
        // the following click puts the invite link there.
        assertEquals(server.fileUrl("invite_poster2.png"), clipboard(share));
        idle();
        share.findViewById(R.id.llShareExclusivePosters).performClick();
        assertEquals(link, clipboard(share));
        idle();
    }

    @Test
    public void theWalletShowsTheBalanceAndTheGoldDetailByType() {
        User me = login();
        // Ledger: +500 then -200, so the balance should read 500 - 200 = 300.
        server.addGold(me, 500, "sign", "签到");
        server.addGold(me, -200, "exchange", "兑换水滴");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        refresh();
        RecyclerView list = wallet.findViewById(R.id.id_recvcler);
        waitFor(() -> list.getChildCount() == 2 && text(wallet, R.id.tv_money_value).equals("300"));

        // `ll_income` narrows the list to the +500 entry, and `ll_expenditure` afterwards to the
        // -200 one.
        wallet.findViewById(R.id.ll_income).performClick();
        waitFor(() -> list.getChildCount() == 1 && text(list.getChildAt(0), R.id.tv_money).equals("+500"));
        assertEquals("签到", text(list.getChildAt(0), R.id.tv_name));
        wallet.findViewById(R.id.ll_expenditure).performClick();
        waitFor(() -> list.getChildCount() == 1 && text(list.getChildAt(0), R.id.tv_money).equals("-200"));
    }

    @Test
    public void withdrawingToAlipayBindsItThenShowsTheProgress() {
        User me = login();
        server.addGold(me, 12000, "sign", "签到");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The wallet loads its balance without a pull-to-refresh, so no `refresh()` is needed
        // before this wait.
        waitFor(() -> text(wallet, R.id.tv_money_value).equals("12000"));
        wallet.findViewById(R.id.tv_go_tixian).performClick();
        // `tv_go_tixian` opens the withdrawal screen, which loads four amount options for this new
        // user.
        WithdrawalActivity withdrawal = next(wallet, WithdrawalActivity.class);
        RecyclerView options = withdrawal.findViewById(R.id.id_recvcler);
        waitFor(() -> options.getChildCount() == 4);
        // 12000 gold shows as about 1.20 yuan, i.e. 10000 gold per yuan; the later results bear
        // this out (10000 gold to ￥1, 3000 gold to ￥0.3).
        assertEquals("约1.20元", text(withdrawal, R.id.tv_money));

        // With no Alipay account bound, tapping Alipay shows the bind dialog instead of selecting
        // it.
        withdrawal.findViewById(R.id.rl_tixian_alipay).performClick();
        // The reload after binding installs a new adapter, so comparing against this instance
        // tells when the options have been reloaded.
        RecyclerView.Adapter<?> before = options.getAdapter();
        dialogButton("还未绑定支付宝", "去绑定").performClick();
        waitFor(() -> options.getAdapter() != before && options.getChildCount() == 4);
        // The bind step stored an account on the server-side user.
        assertFalse(me.alipayAccount.isEmpty());
        withdrawal.findViewById(R.id.rl_tixian_alipay).performClick();
        // Now that Alipay is bound, the same tap selects it.
        assertEquals(View.VISIBLE, withdrawal.findViewById(R.id.iv_select_alipay).getVisibility());
        // Option 1 costs 10000 gold; the balance drops from 12000 to 2000.
        options.getChildAt(1).findViewById(R.id.rl_checked).performClick();
        idle();
        withdrawal.findViewById(R.id.tv_go_tixian).performClick();
        // Submitting is asynchronous; the result screen is started only once the server answers.
        waitFor(() -> shadowOf(withdrawal).peekNextStartedActivity() != null);

        WithResultActivity result = next(withdrawal, WithResultActivity.class);
        waitFor(() -> text(result, R.id.tv_money).equals("￥1"));
        assertEquals("支付宝：" + me.alipayAccount, text(result, R.id.tv_account));
        assertEquals(2000, me.gold);
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndAppearsInTheRecords() {
        User me = login();
        // Setting `openid` and `wxNickname` makes WeChat count as bound for this user.
        me.openid = "openid-" + me.id;
        me.wxNickname = "微信" + me.id;
        server.addGold(me, 5000, "sign", "签到");
        WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        RecyclerView options = withdrawal.findViewById(R.id.id_recvcler);
        waitFor(() -> options.getChildCount() == 4);
        withdrawal.findViewById(R.id.rl_tixian_wechat).performClick();
        // Option 0 is the one-time new-user option, costing 3000 gold: 5000 - 3000 = 2000.
        options.getChildAt(0).findViewById(R.id.rl_checked).performClick();
        idle();
        withdrawal.findViewById(R.id.tv_go_tixian).performClick();
        // The balance reloads, and the one-time new-user option is gone.
        waitFor(() -> text(withdrawal, R.id.tv_current_balance).equals("2000") && options.getChildCount() == 3);
        // A successful submit also starts the result screen.
        assertEquals(WithResultActivity.class.getName(), shadowOf(withdrawal).getNextStartedActivity().getComponent().getClassName());

        withdrawal.findViewById(R.id.tv_go_look_history).performClick();
        WithdrawalRecordActivity records = next(withdrawal, WithdrawalRecordActivity.class);
        refresh();
        RecyclerView list = records.findViewById(R.id.id_recvcler_view);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("提现", text(list.getChildAt(0), R.id.tv_name));
        // The record shows the withdrawal as a -3000 ledger entry.
        assertEquals("-3000", text(list.getChildAt(0), R.id.tv_money));
        list.getChildAt(0).performClick();
        WithResultActivity result = next(records, WithResultActivity.class);
        // Opening a record shows its result: 3000 gold at 10000 per yuan is ￥0.3.
        waitFor(() -> text(result, R.id.tv_money).equals("￥0.3"));
        assertEquals("微信：" + me.wxNickname, text(result, R.id.tv_account));
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefusedBeforeAnyRequest() {
        User me = login();
        me.openid = "openid-" + me.id;
        server.addGold(me, 5000, "sign", "签到");
        // Only WeChat is bound, and 5000 gold cannot cover option 1, which costs 10000.
        WithdrawalActivity withdrawal = openWithdrawal();
        ((RecyclerView) withdrawal.findViewById(R.id.id_recvcler)).getChildAt(1).findViewById(R.id.rl_checked).performClick();
        idle();
        // The request count before submitting; it must stay the same, proving the check happens on
        // the device.
        int asked = server.requests.size();
        withdrawal.findViewById(R.id.tv_go_tixian).performClick();
        idle();
        assertEquals("您的余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, server.requests.size());
        // The balance is untouched because nothing reached the server.
        assertEquals(5000, me.gold);
    }

    @Test
    public void anUnboundMethodAsksToBindAndSubmitsNothing() {
        User me = login();
        // Only Alipay is bound; 20000 gold covers option 1, so the balance is not what blocks the
        // submit.
        me.alipayAccount = "alipay-" + me.id;
        server.addGold(me, 20000, "sign", "签到");
        WithdrawalActivity withdrawal = openWithdrawal();
        RecyclerView options = withdrawal.findViewById(R.id.id_recvcler);
        options.getChildAt(1).findViewById(R.id.rl_checked).performClick();
        idle();
        int asked = server.requests.size();
        // No method was tapped by the test, and submitting asks to bind WeChat.
        withdrawal.findViewById(R.id.tv_go_tixian).performClick();
        assertNotNull(dialogButton("还未绑定微信", "去绑定"));
        idle();

        // Alipay chosen while bound; the info then reloads with it no longer bound.
        withdrawal.findViewById(R.id.rl_tixian_alipay).performClick();
        // The server now reports Alipay unbound, and calling the bind callback directly makes the
        // screen reload its info.
        me.alipayAccount = "";
        RecyclerView.Adapter<?> before = options.getAdapter();
        withdrawal.getSettingAlipaySuccess(null);
        waitFor(() -> options.getAdapter() != before && options.getChildCount() == 4);
        withdrawal.findViewById(R.id.tv_go_tixian).performClick();
        assertNotNull(dialogButton("还未绑定支付宝", "去绑定"));
        idle();
        // Neither attempt may have sent the withdrawal request since `asked`.
        assertFalse(server.requests.subList(asked, server.requests.size()).contains("user/user/addWithdrawInfo"));
        // Gold stays at 20000 because no withdrawal was recorded.
        assertEquals(20000, me.gold);
    }

    /** Runs what is due on the main looper, so that the next click is not taken for a double click. */
    private static void idle() {
        // Does not advance the clock, so tasks posted with a delay stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the pull-to-refresh animation that autoRefresh starts, whose end loads the first page. */
    private static void refresh() {
        // Moving the looper clock on by one second also runs delayed posts due within that time,
        // which `idle()` would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static WithdrawalActivity openWithdrawal() {
        WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        // Returns only after the four amount options have loaded, so callers can click a row at
        // once.
        waitFor(() -> ((RecyclerView) withdrawal.findViewById(R.id.id_recvcler)).getChildCount() == 4);
        return withdrawal;
    }

    /**
     * The invitee gets no token, so it never logs in; it only appears in its inviter's lists.
     */
    private static User invitee(User inviter, String nickname) {
        User user = new User();
        // `nextId()` gives each invitee its own id.
        user.id = server.nextId();
        user.nickname = nickname;
        user.inviterId = inviter.id;
        server.users.add(user);
        return user;
    }

    /** A sign-in as the sign-in endpoint writes it to the ledger, on the given day. */
    private static void signIn(User user, String time) {
        server.addGold(user, 10, "sign", "签到");
        // Rewrites `accountLog.get(0)`, taken to be the entry `addGold` just added.
        server.accountLog.get(0).put("createtime", time);
    }

    private static String text(Activity activity, int id) {
        // Throws `ClassCastException` if the view is not a `TextView`, and a null-pointer
        // exception if the id is not found.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String clipboard(Activity activity) {
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Fails with a null-pointer exception when nothing has been copied.
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The button of the latest dialog, which must show the message. */
    private static View dialogButton(String message, String button) {
        // Searches the decor view of the most recently shown dialog.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(root, message));
        // Returns null if no view has the button text, so a following `performClick` fails loudly.
        return find(root, button);
    }

    private static View find(View view, String text) {
        // Matches on exact text equality, not on a substring.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first search in child order; the first match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Loads more once while the server refuses, then again once it answers: the second load
     * brings the page the first one failed on, with the 16th row.
     */
    static void loadMoreAfterAFailure(Activity screen, int layoutId, int listId, Runnable refuse, Runnable answer) {
        SmartRefreshLayout layout = screen.findViewById(layoutId);
        RecyclerView list = screen.findViewById(listId);
        // The first page has 15 rows; the refresh state must be idle before load-more can be
        // started.
        TreeTest.play(() -> list.getAdapter().getItemCount() == 15 && layout.getState() == RefreshState.None);
        // Request count before the refused load, used to tell when that load has reached the
        // server.
        int asked = server.requests.size();
        refuse.run();
        layout.autoLoadMore();
        // The refused request went out and the layout has left its loading state.
        TreeTest.play(() -> server.requests.size() > asked && layout.getState() == RefreshState.None);
        answer.run();
        layout.autoLoadMore();
        // 16 rows means the 16th row arrived on the retried page.
        TreeTest.play(() -> list.getAdapter().getItemCount() == 16);
    }

    @Test
    public void aFailedLoadMoreOfTheWalletRecordsFriendsOrHelpIsAskedForAgain() {
        User me = login();
        // Each pass adds one withdrawal ledger entry with an order id and one invitee, so every
        // list holds 16 rows: a first page of 15 and one more.
        for (int i = 0; i < 16; i++) {
            server.addGold(me, -1, "2", "提现");
            server.accountLog.get(0).put("order_id", server.nextId());
            invitee(me, "好友" + i);
        }
        // Without its token the server refuses the user's requests, and putting the token back
        // makes it answer again.
        Runnable refuse = () -> server.tokens.remove(me.token);
        Runnable answer = () -> server.tokens.put(me.token, me);
        loadMoreAfterAFailure(Robolectric.buildActivity(WalletActivity.class).setup().get(), R.id.srf_layout, R.id.id_recvcler, refuse, answer);
        loadMoreAfterAFailure(Robolectric.buildActivity(WithdrawalRecordActivity.class).setup().get(), R.id.srf_layout, R.id.id_recvcler_view, refuse, answer);
        loadMoreAfterAFailure(Robolectric.buildActivity(InviteFriendsActivity.class).setup().get(), R.id.srf_layout, R.id.id_recycler_freids, refuse, answer);

        // The help list needs no login: while the server has no help data it answers nothing.
        JsonObject help = server.seed.getAsJsonObject("help");
        JsonArray items = help.getAsJsonArray("help_list");
        int seeded = items.size();
        // Pads the help list up to 16 titles to give it a second page.
        for (int i = seeded; i < 16; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("title", "问题" + i);
            items.add(item);
        }
        try {
            loadMoreAfterAFailure(Robolectric.buildActivity(HelpCenterActivity.class).setup().get(), R.id.srf_layout, R.id.id_recvcler_helplist,
                    () -> server.seed.remove("help"), () -> server.seed.add("help", help));
        } finally {
            // Restores the help data and trims the titles added here, so the seed keeps its
            // original size.
            server.seed.add("help", help);
            while (items.size() > seeded) {
                items.remove(seeded);
            }
        }
    }

    @Test
    public void inviteShareWithoutPostersOpensWithAnEmptyPager() {
        login();
        JsonArray posters = server.seed.getAsJsonObject("invite").getAsJsonArray("posters");
        // A deep copy, because `posters` itself is emptied and must be refilled afterwards.
        JsonArray seeded = posters.deepCopy();
        while (posters.size() > 0) {
            posters.remove(0);
        }
        // A throw in the screen's handling of the answer would reach the app's main thread through here.
        List<Throwable> thrown = new ArrayList<>();
        // Collects undeliverable RxJava errors into `thrown` instead of letting the default
        // handling throw them.
        RxJavaPlugins.setErrorHandler(thrown::add);
        try {
            InviteShareActivity share = Robolectric.buildActivity(InviteShareActivity.class).setup().get();
            ViewPager pager = share.findViewById(R.id.idViewPager);
            waitFor(() -> pager.getAdapter() != null);
            idle();
            assertEquals(0, pager.getAdapter().getCount());
            // Comparing with an empty list makes a failure print the collected throwables.
            assertEquals(new ArrayList<Throwable>(), thrown);
        } finally {
            // Passing null restores RxJava's default error handling for later tests.
            RxJavaPlugins.setErrorHandler(null);
            posters.addAll(seeded);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSavedPosterKeepsItsFullSize() throws IOException {
        User me = login();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 300x200 PNG, served as an upload under a per-user name.
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String name = "poster_" + me.id + ".png";
        server.uploads.put(name, png.toByteArray());
        JsonObject invite = server.seed.getAsJsonObject("invite");
        JsonArray posters = invite.getAsJsonArray("posters");
        JsonArray one = new JsonArray();
        one.add(name);
        // The seeded posters are swapped for this one poster, and the original array goes back in
        // the `finally` block.
        invite.add("posters", one);
        try {
            InviteShareActivity share = Robolectric.buildActivity(InviteShareActivity.class).setup().get();
            ViewPager pager = share.findViewById(R.id.idViewPager);
            waitFor(() -> pager.getAdapter() != null);
            share.findViewById(R.id.ll_save_pic).performClick();
            waitFor(() -> "保存图片成功！".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            invite.add("posters", posters);
        }
        File newest = null;
        // Picks the most recently modified file in the `qrcode` directory; `listFiles()` returns
        // null if that directory does not exist.
        for (File file : new File(Environment.getExternalStorageDirectory(), "qrcode").listFiles()) {
            newest = newest == null || file.lastModified() >= newest.lastModified() ? file : newest;
        }
        byte[] jpeg = Files.readAllBytes(newest.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The saved image keeps the poster's 300x200 size.
        assertEquals(300, saved.getWidth());
        assertEquals(200, saved.getHeight());
    }

    @Test
    public void withdrawalBeforeItsInfoHasLoadedAsksForAnAmount() {
        User me = login();
        // Without its token the info load fails with the login toast, so the screen ends up with
        // no amount options.
        server.tokens.remove(me.token);
        WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The token is restored so that any later request can succeed.
        server.tokens.put(me.token, me);
        withdrawal.findViewById(R.id.rl_tixian_wechat).performClick();
        idle();
        withdrawal.findViewById(R.id.rl_tixian_alipay).performClick();
        idle();
        withdrawal.findViewById(R.id.tv_go_tixian).performClick();
        // With no options loaded, picking a method and submitting still asks for an amount first.
        assertEquals("请选择兑换金额", ShadowToast.getTextOfLatestToast());
    }
}
