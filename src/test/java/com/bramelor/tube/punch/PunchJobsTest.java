/*
 * Tests the GPS and office-network punch screens against the backend store, with device fixes fed
 * through the location manager's shadow. The Before method grants both location permissions and
 * deletes the account's stored check-ins, so each test starts with no punches. punchesOf reads
 * that same list under the store's lock. The GPS test enables the provider in locate before
 * opening the screen, then pushes fixes made by at through fix. Each punch test ends with closes,
 * which lets the success message close the screen.
 */
package com.bramelor.tube.punch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bramelor.tube.R;
import com.bramelor.tube.TubeAppKt;
import com.bramelor.tube.data.model.MayoLocation;
import com.bramelor.tube.databinding.FragmentIpPunchBinding;
import com.bramelor.tube.databinding.FragmentLocationBinding;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.home.HomeGridItemType;
import com.bramelor.tube.ui.ip.IPPunchFragment;
import com.bramelor.tube.ui.location.BaiduLocationServiceImpl;
import com.bramelor.tube.ui.location.GoogleLocationServiceImpl;
import com.bramelor.tube.ui.location.IApolloLocationService;
import com.bramelor.tube.ui.location.LocationFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import backend.Store;

/**
 * The punches from the app's start, as amy at the demo company: GPS and
 * office network.
 */
public class PunchJobsTest extends PunchTestBase {

    /**
     * Latitude, then longitude; a fix here is expected to be recorded under the location name Head
     * Office.
     */
    private static final double[] HEAD_OFFICE = {25.0339, 121.5645};

    @Before
    public void aFreshDay() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        synchronized (backend.store()) {
            JsonArray checkins = backend.store().list("checkins");
            // Walks backwards so that removing an entry does not shift the entries still to be
            // checked.
            for (int i = checkins.size() - 1; i >= 0; i--) {
                if (Store.str(checkins.get(i).getAsJsonObject(), "EmployeeId").equals(idOf("amy"))) checkins.remove(i);
            }
        }
    }

    private static List<JsonObject> punchesOf(String account) {
        synchronized (backend.store()) {
            // Collects into a new list while the lock is held.
            return Store.objects(backend.store().list("checkins")).stream()
                    .filter(c -> Store.str(c, "EmployeeId").equals(idOf(account))).collect(Collectors.toList());
        }
    }

    // ---- the device ----

    private static Location at(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5f);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return l;
    }

    /** Opens the GPS punch; the device's fixes come from the location shadow. */
    private static FragmentLocationBinding locate(MainFragmentActivity main) {
        // The provider is enabled before the screen opens, so the screen finds GPS on when it
        // starts.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        open(main, HomeGridItemType.PersonLocatePunch);
        return DataBindingUtil.getBinding(showing(main, LocationFragment.class).requireView());
    }

    private static void fix(MainFragmentActivity main, double lat, double lng) {
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(at(lat, lng));
    }

    // ---- GPS ----

    @Test
    public void gpsOutsideEveryRadiusCannotPunchAndAtTheOfficeThePunchIsRecorded() {
        MainFragmentActivity main = loginAs("amy");
        FragmentLocationBinding b = locate(main);
        // Five fixes, one second apart, outside every radius: the screen must then show out of
        // range with the punch button disabled, and nothing may be stored.
        for (int i = 0; i < 5; i++) {
            fix(main, 25.1000, 121.7000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(View.VISIBLE, b.txtOutOfRange.getVisibility());
        assertFalse(b.btnGoToWork.isEnabled());
        assertTrue(punchesOf("amy").isEmpty());

        // the screen takes at most one fix a second of the looper's clock, and the office list may come after a fix
        waitFor("the punch button", () -> {
            // Each pass advances the looper clock by 100 ms and sends another office fix, until
            // one is taken and the button enables.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            fix(main, HEAD_OFFICE[0], HEAD_OFFICE[1]);
            return b.btnGoToWork.isEnabled();
        });
        tap(b.btnGoToWork);
        message(main, main.getString(R.string.PT_ClockInCheckInSuccess));
        JsonObject punch = waitFor("the punch", () -> punchesOf("amy").isEmpty() ? null : punchesOf("amy").get(0));
        assertEquals(1, punch.get("AttendanceType").getAsInt());
        assertEquals("Head Office", Store.str(punch, "LocationName"));
        // The stored punch must carry AttendanceType 1 and the office's name before the screen is
        // left.
        closes(main, LocationFragment.class);
    }

    @Test
    public void theLocationServicesKeepTheLatestFix() {
        // Both location service implementations are built with a listener that ignores fixes, so
        // only what getLatestLocation keeps is checked.
        android.app.Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationListener screen = location -> { };
        IApolloLocationService<MayoLocation> google = new GoogleLocationServiceImpl(TubeAppKt.getApolloTracker(), app, screen);
        IApolloLocationService<MayoLocation> baidu = new BaiduLocationServiceImpl(TubeAppKt.getApolloTracker(), app, screen);
        google.startLocating();
        baidu.startLocating();
        // One simulated fix, delivered by idling the main looper, must be kept by both services to
        // within 1e-9 degrees.
        shadowOf(lm).simulateLocation(at(HEAD_OFFICE[0], HEAD_OFFICE[1]));
        shadowOf(Looper.getMainLooper()).idle();
        for (IApolloLocationService<MayoLocation> service : List.of(google, baidu)) {
            MayoLocation latest = service.getLatestLocation();
            assertNotNull(service.getClass().getSimpleName(), latest);
            assertEquals(HEAD_OFFICE[0], latest.getLatitude(), 1e-9);
            assertEquals(HEAD_OFFICE[1], latest.getLongitude(), 1e-9);
            // Each service is stopped after its own check.
            service.stopLocating();
        }
    }

    // ---- office network ----

    @Test
    public void ipPunchFromTheOfficeNetwork() {
        MainFragmentActivity main = loginAs("amy");
        open(main, HomeGridItemType.IPPunch);
        FragmentIpPunchBinding b = DataBindingUtil.getBinding(showing(main, IPPunchFragment.class).requireView());
        // The wait lasts until the screen has learned the office network and enabled the button;
        // the punch is then stored with OriginType IP.
        waitFor("the office network to be known", () -> b.btnGoToWork.isEnabled());
        tap(b.btnGoToWork);
        message(main, main.getString(R.string.PT_ClockInCheckInSuccess));
        assertEquals("IP", Store.str(punchesOf("amy").get(0), "OriginType"));
        closes(main, IPPunchFragment.class);
    }

    /** The success message closes the punch screen a moment later, which stops the timer thread of its clock. */
    private static void closes(MainFragmentActivity main, Class<?> screen) {
        // Idling five seconds of looper time lets the delayed close run; the wait then polls until
        // a different fragment is current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor("the punch screen to close", () -> !screen.isInstance(current(main)));
    }
}
