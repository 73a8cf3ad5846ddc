// Stand-in for the app's backend server: a loopback HTTP server for the endpoints of ApiService, PrivacyPopupApi and ConfigApi.
package com.innobi.cleanpro.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps every body posted to it per path and answers from that state and from the JSON files of its config folder
 * (setting "backend.config", by default stubs/com/innobi/cleanpro/backend/config). Once started, the setting
 * "backend.host" that HostConfig reads points at it.
 */
public final class BackendServer {

    private static BackendServer running;

    private final Map<String, List<String>> posted = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private int port;

    private BackendServer() {
    }

    /** Starts the server once per class loader and points "backend.host" at it. */
    public static synchronized BackendServer start() throws IOException {
        if (running == null) {
            running = new BackendServer();
            running.listen(Integer.getInteger("backend.port", 0));
        }
        System.setProperty("backend.host", running.getUrl());
        return running;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Stops answering: connections to the port are refused until {@link #resume()}. */
    public synchronized void shutDown() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** Listens again on the same port. */
    public synchronized void resume() throws IOException {
        if (server == null) listen(port);
    }

    /** The bodies posted to a path (such as "data/notice/attribution"), oldest first. */
    public List<String> posted(String path) {
        synchronized (posted) {
            List<String> list = posted.get(path);
            return list == null ? Collections.emptyList() : new ArrayList<>(list);
        }
    }

    public void clearPosted() {
        synchronized (posted) {
            posted.clear();
        }
    }

    private synchronized void listen(int wantedPort) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wantedPort), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        port = server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String query = exchange.getRequestURI().getRawQuery();
        String body = "";
        if ("POST".equals(exchange.getRequestMethod())) {
            body = read(exchange.getRequestBody());
            synchronized (posted) {
                posted.computeIfAbsent(path, k -> new ArrayList<>()).add(body);
            }
        }
        String answer;
        try {
            answer = answer(path, query);
        } catch (RuntimeException e) {
            answer = null;
        }
        byte[] bytes = (answer == null ? "{\"code\":404,\"msg\":\"not found\"}" : answer).getBytes(StandardCharsets.UTF_8);
        boolean page = answer != null && answer.startsWith("<!DOCTYPE html>");
        exchange.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer to a request, or null for an unknown path. */
    private String answer(String path, String query) {
        if (path.startsWith("config/")) {
            // the static config files: new_ppcof_v3.json, keyword.json, suite_{productId}.json, new_zard_config.json
            return config(path.substring("config/".length()));
        }
        switch (path) {
            // the pages that urlAgreement and urlPolicy name
            case "agreement":
                return page("用户协议");
            case "policy":
                return page("隐私政策");
            case "data/notice/attribution": {
                // the first answer's time stays the user's attribution time
                String info = config("attribution.json");
                if (info == null) return null;
                return ok(info.replace("\"timestamp\": 0", "\"timestamp\": " + firstPostTime(path)).trim());
            }
            case "data/lxkj/security/verify":
                return ok(orNull(config("verify.json")));
            case "data/verify/status":
            case "data/urban/check":
                return ok(orNull(config("status.json")));
            case "data/productCityConfig/ipMatchV2":
                return ok(orNull(config("city.json")));
            case "data/product/package/list":
                return ok(quote(orNull(config("packages.txt")).trim()));
            case "data/privacyPopup/state":
                return ok(orNull(config("privacy_popup.txt")).trim());
            case "data/abTest":
                return ok(orNull(config("abtest.json")));
            case "data/attrUser/heartbeat":
            case "data/notice/ecpm":
            case "data/custom/escalation":
            case "data/tracking/remain":
            case "data/push/vivo":
            case "data/hrc":
                // the count of bodies kept so far
                return ok(String.valueOf(posted(path).size()));
            default:
                return null;
        }
    }

    private final Map<String, Long> firstPost = new HashMap<>();

    private synchronized long firstPostTime(String path) {
        return firstPost.computeIfAbsent(path, k -> System.currentTimeMillis());
    }

    private static String page(String title) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1></body></html>";
    }

    private static String ok(String data) {
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    private static String orNull(String s) {
        return s == null ? "null" : s;
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }

    /** A file of the config folder, read at each request so that a changed setting or file is answered at once. */
    private String config(String name) {
        File configDir = new File(System.getProperty("backend.config", "stubs/com/innobi/cleanpro/backend/config"));
        File f = new File(configDir, name);
        if (!f.isFile() || !f.getParentFile().equals(configDir)) return null;
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }
}
