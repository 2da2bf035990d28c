package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the HR backend: the native approval center on the apollo service.
 * Seeded from the top-level data.json key "approvalCenter":
 * <ul>
 * <li>"waitApproved": forms waiting for one approver ("Approver"), with the summary the list shows,
 * the "Contents" the detail shows and the "button"s (sign results) it offers; a sign-off records
 * the result and the comment, and the form leaves the list;</li>
 * <li>"pendingData": resumes and interviews waiting for one reviewer ("Reviewer"), by category
 * (10 resume review, 20 interview record, 30 interview result), signed off the same way;</li>
 * <li>"progressQueries": the applicants' view of their forms, with the steps approved so far; a
 * sign-off of a form adds its step there.</li>
 * </ul>
 */
final class ApprovalCenterRoutes {
    private ApprovalCenterRoutes() {}

    static void register(Backend b) {
        Store s = b.store();
        b.route("GET", "apollo", "/api/ReviewWaitApproved", r -> r.query("WaitApprovedId") == null
                ? Response.data(waitingList(s, r.employee)) : waitingDetail(s, r));
        b.route("GET", "apollo", "/api/ReviewWaitApproved/GetCount", r -> Response.data(counts(s, r.employee)));
        b.route("PUT", "apollo", "/api/ReviewWaitApproved/SignOff", r -> signOff(s, r));
        b.route("GET", "apollo", "/api/ReviewPendingData", r -> Response.data(pendingList(s, r.employee, r.query("CategoryCode"))));
        b.route("GET", "apollo", "/api/ReviewProgressQuery", r -> r.query("ProgressQueryId") == null
                ? Response.data(progressList(s, r.employee)) : progressDetail(s, r));
    }

    private static JsonArray section(Store s, String name) {
        JsonObject root = s.root();
        if (!root.has("approvalCenter")) root.add("approvalCenter", new JsonObject());
        JsonObject ac = root.getAsJsonObject("approvalCenter");
        if (!ac.has(name)) ac.add(name, new JsonArray());
        return ac.getAsJsonArray(name);
    }

