package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the HR backend's third-party sign-in (ThirdLoginViewModel, ThirdLoginWebViewFragment,
 * LoginCommonViewModel.loginThirdCompany) and, as a plain stand-in, for the outside sign-in services
 * themselves (Microsoft, Google, Okta, AWS): one sign-in page and one token endpoint on the auth
 * host, and the instance discovery that MSAL asks of Microsoft's cloud host first. A company takes
 * part through an entry of the seed's "externalDomains" ({Domain, CompanyId, Provider, TenantId,
 * AuthorityType, AppProvider, AppClientId}); its employees sign in there with their company mail
 * (Contact.BusinessEmail, of that domain) and their password.
 *
 * The sign-in ends on a redirect whose query carries code (a log-in code that CheckTicket takes),
 * companyid, employeeid, userstatus and multijobs, which the app reads.
 */
final class ExternalLogin {
    private ExternalLogin() {}

    /** Tokens of the stand-in identity providers (Google id_token, Microsoft access_token) to the employee. */
    private static final Map<String, JsonObject> IDP_TOKENS = new ConcurrentHashMap<>();
    /** Authorization codes of the stand-in Microsoft authority (MSAL's code flow) to the employee. */
    private static final Map<String, JsonObject> IDP_CODES = new ConcurrentHashMap<>();

    static void register(Backend b) {
        Store s = b.store();
        b.open("GET", "auth", "/api/accountapi/ExternalADLogin", r -> webSignInUrl(s, r));
        b.open("POST", "auth", "/api/App/AccountApi/ExternalADLogin", r -> provider(s, r));
        b.open("POST", "auth", "/api/App/AccountApi/ExternalADLoginResult/V2", r -> tokenSignIn(s, r));
        b.open("GET", "auth", "/api/trigger/GetQProcessResult/([^/]+)", r -> processResult(s, r));
        b.open("GET", "auth", "/external/signin", r -> signInPage(r.query, ""));
        b.open("POST", "auth", "/external/signin", r -> signIn(s, r));
        b.open("GET", "auth", "/external/done", r -> html("<p>Signed in.</p>"));
        b.open("POST", "auth", "/external/idp/token", r -> idpToken(s, r));
        b.open("GET", "auth", "/tfp/([^/]+)/([^/]+)/oauth2/v2.0/authorize", r -> signInPage(r.query, ""));
        b.open("POST", "auth", "/tfp/([^/]+)/([^/]+)/oauth2/v2.0/authorize", r -> authorize(s, r));
        b.open("POST", "auth", "/tfp/([^/]+)/([^/]+)/oauth2/v2.0/token", r -> msalToken(s, r));
        b.open("GET", "microsoft", "/common/discovery/instance", ExternalLogin::instanceDiscovery);
    }

    private static JsonObject domain(Store s, String name) {
        if (name == null) return null;
        synchronized (s) {
            for (JsonObject d : Store.objects(s.list("externalDomains"))) {
                if (Store.str(d, "Domain").equalsIgnoreCase(name.trim())) return d;
            }
        }
        return null;
    }

    /** The employee of the domain's company whose company mail is that, with that password; else null. */
    private static JsonObject employee(Store s, JsonObject domain, String mail, String password) {
        if (domain == null || mail == null) return null;
        synchronized (s) {
            for (JsonObject e : s.employees(Store.str(domain, "CompanyId"))) {
                JsonObject contact = e.has("Contact") ? e.getAsJsonObject("Contact") : null;
                if (Store.str(contact, "BusinessEmail").equalsIgnoreCase(mail.trim())
                        && (password == null || Store.str(e, "password").equals(password))) {
                    return e;
                }
            }
        }
        return null;
    }

    /** GET ExternalADLogin?domain&returnUrl: the web sign-in page of the domain ({Url, State}). */
    private static Response webSignInUrl(Store s, Request r) {
        JsonObject d = domain(s, r.query("domain"));
        if (d == null) return Response.notFound("The domain is not registered.");
        String state = UUID.randomUUID().toString();
        JsonObject o = new JsonObject();
        o.addProperty("Url", "https://" + r.header("Host") + "/external/signin?domain=" + enc(Store.str(d, "Domain")) + "&state=" + state);
        o.addProperty("State", state);
        return Response.data(o);
    }

    /** POST api/App/AccountApi/ExternalADLogin {Domain, LoginType, DeviceType}: how the domain signs in. */
    private static Response provider(Store s, Request r) {
        JsonObject body = r.jsonObject();
        JsonObject d = body == null ? null : domain(s, Store.str(body, "Domain"));
        if (d == null) return Response.notFound("The domain is not registered.");
        JsonObject o = new JsonObject();
        for (String k : new String[] {"Provider", "TenantId", "AuthorityType", "AppProvider", "AppClientId"}) o.addProperty(k, Store.str(d, k));
        return Response.data(o);
    }

