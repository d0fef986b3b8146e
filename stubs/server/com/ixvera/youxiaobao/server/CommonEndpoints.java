package com.ixvera.youxiaobao.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * common/common/*: the ad switches and the newest app version, from the seed.
 */
public class CommonEndpoints {

    public static void register(BackendServer server) {
        server.post("common/common/getIsAdvertising", call -> server.seed.get("ad_switch"));
        server.post("common/common/getAppDownloadLink", call -> {
            JsonObject version = server.seed.getAsJsonObject("app_version");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("version", version.get("version").getAsString());
            data.put("download_url", server.fileUrl(version.get("file").getAsString()));
            return data;
        });
    }
}
