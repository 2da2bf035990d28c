/*
 * Tests of the personal work timetable as ben and of department scheduling as amy, against the
 * backend store's "scheduling" changes and leave requests. Helpers seed or find a change row per
 * employee and date, seed leave requests, and find tiles, dialogs and shown views. Some tests
 * drive the screens by taps; others call the edit view model directly and then wait for the month
 * to be loaded again, telling a reload apart by object identity. Dates are taken at +08:00, while
 * times given to the view model and read back from the store go through the JVM's default zone.
 * This class extends AppTestBase directly, so it has its own copies of textOn, tap and dialogWith
 * without the failure details the punch tests add. Tests that change an employee's number or leave
 * requests put them back in a finally block.
 */
package com.bramelor.tube.scheduling;

import com.bramelor.tube.forms.RealTabHost;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bramelor.tube.AppTestBase;
import com.bramelor.tube.R;
import com.bramelor.tube.ta.adapter.TASchedulingEmployeeAdapter;
import com.bramelor.tube.ta.fragment.TADeptSchedulingFragment;
import com.bramelor.tube.ta.model.TADepartment;
import com.bramelor.tube.ta.model.TASchedulingCalendar;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.common.TAShiftScheduleRemarkFragment;
import com.bramelor.tube.ui.home.HomeGridItemType;
import com.bramelor.tube.ui.personalScheduling.PersonalSchedulingEditFragment;
import com.bramelor.tube.ui.launch.SplashScreen;
import com.bramelor.tube.ui.login.LoginActivity;
import com.bramelor.tube.ui.personalScheduling.PersonalSchedulingFragment;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.UUID;
import java.util.function.Predicate;

import backend.Store;

