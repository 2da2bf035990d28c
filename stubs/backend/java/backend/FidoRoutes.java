package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the FIDO UAF gateway (a sign-in service; base https://asiaauth.hrcloud.example/api/FidoGateway/,
 * service "fido"): uaf/requestReg and uaf/requestAuth issue a one-time challenge, uaf/doReg and uaf/doAuth
 * accept only the UAF response that answers it (final challenge, key ID, and for authentication the
 * signature with the registered public key and a rising sign counter). queryRegDevice tells whether this
 * device is enrolled for the employee, uaf/trustedFacets lists the trusted facet IDs (seed fido.trustedFacetIds).
 * The registration's attestation signature is not checked: the SDK's attestation key (res/raw/authsdk_pub and
 * the embedded private key) are placeholders. Enrolments live in the seed's "fido.registrations".
 */
public final class FidoRoutes {
    static final String BASE = "/api/FidoGateway/";
    static final String APP_ID = "https://asiaauth.hrcloud.example/api/FidoGateway/uaf/trustedFacets";
    static final String AAID = "006E#0001";
    private static final long CHALLENGE_LIFETIME_MILLIS = 5 * 60 * 1000L;

    // UAF TLV tags (little-endian on the wire)
    private static final int TAG_REG_ASSERTION = 0x3E01;
    private static final int TAG_AUTH_ASSERTION = 0x3E02;
    private static final int TAG_KRD = 0x3E03;
    private static final int TAG_SIGNED_DATA = 0x3E04;
    private static final int TAG_SIGNATURE = 0x2E06;
    private static final int TAG_KEYID = 0x2E09;
    private static final int TAG_FINAL_CHALLENGE_HASH = 0x2E0A;
    private static final int TAG_PUB_KEY = 0x2E0C;
    private static final int TAG_COUNTERS = 0x2E0D;

    /** A challenge handed out and not yet answered. */
    private record Pending(String op, String userName, String challenge, long expiresAt) {}

    private static final Map<Store, Map<String, Pending>> PENDING = new ConcurrentHashMap<>();

    private FidoRoutes() {}

    public static void register(Backend b) {
        Store s = b.store();
        b.open("POST", "fido", BASE + "uaf/requestReg", r -> requestReg(s, r));
        b.open("POST", "fido", BASE + "uaf/doReg", r -> doReg(s, r));
        b.open("POST", "fido", BASE + "uaf/requestAuth", r -> requestAuth(s, r));
        b.open("POST", "fido", BASE + "uaf/doAuth", r -> doAuth(s, r));
        b.open("POST", "fido", BASE + "queryRegDevice", r -> queryRegDevice(s, r));
        b.open("GET", "fido", BASE + "uaf/trustedFacets", r -> trustedFacets(s));
        NtpStandIn.startOnce();
    }

    // ---- endpoints ----

    /** Body RegistrationRequest: a Reg request for the employee named in bodyHeaderRequest. */
    private static Response requestReg(Store s, Request r) {
        JsonObject employee = employeeOf(s, r.jsonObject());
        if (employee == null) return Response.badRequest("Unknown company or employee.");
        String userName = userName(s, employee);
        JsonObject reg = uafRequest(s, "Reg", userName);
        reg.addProperty("username", userName);
        JsonObject accepted = new JsonObject();
        JsonArray aaid = new JsonArray();
        aaid.add(AAID);
        accepted.add("aaid", aaid);
        reg.add("policy", policy(accepted));
        JsonArray regRequests = new JsonArray();
        regRequests.add(reg);
        JsonObject data = new JsonObject();
        data.add("regRequests", regRequests);
        return ok(data);
    }

