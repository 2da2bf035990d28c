package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the HR backend's data: data.json held in memory as Gson objects, plus the tokens
 * the server has issued. Handlers that change the data do so inside synchronized (store).
 *
 * Tokens: the log-in answers an opaque access_token and a one-use code; CheckTicket trades the
 * code for an id_token, a JWT-shaped token whose payload carries exp (the app reads exp to decide
 * when to refresh and when the session is over). Every later call sends the id_token as its
 * Authorization header, and only a token found here and not past its exp is taken.
 */
public final class Store {
    public static final String LOGIN = "login";
    public static final String TICKET = "ticket";
    public static final String ID = "id";

    public record Session(String token, String kind, JsonObject employee, long expiresAtMillis) {}

    private static final long TICKET_LIFETIME_MILLIS = 5 * 60 * 1000L;

    private final JsonObject root;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final byte[] signingKey = new byte[32];

    public Store(JsonObject root) {
        this.root = root;
        new SecureRandom().nextBytes(signingKey);
    }

    public static Store load(Path file) throws IOException {
        return new Store(JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    // ---- data ----

    /** The whole seed, for areas that keep their own top-level entries. */
    public JsonObject root() {
        return root;
    }

    /** The top-level array of that name, created empty when the seed has none. */
    public synchronized JsonArray list(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    public synchronized JsonObject settings() {
        if (!root.has("settings")) root.add("settings", new JsonObject());
        return root.getAsJsonObject("settings");
    }

    /** Company codes are matched without regard to case. */
    public synchronized JsonObject companyByCode(String code) {
        for (JsonObject c : objects(list("companies"))) {
            if (str(c, "CompanyCode").equalsIgnoreCase(code)) return c;
        }
        return null;
    }

    public synchronized JsonObject company(String companyId) {
        return find(list("companies"), "CompanyId", companyId);
    }

    public synchronized JsonObject employee(String employeeId) {
        return find(list("employees"), "EmployeeId", employeeId);
    }

    /** Accounts are matched within the company, without regard to case. */
    public synchronized JsonObject employeeByAccount(String companyId, String account) {
        for (JsonObject e : employees(companyId)) {
            if (str(e, "account").equalsIgnoreCase(account)) return e;
        }
        return null;
    }

    public synchronized List<JsonObject> employees(String companyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : objects(list("employees"))) {
            if (str(e, "CompanyId").equals(companyId)) out.add(e);
        }
        return out;
    }

    public JsonObject companyOf(JsonObject employee) {
        return company(str(employee, "CompanyId"));
    }

    /** The department of that id in the employee's company, or null. */
    public synchronized JsonObject department(JsonObject company, String departmentId) {
        return company == null || !company.has("departments") ? null
                : find(company.getAsJsonArray("departments"), "DepartmentId", departmentId);
    }

    /**
     * The key the app encrypts its local database with: the employee's "appHash" when the seed
     * gives one, else one derived from the employee id, so it stays the same across log-ins.
     */
    public String appHash(JsonObject employee) {
        String seeded = str(employee, "appHash");
        return seeded.isEmpty() ? sha256Hex("apphash:" + str(employee, "EmployeeId")).substring(0, 32) : seeded;
    }

    // ---- tokens ----

    public long tokenLifetimeMillis() {
        JsonObject s = settings();
        return (s.has("tokenLifetimeSeconds") ? s.get("tokenLifetimeSeconds").getAsLong() : 30L * 24 * 3600) * 1000L;
    }

    /** The opaque access_token of the log-in answer (the app sends it as "Bearer" to ActiveHRM). */
    public String issueLoginToken(JsonObject employee) {
        return put(new Session(UUID.randomUUID().toString().replace("-", ""), LOGIN, employee,
                System.currentTimeMillis() + tokenLifetimeMillis()));
    }

    /** The one-use code of the log-in answer, traded for an id_token by CheckTicket. */
    public String issueTicket(JsonObject employee) {
        return put(new Session(UUID.randomUUID().toString(), TICKET, employee,
                System.currentTimeMillis() + TICKET_LIFETIME_MILLIS));
    }

    /** The employee the code was issued to; the code is used up. Null for an unknown or stale code. */
    public JsonObject redeemTicket(String code) {
        Session s = code == null ? null : sessions.get(code);
        if (s == null || !s.kind.equals(TICKET) || !sessions.remove(code, s)) return null;
        return s.expiresAtMillis > System.currentTimeMillis() ? s.employee : null;
    }

    /** A JWT-shaped id_token: base64url(header).base64url(payload).base64url(HMAC-SHA256). */
    public String issueIdToken(JsonObject employee) {
        long now = System.currentTimeMillis();
        long exp = now + tokenLifetimeMillis();
        JsonObject header = new JsonObject();
        header.addProperty("alg", "HS256");
        header.addProperty("typ", "JWT");
        JsonObject payload = new JsonObject();
        payload.addProperty("sub", str(employee, "EmployeeId"));
        payload.addProperty("EmployeeId", str(employee, "EmployeeId"));
        payload.addProperty("CompanyId", str(employee, "CompanyId"));
        payload.addProperty("iat", now / 1000);
        payload.addProperty("exp", exp / 1000);
        payload.addProperty("jti", UUID.randomUUID().toString());
        String signed = b64(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + b64(payload.toString().getBytes(StandardCharsets.UTF_8));
        return put(new Session(signed + "." + b64(hmac(signed)), ID, employee, exp / 1000 * 1000));
    }

    /** Any issued token that has not expired, or null. */
    public Session session(String token) {
        Session s = token == null || token.isEmpty() ? null : sessions.get(token);
        return s != null && s.expiresAtMillis > System.currentTimeMillis() ? s : null;
    }

    /** The employee of a valid id_token, or null. */
    public JsonObject employeeForToken(String token) {
        Session s = session(token);
        return s != null && s.kind.equals(ID) ? s.employee : null;
    }

    public void revoke(String token) {
        if (token != null) sessions.remove(token);
    }

    /** The token of an Authorization header, sent bare or after "Bearer ". */
    static String bearer(String header) {
        if (header == null) return "";
        String h = header.trim();
        return h.toLowerCase(Locale.ROOT).startsWith("bearer ") ? h.substring(7).trim() : h;
    }

    private String put(Session s) {
        sessions.put(s.token, s);
        return s.token;
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ----

    static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    public static String sha256Hex(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A string member, "" when absent or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    public static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static JsonObject find(JsonArray a, String key, String value) {
        for (JsonObject o : objects(a)) {
            if (str(o, key).equals(value)) return o;
        }
        return null;
    }
}
