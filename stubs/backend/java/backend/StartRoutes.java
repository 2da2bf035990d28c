package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the HR backend: what the app calls as it opens, beside the log-in. The version
 * check (CheckAppVersionTask, LoginActivity and MainFragmentActivity onResume), the push
 * registration (PushNotifyHelper -> TubeAPIClient) and MainCommonViewModel.checkPTModule
 * (latest clocked history, time scales, company parameters).
 */
final class StartRoutes {
    private StartRoutes() {}

    static void register(Backend b) {
        Store s = b.store();
        b.open("GET", "portal", "/api/publish/app", r -> versionCheck(s, r));
        b.route("POST", "apollo", "/api/UsersRegistration/PostUsersRegistration", r -> postRegistration(s, r));
        b.route("DELETE", "apollo", "/api/UsersRegistration/DeleteUsersRegistration", r -> deleteRegistration(s, r));
        b.route("POST", "apollo", "/api/companyParameters", r -> companyParameters(s, r));
        b.route("GET", "pt", "/api/checkin/LatestClockedHistory", r -> Response.data(latestClocked(s, r.employee)));
        b.route("GET", "pt", "/api/timeScales", r -> Response.data(s.companyOf(r.employee).get("timeScales")));
    }

    /**
     * GET publish/app?platform=android&appId=..&version=x.y.z. Answers {"data":{app, punch,
     * general, version, releaseNote}} (CheckVersion): app is 2 (force update) when settings.appVersion
     * says forceUpdate or the version is below its minimum, 1 when it is below its latest, else 0.
     */
    private static Response versionCheck(Store s, Request r) {
        String version = r.query("version");
        if (!"android".equalsIgnoreCase(r.query("platform")) || r.query("appId") == null || version == null) {
            return Response.badRequest("platform=android, appId and version are needed.");
        }
        JsonObject v = s.settings().getAsJsonObject("appVersion");
        String latest = Store.str(v, "latest").isEmpty() ? version : Store.str(v, "latest");
        String minimum = Store.str(v, "minimum").isEmpty() ? "0.0.0" : Store.str(v, "minimum");
        int app = Store.bool(v, "forceUpdate") || compare(version, minimum) < 0 ? 2 : compare(version, latest) < 0 ? 1 : 0;
        JsonObject data = new JsonObject();
        data.addProperty("app", app);
        data.addProperty("punch", Store.bool(v, "punch"));
        data.addProperty("general", Store.bool(v, "general"));
        data.addProperty("version", latest);
        data.addProperty("releaseNote", Store.str(v, "releaseNote"));
        JsonObject o = new JsonObject();
        o.add("Meta", Response.meta(200));
        o.add("data", data);
        return Response.json(200, o);
    }

    /** Compares dotted versions part by part as numbers; a part that is not a number counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * POST UsersRegistration/PostUsersRegistration {Type, CompanyId, EmployeeId, DeviceToken,
     * DeviceLanguage, DeviceSerialId}: kept in "pushRegistrations", one entry per device token.
     */
    private static Response postRegistration(Store s, Request r) {
        JsonObject body = r.jsonObject();
        if (body == null || Store.str(body, "DeviceToken").isEmpty() || Store.str(body, "Type").isEmpty()) {
            return Response.badRequest("Type and DeviceToken are needed.");
        }
        synchronized (s) {
            JsonArray list = s.list("pushRegistrations");
            removeByToken(list, Store.str(body, "DeviceToken"));
            list.add(body);
        }
        return Response.data(null);
    }

    /** DELETE UsersRegistration/DeleteUsersRegistration?Type&DeviceToken[&DeviceSerialId]. */
    private static Response deleteRegistration(Store s, Request r) {
        String token = r.query("DeviceToken");
        if (token == null || token.isEmpty()) return Response.badRequest("DeviceToken is needed.");
        synchronized (s) {
            if (!removeByToken(s.list("pushRegistrations"), token)) return Response.notFound("The device is not registered.");
        }
        return Response.data(null);
    }

    private static boolean removeByToken(JsonArray list, String deviceToken) {
        for (int i = 0; i < list.size(); i++) {
            if (Store.str(list.get(i).getAsJsonObject(), "DeviceToken").equals(deviceToken)) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    /** POST /api/companyParameters {"Code":[..]}: the company's "parameters" of those codes. */
    private static Response companyParameters(Store s, Request r) {
        JsonObject body = r.jsonObject();
        if (body == null || !body.has("Code") || !body.get("Code").isJsonArray()) {
            return Response.badRequest("The body must be {\"Code\":[...]}.");
        }
        JsonArray out = new JsonArray();
        synchronized (s) {
            JsonArray params = s.companyOf(r.employee).getAsJsonArray("parameters");
            for (JsonElement code : body.getAsJsonArray("Code")) {
                for (JsonObject p : Store.objects(params)) {
                    if (Store.str(p, "Code").equals(code.getAsString())) out.add(p.deepCopy());
                }
            }
        }
        return Response.data(out);
    }

    /**
     * The employee's newest entry of the top-level "checkins" list (entries carry EmployeeId,
     * AttendanceHistoryId, AttendanceDate, AttendanceOn, AttendanceType), or null when there is none.
     * The punch routes add to that list.
     */
    static JsonElement latestClocked(Store s, JsonObject employee) {
        JsonObject latest = null;
        synchronized (s) {
            for (JsonObject c : Store.objects(s.list("checkins"))) {
                if (!Store.str(c, "EmployeeId").equals(Store.str(employee, "EmployeeId"))) continue;
                if (latest == null || Store.str(c, "AttendanceOn").compareTo(Store.str(latest, "AttendanceOn")) >= 0) latest = c;
            }
            if (latest == null) return null;
            JsonObject o = new JsonObject();
            for (String k : new String[] {"AttendanceHistoryId", "AttendanceDate", "AttendanceOn", "AttendanceType"}) o.add(k, latest.get(k));
            return o;
        }
    }
}
