// Part of the stand-in for the app's own backend server, which can't be had here (see BackendServer).
package com.ixvera.youxiaobao.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reading articles: the featured feed, an article with the reader's flags, comments and replies,
 * likes, collections, share links, reports and the drips paid once per user and article.
 */
public class ArticleEndpoints {

    /** Reading rewards paid: user_id, article_id, drip_number, createtime. */
    public static final List<Map<String, Object>> DRIPS = new ArrayList<>();
    /** Reports: user_id, article_id, attr, createtime. */
    public static final List<Map<String, Object>> COMPLAINTS = new ArrayList<>();

    static void register(BackendServer server) {
        server.post("article/article/getChoiceArticleList", call -> {
            List<JsonObject> choice = new ArrayList<>();
            for (JsonObject article : ArticleStore.ARTICLES) {
                if (article.get("is_choice").getAsInt() == 1) {
                    choice.add(article);
                }
            }
            return call.pageOf(choice, 10);
        });
        server.post("article/article/getArticleContentInfo", call -> {
            JsonObject article = ArticleStore.article(call.intField("article_id", 0));
            article.addProperty("views", article.get("views").getAsInt() + 1);
            int id = article.get("id").getAsInt();
            User user = call.user();
            JsonObject info = article.deepCopy();
            info.addProperty("is_like", ArticleStore.liked(user, 1, id, 1));
            info.addProperty("is_dislike", ArticleStore.liked(user, 1, id, 2));
            info.addProperty("is_collect", user != null && collect(user, id) != null);
            List<JsonObject> recommend = new ArrayList<>();
            for (JsonObject other : ArticleStore.ARTICLES) {
                if (recommend.size() < 3 && other != article && other.get("cate_id").equals(article.get("cate_id"))) {
                    recommend.add(other);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("article_info", info);
            data.put("recommend_list", recommend);
            return data;
        });
        server.post("article/article_comments/getArticleCommentList", call -> {
            int articleId = call.intField("article_id", 0);
            List<Map<String, Object>> top = new ArrayList<>();
            for (int i = ArticleStore.COMMENTS.size() - 1; i >= 0; i--) {
                Map<String, Object> comment = ArticleStore.COMMENTS.get(i);
                if (num(comment, "article_id") == articleId && num(comment, "pid") == 0) {
                    top.add(comment);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> comment : call.pageOf(top, 10)) {
                Map<String, Object> row = row(server, comment, call.user());
                List<Map<String, Object>> children = new ArrayList<>();
                for (Map<String, Object> reply : ArticleStore.COMMENTS) {
                    if (num(reply, "root_id") == num(comment, "id")) {
                        Map<String, Object> parent = comment(num(reply, "pid"));
                        Map<String, Object> child = row(server, reply, call.user());
                        child.put("is_second", num(parent, "pid") == 0 ? 0 : 1);
                        child.put("to_user_nickname", user(server, num(parent, "user_id")).nickname);
                        children.add(child);
                    }
                }
                row.put("child_list", children);
                list.add(row);
            }
            return list;
        });
        server.post("article/article_comments/addArticleCommentInfo", call -> {
            User user = call.requireUser();
            JsonObject article = ArticleStore.article(call.intField("article_id", 0));
            int articleId = article.get("id").getAsInt();
            if (!"1".equals(article.get("is_comment").getAsString())) {
                throw new BackendServer.Fail("该文章不允许评论");
            }
            String content = call.field("content").trim();
            if (content.isEmpty()) {
                throw new BackendServer.Fail("评论内容不能为空");
            }
            int pid = call.intField("pid", 0);
            Map<String, Object> parent = pid == 0 ? null : comment(pid);
            if (parent != null && num(parent, "article_id") != articleId) {
                throw new BackendServer.Fail("评论不存在");
            }
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("id", server.nextId());
            comment.put("article_id", articleId);
            comment.put("user_id", user.id);
            comment.put("pid", pid);
            comment.put("root_id", parent == null ? 0 : num(parent, "root_id") == 0 ? pid : num(parent, "root_id"));
            comment.put("content", content);
            comment.put("createtime", Call.now());
            comment.put("likes", 0);
            ArticleStore.COMMENTS.add(comment);
            article.addProperty("comments", article.get("comments").getAsInt() + 1);
            if (parent != null) {
                MessageEndpoints.addNotice(server, num(parent, "user_id"), user, "reply", pid, num(comment, "id"), articleId);
            }
            return type(1);
        });
        server.post("article/article/saveUserLikeType", call -> {
            User user = call.requireUser();
            int type = call.intField("type", 0);
            int typeId = call.intField("type_id", 0);
            int likeType = call.intField("like_type", 0);
            if ((type != 1 && type != 2) || (likeType != 1 && likeType != 2)) {
                throw new BackendServer.Fail("参数错误");
            }
            JsonObject article = type == 1 ? ArticleStore.article(typeId) : null;
            Map<String, Object> comment = type == 2 ? comment(typeId) : null;
            String key = ArticleStore.likeKey(user.id, type, typeId, likeType);
            boolean on = ArticleStore.LIKES.putIfAbsent(key, Call.now()) == null;
            if (!on) {
                ArticleStore.LIKES.remove(key);
            }
            int delta = on ? 1 : -1;
            if (article != null) {
                String field = likeType == 1 ? "likes" : "dislikes";
                article.addProperty(field, article.get(field).getAsInt() + delta);
            } else if (likeType == 1) {
                comment.put("likes", num(comment, "likes") + delta);
                if (on) {
                    MessageEndpoints.addNotice(server, num(comment, "user_id"), user, "like", typeId, 0, num(comment, "article_id"));
                }
            }
            return type(on ? 1 : 0);
        });
        server.post("article/article/saveUserArticleCollecType", call -> {
            User user = call.requireUser();
            int articleId = ArticleStore.article(call.intField("article_id", 0)).get("id").getAsInt();
            Map<String, Object> collect = collect(user, articleId);
            if (collect != null) {
                ArticleStore.COLLECTS.remove(collect);
                return type(0);
            }
            collect = new LinkedHashMap<>();
            collect.put("user_id", user.id);
            collect.put("article_id", articleId);
            collect.put("createtime", Call.now());
            ArticleStore.COLLECTS.add(collect);
            return type(1);
        });
        server.post("article/article/getArticleShareUrl", call -> {
            JsonObject article = ArticleStore.article(call.intField("article_id", 0));
            String title = article.get("title").getAsString();
            String text = "1".equals(article.get("content_type").getAsString())
                    ? article.get("content").getAsString().replaceAll("<[^>]*>", "") : title;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("share_url", server.baseUrl + "share/article/" + article.get("id").getAsInt());
            data.put("share_title", title);
            data.put("share_logo", article.get("image").getAsString());
            data.put("share_synopsis", text.length() > 50 ? text.substring(0, 50) : text);
            return data;
        });
        server.post("common/common/getComplaintCateList", call -> server.seed.get("complaint_reasons"));
        server.post("article/article/addArticleComplaintInfo", call -> {
            User user = call.requireUser();
            int articleId = ArticleStore.article(call.intField("article_id", 0)).get("id").getAsInt();
            String attr = call.field("attr");
            boolean known = false;
            for (JsonElement reason : server.seed.getAsJsonArray("complaint_reasons")) {
                known |= reason.getAsString().equals(attr);
            }
            if (!known) {
                throw new BackendServer.Fail("请选择举报原因");
            }
            Map<String, Object> complaint = new LinkedHashMap<>();
            complaint.put("user_id", user.id);
            complaint.put("article_id", articleId);
            complaint.put("attr", attr);
            complaint.put("createtime", Call.now());
            COMPLAINTS.add(complaint);
            return complaint;
        });
        // "1" while the reader can still earn this article's drips, else "0" (also for a guest).
        server.post("article/article/getArticleDripLog", call -> {
            JsonObject article = ArticleStore.article(call.intField("article_id", 0));
            User user = call.user();
            return user == null || article.get("drip_reward").getAsInt() <= 0
                    || dripPaid(user, article.get("id").getAsInt()) ? "0" : "1";
        });
        server.post("article/article/getArticleDrip", call -> {
            User user = call.requireUser();
            JsonObject article = ArticleStore.article(call.intField("article_id", 0));
            int articleId = article.get("id").getAsInt();
            int reward = article.get("drip_reward").getAsInt();
            if (reward <= 0) {
                throw new BackendServer.Fail("该文章没有水滴奖励");
            }
            if (dripPaid(user, articleId)) {
                throw new BackendServer.Fail("已领取过");
            }
            user.drips += reward;
            TreeEndpoints.state(user).add("read", reward);
            Map<String, Object> drip = new LinkedHashMap<>();
            drip.put("user_id", user.id);
            drip.put("article_id", articleId);
            drip.put("drip_number", reward);
            drip.put("createtime", Call.now());
            DRIPS.add(drip);
            return drip;
        });
    }

    private static int num(Map<String, Object> row, String key) {
        return ((Number) row.get(key)).intValue();
    }

    private static Map<String, Object> type(int type) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("type", type);
        return data;
    }

    private static Map<String, Object> comment(int id) {
        for (Map<String, Object> comment : ArticleStore.COMMENTS) {
            if (num(comment, "id") == id) {
                return comment;
            }
        }
        throw new BackendServer.Fail("评论不存在");
    }

    private static Map<String, Object> collect(User user, int articleId) {
        for (Map<String, Object> collect : ArticleStore.COLLECTS) {
            if (num(collect, "user_id") == user.id && num(collect, "article_id") == articleId) {
                return collect;
            }
        }
        return null;
    }

    private static boolean dripPaid(User user, int articleId) {
        for (Map<String, Object> drip : DRIPS) {
            if (num(drip, "user_id") == user.id && num(drip, "article_id") == articleId) {
                return true;
            }
        }
        return false;
    }

    private static User user(BackendServer server, int id) {
        for (User user : server.users) {
            if (user.id == id) {
                return user;
            }
        }
        throw new BackendServer.Fail("用户不存在");
    }

    /** A comment as CommentBean names it, with its author and the reader's like. */
    private static Map<String, Object> row(BackendServer server, Map<String, Object> comment, User reader) {
        User author = user(server, num(comment, "user_id"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", comment.get("id"));
        row.put("avatar", author.avatar);
        row.put("nickname", author.nickname);
        row.put("content", comment.get("content"));
        row.put("area_info", author.address);
        row.put("createtime", comment.get("createtime"));
        row.put("likes", comment.get("likes"));
        row.put("is_like", ArticleStore.liked(reader, 2, num(comment, "id"), 1));
        return row;
    }
}
