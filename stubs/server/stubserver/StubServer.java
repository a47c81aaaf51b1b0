// Stand-in for the app's backend (replacement server): a JDK HttpServer on 127.0.0.1 serving every
// endpoint of the app's Retrofit interfaces plus the patients' side under /stub/, state in memory.
// Run alone: java -cp <classes>:<resources>:fastjson-1.2.83.jar stubserver.StubServer <port>
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Serves HTTP on the loopback address and dispatches every request to a handler that one of the
 * five API classes registered, with all state held in one shared Store. start binds a JDK
 * HttpServer that runs on a cached pool of daemon threads, and request sends a call down the same
 * dispatch path in-process, without a socket. dispatch looks at the routes whose segment count and
 * literal segments match the path. Among those with the same method (HEAD counts as GET), it picks
 * the one with the most literal segments, copies its {name} segments into params, and then, while
 * holding the store's lock, checks the jwt token on token routes before it calls the handler. A
 * token failure gives code 500001 to 500004, inside a code/message/result object on java routes;
 * an ApiError becomes a failure reply, and other exceptions become code 500 in serve but are
 * rethrown by request.
 */
public final class StubServer {

    interface Handler {
        Http.Reply handle(Http.Req r) throws Exception;
    }

    private static final class Route {
        String method;
        String[] segs;
        int literals;
        boolean auth;
        boolean java;
        Handler handler;
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private HttpServer http;
    private ExecutorService executor;
    private boolean verbose;

    private StubServer() {
        store = new Store(new Dicts());
        new UserApi(store).register(this);
        new ClinicApi(store).register(this);
        new PatientApi(store).register(this);
        new WorkApi(store).register(this);
        new StubApi(store).register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::serve);
        s.http.start();
        s.store.baseUrl = s.baseUrl();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:<port>/ - the value for the app's api.base.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        try {
            executor.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The in-memory state (users, orders, prescriptions, IM messages, issued codes, ...). */
    public Store store() {
        return store;
    }

    /** Shortcut for tests: the last SMS code issued for a phone number. */
    public String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    /** Shortcut for tests: the text of the captcha issued for a uuid. */
    public String captchaCode(String uuid) {
        return store.captchaCode(uuid);
    }

    /**
     * Runs one request through the routes without a socket and returns the response body, e.g.
     * request("POST", "stub/orders", "{\"patient_id\":2,...}", null). token may be null.
     */
    public String request(String method, String pathAndQuery, String jsonBody, String token) {
        Http.Req req = new Http.Req();
        req.method = method.toUpperCase(Locale.ROOT);
        int q = pathAndQuery.indexOf('?');
        req.path = Http.normalize(q < 0 ? pathAndQuery : pathAndQuery.substring(0, q));
        Http.decodeInto(q < 0 ? null : pathAndQuery.substring(q + 1), req.query);
        req.authorization = token == null ? null : "jwt " + token;
        Http.Reply reply;
        try {
            if (jsonBody != null && !jsonBody.trim().isEmpty()) {
                req.json = JSON.parse(jsonBody);
            }
            reply = dispatch(req);
        } catch (Http.ApiError e) {
            reply = Http.fail(e.code, e.getMessage());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return new String(reply.body, StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = start(port);
        s.verbose = true;
        System.out.println("stub server listening on " + s.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    // ------------------------------------------------------------------------------ routing

    /** A route that needs "Authorization: jwt <token>". Path segments "{name}" are parameters. */
    void on(String method, String path, Handler h) {
        add(method, path, h, true, false);
    }

    /** A route open without a token. */
    void open(String method, String path, Handler h) {
        add(method, path, h, false, false);
    }

    /** A token route of the Java backend (envelope {code, message, result}). */
    void java(String method, String path, Handler h) {
        add(method, path, h, true, true);
    }

    private void add(String method, String path, Handler h, boolean auth, boolean java) {
        Route r = new Route();
        r.method = method;
        r.segs = Http.normalize(path).split("/");
        for (String seg : r.segs) {
            if (!seg.startsWith("{")) {
                r.literals++;
            }
        }
        r.auth = auth;
        r.java = java;
        r.handler = h;
        routes.add(r);
    }

    private void serve(HttpExchange ex) throws IOException {
        Http.Reply reply;
        Http.Req req = null;
        try {
            req = Http.parse(ex);
            reply = dispatch(req);
        } catch (Http.ApiError e) {
            reply = Http.fail(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Http.fail(500, "服务器错误: " + e);
        }
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status
                    + (reply.contentType.startsWith("application/json") && reply.body.length < 400
                    ? " " + new String(reply.body, StandardCharsets.UTF_8) : ""));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.location != null) {
            ex.getResponseHeaders().set("Location", reply.location);
        }
        boolean head = "HEAD".equals(req == null ? "" : req.method);
        ex.sendResponseHeaders(reply.status, head ? -1 : reply.body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private Http.Reply dispatch(Http.Req req) throws Exception {
        String[] segs = req.path.isEmpty() ? new String[0] : req.path.split("/");
        Route best = null;
        boolean pathMatched = false;
        for (Route r : routes) {
            if (!matches(r, segs)) {
                continue;
            }
            String m = "HEAD".equals(req.method) ? "GET" : req.method;
            pathMatched = true;
            if (!r.method.equals(m)) {
                continue;
            }
            if (best == null || r.literals > best.literals) {
                best = r;
            }
        }
        if (best == null) {
            return Http.fail(pathMatched ? 400405 : 400404,
                    pathMatched ? "不支持的请求方法" : "接口不存在: " + req.path);
        }
        for (int i = 0; i < segs.length; i++) {
            if (best.segs[i].startsWith("{")) {
                req.params.put(best.segs[i].substring(1, best.segs[i].length() - 1), segs[i]);
            }
        }
        synchronized (store) {
            if (best.auth) {
                int code = authenticate(req);
                if (code != 0) {
                    String desc = "登录已失效，请重新登录";
                    if (best.java) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("code", code);
                        m.put("message", desc);
                        m.put("result", new JSONObject());
                        return Http.Reply.json(Http.toJson(m));
                    }
                    return Http.fail(code, desc);
                }
            }
            return best.handler.handle(req);
        }
    }

    private static boolean matches(Route r, String[] segs) {
        if (r.segs.length != segs.length) {
            return false;
        }
        for (int i = 0; i < segs.length; i++) {
            if (!r.segs[i].startsWith("{") && !r.segs[i].equals(segs[i])) {
                return false;
            }
        }
        return true;
    }

    /** 0 when the token is good, else 500001 (none), 500002 (unknown), 500003 (expired), 500004 (logged out). */
    private int authenticate(Http.Req req) {
        String h = req.authorization == null ? "" : req.authorization.trim();
        if (!h.toLowerCase(Locale.ROOT).startsWith("jwt ")) {
            return 500001;
        }
        String token = h.substring(4).trim();
        if (store.loggedOut.contains(token)) {
            return 500004;
        }
        if (store.expired.contains(token)) {
            return 500003;
        }
        Integer id = store.tokens.get(token);
        if (id == null || !store.users.containsKey(id)) {
            return 500002;
        }
        req.user = store.users.get(id);
        req.params.put("$token", token);
        return 0;
    }

    boolean verbose() {
        return verbose;
    }
}
