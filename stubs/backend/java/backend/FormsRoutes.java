package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the HR backend: e-forms, assignments and post notes on the apollo
 * service. Seeded from the top-level data.json keys:
 * <ul>
 * <li>"webForms": the employees whose network the web forms refuse ("ipRestrictedEmployees", with
 * the message shown) and the Mayo form lists ("mayoForms": "Personal" for everyone, "Hr" for
 * holders of the MayoFormHR authorization);</li>
 * <li>"assignments": work one employee ("Creater") gives another ("To"), with its status, deadline
 * and the progress messages;</li>
 * <li>"postNotes": notes one employee sends to several; each receiver has its own received id,
 * read status and can delete its copy, the sender can delete the sent note.</li>
 * </ul>
 * The flow URLs point at the web forms on the frontend host (hrm), which serves its own pages.
 */
final class FormsRoutes {
    private FormsRoutes() {}

    static final String FRONTEND = "https://hrm.hrcloud.example/";
    /** The app writes dates of this pattern and reads them back ("yyyy-MM-dd'T'HH:mm:ssz"). */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx", Locale.ROOT);
    /** The status commands of the status PUT (the app's array assignment_status_command). */
    static final Set<String> COMMANDS = Set.of("Unconfirm", "Process", "Back", "Overdue", "End", "Close");

    static void register(Backend b) {
        Store s = b.store();
        b.route("GET", "apollo", "/api/iprestrict", r -> ipRestrict(s, r));
        b.route("GET", "apollo", "/api/Authorization/GetFlowUrl", r -> flowUrl(s, r));
        b.route("GET", "apollo", "/api/App/BpmBridge/FormActionList", r -> Response.data(mayoLists(s, r.employee)));
        b.route("POST", "apollo", "/api/App/BpmBridge/FormActionList", r -> mayoUrl(s, r));

        b.route("GET", "apollo", "/api/Assignment/GetToMe", r -> Response.data(assignments(s, r.employee, true)));
        b.route("GET", "apollo", "/api/Assignment/GetFromMe", r -> Response.data(assignments(s, r.employee, false)));
        b.route("GET", "apollo", "/api/Assignment/GetToMe/([^/]+)", r -> assignment(s, r, true));
        b.route("GET", "apollo", "/api/Assignment/GetFromMe/([^/]+)", r -> assignment(s, r, false));
        b.route("PUT", "apollo", "/api/Assignment/GetToMe/([^/]+)/([^/]+)", r -> assignmentStatus(s, r, true));
        b.route("PUT", "apollo", "/api/Assignment/GetFromMe/([^/]+)/([^/]+)", r -> assignmentStatus(s, r, false));
        b.route("POST", "apollo", "/api/Assignment/GetFromMe", r -> addAssignment(s, r));
        b.route("POST", "apollo", "/api/Assignment/([^/]+)/Message", r -> assignmentMessage(s, r));

        b.route("GET", "apollo", "/api/PostNote/Received", r -> Response.data(receivedNotes(s, r.employee)));
        b.route("GET", "apollo", "/api/PostNote/Sended", r -> Response.data(sentNotes(s, r.employee)));
        b.route("POST", "apollo", "/api/PostNote/Sended", r -> sendNote(s, r));
        b.route("PUT", "apollo", "/api/PostNote/Received/([^/]+)/([^/]+)", r -> markNote(s, r));
        b.route("DELETE", "apollo", "/api/PostNote/Received/([^/]+)", r -> deleteReceived(s, r));
        b.route("DELETE", "apollo", "/api/PostNote/Sended/([^/]+)", r -> deleteSent(s, r));
    }

    static String id(JsonObject employee) {
        return Store.str(employee, "EmployeeId");
    }

    static String now() {
        return ZonedDateTime.now(ZoneOffset.UTC).withNano(0).format(DATE);
    }

    private static JsonObject webForms(Store s) {
        JsonObject root = s.root();
        if (!root.has("webForms")) root.add("webForms", new JsonObject());
        return root.getAsJsonObject("webForms");
    }

