// Part of the stand-in for the app's own backend server, which can't be had here (see BackendServer).
package com.ixvera.youxiaobao.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home tab: channels (each user's own order, else the seed's default), the feed by channel and
 * search key, the banners and the hot search keys.
 */
public class HomeEndpoints {

    /** Each user's channel ids, in the order saved. */
    public static final Map<Integer, List<Integer>> USER_CATEGORIES = new HashMap<>();
    /** Search keys with the number of first-page feed requests that carried them, seeded. */
    public static final Map<String, Integer> SEARCHES = new LinkedHashMap<>();

    static void register(BackendServer server) {
        for (JsonElement element : server.seed.getAsJsonArray("home_articles")) {
            JsonObject article = element.getAsJsonObject().deepCopy();
            article.addProperty("image", server.fileUrl(article.get("image").getAsString()));
            article.addProperty("avatar", server.fileUrl(article.get("avatar").getAsString()));
            ArticleStore.ARTICLES.add(article);
        }
        for (Map.Entry<String, JsonElement> key : server.seed.getAsJsonObject("search_keys").entrySet()) {
            SEARCHES.put(key.getKey(), key.getValue().getAsInt());
        }
        server.post("article/article_category/getTopCategoryList", call -> categories(myIds(server, call), true));
        server.post("article/article_category/getUserCategoryList", call -> {
            List<Integer> mine = myIds(server, call);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cate_list", categories(mine, false));
            data.put("user_cate_list", categories(mine, true));
            return data;
        });
        server.post("article/article_category/saveUserCategoryList", call -> {
            User user = call.requireUser();
            List<Integer> ids = new ArrayList<>();
            for (String id : call.field("cate_ids").split(",")) {
                for (JsonObject category : ArticleStore.CATEGORIES) {
                    if (category.get("id").getAsString().equals(id.trim()) && !ids.contains(category.get("id").getAsInt())) {
                        ids.add(category.get("id").getAsInt());
                    }
                }
            }
            if (ids.isEmpty()) {
                throw new BackendServer.Fail("分类必选");
            }
            USER_CATEGORIES.put(user.id, ids);
            return categories(ids, true);
        });
        server.post("article/article/getIndexArticleList", call -> {
            int cateId = call.intField("cate_id", 0);
            String key = call.field("search_key").trim();
            if (!key.isEmpty() && call.page() == 1) {
                SEARCHES.merge(key, 1, Integer::sum);
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject article : ArticleStore.ARTICLES) {
                if ((cateId <= 0 || article.get("cate_id").getAsInt() == cateId)
                        && article.get("title").getAsString().contains(key)) {
                    found.add(article);
                }
            }
            // Pinned first, then newest.
            found.sort(Comparator.comparing((JsonObject a) -> a.get("is_top").getAsString())
                    .thenComparing(a -> a.get("publishtime").getAsString())
                    .thenComparing(a -> a.get("id").getAsInt()).reversed());
            return call.pageOf(found, 10);
        });
        server.post("index/getBannerList", call -> ArticleStore.BANNERS);
        server.post("common/common/getSearchKeyList", call -> {
            List<String> keys = new ArrayList<>(SEARCHES.keySet());
            keys.sort(Comparator.comparing(SEARCHES::get).reversed());
            return keys.subList(0, Math.min(8, keys.size()));
        });
    }

    /** The caller's channel ids: saved ones, else the seed's default. */
    private static List<Integer> myIds(BackendServer server, Call call) {
        User user = call.user();
        if (user != null && USER_CATEGORIES.containsKey(user.id)) {
            return USER_CATEGORIES.get(user.id);
        }
        List<Integer> ids = new ArrayList<>();
        for (JsonElement id : server.seed.getAsJsonArray("default_categories")) {
            ids.add(id.getAsInt());
        }
        return ids;
    }

    /** The channels among ids in that order, or with mine false all the others in seed order. */
    private static List<JsonObject> categories(List<Integer> ids, boolean mine) {
        List<JsonObject> list = new ArrayList<>();
        if (mine) {
            for (int id : ids) {
                for (JsonObject category : ArticleStore.CATEGORIES) {
                    if (category.get("id").getAsInt() == id) {
                        list.add(category);
                    }
                }
            }
        } else {
            for (JsonObject category : ArticleStore.CATEGORIES) {
                if (!ids.contains(category.get("id").getAsInt())) {
                    list.add(category);
                }
            }
        }
        return list;
    }
}
