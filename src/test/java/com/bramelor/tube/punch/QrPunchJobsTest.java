/*
 * Drives the QR-code punch through the app's own screens and checks the result in the backend
 * store. Each test logs in, opens the scanner tile, feeds a decoded code straight into the scanner
 * view's result handler, picks an entry in the options dialog that follows, then checks the
 * message shown and amy's rows in the store's "checkins" list. setUp calls aCameraAndAFreshDay,
 * which grants the camera, gives the media player a sound length, empties amy's punches and turns
 * the early check-in reason off, so every test starts from the same state. RecordsJobsTest reuses
 * that setup and the static helpers scanner, scan, choose, successCloses and punchesOf. Every read
 * or write of the store here holds the store's lock.
 */
package com.bramelor.tube.punch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.model.response.TAEmployeeLatestClockedHistory;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.home.HomeGridItemType;
import com.bramelor.tube.ui.qrcode.QRCodeFragment;
import com.bramelor.tube.utils.SharedPreferencesHelper;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import backend.Store;

/**
 * The QR-code punch and the overtime reason asked after a punch, from the
 * app's start, as amy at the demo company.
 */
public class QrPunchJobsTest extends PunchTestBase {

    @Before
    public void setUp() {
        // Kept in a static helper so RecordsJobsTest's setUp can start each test from the same
        // state.
        aCameraAndAFreshDay();
    }

    static void aCameraAndAFreshDay() {
        // The permission is granted on the application's shadow, so any CAMERA permission check in
        // this test answers granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric's media player plays the scanner's beep as a sound of 200 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // a day without punches yet
        synchronized (backend.store()) {
            // Only amy's rows go, so other employees' seeded punches stay. After this,
            // punchesOf("amy").get(0) in a test is the punch that test made.
            backend.store().list("checkins").asList().removeIf(c -> Store.str(c.getAsJsonObject(), "EmployeeId").equals(idOf("amy")));
        }
        // The company's rule lives in the shared store, so it is put back to "not asked" before
        // each test; otherwise a test that turned it on would leave it on for the next.
        reasonForEarlyCheckIn(false);
    }

    /**
     * Collects a new list under the lock, but the JsonObjects in it are the store's own rows.
     */
    static List<JsonObject> punchesOf(String account) {
        // idOf is evaluated per row inside the filter, each time reading the employee from the
        // store.
        synchronized (backend.store()) {
            return Store.objects(backend.store().list("checkins")).stream()
                    .filter(c -> Store.str(c, "EmployeeId").equals(idOf(account))).collect(Collectors.toList());
        }
    }

    /** Opens the scanner from the home grid. */
    static QRCodeFragment scanner(MainFragmentActivity main) {
        open(main, HomeGridItemType.PersonQRCodePunch);
        return showing(main, QRCodeFragment.class);
    }

