package com.ixvera.youxiaobao.server;

import com.google.gson.JsonElement;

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
            Set<Integer> read = READ.getOrDefault(user.id, new HashSet<>());
            int unread = 0;
            for (JsonElement message : server.seed.getAsJsonArray("messages")) {
                if (!read.contains(message.getAsJsonObject().get("id").getAsInt())) {
                    unread++;
                }
            }
            for (Map<String, Object> notice : NOTICES) {
                if (notice.get("user_id").equals(user.id) && !Boolean.TRUE.equals(notice.get("is_read"))) {
                    unread++;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("not_read", unread);
            return data;
        });
    }
}
