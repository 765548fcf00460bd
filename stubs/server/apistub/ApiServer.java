// Stand-in for the app's API server, which can't be had here: a small working replacement on the
// JDK's HTTP server. It answers every path of the app's Retrofit_apis under /api/v2/ from an
// in-memory State seeded from seed.json, serves stored and uploaded files under /files/, and the
// store listing page that Splashscreen reads for the current version.
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start()} (once per JVM: it sets the system properties api.base.url and
 * store.listing.url, which the app reads once), give each test fresh data with {@link #reset()},
 * and look at what the app did through {@link #state()}.
 * Under Robolectric, start() must run before the app's Services class is loaded. One server per JVM
 * holds when the package apistub is kept out of the sandbox class loader (doNotAcquirePackage);
 * otherwise each sandbox class loader starts its own server, which works the same.
 */
public final class ApiServer {

    /** One endpoint: reads the request, changes the state, returns the answer (serialised with Gson). */
    interface Handler {
        Object handle(Form f);
    }

    static final String API_PREFIX = "/api/v2/";
    private static final Object LOCK = new Object();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Handler> ROUTES = new HashMap<>();

    static {
        AccountApi.register(ROUTES);
        BrowseApi.register(ROUTES);
        RequestApi.register(ROUTES);
        CelebrityApi.register(ROUTES);
        AlertApi.register(ROUTES);
    }

    private static ApiServer instance;
    private static State state;

    private final HttpServer http;
    private final int port;

    private ApiServer(HttpServer http) {
        this.http = http;
        this.port = http.getAddress().getPort();
    }

    /**
     * Starts the server on a free loopback port the first time, seeds it, and points the app at it
     * (api.base.url, store.listing.url). Later calls return the same server.
     */
    public static synchronized ApiServer start() {
        if (instance != null) return instance;
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "apistub-http");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(pool);
            http.createContext("/", ApiServer::serve);
            // The dispatcher thread takes the daemon flag of the thread that starts it, so start it
            // from a daemon thread: the server never keeps the JVM alive.
            Thread starter = new Thread(http::start, "apistub-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            instance = new ApiServer(http);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("API stand-in could not start", e);
        }
        synchronized (LOCK) {
            if (state == null) state = Seed.load();
        }
        System.setProperty("api.base.url", instance.baseUrl() + "api/v2/");
        System.setProperty("store.listing.url", instance.baseUrl() + "store/apps/details?id=");
        return instance;
    }

    /** Fresh state from the seed file: call before each test. */
    public static void reset() {
        State s = Seed.load();
        synchronized (LOCK) {
            state = s;
        }
    }

    /** The current state. Its fields are plain; read them after the app's calls have been answered. */
    public static State state() {
        synchronized (LOCK) {
            return state;
        }
    }

    /** The state, for handlers (they run under the lock). */
    static State s() {
        State building = Seed.BUILDING.get();
        return building != null ? building : state;
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Full URL of a stored file path ("files/..."); outside URLs and "" are returned as they are. */
    static String url(String path) {
        if (path.isEmpty() || path.startsWith("http")) return path;
        return instance.baseUrl() + path;
    }

    // ---- HTTP ----

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(API_PREFIX)) {
                api(ex, path.substring(API_PREFIX.length()));
            } else if (path.startsWith("/files/")) {
                file(ex, URLDecoder.decode(path.substring(1), StandardCharsets.UTF_8));
            } else if (path.equals("/store/apps/details")) {
                storePage(ex);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            Map<String, Object> err = new LinkedHashMap<>();
            err.put("status", false);
            err.put("message", "Server error: " + e);
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(err).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void api(HttpExchange ex, String name) throws IOException {
        while (name.endsWith("/")) name = name.substring(0, name.length() - 1);
        Handler h = ROUTES.get(name);
        Form form = Form.read(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody());
        if (h == null) {
            send(ex, 404, "application/json; charset=utf-8",
                    GSON.toJson(Out.fail("No such endpoint: " + name)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Object answer;
        synchronized (LOCK) {
            answer = h.handle(form);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void file(HttpExchange ex, String path) throws IOException {
        State.StoredFile f;
        synchronized (LOCK) {
            f = state.files.get(path);
        }
        if (f == null) {
            send(ex, 404, "text/plain; charset=utf-8", "No such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, f.contentType, f.bytes);
    }

    /** The store listing: the 8th ".hAyfc .htlgb" element holds the version the state holds. */
    private static void storePage(HttpExchange ex) throws IOException {
        String version;
        synchronized (LOCK) {
            version = state.storeVersion;
        }
        String[][] rows = {
                {"Aggiornata", "1 gennaio 2024"}, {"Dimensioni", "24M"}, {"Installazioni", "10.000+"},
                {"Richiede Android", "5.0 e versioni successive"}, {"Classificazione contenuti", "PEGI 3"},
                {"Elementi interattivi", "Acquisti digitali"}, {"Prodotti in-app", "Nessuno"},
                {"Versione corrente", version}};
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>App</title></head><body><div class=\"IxB2fe\">");
        for (String[] r : rows) {
            html.append("<div class=\"hAyfc\"><div class=\"BgcNfc\">").append(escape(r[0]))
                    .append("</div><span class=\"htlgb\">").append(escape(r[1])).append("</span></div>");
        }
        html.append("</div></body></html>");
        send(ex, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
