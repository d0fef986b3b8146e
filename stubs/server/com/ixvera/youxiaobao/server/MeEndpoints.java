// Part of the stand-in for the app's own backend server, which can't be had here (see BackendServer).
package com.ixvera.youxiaobao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The me page: its summary and banner, the daily sign-in, the personal data, and the user's own
 * collections, comments and likes as the article endpoints stored them in ArticleStore.
 */
public class MeEndpoints {

    /** Each user's last sign-in day and the streak day (1..7) it was. */
    public static final Map<Integer, LocalDate> SIGN_DATE = new HashMap<>();
    public static final Map<Integer, Integer> SIGN_DAY = new HashMap<>();
    /** Region names by id, from the province file the app ships. */
    private static final Map<String, String> REGIONS = new HashMap<>();

    static void register(BackendServer server) {
        loadRegions("src/main/assets/provinceinfo.json");
        server.post("user/user/getUserIndexInfo", call -> {
            User user = call.requireUser();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("nikename", user.nickname);
            data.put("avatar", user.avatar);
            data.put("account_total", String.valueOf(user.goldTotal));
            data.put("available_total", String.valueOf(user.gold));
            data.put("is_sign", signedToday(user) ? "1" : "0");
            data.put("sign_gold", String.valueOf(reward(server, streak(user) % 7 + 1)));
            int today = 0;
            String date = LocalDate.now().toString();
            for (Map<String, Object> row : server.accountLog) {
                if (row.get("user_id").equals(user.id) && "1".equals(row.get("change_type"))
                        && row.get("createtime").toString().startsWith(date)) {
                    today += (Integer) row.get("change_number");
                }
            }
            data.put("today_gold", String.valueOf(today));
            return data;
        });
        server.post("common/common/getUserIndexBannerList", call -> {
            List<Map<String, Object>> banners = new ArrayList<>();
            for (JsonElement name : server.seed.getAsJsonArray("user_banners")) {
                banners.add(Map.of("image", server.fileUrl(name.getAsString())));
            }
            return banners;
        });
        server.post("user/user/getUserSignInfo", call -> {
            User user = call.requireUser();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sign_day", streak(user));
            data.put("sign_content", server.seed.get("sign_content").getAsString());
            data.put("available_total", String.valueOf(user.gold));
            data.put("account_total", String.valueOf(user.goldTotal));
            data.put("is_sign", signedToday(user) ? 1 : 0);
            return data;
        });
        server.post("user/user/addUserSign", call -> {
            User user = call.requireUser();
            if (signedToday(user)) {
                throw new BackendServer.Fail("今天已经签到过了");
            }
            int day = streak(user) % 7 + 1;
            int gold = reward(server, day);
            SIGN_DATE.put(user.id, LocalDate.now());
            SIGN_DAY.put(user.id, day);
            server.addGold(user, gold, "签到", "连续签到第" + day + "天");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("get_total", String.valueOf(gold));
            data.put("next_sign_gold", reward(server, day % 7 + 1));
            data.put("account_total", String.valueOf(user.goldTotal));
            data.put("available_total", String.valueOf(user.gold));
            data.put("sign_day", day);
            return data;
        });
        server.post("user/user/getUserInfo", call -> {
            User user = call.requireUser();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("avatar", user.avatar);
            data.put("nickname", user.nickname);
            data.put("gender", user.gender);
            data.put("mobile", user.mobile);
            data.put("birthday", user.birthday);
            data.put("address_text", REGIONS.getOrDefault(user.provinceId, "")
                    + REGIONS.getOrDefault(user.cityId, "") + REGIONS.getOrDefault(user.areaId, ""));
            return data;
        });
        server.post("user/user/saveUserInfo", call -> {
            User user = call.requireUser();
            // An empty field keeps the stored value.
            user.avatar = keep(call.field("avatar"), user.avatar);
            user.nickname = keep(call.field("nickname"), user.nickname);
            user.gender = keep(call.field("gender"), user.gender);
            user.birthday = keep(call.field("birthday"), user.birthday);
            user.provinceId = keep(call.field("province_id"), user.provinceId);
            user.cityId = keep(call.field("city_id"), user.cityId);
            user.areaId = keep(call.field("area_id"), user.areaId);
            return new LinkedHashMap<>();
        });
        server.post("article/article/getUserArticleCollectList", call -> {
            User user = call.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = ArticleStore.COLLECTS.size() - 1; i >= 0; i--) {
                Map<String, Object> collect = ArticleStore.COLLECTS.get(i);
                if (num(collect.get("user_id")) == user.id) {
                    list.add(Map.of("articleinfo", pick(ArticleStore.article(num(collect.get("article_id"))),
                            "id", "title", "author_name", "views", "publishtime", "title_img_type", "image", "images", "content_type")));
                }
            }
            return list;
        });
        server.post("article/article/getUserArticleCommentList", call -> {
            User user = call.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = ArticleStore.COMMENTS.size() - 1; i >= 0; i--) {
                Map<String, Object> comment = ArticleStore.COMMENTS.get(i);
                if (num(comment.get("user_id")) != user.id) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", num(comment.get("id")));
                item.put("comment_type", num(comment.get("pid")) == 0 ? 1 : 2);
                item.put("avatar", user.avatar);
                item.put("nickname", user.nickname);
                item.put("content", comment.get("content"));
                item.put("createtime", comment.get("createtime"));
                item.put("articleinfo", pick(ArticleStore.article(num(comment.get("article_id"))), "id", "title", "image", "content_type"));
                Map<String, Object> parent = comment(num(comment.get("pid")));
                if (parent != null) {
                    item.put("to_comment_info", Map.of("nickname", nickname(server, parent), "content", parent.get("content")));
                }
                list.add(item);
            }
            return call.pageOf(list, 15);
        });
        server.post("article/article/delUserArticleComment", call -> {
            User user = call.requireUser();
            Set<Integer> removed = new HashSet<>();
            for (String id : call.field("comment_ids").split(",")) {
                Map<String, Object> comment = comment(parse(id));
                if (comment == null || num(comment.get("user_id")) != user.id) {
                    throw new BackendServer.Fail("只能删除自己的评论");
                }
                removed.add(num(comment.get("id")));
            }
            // The replies under a removed comment go with it.
            boolean more = true;
            while (more) {
                more = false;
                for (Map<String, Object> comment : ArticleStore.COMMENTS) {
                    if (removed.contains(num(comment.get("pid"))) && removed.add(num(comment.get("id")))) {
                        more = true;
                    }
                }
            }
            ArticleStore.COMMENTS.removeIf(comment -> {
                if (!removed.contains(num(comment.get("id")))) {
                    return false;
                }
                JsonObject article = ArticleStore.article(num(comment.get("article_id")));
                article.addProperty("comments", article.get("comments").getAsInt() - 1);
                return true;
            });
            return new LinkedHashMap<>();
        });
        server.post("article/article/getUserArticleLikeList", call -> {
            User user = call.requireUser();
            List<int[]> likes = new ArrayList<>();
            for (String like : ArticleStore.LIKES.keySet()) {
                String[] parts = like.split(":");
                if (parse(parts[0]) == user.id && "1".equals(parts[3])) {
                    likes.add(new int[]{parse(parts[1]), parse(parts[2])});
                }
            }
            likes.sort(Comparator.<int[]>comparingInt(like -> like[0]).thenComparingInt(like -> -like[1]));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int[] like : likes) {
                JsonObject article;
                if (like[0] == 1) {
                    article = pick(ArticleStore.article(like[1]), "id", "title", "image", "content_type");
                } else {
                    Map<String, Object> comment = comment(like[1]);
                    if (comment == null) {
                        continue;
                    }
                    article = pick(ArticleStore.article(num(comment.get("article_id"))), "id", "title", "image", "content_type");
                    JsonObject liked = new JsonObject();
                    liked.addProperty("nickname", nickname(server, comment));
                    liked.addProperty("content", comment.get("content").toString());
                    article.add("comment", liked);
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("type", String.valueOf(like[0]));
                item.put("type_id", like[1]);
                item.put("avatar", user.avatar);
                item.put("nickname", user.nickname);
                item.put("createtime", ArticleStore.LIKES.get(ArticleStore.likeKey(user.id, like[0], like[1], 1)));
                item.put("article", article);
                list.add(item);
            }
            return call.pageOf(list, 15);
        });
    }

    private static boolean signedToday(User user) {
        return LocalDate.now().equals(SIGN_DATE.get(user.id));
    }

    /** The streak day reached: the last sign-in's, if it was today or yesterday; else 0. */
    private static int streak(User user) {
        LocalDate last = SIGN_DATE.get(user.id);
        return last != null && !last.isBefore(LocalDate.now().minusDays(1)) ? SIGN_DAY.get(user.id) : 0;
    }

    private static int reward(BackendServer server, int day) {
        return server.seed.getAsJsonArray("sign_rewards").get(day - 1).getAsInt();
    }

    private static String keep(String value, String stored) {
        return value.isEmpty() ? stored : value;
    }

    /** An id as the stores hold it, a number or its text. */
    private static int num(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : parse(String.valueOf(value));
    }

    private static int parse(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Map<String, Object> comment(int id) {
        for (Map<String, Object> comment : ArticleStore.COMMENTS) {
            if (num(comment.get("id")) == id) {
                return comment;
            }
        }
        return null;
    }

    private static String nickname(BackendServer server, Map<String, Object> comment) {
        for (User user : server.users) {
            if (user.id == num(comment.get("user_id"))) {
                return user.nickname;
            }
        }
        return "";
    }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject to = new JsonObject();
        for (String field : fields) {
            to.add(field, from.get(field));
        }
        return to;
    }

    private static void loadRegions(String path) {
        try {
            collect(JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void collect(JsonArray regions) {
        for (JsonElement element : regions) {
            JsonObject region = element.getAsJsonObject();
            REGIONS.put(region.get("id").getAsString(), region.get("name").getAsString());
            if (region.has("child_list")) {
                collect(region.getAsJsonArray("child_list"));
            }
        }
    }
}
