package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the HR backend's people endpoints: payslips (py service; top-level "payslips", one
 * entry per payslip with its "Detail", unlocked with the employee's account password, which the
 * forgot-password flow resets), the employee's own data (MyData sections from the employee and
 * "peopleProfiles", the self-introduction and the personal picture, which are written back), the
 * people search over the seeded employees of the caller's company, and "my team": the departments
 * a supervisor heads (companies[].departments SupervisorEmployeeId) with their members.
 * Messages and the number of password tries are in "peopleSettings".
 */
final class PeopleRoutes {
    private PeopleRoutes() {}

    /** The Error.Status that makes the app log out after too many wrong salary passwords. */
    static final String LOCKED_STATUS = "SH_ChangePasswordError";
    private static final String PICTURE_PATH = "/api/users/personalPicture/file/";

    static void register(Backend b) {
        Store s = b.store();
        b.route("GET", "py", "/api/PayrollNotices", r -> Response.data(payslips(s, r.employee)));
        b.route("POST", "py", "/api/PayrollNotices/Detail/Password", r -> payslipDetail(s, r));

        b.route("GET", "apollo", "/api/MyData/BasicInfo", r -> Response.data(myDataInfo(s, r.employee)));
        b.route("GET", "apollo", "/api/MyData/Contact/v2", r -> Response.data(myDataContact(s, r.employee)));
        b.route("GET", "apollo", "/api/MyData/Education", r -> Response.data(profileValue(s, r.employee, "Educations", new JsonArray())));
        b.route("GET", "apollo", "/api/MyData/Certificate", r -> Response.data(profileValue(s, r.employee, "Certificates", new JsonArray())));
        b.route("GET", "apollo", "/api/MyData/Work", r -> Response.data(profileValue(s, r.employee, "Works", new JsonArray())));
        b.route("GET", "apollo", "/api/MyData/Seniority", r -> Response.data(profileValue(s, r.employee, "Seniority", JsonNull.INSTANCE)));
        b.route("GET", "apollo", "/api/MyData/ChangeRecords", r -> Response.data(profileValue(s, r.employee, "ChangeRecords", new JsonArray())));
        b.route("GET", "apollo", "/api/users/content", r -> Response.data(userContent(s, r.employee)));
        b.route("POST", "apollo", "/api/users/content", r -> saveUserContent(s, r));
        b.route("GET", "apollo", "/api/users/personalPicture", r -> Response.data(new JsonPrimitive(picture(s, r.employee))));
        b.route("POST", "apollo", "/api/users/personalPicture/app", r -> savePicture(s, r));
        b.open("GET", "apollo", PICTURE_PATH + "([^/]+)", r -> pictureFile(s, r.group(1)));

        b.route("GET", "apollo", "/api/employees/peoplesearch", r -> Response.data(search(s, r.employee, r.query("keyword"))));
        b.route("GET", "apollo", "/api/employees/peoplesearch/([^/]+)/BasicInfo", r -> searchBasicInfo(s, r));
        b.route("GET", "apollo", "/api/employees/peoplesearch/([^/]+)/DepartmentMembers", r -> departmentMembers(s, r));

        b.route("GET", "apollo", "/api/MyTeam/orgTree", r -> Response.data(orgTree(s, r.employee)));
        b.route("GET", "apollo", "/api/MyTeam/DirectMemebers", r -> Response.data(directMembers(s, r.employee)));
        b.route("GET", "apollo", "/api/MyTeam/Member/([^/]+)/basic-info", r -> teamMember(s, r, PeopleRoutes::memberBasicInfo));
        b.route("GET", "apollo", "/api/MyTeam/Member/([^/]+)/employee-info", r -> teamMember(s, r, PeopleRoutes::memberEmployeeInfo));
        b.route("GET", "apollo", "/api/MyTeam/Member/([^/]+)/expatriation-info", r -> teamMember(s, r, PeopleRoutes::memberExpatriationInfo));
        b.route("GET", "apollo", "/api/MyTeam/Member/([^/]+)/authorizations", r -> teamMember(s, r, PeopleRoutes::memberAuthorizations));
    }

    // ---- payslips ----

