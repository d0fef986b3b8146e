// Part of the stand-in for the app's own backend server, which can't be had here (see BackendServer).
package com.ixvera.youxiaobao.server;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the backend stand-in: its form fields, its uploaded files and the caller's token.
 */
public class Call {

    public final BackendServer server;
    private final String token;
    private final Map<String, String> fields = new HashMap<>();
    /** Uploaded files as name and bytes, in the order sent. */
    public final List<Map.Entry<String, byte[]>> files = new ArrayList<>();

    Call(BackendServer server, String token, String contentType, byte[] body) {
        this.server = server;
        this.token = token;
        if (contentType != null && contentType.startsWith("multipart/")) {
            parseMultipart(contentType.substring(contentType.indexOf("boundary=") + 9), body);
        } else {
            fields.putAll(BackendServer.parseForm(new String(body, StandardCharsets.UTF_8)));
        }
    }

    /** A form field, "" when it was not sent. */
    public String field(String name) {
        String value = fields.get(name);
        return value == null ? "" : value;
    }

    public int intField(String name, int defaultValue) {
        try {
            return Integer.parseInt(field(name).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The page number sent as page_start; pages count from 1. */
    public int page() {
        return Math.max(1, intField("page_start", 1));
    }

    /** The caller, or null when no valid token came. */
    public User user() {
        return server.userByToken(token);
    }

    public User requireUser() {
        User user = user();
        if (user == null) {
            throw new BackendServer.Fail("请先登录");
        }
        return user;
    }

    /** Items of the page asked for (page_start from 1, page_size or the given default). */
    public <T> List<T> pageOf(List<T> all, int defaultSize) {
        int size = intField("page_size", defaultSize);
        int from = (page() - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private void parseMultipart(String boundary, byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String name = value(headers, "name=\"");
            String fileName = value(headers, "filename=\"");
            if (fileName == null) {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                files.add(Map.entry(fileName, content.getBytes(StandardCharsets.ISO_8859_1)));
            }
        }
    }

    private static String value(String headers, String key) {
        int start = headers.indexOf(key);
        return start < 0 ? null : headers.substring(start + key.length(), headers.indexOf('"', start + key.length()));
    }
}
