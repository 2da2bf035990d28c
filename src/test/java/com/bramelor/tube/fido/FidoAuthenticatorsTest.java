/*
 * Drives the SDK's user-verification screens end to end. Each test builds a UAF request string and
 * hands it to AuthSDK with an Outcome callback. It then takes the activity the SDK launched from
 * the shadow application's queue of started intents, builds it with Robolectric, and works it by
 * touch or through the shadow biometric prompt. Outcome keeps whatever the callback received, so
 * the tests compare it to a result string or a status code. The @Before step fakes a secure device
 * with biometrics, signs the app and recreates the SDK's wrapped keys before any SDK call. Where a
 * check needs a prior registration, registered() seeds the two tables a registration fills.
 */
package com.bramelor.tube.fido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bramelor.tube.AppTestBase;
import com.bramelor.tube.utils.fido.FidoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowKeyguardManager;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import app.asm.model.StorageRecord;
import app.asm.storage.AsmStorageDao;
import authenticator.UafAuthenticator;
import authenticator.dialog.JsCallbackWebViewClient;
import dao.AuthenticatorDao;
import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.R;
import tw.com.zenlatec.authsdk.authenticator.finger.FingerprintActivity;
import tw.com.zenlatec.authsdk.authenticator.pattern.MaterialLockView;
import tw.com.zenlatec.authsdk.authenticator.pattern.PatternLockActivity;
import tw.com.zenlatec.authsdk.authenticator.pattern.PatternLockAuthActivity;
import tw.com.zenlatec.authsdk.authenticator.pattern.PatternLockDialogActivity;
import tw.com.zenlatec.authsdk.constants.AuthSDKStatusCode;
import tw.com.zenlatec.authsdk.storage.SecureStorage;
import tw.com.zenlatec.authsdk.to.AuthSDKCallback;
import tw.com.zenlatec.authsdk.to.AuthSDKStatusResponse;
import tw.com.zenlatec.authsdk.to.DoAuthReq;
import tw.com.zenlatec.authsdk.to.DoRegReq;
import tw.com.zenlatec.authsdk.utils.ClockProvider;
import tw.com.zenlatec.authsdk.utils.KeyStoreCrypto;
import tw.com.zenlatec.authsdk.utils.Sha256Utils;

/**
 * The SDK's authenticators through AuthSDK.doRegistration / doAuthentication: the fingerprint screen, the pattern
 * lock (setting a pattern; checking it, with the lock-out rules of zenlatec_fido_pattern_lockout_policy
 * "1-5|1-3-30|3-lock") and the transaction confirmation. A registration can't complete here (the SDK signs it
 * with its embedded key, a placeholder): where a check needs one, the test stores the rows a registration leaves.
 */
public class FidoAuthenticatorsTest extends AppTestBase {
    /**
     * Used as the request's user name and the stored username; its SHA-256 hash also keys the
     * stored pattern (see userNameHash).
     */
    private static final String USER = "demo-ben";

    private Application app;

    /** What the SDK hands to the caller's AuthSDKCallback. */
    private static final class Outcome implements AuthSDKCallback<String> {
        /**
         * Holds the success string or the error's status code, so await returns Object. The
         * reference is never cleared, so each Outcome serves exactly one request.
         */
        final AtomicReference<Object> result = new AtomicReference<>();

        @Override
        public void onSuccess(String s) {
            result.set(s);
        }

        @Override
        public void onError(AuthSDKStatusResponse<Object> error) {
            // Only the status code is kept, not the error's detail, so tests compare directly
            // against AuthSDKStatusCode values.
            result.set(error.getStatusCode());
        }

        Object await() {
            // Returns the first value the callback stored, as produced by waitFor over the
            // reference's getter.
            return waitFor("the SDK's answer", result::get);
        }
    }