    // ---- e-forms ----

    /** GET iprestrict: 401 with the message for an employee whose network the forms refuse; the app shows it and goes home. */
    private static Response ipRestrict(Store s, Request r) {
        synchronized (s) {
            JsonObject w = webForms(s);
            JsonArray blocked = w.has("ipRestrictedEmployees") ? w.getAsJsonArray("ipRestrictedEmployees") : new JsonArray();
            boolean companyBlocked = Store.bool(s.companyOf(r.employee), "ipRestrict");
            for (JsonElement e : blocked) {
                if (e.getAsString().equals(id(r.employee))) companyBlocked = true;
            }
            if (companyBlocked) return Response.error(401, "IP_RESTRICT", Store.str(w, "ipRestrictMessage"));
        }
        return Response.data(new JsonObject());
    }

    /** GET Authorization/GetFlowUrl?targetPath=: the web form's address on the frontend host with a one-time ticket. */
    private static Response flowUrl(Store s, Request r) {
        String target = r.query("targetPath");
        if (target == null || target.isBlank()) return Response.badRequest("targetPath is needed.");
        while (target.startsWith("/")) target = target.substring(1);
        String url = FRONTEND + target + (target.contains("?") ? "&" : "?") + "ticket=" + s.issueTicket(r.employee);
        return Response.data(new com.google.gson.JsonPrimitive(url));
    }

    /** GET BpmBridge/FormActionList: {"Personal": [...], "Hr": [...] or null when the employee is no form HR}. */
    private static JsonObject mayoLists(Store s, JsonObject employee) {
        synchronized (s) {
            JsonObject lists = webForms(s).has("mayoForms") ? webForms(s).getAsJsonObject("mayoForms") : new JsonObject();
            JsonObject out = new JsonObject();
            out.add("Personal", lists.has("Personal") ? lists.get("Personal").deepCopy() : new JsonArray());
            out.add("Hr", isFormHr(s, employee) && lists.has("Hr") ? lists.get("Hr").deepCopy() : JsonNull.INSTANCE);
            return out;
        }
    }

    private static boolean isFormHr(Store s, JsonObject employee) {
        for (JsonElement a : AuthRoutes.authorizations(s, employee)) {
            if (Store.str(a.getAsJsonObject(), "FunctionCode").equals("MayoFormHR")) return true;
        }
        return false;
    }