    /** Body DoRegistrationReq: the SDK's RegistrationResponse list for the challenge of requestReg. */
    private static Response doReg(Store s, Request r) {
        JsonObject body = r.jsonObject();
        JsonObject employee = employeeOf(s, body);
        if (employee == null) return Response.badRequest("Unknown company or employee.");
        String userName = Store.str(body, "userName");
        JsonArray responses = body.has("regResponses") && body.get("regResponses").isJsonArray()
                ? body.getAsJsonArray("regResponses") : new JsonArray();
        if (responses.isEmpty() || !userName.equals(userName(s, employee))) return failed("No registration response.");
        JsonObject response = responses.get(0).getAsJsonObject();
        String fcParams = Store.str(response, "fcParams");
        Pending pending = answer(s, response, "Reg", userName);
        if (pending == null) return failed("The challenge is unknown, used or expired.");
        try {
            byte[] assertion = b64(assertionOf(response));
            Map<Integer, byte[]> outer = tlv(assertion, 0, assertion.length);
            byte[] krd = outer.get(TAG_REG_ASSERTION) == null ? null
                    : tlv(outer.get(TAG_REG_ASSERTION), 0, outer.get(TAG_REG_ASSERTION).length).get(TAG_KRD);
            if (krd == null) return failed("The assertion holds no key registration data.");
            Map<Integer, byte[]> fields = tlv(krd, 0, krd.length);
            if (!Arrays.equals(fields.get(TAG_FINAL_CHALLENGE_HASH), sha256(fcParams))) {
                return failed("The response does not answer the challenge.");
            }
            JsonObject registration = new JsonObject();
            registration.addProperty("userName", userName);
            registration.addProperty("EmployeeId", Store.str(employee, "EmployeeId"));
            registration.addProperty("deviceUuid", deviceUuid(body));
            registration.addProperty("keyID", Base64.getUrlEncoder().withoutPadding().encodeToString(fields.get(TAG_KEYID)));
            registration.addProperty("pubKey", Base64.getEncoder().encodeToString(fields.get(TAG_PUB_KEY)));
            registration.addProperty("signCounter", 0);
            synchronized (s) {
                JsonArray regs = registrations(s);
                for (int i = regs.size() - 1; i >= 0; i--) {
                    if (Store.str(regs.get(i).getAsJsonObject(), "userName").equals(userName)) regs.remove(i);
                }
                regs.add(registration);
            }
        } catch (RuntimeException e) {
            return failed("The registration response is not valid: " + e.getMessage());
        }
        // No white-box tables are issued: the marker tells the SDK there is nothing to store.
        JsonObject regData1 = new JsonObject();
        regData1.addProperty("data1", "ZENLATEC_FIDO_NO_DATA");
        regData1.addProperty("data2", "ZENLATEC_FIDO_NO_DATA");
        JsonObject data = new JsonObject();
        data.add("regData1", regData1);
        return ok(data);
    }

    /** Body RequestAuthReq: an Auth request naming the key that userName enrolled. */
    private static Response requestAuth(Store s, Request r) {
        JsonObject body = r.jsonObject();
        String userName = Store.str(body, "userName");
        JsonObject registration = registration(s, userName);
        if (registration == null) return Response.badRequest("The user has not enrolled FIDO.");
        JsonObject auth = uafRequest(s, "Auth", userName);
        JsonObject accepted = new JsonObject();
        JsonArray aaid = new JsonArray();
        aaid.add(AAID);
        accepted.add("aaid", aaid);
        JsonArray keyIDs = new JsonArray();
        keyIDs.add(Store.str(registration, "keyID"));
        accepted.add("keyIDs", keyIDs);
        auth.add("policy", policy(accepted));
        JsonArray authRequests = new JsonArray();
        authRequests.add(auth);
        JsonObject data = new JsonObject();
        data.add("authRequests", authRequests);
        return ok(data);
    }

    /** Body DoAuthenticaionReq: the SDK's AuthenticationResponse list for the challenge of requestAuth. */
    private static Response doAuth(Store s, Request r) {
        String error = verifyAuthentication(s, r.jsonObject());
        return error == null ? ok(null) : failed(error);
    }

