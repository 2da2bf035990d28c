package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the HR backend's punch card and attendance endpoints (pt service, and the bff's
 * clockInOut). A punch is checked against the company's punch settings (top-level "punchCompanies",
 * one entry per CompanyId: Locations with their radius in km and QR code, IpLocations, the extend
 * work rule, the check-in matter labels) and recorded in the top-level "checkins" list, which the
 * attendance records, LatestClockedHistory and the punched type read back.
 * AttendanceType: 1 check in, 2 check out, 4 travel (out of office), 5 break start, 6 break end.
 * Also the leave balances ("leaveTypes"), applications for missed punches
 * ("reCheckInApplications"), the attendance of a supervisor's or secretary's departments, and the
 * punch photos ("punchPhotos") that an admin or secretary takes.
 */
final class PunchRoutes {
    private PunchRoutes() {}

    static final String OTHER_LOCATION_CODE = "L9999";
    static final String OTHER_LOCATION_ID = "00000000-0000-0000-0000-000000000000";
    private static final String BFF = "/backend/platform-bff/api/";

    static void register(Backend b) {
        Store s = b.store();
        b.route("GET", "pt", "/api/checkIn/mUseLocationType", r -> Response.data(prim(settings(s, r).get("LocationType"))));
        b.route("GET", "pt", "/api/locations/AppEnableList", r -> Response.data(settings(s, r).get("Locations").deepCopy()));
        b.route("GET", "pt", "/api/checkin/punchedType", r -> Response.data(punchedType(s, r.employee)));
        b.route("GET", "pt", "/api/CheckInExtendWorkHourRule/GetWithReason", r -> Response.data(extendRule(s, r)));
        b.route("GET", "pt", "/api/label/form/checkin-matter", r -> Response.data(settings(s, r).get("CheckinMatter").deepCopy()));
        b.route("POST", "pt", "/api/checkin/punch/locate", r -> ptResult(locate(s, r)));
        b.route("POST", "pt", "/api/checkin/punch/travel", r -> ptResult(travel(s, r)));
        b.route("POST", "pt", "/api/checkIn/punch/app", r -> ptResult(qrCode(s, r)));
        b.route("GET", "pt", "/api/checkinRecords", r -> records(s, r));
        b.route("DELETE", "pt", "/api/checkin/([^/]+)", r -> delete(s, r));
        b.route("GET", "bff", BFF + "clockInOut/useNew", r -> bffData(new com.google.gson.JsonPrimitive(Store.bool(settings(s, r), "UseNew"))));
        b.route("POST", "bff", BFF + "clockInOut/gps", r -> bffResult(locate(s, r)));
        b.route("GET", "bff", BFF + "clockInOut/location", r -> bffData(ipLocation(s, r)));
        b.route("POST", "bff", BFF + "clockInOut/ip", r -> bffResult(ip(s, r)));
        b.route("GET", "pt", "/api/IndividualLeaveTypes/Unused", r -> Response.data(unused(s, r.employee, null)));
        b.route("GET", "pt", "/api/IndividualLeaveTypes/Unused/Under", r -> unusedOf(s, r));
        b.route("GET", "pt", "/api/IndividualLeaveTypes/UnusedLeaveDetails", r -> unusedDetails(s, r));
        b.route("GET", "pt", "/api/IndividualLeaveTypes/History/SearchableYearRange", r -> Response.data(yearRange(s, r.employee)));
        b.route("GET", "pt", "/api/IndividualLeaveTypes/History/Year/(\\d+)", r -> Response.data(historyYear(s, r.employee, Integer.parseInt(r.group(1)))));
        b.route("GET", "pt", "/api/IndividualLeaveTypes/History/LeaveTypeDetail/(\\d+)/([^/]+)",
                r -> Response.data(historyDetail(s, r.employee, Integer.parseInt(r.group(1)), r.group(2))));
        b.route("POST", "pt", "/api/IndividualLeaveTypes/Extend", r -> extend(s, r));
        b.route("GET", "pt", "/api/reCheckInApproval/Batch", r -> Response.data(missedPunches(s, r)));
        b.route("POST", "pt", "/api/reCheckInApproval/Batch", r -> applyMissedPunches(s, r));
        b.route("GET", "pt", "/api/checkinRecords/Department", r -> departmentAttendance(s, r));
        b.route("GET", "pt", "/api/departments/underReportLine", r -> departments(s, r, "APP-EmployeeAttendanceSec".equals(r.header("FunctionCode"))));
        b.route("GET", "pt", "/api/departments/behalf", r -> departments(s, r, true));
        b.route("GET", "pt", "/api/checkIn/GetPhoto", r -> getPhoto(s, r));
        b.route("POST", "pt", "/api/checkIn/punch/tablet/uploadPhoto", r -> uploadPhoto(s, r));
        b.open("GET", "pt", "/api/checkIn/punchPhoto/([^/]+)", r -> photo(s, r));
    }

    /** A punch's outcome: the recorded AttendanceHistory, or the message of why it was refused. */
    private record Outcome(JsonObject history, String error) {}

    static JsonObject settings(Store s, Request r) {
        String companyId = Store.str(r.employee, "CompanyId");
        synchronized (s) {
            for (JsonObject p : Store.objects(s.list("punchCompanies"))) {
                if (Store.str(p, "CompanyId").equals(companyId)) return p;
            }
            JsonObject p = new JsonObject();
            p.addProperty("CompanyId", companyId);
            p.addProperty("LocationType", "NON-CN");
            p.add("Locations", new JsonArray());
            p.add("IpLocations", new JsonArray());
            s.list("punchCompanies").add(p);
            return p;
        }
    }

    private static int intOf(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsInt() : 0;
    }

    private static JsonElement prim(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e;
    }

    // ---- rules ----

    /** Today's punches of the employee, oldest first. */
    private static List<JsonObject> today(Store s, JsonObject employee) {
        String date = LocalDate.now(zone(s, employee)).toString();
        List<JsonObject> out = new ArrayList<>();
        synchronized (s) {
            for (JsonObject c : Store.objects(s.list("checkins"))) {
                if (Store.str(c, "EmployeeId").equals(Store.str(employee, "EmployeeId")) && Store.str(c, "AttendanceDate").startsWith(date)) out.add(c);
            }
        }
        out.sort((a, b) -> Store.str(a, "AttendanceOn").compareTo(Store.str(b, "AttendanceOn")));
        return out;
    }

    /**
     * WorkType 1 (check in) until the first check in of the day, then 2 (check out), 3 (off duty)
     * once checked out; RestType 1 (break start) unless a break is open, then 2 (break end).
     */
    static JsonObject punchedType(Store s, JsonObject employee) {
        int work = 1;
        int rest = 1;
        for (JsonObject c : today(s, employee)) {
            int t = c.get("AttendanceType").getAsInt();
            if (t == 1 && work == 1) work = 2;
            else if (t == 2) work = 3;
            else if (t == 5) rest = 2;
            else if (t == 6) rest = 1;
        }
        JsonObject o = new JsonObject();
        o.addProperty("WorkType", work);
        o.addProperty("RestType", rest);
        o.addProperty("ErrorMessage", "");
        return o;
    }

