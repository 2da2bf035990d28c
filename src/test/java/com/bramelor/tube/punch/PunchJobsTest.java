package com.bramelor.tube.punch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.bramelor.tube.R;
import com.bramelor.tube.databinding.FragmentIpPunchBinding;
import com.bramelor.tube.databinding.FragmentLocationBinding;
import com.bramelor.tube.ta.fragment.TANewRecordFragment;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.common.punchCard.PunchExtendReasonFragment;
import com.bramelor.tube.ui.home.HomeGridItemType;
import com.bramelor.tube.ui.ip.IPPunchFragment;
import com.bramelor.tube.ui.location.LocationFragment;
import com.bramelor.tube.ui.qrcode.QRCodeFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import backend.Store;

/**
 * The punches (issue 6, jobs 1-5) from the app's start, as amy at the demo company: GPS, QR code
 * and office network, the reason for a punch outside working hours, and the records.
 */
public class PunchJobsTest extends PunchTestBase {

    private static final double[] HEAD_OFFICE = {25.0339, 121.5645};

    @Before
    public void aFreshDay() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        synchronized (backend.store()) {
            JsonArray checkins = backend.store().list("checkins");
            for (int i = checkins.size() - 1; i >= 0; i--) {
                if (Store.str(checkins.get(i).getAsJsonObject(), "EmployeeId").equals(idOf("amy"))) checkins.remove(i);
            }
            company().getAsJsonObject("ExtendRule").addProperty("AdvanceWorkStatus", false);
        }
    }

    private static JsonObject company() {
        return Store.objects(backend.store().list("punchCompanies")).get(0);
    }

    private static List<JsonObject> punchesOf(String account) {
        synchronized (backend.store()) {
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

    /** Opens the GPS punch with the device at that place; the fixes keep coming as on a device. */
    private static FragmentLocationBinding locate(MainFragmentActivity main, double lat, double lng) {
        LocationManager lm = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        open(main, HomeGridItemType.PersonLocatePunch);
        FragmentLocationBinding b = DataBindingUtil.getBinding(showing(main, LocationFragment.class).requireView());
        waitFor("the screen to place the device", () -> {
            shadowOf(lm).simulateLocation(at(lat, lng));
            return b.btnGoToWork.isEnabled() || b.txtOutOfRange.getVisibility() == View.VISIBLE;
        });
        return b;
    }

    /** The scanner reads the text: the result reaches the code's callback as a decode would. */
    private static void scan(MainFragmentActivity main, String text) throws Exception {
        BarcodeView scanner = waitFor("the scanner", () -> find(main.getWindow().getDecorView(), BarcodeView.class));
        Field f = BarcodeView.class.getDeclaredField("resultHandler");
        f.setAccessible(true);
        Handler results = (Handler) f.get(scanner);
        Message.obtain(results, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
    }

    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the QR punch, scans the code and takes the first option the app offers. */
    private static MainFragmentActivity scanAndPick(String code) throws Exception {
        MainFragmentActivity main = loginAs("amy");
        open(main, HomeGridItemType.PersonQRCodePunch);
        showing(main, QRCodeFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the punch state loads
        scan(main, code);
        String checkIn = main.getString(R.string.PT_CheckIn);
        AlertDialog options = waitFor("the punch options", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null
                && checkIn.equals(String.valueOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getItemAtPosition(0)))
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        ListView list = options.getListView();
        list.performItemClick(null, 0, list.getItemIdAtPosition(0));
        return main;
    }

    // ---- job 1: GPS ----

    @Test
    public void gpsPunchAtTheOfficeIsRecorded() {
        MainFragmentActivity main = loginAs("amy");
        FragmentLocationBinding b = locate(main, HEAD_OFFICE[0], HEAD_OFFICE[1]);
        assertTrue(b.btnGoToWork.isEnabled());
        tap(b.btnGoToWork);
        textOn(main, main.getString(R.string.PT_ClockInCheckInSuccess));
        JsonObject punch = waitFor("the punch", () -> punchesOf("amy").isEmpty() ? null : punchesOf("amy").get(0));
        assertEquals(1, punch.get("AttendanceType").getAsInt());
        assertEquals("Head Office", Store.str(punch, "LocationName"));
    }

    @Test
    public void gpsOutsideEveryRadiusCannotPunch() {
        MainFragmentActivity main = loginAs("amy");
        FragmentLocationBinding b = locate(main, 25.1000, 121.7000);
        assertEquals(View.VISIBLE, b.txtOutOfRange.getVisibility());
        assertFalse(b.btnGoToWork.isEnabled());
        assertTrue(punchesOf("amy").isEmpty());
    }

    // ---- job 2: QR code ----

    @Test
    public void qrCodeOfTheOfficeChecksIn() throws Exception {
        MainFragmentActivity main = scanAndPick("PUNCH-WH-0002");
        textOn(main, main.getString(R.string.PT_ClockInCheckInSuccess));
        assertEquals("Warehouse", Store.str(punchesOf("amy").get(0), "LocationName"));
    }

    @Test
    public void anUnknownQrCodeGetsTheServersMessage() throws Exception {
        MainFragmentActivity main = scanAndPick("NOT-A-PUNCH-CODE");
        textOn(main, "The QR code is not a punch code of your company.");
        assertTrue(punchesOf("amy").isEmpty());
    }

    // ---- job 3: office network ----

    @Test
    public void ipPunchFromTheOfficeNetwork() {
        MainFragmentActivity main = loginAs("amy");
        open(main, HomeGridItemType.IPPunch);
        FragmentIpPunchBinding b = DataBindingUtil.getBinding(showing(main, IPPunchFragment.class).requireView());
        waitFor("the office network to be known", () -> b.btnGoToWork.isEnabled());
        tap(b.btnGoToWork);
        textOn(main, main.getString(R.string.PT_ClockInCheckInSuccess));
        assertEquals("IP", Store.str(punchesOf("amy").get(0), "OriginType"));
    }

    // ---- job 4: reason for a punch outside working hours ----

    @Test
    public void anEarlyCheckInAsksWhyAndTheReasonGoesWithThePunch() throws Exception {
        synchronized (backend.store()) {
            JsonObject rule = company().getAsJsonObject("ExtendRule");
            rule.addProperty("AdvanceWorkStatus", true);
            rule.addProperty("AdvanceWorkMinute", 0);
            rule.addProperty("WorkOn", "23:59");
        }
        try {
            MainFragmentActivity main = scanAndPick("PUNCH-HO-0001");
            DialogFragment reason = waitFor("the reason screen", () -> {
                NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
                for (Fragment f : host.getChildFragmentManager().getFragments()) {
                    if (f instanceof PunchExtendReasonFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
                }
                return null;
            });
            View screen = reason.getDialog().getWindow().getDecorView();
            tap(waitFor("the personal matter button", () -> find(screen, "Personal matter"::equals)));
            Dialog choice = waitFor("the reasons", () -> ShadowDialog.getLatestDialog() != reason.getDialog() ? ShadowDialog.getLatestDialog() : null);
            tap(waitFor("a reason", () -> find(choice.getWindow().getDecorView(), "Personal errand"::equals)));
            choice.findViewById(android.R.id.button1).performClick();

            textOn(main, main.getString(R.string.PT_ClockInCheckInSuccess));
            JsonObject punch = punchesOf("amy").get(0);
            assertEquals("b0000000-0000-4000-8000-000000000001", Store.str(punch, "CheckInPersonalReasonTypeId"));
        } finally {
            synchronized (backend.store()) {
                company().getAsJsonObject("ExtendRule").addProperty("WorkOn", "09:00");
            }
        }
    }

    // ---- job 5: records ----

    @Test
    public void todaysPunchShowsInTheRecordsAndCanBeDeleted() throws Exception {
        MainFragmentActivity main = scanAndPick("PUNCH-HO-0001");
        textOn(main, main.getString(R.string.PT_ClockInCheckInSuccess));
        String time = Store.str(punchesOf("amy").get(0), "AttendanceOn").substring(11, 16);

        // the message closes and the scanner with it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        open(main, HomeGridItemType.PersonAttendance);
        showing(main, TANewRecordFragment.class);
        tap(textOn(main, time));
        Dialog delete = dialogWith(main.getString(R.string.SH_PlsSelectDeleteData));
        delete.findViewById(android.R.id.button1).performClick();
        waitFor("the punch to be deleted", () -> punchesOf("amy").isEmpty());
        textOn(main, main.getString(R.string.PT_NoCheckInAndOutRecords));
    }
}
