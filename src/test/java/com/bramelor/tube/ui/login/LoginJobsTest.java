/*
 * Drives the login area end to end under Robolectric. Each test starts the app until
 * LoginActivity, or logs in through the base class, then taps and types into the fragments that
 * login_graph shows. It checks both the screen or activity reached and the JSON records held by
 * the backend's Store. Tests that change an employee or settings record put the value back in a
 * finally block, so the change does not outlast the test even when an assertion fails. The helpers
 * space taps past the safe-click guard, find dialogs by their text, and post forms straight to
 * sign-in pages over HttpURLConnection.
 */
package com.bramelor.tube.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bramelor.tube.AppTestBase;
import com.bramelor.tube.ApolloUrl;
import com.bramelor.tube.NotifyHandlerActivity;
import com.bramelor.tube.R;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.ta.model.TAEmployeeAttendanceSettings;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.launch.SplashScreen;
import com.bramelor.tube.ui.login.azure.AzureFragment;
import com.bramelor.tube.ui.login.forceUpdatePassword.ForceUpdatePasswordFragment;
import com.bramelor.tube.ui.login.thirdCompany.ThirdLoginFragment;
import com.bramelor.tube.ui.login.thirdCompany.ThirdLoginWebViewFragment;
import com.bramelor.tube.ui.login.verifyAccount.VerifyAccountFragment;
import com.bramelor.tube.utils.SharedPreferencesHelper;
import com.bramelor.tube.utils.Utils;
import com.google.gson.JsonObject;
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Store;

/** The login area's jobs, each from the app's start against the backend stand-in. */
public class LoginJobsTest extends AppTestBase {

    // ---- helpers ----

    /** The fragment login_graph shows now. */
    private static Fragment current(LoginActivity login) {
        // Uses the base-class overload with the nav_host_fragment container, and expects no
        // particular screen; it is used only after a settle wait, to check that nothing moved on.
        return current(login, R.id.nav_host_fragment);
    }

    /**
     * The typed lookup that tests use as proof that navigation reached a screen, or stayed on it,
     * as after a refused verify code.
     */
    private static <F extends Fragment> F showing(LoginActivity login, Class<F> type) {
        return showing(login, R.id.nav_host_fragment, type);
    }

    /** Picks a third-party login by its icon and confirms the company domain on its screen. */
    private static void thirdLogin(LoginActivity login, int icon, String domain) {
        // The icon opens ThirdLoginFragment, whose domain field decides the company; a domain no
        // company has leads to the cannot-find dialog tested below.
        tap(view(login, icon));
        ThirdLoginFragment third = showing(login, ThirdLoginFragment.class);
        type(third.requireView(), R.id.et_third_login_domain, domain);
        tap(third.requireView().findViewById(R.id.btn_third_login_confirm));
    }

    /** Waits for a showing dialog whose texts include that text, and returns it. */
    private static Dialog dialogWith(String text) {
        return waitFor("a dialog saying \"" + text + "\"", () -> {
            // Only the latest dialog is looked at, so a matching dialog hidden under a newer one
            // is never found.
            Dialog d = ShadowDialog.getLatestDialog();
            // The lambda yields the dialog only while it is showing and its decor view's visible
            // texts contain the text, and otherwise null; a dismissed dialog with the same text
            // does not match.
            return d != null && d.isShowing() && visibleTexts(d.getWindow().getDecorView()).contains(text) ? d : null;
        });
    }