    /** The company's rule, with today's shift times and the server's time filled in. */
    private static JsonObject extendRule(Store s, Request r) {
        JsonObject rule = settings(s, r).has("ExtendRule") ? settings(s, r).getAsJsonObject("ExtendRule").deepCopy() : new JsonObject();
        ZoneOffset zone = zone(s, r.employee);
        LocalDate day = LocalDate.now(zone);
        String on = Store.str(rule, "WorkOn").isEmpty() ? "09:00" : Store.str(rule, "WorkOn");
        String off = Store.str(rule, "WorkOff").isEmpty() ? "18:00" : Store.str(rule, "WorkOff");
        rule.remove("WorkOn");
        rule.remove("WorkOff");
        rule.addProperty("WorkOnTime", iso(day.atTime(java.time.LocalTime.parse(on)).atOffset(zone)));
        rule.addProperty("WorkOffTime", iso(day.atTime(java.time.LocalTime.parse(off)).atOffset(zone)));
        rule.addProperty("SysDate", iso(OffsetDateTime.now(zone)));
        return rule;
    }

    /** Metres between two points on a sphere of the earth's radius. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- punches ----

    /**
     * GPS punch: the position must lie within the radius of the location it names (or of any
     * location, when it names none); the "other location" (L9999) is taken only when the company
     * lists it, and then needs a description.
     */
    private static Outcome locate(Store s, Request r) {
        JsonObject body = r.jsonObject();
        if (body == null || !body.has("Latitude") || !body.has("Longitude")) return new Outcome(null, "Latitude and Longitude are needed.");
        int type = intOf(body, "AttendanceType");
        if (type != 1 && type != 2 && type != 5 && type != 6) return new Outcome(null, "The attendance type is not valid.");
        double lat = body.get("Latitude").getAsDouble();
        double lng = body.get("Longitude").getAsDouble();
        String id = Store.str(body, "PunchesLocationId");
        JsonObject other = null;
        JsonObject match = null;
        for (JsonObject l : Store.objects(settings(s, r).getAsJsonArray("Locations"))) {
            if (Store.str(l, "LocationCode").equals(OTHER_LOCATION_CODE)) {
                other = l;
                continue;
            }
            if (!id.isEmpty() && !id.equals(OTHER_LOCATION_ID) && !Store.str(l, "PunchesLocationId").equals(id)) continue;
            double d = distance(lat, lng, l.get("Latitude").getAsDouble(), l.get("Longitude").getAsDouble());
            if (d <= l.get("RadiusofEffectiveRange").getAsDouble() * 1000.0) {
                match = l;
                break;
            }
        }
        String name;
        String locationId;
        if (match != null) {
            name = Store.str(match, "LocationName");
            locationId = Store.str(match, "PunchesLocationId");
        } else if (other != null && (id.isEmpty() || id.equals(OTHER_LOCATION_ID))) {
            if (Store.str(body, "LocationDetails").isBlank()) return new Outcome(null, "Please describe the location you punch at.");
            name = Store.str(body, "LocationDetails");
            locationId = OTHER_LOCATION_ID;
        } else {
            return new Outcome(null, "You are not within the range of an allowed punch location.");
        }
        String refused = overwriteRefused(s, r.employee, type, body);
        if (refused != null) return new Outcome(null, refused);
        return new Outcome(record(s, r.employee, type, name, locationId, "GPS", body), null);
    }

    /** Travel (out of office) punch: any position, recorded with its coordinates. */
    private static Outcome travel(Store s, Request r) {
        JsonObject body = r.jsonObject();
        if (body == null || !body.has("Latitude") || !body.has("Longitude")) return new Outcome(null, "Latitude and Longitude are needed.");
        String name = Store.str(body, "LocationDetails").isBlank()
                ? String.format(java.util.Locale.US, "%.5f, %.5f", body.get("Latitude").getAsDouble(), body.get("Longitude").getAsDouble())
                : Store.str(body, "LocationDetails");
        return new Outcome(record(s, r.employee, 4, name, OTHER_LOCATION_ID, "Travel", body), null);
    }

    /** QR-code punch: the scanned text must be the QR code of one of the company's locations. */
    private static Outcome qrCode(Store s, Request r) {
        JsonObject body = r.jsonObject();
        if (body == null || Store.str(body, "QRCode").isEmpty()) return new Outcome(null, "The QR code is missing.");
        int type = intOf(body, "AttendanceType");
        if (type != 1 && type != 2 && type != 5 && type != 6) return new Outcome(null, "The attendance type is not valid.");
        for (JsonObject l : Store.objects(settings(s, r).getAsJsonArray("Locations"))) {
            if (Store.str(l, "QRCode").equals(Store.str(body, "QRCode"))) {
                String refused = overwriteRefused(s, r.employee, type, body);
                if (refused != null) return new Outcome(null, refused);
                return new Outcome(record(s, r.employee, type, Store.str(l, "LocationName"), Store.str(l, "PunchesLocationId"), "QRCode", body), null);
            }
        }
        return new Outcome(null, "The QR code is not a punch code of your company.");
    }

    /** The IP location the caller's address belongs to (the stand-in listens on 127.0.0.1 only). */
    private static JsonObject ipLocation(Store s, Request r) {
        String ip = clientIp(r);
        JsonObject type = punchedType(s, r.employee);
        JsonObject o = new JsonObject();
        o.add("workType", type.get("WorkType"));
        o.add("restType", type.get("RestType"));
        for (JsonObject l : Store.objects(settings(s, r).getAsJsonArray("IpLocations"))) {
            for (JsonElement allowed : l.getAsJsonArray("Ips")) {
                if (allowed.getAsString().equals(ip)) {
                    o.addProperty("ipNotPass", false);
                    o.addProperty("PuchesLocationId", Store.str(l, "PunchesLocationId"));
                    o.addProperty("locationName", Store.str(l, "LocationName"));
                    return o;
                }
            }
        }
        o.addProperty("ipNotPass", true);
        o.add("PuchesLocationId", JsonNull.INSTANCE);
        o.add("locationName", JsonNull.INSTANCE);
        return o;
    }

    private static String clientIp(Request r) {
        String forwarded = r.header("X-Forwarded-For");
        return forwarded == null || forwarded.isBlank() ? "127.0.0.1" : forwarded.split(",")[0].trim();
    }

