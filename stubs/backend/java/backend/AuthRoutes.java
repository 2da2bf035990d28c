package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the HR backend: password log-in and the calls that follow it (LoginViewModel,
 * LoginCommonViewModel), the token refresh (TokenUtil) and log-out. The answers follow the app's
 * models: LoginResponse / LoginErrorResponse, IdToken, RefreshToken, UserInfo, UserInfoProfile,
 * CompanyConfiguration, CompanyParametersDataList.CompanyParameters and Authorization. Also the
 * first-login verification (VerifyAccountViewModel), the activation / forced password change
 * (ForceUpdatePasswordViewModel) and the forgotten-password reset (Forgot*ViewModel); the
 * third-party sign-in is in ExternalLogin.
 */
final class AuthRoutes {
    private AuthRoutes() {}

    static void register(Backend b) {
        Store s = b.store();
        b.open("POST", "auth", "/Token", r -> token(s, r));
        b.open("GET", "apollo", "/api/auth/CheckTicket", r -> checkTicket(s, r));
        b.route("GET", "portal", "/api/auth/refreshtoken", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("id_token", s.issueIdToken(r.employee));
            o.addProperty("apphash", s.appHash(r.employee));
            return Response.json(200, o);
        });
        b.route("POST", "portal", "/api/auth/logout", r -> {
            s.revoke(r.token);
            return Response.data(null);
        });
        b.route("GET", "apollo", "/api/userInfo", r -> Response.data(userInfo(s, r.employee)));
        b.route("GET", "apollo", "/api/userInfo/app", r -> Response.data(userInfoProfile(s, r.employee)));
        b.route("POST", "apollo", "/api/CompanyConfigurationItem", r -> configurationItems(s, r));
        b.route("GET", "apollo", "/api/companyParameters/CompanyLanguage",
                r -> Response.data(s.companyOf(r.employee).get("languages")));
        b.route("GET", "apollo", "/api/Authorization/GetAuthorized", r -> Response.data(authorizations(s, r.employee)));
        b.route("PUT", "apollo", "/api/users/account/verify", r -> verifyAccount(s, r));
        b.open("POST", "auth", "/api/accountapi/ActiveHRM", r -> activate(s, r));
        b.open("POST", "auth", "/api/sysconfig/sd", r -> sd(s));
        b.open("POST", "auth", "/api/AccountApi/ForgetUserPassword", r -> forgetPassword(s, r));
        b.open("POST", "auth", "/api/AccountApi/CheckSetPasswordVerifiledCode", r -> checkResetCode(s, r));
        b.open("POST", "auth", "/api/AccountApi/SetPassword/App", r -> resetPassword(s, r));
        ExternalLogin.register(b);
    }

    /**
     * POST /Token?_sd=hrm&time=..&hash=.., form fields username ("companyCode-account"), password
     * and grant_type. A failure answers 400 with {"error","error_description"}; the app shows
     * error_description as it is.
     */
    private static Response token(Store s, Request r) {
        Map<String, String> form = r.form();
        boolean uaf = "uaf".equals(form.get("grant_type"));
        if (!uaf && !"password".equals(form.get("grant_type"))) {
            return loginError(s, "unsupported_grant_type", "unsupportedGrantType");
        }
        if (!hashMatches(s, r)) return loginError(s, "invalid_client", "badHash");
        String username = form.getOrDefault("username", "");
        int dash = username.indexOf('-');
        JsonObject company = dash <= 0 ? null : s.companyByCode(username.substring(0, dash));
        if (company == null) return loginError(s, "invalid_grant", "companyNotFound");
        JsonObject employee = s.employeeByAccount(Store.str(company, "CompanyId"), username.substring(dash + 1));
        if (employee == null || !uaf && !Store.str(employee, "password").equals(form.getOrDefault("password", ""))) {
            return loginError(s, "invalid_grant", "wrongPassword");
        }
        if (uaf) {
            String error = uafError(s, employee, form.getOrDefault("fidoAuthToken", ""));
            if (error != null) return loginError(s, "invalid_grant", error);
        }

        JsonObject job = new JsonObject();
        boolean ipRestrict = Store.bool(company, "ipRestrict") || Store.bool(employee, "ipRestrict");
        job.addProperty("CompanyId", ipRestrict ? "IP_RESTRICT" : Store.str(company, "CompanyId"));
        job.addProperty("CompanyLogoPath", Store.str(company, "CompanyLogoPath"));
        job.addProperty("CompanyName", Store.str(company, "CompanyName"));
        job.addProperty("EmployeeId", Store.str(employee, "EmployeeId"));
        job.addProperty("EmployeeName", Store.str(employee, "EmployeeName"));
        JsonArray jobs = new JsonArray();
        jobs.add(job);

        long now = System.currentTimeMillis();
        long lifetime = s.tokenLifetimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("access_token", s.issueLoginToken(employee));
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", lifetime / 1000);
        o.addProperty("refresh_token", Store.sha256Hex(now + ":" + Store.str(employee, "EmployeeId")).substring(0, 32));
        o.addProperty("refresh_expire", DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochMilli(now + lifetime)));
        o.addProperty("userName", username);
        o.addProperty("code", s.issueTicket(employee));
        o.addProperty("JobInfo", Response.GSON.toJson(jobs));
        o.addProperty("SelectCompanyRequired", false);
        o.addProperty("UserStatus", employee.has("userStatus") ? employee.get("userStatus").getAsInt() : 1);
        o.addProperty(".issued", rfc1123(now));
        o.addProperty(".expires", rfc1123(now + lifetime));
        return Response.json(200, o);
    }

    /**
     * grant_type=uaf: fidoAuthToken is the Base64 of the FIDO DoAuthenticaionReq JSON (userName,
     * uafAuthResponses), sent unescaped, so a '+' arrives as a space. The response must answer an
     * open challenge with the enrolled key (FidoRoutes.verifyAuthentication), and the FIDO user
     * must be this employee. Null when it holds, else the reason.
     */
    private static String uafError(Store s, JsonObject employee, String fidoAuthToken) {
        JsonObject body;
        try {
            String json = new String(java.util.Base64.getDecoder().decode(fidoAuthToken.replace(' ', '+')),
                    java.nio.charset.StandardCharsets.UTF_8);
            body = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return "The FIDO authentication token is not readable.";
        }
        String error = FidoRoutes.verifyAuthentication(s, body);
        if (error != null) return error;
        JsonObject fido = s.root().getAsJsonObject("fido");
        JsonObject registration = null;
        synchronized (s) {
            if (fido != null && fido.has("registrations")) {
                registration = Store.find(fido.getAsJsonArray("registrations"), "userName", Store.str(body, "userName"));
            }
        }
        return registration != null && Store.str(registration, "EmployeeId").equals(Store.str(employee, "EmployeeId"))
                ? null : "The FIDO user is not this employee.";
    }

    /**
     * The app signs the call as SHA-256 of "POST" + "/token" + time + its app secret. With secrets
     * listed in settings.appSecrets the hash must match one of them; with none listed it need only
     * be there.
     */
    private static boolean hashMatches(Store s, Request r) {
        return hashMatches(s, r, "/token");
    }

    /** The same check for another signed path (the app lower-cases the path before hashing). */
    static boolean hashMatches(Store s, Request r, String path) {
        String time = r.query("time");
        String hash = r.query("hash");
        if (time == null || hash == null || hash.isEmpty()) return false;
        JsonElement secrets = s.settings().get("appSecrets");
        if (secrets == null || !secrets.isJsonArray() || secrets.getAsJsonArray().isEmpty()) return true;
        for (JsonElement secret : secrets.getAsJsonArray()) {
            if (Store.sha256Hex("POST" + path.toLowerCase(Locale.ROOT) + time + secret.getAsString()).equalsIgnoreCase(hash)) return true;
        }
        return false;
    }

    static Response loginError(Store s, String error, String messageKey) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", message(s, messageKey));
        return Response.json(400, o);
    }

    /** A text from settings.messages, or the key itself when the seed has none. */
    static String message(Store s, String key) {
        JsonObject messages = s.settings().getAsJsonObject("messages");
        return messages != null && messages.has(key) ? messages.get(key).getAsString() : key;
    }

    /** GET CheckTicket?response_type=id_token&code=..&CompanyId=..: trades the log-in code for an id_token. */
    private static Response checkTicket(Store s, Request r) {
        if (!"id_token".equals(r.query("response_type"))) return Response.badRequest("response_type must be id_token.");
        JsonObject employee = s.redeemTicket(r.query("code"));
        if (employee == null) return Response.unauthorized(message(s, "badTicket"));
        if (!Store.str(employee, "CompanyId").equals(r.query("CompanyId"))) {
            return Response.badRequest(message(s, "companyMismatch"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id_token", s.issueIdToken(employee));
        o.addProperty("apphash", s.appHash(employee));
        return Response.json(200, o);
    }

    private static final String[] USER_INFO_KEYS = {"EmployeeId", "EmployeeName", "EmployeeNumber", "EnglishName",
            "GroupId", "IDType", "IDTypeNameByUserLanguage", "IsSecretary", "IsSupervisor", "Language", "NickName",
            "PersonalPicture", "isVerify", "userModule", "userRole"};

    /** The UserInfo of GET /api/userInfo/. */
    static JsonObject userInfo(Store s, JsonObject e) {
        JsonObject c = s.companyOf(e);
        JsonObject o = new JsonObject();
        synchronized (s) {
            for (String k : new String[] {"CompanyCode", "CompanyId", "CompanyName", "CompanyTimeZone"}) o.add(k, c.get(k));
            for (String k : USER_INFO_KEYS) o.add(k, e.has(k) ? e.get(k).deepCopy() : JsonNull.INSTANCE);
            o.addProperty("Gender", String.valueOf(basicInfo(s, e).get("Gender").getAsInt()));
            o.addProperty("userName", Store.str(e, "account"));
        }
        return o;
    }

    private static final String[] BASIC_INFO_KEYS = {"ArmyEnd", "ArmyExemptReason", "ArmyStart", "ArmyStatus",
            "ArmyStatusText", "ArmyTypeText", "BirthDay", "Contents", "EmployeeStatus", "EntryTime", "FirstName",
            "GenderText", "IDExpiryDate", "IDExpiryDate2", "IDExpiryDate3", "IDNumber", "IDNumber2", "IDNumber3",
            "IDType2", "IDType3", "IDTypeText", "JobTitle", "LastName", "MaritalStatusText", "NationText",
            "PersonalPictureUrl", "WorkLocation"};

    private static final String[] CONTACT_KEYS = {"BusinessEmail", "BusinessMobileNumber", "ContactAddress",
            "ExtensionNumber", "LandlineNumber", "MobileNumber", "PermanentAddress", "PersonalEmail",
            "AlternatePhoneNumber", "ContactCountryName", "ContactCountyName", "ContactNumber", "PermanentCountryName",
            "PermanentCountyName", "ContactCountry_CountryId", "ContactCounty_CountyId", "PermanentCountry_CountryId",
            "PermanentCounty_CountyId", "PersonalId"};

    /**
     * The employee's BasicInfo with every key the app reads: the seed's "BasicInfo" over empty
     * defaults, and the ids, department and supervisor flag taken from the employee itself.
     */
    static JsonObject basicInfo(Store s, JsonObject e) {
        JsonObject o = new JsonObject();
        for (String k : BASIC_INFO_KEYS) o.addProperty(k, "");
        o.addProperty("Gender", 0);
        o.add("UpperDirector", JsonNull.INSTANCE);
        if (e.has("BasicInfo")) e.getAsJsonObject("BasicInfo").entrySet().forEach(en -> o.add(en.getKey(), en.getValue().deepCopy()));
        for (String k : new String[] {"EmployeeId", "EmployeeNumber", "EnglishName", "DepartmentId"}) o.addProperty(k, Store.str(e, k));
        o.addProperty("DeptName", Store.str(s.department(s.companyOf(e), Store.str(e, "DepartmentId")), "DeptName"));
        o.addProperty("IsSupervisor", String.valueOf(Store.bool(e, "IsSupervisor")));
        return o;
    }

    /** The UserInfoProfile of GET /api/userInfo/app. */
    static JsonObject userInfoProfile(Store s, JsonObject e) {
        JsonObject contact = new JsonObject();
        JsonObject o = new JsonObject();
        synchronized (s) {
            for (String k : CONTACT_KEYS) contact.add(k, JsonNull.INSTANCE);
            if (e.has("Contact")) e.getAsJsonObject("Contact").entrySet().forEach(en -> contact.add(en.getKey(), en.getValue().deepCopy()));
            o.add("BasicInfo", basicInfo(s, e));
            o.add("Contact", contact);
            o.add("userRole", e.has("userRole") ? e.get("userRole").deepCopy() : new JsonArray());
        }
        return o;
    }

    /**
     * POST /api/CompanyConfigurationItem {"Code":[..]}: the company's "configuration" entries of
     * those codes, each as a CompanyConfiguration / MyDataField (a boolean seed value fills
     * BoolValue, a number IntValue, a string StringValue). Codes the company lacks are left out.
     */
    private static Response configurationItems(Store s, Request r) {
        JsonObject body = r.jsonObject();
        if (body == null || !body.has("Code") || !body.get("Code").isJsonArray()) {
            return Response.badRequest("The body must be {\"Code\":[...]}.");
        }
        JsonObject config = s.companyOf(r.employee).getAsJsonObject("configuration");
        JsonArray out = new JsonArray();
        synchronized (s) {
            for (JsonElement code : body.getAsJsonArray("Code")) {
                String c = code.getAsString();
                if (config == null || !config.has(c)) continue;
                JsonElement v = config.get(c);
                JsonObject item = new JsonObject();
                item.addProperty("Code", c);
                item.addProperty("Name", c);
                item.addProperty("CompanyConfigurationItemId", Store.sha256Hex(c).substring(0, 32));
                item.addProperty("ConfigurationItemId", Store.sha256Hex("item:" + c).substring(0, 32));
                item.addProperty("Module", "Foundation");
                item.addProperty("Description", "");
                boolean isBool = v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean();
                boolean isNumber = v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber();
                item.addProperty("BoolValue", isBool && v.getAsBoolean());
                item.add("IntValue", isNumber ? v : JsonNull.INSTANCE);
                item.add("StringValue", !isBool && !isNumber ? v : JsonNull.INSTANCE);
                for (String k : new String[] {"ArrayValue", "DateTimeValue", "DecimalValue", "UuidValue"}) item.add(k, JsonNull.INSTANCE);
                out.add(item);
            }
        }
        return Response.data(out);
    }

    /**
     * The employee's authorizations: the union of the company's "roles" named in the employee's
     * userRole. A role lists entries "ModuleCode:FunctionCode:Action[,Action..]".
     */
    static JsonArray authorizations(Store s, JsonObject e) {
        JsonObject roles = s.companyOf(e).getAsJsonObject("roles");
        Set<String> seen = new LinkedHashSet<>();
        JsonArray out = new JsonArray();
        synchronized (s) {
            for (JsonElement role : e.has("userRole") ? e.getAsJsonArray("userRole") : new JsonArray()) {
                if (roles == null || !roles.has(role.getAsString())) continue;
                for (JsonElement entry : roles.getAsJsonArray(role.getAsString())) {
                    String[] p = entry.getAsString().split(":");
                    for (String action : p[2].split(",")) {
                        if (!seen.add(p[1] + ":" + action)) continue;
                        JsonObject a = new JsonObject();
                        a.addProperty("ActionCode", action);
                        a.addProperty("ModuleCode", p[0]);
                        a.addProperty("FunctionCode", p[1]);
                        a.add("ParentFunctionCode", JsonNull.INSTANCE);
                        out.add(a);
                    }
                }
            }
        }
        return out;
    }

    /**
     * PUT /api/users/account/verify {"IdNumber"}: the first log-in proves the employee by the ID
     * number on file (BasicInfo.IDNumber, compared without regard to case); the account is then
     * verified. A wrong number answers 400, which the app shows as its own "data wrong" message.
     */
    private static Response verifyAccount(Store s, Request r) {
        JsonObject body = r.jsonObject();
        String given = body == null ? "" : Store.str(body, "IdNumber").trim();
        synchronized (s) {
            JsonObject basic = r.employee.has("BasicInfo") ? r.employee.getAsJsonObject("BasicInfo") : null;
            String onFile = Store.str(basic, "IDNumber");
            if (given.isEmpty() || onFile.isEmpty() || !onFile.equalsIgnoreCase(given)) {
                return Response.badRequest(message(s, "wrongIdNumber"));
            }
            r.employee.addProperty("isVerify", true);
        }
        return Response.data(null);
    }

    /**
     * POST /api/accountapi/ActiveHRM?time&hash, Authorization "Bearer" + the log-in access_token,
     * {"code","Password","ConfirmPassword"}: sets the new password of an account that must change
     * it (userStatus other than 1) and activates it. The code must be the log-in code of the same
     * employee; the new password must meet the app's rule (8+ characters with a digit, a lower-case
     * and an upper-case letter).
     */
    private static Response activate(Store s, Request r) {
        if (!hashMatches(s, r, "/api/accountapi/ActiveHRM")) return Response.badRequest(message(s, "badHash"));
        Store.Session login = s.session(r.token);
        if (login == null || !login.kind().equals(Store.LOGIN)) return Response.unauthorized(message(s, "badTicket"));
        JsonObject body = r.jsonObject();
        if (body == null) return Response.badRequest("The body must be {\"code\",\"Password\",\"ConfirmPassword\"}.");
        Store.Session ticket = s.session(Store.str(body, "code"));
        if (ticket == null || !ticket.kind().equals(Store.TICKET) || ticket.employee() != login.employee()) {
            return Response.unauthorized(message(s, "badTicket"));
        }
        String password = Store.str(body, "Password");
        if (!password.equals(Store.str(body, "ConfirmPassword")) || !password.matches(PASSWORD_RULE)) {
            return Response.badRequest(message(s, "weakPassword"));
        }
        synchronized (s) {
            login.employee().addProperty("password", password);
            login.employee().addProperty("userStatus", 1);
        }
        return Response.data(null);
    }

    static final String PASSWORD_RULE = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{8,}$";

    private static final SecureRandom RANDOM = new SecureRandom();

    /** POST /api/sysconfig/sd: a one-use value the password reset must carry ("Sd"). */
    private static Response sd(Store s) {
        String sd = Store.sha256Hex("sd:" + RANDOM.nextLong() + ":" + System.nanoTime()).substring(0, 32);
        synchronized (s) {
            s.list("passwordResetSd").add(sd);
        }
        JsonObject o = new JsonObject();
        o.addProperty("Sd", sd);
        return Response.json(200, o);
    }

    /**
     * POST /api/AccountApi/ForgetUserPassword (form userName "companyCode-account", lang,
     * ModuleCode): sends a six-digit code to the employee's company mail. Here the code is kept in
     * "passwordResets" and printed to the log ("[backend] password reset code for ..."). Answers an
     * empty body; an account without a company mail gets the log-in error the app shows as "no
     * company e-mail".
     */
    private static Response forgetPassword(Store s, Request r) {
        String userName = r.form().getOrDefault("userName", "");
        JsonObject employee = employeeByUserName(s, userName);
        String mail = employee == null || !employee.has("Contact") ? "" : Store.str(employee.getAsJsonObject("Contact"), "BusinessEmail");
        if (mail.isEmpty()) return loginError(s, "invalid_grant", "noCompanyMail");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        synchronized (s) {
            JsonArray resets = s.list("passwordResets");
            removeReset(resets, userName);
            JsonObject reset = new JsonObject();
            reset.addProperty("UserName", userName.toLowerCase(Locale.ROOT));
            reset.addProperty("EmployeeId", Store.str(employee, "EmployeeId"));
            reset.addProperty("Code", code);
            reset.addProperty("Mail", mail);
            reset.addProperty("Verified", false);
            reset.addProperty("ExpiresAt", System.currentTimeMillis() + 30 * 60 * 1000L);
            resets.add(reset);
        }
        System.err.println("[backend] password reset code for " + userName + " (" + mail + "): " + code);
        return Response.bytes(200, new byte[0], "text/plain; charset=utf-8");
    }

    /**
     * POST /api/AccountApi/CheckSetPasswordVerifiledCode {"UserName","VerifiedCode"}: an empty
     * body when the code is the one sent; otherwise 400 with no detail, so the app shows its own
     * "verification code wrong" message.
     */
    private static Response checkResetCode(Store s, Request r) {
        JsonObject body = r.jsonObject();
        synchronized (s) {
            JsonObject reset = body == null ? null : liveReset(s, Store.str(body, "UserName"));
            if (reset == null || !Store.str(reset, "Code").equals(Store.str(body, "VerifiedCode").trim())) {
                return errorWithoutDetail(400, "Bad Request");
            }
            reset.addProperty("Verified", true);
        }
        return Response.bytes(200, new byte[0], "text/plain; charset=utf-8");
    }

    /**
     * POST /api/AccountApi/SetPassword/App {"UserName","VerifiedCode","NewPassword",
     * "ConfirmPassword","sd"}: sets the new password once the code was checked and the sd issued;
     * both are used up.
     */
    private static Response resetPassword(Store s, Request r) {
        JsonObject body = r.jsonObject();
        if (body == null) return Response.badRequest("The body is missing.");
        String password = Store.str(body, "NewPassword");
        synchronized (s) {
            JsonObject reset = liveReset(s, Store.str(body, "UserName"));
            if (reset == null || !Store.bool(reset, "Verified") || !Store.str(reset, "Code").equals(Store.str(body, "VerifiedCode"))) {
                return Response.badRequest(message(s, "badResetCode"));
            }
            JsonArray sds = s.list("passwordResetSd");
            if (!sds.remove(new com.google.gson.JsonPrimitive(Store.str(body, "sd")))) {
                return Response.badRequest(message(s, "badSd"));
            }
            if (!password.equals(Store.str(body, "ConfirmPassword")) || password.length() < 8) {
                return Response.badRequest(message(s, "weakPassword"));
            }
            s.employee(Store.str(reset, "EmployeeId")).addProperty("password", password);
            removeReset(s.list("passwordResets"), Store.str(reset, "UserName"));
        }
        return Response.bytes(200, new byte[0], "text/plain; charset=utf-8");
    }

    /** The employee of a "companyCode-account" user name, or null. */
    static JsonObject employeeByUserName(Store s, String userName) {
        int dash = userName == null ? -1 : userName.indexOf('-');
        JsonObject company = dash <= 0 ? null : s.companyByCode(userName.substring(0, dash));
        return company == null ? null : s.employeeByAccount(Store.str(company, "CompanyId"), userName.substring(dash + 1));
    }

    private static JsonObject liveReset(Store s, String userName) {
        for (JsonObject reset : Store.objects(s.list("passwordResets"))) {
            if (Store.str(reset, "UserName").equalsIgnoreCase(userName)
                    && reset.get("ExpiresAt").getAsLong() > System.currentTimeMillis()) {
                return reset;
            }
        }
        return null;
    }

    private static void removeReset(JsonArray resets, String userName) {
        for (int i = resets.size() - 1; i >= 0; i--) {
            if (Store.str(resets.get(i).getAsJsonObject(), "UserName").equalsIgnoreCase(userName)) resets.remove(i);
        }
    }

    /** An error envelope whose Detail is null, for answers the app words itself. */
    static Response errorWithoutDetail(int status, String title) {
        JsonObject err = new JsonObject();
        err.addProperty("Status", String.valueOf(status));
        err.addProperty("Title", title);
        err.add("Detail", JsonNull.INSTANCE);
        JsonObject o = new JsonObject();
        o.add("Meta", Response.meta(status));
        o.add("Error", err);
        return Response.json(status, o);
    }

    private static String rfc1123(long millis) {
        return DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC));
    }
}
