// Part of the stand-in for the app's own backend server, which can't be had here (see BackendServer).
package com.ixvera.youxiaobao.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * message/message/*: system messages and announcements from the seed, with a read set per user,
 * and the notices written to a user when someone answers or likes their comment.
 */
public class MessageEndpoints {

    /** Message ids each user has read. */
    public static final Map<Integer, Set<Integer>> READ = new HashMap<>();
    /**
     * Notices to users, newest last: id, user_id (who is told), actor_id (who did it), kind
     * ("reply" or "like"), comment_id (the comment of user_id it is about), reply_id (the reply, for
     * "reply"), article_id, createtime, is_read.
     */
    public static final List<Map<String, Object>> NOTICES = new ArrayList<>();

    /** Tells the author of a comment that someone replied to it or liked it; not oneself. */
    public static void addNotice(BackendServer server, int userId, User actor, String kind, int commentId, int replyId, int articleId) {
        if (userId == actor.id) {
            return;
        }
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("id", server.nextId());
        notice.put("user_id", userId);
        notice.put("actor_id", actor.id);
        notice.put("kind", kind);
        notice.put("comment_id", commentId);
        notice.put("reply_id", replyId);
        notice.put("article_id", articleId);
        notice.put("createtime", Call.now());
        notice.put("is_read", false);
        NOTICES.add(notice);
    }

