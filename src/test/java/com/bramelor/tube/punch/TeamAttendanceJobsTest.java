/*
 * Tests of the supervisor's and the secretary's team attendance screens, against employees and
 * departments seeded in the backend store. Tests add a punch for ben or change amy's employee
 * record, log in as amy, open the home tile and read each category list from its child fragment
 * and each count from the view under the category's tab title. The filter test goes from the list
 * to the filter screen and back with the same action-bar button, picking a day in the calendar
 * dialog and a department with the picker wheels. The last test extends ben's leave from his
 * records and checks the minutes stored. RealTabHost is installed as the tab host's shadow for the
 * whole class.
 */
package com.bramelor.tube.punch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bramelor.tube.R;
import com.bramelor.tube.forms.RealTabHost;
import com.bramelor.tube.ta.dialog.DateTimePickerDialog;
import com.bramelor.tube.ta.fragment.DepartmentEmployeeRecordFragment;
import com.bramelor.tube.ta.fragment.TADepartmentAttendanceFilterFragment;
import com.bramelor.tube.ta.fragment.TADepartmentAttendanceFragment;
import com.bramelor.tube.ta.fragment.TADepartmentAttendanceListFragment;
import com.bramelor.tube.ta.fragment.TALeaveTypeUnusedDetailFragment;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.home.HomeGridItemType;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import backend.Store;

