// Stand-in for the app's backend server (the host behind com.wb.base.constant.SystemApi), which
// cannot be had. A small HTTP server on the loopback address: every call under /api/ is routed by
// its path to an area's handler (see Routes) and answered in the app's envelope
// {"code":200,"msg":"...","data":...}; state lives in a Store seeded from stubs/server/seed.json.
// Uploaded files are served back under /files/. Start it with Backend.shared() (tests) or main
// (standalone); the app finds it through the JVM system property api.base.url.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class Backend {
    /** The system property SystemApi reads for the API base url. */
    public static final String URL_PROPERTY = "api.base.url";

    /** One endpoint: returns the reply's data (a JsonElement, any object Gson can write, or null). */
    public interface Route {
        Object handle(Call call) throws Fail;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static Backend shared;

    private final HttpServer server;
    private final Store store;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();

    private Backend(int port, Store store) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Requests are read on their own threads (a slow upload holds up no one); the calls are
        // still handled one after another on the store, like a single database session.
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/api/", this::api);
        server.createContext("/files/", this::file);
        for (String name : areaClassNames()) {
            try {
                Class<?> area = Class.forName("backend." + name, true, Backend.class.getClassLoader());
                if (Routes.class.isAssignableFrom(area) && !area.isInterface()) {
                    ((Routes) area.getDeclaredConstructor().newInstance()).register(this);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register backend." + name, e);
            }
        }
        server.start();
    }

    /** Starts a stand-in on the port (0: any free port) with the seed file's data. */
    public static Backend start(int port) {
        try {
            return new Backend(port, Store.load(new File(System.getProperty("backend.seed", "stubs/server/seed.json"))));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The stand-in of this JVM (started on first use) with the app pointed at it: sets the system
     * property api.base.url, which SystemApi reads.
     */
    public static synchronized Backend shared() {
        if (shared == null) {
            shared = start(0);
        }
        System.setProperty(URL_PROPERTY, shared.apiUrl());
        return shared;
    }

    public static void main(String[] args) throws InterruptedException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in: " + backend.apiUrl());
        System.out.println("point the app at it with -D" + URL_PROPERTY + "=" + backend.apiUrl());
        Thread.currentThread().join();
    }

    /**
     * Adds an endpoint. A path ending in "/" also takes every longer path (Call.rest holds the
     * remainder), for urls that carry an id after the path.
     */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public String apiUrl() {
        return baseUrl() + "api/";
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    private void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        String prefix = path;
        Route route = routes.get(path);
        if (route == null) {
            prefix = "";
            for (String candidate : routes.keySet()) {
                if (candidate.endsWith("/") && path.startsWith(candidate) && candidate.length() > prefix.length()) {
                    prefix = candidate;
                }
            }
            route = routes.get(prefix);
        }
        int status = 200;
        JsonObject envelope;
        try {
            Call call = Call.read(exchange, path, path.substring(prefix.length()), this);
            if (route == null) {
                status = 404;
                envelope = envelope(404, "接口不存在: " + path, null);
            } else {
                synchronized (store) {
                    envelope = envelope(200, "操作成功", route.handle(call));
                }
            }
        } catch (Fail fail) {
            envelope = envelope(fail.code, fail.getMessage(), null);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            status = 500;
            envelope = envelope(500, "服务器内部错误: " + e, null);
        }
        System.out.println("[backend] " + exchange.getRequestMethod() + " /api/" + path + " -> "
                + envelope.get("code") + " " + envelope.get("msg").getAsString());
        send(exchange, status, "application/json;charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        Store.StoredFile stored = store.file(exchange.getRequestURI().getPath().substring("/files/".length()));
        if (stored == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, stored.contentType, stored.bytes);
        }
    }

    private static JsonObject envelope(int code, String msg, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return envelope;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Simple names of this package's classes ending in "Routes", from its folder or jar. */
    private static List<String> areaClassNames() throws IOException {
        List<String> names = new ArrayList<>();
        URL self = Backend.class.getResource("Backend.class");
        if (self != null && "file".equals(self.getProtocol())) {
            File[] files;
            try {
                files = new File(self.toURI()).getParentFile().listFiles();
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
            for (File file : files == null ? new File[0] : files) {
                names.add(file.getName());
            }
        } else if (self != null && "jar".equals(self.getProtocol())) {
            try (JarFile jar = ((JarURLConnection) self.openConnection()).getJarFile()) {
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                    String entry = entries.nextElement().getName();
                    if (entry.startsWith("backend/") && entry.indexOf('/', "backend/".length()) < 0) {
                        names.add(entry.substring("backend/".length()));
                    }
                }
            }
        }
        List<String> areas = new ArrayList<>();
        for (String name : names) {
            if (name.endsWith("Routes.class") && name.indexOf('$') < 0) {
                areas.add(name.substring(0, name.length() - ".class".length()));
            }
        }
        Collections.sort(areas);
        return areas;
    }
}
