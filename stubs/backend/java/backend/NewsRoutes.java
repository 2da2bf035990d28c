package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Stand-in for the HR backend: the news center on the apollo service. Seeded from the
 * top-level data.json keys:
 * <ul>
 * <li>"announcements": company ("announcement") and department ("deptannouncement") announcements,
 * each with its attachment ids, registration rules, the employees who read it ("ReadBy") and the
 * registrations ("Enrollments": EmployeeId, number, time and the people registered);</li>
 * <li>"orderings": group orders (shop, products with prices, end date) with the orders placed
 * ("Orders": who ordered, the payer, the items) and who passed on it ("PassedBy");</li>
 * <li>"newsFiles": the attachments' bytes (base64), served by the download paths;</li>
 * <li>"regulationCategories" and "regulations": the company rules tree and each rule;</li>
 * <li>"internalLinks"; "enrollmentProfiles": an employee's ID number for the registration form, where
 * the employee's BasicInfo has none.</li>
 * </ul>
 * The message center lists the employee's announcements and orderings; opening one, or "read all",
 * marks it read for that employee.
 */
public final class NewsRoutes {
    private NewsRoutes() {}

    static final String ANNOUNCEMENT = "announcement";
    static final String DEPT_ANNOUNCEMENT = "deptannouncement";
    static final String ORDERING = "ordering";

    static void register(Backend b) {
        Store s = b.store();
        b.route("GET", "apollo", "/api/messagecenter/datas", r -> Response.data(messages(s, r.employee)));
        b.route("GET", "apollo", "/api/NewsCompany/Announcement/V2/([^/]+)", r -> announcement(s, r, false));
        // the older screens (GetAnnouncementMethod): the same announcement with its first attachment as "Attachment"
        b.route("GET", "apollo", "/api/NewsCompany/Announcement/([^/]+)", r -> announcement(s, r, true));
        b.route("GET", "apollo", "/api/NewsCompany/Enrollment/GetMyDataBasic", r -> Response.data(myDataBasic(s, r.employee)));
        b.route("GET", "apollo", "/api/NewsCompany/Enrollment", r -> enrollmentForms(s, r, ANNOUNCEMENT));
        b.route("GET", "apollo", "/api/NewsDepartment/Enrollment", r -> enrollmentForms(s, r, DEPT_ANNOUNCEMENT));
        b.route("PUT", "apollo", "/api/NewsCompany/Enrollment", r -> putEnrollment(s, r));
        b.route("DELETE", "apollo", "/api/NewsCompany/Enrollment", r -> deleteEnrollment(s, r));
        b.route("GET", "apollo", "/api/NewsCompany/Attachment/([^/]+)", r -> file(s, r.group(1)));
        b.route("GET", "apollo", "/api/Ordering/([^/]+)", r -> ordering(s, r));
        b.route("PUT", "apollo", "/api/Ordering/([^/]+)", r -> putOrder(s, r));
        b.route("POST", "apollo", "/api/Ordering/([^/]+)/Pass", r -> passOrdering(s, r));
        b.route("DELETE", "apollo", "/api/Ordering/([^/]+)/Cancel", r -> cancelOrders(s, r));
        b.route("GET", "apollo", "/api/Tube_Regulations/Regulation/TreeView", r -> Response.data(regulationTree(s, r.employee)));
        b.route("GET", "apollo", "/api/Tube_Regulations/Regulation/([^/]+)", r -> regulation(s, r));
        b.route("GET", "apollo", "/api/Tube_Regulations/Attachment/([^/]+)", r -> file(s, r.group(1)));
        b.route("GET", "apollo", "/api/Internallinks", r -> Response.data(internalLinks(s, r.employee)));
        // the home grid's unread badge and "read all", answered from the same items as the list
        b.route("GET", "apollo", "/api/messagecenter/unread", r -> Response.data(new JsonPrimitive(unread(s, r.employee))));
        b.route("PUT", "apollo", "/api/messagecenter/readall", r -> readAll(s, r.employee));
    }

    // ---- message center ----

