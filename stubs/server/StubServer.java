package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Server stand-in for the backends the components call (they can't be had): JDK HttpServer on
 * loopback, JSON in and out, tables held in memory and seeded from seed.json beside this file.
 * Each component's paths live in a Routes class of this package; start() binds once and seeds the
 * tables anew on every call.
 */
public final class StubServer {
    /** One component's paths: the reply to a path, or null when the path isn't its own. */
    interface Routes {
        Object route(String path, JsonObject body, Tables tables);
    }

    /** A reply with an HTTP status other than 200. */
    static final class Status {
        final int code;
        final Object body;

        Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private static final Routes[] ROUTES = {new EInfoRoutes(), new LiveRoutes(), new PayRoutes(), new MemberRoutes(), new ECommRoutes(), new SearchRoutes(), new CouponRoutes(), new UserGroupRoutes()};
    static final Gson GSON = new Gson();
    private static HttpServer server;
    private static Tables tables;
    private static boolean down;

    private StubServer() {
    }

    public static synchronized void start(int port) throws IOException {
        down = false;
        try (InputStream in = StubServer.class.getResourceAsStream("/server/seed.json")) {
            tables = new Tables(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread thread = new Thread(r, "stub-server");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        }
    }

    /** A test's own call: while down, every path but /static/ answers 503 (a failed load). */
    public static synchronized void setDown(boolean down) {
        StubServer.down = down;
    }

    /** Pays an order: a test's own call, the only way an order becomes paid. */
    public static synchronized void markOrderPaid(String orderId) {
        tables.find("payOrders", "orderId", orderId).addProperty("paid", true);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/static/")) {
            serveFile(exchange, "/server" + path);
            return;
        }
        JsonObject body = new JsonObject();
        try (InputStream in = exchange.getRequestBody()) {
            JsonElement parsed = JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8));
            if (parsed.isJsonObject()) {
                body = parsed.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null && authorization.startsWith("Bearer ")) {
            body.addProperty("_token", authorization.substring("Bearer ".length()));
        }
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                body.addProperty(java.net.URLDecoder.decode(kv[0], "UTF-8"),
                        kv.length > 1 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        Object reply = null;
        synchronized (StubServer.class) {
            if (down) {
                reply = new Status(503, reply(false, "服务不可用", null));
            }
            for (Routes routes : reply == null ? ROUTES : new Routes[0]) {
                reply = routes.route(exchange.getRequestURI().getPath(), body, tables);
                if (reply != null) {
                    break;
                }
            }
        }
        int code = reply == null ? 404 : reply instanceof Status ? ((Status) reply).code : 200;
        if (reply instanceof Status) {
            reply = ((Status) reply).body;
        }
        byte[] out = (reply == null ? "{\"message\":\"no such path\"}" : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A file of server/static/ (the placeholder images that the seed data names). */
    private static void serveFile(HttpExchange exchange, String resource) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(resource)) {
            byte[] bytes = in == null ? new byte[0] : readAll(in);
            exchange.sendResponseHeaders(in == null ? 404 : 200, in == null ? -1 : bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    /** The in-memory tables: each a JSON array of row objects, changed in place. */
    static final class Tables {
        private final JsonObject data;

        Tables(JsonObject data) {
            this.data = data;
        }

        JsonArray table(String name) {
            return data.getAsJsonArray(name);
        }

        /** The first row whose field equals value, or null. */
        JsonObject find(String table, String field, String value) {
            for (JsonElement row : table(table)) {
                if (value != null && value.equals(text(row.getAsJsonObject(), field))) {
                    return row.getAsJsonObject();
                }
            }
            return null;
        }
    }

    static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static List<String> strings(JsonObject object, String field) {
        List<String> list = new ArrayList<>();
        JsonElement value = object.get(field);
        if (value != null && value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                list.add(item.getAsString());
            }
        }
        return list;
    }

    static int number(JsonObject object, String field, int fallback) {
        try {
            return Integer.parseInt(text(object, field));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Rows [from, from + size) of a list. */
    static <T> List<T> page(List<T> rows, int pageIndex, int pageSize) {
        int from = Math.max(0, pageIndex) * Math.max(0, pageSize);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    static JsonObject reply(boolean success, String message, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("isSuccess", success);
        reply.addProperty("message", message);
        if (data != null) {
            reply.add("data", GSON.toJsonTree(data));
        }
        return reply;
    }
}