    @Before
    public void aDeviceWithBiometricsAndAScreenLock() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Resetting before signing keeps an SDK context left by an earlier test from being reused
        // with the old signature.
        FidoSdkTest.resetSdk();
        FidoSdkTest.signApp(app);
        // Biometrics available, device and keyguard secure, and USE_BIOMETRIC granted: both the
        // fingerprint and the pattern paths need all of these before the SDK will start a screen.
        ShadowBiometricManager biometrics = Shadow.extract(app.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        ShadowKeyguardManager keyguard = Shadow.extract(app.getSystemService(KeyguardManager.class));
        keyguard.setIsDeviceSecure(true);
        keyguard.setIsKeyguardSecure(true);
        shadowOf(app).grantPermissions("android.permission.USE_BIOMETRIC");
        FidoUtil.INSTANCE.setUp(app);
        // A new process makes these wrapped keys once (UafAuthenticator's static init, SecureStorage.initialize) and
        // keeps them in the app's data; the test sandbox keeps those statics while each test starts with empty data.
        UafAuthenticator uaf = UafAuthenticator.instance;
        // These keys are created before any SDK call, so the first doRegistration or
        // doAuthentication finds them in this test's data.
        KeyStoreCrypto.generateAndStoreKeys(uaf.aesKeyAlias, uaf.aesIvAlias);
        KeyStoreCrypto.generateAndStoreKeys("SecureStorage_AES_Key", "SecureStorage_AES_IV");
    }

    @After
    public void closeSdk() {
        // Clearing again after the test leaves no context or database helper for the next test
        // class.
        FidoSdkTest.resetSdk();
    }

    // ---- requests as the gateway issues them (no appID: the facet is the app's key hash) ----

    private static String header(String op) {
        // Builds the UAF header for protocol version 1.1 with the given op inserted verbatim, an
        // empty appID and a fixed serverData. For example, header("Reg") contains "op":"Reg".
        return "{\"upv\":{\"major\":1,\"minor\":1},\"op\":\"" + op + "\",\"appID\":\"\",\"serverData\":\"c2VydmVyLWRhdGE\"}";
    }

    private static Outcome register(String userVerification) {
        DoRegReq req = new DoRegReq();
        // The request array holds one registration entry. Its policy accepts only aaid 006E#0001,
        // the single authenticator that discover reports in FidoSdkTest.
        req.setReq("[{\"header\":" + header("Reg") + ",\"challenge\":\"Y2hhbGxlbmdlLW9mLXJlZw\",\"username\":\"" + USER
                + "\",\"policy\":{\"accepted\":[[{\"aaid\":[\"006E#0001\"]}]]}}]");
        // Chooses the screen the SDK opens, as the tests show: "pattern" leads to
        // PatternLockActivity and "biometry" to FingerprintActivity.
        req.setUserVerification(userVerification);
        req.setDisplayName("Ben");
        Outcome outcome = new Outcome();
        // Returns at once with the Outcome; the answer arrives only after the test has worked the
        // started screen.
        AuthSDK.doRegistration(req, outcome);
        return outcome;
    }