/** My work timetable, editing my shifts and work time, the shift remark as ben; department scheduling as amy. */
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class SchedulingJobsTest extends AppTestBase {
    // Shift ids as the store holds them; the tests expect LATE to show as "Late shift" and NIGHT
    // as "Night shift".
    private static final String DAY = "5c000000-0000-4000-8000-000000000001";
    private static final String LATE = "5c000000-0000-4000-8000-000000000002";
    private static final String NIGHT = "5c000000-0000-4000-8000-000000000003";
    // Employee ids as the store holds them, used for seeding change rows and reading the
    // department spinner.
    private static final String BEN = "e0000000-0000-4000-8000-000000000002";
    private static final String AMY = "e0000000-0000-4000-8000-000000000001";

    @Test
    public void timetableShowsTheMonthsShiftsAndPagingLoadsTheNextMonth() {
        // Today at +08:00, the company's day, whatever zone the JVM runs in.
        LocalDate today = LocalDate.now(ZoneOffset.ofHours(8));
        // The first of this month, one month on, then four days on: from day 17 of a month this
        // gives day 5 of the following month.
        LocalDate nextFifth = today.withDayOfMonth(1).plusMonths(1).plusDays(4);
        // The change rows go in before login so the timetable's first load includes them.
        seedChange(today, LATE);
        seedChange(nextFifth, NIGHT);
        MainFragmentActivity main = loginAs("ben");
        PersonalSchedulingFragment f = openTimetable(main);
        textOn(main, "Late shift");

        // The right angle mark pages to the next month.
        tap(textOn(main, "\u203A"));
        // The header shows the month as yyyy/MM once paging is done.
        textOn(main, nextFifth.format(DateTimeFormatter.ofPattern("yyyy/MM")));
        assertEquals("Night shift", waitFor("the next month's schedule", () -> {
            // Read from the view model rather than the screen; null until the next month's
            // schedule holds that day with a shift.
            TASchedulingCalendar.TACalendar day = f.getViewModel().getTACalendarFromCurrentSchedule(day(nextFifth));
            return day == null || day.getShiftSchedule() == null ? null : day.getShiftSchedule().getShiftScheduleName();
        }));
    }

    @Test
    public void anEditedShiftIsStoredAndShownAndARefusedOneShowsTheReason() {
        LocalDate today = LocalDate.now(ZoneOffset.ofHours(8));
        MainFragmentActivity main = loginAs("ben");
        openTimetable(main);
        // The edit button is waited for until it exists and is shown, since the timetable may
        // still be loading.
        tap(waitFor("the edit button", () -> {
            View plus = main.findViewById(R.id.iv_actionbar_plus);
            return plus != null && plus.isShown() ? plus : null;
        }));
        PersonalSchedulingEditFragment edit = showing(main, PersonalSchedulingEditFragment.class);
        // The month object is kept so that a reload can be told apart by identity below.
        TASchedulingCalendar month = waitFor("the month to edit", () -> edit.getViewModel().getCurrentSchedule().getValue());

        // The first and last day of the current month, as UTC dates, bound the range passed with
        // the edit.
        Date start = day(today.withDayOfMonth(1)).getUTCDate();
        Date end = day(today.withDayOfMonth(today.lengthOfMonth())).getUTCDate();
        // Calls the view model directly with today's date and the night shift, without the edit
        // screen's taps.
        edit.getViewModel().updateShiftSchedule(day(today).getUTCDate(), UUID.fromString(NIGHT), start, end);
        // the day changes at once; the month is then loaded again from the stand-in
        assertEquals("Night shift", waitFor("the edited day in the reloaded month", () -> {
            TASchedulingCalendar sc = edit.getViewModel().getCurrentSchedule().getValue();
            // The same object means the month has not been loaded again yet.
            if (sc == month) return null;
            for (TASchedulingCalendar.TACalendar c : sc.getCalendars()) {
                if (c.getCalendarDate().equals(day(today).getUTCDate()) && c.getShiftSchedule() != null
                        && "Night shift".equals(c.getShiftSchedule().getShiftScheduleName())) return "Night shift";
            }
            return null;
        }));
        // The store's change row for ben today now holds the night shift.
        assertEquals(NIGHT, Store.str(change(today), "ShiftScheduleId"));

        // The same call for yesterday, which the server refuses.
        edit.getViewModel().updateShiftSchedule(day(today.minusDays(1)).getUTCDate(), UUID.fromString(LATE), start, end);
        dialogWith("A past day's schedule can't be changed.");
        // No change row is written for a refused day.
        assertEquals(null, change(today.minusDays(1)));
    }

    @Test
    public void aChangedWorkTimeIsStoredAndOneLongerThanAllowedIsRefused() {
        LocalDate today = LocalDate.now(ZoneOffset.ofHours(8));
        seedChange(today, LATE);
        MainFragmentActivity main = loginAs("ben");
        openTimetable(main);
        tap(waitFor("the edit button", () -> {
            View plus = main.findViewById(R.id.iv_actionbar_plus);
            return plus != null && plus.isShown() ? plus : null;
        }));
        PersonalSchedulingEditFragment edit = showing(main, PersonalSchedulingEditFragment.class);
        TASchedulingCalendar month = waitFor("the month to edit", () -> edit.getViewModel().getCurrentSchedule().getValue());
        // Today's calendar entry from the loaded month, matched by its UTC date.
        TASchedulingCalendar.TACalendar day = waitFor("today in the month to edit", () -> {
            for (TASchedulingCalendar.TACalendar c : month.getCalendars()) {
                if (c.getCalendarDate().equals(day(today).getUTCDate())) return c;
            }
            return null;
        });

        // 10:00 to 23:30 is 13 h 30 min, which is refused as too long.
        edit.getViewModel().updateWorkTime(day, at(10, 0), at(23, 30));
        dialogWith("The work time is longer than allowed.");
        // The refused time leaves the seeded change row without a WorkOnTime.
        assertEquals(false, change(today).has("WorkOnTime"));

        // 10:00 to 19:00 is 9 h, which is stored.
        edit.getViewModel().updateWorkTime(day, at(10, 0), at(19, 0));
        waitFor("the stored work time", () -> change(today).has("WorkOnTime") ? true : null);
        // Changing the work time keeps the day's seeded shift.
        assertEquals(LATE, Store.str(change(today), "ShiftScheduleId"));
        waitFor("the month loaded again", () -> edit.getViewModel().getCurrentSchedule().getValue() != month);
    }

    @Test
    public void shiftsSetOnTwoDaysAndAChangedWorkTimeAreSavedAndShownInTheTimetable() {
        // The first of next month at +08:00; the tenth and eleventh are taken from it.
        LocalDate next = LocalDate.now(ZoneOffset.ofHours(8)).withDayOfMonth(1).plusMonths(1);
        LocalDate tenth = next.withDayOfMonth(10);
        LocalDate eleventh = next.withDayOfMonth(11);
        MainFragmentActivity main = loginAs("ben");
        openTimetable(main);
        tap(textOn(main, "\u203A"));
        textOn(main, next.format(DateTimeFormatter.ofPattern("yyyy/MM")));
        tap(waitFor("the edit button", () -> {
            View plus = main.findViewById(R.id.iv_actionbar_plus);
            return plus != null && plus.isShown() ? plus : null;
        }));
        PersonalSchedulingEditFragment edit = showing(main, PersonalSchedulingEditFragment.class);

        // the night shift from the strip, then two days of the calendar
        View strip = edit.getView().findViewById(R.id.rv_shifts_editing);
        // Choosing the night shift in the strip first makes each later day tap set that shift.
        tap(waitFor("the shift strip", () -> find(strip, "Night shift"::equals)));
        tap(dayTile(edit, 10));
        // Each tap is stored on its own, so the store is checked after each one.
        waitFor("the tenth stored", () -> change(tenth) != null && NIGHT.equals(Store.str(change(tenth), "ShiftScheduleId")) ? true : null);
        tap(dayTile(edit, 11));
        waitFor("the eleventh stored", () -> change(eleventh) != null && NIGHT.equals(Store.str(change(eleventh), "ShiftScheduleId")) ? true : null);

        // the eleventh's panel, once the month is reloaded: its work time from 21:00 to 05:00
        waitFor("the reloaded eleventh", () -> {
            for (TASchedulingCalendar.TACalendar c : edit.getViewModel().getCurrentSchedule().getValue().getCalendars()) {
                if (c.getCalendarDate().equals(day(eleventh).getUTCDate()) && c.getOriginalStartTime() != null
                        && "Night shift".equals(c.getShiftSchedule().getShiftScheduleName())) return true;
            }
            return null;
        });
        tap(main.findViewById(R.id.cl_myself_shift_schedule));
        Dialog times = waitFor("the work time dialog", () -> {
            // All shown dialogs are searched, since the latest one may not be the work time
            // dialog; it is the one with a start picker.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.tp_start) != null) return d;
            }
            return null;
        });
        // Start at 21:00 and end at 05:00 give a work time that runs past midnight.
        setTime(times.findViewById(R.id.tp_start), 21);
        setTime(times.findViewById(R.id.tp_end), 5);
        ((AlertDialog) times).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the stored work time", () -> change(eleventh).has("WorkOnTime") ? true : null);
        // The stored WorkOnTime is an instant; in the JVM's default zone it is expected to read
        // 21:00.
        assertEquals(LocalTime.of(21, 0), Instant.parse(Store.str(change(eleventh), "WorkOnTime")).atZone(ZoneId.systemDefault()).toLocalTime());

        // saved: the timetable shows both days
        tap(main.findViewById(R.id.iv_actionbar_plus));
        PersonalSchedulingFragment timetable = showing(main, PersonalSchedulingFragment.class);
        TASchedulingCalendar.TACalendar shown = waitFor("the eleventh in the timetable", () -> {
            TASchedulingCalendar.TACalendar c = timetable.getViewModel().getTACalendarFromCurrentSchedule(day(eleventh));
            // Waits for the day whose shift is flagged as having a changed work time.
            return c != null && c.getShiftSchedule() != null && c.getShiftSchedule().isWorkTimeChanged() ? c : null;
        });
        // SimpleDateFormat uses the default zone, matching the conversion above.
        assertEquals("21:00", new SimpleDateFormat("HH:mm").format(shown.getStartTime()));
        // The tenth keeps the night shift set by the earlier tap.
        assertEquals("Night shift", timetable.getViewModel().getTACalendarFromCurrentSchedule(day(tenth)).getShiftSchedule().getShiftScheduleName());
    }

    @Test
    public void theWidgetCommandOpensTheTimetableWhereTodaysShiftRemarkShows() {
        seedChange(LocalDate.now(ZoneOffset.ofHours(8)), LATE);
        // a tap on the work-timetable widget starts the app with its command; the timetable opens once logged in
        Intent widget = new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class).putExtra("widget", "scheduling");
        // With no one logged in the splash screen is expected to lead to the login screen.
        LoginActivity login = follow(Robolectric.buildActivity(SplashScreen.class, widget).setup().get(), LoginActivity.class);
        typeLogin(login, COMPANY, "ben", PASSWORD);
        // After the login the main screen is expected to open straight on the timetable, not on
        // the home grid.
        MainFragmentActivity main = follow(login, MainFragmentActivity.class);
        showing(main, PersonalSchedulingFragment.class);

        // Either remark icon counts, whichever of the two is shown.
        tap(waitFor("today's remark icon", () -> shown(main, R.id.img_shift_schedule_remark, R.id.img_shift_schedule_source_remark)));
        TAShiftScheduleRemarkFragment remark = showing(main, TAShiftScheduleRemarkFragment.class);
        assertEquals("Closes the shop", ((TextView) remark.getView().findViewById(R.id.txt_remark)).getText().toString());
    }

    @Test
    public void aSupervisorSeesTheDepartmentsDayPerShiftAndEachEmployeesShift() {
        LocalDate today = LocalDate.now(ZoneOffset.ofHours(8));
        // Both employees get a shift today before login, so the department view has two groups.
        seedChange(AMY, today, LATE);
        seedChange(BEN, today, NIGHT);
        MainFragmentActivity main = loginAs("amy");
        tap(textOn(main, main.getString(R.string.PT_SupEmployeeWorkTimetable)));
        TADeptSchedulingFragment dept = showing(main, TADeptSchedulingFragment.class);
        textOn(main, "Sales");
        // today's shifts of the department with their people, and amy's own day
        View groups = dept.getView().findViewById(R.id.ll_shifts_employee);
        // Both names start a text in the groups' layout, each under its shift.
        waitFor("today's shift groups", () -> find(groups, t -> t.startsWith("Amy Chen")) != null
                && find(groups, t -> t.startsWith("Ben Lin")) != null ? true : null);
        TextView own = dept.getView().findViewById(R.id.tv_shift_schedule);
        // amy's own day shows her late shift.
        waitFor("amy's shift", () -> own.isShown() && own.getText().toString().contains("Late shift") ? true : null);

        // another employee of the department chosen: his day
        Spinner employees = dept.getView().findViewById(R.id.select_employee);
        // The spinner's item at index 2 is expected to be ben.
        assertEquals("Ben Lin", ((TASchedulingEmployeeAdapter) employees.getAdapter()).getItem(2).getName());
        // Choosing ben in the spinner switches the day shown to his.
        employees.setSelection(2);
        waitFor("ben's shift", () -> own.isShown() && own.getText().toString().contains("Night shift") ? true : null);
    }

    @Test
    public void aServingColleagueWithALowerNumberIsNotTakenForOneOnUnpaidLeave() {
        // ben's record is changed in place and put back to E0002 in the finally block, even when
        // the test fails.
        JsonObject ben = backend.store().employee(BEN);
        try {
            synchronized (backend.store()) {
                ben.addProperty("EmployeeNumber", "E0000");
            }
            MainFragmentActivity main = loginAs("amy");
            tap(textOn(main, main.getString(R.string.PT_SupEmployeeWorkTimetable)));
            TADeptSchedulingFragment dept = showing(main, TADeptSchedulingFragment.class);
            textOn(main, "Sales");
            // both serve: the supervisor stays first and selected, her colleague follows
            Spinner employees = dept.getView().findViewById(R.id.select_employee);
            TASchedulingEmployeeAdapter adapter = (TASchedulingEmployeeAdapter) employees.getAdapter();
            // amy stays the selected employee although ben's number is now the lower one.
            assertEquals(AMY, ((TADepartment.Employee) employees.getSelectedItem()).getEmployeeId());
            assertEquals(BEN, adapter.getItem(2).getEmployeeId());
        } finally {
            synchronized (backend.store()) {
                ben.addProperty("EmployeeNumber", "E0002");
            }
        }
    }

    @Test
    public void anEmployeeOnLeaveAllHisShiftWithAShortLeaveInsideIsNotShownWorking() {
        LocalDate today = LocalDate.now(ZoneOffset.ofHours(8));
        seedChange(AMY, today, LATE);
        seedChange(BEN, today, DAY);
        // ben's leave entry with YearOffset 0; get() fails the test if there is none.
        JsonObject leave = Store.objects(backend.store().list("leaveTypes")).stream()
                .filter(l -> Store.str(l, "EmployeeId").equals(BEN) && l.get("YearOffset").getAsInt() == 0).findFirst().get();
        // The request count before seeding, so the finally block can cut the list back to it.
        int before = leave.getAsJsonArray("Requests").size();
        try {
            // A leave from 09:00 to 18:00, 540 minutes, covering his shift.
            seedLeave(leave, today, "LV-0191", "09:00", "18:00");
            // A shorter leave from 10:00 to 12:00, 120 minutes, inside the first.
            seedLeave(leave, today, "LV-0192", "10:00", "12:00");
            MainFragmentActivity main = loginAs("amy");
            tap(textOn(main, main.getString(R.string.PT_SupEmployeeWorkTimetable)));
            TADeptSchedulingFragment dept = showing(main, TADeptSchedulingFragment.class);
            View groups = dept.getView().findViewById(R.id.ll_shifts_employee);
            waitFor("today's shift groups", () -> find(groups, t -> t.startsWith("Amy Chen")));
            // ben is on leave, so no text in the groups starts with his name.
            assertEquals(null, find(groups, t -> t.startsWith("Ben Lin")));
        } finally {
            synchronized (backend.store()) {
                while (leave.getAsJsonArray("Requests").size() > before) leave.getAsJsonArray("Requests").remove(before);
            }
        }
    }

    // Returns the first of the ids whose view exists and is shown, or null so waitFor gets nothing
    // yet.
    private static View shown(Activity activity, int... ids) {
        for (int id : ids) {
            View v = activity.findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    // Today's date in the JVM's default zone with the given hour and minute; seconds and
    // milliseconds are zeroed so the times compare whole minutes.
    private static Date at(int hour, int minute) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, hour);
        c.set(java.util.Calendar.MINUTE, minute);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private static void setTime(TimePicker picker, int hour) {
        // Minutes are always set to 0, so only whole hours can be chosen with this helper.
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(0);
    }

    /** The day's tile in the month the calendar shows. */
    private static View dayTile(Fragment f, int dayOfMonth) {
        View calendar = f.getView().findViewById(R.id.mcv_calendar);
        // Waits until the tile for that day number is found in the calendar's views.
        return waitFor("day " + dayOfMonth, () -> tile(calendar, String.valueOf(dayOfMonth)));
    }

    private static View tile(View root, String label) {
        // Only a CheckedTextView at full alpha with exactly that number counts, so a dimmed tile
        // with the same number is passed over.
        if (root instanceof CheckedTextView && root.getAlpha() == 1f && label.equals(((CheckedTextView) root).getText().toString())) return root;
        // Walks the view tree depth first and returns the first match.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tile(((ViewGroup) root).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static PersonalSchedulingFragment openTimetable(MainFragmentActivity main) {
        // The home tile is found by its title string exactly.
        String title = main.getString(HomeGridItemType.PersonScheduling.getTitleResId());
        tap(textOn(main, title::equals, "home tile " + title));
        return showing(main, PersonalSchedulingFragment.class);
    }

    private static CalendarDay day(LocalDate d) {
        // CalendarDay.from takes the month from 0, so the month value is lowered by one.
        return CalendarDay.from(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
    }

    private static void seedChange(LocalDate date, String shiftId) {
        seedChange(BEN, date, shiftId);
    }

    // Keeps one change row per employee and date: an existing row is reused, otherwise a new one
    // is appended to the store's changes.
    private static void seedChange(String employeeId, LocalDate date, String shiftId) {
        synchronized (backend.store()) {
            JsonObject c = change(employeeId, date);
            if (c == null) {
                c = new JsonObject();
                c.addProperty("EmployeeId", employeeId);
                c.addProperty("Date", date.toString());
                backend.store().root().getAsJsonObject("scheduling").getAsJsonArray("changes").add(c);
            }
            c.addProperty("ShiftScheduleId", shiftId);
            // Work times are removed so a seeded row holds only its shift, even when the row
            // already existed.
            c.remove("WorkOnTime");
            c.remove("WorkOffTime");
        }
    }

    private static void seedLeave(JsonObject leave, LocalDate date, String formNumber, String from, String to) {
        synchronized (backend.store()) {
            JsonObject q = new JsonObject();
            q.addProperty("CreateType", 0);
            q.addProperty("SourceFormNumber", formNumber);
            // The date is stored without a year, as MM-dd.
            q.addProperty("Date", date.format(DateTimeFormatter.ofPattern("MM-dd")));
            q.addProperty("From", from);
            q.addProperty("To", to);
            // Minutes from the two times: 09:00 to 18:00 gives 540, 10:00 to 12:00 gives 120.
            q.addProperty("Minutes", (int) Duration.between(LocalTime.parse(from), LocalTime.parse(to)).toMinutes());
            leave.getAsJsonArray("Requests").add(q);
        }
    }

    private static JsonObject change(LocalDate date) {
        return change(BEN, date);
    }

    // Returns the first change row for the employee and date, or null when there is none.
    private static JsonObject change(String employeeId, LocalDate date) {
        synchronized (backend.store()) {
            // Rows are matched by EmployeeId and by the date's ISO text, as seedChange wrote it.
            for (JsonObject c : Store.objects(backend.store().root().getAsJsonObject("scheduling").getAsJsonArray("changes"))) {
                if (Store.str(c, "EmployeeId").equals(employeeId) && Store.str(c, "Date").equals(date.toString())) return c;
            }
        }
        return null;
    }

    // ---- finding and tapping, as the other areas' tests do ----

    private static TextView textOn(Activity activity, Predicate<String> text, String what) {
        // Any failure of waitFor is passed on as it is, without listing the screen's texts.
        return waitFor(what + " on screen", () -> find(activity.getWindow().getDecorView(), text));
    }

    private static TextView textOn(Activity activity, String text) {
        return textOn(activity, text::equals, "\"" + text + "\"");
    }

    private static void tap(View v) {
        // From the settled view it climbs to the nearest ancestor with a click listener and clicks
        // that.
        v = settled(v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private static Dialog dialogWith(String text) {
        return waitFor("a dialog saying \"" + text + "\"", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The dialog counts only once it shows a text that contains the given text.
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), t -> t.contains(text)) != null ? d : null;
        });
    }
}