    private static boolean open(JsonObject item) {
        return Store.str(item, "SignResult").isEmpty();
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) out.add(k, from.has(k) ? from.get(k).deepCopy() : null);
        return out;
    }

    /** GET ReviewWaitApproved: the employee's forms that wait for a sign-off. */
    private static JsonArray waitingList(Store s, JsonObject employee) {
        JsonArray out = new JsonArray();
        synchronized (s) {
            for (JsonObject w : Store.objects(section(s, "waitApproved"))) {
                if (Store.str(w, "Approver").equals(FormsRoutes.id(employee)) && open(w)) {
                    out.add(copy(w, "WaitApprovedId", "CategoryCode", "CategoryName", "ColorCode", "MainTitle", "SecondTitle"));
                }
            }
        }
        return out;
    }

    /** GET ReviewWaitApproved?WaitApprovedId=: the form with its contents and buttons, while it still waits for this approver. */
    private static Response waitingDetail(Store s, Request r) {
        synchronized (s) {
            JsonObject w = Store.find(section(s, "waitApproved"), "WaitApprovedId", r.query("WaitApprovedId"));
            if (w == null) {
                // a resume or an interview: its own detail
                JsonObject p = Store.find(section(s, "pendingData"), "PendingDataId", r.query("WaitApprovedId"));
                if (p == null || !Store.str(p, "Reviewer").equals(FormsRoutes.id(r.employee)) || !open(p) || !p.has("Detail")) {
                    return Response.notFound("The form waits for no sign-off of yours.");
                }
                return Response.data(p.get("Detail").deepCopy());
            }
            if (!Store.str(w, "Approver").equals(FormsRoutes.id(r.employee)) || !open(w)) {
                return Response.notFound("The form waits for no sign-off of yours.");
            }
            return Response.data(copy(w, "WaitApprovedId", "CategoryCode", "Contents", "button"));
        }
    }

    /** GET ReviewPendingData?CategoryCode=: the resumes or interviews that wait for this reviewer. */
    private static JsonArray pendingList(Store s, JsonObject employee, String category) {
        JsonArray out = new JsonArray();
        synchronized (s) {
            for (JsonObject p : Store.objects(section(s, "pendingData"))) {
                if (Store.str(p, "Reviewer").equals(FormsRoutes.id(employee)) && open(p)
                        && (category == null || Store.str(p, "CategoryCode").equals(category))) {
                    out.add(copy(p, "PendingDataId", "CategoryName", "CategoryCode", "PictureURL", "MainTitle", "Contents", "Origin", "button"));
                }
            }
        }
        return out;
    }

    /** GET ReviewWaitApproved/GetCount: what waits for the employee, by kind. */
    private static JsonObject counts(Store s, JsonObject employee) {
        JsonObject out = new JsonObject();
        out.addProperty("FormNumbers", waitingList(s, employee).size());
        out.addProperty("Inprocessing", 0);
        out.addProperty("ReviewNumbers", pendingList(s, employee, "10").size());
        out.addProperty("InvRecordNumbers", pendingList(s, employee, "20").size());
        out.addProperty("InvResultNumbers", pendingList(s, employee, "30").size());
        out.addProperty("ProgressQueryCount", progressList(s, employee).size());
        return out;
    }

    /**
     * PUT ReviewWaitApproved/SignOff {"WaitApprovedId","CategoryCode","SignResult","Comment"}: signs
     * off a waiting form (or a pending resume/interview) with one of the results it offers. On a form,
     * every result but the first needs a comment. The form's step is added to the applicant's progress.
     */
    private static Response signOff(Store s, Request r) {
        JsonObject body = r.jsonObject();
        if (body == null) return Response.badRequest("A sign-off is needed.");
        String id = Store.str(body, "WaitApprovedId");
        String result = Store.str(body, "SignResult");
        String comment = Store.str(body, "Comment");
        synchronized (s) {
            JsonObject item = Store.find(section(s, "waitApproved"), "WaitApprovedId", id);
            String owner = "Approver";
            if (item == null) {
                item = Store.find(section(s, "pendingData"), "PendingDataId", id);
                owner = "Reviewer";
            }
            if (item == null || !Store.str(item, owner).equals(FormsRoutes.id(r.employee)) || !open(item)) {
                return Response.notFound("The form waits for no sign-off of yours.");
            }
            if (body.has("JsonParameter") && item.has("Detail")) return interviewSignOff(item, body.getAsJsonArray("JsonParameter"));
            JsonArray buttons = item.has("button") ? item.getAsJsonArray("button") : new JsonArray();
            int index = -1;
            for (int i = 0; i < buttons.size(); i++) {
                if (Store.str(buttons.get(i).getAsJsonObject(), "Value").equals(result)) index = i;
            }
            if (index < 0) return Response.badRequest("The form offers no such result.");
            if (index > 0 && comment.isBlank() && owner.equals("Approver")) return Response.badRequest("A comment is needed.");
            item.addProperty("SignResult", result);
            item.addProperty("Comment", comment);
            item.addProperty("SignedOn", FormsRoutes.now());
            JsonObject progress = Store.find(section(s, "progressQueries"), "ProgressQueryId", Store.str(item, "ProgressQueryId"));
            if (progress != null) {
                if (!progress.has("ApproveDetail")) progress.add("ApproveDetail", new JsonArray());
                JsonArray steps = progress.getAsJsonArray("ApproveDetail");
                JsonObject step = new JsonObject();
                step.addProperty("Step", String.valueOf(steps.size() + 1));
                step.addProperty("Category", Store.str(item, "CategoryName"));
                step.addProperty("IsAgree", index == 0 ? "Y" : "N");
                step.addProperty("EmployeeName", Store.str(r.employee, "EmployeeName"));
                step.addProperty("Comment", comment);
                step.addProperty("ApproveCompleteOn", FormsRoutes.now());
                steps.add(step);
                progress.addProperty("ProgressStatus", Store.str(buttons.get(index).getAsJsonObject(), "Title"));
            }
        }
        return Response.data(null);
    }

    /**
     * The interview record's answers ({"QuestionId","Reply","Notes"}): every rating within its
     * range and one of the conclusion's options, which becomes the sign-off's result.
     */
    private static Response interviewSignOff(JsonObject item, JsonArray answers) {
        JsonObject contents = item.getAsJsonObject("Detail").getAsJsonObject("Contents");
        String conclusion = null;
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            String question = Store.str(a, "QuestionId");
            String reply = Store.str(a, "Reply");
            JsonObject rating = Store.find(contents.getAsJsonArray("QuestionRating"), "QuestionId", question);
            if (rating != null) {
                int score;
                try {
                    score = Integer.parseInt(reply);
                } catch (NumberFormatException notRated) {
                    return Response.badRequest("Every question needs a rating.");
                }
                if (score < rating.get("Min").getAsInt() || score > rating.get("Max").getAsInt()) {
                    return Response.badRequest("A rating is out of its range.");
                }
            }
            JsonObject c = contents.getAsJsonObject("QuestionConclusion");
            if (Store.str(c, "QuestionId").equals(question) && Store.find(c.getAsJsonArray("Question_Option"), "Reply", reply) != null) {
                conclusion = reply;
            }
        }
        if (conclusion == null) return Response.badRequest("The interview needs a result.");
        item.add("Answers", answers.deepCopy());
        item.addProperty("SignResult", conclusion);
        item.addProperty("SignedOn", FormsRoutes.now());
        return Response.data(null);
    }

    /** GET ReviewProgressQuery: the employee's own forms and where they stand. */
    private static JsonArray progressList(Store s, JsonObject employee) {
        JsonArray out = new JsonArray();
        synchronized (s) {
            for (JsonObject p : Store.objects(section(s, "progressQueries"))) {
                if (Store.str(p, "Applicant").equals(FormsRoutes.id(employee))) {
                    out.add(copy(p, "ProgressQueryId", "CategoryName", "ColorCode", "MainTitle", "SecondTitle", "ProgressStatus", "CategoryCode"));
                }
            }
        }
        return out;
    }

    /** GET ReviewProgressQuery?ProgressQueryId=: one of the employee's forms with its contents and steps. */
    private static Response progressDetail(Store s, Request r) {
        synchronized (s) {
            JsonObject p = Store.find(section(s, "progressQueries"), "ProgressQueryId", r.query("ProgressQueryId"));
            if (p == null || !Store.str(p, "Applicant").equals(FormsRoutes.id(r.employee))) return Response.notFound("No such form of yours.");
            JsonElement detail = copy(p, "CategoryCode", "Title", "MainTitle", "SecondTitle", "Type", "Name", "ApproveDetail", "Content");
            return Response.data(detail);
        }
    }
}
