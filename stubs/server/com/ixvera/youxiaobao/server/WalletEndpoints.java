// Part of the stand-in for the app's own backend server, which can't be had here (see BackendServer).
package com.ixvera.youxiaobao.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * user/user/* of invites and the wallet: invitees (users whose inviterId is the user) and the
 * inviter's reward for each of their first sign-in days, the gold ledger (server.accountLog),
 * Alipay binding and withdrawals, which deduct gold and record an order.
 */
public class WalletEndpoints {

    /** Ledger reasons this area writes: a withdrawal ("2", as the records screen reads it), an invite reward. */
    static final String WITHDRAW = "2";
    static final String INVITE = "invite";
    /** Withdrawal orders: id, user_id, option_id, price, gold, extract_type, account, is_new, status ("1" processing). */
    static final List<Map<String, Object>> ORDERS = new ArrayList<>();
    /** Invitee id → how many of their sign-in days have been rewarded to the inviter. */
    static final Map<Integer, Integer> REWARDED_DAYS = new HashMap<>();

    static void register(BackendServer server) {
        JsonObject invite = server.seed.getAsJsonObject("invite");
        JsonObject withdraw = server.seed.getAsJsonObject("withdraw");

        server.post("user/user/getInviteInfo", call -> {
            User user = call.requireUser();
            rewardInvites(server, user);
            int total = 0;
            for (Map<String, Object> row : server.accountLog) {
                if (row.get("user_id").equals(user.id) && INVITE.equals(row.get("change_reason"))) {
                    total += (Integer) row.get("change_number");
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("account_total", String.valueOf(total));
            data.put("user_promote_number", invitees(server, user).size());
            data.put("invite_info", invite.get("rule").getAsString());
            data.put("invite_new_banner", server.fileUrl(invite.get("banner").getAsString()));
            return data;
        });
        server.post("user/user/getUserInviteList", call -> {
            User user = call.requireUser();
            rewardInvites(server, user);
            List<Map<String, Object>> list = new ArrayList<>();
            for (User invitee : call.pageOf(invitees(server, user), 15)) {
                int signed = signDays(server, invitee);
                List<Map<String, Object>> days = new ArrayList<>();
                for (int day = 0; day < 3; day++) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("id", day + 1);
                    info.put("sign_reward", reward(invite, day));
                    info.put("sign_extra_reward", 0);
                    info.put("max_sign", 3);
                    info.put("all_total", reward(invite, 0) + reward(invite, 1) + reward(invite, 2));
                    info.put("is_sign", signed > day ? 1 : 0);
                    days.add(info);
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("new_user_id", invitee.id);
                row.put("avatar", invitee.avatar);
                row.put("nickname", invitee.nickname);
                row.put("type_text", signed >= 3 ? "已完成" : "新用户");
                row.put("user_sign_info", days);
                list.add(row);
            }
            return list;
        });
        server.post("user/user/getUserInviteImgList", call -> {
            User user = call.requireUser();
            List<String> posters = new ArrayList<>();
            for (JsonElement poster : invite.getAsJsonArray("posters")) {
                posters.add(server.fileUrl(poster.getAsString()));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("share_url", server.baseUrl + "invite?code=" + user.inviteCode);
            data.put("share_poster", posters);
            return data;
        });

        server.post("user/user/getWithdrawInfo", call -> {
            User user = call.requireUser();
            rewardInvites(server, user);
            List<JsonObject> options = new ArrayList<>();
            for (JsonElement option : withdraw.getAsJsonArray("options")) {
                if (!isNew(option.getAsJsonObject()) || !usedNewOption(user)) {
                    options.add(option.getAsJsonObject());
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("available_total", user.gold);
            data.put("real_amount", String.format("%.2f", user.gold / withdraw.get("gold_per_yuan").getAsDouble()));
            data.put("open_wechat", withdraw.get("open_wechat").getAsInt());
            data.put("open_alipay", withdraw.get("open_alipay").getAsInt());
            data.put("is_bind_wechat", wechatBound(user) ? 1 : 0);
            data.put("is_bind_alipay", user.alipayAccount.isEmpty() ? 0 : 1);
            data.put("withdraw_list", options);
            return data;
        });
        server.post("user/user/getUserAccount", call -> {
            User user = call.requireUser();
            rewardInvites(server, user);
            String type = call.field("change_type");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : server.accountLog) {
                if (row.get("user_id").equals(user.id) && (type.isEmpty() || type.equals("0") || type.equals(row.get("change_type")))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("change_type", row.get("change_type"));
                    item.put("change_number", String.valueOf(row.get("change_number")));
                    item.put("change_description", row.get("change_description"));
                    item.put("createtime", row.get("createtime"));
                    rows.add(item);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_account_list", call.pageOf(rows, 15));
            return data;
        });
        server.post("user/user/bindAlipayInfo", call -> {
            User user = call.requireUser();
            // The stand-in can't exchange the auth code with Alipay: the code stands for the account.
            if (call.field("code").isEmpty()) {
                throw new BackendServer.Fail("支付宝授权失败");
            }
            user.alipayAccount = call.field("code");
            return new LinkedHashMap<>();
        });
        server.post("user/user/addWithdrawInfo", call -> {
            User user = call.requireUser();
            JsonObject option = null;
            for (JsonElement o : withdraw.getAsJsonArray("options")) {
                if (o.getAsJsonObject().get("id").getAsString().equals(call.field("withdraw_id"))) {
                    option = o.getAsJsonObject();
                }
            }
            if (option == null) {
                throw new BackendServer.Fail("请选择兑换金额");
            }
            String extractType = call.field("extract_type");
            String account;
            if (extractType.equals("wx")) {
                if (!wechatBound(user)) {
                    throw new BackendServer.Fail("请先绑定微信");
                }
                account = "微信：" + user.wxNickname;
            } else if (extractType.equals("1")) {
                if (user.alipayAccount.isEmpty()) {
                    throw new BackendServer.Fail("请先绑定支付宝");
                }
                account = "支付宝：" + user.alipayAccount;
            } else {
                throw new BackendServer.Fail("请选择提现方式");
            }
            if (isNew(option) && usedNewOption(user)) {
                throw new BackendServer.Fail("新人专享只能提现一次");
            }
            int gold = option.get("gold_number").getAsInt();
            if (user.gold < gold) {
                throw new BackendServer.Fail("您的余额不足");
            }
            int id = server.nextId();
            server.addGold(user, -gold, WITHDRAW, "提现");
            server.accountLog.get(0).put("order_id", id);
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("id", id);
            order.put("user_id", user.id);
            order.put("option_id", option.get("id").getAsInt());
            order.put("price", option.get("price").getAsString());
            order.put("gold", gold);
            order.put("extract_type", extractType);
            order.put("account", account);
            order.put("is_new", option.get("is_new").getAsString());
            order.put("status", "1");
            ORDERS.add(order);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("extract_id", String.valueOf(id));
            return data;
        });
        server.post("user/user/getWithdrawOrderList", call -> {
            User user = call.requireUser();
            // The ledger rows tied to the user's orders, with the order id as id.
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : server.accountLog) {
                if (row.get("user_id").equals(user.id) && row.containsKey("order_id")) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", row.get("order_id"));
                    item.put("change_reason", row.get("change_reason"));
                    item.put("change_type", row.get("change_type"));
                    item.put("change_number", String.valueOf(row.get("change_number")));
                    item.put("createtime", row.get("createtime"));
                    rows.add(item);
                }
            }
            return call.pageOf(rows, 15);
        });
        server.post("user/user/getWithdrawOrderInfo", call -> {
            User user = call.requireUser();
            for (Map<String, Object> order : ORDERS) {
                if (order.get("user_id").equals(user.id) && order.get("id").toString().equals(call.field("extract_id"))) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("real_price", order.get("price"));
                    data.put("withdraw_account", order.get("account"));
                    data.put("type", order.get("status"));
                    return data;
                }
            }
            throw new BackendServer.Fail("提现记录不存在");
        });
    }

    private static List<User> invitees(BackendServer server, User user) {
        List<User> list = new ArrayList<>();
        for (User other : server.users) {
            if (other.inviterId == user.id) {
                list.add(0, other);
            }
        }
        return list;
    }

    /** Days on which the user signed in: dates of their ledger rows about a sign-in. */
    private static int signDays(BackendServer server, User user) {
        Set<String> dates = new LinkedHashSet<>();
        for (Map<String, Object> row : server.accountLog) {
            if (row.get("user_id").equals(user.id) && !INVITE.equals(row.get("change_reason"))
                    && String.valueOf(row.get("change_description")).contains("签到")) {
                dates.add(String.valueOf(row.get("createtime")).substring(0, 10));
            }
        }
        return dates.size();
    }

    /**
     * Pays the inviter the reward of each of an invitee's first three sign-in days not paid yet;
     * run whenever the inviter's invite or wallet data is asked for.
     */
    private static void rewardInvites(BackendServer server, User user) {
        JsonObject invite = server.seed.getAsJsonObject("invite");
        for (User invitee : invitees(server, user)) {
            int signed = Math.min(3, signDays(server, invitee));
            for (int day = REWARDED_DAYS.getOrDefault(invitee.id, 0); day < signed; day++) {
                server.addGold(user, reward(invite, day), INVITE, "邀请奖励：" + invitee.nickname);
            }
            REWARDED_DAYS.put(invitee.id, Math.max(signed, REWARDED_DAYS.getOrDefault(invitee.id, 0)));
        }
    }

    private static int reward(JsonObject invite, int day) {
        return invite.getAsJsonArray("sign_rewards").get(day).getAsInt();
    }

    private static boolean wechatBound(User user) {
        return !user.openid.isEmpty() || !user.unionid.isEmpty();
    }

    private static boolean isNew(JsonObject option) {
        return option.get("is_new").getAsString().equals("1");
    }

    private static boolean usedNewOption(User user) {
        for (Map<String, Object> order : ORDERS) {
            if (order.get("user_id").equals(user.id) && order.get("is_new").equals("1")) {
                return true;
            }
        }
        return false;
    }
}
