// Part of the stand-in for the app's own backend server, which can't be had here (see BackendServer).
package com.ixvera.youxiaobao.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * common/common/*: the ad switches, the newest app version and the system texts by key, from the
 * seed; uploads, kept and served back at absolute URLs.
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
        server.post("common/common/getSystemConfiguration", call -> {
            JsonElement text = server.seed.getAsJsonObject("texts").get(call.field("type"));
            return text == null ? "" : text.getAsString();
        });
        server.post("common/common/upload", call -> {
            call.requireUser();
            List<String> urls = new ArrayList<>();
            for (Map.Entry<String, byte[]> file : call.files) {
                String name = "upload/" + server.nextId() + file.getKey().substring(Math.max(0, file.getKey().lastIndexOf('.')));
                server.uploads.put(name, file.getValue());
                urls.add(server.fileUrl(name));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("thumb_url", urls);
            return data;
        });
    }
}