    private static List<JsonObject> payslipsOf(Store s, JsonObject employee) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : Store.objects(s.list("payslips"))) {
            if (Store.str(p, "EmployeeId").equals(Store.str(employee, "EmployeeId"))) out.add(p);
        }
        out.sort((a, c) -> Store.str(c, "SalaryDay").compareTo(Store.str(a, "SalaryDay")));
        return out;
    }

    /** GET PayrollNotices: the employee's payslips, newest first, without their details. */
    private static JsonArray payslips(Store s, JsonObject employee) {
        JsonArray out = new JsonArray();
        synchronized (s) {
            for (JsonObject p : payslipsOf(s, employee)) {
                JsonObject summary = p.deepCopy();
                summary.remove("EmployeeId");
                summary.remove("Detail");
                out.add(summary);
            }
        }
        return out;
    }

    /** PUT PayrollNotices/IsViewedAll: every payslip of the employee is marked viewed. */
    static void viewAllPayslips(Store s, JsonObject employee) {
        synchronized (s) {
            for (JsonObject p : payslipsOf(s, employee)) p.addProperty("IsViewed", true);
        }
    }

    /**
     * POST PayrollNotices/Detail/Password {"Password", "OperationFinalResultSalaryId",
     * "BonusFinalResultId", "LeaveRetroPayFinalResultId"}: the payslip with those ids, unlocked by the
     * employee's password. A wrong password answers 400 with the tries left; the last allowed wrong
     * try answers Status SH_ChangePasswordError (the app then logs out). The totals are worked out
     * from the items.
     */
    private static Response payslipDetail(Store s, Request r) {
        JsonObject body = r.jsonObject();
        if (body == null) return Response.badRequest("The body must be a JSON object.");
        synchronized (s) {
            JsonObject slip = null;
            for (JsonObject p : payslipsOf(s, r.employee)) {
                if (sameId(p, body, "OperationFinalResultSalaryId") && sameId(p, body, "BonusFinalResultId")
                        && sameId(p, body, "LeaveRetroPayFinalResultId")) {
                    slip = p;
                }
            }
            if (slip == null) return Response.notFound(message(s, "payslipNotFound"));
            int allowed = settings(s).get("salaryPasswordTries").getAsInt();
            int wrong = r.employee.has("salaryPasswordWrong") ? r.employee.get("salaryPasswordWrong").getAsInt() : 0;
            if (!Store.str(r.employee, "password").equals(Store.str(body, "Password"))) {
                wrong++;
                r.employee.addProperty("salaryPasswordWrong", wrong);
                if (wrong >= allowed) return Response.error(400, LOCKED_STATUS, "Bad Request", message(s, "salaryLocked"));
                return Response.badRequest(String.format(Locale.ROOT, message(s, "wrongSalaryPassword"), allowed - wrong));
            }
            r.employee.addProperty("salaryPasswordWrong", 0);
            slip.addProperty("IsViewed", true);
            JsonObject detail = slip.getAsJsonObject("Detail").deepCopy();
            for (String k : new String[] {"Title", "Year", "Month", "SalaryDay", "PayrollType", "MonthBonusName",
                    "OperationFinalResultSalaryId", "BonusFinalResultId", "LeaveRetroPayFinalResultId", "IsViewed"}) {
                detail.add(k, slip.get(k).deepCopy());
            }
            detail.addProperty("EmployeeName", Store.str(r.employee, "EmployeeName"));
            detail.addProperty("EmployeeNumber", Store.str(r.employee, "EmployeeNumber"));
            detail.addProperty("DeptCName", deptName(s, r.employee));
            detail.addProperty("CalculateStepTime", Store.str(slip, "SalaryDay"));
            double able = sum(detail.getAsJsonArray("AbleAmountItem"));
            double debit = sum(detail.getAsJsonArray("DebitAmountItem"));
            detail.addProperty("AbleAmountItemSum", able);
            detail.addProperty("DebitAmountItemSum", debit);
            detail.addProperty("ActualAmount", able - debit);
            return Response.data(detail);
        }
    }

    private static boolean sameId(JsonObject slip, JsonObject body, String key) {
        return Store.str(slip, key).equals(Store.str(body, key));
    }

    private static double sum(JsonArray items) {
        double total = 0;
        for (JsonObject i : Store.objects(items)) total += i.get("Money").getAsDouble();
        return total;
    }

    // ---- my data ----

    private static JsonObject profile(Store s, JsonObject employee) {
        JsonObject all = s.root().has("peopleProfiles") ? s.root().getAsJsonObject("peopleProfiles") : new JsonObject();
        String id = Store.str(employee, "EmployeeId");
        if (!all.has(id)) all.add(id, new JsonObject());
        s.root().add("peopleProfiles", all);
        return all.getAsJsonObject(id);
    }

    private static JsonElement profileValue(Store s, JsonObject employee, String key, JsonElement none) {
        synchronized (s) {
            JsonElement v = profile(s, employee).get(key);
            return v == null || v.isJsonNull() ? none : v.deepCopy();
        }
    }

    private static JsonObject basic(JsonObject employee) {
        return employee.has("BasicInfo") ? employee.getAsJsonObject("BasicInfo") : new JsonObject();
    }

    private static JsonObject contact(JsonObject employee) {
        return employee.has("Contact") ? employee.getAsJsonObject("Contact") : new JsonObject();
    }

    private static String deptName(Store s, JsonObject employee) {
        return Store.str(s.department(s.companyOf(employee), Store.str(employee, "DepartmentId")), "DeptName");
    }

    /** GET MyData/BasicInfo: the MyDataInfo of the employee's BasicInfo. */
    private static JsonObject myDataInfo(Store s, JsonObject e) {
        JsonObject b = basic(e);
        JsonObject o = new JsonObject();
        synchronized (s) {
            o.addProperty("GroupId", Store.str(e, "GroupId"));
            o.addProperty("LastName", Store.str(b, "LastName"));
            o.addProperty("FirstName", Store.str(b, "FirstName"));
            o.addProperty("MiddleName", "");
            o.addProperty("EnglishName", Store.str(e, "EnglishName"));
            o.addProperty("Birthday", Store.str(b, "BirthDay"));
            o.addProperty("EntryTime", Store.str(b, "EntryTime"));
            o.addProperty("Gender", Store.str(b, "Gender"));
            o.addProperty("GenderName", Store.str(b, "GenderText"));
            o.addProperty("IDTypeName", Store.str(b, "IDTypeText"));
            o.addProperty("IDNumber", Store.str(b, "IDNumber"));
            o.addProperty("IDExpiryDate", Store.str(b, "IDExpiryDate"));
            o.addProperty("MaritalStatusName", Store.str(b, "MaritalStatusText"));
            o.addProperty("NationName", Store.str(b, "NationText"));
            o.addProperty("MilitaryServiceName", Store.str(b, "ArmyStatusText"));
            o.addProperty("ArmyStatus", Store.str(b, "ArmyStatus"));
            o.addProperty("ArmyStart", Store.str(b, "ArmyStart"));
            o.addProperty("ArmyEnd", Store.str(b, "ArmyEnd"));
        }
        return o;
    }

    /** GET MyData/Contact/v2: the employee's Contact, the family members and the emergency note. */
    private static JsonObject myDataContact(Store s, JsonObject e) {
        JsonObject o = new JsonObject();
        synchronized (s) {
            o.add("Contact", contact(e).deepCopy());
            o.addProperty("EmergencyNote", Store.str(profile(s, e), "EmergencyNote"));
            JsonElement members = profile(s, e).get("Members");
            o.add("Members", members == null ? new JsonArray() : members.deepCopy());
        }
        return o;
    }

    private static JsonObject userContent(Store s, JsonObject e) {
        JsonObject o = new JsonObject();
        synchronized (s) {
            o.addProperty("Content", Store.str(profile(s, e), "Content"));
        }
        return o;
    }

    /** POST users/content {"Content"}: the self-introduction, also shown in the people search. */
    private static Response saveUserContent(Store s, Request r) {
        JsonObject body = r.jsonObject();
        if (body == null || !body.has("Content")) return Response.badRequest("The body must be {\"Content\"}.");
        synchronized (s) {
            profile(s, r.employee).addProperty("Content", Store.str(body, "Content"));
        }
        return Response.data(null);
    }

    private static String picture(Store s, JsonObject e) {
        synchronized (s) {
            return Store.str(e, "PersonalPicture");
        }
    }

    /**
     * POST users/personalPicture/app, multipart part "file": the new picture, kept in
     * "personalPictures" and served at a new address, which becomes the employee's picture.
     */
    private static Response savePicture(Store s, Request r) {
        byte[] file = HomeRoutes.multipart(r).get("file");
        if (file == null || file.length == 0) return Response.badRequest("The file part is missing.");
        String id = Store.str(r.employee, "EmployeeId");
        synchronized (s) {
            JsonObject pictures = s.root().has("personalPictures") ? s.root().getAsJsonObject("personalPictures") : new JsonObject();
            s.root().add("personalPictures", pictures);
            pictures.addProperty(id, Base64.getEncoder().encodeToString(file));
            String url = "https://" + r.header("Host").replaceFirst(":\\d+$", "") + PICTURE_PATH + id
                    + "?v=" + Store.sha256Hex(pictures.get(id).getAsString()).substring(0, 12);
            r.employee.addProperty("PersonalPicture", url);
            basic(r.employee).addProperty("PersonalPictureUrl", url);
            r.employee.add("BasicInfo", basic(r.employee));
            return Response.data(new JsonPrimitive(url));
        }
    }

    private static Response pictureFile(Store s, String id) {
        synchronized (s) {
            JsonObject pictures = s.root().getAsJsonObject("personalPictures");
            if (pictures == null || !pictures.has(id)) return Response.notFound("No picture.");
            return Response.bytes(200, Base64.getDecoder().decode(pictures.get(id).getAsString()), "image/jpeg");
        }
    }

    // ---- people search ----

    private static String pictureOf(JsonObject e) {
        String url = Store.str(e, "PersonalPicture");
        return url.isEmpty() ? Store.str(basic(e), "PersonalPictureUrl") : url;
    }

    /**
     * GET employees/peoplesearch?keyword=: the employees of the caller's company whose name,
     * English name, employee number or department contains the keyword (without regard to case).
     */
    private static JsonArray search(Store s, JsonObject caller, String keyword) {
        JsonArray out = new JsonArray();
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        if (k.isEmpty()) return out;
        synchronized (s) {
            for (JsonObject e : s.employees(Store.str(caller, "CompanyId"))) {
                String dept = deptName(s, e);
                String text = String.join("\n", Store.str(e, "EmployeeName"), Store.str(e, "EnglishName"),
                        Store.str(e, "EmployeeNumber"), dept).toLowerCase(Locale.ROOT);
                if (!text.contains(k)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("Content", Store.str(profile(s, e), "Content"));
                o.addProperty("EmployeeId", Store.str(e, "EmployeeId"));
                o.addProperty("EmployeeNumber", Store.str(e, "EmployeeNumber"));
                o.addProperty("JobTitle", Store.str(basic(e), "JobTitle"));
                o.addProperty("ChineseName", Store.str(e, "EmployeeName"));
                o.addProperty("EnglishName", Store.str(e, "EnglishName"));
                o.addProperty("EmployeeName", Store.str(e, "EmployeeName"));
                o.addProperty("DeptName", dept);
                o.addProperty("ExtensionNumber", Store.str(contact(e), "ExtensionNumber"));
                o.addProperty("BusinessEmail", Store.str(contact(e), "BusinessEmail"));
                o.addProperty("PersonalPictureUrl", pictureOf(e));
                out.add(o);
            }
        }
        return out;
    }

    /** An employee of the caller's company by id (case-insensitive, as the app lower-cases ids), or null. */
    private static JsonObject colleague(Store s, JsonObject caller, String id) {
        for (JsonObject e : s.employees(Store.str(caller, "CompanyId"))) {
            if (Store.str(e, "EmployeeId").equalsIgnoreCase(id)) return e;
        }
        return null;
    }

    private static JsonObject supervisorOf(Store s, JsonObject e) {
        JsonObject dept = s.department(s.companyOf(e), Store.str(e, "DepartmentId"));
        JsonObject sup = s.employee(Store.str(dept, "SupervisorEmployeeId"));
        if (sup == e && dept != null) {
            sup = s.employee(Store.str(s.department(s.companyOf(e), Store.str(dept, "ParentDepartmentId")), "SupervisorEmployeeId"));
        }
        return sup == e ? null : sup;
    }

    /** GET employees/peoplesearch/{id}/BasicInfo: {"BasicInfo": the colleague's basic info and business contact}. */
    private static Response searchBasicInfo(Store s, Request r) {
        synchronized (s) {
            JsonObject e = colleague(s, r.employee, r.group(1));
            if (e == null) return Response.notFound(message(s, "employeeNotFound"));
            JsonObject b = basic(e);
            JsonObject o = new JsonObject();
            for (String k : new String[] {"LastName", "FirstName", "JobTitle", "WorkLocation", "EntryTime", "EmployeeStatus", "GenderText"}) {
                o.addProperty(k, Store.str(b, k));
            }
            o.addProperty("EmployeeId", Store.str(e, "EmployeeId"));
            o.addProperty("EmployeeNumber", Store.str(e, "EmployeeNumber"));
            o.addProperty("EnglishName", Store.str(e, "EnglishName"));
            o.addProperty("EmployeeName", Store.str(e, "EmployeeName"));
            o.addProperty("EmployeeFullName", Store.str(e, "EmployeeName"));
            o.addProperty("DepartmentId", Store.str(e, "DepartmentId"));
            o.addProperty("DeptName", deptName(s, e));
            o.addProperty("Gender", Store.str(b, "Gender"));
            o.addProperty("IsSupervisor", Store.bool(e, "IsSupervisor"));
            o.addProperty("IsSecretary", Store.bool(e, "IsSecretary"));
            o.addProperty("ExtensionNumber", Store.str(contact(e), "ExtensionNumber"));
            o.addProperty("BusinessEmail", Store.str(contact(e), "BusinessEmail"));
            o.addProperty("BusinessMobileNumber", Store.str(contact(e), "BusinessMobileNumber"));
            o.addProperty("PersonalPictureUrl", pictureOf(e));
            o.addProperty("Contents", Store.str(profile(s, e), "Content"));
            JsonObject sup = supervisorOf(s, e);
            o.addProperty("UpperDirector", sup == null ? "" : Store.str(sup, "EmployeeName"));
            JsonObject out = new JsonObject();
            out.add("BasicInfo", o);
            return Response.data(out);
        }
    }

    /** GET employees/peoplesearch/{id}/DepartmentMembers: everyone in the colleague's department. */
    private static Response departmentMembers(Store s, Request r) {
        synchronized (s) {
            JsonObject e = colleague(s, r.employee, r.group(1));
            if (e == null) return Response.notFound(message(s, "employeeNotFound"));
            JsonObject sup = supervisorOf(s, e);
            JsonArray out = new JsonArray();
            for (JsonObject m : s.employees(Store.str(e, "CompanyId"))) {
                if (!Store.str(m, "DepartmentId").equals(Store.str(e, "DepartmentId"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("EmployeeId", Store.str(m, "EmployeeId"));
                o.addProperty("EmployeeNumber", Store.str(m, "EmployeeNumber"));
                o.addProperty("EmployeeName", Store.str(m, "EmployeeName"));
                o.addProperty("ChineseName", Store.str(m, "EmployeeName"));
                o.addProperty("EnglishName", Store.str(m, "EnglishName"));
                o.addProperty("JobTitle", Store.str(basic(m), "JobTitle"));
                o.addProperty("DepartmentId", Store.str(m, "DepartmentId"));
                o.addProperty("DeptName", deptName(s, m));
                o.addProperty("DeptCode", Store.str(m, "DepartmentId"));
                o.addProperty("ExtensionNumber", Store.str(contact(m), "ExtensionNumber"));
                o.addProperty("BusinessEmail", Store.str(contact(m), "BusinessEmail"));
                o.addProperty("SupervisorId", sup == null ? "" : Store.str(sup, "EmployeeId"));
                o.addProperty("SupervisorCName", sup == null ? "" : Store.str(sup, "EmployeeName"));
                o.addProperty("SupervisorEName", sup == null ? "" : Store.str(sup, "EnglishName"));
                out.add(o);
            }
            return Response.data(out);
        }
    }

    // ---- my team ----

    private static List<JsonObject> departments(Store s, JsonObject company) {
        return Store.objects(company == null ? null : company.getAsJsonArray("departments"));
    }

    /** The departments the employee heads whose parent the employee does not head too. */
    private static List<JsonObject> headedRoots(Store s, JsonObject sup) {
        JsonObject company = s.companyOf(sup);
        String id = Store.str(sup, "EmployeeId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : departments(s, company)) {
            if (!Store.str(d, "SupervisorEmployeeId").equals(id)) continue;
            JsonObject parent = s.department(company, Store.str(d, "ParentDepartmentId"));
            if (parent == null || !Store.str(parent, "SupervisorEmployeeId").equals(id)) out.add(d);
        }
        return out;
    }

    private static List<JsonObject> childrenOf(Store s, JsonObject company, JsonObject dept) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : departments(s, company)) {
            if (Store.str(d, "ParentDepartmentId").equals(Store.str(dept, "DepartmentId"))) out.add(d);
        }
        return out;
    }

    /** The employees of the department and of every department under it. */
    private static List<JsonObject> membersUnder(Store s, JsonObject company, JsonObject dept) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : s.employees(Store.str(company, "CompanyId"))) {
            if (Store.str(e, "DepartmentId").equals(Store.str(dept, "DepartmentId"))) out.add(e);
        }
        for (JsonObject c : childrenOf(s, company, dept)) out.addAll(membersUnder(s, company, c));
        return out;
    }

    private static JsonObject teamEmployee(Store s, JsonObject e) {
        JsonObject b = basic(e);
        JsonObject o = new JsonObject();
        o.addProperty("EmployeeId", Store.str(e, "EmployeeId"));
        o.addProperty("EmployeeNumber", Store.str(e, "EmployeeNumber"));
        o.addProperty("DepartmentId", Store.str(e, "DepartmentId"));
        o.addProperty("FirstName", Store.str(b, "FirstName"));
        o.addProperty("LastName", Store.str(b, "LastName"));
        o.addProperty("EmployeeName", Store.str(e, "EmployeeName"));
        o.addProperty("EnglishName", Store.str(e, "EnglishName"));
        o.addProperty("PersonalPictureUrl", pictureOf(e));
        o.addProperty("IsSupervisor", Store.bool(e, "IsSupervisor"));
        o.addProperty("IsLeave", "A14".equals(Store.str(b, "EmployeeStatus")));
        JsonObject expat = expatriation(s, e);
        o.addProperty("IsExpatriationIn", false);
        o.addProperty("IsExpatriationOut", expat != null && Store.bool(expat, "IsExpatiating"));
        o.addProperty("DeptName", deptName(s, e));
        o.addProperty("JobTitle", Store.str(b, "JobTitle"));
        return o;
    }

    private static JsonObject orgNode(Store s, JsonObject company, JsonObject dept, int level) {
        JsonObject o = new JsonObject();
        o.addProperty("DepartmentId", Store.str(dept, "DepartmentId"));
        o.addProperty("UpperDepartmentId", Store.str(dept, "ParentDepartmentId"));
        o.addProperty("DeptCode", Store.str(dept, "DepartmentId"));
        o.addProperty("DeptName", Store.str(dept, "DeptName"));
        o.addProperty("Language_DeptName", Store.str(dept, "DeptName"));
        o.addProperty("SecretaryName", "");
        JsonObject sup = s.employee(Store.str(dept, "SupervisorEmployeeId"));
        o.addProperty("SupervisorEmployeeName", Store.str(sup, "EmployeeName"));
        o.addProperty("SupervisorJobTitle", Store.str(basic(sup == null ? new JsonObject() : sup), "JobTitle"));
        o.addProperty("DeptLevelIndex", level);
        o.addProperty("EmployeeCount", membersUnder(s, company, dept).size());
        JsonArray children = new JsonArray();
        for (JsonObject c : childrenOf(s, company, dept)) children.add(orgNode(s, company, c, level + 1));
        o.add("children", children);
        JsonArray employees = new JsonArray();
        for (JsonObject e : s.employees(Store.str(company, "CompanyId"))) {
            if (Store.str(e, "DepartmentId").equals(Store.str(dept, "DepartmentId"))) employees.add(teamEmployee(s, e));
        }
        o.add("Employee", employees);
        return o;
    }

    /** GET MyTeam/orgTree: the departments the supervisor heads, each with its sub-departments and employees. */
    private static JsonArray orgTree(Store s, JsonObject sup) {
        JsonArray out = new JsonArray();
        synchronized (s) {
            JsonObject company = s.companyOf(sup);
            for (JsonObject d : headedRoots(s, sup)) out.add(orgNode(s, company, d, 0));
        }
        return out;
    }

    /** Everyone in the departments the supervisor heads and below, the supervisor left out. */
    private static List<JsonObject> team(Store s, JsonObject sup) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject company = s.companyOf(sup);
        for (JsonObject d : headedRoots(s, sup)) {
            for (JsonObject e : membersUnder(s, company, d)) if (e != sup && !out.contains(e)) out.add(e);
        }
        return out;
    }

    /** GET MyTeam/DirectMemebers: the employees of the departments the supervisor heads directly. */
    private static JsonArray directMembers(Store s, JsonObject sup) {
        JsonArray out = new JsonArray();
        synchronized (s) {
            JsonObject company = s.companyOf(sup);
            for (JsonObject d : departments(s, company)) {
                if (!Store.str(d, "SupervisorEmployeeId").equals(Store.str(sup, "EmployeeId"))) continue;
                for (JsonObject e : s.employees(Store.str(sup, "CompanyId"))) {
                    if (e == sup || !Store.str(e, "DepartmentId").equals(Store.str(d, "DepartmentId"))) continue;
                    JsonObject b = basic(e);
                    JsonObject o = teamEmployee(s, e);
                    o.addProperty("Birthday", Store.str(b, "BirthDay"));
                    o.addProperty("BirthdayFormat", Store.str(b, "BirthDay"));
                    o.addProperty("IsBirthWeek", false);
                    o.addProperty("ExtensionNumber", Store.str(contact(e), "ExtensionNumber"));
                    o.addProperty("AttendanceStatus", 0);
                    out.add(o);
                }
            }
        }
        return out;
    }

    private interface MemberView {
        JsonElement of(Store s, JsonObject member);
    }

    /** A MyTeam/Member/{id}/.. call: only for someone in the caller's team. */
    private static Response teamMember(Store s, Request r, MemberView view) {
        synchronized (s) {
            for (JsonObject e : team(s, r.employee)) {
                if (Store.str(e, "EmployeeId").equalsIgnoreCase(r.group(1))) return Response.data(view.of(s, e));
            }
            return Response.error(403, "Forbidden", message(s, "notInTeam"));
        }
    }

    private static JsonObject expatriation(Store s, JsonObject e) {
        JsonElement x = profile(s, e).get("Expatriation");
        return x == null ? null : x.getAsJsonObject();
    }

    private static JsonElement memberBasicInfo(Store s, JsonObject e) {
        JsonObject b = basic(e);
        JsonObject o = new JsonObject();
        o.addProperty("PersonalPicture", pictureOf(e));
        o.addProperty("EmployeeNumber", Store.str(e, "EmployeeNumber"));
        o.addProperty("EmployeeFullName", Store.str(e, "EmployeeName"));
        o.addProperty("Status", Store.str(b, "EmployeeStatus"));
        o.addProperty("Birthday", Store.str(b, "BirthDay"));
        o.addProperty("DepartmentCode", Store.str(e, "DepartmentId"));
        o.addProperty("Department", deptName(s, e));
        o.addProperty("JobTitle", Store.str(b, "JobTitle"));
        o.addProperty("JobGrade", latestChange(s, e, "JobGrade"));
        JsonObject x = expatriation(s, e);
        o.addProperty("IsExpatiating", x != null && Store.bool(x, "IsExpatiating"));
        for (String k : new String[] {"ExpatriationDeptCode", "ExpatriationDeptName", "ExpatriationStart", "ExpatriationEnd"}) {
            o.addProperty(k, Store.str(x, k));
        }
        o.addProperty("LeaveStart", "");
        o.addProperty("LeaveExpectedEnd", "");
        return o;
    }

    private static String latestChange(Store s, JsonObject e, String key) {
        JsonElement changes = profile(s, e).get("ChangeRecords");
        List<JsonObject> list = Store.objects(changes == null ? null : changes.getAsJsonArray());
        return list.isEmpty() ? "" : Store.str(list.get(0), key);
    }

    private static JsonArray teamChangeRecords(Store s, JsonObject e, String factoryKey) {
        JsonArray out = new JsonArray();
        JsonElement changes = profile(s, e).get("ChangeRecords");
        for (JsonObject c : Store.objects(changes == null ? null : changes.getAsJsonArray())) {
            JsonObject o = new JsonObject();
            for (String k : new String[] {"EffectiveDate", "EmployeeGroup", "EmployeeSubGroup", "Department", "JobGrade", "JobLevel",
                    "JobTitle", "Country", "County", "WorkLocation"}) {
                o.addProperty(k, Store.str(c, k));
            }
            o.addProperty(factoryKey, Store.str(c, "Factory"));
            JsonObject change = new JsonObject();
            change.addProperty("ChangeAction", Store.str(c, "ChangeAction"));
            change.addProperty("ChangeReason", Store.str(c, "ChangeActionCategory"));
            JsonArray contents = new JsonArray();
            contents.add(change);
            o.add("ChangeContents", contents);
            out.add(o);
        }
        return out;
    }

    private static void businessContact(JsonObject o, JsonObject e) {
        JsonObject c = contact(e);
        o.addProperty("BusinessMobileNumber", Store.str(c, "BusinessMobileNumber"));
        o.addProperty("ContactNumber", Store.str(c, "MobileNumber"));
        o.addProperty("ExtensionNumber", Store.str(c, "ExtensionNumber"));
        o.addProperty("BusinessEmail", Store.str(c, "BusinessEmail"));
    }

    private static JsonElement memberEmployeeInfo(Store s, JsonObject e) {
        JsonObject p = profile(s, e);
        JsonObject o = new JsonObject();
        o.addProperty("mEmployeeId", Store.str(e, "EmployeeId"));
        businessContact(o, e);
        JsonObject sen = p.has("Seniority") ? p.getAsJsonObject("Seniority") : new JsonObject();
        o.addProperty("OnBoardingDate", Store.str(sen, "HireDate"));
        for (String k : new String[] {"CompanySeniority", "DepartmentSeniority", "JobGradeSeniority", "JobLevelSeniority", "JobGroupSeniority"}) {
            o.addProperty(k, Store.str(sen, k));
        }
        o.add("ChangeRecords", teamChangeRecords(s, e, "Factory"));
        o.add("PerformanceRecords", p.has("PerformanceRecords") ? p.get("PerformanceRecords").deepCopy() : new JsonArray());
        JsonArray works = new JsonArray();
        for (JsonObject w : Store.objects(p.has("Works") ? p.getAsJsonArray("Works") : null)) {
            JsonObject o2 = new JsonObject();
            for (String k : new String[] {"CompanyName", "DepartmentName", "JobTitle", "EmploymentStart", "EmploymentEnd"}) o2.addProperty(k, Store.str(w, k));
            works.add(o2);
        }
        o.add("WorkExperiences", works);
        JsonArray educations = new JsonArray();
        for (JsonObject w : Store.objects(p.has("Educations") ? p.getAsJsonArray("Educations") : null)) {
            JsonObject o2 = new JsonObject();
            for (String k : new String[] {"AcademyName", "AttendanceStart", "AttendanceEnd", "AcademicDeptName"}) o2.addProperty(k, Store.str(w, k));
            o2.addProperty("AcademicDegree", Store.str(w, "AcademicDegreeName"));
            o2.addProperty("CompletionStatusName", Store.str(w, "SchoolingStatusName"));
            o2.addProperty("AcademyLocation", Store.str(w, "SchoolLocationLanguageName"));
            educations.add(o2);
        }
        o.add("Educations", educations);
        o.add("Certificates", p.has("Certificates") ? p.get("Certificates").deepCopy() : new JsonArray());
        JsonArray emergency = new JsonArray();
        for (JsonObject m : Store.objects(p.has("Members") ? p.getAsJsonArray("Members") : null)) {
            if (!Store.bool(m, "IsEmergency")) continue;
            JsonObject o2 = new JsonObject();
            o2.addProperty("FullName", Store.str(m, "FullName"));
            o2.addProperty("Relationship", Store.str(m, "RelationshipIdName"));
            o2.addProperty("ContactNumber", Store.str(m, "ContactNumber"));
            emergency.add(o2);
        }
        o.add("EmergencyContacts", emergency);
        return o;
    }

    private static JsonElement memberExpatriationInfo(Store s, JsonObject e) {
        JsonObject o = new JsonObject();
        businessContact(o, e);
        o.add("ChangeRecords", teamChangeRecords(s, e, "DeptFactory"));
        return o;
    }

    /** What the supervisor may see of the member: the expatriation part only for someone expatriated. */
    private static JsonElement memberAuthorizations(Store s, JsonObject e) {
        JsonObject x = expatriation(s, e);
        boolean expat = x != null && Store.bool(x, "IsExpatiating");
        JsonObject o = new JsonObject();
        o.addProperty("ShowEmployeeInfo", true);
        o.addProperty("ShowSalaryInfo", false);
        o.addProperty("ShowExpatriatingSalaryInfo", false);
        o.addProperty("ShowExpatriationInfo", expat);
        return o;
    }

    // ---- helpers ----

    private static JsonObject settings(Store s) {
        JsonObject root = s.root();
        if (!root.has("peopleSettings")) root.add("peopleSettings", new JsonObject());
        return root.getAsJsonObject("peopleSettings");
    }

    private static String message(Store s, String key) {
        return Store.str(settings(s), key);
    }
}
