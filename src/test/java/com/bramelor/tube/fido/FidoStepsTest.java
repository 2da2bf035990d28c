package com.bramelor.tube.fido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bramelor.tube.AppTestBase;
import com.bramelor.tube.R;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.databinding.FragmentIpPunchBinding;
import com.bramelor.tube.databinding.FragmentLocationBinding;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.home.HomeGridItemType;
import com.bramelor.tube.ui.ip.IPPunchFragment;
import com.bramelor.tube.ui.launch.SplashScreen;
import com.bramelor.tube.ui.location.LocationFragment;
import com.bramelor.tube.ui.login.LoginActivity;
import com.bramelor.tube.ui.salary.PRSalaryListFragment;
import com.bramelor.tube.ui.salary.PRSalaryPasswordFragment;
import com.bramelor.tube.utils.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import backend.Store;

/**
 * The app's FIDO steps (and the FIDO tab of the login) from the app's start, for an employee of a
 * company that has FIDO on. The gateway holds an enrolment of the employee (made on another phone: on this one
 * the enrolment stops at the SDK's embedded key, see FidoEnrolmentTest) and the app holds the FIDO user name that
 * the enrolment stores, so each step asks the gateway for a challenge and hands it to AuthSDK.doAuthentication,
 * which finds no registration on this device and reports USER_NOT_ENROLLED; each test checks what the app then does.
 * The login also checks the gateway refusing the challenge (no enrolment at all).
 */
public class FidoStepsTest extends AppTestBase {

    @Before
    public void aDeviceWithBiometrics() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FidoSdkTest.resetSdk();
        FidoSdkTest.signApp(app);
        ShadowBiometricManager biometrics = Shadow.extract(app.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        ShadowKeyguardManager keyguard = Shadow.extract(app.getSystemService(KeyguardManager.class));
        keyguard.setIsDeviceSecure(true);
        keyguard.setIsKeyguardSecure(true);
        shadowOf(app).grantPermissions("android.permission.USE_BIOMETRIC",
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void closeSdk() {
        FidoSdkTest.resetSdk();
    }

    /** Logs in and waits for the home grid, whose authorizations carry the company's FIDO switch. */
    private static MainFragmentActivity home(String account) {
        MainFragmentActivity main = loginAs(account);
        String tile = main.getString(R.string.PT_LocatingCheckIn);
        waitFor("the home grid", () -> visibleTexts(main.getWindow().getDecorView()).contains(tile));
        return main;
    }

    /** The gateway's enrolment of the employee from another phone, and the FIDO user name an enrolment stores. */
    private static void enrolledElsewhere(String account) {
        Store s = backend.store();
        String userName = COMPANY + "-" + account;
        synchronized (s) {
            JsonObject employee = s.employeeByAccount(Store.str(s.companyByCode(COMPANY), "CompanyId"), account);
            JsonObject registration = new JsonObject();
            registration.addProperty("userName", userName);
            registration.addProperty("EmployeeId", Store.str(employee, "EmployeeId"));
            registration.addProperty("deviceUuid", "another-phone");
            registration.addProperty("keyID", "a2V5LW9mLWFub3RoZXItcGhvbmU");
            registration.addProperty("pubKey", "");
            registration.addProperty("signCounter", 0);
            s.root().getAsJsonObject("fido").getAsJsonArray("registrations").add(registration);
        }
        TubeApp.preferencesHelper.setFidoUserName(userName);
    }

    /** The SDK's reports that it found no registration of the user on this device. */
    private static List<String> sdkFoundNoRegistration() {
        return ShadowLog.getLogsForTag("AuthSDK").stream().map(l -> l.msg)
                .filter(m -> m.contains("NotActiveAuthenticatorFindException")).collect(Collectors.toList());
    }

    /** Like waitFor, letting the main looper's clock run on, for the app's delayed retries. */
    private static <T> T advancing(String what, java.util.function.Supplier<T> condition) {
        return waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.get();
        });
    }

    /** Taps as a user would, a while after the screen opened: the nearest view that takes the tap. */
    private static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private static TextView textOn(MainFragmentActivity main, Predicate<String> text, String what) {
        return waitFor(what, () -> find(main.getWindow().getDecorView(), text));
    }

    @Test
    public void theLoginScreensFidoTabShowsTheAppsMessageWhenFidoFails() {
        MainFragmentActivity main = home("ben");
        // the name that an enrolment stores as soon as the gateway answers (FidoUtil.apiReqReg), before the SDK stops
        TubeApp.preferencesHelper.setFidoUserName(COMPANY + "-ben");
        Utils.logout(main);
        LoginActivity login = follow(main, LoginActivity.class);

        // the company has FIDO: the login screen opens on its FIDO tab
        assertEquals(View.VISIBLE, view(login, R.id.segmentLayout).getVisibility());
        assertEquals(View.VISIBLE, view(login, R.id.fidoInput).getVisibility());
        String disabled = login.getString(R.string.SH_Fido_RegisterDisabled);

        // the gateway holds no enrolment of ben (an earlier test of this class may have left one) and refuses the challenge
        synchronized (backend.store()) {
            JsonArray registrations = backend.store().root().getAsJsonObject("fido").getAsJsonArray("registrations");
            for (int i = registrations.size() - 1; i >= 0; i--) {
                if (Store.str(registrations.get(i).getAsJsonObject(), "userName").equals(COMPANY + "-ben")) registrations.remove(i);
            }
        }
        tap(view(login, R.id.btn_fido_login));
        waitFor("the app's FIDO-failed message", () -> ShadowToast.shownToastCount() == 1 && disabled.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sdkFoundNoRegistration().isEmpty());

        // enrolled on another phone: the gateway issues a challenge, the SDK finds no registration on this one
        enrolledElsewhere("ben");
        tap(view(login, R.id.btn_fido_login));
        waitFor("the app's FIDO-failed message", () -> ShadowToast.shownToastCount() == 2 && disabled.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, sdkFoundNoRegistration().size());
        assertFalse(Utils.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theUnlockAtStartTriesTwiceThenOpensLogin() {
        home("ben");
        enrolledElsewhere("ben");
        // the app starts again with the session still valid; without FIDO it would open the main screen
        Robolectric.buildActivity(SplashScreen.class).setup();
        Intent next = advancing("the screen after the unlock", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, sdkFoundNoRegistration().size());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.SH_Fido_RegisterDisabled),
                ShadowToast.getTextOfLatestToast());
    }

