// Stand-in for the app's backend REST server (which cannot be had here): HTTP, routing, tokens and the JSON envelope.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Envelope: HTTP 200 {"code":200,"message":..,"data":..} on success. Outcomes the app reads
 * through CommonBean.getCode() (1005 plate bound elsewhere, 1011 no plate, 1012 period already
 * booked, ...) also come with HTTP 200 and that code. Every other failure is HTTP 400 (401 for a
 * missing or bad token, 404 for an unknown path) with the ErrorBean body
 * {"status":code,"code":code,"message":..}. The token comes in the Authorization header (the raw
 * accessToken, "Bearer " tolerated), or as a "token" field of the body or query.
 */
public final class Server {
    /** A route body; returns the data of a 200 answer, an {@link Env} or a {@link Raw}. */
    interface Handler {
        Object handle(Req r);
    }

    /** An answer with its own code (HTTP 200). */
    record Env(int code, String message, Object data) {
    }

    /** A non-JSON answer. */
    record Raw(String type, byte[] body) {
    }

    static final class ApiError extends RuntimeException {
        final int http;
        final int code;

        ApiError(int http, int code, String message) {
            super(message);
            this.http = http;
            this.code = code;
        }
    }

    static ApiError fail(int code, String message) {
        return new ApiError(400, code, message);
    }

    /** One request: query and body values, the caller's user id once the token is checked. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, List<String>> query = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        JSONObject body = new JSONObject();
        byte[] raw = new byte[0];
        String tail;
        String userId;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        String str(String key) {
            Object v = body.get(key);
            if (v != null) return v instanceof JSONArray a ? a.getString(0) : v.toString();
            List<String> q = query.get(key);
            return q == null || q.isEmpty() ? null : q.get(0);
        }

        int num(String key, int def) {
            String v = str(key);
            try {
                return v == null || v.isBlank() ? def : (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw fail(1004, "参数格式错误：" + key);
            }
        }

        List<String> list(String key) {
            List<String> out = new ArrayList<>();
            Object v = body.get(key);
            if (v instanceof JSONArray a) a.forEach(x -> out.add(String.valueOf(x)));
            else if (v != null) out.add(v.toString());
            out.addAll(query.getOrDefault(key, List.of()));
            List<String> split = new ArrayList<>();
            for (String s : out) for (String p : s.split(",")) if (!p.isBlank()) split.add(p.trim());
            return split;
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }

        String token() {
            String t = header("Authorization");
            if (t != null && t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7);
            if (t == null || t.isBlank()) t = str("token");
            return t == null ? null : t.trim();
        }

        /** Scheme and host the caller used, for absolute links (no fixed address). */
        String base() {
            String host = header("Host");
            return "http://" + (host == null ? "127.0.0.1" : host);
        }
    }

    private record Route(boolean open, Handler handler) {
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Chat chat;

    private Server(Store store, int port) throws IOException {
        this.store = store;
        store.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
        // the port the app is given: REST and the chat's socket.io behind one front
        chat = new Chat(this, port, http.getAddress().getPort());
    }

    /** Adds a route; a path ending in "/*" also matches longer paths and leaves the rest in tail. */
    void route(String method, String path, boolean open, Handler handler) {
        routes.put(method + " " + path, new Route(open, handler));
    }

    public static Server start(int port) {
        String seed = System.getProperty("bsm.seed", "stubs/server/seed.json");
        try {
            return new Server(new Store(JSON.parseObject(Files.readString(Path.of(seed)))), port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in: " + e.getMessage(), e);
        }
    }

    public int port() {
        return chat.port();
    }

    public void stop() {
        chat.stop();
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[server] backend stand-in on http://127.0.0.1:" + s.port());
    }

    private Route find(Req r) {
        Route exact = routes.get(r.method + " " + r.path);
        if (exact != null) return exact;
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String key = e.getKey(), prefix = key.substring(0, key.length() - 1);
            String wanted = r.method + " " + r.path;
            if (key.endsWith("/*") && wanted.startsWith(prefix) && wanted.length() > prefix.length()) {
                r.tail = URLDecoder.decode(wanted.substring(prefix.length()), StandardCharsets.UTF_8);
                return e.getValue();
            }
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json;charset=UTF-8";
        Req r = new Req(ex.getRequestMethod().toUpperCase(), ex.getRequestURI().getPath());
        try {
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            r.raw = ex.getRequestBody().readAllBytes();
            String ct = r.header("Content-Type");
            String text = new String(r.raw, StandardCharsets.UTF_8).trim();
            if (ct != null && ct.contains("x-www-form-urlencoded")) {
                Map<String, List<String>> form = new HashMap<>();
                parseQuery(text, form);
                form.forEach((k, v) -> r.body.put(k, v.get(0)));
            } else if (text.startsWith("{")) {
                r.body = JSON.parseObject(text);
            }
            Object result;
            synchronized (store) {
                Route route = find(r);
                if (route == null) throw new ApiError(404, 404, "接口不存在：" + r.method + " " + r.path);
                if (!route.open || r.token() != null) r.userId = store.userOfToken(r.token());
                if (!route.open && r.userId == null) throw new ApiError(401, 401, "登录已失效，请重新登录");
                result = route.handler.handle(r);
            }
            if (result instanceof Raw raw) {
                type = raw.type();
                out = raw.body();
            } else {
                Env env = result instanceof Env e ? e : new Env(200, "success", result);
                out = json(new Object[]{"code", env.code(), "message", env.message(), "data", env.data()});
            }
        } catch (ApiError e) {
            status = e.http;
            out = json(new Object[]{"status", e.code, "code", e.code, "message", e.getMessage()});
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = json(new Object[]{"status", 500, "code", 500, "message", "服务器异常"});
        }
        System.out.println("[http] " + r.method + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] json(Object[] kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return JSON.toJSONString(m, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8);
    }

    private static void parseQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }
}