    /** The announcements and orderings the employee sees (the app sorts them): {Id, IsRead, StartDate, Title, Type}. */
    static JsonArray messages(Store s, JsonObject employee) {
        JsonArray out = new JsonArray();
        synchronized (s) {
            for (JsonObject item : items(s, employee)) {
                JsonObject news = new JsonObject();
                boolean ordering = Store.str(item, "OrderingId").length() > 0;
                news.addProperty("Id", Store.str(item, ordering ? "OrderingId" : "AnnouncementId"));
                news.addProperty("IsRead", hasMember(item, "ReadBy", id(employee)));
                news.addProperty("StartDate", Store.str(item, ordering ? "StartDate" : "PublishedDate"));
                news.addProperty("Title", Store.str(item, "Title"));
                news.addProperty("Type", ordering ? ORDERING : Store.str(item, "Type"));
                out.add(news);
            }
        }
        return out;
    }

    /** The number of the employee's messages not read yet (the home grid's badge). */
    public static int unread(Store s, JsonObject employee) {
        synchronized (s) {
            int n = 0;
            for (JsonObject item : items(s, employee)) {
                if (!hasMember(item, "ReadBy", id(employee))) n++;
            }
            return n;
        }
    }

    static Response readAll(Store s, JsonObject employee) {
        synchronized (s) {
            for (JsonObject item : items(s, employee)) markRead(item, employee);
        }
        return Response.data(null);
    }