    /**
     * POST BpmBridge/FormActionList {"ActionType","TypeCode","FormNo"}: the address of that list (or,
     * for "Browse", of that form). An action the employee's lists don't offer is refused.
     */
    private static Response mayoUrl(Store s, Request r) {
        JsonObject body = r.jsonObject();
        String action = body == null ? "" : Store.str(body, "ActionType");
        if (action.isEmpty()) return Response.badRequest("ActionType is needed.");
        boolean hr = "MayoFormHR".equalsIgnoreCase(r.header("FunctionCode"));
        String typeCode = Store.str(body, "TypeCode");
        String formNo = Store.str(body, "FormNo");
        if (action.equalsIgnoreCase("Browse")) {
            if (typeCode.isEmpty() || formNo.isEmpty()) return Response.badRequest("TypeCode and FormNo are needed.");
        } else {
            JsonObject lists = mayoLists(s, r.employee);
            JsonElement list = lists.get(hr ? "Hr" : "Personal");
            boolean offered = false;
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    if (Store.str(e.getAsJsonObject(), "ActionType").equalsIgnoreCase(action)) offered = true;
                }
            }
            if (!offered) return Response.error(403, "Forbidden", "This form list is not available.");
        }
        StringBuilder url = new StringBuilder(FRONTEND).append("mayoform/").append(hr ? "hr" : "personal")
                .append("?targetSystem=MayoForm&actionType=").append(enc(action));
        if (!typeCode.isEmpty()) url.append("&typeCode=").append(enc(typeCode));
        if (!formNo.isEmpty()) url.append("&formNo=").append(enc(formNo));
        url.append("&ticket=").append(s.issueTicket(r.employee));
        JsonObject out = new JsonObject();
        out.addProperty("Url", url.toString());
        return Response.data(out);
    }

    static String enc(String v) {
        return URLEncoder.encode(v, StandardCharsets.UTF_8);
    }

    // ---- assignments ----

    /** Ids are GUIDs: compared without regard to case. */
    private static JsonObject findAssignment(Store s, String id) {
        for (JsonObject a : Store.objects(s.list("assignments"))) {
            if (Store.str(a, "AssignmentId").equalsIgnoreCase(id)) return a;
        }
        return null;
    }

    private static JsonArray assignments(Store s, JsonObject employee, boolean toMe) {
        JsonArray out = new JsonArray();
        synchronized (s) {
            for (JsonObject a : Store.objects(s.list("assignments"))) {
                if (Store.str(a, toMe ? "To" : "Creater").equals(id(employee))) out.add(view(s, a, toMe));
            }
        }
        return out;
    }

    /** The assignment as the app reads it: to me, the names show who gave it; from me, who does it. */
    private static JsonObject view(Store s, JsonObject a, boolean toMe) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"AssignmentId", "Title", "Description", "CreateOn", "Deadline", "Status"}) {
            o.add(k, a.has(k) ? a.get(k).deepCopy() : JsonNull.INSTANCE);
        }
        o.addProperty("Order", a.has("Order") ? a.get("Order").getAsInt() : 0);
        String creater = Store.str(s.employee(Store.str(a, "Creater")), "EmployeeName");
        String to = Store.str(s.employee(Store.str(a, "To")), "EmployeeName");
        o.addProperty("Creater", creater);
        o.addProperty("To", to);
        o.addProperty("EmployeeName", toMe ? creater : to);
        o.addProperty("IsRead", !toMe || Store.bool(a, "IsRead"));
        if (toMe) {
            o.add("ReceivedName", JsonNull.INSTANCE);
            o.addProperty("SendedName", creater);
        } else {
            o.addProperty("ReceivedName", to);
            o.add("SendedName", JsonNull.INSTANCE);
        }
        o.add("AssignmentMessage", a.has("Messages") ? a.get("Messages").deepCopy() : new JsonArray());
        o.add("Attachment", a.has("Attachment") ? a.get("Attachment").deepCopy() : new JsonArray());
        return o;
    }

    /** GET Assignment/GetToMe|GetFromMe/{id}: one of the employee's assignments; opening one given to me marks it read. */
    private static Response assignment(Store s, Request r, boolean toMe) {
        synchronized (s) {
            JsonObject a = findAssignment(s, r.group(1));
            if (a == null || !Store.str(a, toMe ? "To" : "Creater").equals(id(r.employee))) {
                return Response.notFound("The assignment does not exist.");
            }
            if (toMe) a.addProperty("IsRead", true);
            return Response.data(view(s, a, toMe));
        }
    }

    /**
     * PUT Assignment/GetToMe|GetFromMe/{id}/{command}: the assignee accepts, declines or finishes;
     * the giver accepts the result (closes it) or sends it back to work.
     */
    private static Response assignmentStatus(Store s, Request r, boolean toMe) {
        String command = r.group(2);
        if (!COMMANDS.contains(command)) return Response.badRequest("Unknown status " + command + ".");
        synchronized (s) {
            JsonObject a = findAssignment(s, r.group(1));
            if (a == null || !Store.str(a, toMe ? "To" : "Creater").equals(id(r.employee))) {
                return Response.notFound("The assignment does not exist.");
            }
            if (command.equals("Unconfirm")) {
                a.add("Status", JsonNull.INSTANCE);
            } else {
                a.addProperty("Status", command);
            }
        }
        return Response.data(null);
    }

    /** POST Assignment/GetFromMe {"Title","Description","Deadline","To": employee id}: a new assignment from me. */
    private static Response addAssignment(Store s, Request r) {
        JsonObject body = r.jsonObject();
        if (body == null) return Response.badRequest("The assignment is missing.");
        String title = Store.str(body, "Title").trim();
        String to = Store.str(body, "To");
        String deadline = Store.str(body, "Deadline");
        if (title.isEmpty()) return Response.badRequest("The title is needed.");
        if (deadline.isEmpty()) return Response.badRequest("The deadline is needed.");
        synchronized (s) {
            JsonObject assignee = s.employee(to);
            if (assignee == null || !Store.str(assignee, "CompanyId").equals(Store.str(r.employee, "CompanyId"))) {
                return Response.badRequest("The assignee is not an employee of the company.");
            }
            JsonObject a = new JsonObject();
            a.addProperty("AssignmentId", UUID.randomUUID().toString());
            a.addProperty("Creater", id(r.employee));
            a.addProperty("To", to);
            a.addProperty("Title", title);
            a.addProperty("Description", Store.str(body, "Description"));
            a.addProperty("CreateOn", now());
            a.addProperty("Deadline", deadline);
            a.add("Status", JsonNull.INSTANCE);
            a.addProperty("IsRead", false);
            a.add("Messages", new JsonArray());
            s.list("assignments").add(a);
        }
        return Response.data(null);
    }

    /** POST Assignment/{id}/Message {"Message"}: a progress report by the assignee or a note by the giver. */
    private static Response assignmentMessage(Store s, Request r) {
        JsonObject body = r.jsonObject();
        String message = body == null ? "" : Store.str(body, "Message");
        if (message.isBlank()) return Response.badRequest("The message is empty.");
        synchronized (s) {
            JsonObject a = findAssignment(s, r.group(1));
            if (a == null || !(Store.str(a, "To").equals(id(r.employee)) || Store.str(a, "Creater").equals(id(r.employee)))) {
                return Response.notFound("The assignment does not exist.");
            }
            JsonObject m = new JsonObject();
            m.addProperty("MessageId", UUID.randomUUID().toString());
            m.addProperty("Message", message);
            m.addProperty("CreateOn", now());
            m.addProperty("Creater", Store.str(r.employee, "EmployeeName"));
            m.add("Attachments", new JsonArray());
            if (!a.has("Messages")) a.add("Messages", new JsonArray());
            a.getAsJsonArray("Messages").add(m);
        }
        return Response.data(null);
    }

    // ---- post notes ----

    private static JsonArray receivedNotes(Store s, JsonObject employee) {
        JsonArray out = new JsonArray();
        synchronized (s) {
            for (JsonObject n : Store.objects(s.list("postNotes"))) {
                for (JsonObject rc : Store.objects(n.getAsJsonArray("Receivers"))) {
                    if (!Store.str(rc, "To").equals(id(employee)) || Store.bool(rc, "Deleted")) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("PostNoteId", Store.str(rc, "PostNoteId"));
                    o.addProperty("From", Store.str(s.employee(Store.str(n, "From")), "EmployeeName"));
                    o.addProperty("To", Store.str(employee, "EmployeeName"));
                    o.addProperty("Message", Store.str(n, "Message"));
                    o.add("Status", rc.has("Status") ? rc.get("Status").deepCopy() : JsonNull.INSTANCE);
                    o.addProperty("CreateOn", Store.str(n, "CreateOn"));
                    out.add(o);
                }
            }
        }
        return out;
    }

    private static JsonArray sentNotes(Store s, JsonObject employee) {
        JsonArray out = new JsonArray();
        synchronized (s) {
            for (JsonObject n : Store.objects(s.list("postNotes"))) {
                if (!Store.str(n, "From").equals(id(employee)) || Store.bool(n, "Deleted")) continue;
                StringBuilder names = new StringBuilder();
                for (JsonObject rc : Store.objects(n.getAsJsonArray("Receivers"))) {
                    if (names.length() > 0) names.append(", ");
                    names.append(Store.str(s.employee(Store.str(rc, "To")), "EmployeeName"));
                }
                JsonObject o = new JsonObject();
                o.addProperty("PostNoteToId", Store.str(n, "PostNoteToId"));
                o.addProperty("From", Store.str(employee, "EmployeeName"));
                o.addProperty("To", names.toString());
                o.addProperty("Message", Store.str(n, "Message"));
                o.add("Status", JsonNull.INSTANCE);
                o.addProperty("CreateOn", Store.str(n, "CreateOn"));
                out.add(o);
            }
        }
        return out;
    }

    /** POST PostNote/Sended {"Message","To": [employee ids]}: every receiver gets the note, unread. */
    private static Response sendNote(Store s, Request r) {
        JsonObject body = r.jsonObject();
        String message = body == null ? "" : Store.str(body, "Message");
        JsonArray to = body != null && body.has("To") && body.get("To").isJsonArray() ? body.getAsJsonArray("To") : new JsonArray();
        if (message.isBlank()) return Response.badRequest("The message is empty.");
        if (to.isEmpty()) return Response.badRequest("No receiver was chosen.");
        synchronized (s) {
            JsonArray receivers = new JsonArray();
            for (JsonElement e : to) {
                JsonObject target = s.employee(e.getAsString());
                if (target == null || !Store.str(target, "CompanyId").equals(Store.str(r.employee, "CompanyId"))) {
                    return Response.badRequest("A receiver is not an employee of the company.");
                }
                JsonObject rc = new JsonObject();
                rc.addProperty("PostNoteId", UUID.randomUUID().toString());
                rc.addProperty("To", e.getAsString());
                rc.add("Status", JsonNull.INSTANCE);
                receivers.add(rc);
            }
            JsonObject n = new JsonObject();
            n.addProperty("PostNoteToId", UUID.randomUUID().toString());
            n.addProperty("From", id(r.employee));
            n.addProperty("Message", message);
            n.addProperty("CreateOn", now());
            n.add("Receivers", receivers);
            s.list("postNotes").add(n);
        }
        return Response.data(null);
    }

    private static JsonObject findReceived(Store s, JsonObject employee, String receivedId) {
        for (JsonObject n : Store.objects(s.list("postNotes"))) {
            for (JsonObject rc : Store.objects(n.getAsJsonArray("Receivers"))) {
                if (Store.str(rc, "PostNoteId").equalsIgnoreCase(receivedId) && Store.str(rc, "To").equals(id(employee))
                        && !Store.bool(rc, "Deleted")) {
                    return rc;
                }
            }
        }
        return null;
    }

    /** PUT PostNote/Received/{id}/{status}: the receiver marks its copy ("Read"). */
    private static Response markNote(Store s, Request r) {
        synchronized (s) {
            JsonObject rc = findReceived(s, r.employee, r.group(1));
            if (rc == null) return Response.notFound("The note does not exist.");
            rc.addProperty("Status", r.group(2));
        }
        return Response.data(null);
    }

    /** DELETE PostNote/Received/{id}: the receiver removes its copy. */
    private static Response deleteReceived(Store s, Request r) {
        synchronized (s) {
            JsonObject rc = findReceived(s, r.employee, r.group(1));
            if (rc == null) return Response.notFound("The note does not exist.");
            rc.addProperty("Deleted", true);
        }
        return Response.data(null);
    }

    /** DELETE PostNote/Sended/{id}: the sender removes the note from its sent list (receivers keep theirs). */
    private static Response deleteSent(Store s, Request r) {
        synchronized (s) {
            for (JsonObject n : Store.objects(s.list("postNotes"))) {
                if (Store.str(n, "PostNoteToId").equalsIgnoreCase(r.group(1)) && Store.str(n, "From").equals(id(r.employee))
                        && !Store.bool(n, "Deleted")) {
                    n.addProperty("Deleted", true);
                    return Response.data(null);
                }
            }
        }
        return Response.notFound("The note does not exist.");
    }
}
