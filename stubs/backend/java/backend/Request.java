package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the HR backend: one request as a route handler sees it. Header names are matched
 * without regard to case; query and form values are URL-decoded, and only the first value of a
 * repeated name is kept.
 */
public final class Request {
    public final String method;
    public final String service;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> headers;
    public final String body;
    /** The body as sent (a multipart upload carries binary parts). */
    public final byte[] bytes;
    /** The route's regex groups: group(1) is groups[1]; groups[0] is the whole path. */
    public final String[] groups;
    /** The Authorization token as sent, with any "Bearer " prefix removed; "" when none. */
    public final String token;
    /** The employee the token belongs to, or null when the token is missing, unknown or expired. */
    public final JsonObject employee;

    Request(String method, String service, String path, String rawQuery, Map<String, List<String>> rawHeaders,
            byte[] body, String[] groups, String token, JsonObject employee) {
        this.method = method;
        this.service = service;
        this.path = path;
        this.query = parseForm(rawQuery);
        Map<String, String> h = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        rawHeaders.forEach((k, v) -> { if (k != null && !v.isEmpty()) h.put(k, v.get(0)); });
        this.headers = h;
        this.bytes = body;
        this.body = new String(body, StandardCharsets.UTF_8);
        this.groups = groups;
        this.token = token;
        this.employee = employee;
    }

    public String query(String name) {
        return query.get(name);
    }

    public String header(String name) {
        return headers.get(name);
    }

    public String group(int i) {
        return groups[i];
    }

    /** The body as JSON, or null when it is empty or not JSON. */
    public JsonElement json() {
        try {
            return body.isBlank() ? null : JsonParser.parseString(body);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The body as a JSON object, or null when it is not one. */
    public JsonObject jsonObject() {
        JsonElement e = json();
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The body read as application/x-www-form-urlencoded fields. */
    public Map<String, String> form() {
        return parseForm(body);
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.putIfAbsent(decode(k), decode(v));
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
