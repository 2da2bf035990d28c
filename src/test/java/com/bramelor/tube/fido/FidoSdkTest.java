/*
 * Calls the SDK's public methods and internal classes directly, without screens. Each test starts
 * from a reset SDK, an app signed with the test certificate, and FidoUtil's setup. The tests check
 * facet id, discover data and language settings, then request validation, the lock-out policy
 * parser and counters, and the two DAOs over AuthSDK.db. saveRecord and insertAuthenticatorRow
 * write registration rows directly, so deregistration and lock-out can be checked without a
 * completed registration. resetSdk, signApp and FACET are package-visible so
 * FidoAuthenticatorsTest can reuse them.
 */
package com.bramelor.tube.fido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import com.bramelor.tube.AppTestBase;
import com.bramelor.tube.utils.fido.FidoUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.asm.model.StorageRecord;
import app.asm.storage.AsmStorageDao;
import app.patternlock.PolicyParser;
import app.status.StatusWrapper;
import authenticator.storage.AuthenticatorStorage;
import dao.AuthenticatorDao;
import internal.UafCommandStatus;
import lockstatus.LockStatusBuilder;
import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.constants.AuthSDKStatusCode;
import tw.com.zenlatec.authsdk.exception.NoAllowPolicyException;
import tw.com.zenlatec.authsdk.to.AuthSDKCallback;
import tw.com.zenlatec.authsdk.to.AuthSDKStatusResponse;
import tw.com.zenlatec.authsdk.to.DiscoverResponse;
import tw.com.zenlatec.authsdk.to.DoAuthReq;
import tw.com.zenlatec.authsdk.to.DoRegReq;
import tw.com.zenlatec.authsdk.to.GetFacetIdResponse;
import tw.com.zenlatec.authsdk.utils.AuthDatabaseHelper;
import lockpolicy.PatternLockPolicyEntity;

/**
 * The bundled FIDO UAF SDK through its public calls, its lock-out rules and its storage on AuthSDK.db.
 * The app is signed here with the test's own certificate (src/test/resources/.../app-signing-cert.der), whose
 * key hash the FIDO gateway stand-in lists as a trusted facet.
 */
public class FidoSdkTest extends AppTestBase {
    /**
     * The facet id the SDK derives from the certificate loaded in signApp. The facet test compares
     * it verbatim, and the seeded records use it as facetId.
     */
    static final String FACET = "android:apk-key-hash:qyikpPYeRHLGM+wypvz21W0LQK8";

    private Application app;

