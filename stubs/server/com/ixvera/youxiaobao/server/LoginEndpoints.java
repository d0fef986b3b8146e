// Part of the stand-in for the app's own backend server, which can't be had here (see BackendServer).
package com.ixvera.youxiaobao.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

/**
 * common/sms/* and login/login/*: SMS codes (logged, not sent), sign-in by phone code or WeChat, and
 * binding a phone or a WeChat account to the caller.
 */
public class LoginEndpoints {

    /** Token lifetime in seconds, as the userinfo reports it. */
    static final int EXPIRES_IN = 30 * 24 * 3600;
    /** Codes sent and not used yet, by mobile and SMS type. */
    static final Map<String, String> CODES = new HashMap<>();
    /** Numbers their owner proved with checkSms, which a change of number needs. */
    static final Set<String> CHECKED = new HashSet<>();
    private static final Random RANDOM = new Random();

    /** The code last sent to a mobile for an SMS type, as the SMS would have carried it. */
    public static String code(String mobile, String type) {
        return CODES.get(mobile + "|" + type);
    }

    static void register(BackendServer server) {
        server.post("common/sms/sendSms", call -> {
            String mobile = call.field("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new BackendServer.Fail("请输入正确的手机号");
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            CODES.put(mobile + "|" + call.field("type"), code);
            System.out.println("SMS " + call.field("type") + " code for " + mobile + ": " + code);
            return null;
        });
        server.post("common/sms/checkSms", call -> {
            verify(call.field("mobile"), call.field("type"), call.field("code"));
            CODES.remove(call.field("mobile") + "|" + call.field("type"));
            CHECKED.add(call.field("mobile"));
            return null;
        });
        server.post("login/login/loginForSms", call -> {
            String mobile = call.field("mobile");
            if (call.intField("is_protocol", 0) != 1) {
                throw new BackendServer.Fail("请先同意用户协议");
            }
            verify(mobile, "login", call.field("code"));
            CODES.remove(mobile + "|login");
            User user = find(server, u -> u.mobile.equals(mobile));
            if (user == null) {
                user = newUser(server, "用户" + mobile.substring(7), "");
                user.mobile = mobile;
            }
            server.issueToken(user);
            Map<String, Object> data = wrap(user);
            data.put("is_bind_wechat", user.unionid.isEmpty() ? 0 : 1);
            return data;
        });
        server.post("login/login/wxLogin", call -> {
            String unionid = call.field("unionid");
            String openid = call.field("openid");
            if (unionid.isEmpty() && openid.isEmpty()) {
                throw new BackendServer.Fail("微信授权失败");
            }
            User user = find(server, u -> unionid.isEmpty() ? openid.equals(u.openid) : unionid.equals(u.unionid));
            if (user == null) {
                user = newUser(server, call.field("wx_nickname"), call.field("avatar"));
                setWechat(user, call);
                String promotion = call.field("promotion_code");
                User inviter = find(server, u -> !promotion.isEmpty() && promotion.equals(u.inviteCode));
                if (inviter != null) {
                    user.inviterId = inviter.id;
                }
            }
            server.issueToken(user);
            return wrap(user);
        });
        server.post("login/login/bindMobile", call -> {
            User user = call.requireUser();
            String mobile = call.field("mobile");
            verify(mobile, "bindMobile", call.field("code"));
            if (find(server, u -> u != user && u.mobile.equals(mobile)) != null) {
                throw new BackendServer.Fail("该手机号已被绑定");
            }
            if (!user.mobile.isEmpty() && !CHECKED.remove(user.mobile)) {
                throw new BackendServer.Fail("请先验证原手机号");
            }
            CODES.remove(mobile + "|bindMobile");
            user.mobile = mobile;
            return wrap(user);
        });
        server.post("login/login/bindWxInfo", call -> {
            User user = call.requireUser();
            String unionid = call.field("unionid");
            if (unionid.isEmpty()) {
                throw new BackendServer.Fail("微信授权失败");
            }
            if (find(server, u -> u != user && unionid.equals(u.unionid)) != null) {
                throw new BackendServer.Fail("该微信已绑定其他账号");
            }
            setWechat(user, call);
            return null;
        });
    }

    /** Refuses a code that was not sent to this mobile for this type. */
    private static void verify(String mobile, String type, String code) {
        String sent = code(mobile, type);
        if (sent == null || !sent.equals(code)) {
            throw new BackendServer.Fail("验证码错误");
        }
    }

    private static User find(BackendServer server, Predicate<User> test) {
        return server.users.stream().filter(test).findFirst().orElse(null);
    }

    private static User newUser(BackendServer server, String nickname, String avatar) {
        User user = new User();
        user.id = server.nextId();
        user.nickname = nickname;
        user.avatar = avatar.isEmpty() ? server.fileUrl("avatar.png") : avatar;
        user.inviteCode = "Y" + user.id;
        user.createtime = Call.now();
        server.users.add(user);
        return user;
    }

    private static void setWechat(User user, Call call) {
        user.unionid = call.field("unionid");
        user.openid = call.field("openid");
        user.wxNickname = call.field("wx_nickname");
    }

    /** {userinfo: …} with the keys of the app's UserBean. */
    private static Map<String, Object> wrap(User user) {
        int now = (int) (System.currentTimeMillis() / 1000);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", user.id);
        info.put("user_id", user.id);
        info.put("username", user.mobile);
        info.put("nickname", user.nickname);
        info.put("mobile", user.mobile);
        info.put("avatar", user.avatar);
        info.put("gender", user.gender);
        info.put("birthday", user.birthday);
        info.put("address", user.address);
        info.put("token", user.token);
        info.put("createtime", seconds(user.createtime));
        info.put("expires_in", EXPIRES_IN);
        info.put("expiretime", now + EXPIRES_IN);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userinfo", info);
        return data;
    }

    private static int seconds(String time) {
        try {
            return (int) (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000);
        } catch (ParseException e) {
            return 0;
        }
    }
}