    /** Announcements and orderings of the employee's company that are published; department ones only in the employee's department or below. */
    private static List<JsonObject> items(Store s, JsonObject employee) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Store.objects(s.list("announcements"))) {
            if (visible(s, a, employee)) out.add(a);
        }
        for (JsonObject o : Store.objects(s.list("orderings"))) {
            if (sameCompany(o, employee) && !after(Store.str(o, "StartDate"))) out.add(o);
        }
        return out;
    }

    private static boolean visible(Store s, JsonObject announcement, JsonObject employee) {
        if (!sameCompany(announcement, employee) || after(Store.str(announcement, "PublishedDate"))) return false;
        if (!DEPT_ANNOUNCEMENT.equals(Store.str(announcement, "Type"))) return true;
        JsonObject company = s.companyOf(employee);
        String target = Store.str(announcement, "DepartmentId");
        // the employee's department or one of its parents is the one the announcement is for
        for (JsonObject d = s.department(company, Store.str(employee, "DepartmentId")); d != null;
                d = s.department(company, Store.str(d, "ParentDepartmentId"))) {
            if (Store.str(d, "DepartmentId").equals(target)) return true;
        }
        return false;
    }

    // ---- announcements and registration ----

    /** GET NewsCompany/Announcement/V2/{id}: the announcement as the app reads it; opening it marks it read. */
    private static Response announcement(Store s, Request r, boolean legacy) {
        synchronized (s) {
            JsonObject a = findAnnouncement(s, r.group(1), r.employee);
            if (a == null) return Response.notFound("The announcement does not exist or has been removed.");
            markRead(a, r.employee);
            JsonObject out = new JsonObject();
            for (String k : new String[] {"AnnouncementCategoryId", "AnnouncementId", "Content", "DependentsRegistration",
                    "Display_CreaterName", "EffectiveDate", "LimitDependents", "LimitRegistration", "NeedDependentsData",
                    "PublishedDate", "Registration", "RegistrationDeadline", "Title"}) {
                out.add(k, a.has(k) ? a.get(k).deepCopy() : JsonNull.INSTANCE);
            }
            JsonArray files = attachments(s, a.getAsJsonArray("Attachments"), "api/NewsCompany/Attachment/");
            if (legacy) {
                out.add("Attachment", files.isEmpty() ? JsonNull.INSTANCE : files.get(0));
            } else {
                out.add("Attachments", files);
            }
            JsonObject mine = enrollmentOf(a, r.employee);
            if (mine == null) {
                out.add("Enrollment", JsonNull.INSTANCE);
            } else {
                JsonObject e = new JsonObject();
                e.add("AnnouncementEnrollmentId", mine.get("AnnouncementEnrollmentId"));
                e.add("Display_EnrollmentNumber", mine.get("Display_EnrollmentNumber"));
                e.add("Display_EnrollmentUpdateOn", mine.get("Display_EnrollmentUpdateOn"));
                out.add("Enrollment", e);
            }
            out.addProperty("RegistrationNumber", registeredPeople(a));
            return Response.data(out);
        }
    }

    /** GET NewsCompany/Enrollment/GetMyDataBasic: the registrant's own form (Relationship 0 = self). */
    static JsonObject myDataBasic(Store s, JsonObject employee) {
        synchronized (s) {
            JsonObject form = new JsonObject();
            JsonObject profile = s.root().has("enrollmentProfiles")
                    ? s.root().getAsJsonObject("enrollmentProfiles").getAsJsonObject(id(employee)) : null;
            String idNumber = Store.str(employee.getAsJsonObject("BasicInfo"), "IDNumber");
            form.addProperty("IDNumber", idNumber.isEmpty() ? Store.str(profile, "IDNumber") : idNumber);
            form.addProperty("Name", Store.str(employee, "EmployeeName"));
            form.addProperty("Phone", Store.str(employee.getAsJsonObject("Contact"), "MobileNumber"));
            // the app cuts "T00:00:00+00:00" off and writes the date with slashes
            String birthday = Store.str(employee.getAsJsonObject("BasicInfo"), "BirthDay");
            form.addProperty("Birthday", birthday.isEmpty() ? "" : birthday.replace('/', '-') + "T00:00:00+00:00");
            form.addProperty("Relationship", 0);
            return form;
        }
    }

    /** GET NewsCompany|NewsDepartment/Enrollment?AnnouncementId=: the people of the employee's registration ([] when none). */
    private static Response enrollmentForms(Store s, Request r, String type) {
        String id = r.query("AnnouncementId");
        if (id == null || id.isEmpty()) return Response.badRequest("AnnouncementId is needed.");
        synchronized (s) {
            JsonObject a = findAnnouncement(s, id, r.employee);
            if (a == null || !type.equals(Store.str(a, "Type"))) return Response.notFound("The announcement does not exist or has been removed.");
            JsonObject mine = enrollmentOf(a, r.employee);
            return Response.data(mine == null ? new JsonArray() : mine.getAsJsonArray("Forms").deepCopy());
        }
    }

    /**
     * PUT NewsCompany/Enrollment?AnnouncementId= with the list of people (the registrant first):
     * registers, or replaces the employee's registration, while it is open and the rules allow.
     */
    private static Response putEnrollment(Store s, Request r) {
        String id = r.query("AnnouncementId");
        JsonElement body = r.json();
        if (id == null || id.isEmpty()) return Response.badRequest("AnnouncementId is needed.");
        if (body == null || !body.isJsonArray() || body.getAsJsonArray().isEmpty()) {
            return Response.badRequest("At least one person must be registered.");
        }
        JsonArray forms = body.getAsJsonArray();
        synchronized (s) {
            JsonObject a = findAnnouncement(s, id, r.employee);
            if (a == null) return Response.notFound("The announcement does not exist or has been removed.");
            if (!Store.bool(a, "Registration")) return Response.badRequest("This announcement takes no registration.");
            if (!Store.str(a, "RegistrationDeadline").isEmpty() && !after(Store.str(a, "RegistrationDeadline"))) {
                return Response.badRequest("Registration is closed.");
            }
            int dependents = forms.size() - 1;
            if (dependents > 0 && !Store.bool(a, "DependentsRegistration")) {
                return Response.badRequest("Dependents cannot be registered for this event.");
            }
            if (dependents > intOf(a, "LimitDependents") && Store.bool(a, "DependentsRegistration")) {
                return Response.badRequest("At most " + intOf(a, "LimitDependents") + " dependents can be registered.");
            }
            for (JsonElement f : forms) {
                if (!f.isJsonObject() || Store.str(f.getAsJsonObject(), "Name").isBlank()) {
                    return Response.badRequest("Every person needs a name.");
                }
                if (Store.bool(a, "NeedDependentsData") && (Store.str(f.getAsJsonObject(), "IDNumber").isBlank()
                        || Store.str(f.getAsJsonObject(), "Birthday").isBlank())) {
                    return Response.badRequest("Every person needs an ID number and a birthday.");
                }
            }
            JsonObject mine = enrollmentOf(a, r.employee);
            int others = registeredPeople(a) - (mine == null ? 0 : mine.getAsJsonArray("Forms").size());
            int limit = intOf(a, "LimitRegistration");
            if (limit > 0 && others + forms.size() > limit) {
                return Response.badRequest("Only " + Math.max(0, limit - others) + " places are left.");
            }
            if (mine == null) {
                mine = new JsonObject();
                mine.addProperty("EmployeeId", id(r.employee));
                mine.addProperty("AnnouncementEnrollmentId", UUID.randomUUID().toString());
                mine.addProperty("Display_EnrollmentNumber", nextEnrollmentNumber(a));
                enrollments(a).add(mine);
            }
            mine.addProperty("Display_EnrollmentUpdateOn", now());
            mine.add("Forms", forms.deepCopy());
        }
        return Response.data(null);
    }

    /** DELETE NewsCompany/Enrollment?AnnouncementId=: cancels the employee's registration. */
    private static Response deleteEnrollment(Store s, Request r) {
        String id = r.query("AnnouncementId");
        if (id == null || id.isEmpty()) return Response.badRequest("AnnouncementId is needed.");
        synchronized (s) {
            JsonObject a = findAnnouncement(s, id, r.employee);
            if (a == null) return Response.notFound("The announcement does not exist or has been removed.");
            JsonArray list = enrollments(a);
            for (int i = 0; i < list.size(); i++) {
                if (Store.str(list.get(i).getAsJsonObject(), "EmployeeId").equals(id(r.employee))) {
                    list.remove(i);
                    return Response.data(null);
                }
            }
            return Response.notFound("You have not registered for this announcement.");
        }
    }

    private static JsonObject findAnnouncement(Store s, String id, JsonObject employee) {
        for (JsonObject a : Store.objects(s.list("announcements"))) {
            if (Store.str(a, "AnnouncementId").equalsIgnoreCase(id)) return visible(s, a, employee) ? a : null;
        }
        return null;
    }

    private static JsonArray enrollments(JsonObject announcement) {
        if (!announcement.has("Enrollments")) announcement.add("Enrollments", new JsonArray());
        return announcement.getAsJsonArray("Enrollments");
    }

    private static JsonObject enrollmentOf(JsonObject announcement, JsonObject employee) {
        for (JsonObject e : Store.objects(enrollments(announcement))) {
            if (Store.str(e, "EmployeeId").equals(id(employee))) return e;
        }
        return null;
    }

    /** Everyone registered: each registration's people, the registrant included. */
    private static int registeredPeople(JsonObject announcement) {
        int n = 0;
        for (JsonObject e : Store.objects(enrollments(announcement))) n += e.getAsJsonArray("Forms").size();
        return n;
    }

    private static int nextEnrollmentNumber(JsonObject announcement) {
        int max = intOf(announcement, "LastEnrollmentNumber");
        for (JsonObject e : Store.objects(enrollments(announcement))) max = Math.max(max, intOf(e, "Display_EnrollmentNumber"));
        announcement.addProperty("LastEnrollmentNumber", max + 1);
        return max + 1;
    }

    // ---- ordering ----

    /** GET Ordering/{id}: the group order, its products, and the orders this employee placed (MyOrder) with their totals. */
    private static Response ordering(Store s, Request r) {
        synchronized (s) {
            JsonObject o = findOrdering(s, r.group(1), r.employee);
            if (o == null) return Response.notFound("The ordering does not exist or has been discontinued.");
            markRead(o, r.employee);
            JsonObject out = new JsonObject();
            for (String k : new String[] {"Content", "EndDate", "NoticeOrdering", "Product", "Shop", "Title"}) {
                out.add(k, o.has(k) ? o.get(k).deepCopy() : JsonNull.INSTANCE);
            }
            JsonArray myOrders = new JsonArray();
            for (JsonObject order : Store.objects(orders(o))) {
                if (!Store.str(order, "EmployeeId").equals(id(r.employee))) continue;
                JsonObject mine = new JsonObject();
                mine.addProperty("IsPay", Store.bool(order, "IsPay"));
                JsonArray items = new JsonArray();
                int total = 0;
                for (JsonObject p : Store.objects(order.getAsJsonArray("Product"))) {
                    JsonObject product = product(o, Store.str(p, "ProductId"));
                    JsonObject price = price(product, Store.str(p, "PriceId"));
                    int quantity = intOf(p, "Quantity");
                    total += intOf(price, "Price") * quantity;
                    JsonObject item = new JsonObject();
                    item.addProperty("Format", Store.str(price, "Format"));
                    item.addProperty("Name", Store.str(product, "Name"));
                    item.add("Note", p.has("Note") ? p.get("Note") : JsonNull.INSTANCE);
                    item.addProperty("Quantity", String.valueOf(quantity));
                    items.add(item);
                }
                mine.add("OrderItem", items);
                JsonObject payer = s.employee(Store.str(order, "PayerId"));
                mine.addProperty("Payer", Store.str(payer, "EmployeeName"));
                mine.addProperty("TotalPrice", total);
                myOrders.add(mine);
            }
            out.add("MyOrder", myOrders);
            out.addProperty("isOrder", !myOrders.isEmpty());
            return Response.data(out);
        }
    }

    /** PUT Ordering/{id} {PayerId, Product:[{ProductId, PriceId, Quantity, Note}]}: places an order while the ordering is open. */
    private static Response putOrder(Store s, Request r) {
        JsonObject body = r.jsonObject();
        if (body == null || !body.has("Product") || !body.get("Product").isJsonArray() || body.getAsJsonArray("Product").isEmpty()) {
            return Response.badRequest("Choose at least one product.");
        }
        synchronized (s) {
            JsonObject o = findOrdering(s, r.group(1), r.employee);
            if (o == null) return Response.notFound("The ordering does not exist or has been discontinued.");
            if (ended(o)) return Response.badRequest("The ordering has ended.");
            JsonObject payer = s.employee(Store.str(body, "PayerId"));
            if (payer == null || !sameCompany(payer, r.employee)) return Response.badRequest("The payer is not an employee of the company.");
            JsonArray lines = new JsonArray();
            for (JsonElement e : body.getAsJsonArray("Product")) {
                if (!e.isJsonObject()) return Response.badRequest("Each product must be an object.");
                JsonObject p = e.getAsJsonObject();
                JsonObject product = product(o, Store.str(p, "ProductId"));
                if (product == null || price(product, Store.str(p, "PriceId")) == null) {
                    return Response.badRequest("The product is not on this ordering's menu.");
                }
                if (!p.has("Quantity") || intOf(p, "Quantity") < 1) return Response.badRequest("The quantity must be at least 1.");
                JsonObject line = new JsonObject();
                line.addProperty("ProductId", Store.str(p, "ProductId"));
                line.addProperty("PriceId", Store.str(p, "PriceId"));
                line.addProperty("Quantity", intOf(p, "Quantity"));
                line.add("Note", p.has("Note") ? p.get("Note") : JsonNull.INSTANCE);
                lines.add(line);
            }
            JsonObject order = new JsonObject();
            order.addProperty("OrderId", UUID.randomUUID().toString());
            order.addProperty("EmployeeId", id(r.employee));
            order.addProperty("PayerId", id(payer));
            order.addProperty("IsPay", false);
            order.addProperty("OrderedOn", now());
            order.add("Product", lines);
            orders(o).add(order);
            removeMember(o, "PassedBy", id(r.employee));
        }
        return Response.data(null);
    }

    /** POST Ordering/{id}/Pass: the employee passes on the ordering (only without an order of their own). */
    private static Response passOrdering(Store s, Request r) {
        synchronized (s) {
            JsonObject o = findOrdering(s, r.group(1), r.employee);
            if (o == null) return Response.notFound("The ordering does not exist or has been discontinued.");
            for (JsonObject order : Store.objects(orders(o))) {
                if (Store.str(order, "EmployeeId").equals(id(r.employee))) return Response.badRequest("Cancel your order first.");
            }
            if (!hasMember(o, "PassedBy", id(r.employee))) member(o, "PassedBy").add(id(r.employee));
            markRead(o, r.employee);
        }
        return Response.data(null);
    }

    /** DELETE Ordering/{id}/Cancel: cancels every order the employee placed on it while it is open. */
    private static Response cancelOrders(Store s, Request r) {
        synchronized (s) {
            JsonObject o = findOrdering(s, r.group(1), r.employee);
            if (o == null) return Response.notFound("The ordering does not exist or has been discontinued.");
            if (ended(o)) return Response.badRequest("The ordering has ended.");
            JsonArray list = orders(o);
            boolean removed = false;
            for (int i = list.size() - 1; i >= 0; i--) {
                if (Store.str(list.get(i).getAsJsonObject(), "EmployeeId").equals(id(r.employee))) {
                    list.remove(i);
                    removed = true;
                }
            }
            if (!removed) return Response.badRequest("You have no order to cancel.");
        }
        return Response.data(null);
    }

    private static JsonObject findOrdering(Store s, String id, JsonObject employee) {
        for (JsonObject o : Store.objects(s.list("orderings"))) {
            if (Store.str(o, "OrderingId").equalsIgnoreCase(id)) return sameCompany(o, employee) ? o : null;
        }
        return null;
    }

    /** An ordering without an end date stays open. */
    private static boolean ended(JsonObject ordering) {
        return !Store.str(ordering, "EndDate").isEmpty() && !after(Store.str(ordering, "EndDate"));
    }

    private static JsonArray orders(JsonObject ordering) {
        return member(ordering, "Orders");
    }

    private static JsonObject product(JsonObject ordering, String productId) {
        for (JsonObject p : Store.objects(ordering.getAsJsonArray("Product"))) {
            if (Store.str(p, "ProductID").equalsIgnoreCase(productId)) return p;
        }
        return null;
    }

    private static JsonObject price(JsonObject product, String priceId) {
        if (product == null) return null;
        for (JsonObject p : Store.objects(product.getAsJsonArray("Price"))) {
            if (Store.str(p, "PriceID").equals(priceId)) return p;
        }
        return null;
    }

    // ---- company rules ----

    /** GET Tube_Regulations/Regulation/TreeView: the company's categories, nested, each with its rules. */
    static JsonArray regulationTree(Store s, JsonObject employee) {
        synchronized (s) {
            return categories(s, employee, "");
        }
    }

    private static JsonArray categories(Store s, JsonObject employee, String upperId) {
        List<JsonObject> level = new ArrayList<>();
        for (JsonObject c : Store.objects(s.list("regulationCategories"))) {
            if (sameCompany(c, employee) && Store.str(c, "UpperCategoryId").equals(upperId)) level.add(c);
        }
        level.sort((x, y) -> Integer.compare(intOf(x, "Number"), intOf(y, "Number")));
        JsonArray out = new JsonArray();
        for (JsonObject c : level) {
            String id = Store.str(c, "CompanyRegulationsCategoryId");
            JsonObject node = new JsonObject();
            node.add("children", categories(s, employee, id));
            JsonArray rules = new JsonArray();
            for (JsonObject rule : Store.objects(s.list("regulations"))) {
                if (!Store.str(rule, "CompanyRegulationsCategoryId").equals(id)) continue;
                JsonObject summary = new JsonObject();
                for (String k : new String[] {"CompanyRegulationsCategoryId", "CompanyRegulationsId", "Language_Title",
                        "Contacter", "Department", "PublishedDate", "RevisionDate", "DocumentId"}) {
                    summary.add(k, rule.has(k) ? rule.get(k) : JsonNull.INSTANCE);
                }
                summary.add("Content", JsonNull.INSTANCE);
                rules.add(summary);
            }
            node.add("CompanyRegulations", rules);
            node.addProperty("CompanyRegulationsCategoryId", id);
            node.add("UpperCategoryId", upperId.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(upperId));
            node.addProperty("Language_Name", Store.str(c, "Language_Name"));
            node.addProperty("HasPermission", true);
            node.add("CategoryPermissions", new JsonArray());
            node.addProperty("Number", intOf(c, "Number"));
            out.add(node);
        }
        return out;
    }

    /** GET Tube_Regulations/Regulation/{id}: one rule with its content and attachments. */
    private static Response regulation(Store s, Request r) {
        synchronized (s) {
            for (JsonObject rule : Store.objects(s.list("regulations"))) {
                if (!Store.str(rule, "CompanyRegulationsId").equalsIgnoreCase(r.group(1))) continue;
                if (!sameCompany(rule, r.employee)) break;
                JsonObject out = new JsonObject();
                for (String k : new String[] {"Language_Title", "Contacter", "Department", "PublishedDate", "RevisionDate",
                        "DocumentId", "Version", "Language_Content"}) {
                    out.add(k, rule.has(k) ? rule.get(k) : JsonNull.INSTANCE);
                }
                out.add("Attachment", attachments(s, rule.getAsJsonArray("Attachments"), "api/Tube_Regulations/Attachment/"));
                return Response.data(out);
            }
            return Response.notFound("The regulation does not exist.");
        }
    }

    // ---- internal links ----

    static JsonArray internalLinks(Store s, JsonObject employee) {
        JsonArray out = new JsonArray();
        synchronized (s) {
            List<JsonObject> links = new ArrayList<>();
            for (JsonObject l : Store.objects(s.list("internalLinks"))) {
                if (sameCompany(l, employee)) links.add(l);
            }
            links.sort((x, y) -> Integer.compare(intOf(x, "Sort"), intOf(y, "Sort")));
            for (JsonObject l : links) {
                JsonObject link = new JsonObject();
                for (String k : new String[] {"SystemName", "SystemLink", "ImageUrl"}) link.add(k, l.has(k) ? l.get(k) : JsonNull.INSTANCE);
                out.add(link);
            }
        }
        return out;
    }

    // ---- files ----

    /** The attachments of those ids as the app reads them, each with the path it downloads from. */
    private static JsonArray attachments(Store s, JsonArray ids, String urlPrefix) {
        JsonArray out = new JsonArray();
        if (ids == null) return out;
        for (JsonElement id : ids) {
            JsonObject f = Store.find(s.list("newsFiles"), "AttachmentId", id.getAsString());
            if (f == null) continue;
            JsonObject a = new JsonObject();
            a.addProperty("AttachmentId", Store.str(f, "AttachmentId"));
            a.addProperty("FileName", Store.str(f, "FileName"));
            a.add("FileStream", JsonNull.INSTANCE);
            a.addProperty("Size_Byte", Base64.getDecoder().decode(Store.str(f, "Base64")).length);
            // the app drops the first four characters ("api/") and resolves the rest against its .../api/ base
            a.addProperty("Url", urlPrefix + Store.str(f, "AttachmentId"));
            out.add(a);
        }
        return out;
    }

    /** The attachment's bytes, with the content type its name implies. */
    private static Response file(Store s, String id) {
        JsonObject f;
        synchronized (s) {
            f = Store.find(s.list("newsFiles"), "AttachmentId", id);
        }
        if (f == null) return Response.notFound("The file does not exist.");
        String name = Store.str(f, "FileName").toLowerCase(Locale.ROOT);
        String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        return Response.bytes(200, Base64.getDecoder().decode(Store.str(f, "Base64")), type);
    }

    // ---- helpers ----

    private static String id(JsonObject employee) {
        return Store.str(employee, "EmployeeId");
    }

    private static boolean sameCompany(JsonObject o, JsonObject employee) {
        return Store.str(o, "CompanyId").equals(Store.str(employee, "CompanyId"));
    }

    private static void markRead(JsonObject item, JsonObject employee) {
        if (!hasMember(item, "ReadBy", id(employee))) member(item, "ReadBy").add(id(employee));
    }

    private static JsonArray member(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static boolean hasMember(JsonObject o, String key, String value) {
        return member(o, key).contains(new JsonPrimitive(value));
    }

    private static void removeMember(JsonObject o, String key, String value) {
        member(o, key).remove(new JsonPrimitive(value));
    }

    private static int intOf(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /** True when the ISO date-time lies in the future; false for an empty or unreadable one. */
    static boolean after(String isoDateTime) {
        if (isoDateTime.isEmpty()) return false;
        try {
            return OffsetDateTime.parse(isoDateTime).toInstant().toEpochMilli() > System.currentTimeMillis();
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }
}
