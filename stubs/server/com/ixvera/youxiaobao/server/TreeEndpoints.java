// Part of the stand-in for the app's own backend server, which can't be had here (see BackendServer).
package com.ixvera.youxiaobao.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * tree/tree/* and advertising/Advertising/*: each user's tree (level, waterings on the level,
 * growth), today's counts and cooldowns of watering, shaking, the box and ad videos, and the ad
 * records, with the level table and limits from the seed's "tree".
 */
public class TreeEndpoints {

    /** A user's tree. Today's counts are keyed "water", "shake", "box", "ad", "read" (read drips). */
    public static class Tree {
        public int level = 1;
        public int waterings;
        public int growth;
        /** Drips of the last box, until an ad doubles them. */
        public int lastBox;
        public String day = "";
        public final Map<String, Integer> today = new HashMap<>();
        /** When each action is allowed again, in ms. */
        public final Map<String, Long> nextAt = new HashMap<>();

        public int count(String action) {
            if (!day.equals(LocalDate.now().toString())) {
                day = LocalDate.now().toString();
                today.clear();
            }
            return today.getOrDefault(action, 0);
        }

        public void add(String action, int n) {
            today.put(action, count(action) + n);
        }

        int wait(String action) {
            return (int) Math.max(0, (nextAt.getOrDefault(action, 0L) - System.currentTimeMillis() + 999) / 1000);
        }
    }

    /** An ad watch record: the user, its type ("1" task video, "2" double the box) and whether it is saved. */
    public static class AdRecord {
        int userId;
        String type;
        boolean saved;
    }

    public static final Map<Integer, Tree> TREES = new HashMap<>();
    public static final Map<String, AdRecord> ADS = new LinkedHashMap<>();

    public static Tree state(User user) {
        return TREES.computeIfAbsent(user.id, id -> new Tree());
    }