    static void register(BackendServer server) {
        server.post("message/message/getUnreadMessgaeNumber", call -> {
            User user = call.requireUser();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("not_read", unread(server, user, 1).size() + unread(server, user, 2).size()
                    + rows(server, user, true).size());
            return data;
        });
        server.post("message/message/getMessageList", call -> {
            User user = call.requireUser();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("system_msg", count(unread(server, user, 1)));
            data.put("system_bulletin", count(unread(server, user, 2)));
            data.put("comment_list", call.pageOf(rows(server, user, false), 15));
            return data;
        });
        server.post("message/message/getSystemMessageList", call -> {
            User user = call.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject message : messages(server, call.intField("type", 1))) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"id", "title", "synopsis", "createtime"}) {
                    item.put(key, message.get(key));
                }
                item.put("is_read", read(user, message) ? 1 : 0);
                list.add(item);
            }
            return list;
        });
        server.post("message/message/getMessageInfo", call -> {
            User user = call.requireUser();
            for (JsonElement message : server.seed.getAsJsonArray("messages")) {
                int id = message.getAsJsonObject().get("id").getAsInt();
                if (id == call.intField("message_id", 0)) {
                    READ.computeIfAbsent(user.id, k -> new HashSet<>()).add(id);
                    JsonObject data = message.getAsJsonObject().deepCopy();
                    data.addProperty("is_read", 1);
                    return data;
                }
            }
            throw new BackendServer.Fail("消息不存在");
        });
        server.post("message/message/getReplyCommentInfo", call -> {
            User user = call.requireUser();
            Map<String, Object> comment = comment(call.intField("comment_id", 0));
            if (comment == null) {
                throw new BackendServer.Fail("评论不存在");
            }
            for (Map<String, Object> notice : NOTICES) {
                if (notice.get("user_id").equals(user.id) && num(notice, "comment_id") == num(comment, "id")) {
                    notice.put("is_read", true);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", replies(comment).size());
            data.put("comment_info", commentInfo(server, user, comment));
            data.put("article_info", ArticleStore.article(num(comment, "article_id")));
            return data;
        });
        server.post("message/message/getReplyCommentChildList", call -> {
            User user = call.requireUser();
            Map<String, Object> comment = comment(call.intField("comment_id", 0));
            if (comment == null) {
                throw new BackendServer.Fail("评论不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> reply : call.pageOf(replies(comment), 15)) {
                Map<String, Object> item = commentInfo(server, user, reply);
                Map<String, Object> parent = comment(num(reply, "pid"));
                boolean toRoot = parent == null || num(parent, "pid") == 0;
                item.put("is_second", toRoot ? 0 : 1);
                item.put("to_user_nickname", toRoot ? "" : user(server, num(parent, "user_id")).nickname);
                list.add(item);
            }
            return list;
        });
    }

    /**
     * The user's notices as the message centre lists them, newest first: each reply on its own row,
     * the likes of one comment together on one row (is_list "1", the likers' avatars). Notices about
     * comments since deleted are left out.
     */
    static List<Map<String, Object>> rows(BackendServer server, User user, boolean unreadOnly) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<Object, Map<String, Object>> likeRows = new HashMap<>();
        for (int i = NOTICES.size() - 1; i >= 0; i--) {
            Map<String, Object> notice = NOTICES.get(i);
            Map<String, Object> comment = comment(num(notice, "comment_id"));
            if (!notice.get("user_id").equals(user.id) || comment == null
                    || unreadOnly && Boolean.TRUE.equals(notice.get("is_read"))) {
                continue;
            }
            User actor = user(server, num(notice, "actor_id"));
            boolean like = "like".equals(notice.get("kind"));
            Map<String, Object> row = like ? likeRows.get(notice.get("comment_id")) : null;
            if (row == null) {
                Map<String, Object> reply = comment(num(notice, "reply_id"));
                row = new LinkedHashMap<>();
                row.put("id", notice.get("comment_id"));
                row.put("article_id", notice.get("article_id"));
                row.put("avatar", actor.avatar);
                row.put("nickname", actor.nickname);
                row.put("createtime", notice.get("createtime"));
                row.put("message", like ? "赞了你的评论" : "回复了你的评论");
                row.put("content", like || reply == null ? comment.get("content") : reply.get("content"));
                row.put("is_list", like ? "1" : "0");
                row.put("avatar_list", new ArrayList<String>());
                rows.add(row);
                if (like) {
                    likeRows.put(notice.get("comment_id"), row);
                }
            }
            @SuppressWarnings("unchecked")
            List<String> avatars = (List<String>) row.get("avatar_list");
            if (like && !avatars.contains(actor.avatar)) {
                avatars.add(actor.avatar);
            }
        }
        return rows;
    }

    /** Messages of a type (1 system, 2 announcement), newest first. */
    private static List<JsonObject> messages(BackendServer server, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement message : server.seed.getAsJsonArray("messages")) {
            if (message.getAsJsonObject().get("type").getAsInt() == type) {
                list.add(0, message.getAsJsonObject());
            }
        }
        return list;
    }

    private static boolean read(User user, JsonObject message) {
        return READ.getOrDefault(user.id, new HashSet<>()).contains(message.get("id").getAsInt());
    }

    private static List<JsonObject> unread(BackendServer server, User user, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject message : messages(server, type)) {
            if (!read(user, message)) {
                list.add(message);
            }
        }
        return list;
    }

    /** Unread count and the time of the newest unread message, in seconds. */
    private static Map<String, Object> count(List<JsonObject> unread) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("not_read", unread.size());
        try {
            data.put("not_read_time", unread.isEmpty() ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .parse(unread.get(0).get("createtime").getAsString()).getTime() / 1000);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        return data;
    }

    private static int num(Map<String, Object> map, String key) {
        return ((Number) map.get(key)).intValue();
    }

    private static Map<String, Object> comment(int id) {
        for (Map<String, Object> comment : ArticleStore.COMMENTS) {
            if (num(comment, "id") == id) {
                return comment;
            }
        }
        return null;
    }

    /** The replies in the thread of a comment's top comment, oldest first. */
    private static List<Map<String, Object>> replies(Map<String, Object> comment) {
        int root = num(comment, "pid") == 0 ? num(comment, "id") : num(comment, "root_id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> reply : ArticleStore.COMMENTS) {
            if (num(reply, "pid") != 0 && num(reply, "root_id") == root) {
                list.add(reply);
            }
        }
        return list;
    }

    private static Map<String, Object> commentInfo(BackendServer server, User user, Map<String, Object> comment) {
        User author = user(server, num(comment, "user_id"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", comment.get("id"));
        info.put("avatar", author.avatar);
        info.put("nickname", author.nickname);
        info.put("content", comment.get("content"));
        info.put("area_info", "");
        info.put("createtime", comment.get("createtime"));
        info.put("likes", comment.get("likes"));
        info.put("is_like", ArticleStore.liked(user, 2, num(comment, "id"), 1));
        return info;
    }

    private static User user(BackendServer server, int id) {
        for (User user : server.users) {
            if (user.id == id) {
                return user;
            }
        }
        return new User();
    }
}
