/*
 * Tests of the personal attendance records screen, run with the JVM's default time zone set to
 * +08:00 and restored after each test. setUp reuses QrPunchJobsTest's fresh-day setup, so amy has
 * no punches and the camera is granted. One test makes a punch with the QR helpers, checks the
 * records screen shows it, then deletes it there and checks the store; the other opens the screen
 * with no network, brings the network back, then pages to the next month and back.
 */
package com.bramelor.tube.punch;

import static com.bramelor.tube.punch.QrPunchJobsTest.choose;
import static com.bramelor.tube.punch.QrPunchJobsTest.punchesOf;
import static com.bramelor.tube.punch.QrPunchJobsTest.scan;
import static com.bramelor.tube.punch.QrPunchJobsTest.scanner;
import static com.bramelor.tube.punch.QrPunchJobsTest.successCloses;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.fragment.TANewRecordFragment;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.home.HomeGridItemType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

import backend.Store;

/** My attendance records from the app's start, as amy at the demo company. */
public class RecordsJobsTest extends PunchTestBase {

    /**
     * JUnit makes a new instance for each test, so this captures the zone before setUp changes it
     * and restoreZone puts that value back.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();

    /** The phone's clock is set to the company's zone (+08:00), as the app's day queries expect. */
    @Before
    public void setUp() {
        // A fixed offset with no daylight saving, so the device's days match the company's days.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        QrPunchJobsTest.aCameraAndAFreshDay();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void todaysPunchShowsInMyRecordsAndDeletingItTakesItAway() {
        MainFragmentActivity main = loginAs("amy");
        scan(main, scanner(main), "PUNCH-WH-0002");
        choose(main, R.string.PT_CheckIn);
        successCloses(main, R.string.PT_ClockInCheckInSuccess);
        // The expected time is the time of day in the offset written in the stored text; for a
        // stored "…T08:30:00+08:00" it is "08:30".
        String at = OffsetDateTime.parse(Store.str(punchesOf("amy").get(0), "AttendanceOn")).format(DateTimeFormatter.ofPattern("HH:mm"));

        // Waits for the home grid again now that the scanner has closed, before tapping another
        // tile.
        gridReady(main);
        open(main, HomeGridItemType.PersonAttendance);
        showing(main, TANewRecordFragment.class);
        textOn(main, main.getString(R.string.PT_Work));
        // The origin is expected to show with a leading dash.
        textOn(main, "-QRCode");
        textOn(main, at);
        // Tapping the punch's location row asks whether to delete it.
        tap(textOn(main, "Warehouse"));
        AlertDialog delete = (AlertDialog) dialogWith(main.getString(R.string.SH_PlsSelectDeleteData));
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        textOn(main, main.getString(R.string.PT_NoCheckInAndOutRecords));
        // The row's location text is gone from the screen as well as from the store.
        assertTrue(find(main.getWindow().getDecorView(), "Warehouse"::equals) == null);
        assertTrue(punchesOf("amy").isEmpty());
    }

    @Test
    public void aMonthThatFailedToLoadOfflineLoadsWhenTheUserComesBackToIt() {
        MainFragmentActivity main = loginAs("amy");
        gridReady(main);
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the screen's first load of the month runs offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        open(main, HomeGridItemType.PersonAttendance);
        showing(main, TANewRecordFragment.class);
        // The network is back before the user pages, so the next loads run online.
        shadowOf(cm).setActiveNetworkInfo(online);
        tap(textOn(main, "\u203A")); // the next month
        tap(textOn(main, "\u2039")); // and back
        // Coming back to the month loads it again; amy has no punches, so the empty text shows.
        textOn(main, main.getString(R.string.PT_NoCheckInAndOutRecords));
    }
}