/** A supervisor's view of the team's attendance (and the leave extension from there), as amy, who heads all three departments. */
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class TeamAttendanceJobsTest extends PunchTestBase {

    /** ben punched in at 08:30 today (the day the device shows). */
    private static void benPunchedInToday() {
        // The date is taken in the JVM's default zone while the times below carry +08:00.
        LocalDate today = LocalDate.now();
        JsonObject c = new JsonObject();
        // A fixed id for the seeded row.
        c.addProperty("AttendanceHistoryId", "a0000000-0000-4000-8000-00000000b001");
        c.addProperty("EmployeeId", idOf("ben"));
        // The day's date at midnight and the punch's time on that same day; the records test later
        // looks for "08:30".
        c.addProperty("AttendanceDate", today + "T00:00:00+08:00");
        c.addProperty("AttendanceOn", today + "T08:30:00+08:00");
        // 1 is the type the QR test expects for a check-in.
        c.addProperty("AttendanceType", 1);
        c.addProperty("LocationName", "Head office");
        c.addProperty("OriginType", "GPS");
        synchronized (backend.store()) {
            // Added before login, so the first load of the team's attendance includes it.
            backend.store().list("checkins").add(c);
        }
    }

    /** The texts of one category's list (ALL, WORKING, …) of the screen. */
    private static List<String> listOf(TADepartmentAttendanceFragment screen, int type) {
        // Each category is its own child fragment, told apart by its PARAM_TYPE argument; the
        // first one of the asked type is read.
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (f instanceof TADepartmentAttendanceListFragment && f.requireArguments().getInt(TADepartmentAttendanceListFragment.PARAM_TYPE) == type) {
                return visibleTexts(f.requireView().findViewById(R.id.recyclerView_department_attendance));
            }
        }
        // Reached when no child fragment has that type, for instance before the screen has added
        // them.
        throw new AssertionError("no list of type " + type);
    }

    /** Turns the picker's wheel to the entry with that title, as a user's scroll does (the picker tells its listener). */
    private static void turnTo(NumberPicker picker, String title) throws Exception {
        // indexOf gives -1 for a title not shown, which the assertion below reports together with
        // the titles there are.
        int index = Arrays.asList(picker.getDisplayedValues()).indexOf(title);
        assertTrue(title + " in " + Arrays.toString(picker.getDisplayedValues()), index >= 0);
        // setValueInternal is private; its second argument true makes the picker call its
        // value-change listener, which setValue does not.
        Method step = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        step.setAccessible(true);
        step.invoke(picker, index, true);
    }

    private static void noLoadingDialog() {
        // Done when there is no dialog at all or the latest one is no longer showing.
        waitFor("the loading dialog to close", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theTeamShowsByCategoryAnEmployeesRecordsOpenAndTheFilterPicksADayAndADepartment() throws Exception {
        // Seeded before login so the screen's first load counts ben as attended.
        benPunchedInToday();
        MainFragmentActivity main = loginAs("amy");
        open(main, HomeGridItemType.SupervisorAttendance);
        TADepartmentAttendanceFragment screen = showing(main, TADepartmentAttendanceFragment.class);
        // the staff of the departments she heads: ben of Sales, cindy, derek and frank of Human Resources (erin has resigned)
        waitFor("ben in the expected list", () -> listOf(screen, TADepartmentAttendanceListFragment.ALL).contains("Ben Lin"));
        // 4 expected are ben, cindy, derek and frank; 1 attended is ben alone, from his seeded
        // punch.
        assertEquals(List.of("4 people", "1 people"), List.of(countOf(main, "Expected"), countOf(main, "Attended")));
        List<String> attended = listOf(screen, TADepartmentAttendanceListFragment.WORKING);
        // ben is in the attended list and cindy, who has not punched, is not.
        assertTrue(attended.toString(), attended.contains("Ben Lin") && !attended.contains("Cindy Wu"));

        // an employee's records and unused leave
        tap(main, "Ben Lin");
        showing(main, DepartmentEmployeeRecordFragment.class);
        textOn(main, "Check in records");
        textOn(main, t -> t.contains("08:30"), "ben's punch at 08:30");
        textOn(main, "Remaining 88 h 0 min");
        // Back returns to the team screen, checked on the next line.
        main.onBackPressed();
        showing(main, TADepartmentAttendanceFragment.class);

        // the filter: yesterday, when ben had not punched
        tap(main.findViewById(R.id.iv_actionbar_plus));
        showing(main, TADepartmentAttendanceFilterFragment.class);
        // Waits out the loading dialog first, else the calendar wait below could look at that
        // dialog instead.
        noLoadingDialog();
        tap(main.findViewById(R.id.field_date));
        // Only a showing DateTimePickerDialog counts, so another dialog still on top is passed
        // over.
        AlertDialog calendar = waitFor("the calendar", () -> ShadowDialog.getLatestDialog() instanceof DateTimePickerDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        ((DateTimePickerDialog) calendar).updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        calendar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(main.findViewById(R.id.iv_actionbar_plus));
        showing(main, TADepartmentAttendanceFragment.class);
        // The title ends with the chosen day as yyyy/MM/dd.
        textOn(main, t -> t.endsWith(yesterday.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))), "yesterday in the title");
        // ben's only punch is today's, so yesterday nobody attended while the expected staff stays
        // at 4.
        waitFor("yesterday's attendance", () -> "0 people".equals(countOf(main, "Attended")));
        assertEquals("4 people", countOf(main, "Expected"));

        // and subordinate employees of Human Resources
        tap(main.findViewById(R.id.iv_actionbar_plus));
        showing(main, TADepartmentAttendanceFilterFragment.class);
        noLoadingDialog();
        tap(main.findViewById(R.id.field_department));
        Dialog picker = waitFor("the department picker", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        // The first wheel picks the kind of staff, the second the department, in that order.
        turnTo(picker.findViewById(R.id.np_leave_type), main.getString(R.string.SH_SubordinateEmployee));
        turnTo(picker.findViewById(R.id.np_time), "Human Resources");
        ((AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(main.findViewById(R.id.iv_actionbar_plus));
        TADepartmentAttendanceFragment filtered = showing(main, TADepartmentAttendanceFragment.class);
        // Waits for the filtered list, read from the new screen instance.
        waitFor("Human Resources' staff", () -> listOf(filtered, TADepartmentAttendanceListFragment.ALL).contains("Cindy Wu"));
        List<String> all = listOf(filtered, TADepartmentAttendanceListFragment.ALL);
        assertFalse(all.toString(), all.contains("Ben Lin"));
        // Human Resources alone: cindy, derek and frank, so 3.
        assertEquals("3 people", countOf(main, "Expected"));
    }

    @Test
    public void aSecretaryStartsOnTheFirstDepartmentSheLooksAfter() {
        MainFragmentActivity main = loginAs("amy");
        open(main, HomeGridItemType.SecretaryAttendance);
        TADepartmentAttendanceFragment screen = showing(main, TADepartmentAttendanceFragment.class);
        // her own department, Sales, under its name: ben alone
        waitFor("Sales' staff", () -> listOf(screen, TADepartmentAttendanceListFragment.ALL).contains("Ben Lin"));
        // The ALL list starts with the department's name as its first text, then its staff.
        assertEquals(List.of("Sales", "Ben Lin"), listOf(screen, TADepartmentAttendanceListFragment.ALL));
        assertEquals("1 people", countOf(main, "Expected"));
    }

    @Test
    public void aSecretaryWhoLooksAfterNoDepartmentGetsTheScreenWithoutAnyDepartment() {
        synchronized (backend.store()) {
            // An empty list of looked-after departments replaces whatever amy's record had; the
            // finally block removes the property again so later tests see the record without it.
            employee("amy").add("SecretaryDepartmentIds", new JsonArray());
        }
        try {
            MainFragmentActivity main = loginAs("amy");
            open(main, HomeGridItemType.SecretaryAttendance);
            showing(main, TADepartmentAttendanceFragment.class);
            noLoadingDialog();
            // Checked again after loading ends, so the screen must still be showing with no
            // department to show.
            showing(main, TADepartmentAttendanceFragment.class);
        } finally {
            synchronized (backend.store()) {
                employee("amy").remove("SecretaryDepartmentIds");
            }
        }
    }

    @Test
    public void aSupervisorExtendsAnEmployeesLeave() {
        MainFragmentActivity main = loginAs("amy");
        open(main, HomeGridItemType.SupervisorAttendance);
        TADepartmentAttendanceFragment screen = showing(main, TADepartmentAttendanceFragment.class);
        waitFor("ben in the expected list", () -> listOf(screen, TADepartmentAttendanceListFragment.ALL).contains("Ben Lin"));
        tap(main, "Ben Lin");
        showing(main, DepartmentEmployeeRecordFragment.class);
        // The unused leave tab, then the annual leave row, open that leave's detail.
        tap(main, "Unused leave");
        tap(main, "Annual leave");
        showing(main, TALeaveTypeUnusedDetailFragment.class);
        // ben's annual leave: 96 h granted, 8 h taken
        tap(main, main.getString(R.string.PT_LeaveExtension));
        // 88 h 0 min is the 96 h granted less the 8 h taken.
        AlertDialog extension = (AlertDialog) dialogWith("88 h 0 min");
        ((EditText) extension.findViewById(R.id.editApplyHours)).setText("2");
        ((EditText) extension.findViewById(R.id.editApplyMins)).setText("0");
        // tap climbs from the button to the nearest view with a click listener before clicking.
        tap(extension.getButton(DialogInterface.BUTTON_POSITIVE));
        message(main, "Extension applied.");
        JsonObject leave = Store.objects(backend.store().list("leaveTypes")).stream()
                .filter(l -> Store.str(l, "EmployeeId").equals(idOf("ben"))).findFirst().get();
        // 2 h and 0 min make 2 × 60 + 0 = 120 minutes pending.
        assertEquals(120, leave.get("PendingExtensionMinutes").getAsInt());
    }

    /** The count under a category's tab title. */
    private static String countOf(MainFragmentActivity main, String category) {
        // The count view sits in the same tab layout as the category's title, so it is looked up
        // from the title's parent.
        View tab = (View) textOn(main, category).getParent();
        return ((android.widget.TextView) tab.findViewById(R.id.TextView_Title_count)).getText().toString();
    }
}