    /** The company's FIDO punch way (authorization FIDOPunchWayApp), and amy's punches of the day cleared. */
    private static void fidoPunchWayOn() {
        Store s = backend.store();
        synchronized (s) {
            s.companyByCode(COMPANY).getAsJsonObject("roles").getAsJsonArray("Employee").add("TA:FIDOPunchWayApp:Default");
            JsonArray checkins = s.list("checkins");
            for (int i = checkins.size() - 1; i >= 0; i--) {
                if (Store.str(checkins.get(i).getAsJsonObject(), "EmployeeId").equals(idOf("amy"))) checkins.remove(i);
            }
        }
    }

    private static String idOf(String account) {
        Store s = backend.store();
        return Store.str(s.employeeByAccount(Store.str(s.companyByCode(COMPANY), "CompanyId"), account), "EmployeeId");
    }

    private static List<JsonObject> punchesOf(String account) {
        synchronized (backend.store()) {
            return Store.objects(backend.store().list("checkins")).stream()
                    .filter(c -> Store.str(c, "EmployeeId").equals(idOf(account))).collect(Collectors.toList());
        }
    }

    /**
     * After the failed FIDO step the app sends the punch 100 ms later; the punch's success message shows and then
     * closes the punch screen, which stops the timer thread of its clock.
     */
    private static void punchSentAfterTheFidoStep(MainFragmentActivity main) {
        Fragment screen = current(main);
        String ok = main.getString(R.string.PT_ClockInCheckInSuccess);
        advancing("the punch's success message", () -> find(main.getWindow().getDecorView(), t -> t.startsWith(ok)));
        assertEquals(1, sdkFoundNoRegistration().size());
        assertEquals(1, punchesOf("amy").size());
        advancing("the punch screen to close", () -> current(main) != screen);
    }

    @Test
    public void aGpsPunchWithTheFidoPunchWayIsStillSentWhenFidoFails() {
        fidoPunchWayOn();
        MainFragmentActivity main = home("amy");
        enrolledElsewhere("amy");
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        String title = main.getString(R.string.PT_LocatingCheckIn);
        tap(textOn(main, title::equals, "the GPS punch tile"));
        FragmentLocationBinding b = DataBindingUtil.getBinding(showing(main, LocationFragment.class).requireView());
        // the screen takes at most one fix a second of the looper's clock: one taken before its locations have loaded
        // leaves the button off until the next
        advancing("the punch button", () -> {
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(25.0339);
            here.setLongitude(121.5645);
            here.setAccuracy(5f);
            here.setTime(System.currentTimeMillis());
            here.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
            return b.btnGoToWork.isEnabled();
        });
        tap(b.btnGoToWork);
        punchSentAfterTheFidoStep(main);
    }

    @Test
    public void anOfficeNetworkPunchWithTheFidoPunchWayIsStillSentWhenFidoFails() {
        fidoPunchWayOn();
        MainFragmentActivity main = home("amy");
        enrolledElsewhere("amy");
        String title = main.getString(HomeGridItemType.IPPunch.getTitleResId());
        tap(textOn(main, title::equals, "the office network punch tile"));
        FragmentIpPunchBinding b = DataBindingUtil.getBinding(showing(main, IPPunchFragment.class).requireView());
        waitFor("the office network to be known", () -> b.btnGoToWork.isEnabled());
        tap(b.btnGoToWork);
        punchSentAfterTheFidoStep(main);
        assertEquals("IP", Store.str(punchesOf("amy").get(0), "OriginType"));
    }

    @Test
    public void thePayslipsFidoUnlockShowsTheAppsMessageAndOpensNothing() {
        MainFragmentActivity main = home("ben");
        enrolledElsewhere("ben");
        String payslips = main.getString(R.string.SH_MyPayslip);
        tap(textOn(main, payslips::equals, "the payslip tile"));
        showing(main, PRSalaryListFragment.class);
        tap(textOn(main, "May 2024 salary"::equals, "the May payslip"));
        PRSalaryPasswordFragment unlock = showing(main, PRSalaryPasswordFragment.class);

        View fido = unlock.requireView().findViewById(R.id.relative_fido_login);
        assertEquals(View.VISIBLE, fido.getVisibility());
        tap(fido);
        tap(unlock.requireView().findViewById(R.id.btn_salary_fido_confirm));

        String disabled = main.getString(R.string.SH_Fido_RegisterDisabled);
        Dialog d = waitFor("the app's FIDO-failed message", () -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && find(latest.getWindow().getDecorView(), disabled::equals) != null ? latest : null;
        });
        assertTrue(d.isShowing());
        assertEquals(1, sdkFoundNoRegistration().size());
        assertTrue(current(main) instanceof PRSalaryPasswordFragment);
    }
}
