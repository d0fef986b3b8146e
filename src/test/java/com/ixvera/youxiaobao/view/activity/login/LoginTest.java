/*
 * Robolectric tests walk through phone-code login, WeChat login, and binding or changing a phone
 * or WeChat, against the shared in-process `server`. A WeChat sign-in is answered from the
 * `youxiaobao.wx.unionid` and `youxiaobao.wx.openid` system properties, which `wechat()` sets and
 * the `@After` method clears. SMS codes are read back from `LoginEndpoints.code` by mobile and SMS
 * type. Each test checks both the server-side `User` and the token `UserUtils` keeps on the
 * device.
 */
package com.ixvera.youxiaobao.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.youxiaobao.AppTest;
import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.server.LoginEndpoints;
import com.ixvera.youxiaobao.server.User;
import com.ixvera.youxiaobao.utils.UserUtils;
import com.ixvera.youxiaobao.view.activity.mine.BindingMobilePhoneActivity;
import com.ixvera.youxiaobao.view.activity.mine.ConfirmBindingMobileActivity;
import com.ixvera.youxiaobao.view.activity.mine.PersonalDataActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class LoginTest extends AppTest {

    @After
    public void forgetWechatProfile() {
        // Cleared after each test so the next one does not sign in with this test's WeChat
        // profile.
        System.clearProperty("youxiaobao.wx.unionid");
        System.clearProperty("youxiaobao.wx.openid");
    }

    /** A WeChat profile of its own for the sign-in stand-in to answer; returns its unionid. */
    private static String wechat() {
        // `nextId()` makes every unionid unique, so `serverUser` finds exactly this profile's
        // user.
        String unionid = "union-" + server.nextId();
        System.setProperty("youxiaobao.wx.unionid", unionid);
        System.setProperty("youxiaobao.wx.openid", "open-" + unionid);
        return unionid;
    }

    private static String newMobile() {
        // For example, id 5 gives 139 + 10000005 = 13910000005, an 11-digit number while the id
        // stays below 90000000.
        return "139" + (10000000 + server.nextId());
    }

    private static User serverUser(String unionid) {
        // `get()` throws `NoSuchElementException` when no user has that unionid.
        return server.users.stream().filter(u -> unionid.equals(u.unionid)).findFirst().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the mobile, asks for a code and types the code the server sent. */
    private static String enterCode(Activity activity, String mobile, String smsType) {
        type(activity, R.id.et_login_phone, mobile);
        click(activity, R.id.btn_login_get_code);
        // The get-code button turning disabled is taken as the sign that the send request was
        // answered.
        waitFor(() -> !activity.findViewById(R.id.btn_login_get_code).isEnabled());
        String code = LoginEndpoints.code(mobile, smsType);
        type(activity, R.id.et_login_code, code);
        return code;
    }

    @Test
    public void phoneLoginCreatesTheAccountAndGoesOnToBindWechat() {
        LoginOtherActivity other = Robolectric.buildActivity(LoginOtherActivity.class).setup().get();
        click(other, R.id.tv_phone_login);
        LoginActivity login = next(other, LoginActivity.class);
        String mobile = newMobile();
        enterCode(login, mobile, "login");
        // The agreement box must be ticked for the login click to go through.
        click(login, R.id.cb_agreement);
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);

        User user = server.users.stream().filter(u -> mobile.equals(u.mobile)).findFirst().get();
        // The default nickname is "用户" plus the last four digits: `substring(7)` of 13910000005
        // gives "0005".
        assertEquals("用户" + mobile.substring(7), user.nickname);
        assertEquals(user.token, UserUtils.getToken());
        // A new phone account goes on to bind WeChat.
        next(login, BindWechatActivity.class);
    }

    @Test
    public void wechatLoginOfAnAccountWithAPhoneLogsIn() {
        User user = new User();
        user.id = server.nextId();
        user.mobile = newMobile();
        user.unionid = wechat();
        server.users.add(user);

        LoginOtherActivity other = Robolectric.buildActivity(LoginOtherActivity.class).setup().get();
        click(other, R.id.fl_wechat_login);
        waitFor(other::isFinishing);
        assertEquals(user.token, UserUtils.getToken());
        // An account that already has a phone is logged in directly, with no further screen.
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void wechatLoginOfANewUserBindsAPhoneBeforeLoggingIn() {
        String unionid = wechat();
        LoginOtherActivity other = Robolectric.buildActivity(LoginOtherActivity.class).setup().get();
        click(other, R.id.fl_wechat_login);
        waitFor(other::isFinishing);
        BindPhoneActivity bind = next(other, BindPhoneActivity.class);
        // The WeChat sign-in created the account with the nickname "微信用户" but did not log it in.
        User user = serverUser(unionid);
        assertEquals("微信用户", user.nickname);
        assertFalse(UserUtils.isLogin());

        String mobile = newMobile();
        // The phone is bound with the "bindMobile" code, after which the account is logged in.
        enterCode(bind, mobile, "bindMobile");
        click(bind, R.id.tv_bind);
        waitFor(bind::isFinishing);
        assertEquals(mobile, user.mobile);
        assertEquals(user.token, UserUtils.getToken());
    }

    @Test
    public void changingThePhoneProvesTheOldNumberAndShowsTheNewOne() {
        User user = login();
        PersonalDataActivity data = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        click(data, R.id.tv_mobile);
        BindingMobilePhoneActivity old = next(data, BindingMobilePhoneActivity.class);
        // The old number is proven with a "changeMobile" code, and the new one with a "bindMobile"
        // code.
        enterCode(old, user.mobile, "changeMobile");
        click(old, R.id.tv_submit);
        waitFor(old::isFinishing);

        ConfirmBindingMobileActivity confirm = next(old, ConfirmBindingMobileActivity.class);
        String mobile = newMobile();
        enterCode(confirm, mobile, "bindMobile");
        click(confirm, R.id.tv_submit);
        waitFor(confirm::isFinishing);
        // The personal data screen shows the new number once both steps are done.
        waitFor(() -> mobile.equals(((TextView) data.findViewById(R.id.tv_mobile)).getText().toString()));
        assertEquals(mobile, user.mobile);
    }

    @Test
    public void bindingWechatStoresItOnTheAccount() {
        User user = login();
        String unionid = wechat();
        BindWechatActivity bind = Robolectric.buildActivity(BindWechatActivity.class).setup().get();
        click(bind, R.id.fl_login);
        waitFor(bind::isFinishing);
        assertEquals(unionid, user.unionid);
        assertEquals("微信用户", user.wxNickname);
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        // A user with no session, whose token reaches `BindPhoneActivity` only through the intent
        // extra.
        User user = new User();
        user.id = server.nextId();
        server.users.add(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("token", server.issueToken(user));
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        String code = enterCode(bind, newMobile(), "bindMobile");
        // Picks a code that cannot equal the real one.
        type(bind, R.id.et_login_code, code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.tv_bind);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        // The mobile stays empty and nothing is logged in after the refusal.
        assertEquals("", user.mobile);
        assertFalse(UserUtils.isLogin());
    }

    @Test
    public void anEmptyPhoneMakesNoRequest() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int asked = server.requests.size();
        click(login, R.id.btn_login_get_code);
        assertEquals(login.getString(R.string.tip_mobile_not_null), ShadowToast.getTextOfLatestToast());
        click(login, R.id.tv_login);
        // Gives any request started in the background time to reach the server.
        Thread.sleep(300);
        List<String> since;
        // Requests are recorded off the test thread, so the list is copied while holding the
        // server's lock.
        synchronized (server) {
            since = new ArrayList<>(server.requests.subList(asked, server.requests.size()));
        }
        assertFalse(since.contains("common/sms/sendSms"));
        assertFalse(since.contains("login/login/loginForSms"));
    }

    @Test
    public void bindingAPhoneOpenedThroughStartKeepsAndSendsTheLogin() {
        User user = login();
        // An account without a phone, opened through `start` with no token extra.
        user.mobile = "";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BindPhoneActivity.start(from);
        BindPhoneActivity bind = next(from, BindPhoneActivity.class);
        String mobile = newMobile();
        String code = enterCode(bind, mobile, "bindMobile");
        type(bind, R.id.et_login_code, code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.tv_bind);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must not drop the login that is already held.
        assertEquals(user.token, UserUtils.getToken());

        // The right code then binds the phone and keeps the same token.
        type(bind, R.id.et_login_code, code);
        click(bind, R.id.tv_bind);
        waitFor(bind::isFinishing);
        assertEquals(mobile, user.mobile);
        assertEquals(user.token, UserUtils.getToken());
    }
}