    /** Body RegistrationRequest: "true" when this device (bodyHeaderRequest.deviceUuid) is enrolled for the employee. */
    private static Response queryRegDevice(Store s, Request r) {
        JsonObject body = r.jsonObject();
        JsonObject employee = employeeOf(s, body);
        if (employee == null) return Response.badRequest("Unknown company or employee.");
        boolean enrolled = false;
        synchronized (s) {
            for (JsonObject reg : Store.objects(registrations(s))) {
                if (Store.str(reg, "EmployeeId").equals(Store.str(employee, "EmployeeId"))
                        && Store.str(reg, "deviceUuid").equals(deviceUuid(body))) {
                    enrolled = true;
                }
            }
        }
        return Response.bytes(200, String.valueOf(enrolled).getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
    }

    private static Response trustedFacets(Store s) {
        JsonObject version = new JsonObject();
        version.addProperty("major", 1);
        version.addProperty("minor", 0);
        JsonObject facets = new JsonObject();
        facets.add("version", version);
        JsonArray ids = new JsonArray();
        synchronized (s) {
            JsonObject fido = fido(s);
            if (fido.has("trustedFacetIds")) ids.addAll(fido.getAsJsonArray("trustedFacetIds"));
        }
        facets.add("ids", ids);
        JsonArray list = new JsonArray();
        list.add(facets);
        JsonObject o = new JsonObject();
        o.add("trustedFacets", list);
        return Response.json(200, o);
    }

    /**
     * Checks a DoAuthenticaionReq (as sent to uaf/doAuth, or Base64-encoded as the fidoAuthToken of a
     * grant_type=uaf log-in): null when it answers an open challenge of userName, else the reason.
     */
    public static String verifyAuthentication(Store s, JsonObject body) {
        if (body == null) return "No authentication response.";
        String userName = Store.str(body, "userName");
        JsonArray responses = body.has("uafAuthResponses") && body.get("uafAuthResponses").isJsonArray()
                ? body.getAsJsonArray("uafAuthResponses") : new JsonArray();
        JsonObject registration = registration(s, userName);
        if (registration == null || responses.isEmpty()) return "The user has not enrolled FIDO.";
        JsonObject response = responses.get(0).getAsJsonObject();
        String fcParams = Store.str(response, "fcParams");
        if (answer(s, response, "Auth", userName) == null) return "The challenge is unknown, used or expired.";
        try {
            byte[] assertion = b64(assertionOf(response));
            Map<Integer, byte[]> outer = tlv(assertion, 0, assertion.length);
            byte[] content = outer.get(TAG_AUTH_ASSERTION);
            if (content == null) return "The assertion is not an authentication assertion.";
            Map<Integer, byte[]> parts = tlv(content, 0, content.length);
            byte[] signedData = parts.get(TAG_SIGNED_DATA);
            byte[] signature = parts.get(TAG_SIGNATURE);
            if (signedData == null || signature == null) return "The assertion is incomplete.";
            Map<Integer, byte[]> fields = tlv(signedData, 0, signedData.length);
            if (!Arrays.equals(fields.get(TAG_FINAL_CHALLENGE_HASH), sha256(fcParams))) {
                return "The response does not answer the challenge.";
            }
            String keyID = Base64.getUrlEncoder().withoutPadding().encodeToString(fields.get(TAG_KEYID));
            if (!keyID.equals(Store.str(registration, "keyID"))) return "The key is not the enrolled one.";
            byte[] counters = fields.get(TAG_COUNTERS);
            long signCounter = ByteBuffer.wrap(counters).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
            // The signature covers the whole signed-data TLV, tag and length included.
            byte[] signedTlv = new byte[signedData.length + 4];
            ByteBuffer.wrap(signedTlv).order(ByteOrder.LITTLE_ENDIAN).putShort((short) TAG_SIGNED_DATA).putShort((short) signedData.length).put(signedData);
            PublicKey key = KeyFactory.getInstance("EC").generatePublic(
                    new X509EncodedKeySpec(Base64.getDecoder().decode(Store.str(registration, "pubKey"))));
            Signature verifier = Signature.getInstance("SHA256withECDSA");
            verifier.initVerify(key);
            verifier.update(signedTlv);
            if (!verifier.verify(signature)) return "The signature does not verify.";
            synchronized (s) {
                if (signCounter <= registration.get("signCounter").getAsLong()) return "The sign counter did not rise.";
                registration.addProperty("signCounter", signCounter);
            }
            return null;
        } catch (Exception e) {
            return "The authentication response is not valid: " + e.getMessage();
        }
    }

    // ---- helpers ----

    /** One header + challenge; serverData names the pending challenge. */
    private static JsonObject uafRequest(Store s, String op, String userName) {
        byte[] raw = new byte[32];
        new SecureRandom().nextBytes(raw);
        String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
        new SecureRandom().nextBytes(raw);
        String serverData = Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
        PENDING.computeIfAbsent(s, k -> new ConcurrentHashMap<>())
                .put(serverData, new Pending(op, userName, challenge, System.currentTimeMillis() + CHALLENGE_LIFETIME_MILLIS));
        JsonObject upv = new JsonObject();
        upv.addProperty("major", 1);
        upv.addProperty("minor", 1);
        JsonObject header = new JsonObject();
        header.add("upv", upv);
        header.addProperty("op", op);
        header.addProperty("appID", APP_ID);
        header.addProperty("serverData", serverData);
        JsonObject request = new JsonObject();
        request.add("header", header);
        request.addProperty("challenge", challenge);
        return request;
    }

    private static JsonObject policy(JsonObject accepted) {
        JsonArray alternative = new JsonArray();
        alternative.add(accepted);
        JsonArray acceptedList = new JsonArray();
        acceptedList.add(alternative);
        JsonObject policy = new JsonObject();
        policy.add("accepted", acceptedList);
        return policy;
    }

    /** Takes the pending challenge the response names (once); null when none matches op, user and challenge. */
    private static Pending answer(Store s, JsonObject response, String op, String userName) {
        JsonObject header = response.has("header") ? response.getAsJsonObject("header") : null;
        String serverData = Store.str(header, "serverData");
        Map<String, Pending> open = PENDING.computeIfAbsent(s, k -> new ConcurrentHashMap<>());
        Pending pending = open.remove(serverData);
        if (pending == null || !pending.op.equals(op) || !pending.userName.equals(userName)
                || pending.expiresAt < System.currentTimeMillis()) {
            return null;
        }
        try {
            // Only the challenge inside fcParams is compared here, whereas the FIDO UAF server
            // processing rules also have the server check that fcParams' appID matches the one it
            // sent and that its facetID is among the trusted facets; this stub checks neither.
            JsonObject fc = JsonParser.parseString(new String(b64(Store.str(response, "fcParams")), StandardCharsets.UTF_8)).getAsJsonObject();
            return pending.challenge.equals(Store.str(fc, "challenge")) ? pending : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String assertionOf(JsonObject response) {
        JsonArray assertions = response.getAsJsonArray("assertions");
        return Store.str(assertions.get(0).getAsJsonObject(), "assertion");
    }

    /** The tag → value map of the TLV items in data[from, to). */
    private static Map<Integer, byte[]> tlv(byte[] data, int from, int to) {
        Map<Integer, byte[]> out = new java.util.HashMap<>();
        ByteBuffer buf = ByteBuffer.wrap(data, from, to - from).order(ByteOrder.LITTLE_ENDIAN);
        while (buf.remaining() >= 4) {
            int tag = buf.getShort() & 0xffff;
            int length = buf.getShort() & 0xffff;
            byte[] value = new byte[Math.min(length, buf.remaining())];
            buf.get(value);
            out.putIfAbsent(tag, value);
        }
        return out;
    }

    private static byte[] b64(String s) {
        return Base64.getUrlDecoder().decode(s.replace('+', '-').replace('/', '_').replace("=", "").trim());
    }

    private static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject employeeOf(Store s, JsonObject body) {
        JsonObject header = body != null && body.has("bodyHeaderRequest") ? body.getAsJsonObject("bodyHeaderRequest") : null;
        JsonObject company = s.companyByCode(Store.str(header, "companyCode"));
        return company == null ? null : s.employeeByAccount(Store.str(company, "CompanyId"), Store.str(header, "employeeNumber"));
    }

    private static String deviceUuid(JsonObject body) {
        return Store.str(body.getAsJsonObject("bodyHeaderRequest"), "deviceUuid");
    }

    /** The FIDO user name the gateway gives an employee: "companyCode-account". */
    private static String userName(Store s, JsonObject employee) {
        return Store.str(s.companyOf(employee), "CompanyCode") + "-" + Store.str(employee, "account");
    }

    private static synchronized JsonObject fido(Store s) {
        JsonObject root = s.root();
        if (!root.has("fido")) root.add("fido", new JsonObject());
        return root.getAsJsonObject("fido");
    }

    private static JsonArray registrations(Store s) {
        JsonObject fido = fido(s);
        if (!fido.has("registrations")) fido.add("registrations", new JsonArray());
        return fido.getAsJsonArray("registrations");
    }

    private static JsonObject registration(Store s, String userName) {
        synchronized (s) {
            return Store.find(registrations(s), "userName", userName);
        }
    }

    /** The FIDO answer envelope: {"code":0,"message":"success","data":...}. */
    private static Response ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "success");
        if (data != null) o.add("data", data);
        return Response.json(200, o);
    }

    /** A verification the gateway refuses: HTTP 200 with a non-zero code, as the app reads it. */
    private static Response failed(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("message", message);
        return Response.json(200, o);
    }
}
