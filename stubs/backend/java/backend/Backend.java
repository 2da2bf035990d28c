package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the HR backend the app talks to: one HTTPS server on 127.0.0.1 for every host the
 * app calls (a hosts file given to the JVM points them all here). A request is routed by the
 * service its Host names (the first label, see SERVICES), its method and its path. Paths match
 * without regard to case and a trailing slash is ignored, as on the real servers, whose paths the
 * app writes in mixed case ("checkin" and "checkIn").
 */
public final class Backend {

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private record Route(String method, String service, Pattern path, boolean open, Handler handler) {}

    /** First label of the host name (without a "-global" suffix) to the service it stands for. */
    static final Map<String, String> SERVICES = Map.ofEntries(
            Map.entry("linkup-be", "apollo"),
            Map.entry("apollo", "apollo"),
            Map.entry("pt-be", "pt"),
            Map.entry("common-be", "portal"),
            Map.entry("asiaauth", "auth"),
            Map.entry("chinaauth", "auth"),
            Map.entry("auth", "auth"),
            Map.entry("py-be", "py"),
            Map.entry("dashboard-be", "dashboard"),
            Map.entry("tube", "bff"),
            Map.entry("hrm", "frontend"),
            Map.entry("ehr", "frontend"),
            Map.entry("portal", "frontend"),
            Map.entry("login", "microsoft"));

    private final Store store;
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private HttpsServer server;
    private ExecutorService executor;

    /** Seeds from the file named by the system property backend.data (default stubs/backend/data.json). */
    public Backend() throws IOException {
        this(Store.load(Path.of(System.getProperty("backend.data", "stubs/backend/data.json"))));
    }

    public Backend(Store store) {
        this.store = store;
        // Each area registers its routes here, one line per area.
        AuthRoutes.register(this);
        StartRoutes.register(this);
        HomeRoutes.register(this);
        PunchRoutes.register(this);
        FidoRoutes.register(this);
        NewsRoutes.register(this);
        FormsRoutes.register(this);
        ApprovalCenterRoutes.register(this);
        PeopleRoutes.register(this);
        SchedulingRoutes.register(this);
    }

    public Store store() {
        return store;
    }

    /** A route that needs a valid token; without one it answers 401 before the handler runs. */
    public void route(String method, String service, String pathRegex, Handler handler) {
        add(method, service, pathRegex, false, handler);
    }

    /** A route that is reached without a token (log-in, version check and the like). */
    public void open(String method, String service, String pathRegex, Handler handler) {
        add(method, service, pathRegex, true, handler);
    }

    private synchronized void add(String method, String service, String pathRegex, boolean open, Handler handler) {
        for (Route r : routes) {
            if (r.method.equals(method) && r.service.equals(service) && r.path.pattern().equals(pathRegex)) {
                throw new IllegalStateException("route registered twice: " + method + " " + service + " " + pathRegex);
            }
        }
        routes.add(new Route(method, service, Pattern.compile(pathRegex, Pattern.CASE_INSENSITIVE), open, handler));
    }

    /** The service a request is for, from its Host header and path; "unknown" for a host not in SERVICES. */
    static String serviceOf(String host, String path) {
        String name = host == null ? "" : host.toLowerCase(Locale.ROOT);
        int colon = name.indexOf(':');
        if (colon >= 0) name = name.substring(0, colon);
        int dot = name.indexOf('.');
        String label = dot < 0 ? name : name.substring(0, dot);
        if (label.endsWith("-global")) label = label.substring(0, label.length() - "-global".length());
        String service = SERVICES.getOrDefault(label, "unknown");
        if (service.equals("auth") && path.toLowerCase(Locale.ROOT).startsWith("/api/fidogateway/")) return "fido";
        return service;
    }

    public synchronized void start(int port) throws Exception {
        String keystore = System.getProperty("backend.keystore", "target/backend.p12");
        char[] pass = System.getProperty("backend.storepass", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(keystore))) {
            ks.load(in, pass);
        }
        // The JDK's own TLS: under Robolectric another provider comes first, whose engine the JDK's server can't drive.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            t.setUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
        System.err.println("[backend] listening on 127.0.0.1:" + port());
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The port the server listens on (useful after start(0)). */
    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        new Backend().start(Integer.getInteger("backend.port", 443));
        Thread.currentThread().join();
    }

    private void exchange(HttpExchange ex) throws IOException {
        Response res;
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getPath();
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        String service = serviceOf(ex.getRequestHeaders().getFirst("Host"), path);
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            res = dispatch(ex, method, service, path, body);
        } catch (Exception e) {
            e.printStackTrace();
            res = Response.error(500, "Internal Server Error", String.valueOf(e));
        }
        System.err.println("[backend] " + method + " " + service + " " + ex.getRequestURI().getPath() + " -> " + res.status);
        ex.getResponseHeaders().set("Content-Type", res.contentType);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body);
        }
    }

    private Response dispatch(HttpExchange ex, String method, String service, String path, byte[] body) throws Exception {
        for (Route r : routes) {
            if (!r.method.equals(method) || !r.service.equals(service)) continue;
            Matcher m = r.path.matcher(path);
            if (!m.matches()) continue;
            String[] groups = new String[m.groupCount() + 1];
            for (int i = 0; i < groups.length; i++) groups[i] = m.group(i);
            String token = Store.bearer(ex.getRequestHeaders().getFirst("Authorization"));
            var employee = store.employeeForToken(token);
            if (!r.open && employee == null) return Response.unauthorized("The access token is missing, unknown or expired.");
            return r.handler.handle(new Request(method, service, path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders(), body, groups, token, employee));
        }
        System.err.println("[backend] MISSING endpoint: " + method + " " + service + " " + path
                + " (host " + ex.getRequestHeaders().getFirst("Host") + ")");
        return Response.notFound("No endpoint " + method + " " + path);
    }
}
