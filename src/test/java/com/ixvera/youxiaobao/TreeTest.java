/*
 * Tests the main screen's tree tab against the server: level and progress display, watering,
 * shaking for gold and its cooldown, the treasure box, video rewards, the drip task list, trading
 * gold for drips, and the rules and next-level preview. Each test logs in and sets the server's
 * User gold and drips directly, then opens the tab. Dialogs and popups are located through
 * window(), which searches the newest window first. play() advances the main looper's clock on
 * each poll so animations and countdowns can finish. The test then compares on-screen texts with
 * the server's records.
 */
package com.ixvera.youxiaobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.server.TreeEndpoints;
import com.ixvera.youxiaobao.server.User;
import com.ixvera.youxiaobao.view.activity.mine.ProtocolClassActivity;
import com.ixvera.youxiaobao.view.fragment.TreeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

public class TreeTest extends AppTest {

    /**
     * Set by openTree, or directly in the video test; text, click and tapButton read it, so one of
     * these must run first.
     */
    private MainActivity main;

    /** Opens the main screen's tree tab and waits for the tree to load. */
    private MainActivity openTree() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tree).performClick();
        // The tab counts as loaded once the user name has text, since that arrives with the tree's
        // data from the server.
        waitFor(() -> !text(R.id.tv_user_name).isEmpty());
        return main;
    }

    private String text(int id) {
        TextView view = main.findViewById(id);
        // A missing view reads as empty text, so waitFor conditions can poll before the layout
        // exists without throwing.
        return view == null ? "" : view.getText().toString();
    }

    /** A view of the newest window (dialog or popup) that has it. */
    static View window(int id) {
        // The shadow window manager lists the root view of every window added, oldest first.
        // Scanning backwards returns the id's view in the newest dialog or popup, or null if none
        // has it. windowText then fails on null, so callers wait on window(id) first.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(
                androidx.test.core.app.ApplicationProvider.getApplicationContext().getSystemService("window"))).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            View view = views.get(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    static String windowText(int id) {
        return ((TextView) window(id)).getText().toString();
    }

    /** Waits while letting animations and timers run. */
    static void play(BooleanSupplier condition) {
        waitFor(() -> {
            // Each poll moves the clock 100 ms, so a condition that depends on an animation or
            // timer eventually becomes true.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private void tapButton(String label) {
        // Each child of layout_animator is a group whose first child is its label. The matching
        // group is clicked rather than the label, and an unknown label fails the test.
        ViewGroup buttons = main.findViewById(R.id.layout_animator);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View label0 = ((ViewGroup) buttons.getChildAt(i)).getChildAt(0);
            if (label0 instanceof TextView && label.equals(((TextView) label0).getText().toString())) {
                buttons.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // idle() runs only tasks already due, not delayed ones; tests that need those use play().
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toast(String expected) {
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void seeMyTree() {
        User user = login();
        user.gold = 1250;
        user.drips = 1500;
        openTree();
        assertEquals(user.nickname, text(R.id.tv_user_name));
        assertEquals("黑铁树", text(R.id.tv_user_level));
        assertEquals("1250", text(R.id.tv_user_gold));
        // 1500 drips are shown as "1.5kg" and 30 as "30g", so the unit switches from grams to
        // kilograms.
        assertEquals("1.5kg", text(R.id.tv_drop_number));
        assertEquals("成长值0", text(R.id.tv_drip_total));
        // A level-1 tree needs three waterings to reach the next level, shown as 0/3.
        assertEquals("再浇水3次就长成", text(R.id.tv_level_up_next));
        assertEquals("青铜树", text(R.id.tv_next_tree_name));
        assertEquals("0/3", text(R.id.tv_drip_proportion));
        assertEquals("可摇金币", text(R.id.tv_tree_countdown));
    }

    @Test
    public void enoughWateringsRaiseTheTree() {
        User user = login();
        user.drips = 30;
        openTree();
        for (int i = 1; i <= 3; i++) {
            // Each watering spends 10 drips, so the expected display after waterings 1, 2 and 3 is
            // 20g, 10g and 0g. Three waterings raise the tree to level 2 with growth 30 and a new
            // target of 5.
            int drips = 30 - 10 * i;
            tapButton("浇水");
            play(() -> text(R.id.tv_drop_number).equals(drips + "g"));
        }
        assertEquals("青铜树", text(R.id.tv_user_level));
        assertEquals("成长值30", text(R.id.tv_drip_total));
        assertEquals("0/5", text(R.id.tv_drip_proportion));
        assertEquals(2, TreeEndpoints.TREES.get(user.id).level);
    }

    @Test
    public void wateringWithoutEnoughDripsIsRefused() {
        User user = login();
        // Five drips are fewer than one watering's 10, so the request is refused, and neither the
        // drips nor the watering count change on the server.
        user.drips = 5;
        openTree();
        tapButton("浇水");
        toast("水滴不足");
        assertEquals(5, user.drips);
        assertEquals(0, TreeEndpoints.TREES.get(user.id).waterings);
    }

    @Test
    public void shakeForGoldThenWaitForTheCooldown() {
        User user = login();
        user.gold = 100;
        openTree();
        click(R.id.btn_shake_gold);
        play(() -> window(R.id.tv_get_gold) != null);
        assertEquals("恭喜摇出10金币", windowText(R.id.tv_get_gold));
        // The shake adds 10 gold: 100 becomes 110. The account log's first entry records the
        // reason tree_shake.
        assertEquals("110≈0.01元", windowText(R.id.tv_my_gold));
        assertEquals(110, user.gold);
        assertEquals("tree_shake", server.accountLog.get(0).get("change_reason"));
        // A running cooldown shows a countdown starting "00:". A second shake is then refused with
        // a seconds-remaining toast and gold stays 110.
        play(() -> text(R.id.tv_tree_countdown).startsWith("00:"));
        click(R.id.btn_shake_gold);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("\\d+秒后可以重摇"));
        assertEquals(110, user.gold);
    }

    @Test
    public void openTheTreasureBox() {
        User user = login();
        user.drips = 100;
        openTree();
        main.findViewById(R.id.btn_treasure).performClick();
        waitFor(() -> window(R.id.tv_open_box) != null);
        assertEquals("开启宝箱", windowText(R.id.tv_open_box));
        window(R.id.tv_open_box).performClick();
        waitFor(() -> window(R.id.tv_get_water) != null);
        assertEquals("20g", windowText(R.id.tv_get_water));
        assertEquals(View.GONE, window(R.id.ln_get_double_water).getVisibility());
        // The box adds 20 drips: 100 becomes 120. The double button stays hidden because ads are
        // closed.
        waitFor(() -> text(R.id.tv_drop_number).equals("120g"));
        assertEquals(120, user.drips);
    }

    @Test
    public void watchVideosForDripsAndToDoubleTheBox() {
        User user = login();
        // Opening ads also changes the static CommonConfig, so the finally block resets both the
        // seed and ADSWITCHBEAN for later tests.
        server.seed.getAsJsonObject("ad_switch").addProperty("ad_tree", 1);
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> CommonConfig.ADSWITCHBEAN.getAd_tree() == CommonConfig.ADOPEN);
            main.findViewById(R.id.rb_tree).performClick();
            waitFor(() -> !text(R.id.tv_user_name).isEmpty());
            click(R.id.iv_video_advertisement);
            // click() has idled the looper, so the window holding ln_get_double_water is expected
            // to exist already when tapped.
            window(R.id.ln_get_double_water).performClick();
            waitFor(() -> window(R.id.tv_get_water) != null);
            assertEquals("30g", windowText(R.id.tv_get_water));
            waitFor(() -> text(R.id.tv_drop_number).equals("30g"));
            // the record is rewarded once
            String resultId = List.copyOf(TreeEndpoints.ADS.keySet()).get(TreeEndpoints.ADS.size() - 1);
            ((TreeFragment) main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof TreeFragment).findFirst().get()).presenter.saveAdvertisingInfo(resultId, "2");
            toast("奖励已领取");
            assertEquals(30, user.drips);

            // the box opens after its video; its double button starts another that pays the box again
            main.findViewById(R.id.btn_treasure).performClick();
            waitFor(() -> window(R.id.tv_open_box) != null);
            window(R.id.tv_open_box).performClick();
            waitFor(() -> window(R.id.ln_get_double_water) != null && window(R.id.ln_get_double_water).getVisibility() == View.VISIBLE);
            assertEquals("20g", windowText(R.id.tv_get_water));
            window(R.id.ln_get_double_water).performClick();
            // The box pays 20 and its double pays the box's 20 again, so 30 + 20 + 20 = 70 drips.
            waitFor(() -> text(R.id.tv_drop_number).equals("70g"));
            assertEquals(70, user.drips);
        } finally {
            server.seed.getAsJsonObject("ad_switch").addProperty("ad_tree", 0);
            CommonConfig.ADSWITCHBEAN.setAd_tree(CommonConfig.ADCLOSE);
        }
    }

    @Test
    public void dripTaskListReadGoesHome() {
        login();
        openTree();
        tapButton("领水滴");
        waitFor(() -> window(R.id.tv_article_number) != null);
        // With ads closed, the video task row is hidden. Tapping the read task switches the main
        // screen to the home tab.
        assertEquals("每天最高可得100g", windowText(R.id.tv_article_number));
        assertEquals("去浏览", windowText(R.id.tv_read));
        assertEquals("打开宝箱", windowText(R.id.tv_open_box));
        assertEquals(View.GONE, window(R.id.llt_video_ad).getVisibility());
        window(R.id.tv_read).performClick();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
    }

    @Test
    public void exchangeGoldForDrips() {
        User user = login();
        user.gold = 1050;
        openTree();
        click(R.id.btn_waterdrop);
        waitFor(() -> window(R.id.tv_current_gold) != null);
        // At 10 gold per gram, 1050 gold allows 105g. Trading 100g costs 1000 gold, leaving 50,
        // and the log's change_number records 1000.
        assertEquals("当前1050金币，可兑换105g水滴！", windowText(R.id.tv_current_gold));
        ((EditText) window(R.id.et_input_number)).setText("100");
        window(R.id.tv_exchange).performClick();
        toast("成功兑换了100g水滴");
        waitFor(() -> text(R.id.tv_user_gold).equals("50"));
        assertEquals("100g", text(R.id.tv_drop_number));
        assertEquals(100, user.drips);
        assertEquals(50, user.gold);
        assertEquals(1000, server.accountLog.get(0).get("change_number"));
    }

    @Test
    public void theExchangeDialogRefusesMoreThanTheGold() {
        User user = login();
        user.gold = 95;
        openTree();
        // Counts exchange requests already sent, so the two local refusals can be shown to add
        // none.
        int sent = Collections.frequency(server.requests, "tree/tree/addExchangeDripInfo");
        click(R.id.btn_waterdrop);
        waitFor(() -> window(R.id.et_input_number) != null);
        ((EditText) window(R.id.et_input_number)).setText("10");
        window(R.id.tv_exchange).performClick();
        toast("输入水滴数大于当前可兑换的最大水滴数");
        user.gold = 5;
        click(R.id.btn_waterdrop);
        // Reopening the dialog reads the lowered gold again, so the test waits for the text that
        // starts with the new 5.
        waitFor(() -> windowText(R.id.tv_current_gold).startsWith("当前5金币"));
        window(R.id.tv_exchange).performClick();
        toast("金币不足，无法兑换水滴");
        assertEquals(sent, Collections.frequency(server.requests, "tree/tree/addExchangeDripInfo"));
        assertEquals(5, user.gold);
        assertEquals(0, user.drips);
    }

    @Test
    public void rulesAndNextLevelPreview() {
        login();
        openTree();
        click(R.id.btn_rule);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ProtocolClassActivity.class.getName(), intent.getComponent().getClassName());
        // The rule button opens ProtocolClassActivity with type gold_rule_description, and the
        // next tree's name opens a preview of the level-2 tree.
        assertEquals("gold_rule_description", intent.getStringExtra("type"));
        click(R.id.tv_next_tree_name);
        assertEquals("青铜树", windowText(R.id.tv_level_current));
        assertEquals("每天可以摇3次金币哦", windowText(R.id.tv_shake_count_day));
    }
}
