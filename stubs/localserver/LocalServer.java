// Stand-in for the app's REST server (stubs/localserver, not the app's own code); see LocalServer.java.
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's REST server (stubs/, not the app's own code): a small HTTP server on a
 * loopback port that answers the POST endpoints the app's Retrofit services declare and call,
 * working on in-memory state seeded from seed.json beside this class. Every answer is the
 * envelope {statusCode "0000" or an error code, message, data}.
 *
 * The app keeps its base URLs (EnvironmentSwitcher's "http://api.beta.example/" and the other
 * .example hosts): {@link #startForApp()} points the JVM's plain-HTTP proxy setting
 * (http.proxyHost/http.proxyPort, honoured by OkHttp through the default ProxySelector) at this
 * server, which answers the absolute-form requests a proxy gets. Loopback stays direct
 * (http.nonProxyHosts' default).
 *
 * Callers authenticate with "Authorization: Bearer access_token" from /o/token/; a missing,
 * unknown or expired token gets HTTP 401 with statusCode "401".
 */
public final class LocalServer {

    // error codes of the envelope; "0000" is success
    static final String OK = "0000", BAD_REQUEST = "1001", BAD_CODE = "1002", EXISTS = "1003",
            NOT_FOUND = "1004", FORBIDDEN = "1005", INVALID_GRANT = "1006", UNAUTHORIZED = "401";

    static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    interface Route {
        Object handle(Call call);
    }

    /** One request: its JSON body (or multipart parts), the caller and the Host it named. */
    static final class Call {
        final JsonObject body;
        final Map<String, byte[]> files;
        final Accounts.User user;
        final String host;

        Call(JsonObject body, Map<String, byte[]> files, Accounts.User user, String host) {
            this.body = body;
            this.files = files;
            this.user = user;
            this.host = host;
        }

        String s(String name, String def) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String name, int def) {
            JsonElement e = body.get(name);
            try {
                return e == null || e.isJsonNull() ? def : (int) Math.round(e.getAsDouble());
            } catch (RuntimeException ex) {
                return def;
            }
        }

        double d(String name, double def) {
            JsonElement e = body.get(name);
            try {
                return e == null || e.isJsonNull() ? def : e.getAsDouble();
            } catch (RuntimeException ex) {
                return def;
            }
        }

        boolean has(String name) {
            return body.has(name) && !body.get(name).isJsonNull();
        }

        JsonObject obj(String name) {
            JsonElement e = body.get(name);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    /** An answer other than success: its HTTP status, envelope code and message. */
    static final class ApiError extends RuntimeException {
        final int http;
        final String code;

        ApiError(int http, String code, String message) {
            super(message);
            this.http = http;
            this.code = code;
        }
    }

    static ApiError fail(String code, String message) {
        return new ApiError(200, code, message);
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < keyValues.length; k += 2) m.put((String) keyValues[k], keyValues[k + 1]);
        return m;
    }

    static Map<String, Object> success(boolean value) {
        return map("success", value);
    }

    static Map<String, Object> list(List<?> items) {
        return map("list", items);
    }

    /** Items [page*num, page*num+num) of a list; pages count from 0. */
    static <T> List<T> page(List<T> all, int page, int num) {
        int from = Math.max(0, page) * Math.max(1, num);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + num)));
    }

    final Gson gson = new GsonBuilder().create();
    final JsonObject seed;
    final Accounts accounts;
    final Records records;
    final Catalog catalog;
    final Plans plans;
    final Competitions competitions;
    final Devices devices;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, byte[]> media = new HashMap<>();
    private long clockOffsetSeconds;

    private LocalServer(int port) throws IOException {
        try (InputStream in = LocalServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("localserver/seed.json is not on the class path");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        accounts = new Accounts(this);
        records = new Records(this);
        catalog = new Catalog(this);
        plans = new Plans(this);
        competitions = new Competitions(this);
        devices = new Devices(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server on the loopback port -Dlocalserver.port names (0 or unset: any free port). */
    public static LocalServer start() throws IOException {
        return new LocalServer(Integer.getInteger("localserver.port", 0));
    }

    /**
     * Starts a server and points this JVM's plain-HTTP proxy at it, so the app's own URLs
     * (http://api.beta.example/... and the other http .example hosts) reach it unchanged.
     */
    public static LocalServer startForApp() throws IOException {
        LocalServer server = start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /** Standalone start: java -cp target/classes:gson.jar localserver.LocalServer [port] */
    public static void main(String[] args) throws IOException {
        if (args.length > 0) System.setProperty("localserver.port", args[0]);
        LocalServer server = start();
        System.out.println("localserver listening on 127.0.0.1:" + server.port()
                + "; run the app's JVM with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The verify code last mailed to this address, or texted to this phone number (the server's outbox), or null. */
    public synchronized String lastMailedCode(String email) {
        return accounts.lastCode(email);
    }

    /** Moves the server's clock forward, e.g. past an access token's lifetime. */
    public synchronized void advanceTime(long seconds) {
        clockOffsetSeconds += seconds;
    }

    Instant now() {
        return Instant.now().plusSeconds(clockOffsetSeconds);
    }

    LocalDate today() {
        return LocalDateTime.ofInstant(now(), ZoneId.systemDefault()).toLocalDate();
    }

    static String utc(Instant instant) {
        return UTC.format(instant.atOffset(ZoneOffset.UTC));
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    void openRoute(String path, Route route) {
        routes.put(path, route);
        open.add(path);
    }

    /** Keeps an uploaded file and gives the URL it is served at on the host the caller named. */
    String saveMedia(String name, byte[] content, String host) {
        media.put("/media/" + name, content);
        return "http://" + host + "/media/" + name;
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                if (path.startsWith("/media/") && media.containsKey(path)) {
                    out = media.get(path);
                    type = "application/octet-stream";
                } else {
                    Object data = dispatch(ex, path, raw);
                    out = envelope(OK, "success", data);
                }
            }
        } catch (ApiError e) {
            status = e.http;
            out = envelope(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            status = 400;
            out = envelope(BAD_REQUEST, String.valueOf(e.getMessage()), null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(HttpExchange ex, String path, byte[] raw) {
        Route route = routes.get(path);
        if (route == null) throw new ApiError(404, "404", "no such endpoint: " + path);
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject body = new JsonObject();
        Map<String, byte[]> files = new HashMap<>();
        if (contentType.startsWith("multipart/")) {
            Multipart.parse(contentType, raw, body, files);
        } else if (raw.length > 0) {
            JsonElement parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (parsed.isJsonObject()) body = parsed.getAsJsonObject();
        }
        Accounts.User user = accounts.authenticate(ex.getRequestHeaders().getFirst("Authorization"));
        if (user == null && !open.contains(path)) {
            throw new ApiError(401, UNAUTHORIZED, "Authentication credentials were not provided or have expired.");
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        return route.handle(new Call(body, files, user, host == null ? "127.0.0.1:" + port() : host));
    }

    private byte[] envelope(String code, String message, Object data) {
        JsonObject env = new JsonObject();
        env.addProperty("statusCode", code);
        env.addProperty("message", message);
        if (data != null) env.add("data", gson.toJsonTree(data));
        return gson.toJson(env).getBytes(StandardCharsets.UTF_8);
    }
}