    /**
     * POST ExternalADLoginResult/V2 {Domain, IdToken, LoginType}: trades a token of the identity
     * provider for the redirect URL the web sign-in would end on.
     */
    private static Response tokenSignIn(Store s, Request r) {
        JsonObject body = r.jsonObject();
        JsonObject d = body == null ? null : domain(s, Store.str(body, "Domain"));
        JsonObject e = body == null ? null : IDP_TOKENS.get(Store.str(body, "IdToken"));
        if (d == null || e == null || !Store.str(e, "CompanyId").equals(Store.str(d, "CompanyId"))) {
            return Response.badRequest("The token is not valid for this domain.");
        }
        return Response.data(new com.google.gson.JsonPrimitive(doneUrl(s, r, e)));
    }

    private static String doneUrl(Store s, Request r, JsonObject e) {
        int status = e.has("userStatus") ? e.get("userStatus").getAsInt() : 1;
        return "https://" + r.header("Host") + "/external/done?code=" + enc(s.issueTicket(e))
                + "&companyid=" + enc(Store.str(e, "CompanyId")) + "&employeeid=" + enc(Store.str(e, "EmployeeId"))
                + "&userstatus=" + status + "&multijobs=false";
    }

    /**
     * GET /api/trigger/GetQProcessResult/{code}: the ThirdCompany of a log-in code ({"Data":{code,
     * access_token, UserStatus, Content:[JobInfo]}}); the code stays valid for CheckTicket.
     */
    private static Response processResult(Store s, Request r) {
        Store.Session ticket = s.session(r.group(1));
        if (ticket == null || !ticket.kind().equals(Store.TICKET)) return Response.notFound(AuthRoutes.message(s, "badTicket"));
        JsonObject e = ticket.employee();
        JsonObject company = s.companyOf(e);
        JsonObject job = new JsonObject();
        job.addProperty("CompanyId", Store.str(company, "CompanyId"));
        job.addProperty("CompanyLogoPath", Store.str(company, "CompanyLogoPath"));
        job.addProperty("CompanyName", Store.str(company, "CompanyName"));
        job.addProperty("EmployeeId", Store.str(e, "EmployeeId"));
        job.addProperty("EmployeeName", Store.str(e, "EmployeeName"));
        JsonArray jobs = new JsonArray();
        jobs.add(job);
        JsonObject o = new JsonObject();
        o.addProperty("code", ticket.token());
        o.addProperty("access_token", s.issueLoginToken(e));
        o.addProperty("UserStatus", e.has("userStatus") ? e.get("userStatus").getAsInt() : 1);
        o.add("Content", jobs);
        return Response.data(o);
    }

    /** The stand-in sign-in page: company mail and password, posted back to the same address. */
    private static Response signInPage(Map<String, String> fields, String error) {
        StringBuilder hidden = new StringBuilder();
        fields.forEach((k, v) -> hidden.append("<input type=\"hidden\" name=\"").append(esc(k)).append("\" value=\"").append(esc(v)).append("\">"));
        return html("<h1>Sign in</h1>" + (error.isEmpty() ? "" : "<p class=\"error\">" + esc(error) + "</p>")
                + "<form method=\"post\">" + hidden
                + "<input name=\"email\" type=\"email\" placeholder=\"Company mail\">"
                + "<input name=\"password\" type=\"password\" placeholder=\"Password\">"
                + "<button type=\"submit\">Sign in</button></form>");
    }

    /** POST /external/signin: a right mail and password redirect to the done URL with the log-in code. */
    private static Response signIn(Store s, Request r) {
        Map<String, String> form = r.form();
        JsonObject e = employee(s, domain(s, form.get("domain")), form.get("email"), form.getOrDefault("password", ""));
        if (e == null) return signInAgain(form);
        return redirect(doneUrl(s, r, e));
    }

    /** The sign-in page again, with the form's other fields and the error of a wrong mail or password. */
    private static Response signInAgain(Map<String, String> form) {
        Map<String, String> keep = new java.util.LinkedHashMap<>(form);
        keep.remove("email");
        keep.remove("password");
        return signInPage(keep, "The mail or password is wrong.");
    }

    /**
     * POST /external/idp/token (form domain, email, password): what Google's or Microsoft's sign-in
     * hands the app, a token that ExternalADLoginResult/V2 takes.
     */
    private static Response idpToken(Store s, Request r) {
        Map<String, String> form = r.form();
        JsonObject e = employee(s, domain(s, form.get("domain")), form.get("email"), form.getOrDefault("password", ""));
        if (e == null) return Response.unauthorized("The mail or password is wrong.");
        JsonObject o = new JsonObject();
        o.addProperty("id_token", idpTokenFor(e));
        return Response.json(200, o);
    }

