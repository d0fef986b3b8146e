// Part of the stand-in for the app's own backend server, which can't be had here (see BackendServer).
package com.ixvera.youxiaobao.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The help centre (service phone and questions from the seed), the feedback categories from the
 * seed, and the feedback users send, kept here.
 */
public class SettingsEndpoints {

    /** Feedback sent, oldest first: id, user_id (0 when logged out), content, attr, images, contact_details, createtime. */
    public static final List<Map<String, Object>> FEEDBACKS = new ArrayList<>();

    static void register(BackendServer server) {
        server.post("common/help/getHelpList", call -> {
            JsonObject help = server.seed.getAsJsonObject("help");
            List<JsonElement> items = new ArrayList<>();
            help.getAsJsonArray("help_list").forEach(items::add);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("phone", help.get("phone").getAsString());
            data.put("help_list", call.pageOf(items, 15));
            return data;
        });
        server.post("common/common/getFeedbackCateList", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement attr : server.seed.getAsJsonArray("feedback_categories")) {
                list.add(Map.of("attr", attr.getAsString()));
            }
            return list;
        });
        server.post("common/common/addFeedbackInfo", call -> {
            if (call.field("content").trim().isEmpty()) {
                throw new BackendServer.Fail("请填写反馈内容");
            }
            User user = call.user();
            Map<String, Object> feedback = new LinkedHashMap<>();
            feedback.put("id", server.nextId());
            feedback.put("user_id", user == null ? 0 : user.id);
            feedback.put("content", call.field("content"));
            feedback.put("attr", call.field("attr"));
            feedback.put("images", call.field("images"));
            feedback.put("contact_details", call.field("contact_details"));
            feedback.put("createtime", Call.now());
            FEEDBACKS.add(feedback);
            return feedback.get("id");
        });
    }
}
