/*
 * Stand-in for the app's own backend server, which can't be had here: a small HTTP server on
 * 127.0.0.1 that answers every POST under /api/ with {"code":1|0,"msg":...,"data":...}, keeps its
 * state in memory, seeded from stubs/server/seed.json, and serves the placeholder images and videos
 * that the data names, plus uploads, under /files/.
 */
package com.ixvera.youxiaobao.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class BackendServer {

    /** Answers one endpoint; throws Fail for a refusal. */
    public interface Endpoint {
        Object handle(Call call);
    }

    /** A refusal: sent as code 0 with this message. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    private static BackendServer instance;

    public final Gson gson = new GsonBuilder().create();
    public final JsonObject seed;
    public final Map<String, User> tokens = new HashMap<>();
    public final List<User> users = new ArrayList<>();
    public final List<Map<String, Object>> accountLog = new ArrayList<>();
    /** Every request path in order, so that tests can see what was asked. */
    public final List<String> requests = new ArrayList<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final HttpServer http;
    public final String baseUrl;

    /**
     * Starts the server once per JVM on the port of the setting youxiaobao.port (0 for any free
     * one), and points the app's setting youxiaobao.host at it.
     */
    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer(Integer.parseInt(System.getProperty("youxiaobao.port", "8080")));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("youxiaobao.host", instance.baseUrl + "api/");
        }
        return instance;
    }

    private BackendServer(int port) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get(System.getProperty("youxiaobao.seed", "stubs/server/seed.json"))), StandardCharsets.UTF_8))
                .getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/api/", this::api);
        http.createContext("/files/", this::file);
        ArticleStore.load(this);
        CommonEndpoints.register(this);
        MessageEndpoints.register(this);
        MeEndpoints.register(this);
        LoginEndpoints.register(this);
        SettingsEndpoints.register(this);
        WalletEndpoints.register(this);
        TreeEndpoints.register(this);
        DoubleCardEndpoints.register(this);
        ArticleEndpoints.register(this);
        HomeEndpoints.register(this);
        http.start();
    }

    public void post(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    /** An absolute URL of a file this server serves. */
    public String fileUrl(String name) {
        return baseUrl + "files/" + name;
    }

    public User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public String issueToken(User user) {
        String token = Long.toHexString(Double.doubleToLongBits(Math.random())) + user.id;
        user.token = token;
        tokens.put(token, user);
        return token;
    }

    /** Adds (or with a negative amount spends) gold and writes the ledger row. */
    public void addGold(User user, int amount, String reason, String description) {
        user.gold += amount;
        if (amount > 0) {
            user.goldTotal += amount;
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", nextId());
        row.put("user_id", user.id);
        row.put("change_type", amount >= 0 ? "1" : "2");
        row.put("change_number", Math.abs(amount));
        row.put("change_reason", reason);
        row.put("change_description", description);
        row.put("createtime", Call.now());
        accountLog.add(0, row);
    }

    private synchronized void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        requests.add(path);
        Map<String, Object> body = new LinkedHashMap<>();
        Endpoint endpoint = endpoints.get(path);
        try {
            if (endpoint == null) {
                throw new Fail("接口不存在: " + path);
            }
            Call call = new Call(this, exchange.getRequestHeaders().getFirst("token"),
                    exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()));
            Object data = endpoint.handle(call);
            body.put("code", 1);
            body.put("msg", "成功");
            body.put("data", data);
        } catch (Fail fail) {
            body.put("code", 0);
            body.put("msg", fail.getMessage());
        }
        send(exchange, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes = uploads.get(name);
        if (bytes == null) {
            bytes = name.endsWith(".mp4") ? new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'}
                    : placeholderPng(name.hashCode());
        }
        send(exchange, name.endsWith(".mp4") ? "video/mp4" : "image/png", bytes);
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String form) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** A 32x32 PNG of one solid colour chosen by the seed. */
    private static byte[] placeholderPng(int seed) throws IOException {
        int size = 32;
        byte[] raw = new byte[size * (size * 3 + 1)];
        for (int y = 0; y < size; y++) {
            int row = y * (size * 3 + 1);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = (byte) (seed >> 16 | 0x40);
                raw[row + 2 + x * 3] = (byte) (seed >> 8 | 0x40);
                raw[row + 3 + x * 3] = (byte) (seed | 0x40);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buffer = new byte[raw.length + 64];
        byte[] idat = java.util.Arrays.copyOf(buffer, deflater.deflate(buffer));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
