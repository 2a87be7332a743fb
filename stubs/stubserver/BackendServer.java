// Stand-in for the app's backend server (unavailable): answers /app/* from in-memory state seeded by seed.json, serves images and agreement pages.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start in-process with {@code BackendServer.start(0)} (free port), point the app at {@link #baseUrl()},
 * stop with {@link #stop()}. Standalone: {@code java -cp <classes>:<gson.jar> stubserver.BackendServer 8080}.
 */
public final class BackendServer {
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Store store;
    private final Api api;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private BackendServer(int port, String seedJson) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(seedJson);
        store.base = "http://127.0.0.1:" + http.getAddress().getPort();
        api = new Api(store);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on 127.0.0.1 at the port (0 = any free port) with the seed from seed.json. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, readSeed());
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + server.baseUrl() + " (SMS codes are printed here)");
    }

    public int port() { return http.getAddress().getPort(); }

    /** The base URL the app's Retrofit client should use, e.g. http://127.0.0.1:8080/app/ */
    public String baseUrl() { return store.base + "/app/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last sent to the phone by home/code_byphone (what the user would read on the phone), or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            String[] sent = store.smsCodes.get(phone);
            return sent == null ? null : sent[0];
        }
    }

    /** A fresh login token for the phone's user (the user is created if the phone is new), as home/user_login gives. */
    public String issueToken(String phone) {
        synchronized (store) {
            Store.User u = store.userByPhone(phone);
            return store.newToken(u != null ? u : store.createUser(phone, null));
        }
    }

    /** The seeded user's phone number. */
    public static final String SEEDED_PHONE = "13800000000";

    private static String readSeed() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Path file = Path.of(System.getProperty("stubserver.seed", "stubs/stubserver/seed.json"));
        return Files.readString(file, StandardCharsets.UTF_8);
    }

    // ---- HTTP ----
    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            Req r = new Req(method, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body);
            if (path.startsWith("/static/")) {
                serveFile(ex, URLDecoder.decode(path.substring("/static/".length()), StandardCharsets.UTF_8));
            } else if (method.equals("GET") && path.equals("/app/home/web_page")) {
                String page = store.s.pages.get(r.str("type", "default"));
                send(ex, 200, "text/html; charset=utf-8", (page != null ? page : store.s.pages.get("default")).getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET") && path.equals("/app/share/register")) {
                String html = "<html><head><meta charset='utf-8'><title>邀请注册</title></head><body><h3>好友邀请您注册</h3>"
                        + "<p>下载App，注册时填写邀请码：<b>" + r.str("code", "") + "</b></p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/app/")) {
                Object reply;
                synchronized (store) {
                    reply = api.handle(path.substring("/app/".length()), r);
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8",
                    gson.toJson(Api.fail("服务器错误: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (store) {
            bytes = store.uploads.get(name);
        }
        if (bytes != null) {
            send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
        } else if (name.startsWith("img/") && name.endsWith(".png")) {
            send(ex, 200, "image/png", Png.forName(name));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
