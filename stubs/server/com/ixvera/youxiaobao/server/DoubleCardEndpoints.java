// Part of the stand-in for the app's own backend server, which can't be had here (see BackendServer).
package com.ixvera.youxiaobao.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * tree/zoom/*: the double-gold-coin card. Each user has one current card (drawn, activated, helped
 * by friends up to 100%) and a share code, invite_str, that names it; the rules come from the
 * seed's "double_card". A full card multiplies the gold of shaking the tree until it expires.
 */
public class DoubleCardEndpoints {

    public static class Card {
        /** The multiple: a whole number as drawn, or a fraction such as 1.5. */
        public Number zoomNum;
        public int schedule;
        /** 0 until activated. */
        public long expiresAt;
        /** Helpers in order: user, percent added, when. */
        public final List<Object[]> helpers = new ArrayList<>();
    }

    public static final Map<Integer, Card> CARDS = new HashMap<>();
    /** invite_str to owner and back. */
    static final Map<String, Integer> OWNERS = new HashMap<>();
    static final Map<Integer, String> CODES = new HashMap<>();
    /** Every draw: user, zoom_num, when; newest first. */
    static final List<Object[]> DRAWS = new ArrayList<>();
    private static final Random RANDOM = new Random();

    static void register(BackendServer server) {
        JsonObject cfg = server.seed.getAsJsonObject("double_card");
        server.post("tree/zoom/getInfo", call -> info(server, cfg, call.requireUser(), call.field("invite_str")));
        server.post("tree/zoom/getZoomNum", call -> {
            User user = call.requireUser();
            int type = type(user.id);
            if (type != 0 && type != 5) {
                throw new BackendServer.Fail("当前不能抽取翻倍卡");
            }
            Card card = new Card();
            card.zoomNum = between(cfg, "zoom");
            CARDS.put(user.id, card);
            DRAWS.add(0, new Object[]{user, card.zoomNum, System.currentTimeMillis()});
            return Map.of("zoom_num", card.zoomNum);
        });
        server.post("tree/zoom/activationCrad", call -> {
            User user = call.requireUser();
            if (type(user.id) != 1) {
                throw new BackendServer.Fail("没有待激活的翻倍卡");
            }
            CARDS.get(user.id).expiresAt = System.currentTimeMillis() + cfg.get("days").getAsLong() * 86_400_000L;
            return Map.of("schedule", 0);
        });
        server.post("tree/zoom/shareInfo", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", server.baseUrl + "share/zoom?invite_str=" + code(call.requireUser()));
            data.put("title", cfg.get("share_title").getAsString());
            data.put("synopsis", cfg.get("share_synopsis").getAsString());
            return data;
        });
        server.post("tree/zoom/getOrderList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object[] draw : call.pageOf(DRAWS, 20)) {
                User user = (User) draw[0];
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("avatar_info", avatar(server, user));
                row.put("nickname", user.nickname);
                row.put("time_text", ago((long) draw[2]));
                row.put("zoom_num", String.valueOf(draw[1]));
                rows.add(row);
            }
            return rows;
        });
        server.post("tree/zoom/getHelpList", call -> {
            User user = call.requireUser();
            Integer owner = call.field("invite_str").isEmpty() ? Integer.valueOf(user.id) : OWNERS.get(call.field("invite_str"));
            Card card = owner == null ? null : CARDS.get(owner);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object[] help : card == null ? new ArrayList<Object[]>() : call.pageOf(card.helpers, 20)) {
                User helper = (User) help[0];
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("avatar", avatar(server, helper));
                row.put("nickname", helper.nickname);
                row.put("time_text", ago((long) help[2]));
                row.put("schedule", String.valueOf(help[1]));
                rows.add(row);
            }
            return rows;
        });
        server.post("tree/zoom/help", call -> {
            User user = call.requireUser();
            Integer owner = OWNERS.get(call.field("invite_str"));
            if (owner == null || owner == user.id) {
                throw new BackendServer.Fail("不能为自己的翻倍卡助力");
            }
            if (helped(CARDS.get(owner), user)) {
                throw new BackendServer.Fail("已经助力过了");
            }
            if (type(owner) != 2) {
                throw new BackendServer.Fail("该翻倍卡已不需要助力");
            }
            Card card = CARDS.get(owner);
            int add = Math.min(100 - card.schedule, between(cfg, "help"));
            card.schedule += add;
            card.helpers.add(0, new Object[]{user, add, System.currentTimeMillis()});
            return info(server, cfg, user, call.field("invite_str"));
        });
    }

    /** The gold multiplier of the user's card: its zoom_num while full and unexpired, else 1. */
    public static double multiplier(User user) {
        return type(user.id) == 3 ? CARDS.get(user.id).zoomNum.doubleValue() : 1;
    }

    /** The owner's card state: 0 none, 1 drawn, 2 collecting help, 3 full, 5 expired before full. */
    private static int type(int owner) {
        Card card = CARDS.get(owner);
        if (card == null) {
            return 0;
        }
        if (card.expiresAt == 0) {
            return 1;
        }
        boolean expired = System.currentTimeMillis() > card.expiresAt;
        if (card.schedule >= 100) {
            return expired ? 0 : 3;
        }
        return expired ? 5 : 2;
    }

    private static Map<String, Object> info(BackendServer server, JsonObject cfg, User viewer, String inviteStr) {
        Integer owner = inviteStr.isEmpty() ? Integer.valueOf(viewer.id) : OWNERS.get(inviteStr);
        if (owner == null) {
            throw new BackendServer.Fail("翻倍卡不存在");
        }
        Card card = CARDS.get(owner);
        int type = type(owner);
        if (owner != viewer.id) {
            type = type == 2 && !helped(card, viewer) ? 6 : 7;
        }
        User ownerUser = viewer;
        for (User user : server.users) {
            if (user.id == owner) {
                ownerUser = user;
            }
        }
        String[] messages = {"抽取翻倍卡", "立即激活", "邀请好友助力", "翻倍成功", "", "再来一次", "帮TA助力",
                helped(card, viewer) ? "已助力" : "暂时不能助力"};
        boolean shown = card != null && type != 0;
        long left = shown && card.expiresAt > 0 ? Math.max(0, card.expiresAt - System.currentTimeMillis()) / 60_000 : 0;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("type", type);
        data.put("buttom_msg", messages[type]);
        data.put("nickname", ownerUser.nickname);
        data.put("avatar", avatar(server, ownerUser));
        data.put("zoom_num", shown ? card.zoomNum : 0);
        data.put("zoom_slogan", cfg.get("slogan").getAsString());
        data.put("schedule", String.valueOf(shown ? card.schedule : 0));
        data.put("end_d", left / 1440);
        data.put("end_h", left / 60 % 24);
        data.put("end_i", left % 60);
        data.put("activity_synopsis", cfg.get("synopsis").getAsString());
        return data;
    }

    private static boolean helped(Card card, User user) {
        if (card != null) {
            for (Object[] help : card.helpers) {
                if (help[0] == user) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String code(User user) {
        return CODES.computeIfAbsent(user.id, id -> {
            String code = Integer.toHexString(RANDOM.nextInt()) + id;
            OWNERS.put(code, id);
            return code;
        });
    }

    private static int between(JsonObject cfg, String name) {
        int min = cfg.get(name + "_min").getAsInt();
        return min + RANDOM.nextInt(cfg.get(name + "_max").getAsInt() - min + 1);
    }

    private static String avatar(BackendServer server, User user) {
        return user.avatar.isEmpty() ? server.fileUrl("avatar.png") : user.avatar;
    }

    private static String ago(long time) {
        long minutes = (System.currentTimeMillis() - time) / 60_000;
        return minutes < 1 ? "刚刚" : minutes < 60 ? minutes + "分钟前" : minutes < 1440 ? minutes / 60 + "小时前" : minutes / 1440 + "天前";
    }
}