    /**
     * Casts to the androidx AlertDialog, so it fits only dialogs built that way; clicking the
     * positive button runs the app's own OK handler, which is how tests move past error and
     * success dialogs.
     */
    private static void tapOk(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A tap as the user makes it: the app's safe-click listeners drop taps within a second of the clock's start. */
    private static void tap(View v) {
        // Idling the main looper for a second also runs whatever was posted within that span, so
        // taps made back to back are each a full second apart on the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
    }

    /**
     * Sets the text directly, with no key events; the cast fails if the id is not an EditText.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static JsonObject employee(String account) {
        Store s = backend.store();
        // Finds the company by the COMPANY code, then the account inside that company's CompanyId;
        // tests edit the returned JsonObject with addProperty and read its flags back after the
        // app has acted.
        return s.employeeByAccount(Store.str(s.companyByCode(COMPANY), "CompanyId"), account);
    }

    private static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Sends the form as a URL-encoded UTF-8 body and returns the response body as a UTF-8
        // string.
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The output stream is closed before reading, which completes the request body.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an error status, so pages read this way, including the
        // wrong-password one, must answer with a success status and put the message in the page.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return b.toString(StandardCharsets.UTF_8);
        }
    }

    // ---- 1. password login ----

    @Test
    public void anEmptyPasswordSendsNothingAndStaysOnLogin() {
        LoginActivity login = launchUntil(LoginActivity.class);
        typeLogin(login, COMPANY, "ben", "");
        // A condition that holds at once still goes through waitFor, so the checks below run after
        // its pass rather than straight after typing.
        waitFor("the screen to settle", () -> true);
        assertTrue(current(login) instanceof LoginFragment);
        // No dialog and no started activity: the empty password was refused on the login screen,
        // with nothing from a request surfacing.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anIpRestrictedCompanyShowsTheWrongIpDialog() {
        LoginActivity login = launchUntil(LoginActivity.class);
        // The "iplock" company's record restricts logins by IP, so a correct password still ends
        // at the wrong-IP dialog.
        typeLogin(login, "iplock", "gina", PASSWORD);
        dialogWith(login.getString(R.string.SH_YourIPNotInListAllowedByTheCompany));
        assertFalse(Utils.isLogin());
    }

    @Test
    public void anotherEmployeeLoggingInClearsThePreviousOnesData() {
        MainFragmentActivity main = loginAs("amy");
        assertEquals(Store.str(employee("amy"), "EmployeeId"), TubeApp.preferencesHelper.getEmployeeId());
        // commit writes synchronously, so amy's positioning value is stored before the logout and
        // the next login act on it.
        SharedPreferencesHelper.getInstance(main).putString(TAEmployeeAttendanceSettings.TAG_POSITIONING, "amy's").commit();
        Utils.logout(main);
        LoginActivity login = follow(main, LoginActivity.class);
        typeLogin(login, COMPANY, "ben", PASSWORD);
        follow(login, MainFragmentActivity.class);
        assertEquals(Store.str(employee("ben"), "EmployeeId"), TubeApp.preferencesHelper.getEmployeeId());
        // The key reads back as the "" default, so ben's login removed or emptied amy's value.
        assertEquals("", SharedPreferencesHelper.getInstance(main).getString(TAEmployeeAttendanceSettings.TAG_POSITIONING, ""));
    }

    // ---- 2. data centre ----

    @Test
    public void theChosenDataCentreIsStoredAndTheBaseUrlsFollowIt() {
        LoginActivity login = launchUntil(LoginActivity.class);
        tap(view(login, R.id.txtChangeAzure));
        AzureFragment azure = showing(login, AzureFragment.class);
        // Choosing CN only marks it; the location is stored when Next is tapped.
        tap(azure.requireView().findViewById(R.id.azureFragmentCnIconImageView));
        // Next is tapped only once the check mark shows the CN choice has taken.
        waitFor("the CN check mark", () -> azure.requireView().findViewById(R.id.azureFragmentCnCheckImageView).getVisibility() == View.VISIBLE);
        tap(azure.requireView().findViewById(R.id.azureFragmentNextButton));
        showing(login, LoginFragment.class);
        assertEquals("type_azure_cn", TubeApp.preferencesHelper.getAzureLocation());
        // A fresh ApolloUrl built after switching the stored location must give another URL, so
        // the base URL is derived from the stored location and not fixed once.
        String cn = new ApolloUrl().getApolloUrl();
        TubeApp.preferencesHelper.setAzureLocation("type_azure_com");
        assertNotEquals(new ApolloUrl().getApolloUrl(), cn);
    }

    // ---- 3. first-login verify ----

    @Test
    public void aFirstLoginIsVerifiedByTheIdNumberThenReachesMain() {
        // derek's isVerify starts false and is reset to false in finally, so the first-login path
        // stays reachable.
        JsonObject derek = employee("derek");
        try {
            LoginActivity login = launchUntil(LoginActivity.class);
            typeLogin(login, COMPANY, "derek", PASSWORD);
            VerifyAccountFragment verify = showing(login, VerifyAccountFragment.class);
            // the company asks for the privacy agreement: its box shows, and no code is sent before it is ticked
            CheckBox agree = verify.requireView().findViewById(R.id.cb_verify_account_privacy);
            waitFor("the privacy agreement box", () -> agree.getVisibility() == View.VISIBLE);
            type(verify.requireView(), R.id.et_verify_account_code, "A123456789");
            // The right number without the box ticked leaves the screen in place and isVerify
            // false, so nothing was accepted.
            tap(verify.requireView().findViewById(R.id.btn_verify_account_confirm));
            showing(login, VerifyAccountFragment.class);
            assertFalse(Store.bool(derek, "isVerify"));
            tap(agree);

            // With the box ticked, a wrong number gives the AH_DataWrong dialog and still leaves
            // isVerify false.
            type(verify.requireView(), R.id.et_verify_account_code, "B000000000");
            tap(verify.requireView().findViewById(R.id.btn_verify_account_confirm));
            tapOk(dialogWith(login.getString(R.string.AH_DataWrong)));
            assertFalse(Store.bool(derek, "isVerify"));

            // The same number that was refused before the tick now sets isVerify and leads to
            // LoginSuccessFragment.
            type(verify.requireView(), R.id.et_verify_account_code, "A123456789");
            tap(verify.requireView().findViewById(R.id.btn_verify_account_confirm));
            LoginSuccessFragment success = showing(login, LoginSuccessFragment.class);
            assertTrue(Store.bool(derek, "isVerify"));
            tap(success.requireView().findViewById(R.id.btn_login_success_confirm));
            follow(login, MainFragmentActivity.class);
        } finally {
            derek.addProperty("isVerify", false);
        }
    }

    // ---- 4. activation / forced password change ----

    @Test
    public void anUnactivatedUserSetsAPasswordThatWorksAtTheNextLogin() {
        // cindy's userStatus of 0 sends her to the forced password change; finally restores both
        // the password and the status.
        JsonObject cindy = employee("cindy");
        try {
            LoginActivity login = launchUntil(LoginActivity.class);
            typeLogin(login, COMPANY, "cindy", PASSWORD);
            ForceUpdatePasswordFragment force = showing(login, ForceUpdatePasswordFragment.class);
            View v = force.requireView();
            type(v, R.id.et_new_password, "Activ8Now");
            // The confirmation differs only in its last character, which is enough for the
            // AH_DifferentPassword dialog.
            type(v, R.id.et_confirm_new_password, "Activ8No");
            tap(v.findViewById(R.id.btn_update_password));
            tapOk(dialogWith(login.getString(R.string.AH_DifferentPassword)));

            type(v, R.id.et_confirm_new_password, "Activ8Now");
            tap(v.findViewById(R.id.btn_update_password));
            tapOk(dialogWith(login.getString(R.string.AH_ChangePasswordMsg02)));
            showing(login, LoginFragment.class);
            // A successful change sets userStatus to 1 and returns to the login screen, where the
            // new password must then work.
            assertEquals(1, cindy.get("userStatus").getAsInt());

            typeLogin(login, COMPANY, "cindy", "Activ8Now");
            follow(login, MainFragmentActivity.class);
        } finally {
            cindy.addProperty("password", PASSWORD);
            cindy.addProperty("userStatus", 0);
        }
    }

    // ---- 5. forgot password ----

    @Test
    public void aForgottenPasswordIsResetWithTheMailedCode() {
        JsonObject amy = employee("amy");
        try {
            LoginActivity login = launchUntil(LoginActivity.class);
            tap(view(login, R.id.textForgot));
            ForgotFragment forgot = showing(login, ForgotFragment.class);
            // Tapping with both fields empty only shows the hint, with no screen change.
            tap(forgot.requireView().findViewById(R.id.btnForgotPassword));
            assertEquals(View.VISIBLE, forgot.requireView().findViewById(R.id.txt_emply_company_code_hint).getVisibility());

            type(forgot.requireView(), R.id.edit_company_code, COMPANY);
            type(forgot.requireView(), R.id.edit_employee_code, "amy");
            tap(forgot.requireView().findViewById(R.id.btnForgotPassword));
            ForgotVerifyCodeFragment verify = showing(login, ForgotVerifyCodeFragment.class);
            String code = mailedCode();

            // Picks a code that surely differs from the mailed one: "111111" if the mailed code
            // happens to be "000000", else "000000".
            type(verify.requireView(), R.id.edit_employee_code, code.equals("000000") ? "111111" : "000000");
            tap(verify.requireView().findViewById(R.id.btnForgotVerifyCode));
            tapOk(dialogWith(login.getString(R.string.AH_EnterVerificationCodeWrong)));

            type(verify.requireView(), R.id.edit_employee_code, code);
            tap(verify.requireView().findViewById(R.id.btnForgotVerifyCode));
            ForgotResetPassFragment reset = showing(login, ForgotResetPassFragment.class);
            type(reset.requireView(), R.id.edit_new_password, "Reset2Pass");
            type(reset.requireView(), R.id.edit_confirm_new_pass, "Reset2Pass");
            tap(reset.requireView().findViewById(R.id.btnForgotResetPass));
            tapOk(dialogWith(login.getString(R.string.AH_ChangePasswordMsg02)));

            LoginFragment again = showing(login, LoginFragment.class);
            typeLogin(login, COMPANY, "amy", PASSWORD);
            // The old password now fails with the server's English message; dismissing it leaves
            // the same LoginFragment added.
            dialogWith("The user name or password is incorrect.");
            ShadowDialog.getLatestDialog().dismiss();
            assertTrue(again.isAdded());
            typeLogin(login, COMPANY, "amy", "Reset2Pass");
            follow(login, MainFragmentActivity.class);
        } finally {
            amy.addProperty("password", PASSWORD);
        }
    }

    @Test
    public void aResetPasswordWithATrailingSpaceInBothFieldsIsTaken() {
        JsonObject amy = employee("amy");
        try {
            LoginActivity login = launchUntil(LoginActivity.class);
            tap(view(login, R.id.textForgot));
            ForgotFragment forgot = showing(login, ForgotFragment.class);
            type(forgot.requireView(), R.id.edit_company_code, COMPANY);
            type(forgot.requireView(), R.id.edit_employee_code, "amy");
            tap(forgot.requireView().findViewById(R.id.btnForgotPassword));
            ForgotVerifyCodeFragment verify = showing(login, ForgotVerifyCodeFragment.class);
            String code = mailedCode();
            type(verify.requireView(), R.id.edit_employee_code, code);
            tap(verify.requireView().findViewById(R.id.btnForgotVerifyCode));

            ForgotResetPassFragment reset = showing(login, ForgotResetPassFragment.class);
            // Both fields end in one space; the stored password below is "Reset2Pass", so the
            // trailing space is trimmed before it is saved.
            type(reset.requireView(), R.id.edit_new_password, "Reset2Pass ");
            type(reset.requireView(), R.id.edit_confirm_new_pass, "Reset2Pass ");
            tap(reset.requireView().findViewById(R.id.btnForgotResetPass));
            tapOk(dialogWith(login.getString(R.string.AH_ChangePasswordMsg02)));
            assertEquals("Reset2Pass", Store.str(amy, "password"));
        } finally {
            amy.addProperty("password", PASSWORD);
        }
    }

    /** The reset code that the stand-in mailed to amy. */
    private static String mailedCode() {
        return waitFor("the mailed code", () -> {
            // Scans the passwordResets list and returns the Code of the first entry for
            // "demo-amy"; null while none exists, so waitFor keeps looking.
            for (JsonObject r : Store.objects(backend.store().list("passwordResets"))) {
                if (Store.str(r, "UserName").equals("demo-amy")) return Store.str(r, "Code");
            }
            return null;
        });
    }

    // ---- 6. third-party login ----

    @Test
    public void aWebSignInOfTheCompanyDomainLogsIn() throws Exception {
        LoginActivity login = launchUntil(LoginActivity.class);
        thirdLogin(login, R.id.imgLoginInputOkta, "demo.test");

        ThirdLoginWebViewFragment web = showing(login, ThirdLoginWebViewFragment.class);
        WebView webView = web.requireView().findViewById(R.id.wv_third_login);
        String signInUrl = shadowOf(webView).getLastLoadedUrl();
        // The WebView's first URL must carry the typed domain as the signin query.
        assertTrue(signInUrl, signInUrl.contains("/external/signin?domain=demo.test"));

        // The user signs in on the (stand-in) provider's page; the WebView then starts the page it leads to.
        String page = post(signInUrl, "domain=demo.test&email=" + URLEncoder.encode("amy@demo.example", "UTF-8")
                + "&password=" + URLEncoder.encode(PASSWORD, "UTF-8"));
        // Pulls the href of the element with id "next" from the returned page, which names where
        // the sign-in leads.
        Matcher m = Pattern.compile("id=\"next\" href=\"([^\"]+)\"").matcher(page);
        assertTrue(page, m.find());
        // The href is HTML-escaped, so "&amp;" is turned back into "&" before the URL is used.
        String done = m.group(1).replace("&amp;", "&");
        // The shadow WebView only records URLs, so the test hands the page start to the app's
        // WebViewClient itself, as a real WebView would on following the link.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, done, null);

        follow(login, MainFragmentActivity.class);
        assertEquals(Store.str(employee("amy"), "EmployeeId"), TubeApp.preferencesHelper.getEmployeeId());
        // The company domain used for the sign-in is kept as the external account domain.
        assertEquals("demo.test", TubeApp.preferencesHelper.getExternalAccountDomain());
    }

    @Test
    public void aMicrosoftSignInThroughMsalLogsIn() throws Exception {
        LoginActivity login = launchUntil(LoginActivity.class);
        thirdLogin(login, R.id.imgLoginInputMicrosoft, "demo.test");

        // MSAL discovers the cloud, then shows the authority's sign-in page in its own activity's WebView.
        AuthorizationActivity msal = follow(login, AuthorizationActivity.class);
        WebView webView = view(msal, com.microsoft.identity.common.R.id.common_auth_webview);
        // Waits until MSAL's WebView has been given the authorize URL.
        String authorize = waitFor("the sign-in page", () -> shadowOf(webView).getLastLoadedUrl());
        // The form reuses the authorize URL's own query parameters, with an email added after
        // them.
        String form = authorize.substring(authorize.indexOf('?') + 1) + "&email=" + URLEncoder.encode("frank@demo.example", "UTF-8");
        // A wrong password returns the error page instead of a redirect.
        assertTrue(post(authorize, form + "&password=wrong").contains("The mail or password is wrong."));

        // The right password leads to the app's redirect URI, which MSAL's WebView client takes.
        Matcher m = Pattern.compile("id=\"next\" href=\"([^\"]+)\"").matcher(post(authorize, form + "&password=" + URLEncoder.encode(PASSWORD, "UTF-8")));
        assertTrue(m.find());
        // The redirect URI goes to MSAL's WebViewClient through shouldOverrideUrlLoading, the hook
        // it uses to catch its redirect.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, m.group(1).replace("&amp;", "&"));

        follow(login, MainFragmentActivity.class);
        // The login must end as frank, the account behind the email.
        assertEquals(Store.str(employee("frank"), "EmployeeId"), TubeApp.preferencesHelper.getEmployeeId());
    }

    @Test
    public void anUnknownDomainShowsTheCannotFindDialog() {
        LoginActivity login = launchUntil(LoginActivity.class);
        thirdLogin(login, R.id.imgLoginInputAws, "nobody.test");
        // No company has "nobody.test", so confirming it shows the cannot-find dialog.
        dialogWith(login.getString(R.string.SH_CannotFindDomainPlsContactHR));
    }

    // ---- 7. logout ----

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() {
        MainFragmentActivity main = loginAs("amy");
        assertTrue(Utils.isLogin());
        // The token is read before logout, since the check below needs the value the session had.
        String token = TubeApp.preferencesHelper.getAccessToken();
        Utils.logout(main);
        follow(main, LoginActivity.class);
        assertFalse(Utils.isLogin());
        // POST portal auth/logout ends the session on the server too
        waitFor("the server-side logout", () -> backend.store().employeeForToken(token) == null);
    }

    // ---- 8. token check and refresh ----

    @Test
    public void aNotificationTapRefreshesTheTokenAndOpensMain() {
        MainFragmentActivity main = loginAs("amy");
        // main is finished so that the notification handler has to open a new MainFragmentActivity
        // itself.
        main.finish();
        String before = TubeApp.preferencesHelper.getAccessToken();
        Activity handler = Robolectric.buildActivity(NotifyHandlerActivity.class,
                new Intent(main, NotifyHandlerActivity.class)).setup().get();
        follow(handler, MainFragmentActivity.class);
        // A changed access token proves that the handler refreshed it before opening main.
        assertNotEquals(before, TubeApp.preferencesHelper.getAccessToken());
    }

    @Test
    public void anExpiredTokenSendsTheUserToLogin() {
        MainFragmentActivity main = loginAs("amy");
        main.finish();
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String expired = b64.encodeToString("{\"alg\":\"HS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(("{\"exp\":" + (System.currentTimeMillis() / 1000 - 60) + "}").getBytes(StandardCharsets.UTF_8)) + ".x";
        TubeApp.preferencesHelper.setAccessToken(expired);
        // SplashScreen reads the stored token on start; an expired exp must send it to
        // LoginActivity.
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        follow(splash, LoginActivity.class);
    }

    // ---- 9. version check ----

    @Test
    public void aForcedUpdateShowsTheBlockingDialog() {
        JsonObject version = backend.store().settings().getAsJsonObject("appVersion");
        try {
            // Edits the appVersion settings record in place; finally turns forceUpdate back off so
            // later launches are not blocked.
            version.addProperty("forceUpdate", true);
            LoginActivity login = launchUntil(LoginActivity.class);
            Dialog dialog = dialogWith(login.getString(R.string.SH_PlsUpdateLatestVersion));
            // The dialog is not cancelable, so the user cannot dismiss it and carry on logging in.
            assertFalse(shadowOf(dialog).isCancelable());
        } finally {
            version.addProperty("forceUpdate", false);
        }
    }
}