    /**
     * The camera sees the code: the decoder hands the result to the view's result handler, frame
     * after frame, until the punch options show.
     */
    static void scan(MainFragmentActivity main, QRCodeFragment scanner, String text) {
        // The BarcodeView comes from the fragment's view, so the fragment must already have its
        // view.
        BarcodeView view = scanner.requireView().findViewById(R.id.bv_qr_code);
        String options = main.getString(R.string.SH_PleaseSelect);
        // Each round posts one more decode result, so a result sent before the scanner was ready
        // to act on it is simply sent again on the next round.
        waitFor("the punch options", () -> {
            try {
                // resultHandler is a private field of BarcodeView, reached by reflection; if it
                // can't be found, getDeclaredField throws and the test fails with that
                // AssertionError.
                Field handler = BarcodeView.class.getDeclaredField("resultHandler");
                handler.setAccessible(true);
                ((Handler) handler.get(view)).obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                        new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            // Running the main looper delivers the posted message and whatever the app posts in
            // reply before the dialog is checked.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog d = ShadowDialog.getLatestDialog();
            // The round succeeds only when the latest showing dialog has a text exactly equal to
            // the "please select" string.
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), options::equals) != null;
        });
    }

    /** A punch's success message closes the scanner a moment later. */
    static void successCloses(MainFragmentActivity main, int title) {
        // message matches on the start of the text, so a snackbar whose text follows the title
        // still counts.
        message(main, main.getString(title));
        closes(main);
    }

    static void closes(MainFragmentActivity main) {
        // Advancing the looper's clock by five seconds runs delayed work, such as a delayed close,
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor("the scanner to close", () -> !(current(main) instanceof QRCodeFragment));
    }

    /** Picks an option of the punch options dialog. */
    static void choose(MainFragmentActivity main, int option) {
        // dialogWith only needs the option's text somewhere in the dialog; the exact entry is
        // found below among the list's items.
        Dialog d = dialogWith(main.getString(option));
        ListView list = ((AlertDialog) d).getListView();
        String text = main.getString(option);
        for (int i = 0; i < list.getCount(); i++) {
            // Items are compared by their toString against the option's string, so the first item
            // whose text equals it wins.
            if (text.equals(list.getAdapter().getItem(i).toString())) {
                // The click goes through performItemClick with the row's view, position and id, as
                // a user's tap on that row would.
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                return;
            }
        }
        // Reached only when no item's text matches the option.
        throw new AssertionError("no option " + text);
    }

    @Test
    public void qrCodeOfTheOfficeRecordsAPunch() {
        MainFragmentActivity main = loginAs("amy");
        // The office code, whose punch the test expects to carry the location name "Warehouse".
        scan(main, scanner(main), "PUNCH-WH-0002");
        choose(main, R.string.PT_CheckIn);
        message(main, main.getString(R.string.PT_ClockInCheckInSuccess));
        JsonObject punch = punchesOf("amy").get(0);
        assertEquals("QRCode", Store.str(punch, "OriginType"));
        assertEquals("Warehouse", Store.str(punch, "LocationName"));
        // A check-in is expected to be stored with AttendanceType 1.
        assertEquals(1, punch.get("AttendanceType").getAsInt());
        // the app reads the latest punch back and keeps its type
        waitFor("the latest punch kept", () -> SharedPreferencesHelper.getInstance(main)
                .getInt(TAEmployeeLatestClockedHistory.TAG_ATTENDANCE_TYPE) == 1);
        // Waits for the scanner to close after the success message, so the test ends with the home
        // screen back.
        closes(main);
    }

    /**
     * Whether the company asks for a reason for a check in more than 30 minutes before its shift,
     * which starts today at 23:59.
     */
    static void reasonForEarlyCheckIn(boolean asked) {
        // The rule is changed in every punchCompanies entry whose CompanyId is the demo company's.
        synchronized (backend.store()) {
            String company = Store.str(backend.store().companyByCode(COMPANY), "CompanyId");
            for (JsonObject p : Store.objects(backend.store().list("punchCompanies"))) {
                if (!Store.str(p, "CompanyId").equals(company)) continue;
                JsonObject rule = p.getAsJsonObject("ExtendRule");
                // With the shift starting at 23:59 and a 30-minute limit, any check-in before
                // 23:29 is early, so during the test the question is asked whenever the rule is
                // on.
                rule.addProperty("WorkOn", "23:59");
                rule.addProperty("AdvanceWorkMinute", 30);
                rule.addProperty("AdvanceWorkStatus", asked);
            }
        }
    }

    @Test
    public void checkInBeforeTheShiftAsksForAReasonThatGoesWithThePunch() {
        // Turned on before login so the app sees the rule from its first load.
        reasonForEarlyCheckIn(true);
        MainFragmentActivity main = loginAs("amy");
        scan(main, scanner(main), "PUNCH-HO-0001");
        choose(main, R.string.PT_CheckIn);
        textOn(main, "You are checking in before your shift starts.");
        // Picks the reason type first; that choice opens the second dialog listing the concrete
        // reasons.
        tap(main, "Personal matter");
        AlertDialog reasons = (AlertDialog) dialogWith("Personal errand");
        tap(find(reasons.getWindow().getDecorView(), "Personal errand"::equals));
        // The positive button confirms the reason picked in the list; only then is the punch sent.
        reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        successCloses(main, R.string.PT_ClockInCheckInSuccess);
        JsonObject punch = punchesOf("amy").get(0);
        // The stored punch is expected to carry the early-work type, the reason type, its id and
        // the reason text.
        assertEquals("AdvanceWork", Store.str(punch, "ExtendWorkHourType"));
        assertEquals("Personal", Store.str(punch, "CheckInTimeoutTypeValue"));
        assertEquals("b0000000-0000-4000-8000-000000000001", Store.str(punch, "CheckInPersonalReasonTypeId"));
        assertEquals("Personal errand", Store.str(punch, "CheckInPersonalReason"));
    }

    @Test
    public void unknownCodeShowsTheServersReason() {
        MainFragmentActivity main = loginAs("amy");
        // A code that is not a punch code, so the server refuses it.
        scan(main, scanner(main), "SOMETHING-ELSE");
        choose(main, R.string.PT_CheckIn);
        message(main, main.getString(R.string.PT_ClockInCheckInFailed));
        // The failure message is followed by the server's own explanation.
        textOn(main, t -> t.contains("not a punch code"), "the server's reason");
        // A refused scan leaves amy without any punch.
        assertTrue(punchesOf("amy").isEmpty());
    }
}
