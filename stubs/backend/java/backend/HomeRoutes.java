package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the HR backend: what the home grid, the settings screen and the log upload call.
 * The settings that decide which grid items show (attendance settings and module roles per
 * employee, global configs per company), the grid's unread badges (per employee in "homeBadges";
 * a read-all call clears its badge; the message center's count is NewsRoutes'), the user's language, the privacy policy page, and the log
 * upload, which is kept in "logUploads" (the zip as base64) so a run can open it again.
 */
final class HomeRoutes {
    private HomeRoutes() {}

    /** Badge name of each unread-count path. */
    private static final Map<String, String> BADGES = new LinkedHashMap<>();

    static {
        BADGES.put("apollo /api/postnote/received/unread", "postNote");
        BADGES.put("apollo /api/Assignment/tome", "assignment");
        BADGES.put("apollo /api/Gaia/FormApprove/UnreadCount", "formSign");
        BADGES.put("py /api/PayrollNotices/MessageCount", "payroll");
    }

    static void register(Backend b) {
        Store s = b.store();
        b.route("GET", "pt", "/api/EmployeeAttendanceSettings", r -> Response.data(employeeValue(s, r.employee, "attendanceSettings")));
        b.route("GET", "pt", "/api/ModuleRoleEmployees", r -> Response.data(employeeValue(s, r.employee, "moduleRole")));
        b.route("GET", "pt", "/api/GlobalConfigs", r -> {
            synchronized (s) {
                JsonElement c = s.companyOf(r.employee).get("globalConfigs");
                return Response.data(c == null ? null : c.deepCopy());
            }
        });
        BADGES.forEach((key, badge) -> {
            String[] servicePath = key.split(" ");
            b.route("GET", servicePath[0], servicePath[1], r -> Response.data(new JsonPrimitive(badge(s, r.employee, badge))));
        });
        b.route("GET", "apollo", "/api/App/BpmBridge/FormApprove/UnsignedCount", r -> {
            JsonObject count = new JsonObject();
            count.addProperty("Count", badge(s, r.employee, "mayoForm"));
            return Response.data(count);
        });
        b.route("PUT", "py", "/api/PayrollNotices/IsViewedAll", r -> { PeopleRoutes.viewAllPayslips(s, r.employee); return clearBadge(s, r.employee, "payroll"); });
        b.route("PUT", "apollo", "/api/User/Language", r -> language(s, r));
        b.route("POST", "portal", "/api/AppLog/Upload", r -> logUpload(s, r));
        b.open("GET", "frontend", "/mobile/privacy", r -> privacyPage(r.query("lang")));
    }

    /** GET mobile/privacy?lang: the privacy policy that the settings screen opens, a plain page in that language. */
    private static Response privacyPage(String lang) {
        String tag = lang == null ? "" : lang.replaceAll("[^A-Za-z0-9-]", "");
        return Response.bytes(200, ("<!DOCTYPE html><html lang=\"" + tag + "\"><head><meta charset=\"utf-8\"><title>Privacy policy</title></head>"
                + "<body><h1>Privacy policy</h1><p>This page stands in for the company's privacy policy.</p></body></html>")
                .getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static JsonElement employeeValue(Store s, JsonObject employee, String key) {
        synchronized (s) {
            JsonElement v = employee.get(key);
            return v == null ? JsonNull.INSTANCE : v.deepCopy();
        }
    }

    /** The employee's unread count of the badge (0 when none is kept). */
    static int badge(Store s, JsonObject employee, String badge) {
        synchronized (s) {
            JsonObject badges = badgesOf(s, employee);
            return badges.has(badge) ? badges.get(badge).getAsInt() : 0;
        }
    }

    private static Response clearBadge(Store s, JsonObject employee, String badge) {
        synchronized (s) {
            badgesOf(s, employee).addProperty(badge, 0);
        }
        return Response.data(null);
    }

    private static JsonObject badgesOf(Store s, JsonObject employee) {
        JsonObject root = s.root();
        if (!root.has("homeBadges")) root.add("homeBadges", new JsonObject());
        JsonObject all = root.getAsJsonObject("homeBadges");
        String id = Store.str(employee, "EmployeeId");
        if (!all.has(id)) all.add(id, new JsonObject());
        return all.getAsJsonObject(id);
    }

    /** PUT User/Language {"Language":code}: the code must be one of the company's enabled languages. */
    private static Response language(Store s, Request r) {
        JsonObject body = r.jsonObject();
        String code = body == null ? "" : Store.str(body, "Language");
        synchronized (s) {
            for (JsonObject l : Store.objects(s.companyOf(r.employee).getAsJsonArray("languages"))) {
                if (Store.str(l, "Code").equals(code) && Store.bool(l, "Enable")) {
                    r.employee.addProperty("Language", code);
                    return Response.data(null);
                }
            }
        }
        return Response.badRequest("The language " + code + " is not offered.");
    }

    /**
     * POST AppLog/Upload, multipart fields MD5, DeviceId, RequestId and File (log.zip). The MD5 must
     * be the zip's (upper-case hex); the upload is kept in "logUploads".
     */
    private static Response logUpload(Store s, Request r) throws Exception {
        Map<String, byte[]> parts = multipart(r);
        byte[] file = parts.get("File");
        if (file == null || file.length == 0) return Response.badRequest("The File part is missing.");
        String md5 = text(parts.get("MD5"));
        String actual = HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(file));
        if (!actual.equalsIgnoreCase(md5)) return Response.badRequest("The MD5 does not match the file.");
        JsonObject upload = new JsonObject();
        upload.addProperty("EmployeeId", Store.str(r.employee, "EmployeeId"));
        upload.addProperty("DeviceId", text(parts.get("DeviceId")));
        upload.addProperty("RequestId", text(parts.get("RequestId")));
        upload.addProperty("MD5", actual);
        upload.addProperty("File", Base64.getEncoder().encodeToString(file));
        synchronized (s) {
            s.list("logUploads").add(upload);
        }
        JsonObject result = new JsonObject();
        result.addProperty("RequestId", text(parts.get("RequestId")));
        return Response.data(result);
    }

    private static String text(byte[] value) {
        return value == null ? "" : new String(value, StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body, by field name. */
    static Map<String, byte[]> multipart(Request r) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = r.header("Content-Type");
        int at = type == null ? -1 : type.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (at < 0) return parts;
        String boundary = type.substring(at + "boundary=".length()).replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so indexes in the string are indexes in the bytes.
        String raw = new String(r.bytes, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = raw.indexOf(delimiter);
        while (start >= 0) {
            int headersStart = start + delimiter.length();
            if (raw.startsWith("--", headersStart)) break;
            int headersEnd = raw.indexOf("\r\n\r\n", headersStart);
            int next = raw.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = raw.substring(headersStart, headersEnd);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                byte[] value = new byte[next - (headersEnd + 4)];
                System.arraycopy(r.bytes, headersEnd + 4, value, 0, value.length);
                parts.put(name, value);
            }
            start = next + 2;
        }
        return parts;
    }
}
