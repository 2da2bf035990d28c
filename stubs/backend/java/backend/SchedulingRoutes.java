package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * Stand-in for the HR backend's scheduling endpoints (bff calendars, pt EmployeeCalendars and
 * Departments/schedulingWithEmployees). Seed data under the top-level key "scheduling":
 * "shifts" (the company's shift schedules: ShiftScheduleId, ShiftScheduleName, ColorCode, Remark,
 * WorkOn/WorkOff as HH:mm in the company's time zone, EffictiveStartDate/EffictiveEndDate as
 * yyyy-MM-dd, ShiftIds: the shifts whose days it may be set on), "shiftId" (the shift every
 * employee's days are under), "defaultShiftScheduleId" (what a weekday holds until changed;
 * Saturday and Sunday are rest days), the settings IsShiftRules (shifts may be chosen) and
 * AdjustmentScheduleTime (work times may be changed), and "changes" (the days changed through
 * the app: EmployeeId, Date yyyy-MM-dd, ShiftScheduleId, and WorkOnTime/WorkOffTime once the work
 * time was changed). A month is open for arrangement as a whole; a day carries the leave taken on
 * it (the top-level "leaveTypes"). Rules: a day before today (company time) can't be changed, a
 * shift must be one of the company's, and a work time can't be longer than "maxWorkHours"
 * (default 12). The department view only shows: its months are not editable.
 */
final class SchedulingRoutes {
    private SchedulingRoutes() {}

    private static final String BFF = "/backend/platform-bff/api/";
    static final String PAST_DAY = "A past day's schedule can't be changed.";
    static final String NO_SUCH_SHIFT = "The shift doesn't exist.";
    static final String TOO_LONG = "The work time is longer than allowed.";
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
    /** SchedulingRangeStatus dates, which the app reads with SimpleDateFormat "yyyy-MM-dd'T'HH:mm:ssz". */
    private static final DateTimeFormatter RANGE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");

    static void register(Backend b) {
        Store s = b.store();
        b.route("GET", "bff", BFF + "calendars/employees/scheduling/temp", r -> month(s, r));
        b.route("GET", "bff", BFF + "calendars/employees/scheduling", r -> month(s, r));
        b.route("GET", "bff", BFF + "calendars/departments/employee", r -> departmentCalendars(s, r));
        b.route("PUT", "pt", "/api/EmployeeCalendars/shiftSchedule", r -> shiftSchedule(s, r));
        b.route("PUT", "pt", "/api/EmployeeCalendars/workTime", r -> workTime(s, r));
        b.route("GET", "pt", "(?:/api)?/Departments/schedulingWithEmployees", r -> Response.data(departments(s, r.employee)));
    }

    private static JsonObject seed(Store s) {
        synchronized (s) {
            JsonObject root = s.root();
            if (!root.has("scheduling")) root.add("scheduling", new JsonObject());
            JsonObject o = root.getAsJsonObject("scheduling");
            if (!o.has("shifts")) o.add("shifts", new JsonArray());
            if (!o.has("changes")) o.add("changes", new JsonArray());
            return o;
        }
    }

    private static ZoneId zone(Store s, JsonObject employee) {
        String tz = Store.str(s.companyOf(employee), "CompanyTimeZone");
        return tz.isEmpty() ? ZoneOffset.UTC : ZoneOffset.of(tz);
    }

    private static JsonObject shift(Store s, String id) {
        for (JsonObject sh : Store.objects(seed(s).getAsJsonArray("shifts"))) {
            if (Store.str(sh, "ShiftScheduleId").equalsIgnoreCase(id)) return sh;
        }
        return null;
    }

    private static JsonObject change(Store s, String employeeId, LocalDate date) {
        for (JsonObject c : Store.objects(seed(s).getAsJsonArray("changes"))) {
            if (Store.str(c, "EmployeeId").equals(employeeId) && Store.str(c, "Date").equals(date.toString())) return c;
        }
        return null;
    }

    private static String utc(Instant i) {
        return UTC.format(i.atOffset(ZoneOffset.UTC));
    }

    private static Instant instant(String s) {
        return OffsetDateTime.parse(s.endsWith("Z") || s.length() > 19 ? s : s + "Z").toInstant();
    }

    private static String utcDay(LocalDate date) {
        return utc(date.atStartOfDay(ZoneOffset.UTC).toInstant());
    }