    private static String idpTokenFor(JsonObject e) {
        String token = Store.b64(("idp:" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8));
        IDP_TOKENS.put(token, e);
        return token;
    }

    /**
     * GET /common/discovery/instance?api-version&authorization_endpoint on the Microsoft cloud host: the
     * cloud metadata that MSAL loads before any sign-in (this host alone, and the authorization
     * endpoint's OpenID configuration address).
     */
    private static Response instanceDiscovery(Request r) {
        String host = r.header("Host");
        JsonObject cloud = new JsonObject();
        cloud.addProperty("preferred_network", host);
        cloud.addProperty("preferred_cache", host);
        JsonArray aliases = new JsonArray();
        aliases.add(host);
        cloud.add("aliases", aliases);
        JsonArray metadata = new JsonArray();
        metadata.add(cloud);
        JsonObject o = new JsonObject();
        o.addProperty("tenant_discovery_endpoint", String.valueOf(r.query("authorization_endpoint"))
                .replace("/oauth2/v2.0/authorize", "/v2.0/.well-known/openid-configuration"));
        o.addProperty("api-version", r.query("api-version"));
        o.add("metadata", metadata);
        return Response.json(200, o);
    }

    /** The Microsoft authority's authorize form (MSAL): a right mail and password redirect with a code. */
    private static Response authorize(Store s, Request r) {
        Map<String, String> form = r.form();
        JsonObject e = employee(s, domain(s, r.group(1)), form.get("email"), form.getOrDefault("password", ""));
        String redirect = form.getOrDefault("redirect_uri", "");
        if (e == null || redirect.isEmpty()) return signInAgain(form);
        String code = UUID.randomUUID().toString();
        IDP_CODES.put(code, e);
        return redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + enc(code) + "&state=" + enc(form.getOrDefault("state", "")));
    }

    /** The Microsoft authority's token endpoint (MSAL): an authorization code for the tokens. */
    private static Response msalToken(Store s, Request r) {
        Map<String, String> form = r.form();
        JsonObject e = IDP_CODES.remove(form.getOrDefault("code", ""));
        if (e == null) {
            JsonObject err = new JsonObject();
            err.addProperty("error", "invalid_grant");
            err.addProperty("error_description", "The code is not valid.");
            return Response.json(400, err);
        }
        long now = System.currentTimeMillis() / 1000;
        String tenant = r.group(1);
        String uid = Store.str(e, "EmployeeId");
        JsonObject header = new JsonObject();
        header.addProperty("alg", "none");
        header.addProperty("typ", "JWT");
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", "https://" + r.header("Host") + "/tfp/" + tenant + "/" + r.group(2) + "/v2.0/");
        claims.addProperty("aud", form.getOrDefault("client_id", ""));
        claims.addProperty("sub", uid);
        claims.addProperty("oid", uid);
        claims.addProperty("tid", tenant);
        claims.addProperty("name", Store.str(e, "EmployeeName"));
        claims.addProperty("preferred_username", Store.str(e.getAsJsonObject("Contact"), "BusinessEmail"));
        claims.addProperty("iat", now);
        claims.addProperty("nbf", now);
        claims.addProperty("exp", now + 3600);
        JsonObject clientInfo = new JsonObject();
        clientInfo.addProperty("uid", uid);
        clientInfo.addProperty("utid", tenant);
        JsonObject o = new JsonObject();
        o.addProperty("token_type", "Bearer");
        o.addProperty("scope", form.getOrDefault("scope", "user.read"));
        o.addProperty("expires_in", 3600);
        o.addProperty("ext_expires_in", 3600);
        o.addProperty("access_token", idpTokenFor(e));
        o.addProperty("refresh_token", UUID.randomUUID().toString());
        o.addProperty("id_token", Store.b64(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + Store.b64(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".");
        o.addProperty("client_info", Store.b64(clientInfo.toString().getBytes(StandardCharsets.UTF_8)));
        return Response.json(200, o);
    }

    /** A page that goes on to the location at once, as the sign-in services' pages do. */
    private static Response redirect(String location) {
        return html("<meta http-equiv=\"refresh\" content=\"0;url=" + esc(location) + "\">"
                + "<p><a id=\"next\" href=\"" + esc(location) + "\">Continue</a></p>");
    }

    private static Response html(String body) {
        return Response.bytes(200, ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Sign in</title></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static String enc(String v) {
        return URLEncoder.encode(v, StandardCharsets.UTF_8);
    }

    private static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