    static void register(BackendServer server) {
        JsonObject cfg = server.seed.getAsJsonObject("tree");
        server.post("tree/tree/getUserTreeInfo", call -> {
            User user = call.requireUser();
            Tree tree = state(user);
            JsonObject level = level(cfg, tree.level);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("avatar", user.avatar.isEmpty() ? server.fileUrl("avatar.png") : user.avatar);
            info.put("nickname", user.nickname);
            info.put("available_total", String.valueOf(user.gold));
            info.put("available_drip", String.valueOf(user.drips));
            info.put("tree_drip_total", String.valueOf(tree.growth));
            info.put("drip_frequency", tree.waterings);
            info.put("remaining_frequency", level.get("level_up_total").getAsInt() - tree.waterings);
            info.put("next_tree_name", level(cfg, Math.min(tree.level + 1, 6)).get("tree_name").getAsString());
            info.put("treeinfo", level);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("tree_info", info);
            data.put("is_drip", use(cfg, user, "water", false));
            data.put("is_gold", use(cfg, user, "shake", false));
            data.put("is_box", use(cfg, user, "box", false));
            return data;
        });
        server.post("tree/tree/getTreeUseInfo", call -> {
            String action = Map.of("1", "water", "2", "box", "3", "shake").get(call.field("type"));
            if (action == null) {
                throw new BackendServer.Fail("参数错误");
            }
            return Map.of("is_use", use(cfg, call.requireUser(), action, true));
        });
        server.post("tree/tree/addWatering", call -> {
            User user = call.requireUser();
            Tree tree = state(user);
            gate(cfg, user, "water", "秒后可以浇水");
            int cost = cfg.get("water_cost").getAsInt();
            if (user.drips < cost) {
                throw new BackendServer.Fail("水滴不足");
            }
            user.drips -= cost;
            tree.growth += cost;
            int levelUpTotal = level(cfg, tree.level).get("level_up_total").getAsInt();
            tree.waterings = Math.min(tree.waterings + 1, levelUpTotal);
            if (tree.waterings == levelUpTotal && tree.level < 6) {
                tree.level++;
                tree.waterings = 0;
            }
            done(cfg, tree, "water");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("new_drip", user.drips);
            data.put("drip_total", cost);
            data.put("remaining", String.valueOf(left(cfg, user, "water")));
            data.put("coding_time", String.valueOf(tree.wait("water")));
            return data;
        });
        server.post("tree/tree/addShakeTree", call -> {
            User user = call.requireUser();
            Tree tree = state(user);
            gate(cfg, user, "shake", "秒后可以重摇");
            server.addGold(user, (int) Math.round(level(cfg, tree.level).get("shake_gold").getAsInt() * DoubleCardEndpoints.multiplier(user)),
                    "tree_shake", "摇钱树摇出金币");
            done(cfg, tree, "shake");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("new_gold", user.gold);
            data.put("remaining", String.valueOf(left(cfg, user, "shake")));
            data.put("coding_time", String.valueOf(tree.wait("shake")));
            return data;
        });
        server.post("tree/tree/openBox", call -> {
            User user = call.requireUser();
            Tree tree = state(user);
            gate(cfg, user, "box", "秒后可以开启宝箱");
            tree.lastBox = cfg.get("box_drip").getAsInt();
            user.drips += tree.lastBox;
            done(cfg, tree, "box");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("new_drip", user.drips);
            data.put("coding_time", tree.wait("box"));
            data.put("remaining", left(cfg, user, "box"));
            return data;
        });
        server.post("tree/tree/getDripTaskList", call -> {
            User user = call.requireUser();
            Tree tree = state(user);
            int readMax = cfg.get("read_acticle_max_drip").getAsInt();
            Map<String, Object> article = new LinkedHashMap<>();
            article.put("type", tree.count("read") < readMax ? 1 : 0);
            article.put("read_acticle_max_drip", readMax);
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("type", left(cfg, user, "ad") > 0 ? 1 : 0);
            ad.put("advertising_max_drip", cfg.get("ad_drip").getAsString());
            ad.put("advertising_max_frequency", cfg.get("ad_per_day").getAsString());
            Map<String, Object> box = new LinkedHashMap<>();
            box.put("type", use(cfg, user, "box", true).get("type"));
            box.put("coding_time", tree.wait("box"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("article_task", article);
            data.put("advertising_task", ad);
            data.put("box_task", box);
            return data;
        });
        server.post("tree/tree/getExchangeDripInfo", call -> exchangeInfo(cfg, call.requireUser()));
        server.post("tree/tree/addExchangeDripInfo", call -> {
            User user = call.requireUser();
            int drips = call.intField("drip_number", 0);
            if (drips <= 0) {
                throw new BackendServer.Fail("请输入兑换的水滴数");
            }
            int cost = drips * cfg.get("exchange_gold").getAsInt();
            if (cost > user.gold) {
                throw new BackendServer.Fail("金币不足，无法兑换水滴");
            }
            server.addGold(user, -cost, "exchange_drip", "兑换水滴");
            user.drips += drips;
            return exchangeInfo(cfg, user);
        });
        server.post("tree/tree/getUserAdvertisingType", call -> {
            User user = call.requireUser();
            Map<String, Object> task = new LinkedHashMap<>();
            task.put("type", use(cfg, user, "ad", true).get("type"));
            task.put("remaining_frequency", left(cfg, user, "ad"));
            task.put("cooling_time", state(user).wait("ad"));
            task.put("advertising_max_frequency", cfg.get("ad_per_day").getAsString());
            task.put("advertising_max_drip", cfg.get("ad_drip").getAsString());
            return Map.of("advertising_task", task);
        });
        server.post("advertising/Advertising/addAdvertisingInfo", call -> {
            User user = call.requireUser();
            AdRecord record = new AdRecord();
            record.userId = user.id;
            record.type = call.field("type");
            if (record.type.equals("1")) {
                gate(cfg, user, "ad", "秒后可以观看");
            } else if (!record.type.equals("2") || state(user).lastBox == 0) {
                throw new BackendServer.Fail("没有可翻倍的宝箱");
            }
            String id = String.valueOf(server.nextId());
            ADS.put(id, record);
            return Map.of("result_id", id);
        });
        server.post("advertising/Advertising/saveAdvertisingInfo", call -> {
            User user = call.requireUser();
            AdRecord record = ADS.get(call.field("result_id"));
            if (record == null || record.userId != user.id) {
                throw new BackendServer.Fail("广告记录不存在");
            }
            if (record.saved) {
                throw new BackendServer.Fail("奖励已领取");
            }
            record.saved = true;
            Tree tree = state(user);
            int drips = 0;
            if (record.type.equals("1")) {
                done(cfg, tree, "ad");
                drips = call.field("type").equals("2") ? cfg.get("ad_drip").getAsInt() : 0;
            } else if (call.field("type").equals("2")) {
                drips = tree.lastBox;
                tree.lastBox = 0;
            }
            user.drips += drips;
            return Map.of("drip_number", String.valueOf(drips));
        });
    }

    private static JsonObject level(JsonObject cfg, int id) {
        for (JsonElement level : cfg.getAsJsonArray("levels")) {
            if (level.getAsJsonObject().get("id").getAsInt() == id) {
                return level.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no tree level " + id);
    }

    /** How many times the action is left today. */
    private static int left(JsonObject cfg, User user, String action) {
        Tree tree = state(user);
        int perDay = action.equals("shake") ? level(cfg, tree.level).get("gold_frequency").getAsInt()
                : cfg.get(action + "_per_day").getAsInt();
        return Math.max(0, perDay - tree.count(action));
    }

    /** {type: 1 when allowed now, remaining today, coding_time: seconds to wait}; remaining as text on the tree info. */
    private static Map<String, Object> use(JsonObject cfg, User user, String action, boolean intRemaining) {
        int left = left(cfg, user, action);
        int wait = state(user).wait(action);
        Map<String, Object> use = new LinkedHashMap<>();
        use.put("type", left > 0 && wait == 0 ? 1 : 0);
        use.put("remaining", intRemaining ? (Object) left : String.valueOf(left));
        use.put("coding_time", wait);
        return use;
    }

    private static void gate(JsonObject cfg, User user, String action, String waitMessage) {
        if (left(cfg, user, action) == 0) {
            throw new BackendServer.Fail("今日次数已用完");
        }
        int wait = state(user).wait(action);
        if (wait > 0) {
            throw new BackendServer.Fail(wait + waitMessage);
        }
    }

    private static void done(JsonObject cfg, Tree tree, String action) {
        tree.add(action, 1);
        tree.nextAt.put(action, System.currentTimeMillis() + cfg.get(action + "_cooldown").getAsLong() * 1000);
    }

    private static Map<String, Object> exchangeInfo(JsonObject cfg, User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_gold", String.valueOf(user.gold));
        data.put("exchange_gold", cfg.get("exchange_gold").getAsString());
        data.put("new_gold", user.gold);
        data.put("new_drip", user.drips);
        return data;
    }
}
