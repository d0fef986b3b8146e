package com.ixvera.youxiaobao.utils;

import com.google.gson.JsonParser;

public class JSONUtils {

    /**
     * The JSON text of one top-level field of a JSON object, e.g. "data" of a server reply.
     */
    public static String getNoteJson(String json, String key) {
        return JsonParser.parseString(json).getAsJsonObject().get(key).toString();
    }

    public static <T> T jsonString2Bean(String json, Class<T> cls) {
        return GsonUtils.getInstance().fromJson(json, cls);
    }
}