    /**
     * The shift as the app's TAShiftScheduling reads it, with one cycle holding its work times on the
     * reference day (10 Oct 2010) in the company's time zone; no Remnant (a month leave's quota), so
     * every day of its effective range takes it.
     */
    private static JsonObject shiftOption(ZoneId zone, JsonObject sh) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"ShiftScheduleId", "ShiftScheduleName", "ColorCode", "Remark", "ShiftIds"}) o.add(k, sh.get(k));
        o.addProperty("EffictiveStartDate", utcDay(LocalDate.parse(Store.str(sh, "EffictiveStartDate"))));
        o.addProperty("EffictiveEndDate", utcDay(LocalDate.parse(Store.str(sh, "EffictiveEndDate"))));
        JsonObject cycle = new JsonObject();
        cycle.addProperty("CycleSn", 1);
        cycle.addProperty("ItemOptionId", "CY00001");
        cycle.addProperty("WorkOnTime", utc(LocalDate.of(2010, 10, 10).atTime(LocalTime.parse(Store.str(sh, "WorkOn"))).atZone(zone).toInstant()));
        cycle.addProperty("WorkOffTime", utc(LocalDate.of(2010, 10, 10).atTime(LocalTime.parse(Store.str(sh, "WorkOff"))).atZone(zone).toInstant()));
        JsonArray cycles = new JsonArray();
        cycles.add(cycle);
        o.add("Cycles", cycles);
        o.add("Remnant", JsonNull.INSTANCE);
        o.addProperty("TotalRemnant", 0);
        return o;
    }

    /** The day's TACalendar: its shift (the change made through the app, else the default), times and leave. */
    private static JsonObject day(Store s, JsonObject employee, LocalDate date) {
        ZoneId zone = zone(s, employee);
        JsonObject c = new JsonObject();
        c.addProperty("Date", utcDay(date));
        c.addProperty("CycleSn", 1);
        c.add("ShiftId", seed(s).get("shiftId"));
        c.add("LeaveSheets", PunchRoutes.leaveSheets(s, employee, date));
        JsonObject changed = change(s, Store.str(employee, "EmployeeId"), date);
        boolean weekend = date.getDayOfWeek() == DayOfWeek.SATURDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY;
        String shiftId = changed != null ? Store.str(changed, "ShiftScheduleId")
                : weekend ? "" : Store.str(seed(s), "defaultShiftScheduleId");
        JsonObject sh = shiftId.isEmpty() ? null : shift(s, shiftId);
        if (sh == null) {
            c.addProperty("ItemOptionId", "CY00003");
            // A rest day still has its ShiftSchedule: the rest-day id (UUIDHelper.REST_DAY) and no work times.
            JsonObject rest = new JsonObject();
            rest.addProperty("ShiftScheduleId", "00000000-0000-0000-0000-000000000002");
            rest.addProperty("ShiftScheduleName", "");
            rest.add("WorkOnTime", JsonNull.INSTANCE);
            rest.add("WorkOffTime", JsonNull.INSTANCE);
            rest.addProperty("CycleSn", 1);
            c.add("ShiftSchedule", rest);
            return c;
        }
        Instant on = date.atTime(LocalTime.parse(Store.str(sh, "WorkOn"))).atZone(zone).toInstant();
        Instant off = date.atTime(LocalTime.parse(Store.str(sh, "WorkOff"))).atZone(zone).toInstant();
        if (!off.isAfter(on)) off = off.plus(Duration.ofDays(1));
        JsonObject e = shiftOption(zone, sh);
        e.remove("Cycles");
        e.addProperty("EmployeeId", Store.str(employee, "EmployeeId"));
        e.addProperty("ChineseName", Store.str(employee, "EmployeeName"));
        e.addProperty("EmployeeNumber", Store.str(employee, "EmployeeNumber"));
        e.addProperty("OriginalWorkOnTime", utc(on));
        e.addProperty("OriginalWorkOffTime", utc(off));
        if (changed != null && changed.has("WorkOnTime")) {
            on = instant(Store.str(changed, "WorkOnTime"));
            off = instant(Store.str(changed, "WorkOffTime"));
            e.addProperty("IsWorkTimeChanged", true);
        }
        e.addProperty("WorkOnTime", utc(on));
        e.addProperty("WorkOffTime", utc(off));
        e.addProperty("CycleSn", 1);
        c.addProperty("ItemOptionId", "CY00001");
        c.add("ShiftSchedule", e);
        c.add("Remark", sh.get("Remark"));
        return c;
    }

    /** The day's ShiftSchedule, or null on a rest day (no work time). */
    private static JsonObject shiftOf(JsonObject day) {
        JsonElement e = day.get("ShiftSchedule");
        return e != null && e.isJsonObject() && !Store.str(e.getAsJsonObject(), "WorkOnTime").isEmpty() ? e.getAsJsonObject() : null;
    }

    private static double workHours(Store s, JsonObject employee, YearMonth ym) {
        double hours = 0;
        for (int d = 1; d <= ym.lengthOfMonth(); d++) {
            JsonObject sh = shiftOf(day(s, employee, ym.atDay(d)));
            if (sh != null) hours += Duration.between(instant(Store.str(sh, "WorkOnTime")), instant(Store.str(sh, "WorkOffTime"))).toMinutes() / 60.0;
        }
        return hours;
    }

    /** One employee's TASchedulingCalendar of a month, open for arrangement as a whole. */
    static JsonObject calendar(Store s, JsonObject employee, YearMonth ym, boolean editable) {
        JsonObject o = new JsonObject();
        JsonArray options = new JsonArray();
        for (JsonObject sh : Store.objects(seed(s).getAsJsonArray("shifts"))) options.add(shiftOption(zone(s, employee), sh));
        JsonObject shiftSchedules = new JsonObject();
        shiftSchedules.add("Shifts", options);
        shiftSchedules.add("MonthLeaves", new JsonArray());
        JsonArray days = new JsonArray();
        for (int d = 1; d <= ym.lengthOfMonth(); d++) days.add(day(s, employee, ym.atDay(d)));
        JsonObject range = new JsonObject();
        range.addProperty("Status", 0);
        range.addProperty("StartDate", RANGE.format(ym.atDay(1).atStartOfDay().atOffset(ZoneOffset.UTC)));
        range.addProperty("EndDate", RANGE.format(ym.atEndOfMonth().atStartOfDay().atOffset(ZoneOffset.UTC)));
        JsonArray ranges = new JsonArray();
        ranges.add(range);
        o.addProperty("SchedulingStatus", 0);
        o.add("SchedulingRangeStatus", ranges);
        o.addProperty("IsEditable", editable);
        o.addProperty("IsShiftRules", Store.bool(seed(s), "IsShiftRules"));
        o.addProperty("AdjustmentScheduleTime", Store.bool(seed(s), "AdjustmentScheduleTime"));
        o.addProperty("EmployeeId", Store.str(employee, "EmployeeId"));
        o.addProperty("ChineseName", Store.str(employee, "EmployeeName"));
        o.addProperty("EmployeeNumber", Store.str(employee, "EmployeeNumber"));
        o.addProperty("EmpSchedulingStartDate", utcDay(ym.atDay(1)));
        o.addProperty("EmpSchedulingEndDate", utcDay(ym.atEndOfMonth()));
        o.add("ShiftSchedulesAll", options.deepCopy());
        o.add("ShiftScheduleOptions", shiftSchedules);
        o.addProperty("TotalWorkTime", workHours(s, employee, ym));
        o.addProperty("StandardWorkHours", 8 * weekdays(ym));
        o.addProperty("TotalLeaveTime", 0);
        o.addProperty("TotalMonthLeaveTime", 0);
        o.addProperty("TotalScheduleLeaveTime", 0);
        o.add("Calendars", days);
        return o;
    }

    private static int weekdays(YearMonth ym) {
        int n = 0;
        for (int d = 1; d <= ym.lengthOfMonth(); d++) {
            DayOfWeek w = ym.atDay(d).getDayOfWeek();
            if (w != DayOfWeek.SATURDAY && w != DayOfWeek.SUNDAY) n++;
        }
        return n;
    }

    /** GET calendars/employees/scheduling[/temp]?year&month: the caller's month. */
    private static Response month(Store s, Request r) {
        YearMonth ym;
        try {
            ym = YearMonth.of(Integer.parseInt(r.query("year")), Integer.parseInt(r.query("month")));
        } catch (RuntimeException e) {
            return bffError("year and month are required.");
        }
        synchronized (s) {
            return bffData(calendar(s, r.employee, ym, true));
        }
    }

    /** The employee a change is for: the body's EmployeeId when the caller may schedule others, else the caller. */
    private static JsonObject target(Store s, Request r, JsonObject body) {
        String id = Store.str(body, "EmployeeId");
        if (id.isEmpty() || !(Store.bool(r.employee, "IsSupervisor") || Store.bool(r.employee, "IsSecretary")
                || Store.bool(r.employee, "IsSchedulingAdmin"))) return r.employee;
        JsonObject e = s.employee(id);
        return e == null ? r.employee : e;
    }

    /** A change's day in the company's calendar, or the reason it is refused. */
    private static String refusal(Store s, JsonObject employee, LocalDate date) {
        return date.isBefore(LocalDate.now(zone(s, employee))) ? PAST_DAY : null;
    }

    private static JsonObject changeFor(Store s, JsonObject employee, LocalDate date) {
        JsonObject c = change(s, Store.str(employee, "EmployeeId"), date);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("EmployeeId", Store.str(employee, "EmployeeId"));
            c.addProperty("Date", date.toString());
            seed(s).getAsJsonArray("changes").add(c);
        }
        return c;
    }

    /** The SchedulingApiModel answered after a change: the day and the month's totals. */
    private static JsonObject result(Store s, JsonObject employee, LocalDate date) {
        JsonObject day = day(s, employee, date);
        JsonObject o = new JsonObject();
        JsonObject sh = shiftOf(day);
        o.add("ShiftScheduleId", sh == null ? JsonNull.INSTANCE : sh.get("ShiftScheduleId"));
        o.add("Date", day.get("Date"));
        o.addProperty("IsWorkTimeChanged", sh != null && Store.bool(sh, "IsWorkTimeChanged"));
        o.add("WorkOnTime", sh == null ? JsonNull.INSTANCE : sh.get("WorkOnTime"));
        o.add("WorkOffTime", sh == null ? JsonNull.INSTANCE : sh.get("WorkOffTime"));
        o.add("MonthLeave", new JsonArray());
        o.addProperty("MonthLeaveDays", 0);
        o.addProperty("MonthLeaveDaysUsed", 0);
        o.addProperty("MonthLeaveDaysUnUsed", 0);
        o.addProperty("VacationDays", 0);
        o.addProperty("TotalWorkTime", workHours(s, employee, YearMonth.from(date)));
        o.addProperty("TotalLeaveTime", 0);
        return o;
    }

    /** PUT EmployeeCalendars/shiftSchedule {Date, ShiftScheduleId, ScheduleStartDate, ScheduleEndDate}. */
    private static Response shiftSchedule(Store s, Request r) {
        JsonObject body = r.jsonObject();
        if (body == null || Store.str(body, "Date").isEmpty()) return Response.badRequest("Date is required.");
        synchronized (s) {
            JsonObject employee = target(s, r, body);
            LocalDate date = instant(Store.str(body, "Date")).atZone(ZoneOffset.UTC).toLocalDate();
            String refused = refusal(s, employee, date);
            String shiftId = Store.str(body, "ShiftScheduleId");
            if (refused == null && !shiftId.isEmpty() && shift(s, shiftId) == null) refused = NO_SUCH_SHIFT;
            if (refused != null) return Response.error(400, refused, refused);
            JsonObject c = changeFor(s, employee, date);
            c.addProperty("ShiftScheduleId", shiftId);
            c.remove("WorkOnTime");
            c.remove("WorkOffTime");
            return Response.data(result(s, employee, date));
        }
    }

    /** PUT EmployeeCalendars/workTime {Date, WorkOnTime, WorkOffTime}: the day keeps its shift, with these times. */
    private static Response workTime(Store s, Request r) {
        JsonObject body = r.jsonObject();
        if (body == null || Store.str(body, "Date").isEmpty() || Store.str(body, "WorkOnTime").isEmpty()
                || Store.str(body, "WorkOffTime").isEmpty()) return Response.badRequest("Date, WorkOnTime and WorkOffTime are required.");
        synchronized (s) {
            JsonObject employee = target(s, r, body);
            LocalDate date = instant(Store.str(body, "Date")).atZone(ZoneOffset.UTC).toLocalDate();
            JsonObject day = day(s, employee, date);
            String refused = refusal(s, employee, date);
            if (refused == null && shiftOf(day) == null) refused = NO_SUCH_SHIFT;
            // The app sends the times of day on a reference day (10 Oct 2010, the start a day earlier when
            // the work ends after midnight): they are put on the day itself in the company's time zone.
            Instant on = instant(Store.str(body, "WorkOnTime"));
            Instant off = instant(Store.str(body, "WorkOffTime"));
            double max = seed(s).has("maxWorkHours") ? seed(s).get("maxWorkHours").getAsDouble() : 12;
            if (refused == null && Duration.between(on, off).toMinutes() > max * 60) refused = TOO_LONG;
            if (refused != null) return Response.error(400, refused, refused);
            ZoneId zone = zone(s, employee);
            Instant dayOn = date.atTime(on.atZone(zone).toLocalTime()).atZone(zone).toInstant();
            Instant dayOff = date.atTime(off.atZone(zone).toLocalTime()).atZone(zone).toInstant();
            if (!dayOff.isAfter(dayOn)) dayOff = dayOff.plus(Duration.ofDays(1));
            JsonObject c = changeFor(s, employee, date);
            c.addProperty("ShiftScheduleId", Store.str(shiftOf(day), "ShiftScheduleId"));
            c.addProperty("WorkOnTime", utc(dayOn));
            c.addProperty("WorkOffTime", utc(dayOff));
            return Response.data(result(s, employee, date));
        }
    }

    /** The departments the caller schedules (all of the company's for a supervisor, secretary or scheduling admin), with their employees. */
    static JsonArray departments(Store s, JsonObject employee) {
        boolean all = Store.bool(employee, "IsSupervisor") || Store.bool(employee, "IsSecretary") || Store.bool(employee, "IsSchedulingAdmin");
        JsonArray out = new JsonArray();
        synchronized (s) {
            JsonObject company = s.companyOf(employee);
            if (company == null || !company.has("departments")) return out;
            for (JsonObject d : Store.objects(company.getAsJsonArray("departments"))) {
                String id = Store.str(d, "DepartmentId");
                if (!all && !id.equals(Store.str(employee, "DepartmentId"))) continue;
                JsonArray people = new JsonArray();
                for (JsonObject e : s.employees(Store.str(company, "CompanyId"))) {
                    if (!Store.str(e, "DepartmentId").equals(id)) continue;
                    JsonObject p = new JsonObject();
                    p.addProperty("EmployeeId", Store.str(e, "EmployeeId"));
                    p.addProperty("ChineseName", Store.str(e, "EmployeeName"));
                    p.addProperty("EnglishName", Store.str(e, "EnglishName"));
                    p.addProperty("EmployeeNumber", Store.str(e, "EmployeeNumber"));
                    p.addProperty("Status", "A01");
                    people.add(p);
                }
                if (people.isEmpty()) continue;
                JsonObject o = new JsonObject();
                o.addProperty("DepartmentId", id);
                o.addProperty("DeptCode", id.substring(id.length() - 3));
                o.add("DeptCName", d.get("DeptName"));
                o.add("DeptEName", d.get("DeptName"));
                o.add("Employees", people);
                out.add(o);
            }
        }
        return out;
    }

    /** GET calendars/departments/employee?departmentIds&startDate&endDate: each department's month, per employee. */
    private static Response departmentCalendars(Store s, Request r) {
        YearMonth ym;
        try {
            ym = YearMonth.from(LocalDate.parse(r.query("startDate")));
        } catch (RuntimeException e) {
            return bffError("startDate is required.");
        }
        String wanted = r.query("departmentIds") == null ? "" : r.query("departmentIds");
        JsonArray out = new JsonArray();
        synchronized (s) {
            for (JsonObject d : Store.objects(departments(s, r.employee))) {
                if (!wanted.isEmpty() && !wanted.toLowerCase().contains(Store.str(d, "DepartmentId").toLowerCase())) continue;
                JsonArray employees = new JsonArray();
                for (JsonObject p : Store.objects(d.getAsJsonArray("Employees"))) {
                    employees.add(calendar(s, s.employee(Store.str(p, "EmployeeId")), ym, false));
                }
                JsonObject o = new JsonObject();
                o.add("DepartmentId", d.get("DepartmentId"));
                o.addProperty("IsEditable", false);
                o.addProperty("IsSchedulingEditable", false);
                o.addProperty("IsSupervisor", Store.bool(r.employee, "IsSupervisor"));
                o.add("Employees", employees);
                o.add("ShiftSchedules", employees.isEmpty() ? JsonNull.INSTANCE
                        : employees.get(0).getAsJsonObject().get("ShiftScheduleOptions").deepCopy());
                out.add(o);
            }
        }
        return bffData(out);
    }

    /** The bff's envelope in camelCase, as these @PascalCaseResponse calls get it (the app capitalizes the keys). */
    private static Response bffData(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("Meta", Response.meta(200));
        o.add("Data", data);
        o.addProperty("message", "");
        return Response.json(200, camel(o));
    }

    /** The element with every object key's first letter lower-cased. */
    private static JsonElement camel(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement i : e.getAsJsonArray()) a.add(camel(i));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (var k : e.getAsJsonObject().entrySet()) {
            o.add(Character.toLowerCase(k.getKey().charAt(0)) + k.getKey().substring(1), camel(k.getValue()));
        }
        return o;
    }

    private static Response bffError(String message) {
        JsonObject e = new JsonObject();
        e.addProperty("data", message);
        e.addProperty("message", message);
        return Response.json(400, e);
    }
}