    private static Outcome authenticate(String transaction) {
        DoAuthReq req = new DoAuthReq();
        // The policy names keyID a2V5LW9mLWJlbg, the same keyId that registered() stores, so the
        // SDK can match the seeded registration. A non-null transaction is UTF-8 encoded as
        // unpadded, unwrapped base64url and added as a text/plain transaction, which makes the SDK
        // show the confirmation dialog.
        req.setReq("[{\"header\":" + header("Auth") + ",\"challenge\":\"Y2hhbGxlbmdlLW9mLWF1dGg\","
                + "\"policy\":{\"accepted\":[[{\"aaid\":[\"006E#0001\"],\"keyIDs\":[\"a2V5LW9mLWJlbg\"]}]]}"
                + (transaction == null ? "" : ",\"transaction\":[{\"contentType\":\"text/plain\",\"content\":\""
                + Base64.encodeToString(transaction.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + "\"}]")
                + "}]");
        // A user name is required here; FidoSdkTest shows that leaving it out gives
        // MISS_REQUIRED_FIELD.
        req.setUserName(USER);
        req.setDisplayName("Ben");
        Outcome outcome = new Outcome();
        AuthSDK.doAuthentication(req, outcome);
        return outcome;
    }

    /** The rows a completed registration of USER with the authenticator leaves in AuthSDK.db. */
    private void registered(int authenticatorIndex) {
        // Writes both the ASM record and the AuthenticatorStorage row. authenticatorIndex picks
        // the verifier: the pattern test passes 1 and then gets pattern screens, while the
        // transaction test passes 0 and gets FingerprintActivity.
        StorageRecord record = new StorageRecord();
        record.aaid = "006E#0001";
        record.username = USER;
        record.facetId = FidoSdkTest.FACET;
        record.appId = FidoSdkTest.FACET;
        // Key handle "00" lets the SDK find the record, but the signing step rejects it, which is
        // why a correct pattern still ends in UNKNOWN.
        record.keyHandle = "00";
        record.keyId = "a2V5LW9mLWJlbg";
        record.asmToken = "token";
        record.authenticatorIndex = authenticatorIndex;
        record.createTime = new Date();
        new AsmStorageDao(app).save(record);
        ContentValues values = new ContentValues();
        values.put("username", USER);
        values.put("keyID", record.keyId);
        // Both counters start at 0, so the lock-out test begins in the first round of the policy.
        values.put("signCounter", 1);
        values.put("createTime", System.currentTimeMillis());
        values.put("errorCount", 0);
        values.put("attemptFailureCountPerRound", 0);
        // Inserted with raw column names through the SDK's helper, so these keys must match the
        // AuthenticatorStorage table's columns.
        tw.com.zenlatec.authsdk.utils.AuthDatabaseHelper.getInstance(app).getWritableDatabase().insert("AuthenticatorStorage", null, values);
    }

    private static String userNameHash() throws Exception {
        // Unpadded base64url of SHA-256(USER). The registration test reads the pattern under the
        // userNameHashStr extra, and the lock-out test stores its pattern under this value.
        return Base64.encodeToString(Sha256Utils.sha256(USER), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @SuppressWarnings("unchecked")
    private <A extends Activity> A started(Class<A> type) {
        // getNextStartedActivity removes each intent it returns, so an intent for another class is
        // dropped. Callers must therefore ask for activities in the order the SDK starts them, for
        // example PatternLockDialogActivity before PatternLockAuthActivity.
        Intent intent = waitFor(type.getSimpleName(), () -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && type.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        // setup() runs create, start and resume with the SDK's own intent, so the screen sees the
        // extras the SDK put there.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Draws the dots (1-9, row by row) with one finger on the pattern grid. */
    private static void draw(MaterialLockView grid, String dots) {
        // The cell size comes from the view's width, so drawing must wait until layout has given
        // the grid a size.
        waitFor("the grid laid out", () -> grid.getWidth() > 0);
        // With a 300-pixel-square grid and no padding, each cell is 100 by 100, and dot '5' is
        // touched at its centre (150, 150).
        float cellW = (grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight()) / 3f;
        float cellH = (grid.getHeight() - grid.getPaddingTop() - grid.getPaddingBottom()) / 3f;
        long down = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < dots.length(); i++) {
            // Maps '1'..'9' to 0..8; dot % 3 gives the column and dot / 3 the row. For example,
            // '6' becomes 5, which is column 2 and row 1.
            int dot = dots.charAt(i) - '1';
            x = grid.getPaddingLeft() + cellW * (dot % 3) + cellW / 2;
            y = grid.getPaddingTop() + cellH * (dot / 3) + cellH / 2;
            // Every event shares one downTime so the view sees a single gesture: DOWN on the first
            // dot, then MOVE through each later dot.
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                    i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // UP at the last dot's position ends the gesture. With an empty string, x and y stay 0 and
        // only an UP is sent.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Runs the main-thread work the gesture posted, so pattern checks and message updates are
        // visible before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(Activity a, String text) {
        // Exact match against every visible text; a message that only contains the text does not
        // count.
        return visibleTexts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.equals(text));
    }

    @Test
    public void settingAPatternNeedsSixDotsAndTheSamePatternTwice() throws Exception {
        Outcome outcome = register("pattern");
        PatternLockActivity screen = started(PatternLockActivity.class);
        MaterialLockView grid = screen.findViewById(R.id.pattern);
        TextView result = screen.findViewById(R.id.patternResult);

        // Five dots: too short to register, so the screen shows the reg info error.
        draw(grid, "12369");
        waitFor("the six-dots message", () -> shows(screen, screen.getString(R.string.zenlatec_fido_pattern_reg_info_error)));
        // Six dots are accepted, and the screen asks for the pattern again.
        draw(grid, "147896");
        assertEquals(screen.getString(R.string.zenlatec_fido_pattern_reg_info_confirm), result.getText().toString());
        // A seven-dot pattern differs from the first one, so it is refused as a mismatch and the
        // screen stays open.
        draw(grid, "1478963");
        waitFor("the mismatch message", () -> shows(screen, screen.getString(R.string.zenlatec_fido_pattern_reg_info_confirm_error)));
        assertFalse(screen.isFinishing());

        // Repeating the accepted pattern finishes the screen and stores it in SecureStorage under
        // the hash passed in the intent.
        draw(grid, "147896");
        assertTrue(screen.isFinishing());
        assertEquals("147896", SecureStorage.getSecureValue("CCA_PATTERN", screen.getIntent().getStringExtra("userNameHashStr")));
        // the SDK then signs the registration with its embedded key, a placeholder here
        assertEquals(AuthSDKStatusCode.UNKNOWN, outcome.await());
    }

    @Test
    public void thePatternLockChecksThePatternAndLocksOutAfterItsRules() throws Exception {
        // Index 1 leads the SDK to the pattern screens, and the fixed key id matches the request's
        // keyIDs.
        registered(1);
        // The pattern the screen checks against, stored under the same key that registration uses.
        SecureStorage.putSecureValue("CCA_PATTERN", userNameHash(), "147896");
        ClockProvider.INSTANCE.refreshClock();

        // round 1 ("1-5"): five wrong patterns, each counted; the fifth ends the round
        Outcome first = authenticate(null);
        // The SDK starts the dialog activity first and the pattern screen after it; started()
        // drops anything out of order.
        started(PatternLockDialogActivity.class);
        PatternLockAuthActivity screen = started(PatternLockAuthActivity.class);
        MaterialLockView grid = screen.findViewById(R.id.pattern);
        draw(grid, "123456");
        // 7 equals the first round's 5 attempts plus the next round's 3, less the 1 failure.
        waitFor("the attempts-left message", () -> shows(screen, "Wrong pattern (1 failed). 7 attempts left."));
        // attemptFailureCount rises by one with each wrong pattern within a round.
        assertEquals(1, new AuthenticatorDao(app).findRecordByUser(USER).attemptFailureCount);
        for (int i = 2; i <= 4; i++) {
            draw(grid, "123456");
            assertEquals(i, new AuthenticatorDao(app).findRecordByUser(USER).attemptFailureCount);
            assertFalse(screen.isFinishing());
        }
        draw(grid, "123456");
        // The fifth wrong pattern ends the round and disables the grid.
        assertFalse(grid.isEnabled());
        // Advancing the main looper 3 seconds lets the screen's delayed work run before the
        // callback's answer is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(AuthSDKStatusCode.USER_PATTERN_LOCK_ATTEMPT_FAIL, first.await());
        // The finished round is counted once in errorCount, and the next request moves into the
        // "1-3-30" stage.
        assertEquals(1, new AuthenticatorDao(app).findRecordByUser(USER).errorCount);

        // round 2 ("1-3-30"): the right pattern goes through to the signing step
        Outcome right = authenticate(null);
        started(PatternLockDialogActivity.class);
        PatternLockAuthActivity again = started(PatternLockAuthActivity.class);
        draw(again.findViewById(R.id.pattern), "147896");
        // The correct pattern closes the screen and passes the request on to signing.
        assertTrue(again.isFinishing());
        // the stored key handle is no real one: the SDK's signing step rejects it
        assertEquals(AuthSDKStatusCode.UNKNOWN, right.await());

        // three wrong ones lock for 30 s
        Outcome locked = authenticate(null);
        started(PatternLockDialogActivity.class);
        PatternLockAuthActivity third = started(PatternLockAuthActivity.class);
        MaterialLockView grid3 = third.findViewById(R.id.pattern);
        // Three wrong patterns use up the "1-3-30" round, which ends with a 30-second lock.
        for (int i = 0; i < 3; i++) draw(grid3, "123456");
        waitFor("the lock message", () -> shows(third, "Wrong pattern 3 times. Try again in 30 seconds."));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(AuthSDKStatusCode.USER_PATTERN_LOCK_TEMP_LOCKOUT, locked.await());

        // within the 30 s the lock answers at once, without a pattern screen
        Outcome during = authenticate(null);
        started(PatternLockDialogActivity.class);
        // While the lock lasts, the SDK answers after the dialog activity alone; no
        // PatternLockAuthActivity is taken from the queue.
        assertEquals(AuthSDKStatusCode.USER_PATTERN_LOCK_TEMP_LOCKOUT, during.await());
    }

    @Test
    public void theFingerprintScreenReportsThePromptsErrors() {
        // Each pair holds a prompt error code and the expected status as an ordinal, because an
        // int array cannot hold the enum; values()[c[1]] turns it back.
        int[][] cases = {
                {BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, AuthSDKStatusCode.USER_CANCELLED.ordinal()},
                {BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, AuthSDKStatusCode.USER_BIOMETRY_TEMP_LOCKOUT.ordinal()},
                {BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT, AuthSDKStatusCode.USER_LOCKOUT.ordinal()},
        };
        for (int[] c : cases) {
            // A fresh registration and Outcome for each case, because an Outcome keeps only its
            // first answer.
            Outcome outcome = register("biometry");
            FingerprintActivity screen = started(FingerprintActivity.class);
            // The error can only be delivered once the shadow prompt has a current session.
            waitFor("the biometric prompt", ShadowBiometricPrompt::getCurrentPrompt);
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(c[0], "error " + c[0]);
            assertEquals(AuthSDKStatusCode.values()[c[1]], outcome.await());
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void theTransactionIsShownForConfirmationAndCancellingIsReported() {
        // Index 0 leads the SDK to FingerprintActivity, which first shows the transaction.
        registered(0);
        Outcome outcome = authenticate("Pay 100 TWD to Amy");
        FingerprintActivity screen = started(FingerprintActivity.class);
        // Returns null until the fragment tagged "myFragment" exists and has a view, so waitFor
        // keeps trying.
        View dialog = waitFor("the transaction dialog", () -> screen.getSupportFragmentManager().findFragmentByTag("myFragment") == null
                ? null : screen.getSupportFragmentManager().findFragmentByTag("myFragment").getView());
        WebView page = dialog.findViewById(R.id.fingerprint_webview);
        assertEquals("file:///android_asset/www/authsdk_transaction_dialog.html", shadowOf(page).getLastLoadedUrl());
        // The client's jsParameter holds the decoded text, so the SDK reverses the base64url
        // encoding done in authenticate().
        assertEquals("Pay 100 TWD to Amy", ((JsCallbackWebViewClient) shadowOf(page).getWebViewClient()).jsParameter);
        assertNotNull(dialog.findViewById(R.id.nextBtnTxDialog));

        // Cancelling the transaction dialog reports USER_CANCELLED and closes the screen without
        // any prompt.
        dialog.findViewById(R.id.cancelBtnTxDialog).performClick();
        assertEquals(AuthSDKStatusCode.USER_CANCELLED, outcome.await());
        assertTrue(screen.isFinishing());
    }
}