    @Before
    public void setUpSdk() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Reset, then sign, then FidoUtil setup: the setup runs only once the app carries the test
        // certificate and no old context remains.
        resetSdk();
        signApp(app);
        FidoUtil.INSTANCE.setUp(app);
    }

    @After
    public void closeSdk() {
        // Clears the SDK's static state so the next test does not inherit this test's context or
        // database helper.
        resetSdk();
    }

    /** The SDK keeps its context statically: an earlier test's app (started from SplashScreen) may have left it set. */
    static void resetSdk() {
        try {
            // close is attempted first; the RuntimeException it throws when the SDK never got a
            // context is swallowed, so reset also works on a fresh sandbox.
            AuthSDK.close();
        } catch (RuntimeException neverInitialized) {
            // no context yet
        }
        // Dropping the static helper means the next getInstance cannot hand back a helper built
        // for an earlier test's application.
        AuthDatabaseHelper.instance = null;
    }

    /** Gives the installed test app the signing certificate that a build signed with the test key carries. */
    static void signApp(Application app) throws Exception {
        byte[] der;
        // The resource is looked up relative to FidoSdkTest's package. If it is absent,
        // getResourceAsStream gives null and readAllBytes fails with a NullPointerException.
        try (InputStream in = FidoSdkTest.class.getResourceAsStream("app-signing-cert.der")) {
            der = in.readAllBytes();
        }
        // SigningInfo is made through Robolectric's shadow, whose setSignatures fills it with the
        // certificate.
        SigningInfo signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        ShadowSigningInfo shadow = Shadow.extract(signingInfo);
        shadow.setSignatures(new Signature[]{new Signature(der)});
        // Both signingInfo and the older signatures array get the certificate, so the SDK finds it
        // whichever field it reads.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signingInfo = signingInfo;
        info.signatures = new Signature[]{new Signature(der)};
    }

    @Test
    public void facetIdIsTheAppsKeyHash() {
        AuthSDKStatusResponse<GetFacetIdResponse> resp = AuthSDK.getFacetId();
        assertEquals(AuthSDKStatusCode.NO_ERROR, resp.getStatusCode());
        assertEquals(FACET, resp.getData().getFacetId());
    }

    @Test
    public void discoverListsTheSdksAuthenticator() {
        AuthSDKStatusResponse<DiscoverResponse> resp = AuthSDK.discover();
        assertEquals(resp.getDetail(), AuthSDKStatusCode.NO_ERROR, resp.getStatusCode());
        // discover returns its data as a JSON string, which is parsed to check the vendor and the
        // single authenticator.
        JsonObject data = JsonParser.parseString(resp.getData().getDiscoverData()).getAsJsonObject();
        assertEquals("006E", data.get("clientVendor").getAsString());
        JsonArray authenticators = data.getAsJsonArray("availableAuthenticators");
        assertEquals(1, authenticators.size());
        assertEquals("006E#0001", authenticators.get(0).getAsJsonObject().get("aaid").getAsString());
    }

    @Test
    public void setLanguageStoresAValidTagAndRejectsAnIllFormedOne() {
        // Language "zh", script "Hant" and region "TW" are stored in the AUTH_SDK_SETTING
        // preferences.
        assertEquals(AuthSDKStatusCode.NO_ERROR, AuthSDK.setLanguage("zh", "Hant", "TW").getStatusCode());
        assertEquals("TW", app.getSharedPreferences("AUTH_SDK_SETTING", Context.MODE_PRIVATE).getString("region", null));

        // Only a non-success status is required; which error code comes back is not checked.
        AuthSDKStatusResponse<Object> bad = AuthSDK.setLanguage("not a language", null, null);
        assertTrue(bad.getStatusCode() != AuthSDKStatusCode.NO_ERROR);
        // the earlier setting stays
        assertEquals("zh", app.getSharedPreferences("AUTH_SDK_SETTING", Context.MODE_PRIVATE).getString("language", null));
    }

    @Test
    public void checkPolicyRejectsAnUnsupportedVersionAndAMissingUser() {
        // Protocol version 1.0 is refused with UNSUPPORTED_VERSION before the user name is looked
        // at.
        String v10 = "[{\"header\":{\"upv\":{\"major\":1,\"minor\":0},\"op\":\"Auth\",\"appID\":\"\"},"
                + "\"challenge\":\"abc\",\"policy\":{\"accepted\":[[{\"aaid\":[\"006E#0001\"]}]]}}]";
        assertEquals(AuthSDKStatusCode.UNSUPPORTED_VERSION, AuthSDK.checkPolicy(v10, "ben", false).getStatusCode());

        // The same request at 1.1 passes the version check and then fails on the empty user name.
        String v11 = v10.replace("\"minor\":0", "\"minor\":1");
        assertEquals(AuthSDKStatusCode.MISS_REQUIRED_FIELD, AuthSDK.checkPolicy(v11, "", false).getStatusCode());
    }

    @Test
    public void doRegistrationReportsErrorsToTheCallback() {
        // A null request is reported through onError as MISS_REQUIRED_FIELD rather than thrown.
        assertEquals(AuthSDKStatusCode.MISS_REQUIRED_FIELD, register(null).getStatusCode());

        DoRegReq noVerification = new DoRegReq();
        // A valid request with no userVerification set, which is also a missing field.
        noVerification.setReq("[{\"header\":{\"upv\":{\"major\":1,\"minor\":1},\"op\":\"Reg\",\"appID\":\"\"},"
                + "\"challenge\":\"abc\",\"username\":\"ben\",\"policy\":{\"accepted\":[[{\"aaid\":[\"006E#0001\"]}]]}}]");
        assertEquals(AuthSDKStatusCode.MISS_REQUIRED_FIELD, register(noVerification).getStatusCode());
    }

    /**
     * Any onSuccess fails the test; the helper waits for and returns the first error response.
     */
    private static AuthSDKStatusResponse<Object> register(DoRegReq req) {
        AtomicReference<AuthSDKStatusResponse<Object>> error = new AtomicReference<>();
        AuthSDK.doRegistration(req, new AuthSDKCallback<String>() {
            @Override
            public void onSuccess(String s) {
                fail("registered: " + s);
            }

            @Override
            public void onError(AuthSDKStatusResponse<Object> t) {
                error.set(t);
            }
        });
        return waitFor("doRegistration's error", error::get);
    }

    @Test
    public void lockOutPolicyStagesFollowOneAnother() throws Exception {
        // Worked stages for "2-3|1-3-30|3-lock": no_lock covers rounds 0 to 2, temp_lock starts at
        // round 2 with 30 seconds, and lock has end -1, meaning it has no end.
        List<PatternLockPolicyEntity> stages = PolicyParser.parsePolicy("2-3|1-3-30|3-lock");
        assertEquals(3, stages.size());
        assertEquals("no_lock", stages.get(0).action);
        assertEquals(0, stages.get(0).start);
        assertEquals(2, stages.get(0).end);
        assertEquals("temp_lock", stages.get(1).action);
        assertEquals(2, stages.get(1).start);
        assertEquals(30, stages.get(1).lockSeconds);
        assertEquals("lock", stages.get(2).action);
        assertEquals(-1, stages.get(2).end);

        // Each input must raise NoAllowPolicyException. The inputs are: no lock stage, a lock
        // stage placed first, a lock at round 0, a trailing dash, and an empty first stage.
        for (String bad : new String[]{"2-3", "3-lock|2-3", "0-lock", "2-3-", "|3-lock"}) {
            try {
                PolicyParser.parsePolicy(bad);
                fail("accepted " + bad);
            } catch (NoAllowPolicyException expected) {
            }
        }
    }

    @Test
    public void aWrongPatternRoundCountsTowardTheLockOut() throws Exception {
        // A row with both counters at 0 to count against.
        insertAuthenticatorRow("ben");
        List<PatternLockPolicyEntity> stages = PolicyParser.parsePolicy("1-3|3-lock");

        // the first round of 3 wrong patterns: no lock yet, the round is counted
        StatusWrapper first = LockStatusBuilder.buildResult(app, "ben", 0, 3, stages, stages.get(0));
        // A full round of 3 wrong patterns in stage 0 returns ATTEMPT_FAIL and ends the round.
        assertEquals(UafCommandStatus.UAF_CMD_STATUS_PATTERN_LOCK_ATTEMPT_FAIL, first.status);
        AuthenticatorStorage stored = new AuthenticatorDao(app).findRecordByUser("ben");
        assertEquals(1, stored.errorCount);
        // The per-round counter is back at 0, while errorCount records the finished round.
        assertEquals(0, stored.attemptFailureCount);

        // the next round falls in the lock stage
        StatusWrapper second = LockStatusBuilder.buildResult(app, "ben", 1, 3, stages, stages.get(1));
        // The next round falls in the "3-lock" stage, which gives USER_LOCKOUT and raises
        // errorCount to 2.
        assertEquals(UafCommandStatus.UAF_CMD_STATUS_USER_LOCKOUT, second.status);
        assertEquals(2, new AuthenticatorDao(app).findRecordByUser("ben").errorCount);
        // With two rounds used and 3 attempts per round under "1-3|3-lock", no attempts remain.
        assertEquals(0, LockStatusBuilder.countAttemptsLeft(stages, 2, 3));
    }

    @Test
    public void authenticatorDaoReadsAndUpdatesTheUsersRow() {
        AuthenticatorDao dao = new AuthenticatorDao(app);
        // An unknown user gives null rather than an exception.
        assertNull(dao.findRecordByUser("nobody"));
        insertAuthenticatorRow("amy");

        AuthenticatorStorage row = dao.findRecordByUser("amy");
        // A freshly inserted row has no auth date, because insertAuthenticatorRow sets none.
        assertNull(row.authDate);
        row.signCounter = 5;
        row.attemptFailureCount = 2;
        row.authDate = new Date(1_700_000_000_000L);
        // saveRecord writes back the changed counter, failure count and date, while keyId keeps
        // its inserted value.
        dao.saveRecord(row);

        AuthenticatorStorage again = dao.findRecordByUser("amy");
        assertEquals(5, again.signCounter);
        assertEquals(2, again.attemptFailureCount);
        assertEquals(1_700_000_000_000L, again.authDate.getTime());
        assertEquals("key-amy", again.keyId);
    }

    @Test
    public void asmStorageDaoFindsOnlyTheSdksAaid() {
        AsmStorageDao dao = new AsmStorageDao(app);
        StorageRecord record = new StorageRecord();
        record.aaid = "006E#0001";
        record.username = "amy";
        record.facetId = FACET;
        record.appId = "";
        record.keyHandle = "kh";
        record.keyId = "key-amy";
        record.asmToken = "token";
        record.authenticatorIndex = 1;
        record.createTime = new Date(1_700_000_000_000L);
        dao.save(record);

        StorageRecord found = dao.findByUsername("amy");
        assertNotNull(found);
        assertEquals(FACET, found.facetId);
        assertEquals(1, found.authenticatorIndex);
        assertEquals(1_700_000_000_000L, found.createTime.getTime());

        // The same record is saved again under another user with a different aaid. findByUsername
        // matches only 006E#0001, so that user is not found.
        record.username = "bob";
        record.aaid = "FFFF#0001";
        dao.save(record);
        assertNull(dao.findByUsername("bob"));
    }

    @Test
    public void deregistrationRemovesTheUsersRegistrationAndLeavesTheOthers() {
        // Both users get an ASM record and an authenticator row, so deregistering one can be
        // checked against the other.
        for (String user : new String[]{"amy", "ben"}) {
            saveRecord(user);
            insertAuthenticatorRow(user);
        }
        String amysKey = "[{\"header\":{\"upv\":{\"major\":1,\"minor\":1},\"op\":\"Dereg\",\"appID\":\"\"},"
                + "\"authenticators\":[{\"aaid\":\"006E#0001\",\"keyID\":\"key-amy\"}]}]";
        // A 1.0 deregistration is refused, and the first user's record stays.
        assertEquals(AuthSDKStatusCode.UNSUPPORTED_VERSION,
                AuthSDK.doDeregistration(amysKey.replace("\"minor\":1", "\"minor\":0")).getStatusCode());
        assertNotNull(new AsmStorageDao(app).findByUsername("amy"));

        // Deregistering by key id removes the first user from both tables and leaves the second
        // user's rows.
        assertEquals(AuthSDKStatusCode.NO_ERROR, AuthSDK.doDeregistration(amysKey).getStatusCode());
        assertNull(new AsmStorageDao(app).findByUsername("amy"));
        assertNull(new AuthenticatorDao(app).findRecordByUser("amy"));
        assertNotNull(new AsmStorageDao(app).findByUsername("ben"));

        // by user name: a user without a registration is no error and removes nothing
        assertEquals(AuthSDKStatusCode.NO_ERROR, AuthSDK.doDeregistrationByUserName("nobody").getStatusCode());
        assertNotNull(new AuthenticatorDao(app).findRecordByUser("ben"));
        assertEquals(AuthSDKStatusCode.NO_ERROR, AuthSDK.doDeregistrationByUserName("ben").getStatusCode());
        assertNull(new AsmStorageDao(app).findByUsername("ben"));
        assertNull(new AuthenticatorDao(app).findRecordByUser("ben"));
    }

    @Test
    public void doAuthenticationWithoutARegistrationReportsTheUserNotEnrolled() {
        DoAuthReq req = new DoAuthReq();
        req.setReq("[{\"header\":{\"upv\":{\"major\":1,\"minor\":1},\"op\":\"Auth\",\"appID\":\"\"},"
                + "\"challenge\":\"abc\",\"policy\":{\"accepted\":[[{\"aaid\":[\"006E#0001\"]}]]}}]");
        // No user name gives MISS_REQUIRED_FIELD; with a name but no seeded rows, the answer is
        // USER_NOT_ENROLLED.
        assertEquals(AuthSDKStatusCode.MISS_REQUIRED_FIELD, authenticate(req).getStatusCode());
        req.setUserName("demo-ben");
        assertEquals(AuthSDKStatusCode.USER_NOT_ENROLLED, authenticate(req).getStatusCode());
    }

    /**
     * Any onSuccess fails the test; the helper returns the first error response.
     */
    private static AuthSDKStatusResponse<Object> authenticate(DoAuthReq req) {
        AtomicReference<AuthSDKStatusResponse<Object>> error = new AtomicReference<>();
        AuthSDK.doAuthentication(req, new AuthSDKCallback<String>() {
            @Override
            public void onSuccess(String s) {
                fail("authenticated: " + s);
            }

            @Override
            public void onError(AuthSDKStatusResponse<Object> t) {
                error.set(t);
            }
        });
        return waitFor("doAuthentication's error", error::get);
    }

    /**
     * keyId "key-" + user matches insertAuthenticatorRow's keyID and the key the deregistration
     * request names.
     */
    private void saveRecord(String user) {
        StorageRecord record = new StorageRecord();
        record.aaid = "006E#0001";
        record.username = user;
        record.facetId = FACET;
        record.appId = FACET;
        record.keyHandle = "kh";
        record.keyId = "key-" + user;
        record.asmToken = "token";
        record.authenticatorIndex = 0;
        record.createTime = new Date();
        new AsmStorageDao(app).save(record);
    }

    /**
     * Written straight into AuthenticatorStorage with zero counters and no auth date, as the DAO
     * test expects.
     */
    private void insertAuthenticatorRow(String user) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("username", user);
        values.put("keyID", "key-" + user);
        values.put("signCounter", 1);
        values.put("createTime", System.currentTimeMillis());
        values.put("errorCount", 0);
        values.put("attemptFailureCountPerRound", 0);
        AuthDatabaseHelper.getInstance(app).getWritableDatabase().insert("AuthenticatorStorage", null, values);
    }
}
