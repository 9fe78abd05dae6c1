/*
 * Stand-in for the shop's REST back end, used for runs and tests on this machine.
 * ShopServer: the JDK HTTP server on 127.0.0.1 and a free port (reached through Relay), the
 * router, the {"code","error","data"} envelope and the test hooks.
 *
 *   ShopServer server = ShopServer.start();   // server.url() -> "http://127.0.0.1:PORT/"
 *   ...                                       // the API answers under url() and under apiUrl()
 *   server.stop();
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopServer {

    /** Answer of a handler that fails: HTTP status plus the envelope's code, error text and data (mostly none). */
    static final class ApiError extends RuntimeException {
        final int status, code;
        final Object data;

        ApiError(int status, int code, String message) {
            this(status, code, message, null);
        }

        ApiError(int status, int code, String message, Object data) {
            super(message);
            this.status = status;
            this.code = code;
            this.data = data;
        }
    }

    static ApiError bad(String message) {
        return new ApiError(400, 0, message);
    }

    static ApiError bad(int code, String message) {
        return new ApiError(400, code, message);
    }

    static ApiError bad(int code, String message, Object data) {
        return new ApiError(400, code, message, data);
    }

    static ApiError notFound(String what) {
        return new ApiError(404, 0, what + " not found");
    }

    interface Handler {
        Object handle(Call call);
    }

    /** One request as the handlers see it. */
    static final class Call {
        String method, path, base;
        final Map<String, String> vars = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final Map<String, String> parts = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject body = new JsonObject();
        Store.User user;

        String var(String name) {
            return vars.get(name);
        }

        String q(String name) {
            return query.get(name);
        }

        int qInt(String name, int fallback) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        /** Body field: JSON body or multipart text part. */
        String b(String... keys) {
            String v = Json.str(body, keys);
            if (v != null) return v;
            for (String k : keys) if (parts.get(k) != null && !parts.get(k).isEmpty()) return parts.get(k);
            return null;
        }

        String need(String key, String label) {
            String v = b(key);
            if (v == null || v.trim().isEmpty()) throw bad(label + " is empty");
            return v.trim();
        }

        Store.User user() {
            if (user == null) throw new ApiError(401, 401, "Unauthorized");
            return user;
        }

        String url(String relative) {
            return relative == null ? null : relative.startsWith("http") ? relative : base + relative;
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean needsUser;
        final Handler handler;

        Route(String method, String pattern, boolean needsUser, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.needsUser = needsUser;
            this.handler = handler;
        }

        boolean match(String method, String[] path, Map<String, String> vars) {
            if (!this.method.equals(method) || path.length != segments.length) return false;
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) {
                    vars.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    vars.clear();
                    return false;
                }
            }
            return true;
        }
    }

    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> queries = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, Integer> failures = new HashMap<>();
    private HttpServer http;
    private Relay relay;
    private ExecutorService executor;
    private String url;

    private ShopServer() {
        new UserApi(this, store).register();
        new CatalogApi(this, store).register();
        new OrderApi(this, store).register();
    }

    /** Starts a stand-in with fresh seeded data on 127.0.0.1 and a free port. */
    public static ShopServer start() {
        ShopServer server = new ShopServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot open the stand-in back end", e);
        }
        server.http.createContext("/", server::serve);
        server.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-backend");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.start();
        try {
            server.relay = new Relay(server.http.getAddress().getPort());
        } catch (IOException e) {
            server.http.stop(0);
            throw new IllegalStateException("cannot open the stand-in back end", e);
        }
        server.url = "http://127.0.0.1:" + server.relay.port() + "/";
        return server;
    }

    public void stop() {
        relay.close();
        http.stop(0);
        executor.shutdownNow();
    }

    /** Base URL, e.g. "http://127.0.0.1:PORT/"; API paths answer directly under it. */
    public String url() {
        return url;
    }

    /** The same API under "api/", the way the app's own base URL is shaped. */
    public String apiUrl() {
        return url + "api/";
    }

    public int port() {
        return relay.port();
    }

    void add(String method, String pattern, boolean needsUser, Handler handler) {
        routes.add(new Route(method, pattern, needsUser, handler));
    }

    // ---- test hooks -------------------------------------------------------------------------

    /** Marks the purchase (the id in the payment link) or the purchase of an order as paid. */
    public void markPaid(long purchaseOrOrderId) {
        synchronized (store) {
            Store.Purchase p = store.purchases.get(purchaseOrOrderId);
            if (p == null && store.orders.containsKey(purchaseOrOrderId)) {
                p = store.purchases.get(store.orders.get(purchaseOrOrderId).purchaseId);
            }
            if (p == null) throw new IllegalArgumentException("no purchase or order " + purchaseOrOrderId);
            OrderApi.pay(store, p);
        }
    }

    public boolean isPaid(long purchaseId) {
        synchronized (store) {
            Store.Purchase p = store.purchases.get(purchaseId);
            return p != null && p.paid;
        }
    }

    /** Moves an order to a status (new, paid, shipped, atThePostOffice, delivered, closed, ...). */
    public void setOrderStatus(long orderId, String status) {
        synchronized (store) {
            Store.Order o = store.orders.get(orderId);
            if (o == null) throw new IllegalArgumentException("no order " + orderId);
            OrderApi.setStatus(store, o, status);
        }
    }

    /** The SMS code accepted for a phone (default "1234"); a test may set another one. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.smsCode(phone);
        }
    }

    public void setSmsCode(String phone, String code) {
        synchronized (store) {
            store.smsCodes.put(Store.normalizePhone(phone), code);
        }
    }

    /** Current token of the account with this e-mail or phone, or null. */
    public String tokenOf(String emailOrPhone) {
        synchronized (store) {
            Store.User u = emailOrPhone.contains("@") ? store.byEmail(emailOrPhone) : store.byPhone(Store.normalizePhone(emailOrPhone));
            return u == null ? null : u.token;
        }
    }

    /** Ids of the orders (one per shop) of the user holding the token, newest last. */
    public List<Long> orderIds(String token) {
        synchronized (store) {
            List<Long> ids = new ArrayList<>();
            Store.User u = store.byToken.get(token);
            if (u != null) for (Store.Order o : store.ordersOf(u)) ids.add(o.id);
            return ids;
        }
    }

    /** Adds a notification of type "promos" or "orders" for every user. */
    public void addNotification(String type, String message) {
        synchronized (store) {
            store.notes.add(new Store.Note("n" + store.nextId(), null, type, message, "main", null, Store.now()));
        }
    }

    /** Adds n plain products ("Plain product 1".."n" of Blue Fox Store) to a category, after the ones it holds. */
    public void addProducts(String categoryId, int n) {
        synchronized (store) {
            if (!store.categories.containsKey(categoryId)) throw new IllegalArgumentException("no category " + categoryId);
            for (int i = 1; i <= n; i++) {
                String id = "p" + store.nextId();
                Store.Product p = new Store.Product(id, "Plain product " + i, "s1", categoryId, 10.0, 0, 4.0f, 0, "A plain product.");
                p.variants.add(new Store.Variant(id + "-v1", "One size", "Standard", 10));
                p.images.add("img/" + id + "-1.png");
                store.products.put(id, p);
            }
        }
    }

    /** The next `times` requests "METHOD /path" get a 503 answer, as from a back end that is down. */
    public void failNext(String request, int times) {
        synchronized (failures) {
            failures.put(request, times);
        }
    }

    /** Requests served so far, as "METHOD /path". */
    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** Requests served so far with their raw query, as "METHOD /path?query". */
    public List<String> requestsWithQuery() {
        synchronized (queries) {
            return new ArrayList<>(queries);
        }
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        if (p.startsWith("api/")) p = p.substring(4);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.US);
        String rawPath = ex.getRequestURI().getRawPath();
        try {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (failures) {
                Integer left = failures.get(method + " " + rawPath);
                if (left != null && left > 0) {
                    failures.put(method + " " + rawPath, left - 1);
                    send(ex, 503, envelope(503, "Service unavailable", null));
                    return;
                }
            }
            if (Pages.serve(this, store, ex, method, rawPath, body)) return;

            String[] path = split(rawPath);
            for (int i = 0; i < path.length; i++) path[i] = decode(path[i]);
            Call call = new Call();
            Route route = null;
            for (Route r : routes) {
                if (r.match(method, path, call.vars)) {
                    route = r;
                    break;
                }
            }
            if (route == null) {
                send(ex, 404, envelope(404, "No such endpoint: " + method + " " + rawPath, null));
                return;
            }
            call.method = method;
            call.path = rawPath;
            call.base = url;
            parseQuery(ex.getRequestURI().getRawQuery(), call.query);
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                call.headers.put(h.getKey().toLowerCase(Locale.US), h.getValue().get(0));
            }
            String type = call.headers.get("content-type");
            if (type != null && type.startsWith("multipart/form-data")) {
                Pages.parseMultipart(body, type, call.parts, call.files);
            } else if (body.length > 0) {
                try {
                    JsonElement parsed = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                    if (parsed.isJsonObject()) call.body = parsed.getAsJsonObject();
                } catch (RuntimeException e) {
                    send(ex, 400, envelope(0, "Malformed JSON body", null));
                    return;
                }
            }
            Object data;
            synchronized (store) {
                String token = call.headers.get("auth-token");
                call.user = token == null ? null : store.byToken.get(token);
                if (route.needsUser && call.user == null) throw new ApiError(401, 401, "Unauthorized");
                data = route.handler.handle(call);
            }
            send(ex, 200, envelope(200, "", data));
        } catch (ApiError e) {
            send(ex, e.status, envelope(e.code, e.getMessage(), e.data));
        } catch (RuntimeException e) {
            send(ex, 500, envelope(500, "Internal error: " + e, null));
        } finally {
            // Logged once handled, so a test that sees a request also sees what it changed.
            log.add(method + " " + rawPath);
            queries.add(method + " " + rawPath + "?" + (ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery()));
            ex.close();
        }
    }

    static String envelope(int code, String error, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("error", error);
        o.add("data", data != null ? Json.of(data) : code != 200 ? JsonNull.INSTANCE : new JsonObject());
        return o.toString();
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    static void redirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(302, -1);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Query maps arrive encoded or raw (the app sends some values unencoded): decode leniently. */
    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
