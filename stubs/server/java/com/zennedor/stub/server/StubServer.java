/*
 * Runs a loopback HTTP server on one context that hands /user/ paths to Backend, with query and
 * form parameters merged into one map and any JSON body parsed, and treats every other path as a
 * URL-decoded key into in-memory object maps. The seed file is read once, in the constructor; its
 * {server} placeholders are filled with this server's own base URL, and it is then split between
 * Backend and the object maps. Seeded objects get their content type from the key alone: video/mp4
 * for .mp4, image/png for anything else. A RuntimeException in a handler becomes a 500 plain-text
 * reply, and each exchange is closed in finally.
 */
package com.zennedor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's REST server and its object store (OSS), on loopback only.
 * Paths under /user/ are the REST API (see {@link Backend}); every other path is an object
 * /{bucket}/{key}: PUT stores it, HEAD tells whether it exists, GET serves it back.
 * Start in-process with {@link #start(int)} (0 = any free port) or from {@link #main}.
 */
public final class StubServer {

    private static StubServer shared;

    private final HttpServer http;
    private final Backend backend;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> types = new ConcurrentHashMap<>();
    /** The API calls answered, oldest first, as "METHOD path {parameters}": for requests that store nothing. */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // "{server}" in the seed's texts stands for this server's base URL
        JsonObject seed = JsonParser.parseString(readSeed().replace("{server}", getBaseUrl())).getAsJsonObject();
        backend = new Backend(seed);
        seed.getAsJsonObject("objects").entrySet().forEach(e -> {
            objects.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
            types.put(e.getKey(), e.getKey().endsWith(".mp4") ? "video/mp4" : "image/png");
        });
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * One server for the whole test run: the app caches its Retrofit service, so the address set in
     * the {@code jobwanted.server} property must stay the same once the app has read it.
     */
    public static synchronized StubServer shared() {
        if (shared == null) {
            shared = start(0);
            System.setProperty("jobwanted.server", shared.getBaseUrl());
        }
        return shared;
    }

    /** The seeded data the server answers from, for a test to change (e.g. no splash ads). */
    public JsonObject getSeed() {
        return backend.seed;
    }

    /** The records of one kind (e.g. "feedback") the app stored for an account, for a test to read back. */
    public java.util.List<JsonObject> records(String account, String section) {
        return backend.records(account, section);
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:PORT/ : the value for the jobwanted.server property. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 9000);
        System.out.println("Listening on " + server.getBaseUrl() + "  (-Djobwanted.server=" + server.getBaseUrl() + ")");
    }

    /** seed.json from the class path, else from stubs/server/ under the working directory. */
    private static String readSeed() throws IOException {
        InputStream resource = StubServer.class.getResourceAsStream("/seed.json");
        try (InputStream in = resource != null ? resource : Files.newInputStream(Path.of("stubs/server/seed.json"))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/user/")) {
                api(ex, path.substring(1));
            } else {
                object(ex, URLDecoder.decode(path.substring(1), StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject json = null;
        if (type != null && type.contains("json") && body.length > 0) {
            json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } else if (type != null && type.contains("form-urlencoded")) {
            params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
        }
        calls.add(ex.getRequestMethod() + " " + path + " " + params);
        String result = backend.call(ex.getRequestMethod(), path, params, json, ex.getRequestHeaders().getFirst("token"));
        send(ex, 200, "application/json;charset=utf-8", result.getBytes(StandardCharsets.UTF_8));
    }

    /** The OSS SDK addresses an IP endpoint path-style: /{bucket}/{objectKey}. */
    private void object(HttpExchange ex, String key) throws IOException {
        switch (ex.getRequestMethod()) {
            case "PUT": {
                byte[] bytes = ex.getRequestBody().readAllBytes();
                String md5 = Base64.getEncoder().encodeToString(md5(bytes));
                String sent = ex.getRequestHeaders().getFirst("Content-MD5");
                if (sent != null && !sent.equals(md5)) {
                    sendError(ex, 400, "InvalidDigest", "The Content-MD5 you specified did not match what we received.");
                    return;
                }
                objects.put(key, bytes);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                types.put(key, type == null ? "application/octet-stream" : type);
                ex.getResponseHeaders().set("ETag", "\"" + hex(md5(bytes)) + "\"");
                send(ex, 200, null, new byte[0]);
                return;
            }
            case "HEAD":
            case "GET": {
                byte[] bytes = objects.get(key);
                if (bytes == null) {
                    sendError(ex, 404, "NoSuchKey", "The specified key does not exist.");
                    return;
                }
                ex.getResponseHeaders().set("ETag", "\"" + hex(md5(bytes)) + "\"");
                ex.getResponseHeaders().set("Content-Type", types.get(key));
                if (ex.getRequestMethod().equals("HEAD")) {
                    ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
                    ex.sendResponseHeaders(200, -1);
                } else {
                    send(ex, 200, null, bytes);
                }
                return;
            }
            default:
                sendError(ex, 405, "MethodNotAllowed", "The specified method is not allowed.");
        }
    }

    private static void sendError(HttpExchange ex, int status, String code, String message) throws IOException {
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        // Real object-store error bodies carry a RequestId and HostId that differ per request,
        // while here they are always 0 and 127.0.0.1.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>0</RequestId><HostId>127.0.0.1</HostId></Error>";
        send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    static byte[] md5(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
