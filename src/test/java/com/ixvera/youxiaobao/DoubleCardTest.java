/*
 * Robolectric tests of the double gold coins card screen, run against a test server that keeps
 * each user's card in DoubleCardEndpoints.CARDS, keyed by user id. Each test logs in, opens the
 * card activity, taps tv_operation and waits for its label to move to the next stage. It then
 * compares the screen with zoomNum or schedule read back from the server's card. The `card` field
 * holds the activity that text, rowText and operate read, so it must be assigned before they are
 * called. drawActivateAndShare brings an owner's card to the invite stage and returns the
 * invite_str from the shared link, which later tests use to help as a friend or as the owner.
 */
package com.ixvera.youxiaobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.youxiaobao.push.PushActivity;
import com.ixvera.youxiaobao.server.DoubleCardEndpoints;
import com.ixvera.youxiaobao.server.User;
import com.ixvera.youxiaobao.utils.PreferenceProvider;
import com.ixvera.youxiaobao.view.activity.home.DoubleGoldCoinsCardActivity;
import com.ixvera.youxiaobao.widget.NumberAnimTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DoubleCardTest extends AppTest {

    private DoubleGoldCoinsCardActivity card;

    private String text(int id) {
        // Reads from whatever activity `card` currently holds, so it fails if the view is not a
        // TextView.
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** The text of a view in the first row of a list. */
    private String rowText(int list, int id) {
        // Rows appear only once the adapter has data, hence the wait; getChildAt(0) is the first
        // laid-out child, which is the first row only while the list sits at its top.
        waitFor(() -> ((RecyclerView) card.findViewById(list)).getChildCount() > 0);
        return ((TextView) ((RecyclerView) card.findViewById(list)).getChildAt(0).findViewById(id)).getText().toString();
    }

    private void operate(String expectedNext) {
        // A label change is how a stage change shows, so operate passes to TreeTest.play a check
        // for the expected next label.
        card.findViewById(R.id.tv_operation).performClick();
        TreeTest.play(() -> text(R.id.tv_operation).equals(expectedNext));
    }

    /** Draws and activates the owner's card on its screen, shares it and returns its invite_str. */
    private String drawActivateAndShare() {
        // Built directly rather than reached from the main screen, so the home navigation is
        // skipped.
        card = Robolectric.buildActivity(DoubleGoldCoinsCardActivity.class).setup().get();
        waitFor(() -> text(R.id.tv_operation).equals("抽取翻倍卡"));
        operate("立即激活");
        operate("邀请好友助力");
        // The third tap, at the invite stage, opens the share window; the looper is idled so the
        // window exists before TreeTest.window looks up tv_wechat.
        card.findViewById(R.id.tv_operation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TreeTest.window(R.id.tv_wechat).performClick();
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        String shared = shadowOf(card).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class)
                .getStringExtra(Intent.EXTRA_TEXT);
        return Uri.parse(shared.substring(shared.indexOf("http"))).getQueryParameter("invite_str");
    }

    @Test
    public void drawActivateShareAndSeeProgress() {
        User owner = login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tree).performClick();
        waitFor(() -> main.findViewById(R.id.iv_double_card) != null);
        main.findViewById(R.id.iv_double_card).performClick();
        card = next(main, DoubleGoldCoinsCardActivity.class);
        waitFor(() -> text(R.id.tv_operation).equals("抽取翻倍卡"));
        // Before drawing, the multiple is shown as "?".
        assertEquals("?", text(R.id.tv_multiple));
        operate("立即激活");
        // The drawn multiple is read from the server after activation, so the test does not depend
        // on which value was drawn.
        Number zoom = DoubleCardEndpoints.CARDS.get(owner.id).zoomNum;
        TreeTest.play(() -> text(R.id.tv_multiple).equals(String.valueOf(zoom)));
        operate("邀请好友助力");
        // A fresh activated card has no help yet, so progress is 0% and rl_one_layout, which later
        // tests see filled by a helper, stays hidden.
        assertEquals("当前进度0%,还差100.00%", text(R.id.tv_progress));
        assertEquals(String.valueOf(zoom), text(R.id.tv_beishu_num));
        assertEquals("2", text(R.id.tv_day));
        assertEquals("23", text(R.id.tv_hour));
        assertEquals(View.GONE, card.findViewById(R.id.rl_one_layout).getVisibility());

        card.findViewById(R.id.tv_operation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This time the share goes to tv_wechat_circle rather than tv_wechat.
        TreeTest.window(R.id.tv_wechat_circle).performClick();
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent chooser = shadowOf(card).getNextStartedActivity();
        assertTrue(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT)
                .contains(server.baseUrl + "share/zoom?invite_str="));

        // reopened, the activated card shows its multiple; the draw is among everyone's draws
        card = Robolectric.buildActivity(DoubleGoldCoinsCardActivity.class).setup().get();
        waitFor(() -> text(R.id.tv_operation).equals("邀请好友助力"));
        assertEquals(String.valueOf(zoom), text(R.id.tv_multiple));
        // list01 is waited on because it becomes visible only after its data loads.
        waitFor(() -> card.findViewById(R.id.rlv_double_list01).getVisibility() == View.VISIBLE);
        assertEquals(owner.nickname, rowText(R.id.rlv_double_list01, R.id.tv_mobile));
        assertEquals(zoom + "倍", rowText(R.id.rlv_double_list01, R.id.tv_beishu));
    }

    @Test
    public void aFriendHelpsOnceFromAPush() {
        User owner = login();
        String inviteStr = drawActivateAndShare();
        User friend = login();
        // Stored before the push opens; the test then expects the splash screen to forward to the
        // card screen.
        new PreferenceProvider(RuntimeEnvironment.getApplication()).setIsFirst("1");
        // The push body names the card type "zoom", the owner's id as type_id and the invite_str
        // taken from the owner's share.
        Intent intent = new Intent().putExtra("body",
                "{\"extra\":{\"type\":\"zoom\",\"type_id\":\"" + owner.id + "\",\"invite_str\":\"" + inviteStr + "\"}}");
        PushActivity push = Robolectric.buildActivity(PushActivity.class, intent).setup().get();
        SplashActivity splash = next(push, SplashActivity.class);
        card = next(splash, DoubleGoldCoinsCardActivity.class);
        waitFor(() -> text(R.id.tv_operation).equals("帮TA助力"));

        operate("已助力");
        int schedule = DoubleCardEndpoints.CARDS.get(owner.id).schedule;
        // A help adds between 5 and 25 inclusive; for 12 the progress reads "当前进度12%,还差88.00%".
        assertTrue(schedule >= 5 && schedule <= 25);
        assertEquals("当前进度" + schedule + "%,还差" + (100 - schedule) + ".00%", text(R.id.tv_progress));
        waitFor(() -> card.findViewById(R.id.rl_one_layout).getVisibility() == View.VISIBLE);
        assertEquals(friend.nickname, rowText(R.id.rlv_double_list, R.id.tv_mobile));
        assertEquals("+" + schedule + "%", rowText(R.id.rlv_double_list, R.id.tv_beishu));

        // a second help by the same friend is refused
        card.presenter.help(inviteStr);
        waitFor(() -> "已经助力过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(schedule, DoubleCardEndpoints.CARDS.get(owner.id).schedule);
    }

    @Test
    public void theOwnerIsNeverOfferedToHelp() {
        User owner = login();
        String inviteStr = drawActivateAndShare();
        card = Robolectric.buildActivity(DoubleGoldCoinsCardActivity.class,
                new Intent().putExtra("invite_str", inviteStr)).setup().get();
        waitFor(() -> text(R.id.tv_operation).equals("邀请好友助力"));
        // The owner opened with their own invite_str still gets the invite label, and a direct
        // help is refused, leaving schedule at 0.
        card.presenter.help(inviteStr);
        waitFor(() -> "不能为自己的翻倍卡助力".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, DoubleCardEndpoints.CARDS.get(owner.id).schedule);
    }

    @Test
    public void aFractionalMultipleShowsAsSent() {
        User owner = login();
        card = Robolectric.buildActivity(DoubleGoldCoinsCardActivity.class).setup().get();
        waitFor(() -> text(R.id.tv_operation).equals("抽取翻倍卡"));
        operate("立即激活");
        // Changed on the server after activation but before the invite stage loads, so the screen
        // must show the value as sent, not rounded.
        DoubleCardEndpoints.CARDS.get(owner.id).zoomNum = 1.5;
        operate("邀请好友助力");
        assertEquals("1.5", text(R.id.tv_multiple));
        assertEquals("1.5", text(R.id.tv_beishu_num));
    }

    @Test
    public void theMultiplesCountTellsItsEndListener() {
        User owner = login();
        card = Robolectric.buildActivity(DoubleGoldCoinsCardActivity.class).setup().get();
        waitFor(() -> text(R.id.tv_operation).equals("抽取翻倍卡"));
        // An array so the lambda can write the flag.
        boolean[] ended = {false};
        ((NumberAnimTextView) card.findViewById(R.id.tv_multiple)).setOnAnimationEnd(() -> ended[0] = true);
        operate("立即激活");
        Number zoom = DoubleCardEndpoints.CARDS.get(owner.id).zoomNum;
        TreeTest.play(() -> text(R.id.tv_multiple).equals(String.valueOf(zoom)));
        assertTrue(ended[0]);
    }
}