    /** IP punch: the caller's address must belong to the location the punch names. */
    private static Outcome ip(Store s, Request r) {
        JsonObject body = r.jsonObject();
        if (body == null) return new Outcome(null, "The body is missing.");
        int type = intOf(body, "AttendanceType");
        if (type != 1 && type != 2 && type != 5 && type != 6) return new Outcome(null, "The attendance type is not valid.");
        JsonObject at = ipLocation(s, r);
        if (at.get("ipNotPass").getAsBoolean() || !Store.str(at, "PuchesLocationId").equals(Store.str(body, "PunchesLocationId"))) {
            return new Outcome(null, "Your network address is not allowed to punch.");
        }
        String refused = overwriteRefused(s, r.employee, type, body);
        if (refused != null) return new Outcome(null, refused);
        return new Outcome(record(s, r.employee, type, Store.str(at, "locationName"), Store.str(at, "PuchesLocationId"), "IP", body), null);
    }

    /** A second check out of the day replaces the first only when the app says IsOverride. */
    private static String overwriteRefused(Store s, JsonObject employee, int type, JsonObject body) {
        if (type != 2) return null;
        boolean checkedOut = today(s, employee).stream().anyMatch(c -> c.get("AttendanceType").getAsInt() == 2);
        if (!checkedOut) return null;
        if (!Store.bool(body, "IsOverride")) return "You have already checked out today.";
        synchronized (s) {
            JsonArray list = s.list("checkins");
            String date = LocalDate.now(zone(s, employee)).toString();
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject c = list.get(i).getAsJsonObject();
                if (Store.str(c, "EmployeeId").equals(Store.str(employee, "EmployeeId")) && Store.str(c, "AttendanceDate").startsWith(date)
                        && c.get("AttendanceType").getAsInt() == 2) list.remove(i);
            }
        }
        return null;
    }

    /** Adds the punch to "checkins" and answers it as an AttendanceHistory. */
    static JsonObject record(Store s, JsonObject employee, int type, String locationName, String locationId, String origin, JsonObject body) {
        ZoneOffset zone = zone(s, employee);
        OffsetDateTime now = OffsetDateTime.now(zone).withNano(0);
        JsonObject c = new JsonObject();
        c.addProperty("AttendanceHistoryId", UUID.randomUUID().toString());
        c.addProperty("EmployeeId", Store.str(employee, "EmployeeId"));
        c.addProperty("AttendanceDate", now.toLocalDate().toString() + "T00:00:00" + zone.getId().replace("Z", "+00:00"));
        c.addProperty("AttendanceOn", iso(now));
        c.addProperty("AttendanceType", type);
        c.addProperty("LocationName", locationName);
        c.addProperty("PunchesLocationId", locationId);
        c.addProperty("OriginType", origin);
        for (String k : new String[] {"ExtendWorkHourType", "CheckInTimeoutTypeValue", "CheckInPersonalReasonTypeId", "CheckInPersonalReason"}) {
            if (body.has(k) && !body.get(k).isJsonNull()) c.add(k, body.get(k));
        }
        synchronized (s) {
            s.list("checkins").add(c);
        }
        JsonObject h = new JsonObject();
        h.addProperty("AttendanceHistoryId", Store.str(c, "AttendanceHistoryId"));
        h.addProperty("punchDate", Store.str(c, "AttendanceOn"));
        h.addProperty("punchType", type);
        h.addProperty("LocationName", locationName);
        h.addProperty("Note", locationName + " " + now.toLocalTime());
        h.add("clientIp", JsonNull.INSTANCE);
        h.addProperty("CanOverride", false);
        h.add("OverrideMessage", JsonNull.INSTANCE);
        return h;
    }

    /** The app shows a refused punch's Error.Title, so the reason goes there (and in Detail). */
    private static Response ptResult(Outcome o) {
        return o.error == null ? Response.data(o.history) : Response.error(400, o.error, o.error);
    }

    /** The bff answers {"data":..,"message":..}; a refused punch is a 400 with the reason in both. */
    private static Response bffData(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("Meta", Response.meta(200));
        o.add("Data", data);
        o.add("data", data);
        o.addProperty("message", "");
        return Response.json(200, o);
    }

    private static Response bffResult(Outcome o) {
        if (o.error == null) return bffData(o.history);
        JsonObject e = new JsonObject();
        e.addProperty("data", o.error);
        e.addProperty("message", o.error);
        return Response.json(400, e);
    }

    // ---- records ----

    /**
     * GET checkinRecords?AttendanceDateStart&AttendanceDateEnd[&employeeId]: one TAAttendanceRecord
     * per day of the range (a day without punches has empty lists): check in/out pairs in WorkList,
     * break start/end pairs in RestList, travel punches in OutOfOfficeList.
     */
    private static Response records(Store s, Request r) {
        String start = dateParam(r, "AttendanceDateStart");
        String end = dateParam(r, "AttendanceDateEnd");
        if (start == null || end == null) return Response.badRequest("AttendanceDateStart and AttendanceDateEnd are needed.");
        String employeeId = r.query("employeeId") == null ? Store.str(r.employee, "EmployeeId") : r.query("employeeId");
        Map<String, List<JsonObject>> byDay = new LinkedHashMap<>();
        for (LocalDate d = LocalDate.parse(start); !d.isAfter(LocalDate.parse(end)); d = d.plusDays(1)) byDay.put(d.toString(), new ArrayList<>());
        synchronized (s) {
            List<JsonObject> all = new ArrayList<>(Store.objects(s.list("checkins")));
            all.sort((a, b) -> Store.str(a, "AttendanceOn").compareTo(Store.str(b, "AttendanceOn")));
            for (JsonObject c : all) {
                String day = Store.str(c, "AttendanceDate").substring(0, 10);
                if (!Store.str(c, "EmployeeId").equals(employeeId) || day.compareTo(start) < 0 || day.compareTo(end) > 0) continue;
                byDay.computeIfAbsent(day, k -> new ArrayList<>()).add(c);
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byDay.entrySet()) {
            JsonObject day = new JsonObject();
            day.addProperty("AttendanceDate", basic(iso(LocalDate.parse(e.getKey()).atStartOfDay().atOffset(zone(s, r.employee)))));
            day.addProperty("IsHoliday", false);
            day.add("WorkList", pairs(e.getValue(), 1, 2, employeeId));
            day.add("RestList", pairs(e.getValue(), 5, 6, employeeId));
            JsonArray travel = new JsonArray();
            for (JsonObject c : e.getValue()) {
                if (c.get("AttendanceType").getAsInt() != 4) continue;
                JsonObject t = new JsonObject();
                t.addProperty("AttendanceDate", basic(Store.str(c, "AttendanceDate")));
                t.addProperty("AttendanceOn", basic(Store.str(c, "AttendanceOn")));
                t.addProperty("Language_PunchesLocation", Store.str(c, "LocationName"));
                t.addProperty("Month", e.getKey().substring(5, 7));
                travel.add(t);
            }
            day.add("OutOfOfficeList", travel);
            day.addProperty("ActualBillingStatus", "1");
            day.addProperty("ShowDetailAfterBilling", "1");
            out.add(day);
        }
        return Response.data(out);
    }

    /** A date parameter: the server binds names without regard to case and reads yyyy/MM/dd too (the home-screen widgets send that). */
    private static String dateParam(Request r, String name) {
        for (Map.Entry<String, String> e : r.query.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue() == null ? null : e.getValue().replace('/', '-');
        }
        return null;
    }

    /** Pairs each in punch with the next out punch of the day; an unpaired one stands alone. */
    private static JsonArray pairs(List<JsonObject> day, int in, int outType, String employeeId) {
        JsonArray out = new JsonArray();
        JsonObject open = null;
        for (JsonObject c : day) {
            int t = c.get("AttendanceType").getAsInt();
            if (t == in) {
                if (open != null) out.add(open);
                open = new JsonObject();
                open.addProperty("AttendanceDate", basic(Store.str(c, "AttendanceDate")));
                open.addProperty("EmployeeId", employeeId);
                open.addProperty("InAttendanceHistoryId", Store.str(c, "AttendanceHistoryId"));
                open.addProperty("InAttendanceOn", basic(Store.str(c, "AttendanceOn")));
                open.addProperty("InOriginType", Store.str(c, "OriginType"));
                open.addProperty("Language_InPunchesLocation", Store.str(c, "LocationName"));
                open.add("OutAttendanceOn", JsonNull.INSTANCE); // until the out punch comes
            } else if (t == outType) {
                if (open == null) {
                    open = new JsonObject();
                    open.addProperty("AttendanceDate", basic(Store.str(c, "AttendanceDate")));
                    open.addProperty("EmployeeId", employeeId);
                }
                open.addProperty("OutAttendanceHistoryId", Store.str(c, "AttendanceHistoryId"));
                open.addProperty("OutAttendanceOn", basic(Store.str(c, "AttendanceOn")));
                open.addProperty("OutOriginType", Store.str(c, "OriginType"));
                open.addProperty("Language_OutPunchesLocation", Store.str(c, "LocationName"));
                out.add(open);
                open = null;
            }
        }
        if (open != null) out.add(open);
        return out;
    }

    /** DELETE checkin/{id}?checkInDate[&employeeId]: removes the employee's punch. */
    private static Response delete(Store s, Request r) {
        String id = r.group(1);
        String employeeId = r.query("employeeId") == null ? Store.str(r.employee, "EmployeeId") : r.query("employeeId");
        synchronized (s) {
            JsonArray list = s.list("checkins");
            for (int i = 0; i < list.size(); i++) {
                JsonObject c = list.get(i).getAsJsonObject();
                if (Store.str(c, "AttendanceHistoryId").equals(id) && Store.str(c, "EmployeeId").equals(employeeId)) {
                    list.remove(i);
                    return Response.data(new com.google.gson.JsonPrimitive(true));
                }
            }
        }
        return Response.notFound("The punch record does not exist.");
    }

    // ---- permissions and departments ----

    /** Whether the employee's roles grant the function (with its Default action). */
    static boolean holds(Store s, JsonObject employee, String functionCode) {
        if (functionCode == null) return false;
        for (JsonObject a : Store.objects(AuthRoutes.authorizations(s, employee))) {
            if (Store.str(a, "FunctionCode").equals(functionCode) && Store.str(a, "ActionCode").equals("Default")) return true;
        }
        return false;
    }

    private static Response forbidden(String detail) {
        return Response.error(403, "Forbidden", detail);
    }

    /** The department and all departments below it. */
    private static List<JsonObject> withChildren(JsonObject company, JsonObject department) {
        List<JsonObject> out = new ArrayList<>();
        out.add(department);
        for (int i = 0; i < out.size(); i++) {
            for (JsonObject d : Store.objects(company.getAsJsonArray("departments"))) {
                if (Store.str(d, "ParentDepartmentId").equals(Store.str(out.get(i), "DepartmentId")) && !out.contains(d)) out.add(d);
            }
        }
        return out;
    }

    /**
     * The departments an employee looks after: as a supervisor those they head and all below
     * them; as a secretary those of "SecretaryDepartmentIds", or else their own department and
     * all below it.
     */
    static List<JsonObject> reach(Store s, JsonObject employee, boolean secretary) {
        JsonObject company = s.companyOf(employee);
        List<JsonObject> out = new ArrayList<>();
        if (company == null || !company.has("departments")) return out;
        synchronized (s) {
            for (JsonObject d : Store.objects(company.getAsJsonArray("departments"))) {
                boolean mine;
                if (!secretary) {
                    mine = Store.str(d, "SupervisorEmployeeId").equals(Store.str(employee, "EmployeeId"));
                } else if (employee.has("SecretaryDepartmentIds")) {
                    mine = employee.getAsJsonArray("SecretaryDepartmentIds").contains(d.get("DepartmentId"));
                } else {
                    mine = Store.str(d, "DepartmentId").equals(Store.str(employee, "DepartmentId"));
                }
                if (!mine) continue;
                for (JsonObject c : withChildren(company, d)) {
                    if (!out.contains(c)) out.add(c);
                }
            }
        }
        return out;
    }

    /** The employees of those departments, without the employee who asks. */
    private static List<JsonObject> staff(Store s, JsonObject employee, List<JsonObject> departments) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : s.employees(Store.str(employee, "CompanyId"))) {
            if (Store.str(e, "EmployeeId").equals(Store.str(employee, "EmployeeId"))) continue;
            for (JsonObject d : departments) {
                if (Store.str(d, "DepartmentId").equals(Store.str(e, "DepartmentId"))) out.add(e);
            }
        }
        return out;
    }

    /** GET departments/underReportLine and departments/behalf: the departments, with their employees. */
    private static Response departments(Store s, Request r, boolean secretary) {
        JsonArray out = new JsonArray();
        for (JsonObject d : reach(s, r.employee, secretary)) {
            JsonObject o = new JsonObject();
            o.addProperty("DepartmentId", Store.str(d, "DepartmentId"));
            o.addProperty("DeptCode", Store.str(d, "DeptCode"));
            o.addProperty("DeptCName", Store.str(d, "DeptName"));
            o.addProperty("DeptEName", Store.str(d, "DeptName"));
            JsonArray employees = new JsonArray();
            for (JsonObject e : s.employees(Store.str(r.employee, "CompanyId"))) {
                if (!Store.str(e, "DepartmentId").equals(Store.str(d, "DepartmentId"))) continue;
                JsonObject m = new JsonObject();
                m.addProperty("EmployeeId", Store.str(e, "EmployeeId"));
                m.addProperty("ChineseName", Store.str(e, "EmployeeName"));
                m.addProperty("EnglishName", Store.str(e, "EnglishName"));
                m.addProperty("EmployeeNumber", Store.str(e, "EmployeeNumber"));
                m.addProperty("Status", status(e));
                m.add("StatusName", JsonNull.INSTANCE);
                employees.add(m);
            }
            o.add("Employees", employees);
            out.add(o);
        }
        return Response.data(out);
    }

    private static String status(JsonObject employee) {
        String status = employee.has("BasicInfo") ? Store.str(employee.getAsJsonObject("BasicInfo"), "EmployeeStatus") : "";
        return status.isEmpty() ? "A01" : status;
    }

    // ---- leave balance and history (IndividualLeaveTypes) ----

    /**
     * One granted leave of an employee, from the top-level "leaveTypes": YearOffset counts from
     * the current year, the leave is in effect for that whole year; Requests are the leave taken
     * from it (Date "MM-dd", From/To "HH:mm", Minutes).
     */
    private record Leave(JsonObject raw, int year, LocalDate start, LocalDate end) {
        int total() {
            return raw.get("TotalMinutes").getAsInt();
        }

        int used() {
            int used = 0;
            for (JsonObject q : Store.objects(raw.getAsJsonArray("Requests"))) used += q.get("Minutes").getAsInt();
            return used;
        }
    }

    private static List<Leave> leaves(Store s, JsonObject employee) {
        int thisYear = LocalDate.now(zone(s, employee)).getYear();
        List<Leave> out = new ArrayList<>();
        synchronized (s) {
            for (JsonObject l : Store.objects(s.list("leaveTypes"))) {
                if (!Store.str(l, "EmployeeId").equals(Store.str(employee, "EmployeeId"))) continue;
                int year = thisYear + (l.has("YearOffset") ? l.get("YearOffset").getAsInt() : 0);
                out.add(new Leave(l, year, LocalDate.of(year, 1, 1), LocalDate.of(year, 12, 31)));
            }
        }
        return out;
    }

    private static String slash(LocalDate d) {
        return d.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
    }

    private static JsonObject unusedDetail(Leave l) {
        JsonObject d = new JsonObject();
        d.addProperty("UnusedMinutes", l.total() - l.used());
        d.addProperty("IndividualLeaveTypeId", Store.str(l.raw, "IndividualLeaveTypeId"));
        d.addProperty("IsLeaveExtendable", Store.bool(l.raw, "IsLeaveExtendable"));
        d.addProperty("ExtensionAppliedNumber", intOf(l.raw, "ExtensionAppliedNumber"));
        d.addProperty("ExtensionDeadline", slash(l.end.plusDays(l.raw.has("ExtensionDays") ? l.raw.get("ExtensionDays").getAsInt() : 90)));
        d.addProperty("ExpiryDate", slash(l.end));
        d.addProperty("IsWaitingApply", Store.bool(l.raw, "IsWaitingApply"));
        return d;
    }

    /** The leave in effect today, one entry per leave code (of that code only, when code is given). */
    private static JsonArray unused(Store s, JsonObject employee, String code) {
        LocalDate today = LocalDate.now(zone(s, employee));
        Map<String, JsonObject> byCode = new LinkedHashMap<>();
        synchronized (s) {
            for (Leave l : leaves(s, employee)) {
                String c = Store.str(l.raw, "LeaveCode");
                if (today.isBefore(l.start) || today.isAfter(l.end) || (code != null && !code.equals(c))) continue;
                JsonObject t = byCode.computeIfAbsent(c, k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("LeaveCode", k);
                    o.addProperty("LeaveName", Store.str(l.raw, "LeaveName"));
                    o.addProperty("AvailableTime", 0);
                    o.addProperty("UsedMinutes", 0);
                    o.add("Detail", new JsonArray());
                    return o;
                });
                t.addProperty("AvailableTime", t.get("AvailableTime").getAsInt() + l.total());
                t.addProperty("UsedMinutes", t.get("UsedMinutes").getAsInt() + l.used());
                t.getAsJsonArray("Detail").add(unusedDetail(l));
            }
        }
        JsonArray out = new JsonArray();
        byCode.values().forEach(out::add);
        return out;
    }

    /** GET Unused/Under?employeeId: another employee's balance, for their supervisor or secretary. */
    private static Response unusedOf(Store s, Request r) {
        JsonObject target = r.query("employeeId") == null ? null : s.employee(r.query("employeeId"));
        if (target == null || !Store.str(target, "CompanyId").equals(Store.str(r.employee, "CompanyId"))) {
            return Response.notFound("The employee does not exist.");
        }
        String fc = r.header("FunctionCode");
        boolean allowed = ("SupervisorUnusedLeave".equals(fc) || "SupervisorUnusedLeaveSec".equals(fc)) && holds(s, r.employee, fc)
                && staff(s, r.employee, reach(s, r.employee, fc.endsWith("Sec"))).contains(target);
        if (!allowed) return forbidden("You may not view the leave of this employee.");
        return Response.data(unused(s, target, null));
    }

    /** GET UnusedLeaveDetails?LeaveCode: the grants of that code in effect today. */
    private static Response unusedDetails(Store s, Request r) {
        JsonArray types = unused(s, r.employee, r.query("LeaveCode") == null ? "" : r.query("LeaveCode"));
        return Response.data(types.isEmpty() ? new JsonArray() : types.get(0).getAsJsonObject().getAsJsonArray("Detail"));
    }

    /** The years that have leave, up to this year. */
    private static JsonObject yearRange(Store s, JsonObject employee) {
        int end = LocalDate.now(zone(s, employee)).getYear();
        int start = end;
        for (Leave l : leaves(s, employee)) start = Math.min(start, l.year);
        JsonObject o = new JsonObject();
        o.addProperty("StartYear", String.valueOf(start));
        o.addProperty("EndYear", String.valueOf(end));
        return o;
    }

    /** One entry per leave code granted in that year: total, used and remaining minutes. */
    private static JsonArray historyYear(Store s, JsonObject employee, int year) {
        Map<String, JsonObject> byCode = new LinkedHashMap<>();
        synchronized (s) {
            for (Leave l : leaves(s, employee)) {
                if (l.year != year) continue;
                JsonObject t = byCode.computeIfAbsent(Store.str(l.raw, "LeaveCode"), k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("LeaveTypeId", k);
                    o.addProperty("Year", year);
                    o.addProperty("TypeName", Store.str(l.raw, "LeaveName"));
                    o.addProperty("TotalMinutes", 0);
                    o.addProperty("UsedMinutes", 0);
                    o.addProperty("AvailableMinutes", 0);
                    o.addProperty("DetailCount", 0);
                    return o;
                });
                t.addProperty("TotalMinutes", t.get("TotalMinutes").getAsInt() + l.total());
                t.addProperty("UsedMinutes", t.get("UsedMinutes").getAsInt() + l.used());
                t.addProperty("AvailableMinutes", t.get("AvailableMinutes").getAsInt() + l.total() - l.used());
                t.addProperty("DetailCount", t.get("DetailCount").getAsInt() + l.raw.getAsJsonArray("Requests").size());
            }
        }
        JsonArray out = new JsonArray();
        byCode.values().forEach(out::add);
        return out;
    }

    /** The grants of that code and year, each with the leave taken from it. */
    private static JsonArray historyDetail(Store s, JsonObject employee, int year, String code) {
        ZoneOffset zone = zone(s, employee);
        JsonArray out = new JsonArray();
        synchronized (s) {
            for (Leave l : leaves(s, employee)) {
                if (l.year != year || !Store.str(l.raw, "LeaveCode").equals(code)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("IndividualLeaveTypeId", Store.str(l.raw, "IndividualLeaveTypeId"));
                o.addProperty("Year", year);
                o.addProperty("LeaveTypeEffectStartDate", basic(iso(l.start.atStartOfDay().atOffset(zone))));
                o.addProperty("LeaveTypeEffectEndDate", basic(iso(l.end.atStartOfDay().atOffset(zone))));
                JsonArray requests = new JsonArray();
                for (JsonObject q : Store.objects(l.raw.getAsJsonArray("Requests"))) {
                    LocalDate day = LocalDate.parse(year + "-" + Store.str(q, "Date"));
                    JsonObject d = new JsonObject();
                    d.addProperty("CreateType", intOf(q, "CreateType"));
                    d.addProperty("SourceFormNumber", Store.str(q, "SourceFormNumber"));
                    d.addProperty("StartTime", basic(iso(day.atTime(java.time.LocalTime.parse(Store.str(q, "From"))).atOffset(zone))));
                    d.addProperty("EndTime", basic(iso(day.atTime(java.time.LocalTime.parse(Store.str(q, "To"))).atOffset(zone))));
                    d.addProperty("Minutes", q.get("Minutes").getAsInt());
                    requests.add(d);
                }
                o.add("LeaveRequestDetail", requests);
                out.add(o);
            }
        }
        return out;
    }

    /**
     * POST Extend?IndividualLeaveTypeId&deferredMinutes: applies to carry unused minutes of an
     * extendable grant past its expiry; the application waits for approval, and until then no
     * other can be made for that grant.
     */
    /** The leave the caller may extend: their own, and that of the staff they look after (SupervisorUnusedLeave, …Sec). */
    private static List<Leave> extendable(Store s, Request r) {
        List<Leave> out = new ArrayList<>(leaves(s, r.employee));
        for (String fc : new String[] {"SupervisorUnusedLeave", "SupervisorUnusedLeaveSec"}) {
            if (!holds(s, r.employee, fc)) continue;
            for (JsonObject e : staff(s, r.employee, reach(s, r.employee, fc.endsWith("Sec")))) out.addAll(leaves(s, e));
        }
        return out;
    }

    private static Response extend(Store s, Request r) {
        String id = r.query("IndividualLeaveTypeId");
        int minutes;
        try {
            minutes = Integer.parseInt(r.query("deferredMinutes"));
        } catch (RuntimeException e) {
            return Response.badRequest("The extension time is not valid.");
        }
        synchronized (s) {
            for (Leave l : extendable(s, r)) {
                if (!Store.str(l.raw, "IndividualLeaveTypeId").equals(id)) continue;
                if (!Store.bool(l.raw, "IsLeaveExtendable")) return Response.badRequest("This leave cannot be extended.");
                if (Store.bool(l.raw, "IsWaitingApply")) return Response.badRequest("An extension of this leave is already waiting for approval.");
                if (minutes <= 0 || minutes > l.total() - l.used()) return Response.badRequest("The extension is longer than the unused time.");
                l.raw.addProperty("IsWaitingApply", true);
                l.raw.addProperty("ExtensionAppliedNumber", intOf(l.raw, "ExtensionAppliedNumber") + 1);
                l.raw.addProperty("PendingExtensionMinutes", minutes);
                return Response.data(null);
            }
        }
        return Response.notFound("The leave does not exist.");
    }

    // ---- batch forgot-clock-in (reCheckInApproval/Batch) ----

    /** The punches that are not there: applications the employee sent are in "reCheckInApplications". */
    private static boolean applied(Store s, JsonObject employee, String date, int type) {
        for (JsonObject a : Store.objects(s.list("reCheckInApplications"))) {
            if (Store.str(a, "EmployeeId").equals(Store.str(employee, "EmployeeId")) && Store.str(a, "AttendanceDate").equals(date)
                    && a.get("AttendanceType").getAsInt() == type) return true;
        }
        return false;
    }

    /**
     * GET: each check in (1) and check out (2) missing on the days before today (the company's
     * "ReCheckInDays", 7 by default; the stand-in keeps no shift calendar, so every day is a work
     * day of the company's shift), with the shift's time as the time to apply for. One already
     * applied for is not valid again.
     */
    private static JsonArray missedPunches(Store s, Request r) {
        JsonObject settings = settings(s, r);
        JsonObject rule = extendRule(s, r);
        ZoneOffset zone = zone(s, r.employee);
        LocalDate today = LocalDate.now(zone);
        int days = settings.has("ReCheckInDays") ? settings.get("ReCheckInDays").getAsInt() : 7;
        JsonArray out = new JsonArray();
        synchronized (s) {
            for (int i = days; i >= 1; i--) {
                LocalDate day = today.minusDays(i);
                OffsetDateTime on = day.atTime(OffsetDateTime.parse(Store.str(rule, "WorkOnTime")).toLocalTime()).atOffset(zone);
                OffsetDateTime off = day.atTime(OffsetDateTime.parse(Store.str(rule, "WorkOffTime")).toLocalTime()).atOffset(zone);
                for (int type = 1; type <= 2; type++) {
                    boolean punched = false;
                    for (JsonObject c : Store.objects(s.list("checkins"))) {
                        if (Store.str(c, "EmployeeId").equals(Store.str(r.employee, "EmployeeId"))
                                && Store.str(c, "AttendanceDate").startsWith(day.toString()) && c.get("AttendanceType").getAsInt() == type) punched = true;
                    }
                    if (punched) continue;
                    boolean applied = applied(s, r.employee, day.toString(), type);
                    JsonObject o = new JsonObject();
                    o.addProperty("IsValid", !applied);
                    o.addProperty("AttendanceDate", day.toString());
                    o.addProperty("AttendanceOn", basic(iso(type == 1 ? on : off)));
                    o.addProperty("AttendanceType", type);
                    o.addProperty("ShiftScheduleName", settings.has("ShiftName") ? Store.str(settings, "ShiftName") : "Day shift");
                    o.addProperty("WorkOnTime", basic(iso(on)));
                    o.addProperty("WorkOffTime", basic(iso(off)));
                    o.addProperty("Message", applied ? "An application for this punch is already in progress." : "");
                    out.add(o);
                }
            }
        }
        return out;
    }

    /** POST {AttendanceRecordList:[{AttendanceDate, AttendanceType}], ReasonsForMissedClocking}. */
    private static Response applyMissedPunches(Store s, Request r) {
        JsonObject body = r.jsonObject();
        JsonArray list = body == null || !body.has("AttendanceRecordList") || !body.get("AttendanceRecordList").isJsonArray()
                ? new JsonArray() : body.getAsJsonArray("AttendanceRecordList");
        if (list.isEmpty()) return Response.badRequest("Choose at least one missed punch.");
        String reason = Store.str(body, "ReasonsForMissedClocking").trim();
        if (reason.isEmpty()) return Response.badRequest("A reason is required.");
        if (reason.length() > 250) return Response.badRequest("The reason is longer than 250 characters.");
        JsonArray missed = missedPunches(s, r);
        JsonArray created = new JsonArray();
        synchronized (s) {
            for (JsonObject item : Store.objects(list)) {
                boolean open = false;
                for (JsonObject m : Store.objects(missed)) {
                    if (Store.str(m, "AttendanceDate").equals(Store.str(item, "AttendanceDate")) && intOf(m, "AttendanceType") == intOf(item, "AttendanceType")
                            && Store.bool(m, "IsValid")) open = true;
                }
                if (!open) return Response.badRequest("There is no missed punch to apply for on " + Store.str(item, "AttendanceDate") + ".");
            }
            for (JsonObject item : Store.objects(list)) {
                JsonObject a = new JsonObject();
                a.addProperty("ReCheckInApprovalId", UUID.randomUUID().toString());
                a.addProperty("EmployeeId", Store.str(r.employee, "EmployeeId"));
                a.addProperty("AttendanceDate", Store.str(item, "AttendanceDate"));
                a.addProperty("AttendanceType", intOf(item, "AttendanceType"));
                a.addProperty("Reason", reason);
                a.addProperty("Status", "Pending");
                s.list("reCheckInApplications").add(a);
                created.add(a.deepCopy());
            }
        }
        return Response.data(created);
    }

    // ---- team attendance (checkinRecords/Department) ----

    /** The id the app sends for "my direct employees" before a department is picked. */
    /** The employee's leave taken on that day, as the TALeaveMessage entries of attendance and scheduling answers. */
    static JsonArray leaveSheets(Store s, JsonObject employee, LocalDate date) {
        ZoneOffset zone = zone(s, employee);
        JsonArray sheets = new JsonArray();
        for (Leave l : leaves(s, employee)) {
            for (JsonObject q : Store.objects(l.raw.getAsJsonArray("Requests"))) {
                if (!(l.year + "-" + Store.str(q, "Date")).equals(date.toString())) continue;
                JsonObject sheet = new JsonObject();
                sheet.addProperty("LeaveRequestFormId", UUID.nameUUIDFromBytes(Store.str(q, "SourceFormNumber").getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString());
                sheet.addProperty("LeaveStartDatetime", iso(date.atTime(java.time.LocalTime.parse(Store.str(q, "From"))).atOffset(zone)));
                sheet.addProperty("LeaveEndDatetime", iso(date.atTime(java.time.LocalTime.parse(Store.str(q, "To"))).atOffset(zone)));
                sheets.add(sheet);
            }
        }
        return sheets;
    }

    static final String DIRECT_DEPARTMENT_ID = "null_null_null_null_null_null";

    /**
     * GET checkinRecords/Department?date=yyyy/MM/dd&departmentId: for a supervisor
     * (APP-EmployeeAttendance) or secretary (APP-EmployeeAttendanceSec), each employee of the
     * department and those below it (or, for the direct id, of the departments the supervisor
     * heads; a resigned one is left out) with that day's attendance: a check in, leave taken that day, and the exceptions
     * (no check in once the shift has begun, a late check in, no check out on a past day).
     */
    private static Response departmentAttendance(Store s, Request r) {
        String fc = r.header("FunctionCode");
        boolean secretary = "APP-EmployeeAttendanceSec".equals(fc);
        if (!("APP-EmployeeAttendance".equals(fc) || secretary) || !holds(s, r.employee, fc)) {
            return forbidden("You have no permission to view the attendance of a department.");
        }
        LocalDate date;
        try {
            date = LocalDate.parse(r.query("date") == null ? "" : r.query("date"), DateTimeFormatter.ofPattern("yyyy/MM/dd"));
        } catch (RuntimeException e) {
            return Response.badRequest("The date is not valid.");
        }
        String deptId = r.query("departmentId") == null ? DIRECT_DEPARTMENT_ID : r.query("departmentId");
        List<JsonObject> departments = new ArrayList<>();
        JsonObject picked = null;
        if (deptId.equals(DIRECT_DEPARTMENT_ID)) {
            for (JsonObject d : Store.objects(s.companyOf(r.employee).getAsJsonArray("departments"))) {
                if (Store.str(d, "SupervisorEmployeeId").equals(Store.str(r.employee, "EmployeeId"))) departments.add(d);
            }
        } else {
            for (JsonObject d : reach(s, r.employee, secretary)) {
                if (Store.str(d, "DepartmentId").equals(deptId)) picked = d;
            }
            if (picked == null) return forbidden("This department is not in your report line.");
            departments = withChildren(s.companyOf(r.employee), picked);
        }
        ZoneOffset zone = zone(s, r.employee);
        JsonObject rule = extendRule(s, r);
        OffsetDateTime workOn = date.atTime(OffsetDateTime.parse(Store.str(rule, "WorkOnTime")).toLocalTime()).atOffset(zone);
        OffsetDateTime now = OffsetDateTime.now(zone);
        boolean past = date.isBefore(now.toLocalDate());
        int attended = 0, absent = 0, onLeave = 0;
        JsonArray list = new JsonArray();
        for (JsonObject e : staff(s, r.employee, departments)) {
            if (status(e).equals("A14")) continue; // resigned
            List<JsonObject> punches = new ArrayList<>();
            synchronized (s) {
                for (JsonObject c : Store.objects(s.list("checkins"))) {
                    if (Store.str(c, "EmployeeId").equals(Store.str(e, "EmployeeId")) && Store.str(c, "AttendanceDate").startsWith(date.toString())) punches.add(c);
                }
            }
            punches.sort((a, b) -> Store.str(a, "AttendanceOn").compareTo(Store.str(b, "AttendanceOn")));
            JsonObject in = punches.stream().filter(c -> c.get("AttendanceType").getAsInt() == 1).findFirst().orElse(null);
            boolean out = punches.stream().anyMatch(c -> c.get("AttendanceType").getAsInt() == 2);
            JsonArray sheets = leaveSheets(s, e, date);
            JsonArray exceptions = new JsonArray();
            if (in == null && sheets.isEmpty() && (past || now.isAfter(workOn))) exceptions.add(exception("NoCheckIn", "No check in"));
            if (in != null && OffsetDateTime.parse(Store.str(in, "AttendanceOn")).isAfter(workOn)) exceptions.add(exception("ComeLate", "Late check in"));
            if (in != null && !out && past) exceptions.add(exception("NoCheckOut", "No check out"));
            JsonObject o = new JsonObject();
            o.addProperty("EmployeeId", Store.str(e, "EmployeeId"));
            o.addProperty("Name", Store.str(e, "EmployeeName"));
            o.addProperty("PictureUrl", Store.str(e, "PersonalPicture"));
            o.addProperty("IsExpected", true);
            o.addProperty("IsAttended", in != null);
            o.addProperty("IsAbsence", !exceptions.isEmpty());
            o.addProperty("IsLeave", !sheets.isEmpty());
            o.addProperty("IsOvertime", false);
            o.addProperty("IsTrip", false);
            o.addProperty("IsSpecialEvent", false);
            o.addProperty("ShowColor", !exceptions.isEmpty());
            o.addProperty("ExpatriationStatus", 0);
            o.add("ExceptionList", exceptions);
            o.add("LeaveSheets", sheets);
            o.add("OvertimeSheets", new JsonArray());
            o.add("TripSheets", new JsonArray());
            o.add("SpecialEventsDate", new JsonArray());
            o.add("SpecialEventsName", new JsonArray());
            list.add(o);
            if (in != null) attended++;
            if (!exceptions.isEmpty()) absent++;
            if (!sheets.isEmpty()) onLeave++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("DeptId", deptId);
        o.addProperty("DeptCName", picked == null ? "" : Store.str(picked, "DeptName"));
        o.addProperty("DeptCode", picked == null ? "" : Store.str(picked, "DeptCode"));
        o.addProperty("AllNumber", list.size());
        o.addProperty("AttendedNumber", attended);
        o.addProperty("AbsenceNumber", absent);
        o.addProperty("LeaveNumber", onLeave);
        o.addProperty("OvertimeNumber", 0);
        o.addProperty("TripNumber", 0);
        o.addProperty("SpecialEventNumber", 0);
        o.add("EmployeeList", list);
        return Response.data(o);
    }

    private static JsonObject exception(String id, String reason) {
        JsonObject x = new JsonObject();
        x.addProperty("Reason", reason);
        x.addProperty("ExceptionId", id);
        return x;
    }

    // ---- punch photos ----

    /**
     * The employee of that number whose punch photo the caller may manage: an admin
     * (APP-ManagingCheckInPicture) any of the company, a secretary (…Sec) those of their
     * departments.
     */
    private static Object photoTarget(Store s, Request r, String employeeId, String employeeNumber) {
        String fc = r.header("FunctionCode");
        boolean secretary = "APP-ManagingCheckInPictureSec".equals(fc);
        if (!("APP-ManagingCheckInPicture".equals(fc) || secretary) || !holds(s, r.employee, fc)) {
            return Response.badRequest("You have no permission to manage punch photos.");
        }
        JsonObject target = null;
        for (JsonObject e : s.employees(Store.str(r.employee, "CompanyId"))) {
            if (employeeId != null ? Store.str(e, "EmployeeId").equals(employeeId) : Store.str(e, "EmployeeNumber").equalsIgnoreCase(employeeNumber.trim())) target = e;
        }
        if (target == null) return Response.badRequest("No employee has this employee number.");
        if (secretary && !staff(s, r.employee, reach(s, r.employee, true)).contains(target)
                && !Store.str(target, "EmployeeId").equals(Store.str(r.employee, "EmployeeId"))) {
            return Response.badRequest("This employee is not in your departments.");
        }
        return target;
    }

    private static JsonObject punchPhoto(Store s, Request r, JsonObject e) {
        JsonObject company = s.companyOf(e);
        JsonObject dept = s.department(company, Store.str(e, "DepartmentId"));
        JsonObject o = new JsonObject();
        synchronized (s) {
            JsonObject photo = Store.find(s.list("punchPhotos"), "EmployeeId", Store.str(e, "EmployeeId"));
            o.addProperty("EmployeePicURL", photo == null ? "" : "https://" + r.header("Host") + "/api/checkIn/punchPhoto/" + Store.str(photo, "PhotoId"));
        }
        o.addProperty("EmployeeId", Store.str(e, "EmployeeId"));
        o.addProperty("EmployeeNumber", Store.str(e, "EmployeeNumber"));
        o.addProperty("EmployeeName", Store.str(e, "EmployeeName"));
        o.addProperty("DepartmentId", Store.str(e, "DepartmentId"));
        o.addProperty("DeptCName", dept == null ? "" : Store.str(dept, "DeptName"));
        o.addProperty("Status", status(e));
        o.add("StatusName", JsonNull.INSTANCE);
        return o;
    }

    /** GET checkIn/GetPhoto?employeeNumber: the employee and the URL of their punch photo ("" when none). */
    private static Response getPhoto(Store s, Request r) {
        Object target = photoTarget(s, r, null, r.query("employeeNumber") == null ? "" : r.query("employeeNumber"));
        return target instanceof Response ? (Response) target : Response.data(punchPhoto(s, r, (JsonObject) target));
    }

    /** POST checkIn/punch/tablet/uploadPhoto?employeeId, multipart "form" and "file0" (a JPEG or PNG picture). */
    private static Response uploadPhoto(Store s, Request r) {
        Object target = photoTarget(s, r, r.query("employeeId") == null ? "" : r.query("employeeId"), null);
        if (target instanceof Response) return (Response) target;
        byte[] picture = HomeRoutes.multipart(r).get("file0");
        boolean jpeg = picture != null && picture.length > 3 && (picture[0] & 0xff) == 0xff && (picture[1] & 0xff) == 0xd8;
        boolean png = picture != null && picture.length > 8 && picture[1] == 'P' && picture[2] == 'N' && picture[3] == 'G';
        if (!jpeg && !png) return Response.badRequest("The upload is not a picture.");
        JsonObject e = (JsonObject) target;
        synchronized (s) {
            JsonObject photo = Store.find(s.list("punchPhotos"), "EmployeeId", Store.str(e, "EmployeeId"));
            if (photo == null) {
                photo = new JsonObject();
                photo.addProperty("EmployeeId", Store.str(e, "EmployeeId"));
                s.list("punchPhotos").add(photo);
            }
            photo.addProperty("PhotoId", UUID.randomUUID().toString());
            photo.addProperty("ContentType", jpeg ? "image/jpeg" : "image/png");
            photo.addProperty("Content", java.util.Base64.getEncoder().encodeToString(picture));
        }
        return Response.data(punchPhoto(s, r, e));
    }

    /** GET checkIn/punchPhoto/{photoId}: the stored picture (the URL GetPhoto answers). */
    private static Response photo(Store s, Request r) {
        synchronized (s) {
            JsonObject photo = Store.find(s.list("punchPhotos"), "PhotoId", r.group(1));
            if (photo == null) return Response.notFound("The photo does not exist.");
            return Response.bytes(200, java.util.Base64.getDecoder().decode(Store.str(photo, "Content")), Store.str(photo, "ContentType"));
        }
    }

    // ---- time ----

    static ZoneOffset zone(Store s, JsonObject employee) {
        String tz = Store.str(s.companyOf(employee), "CompanyTimeZone");
        return tz.isEmpty() ? ZoneOffset.UTC : ZoneOffset.of(tz);
    }

    static String iso(OffsetDateTime t) {
        return t.withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /**
     * The same time with its offset written without a colon ("+0800"): the fields the app parses
     * with SimpleDateFormat's "Z" or "z" (records, leave details, missed punches).
     */
    static String basic(String iso) {
        return iso.isEmpty() ? iso : OffsetDateTime.parse(iso).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
    }
}
