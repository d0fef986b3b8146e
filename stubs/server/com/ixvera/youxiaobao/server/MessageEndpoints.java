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
    /** Notices to users: maps with user_id and is_read among their keys. */
    public static final List<Map<String, Object>> NOTICES = new ArrayList<>();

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
