// Part of the stand-in for the app's own backend server, which can't be had here (see BackendServer).
package com.ixvera.youxiaobao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The articles and what users do with them, shared by the feed, reading, me-page and message
 * endpoints. Categories, articles and banners come from the seed, their file names turned into
 * absolute URLs.
 */
public class ArticleStore {

    public static final List<JsonObject> CATEGORIES = new ArrayList<>();
    /** Fields as the article beans name them, plus cate_id, is_choice and drip_reward. */
    public static final List<JsonObject> ARTICLES = new ArrayList<>();
    public static final List<JsonObject> BANNERS = new ArrayList<>();
    /**
     * Comments, newest last: id, article_id, user_id, pid (0 for a comment on the article),
     * root_id (the top comment a reply sits under), content, createtime, likes.
     */
    public static final List<Map<String, Object>> COMMENTS = new ArrayList<>();
    /**
     * Likes as "user_id:type:type_id:like_type" (type 1 article, 2 comment; like_type 1 like, 2
     * dislike), each with the time it was made.
     */
    public static final Map<String, String> LIKES = new HashMap<>();
    /** Collections: user_id, article_id, createtime. */
    public static final List<Map<String, Object>> COLLECTS = new ArrayList<>();

    static void load(BackendServer server) {
        for (JsonElement category : server.seed.getAsJsonArray("categories")) {
            CATEGORIES.add(category.getAsJsonObject());
        }
        for (JsonElement element : server.seed.getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject().deepCopy();
            article.addProperty("image", server.fileUrl(article.get("image").getAsString()));
            article.addProperty("avatar", server.fileUrl(article.get("avatar").getAsString()));
            JsonArray images = new JsonArray();
            for (JsonElement image : article.getAsJsonArray("images")) {
                images.add(server.fileUrl(image.getAsString()));
            }
            article.add("images", images);
            if (!"1".equals(article.get("content_type").getAsString())) {
                article.addProperty("content", server.fileUrl(article.get("content").getAsString()));
            }
            ARTICLES.add(article);
        }
        for (JsonElement element : server.seed.getAsJsonArray("banners")) {
            JsonObject banner = element.getAsJsonObject().deepCopy();
            banner.addProperty("image", server.fileUrl(banner.get("image").getAsString()));
            BANNERS.add(banner);
        }
    }

    /** The article, or a refusal when there is none with that id. */
    public static JsonObject article(int id) {
        for (JsonObject article : ARTICLES) {
            if (article.get("id").getAsInt() == id) {
                return article;
            }
        }
        throw new BackendServer.Fail("文章不存在");
    }

    public static String likeKey(int userId, int type, int typeId, int likeType) {
        return userId + ":" + type + ":" + typeId + ":" + likeType;
    }

    public static boolean liked(User user, int type, int typeId, int likeType) {
        return user != null && LIKES.containsKey(likeKey(user.id, type, typeId, likeType));
    }
}
