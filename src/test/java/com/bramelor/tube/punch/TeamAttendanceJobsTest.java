package com.bramelor.tube.punch;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.fragment.DepartmentEmployeeRecordFragment;
import com.bramelor.tube.ta.fragment.TADepartmentAttendanceFragment;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.home.HomeGridItemType;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.UUID;

/** A supervisor's and a secretary's view of their departments' attendance (issue 6, job 8), as amy. */
public class TeamAttendanceJobsTest extends PunchTestBase {

    /** A check in of the employee today at that time, as a punch through the app would leave it. */
    private static void checkedIn(String account, String time) {
        String today = LocalDate.now(ZoneOffset.ofHours(8)).toString();
        JsonObject c = new JsonObject();
        c.addProperty("AttendanceHistoryId", UUID.randomUUID().toString());
        c.addProperty("EmployeeId", idOf(account));
        c.addProperty("AttendanceDate", today + "T00:00:00+08:00");
        c.addProperty("AttendanceOn", today + "T" + time + ":00+08:00");
        c.addProperty("AttendanceType", 1);
        c.addProperty("LocationName", "Head Office");
        c.addProperty("OriginType", "GPS");
        synchronized (backend.store()) {
            backend.store().list("checkins").add(c);
        }
    }

    private static String people(MainFragmentActivity main, int count) {
        return main.getString(R.string.SH_Person, String.valueOf(count));
    }

    @Test
    public void supervisorSeesWhoCheckedInAndOpensTheirRecords() {
        checkedIn("ben", "08:41");
        MainFragmentActivity main = loginAs("amy");
        open(main, HomeGridItemType.SupervisorAttendance);
        showing(main, TADepartmentAttendanceFragment.class);
        // the direct employees of amy's departments, less erin who has left
        textOn(main, main.getString(R.string.PT_ExpectedAttendence));
        textOn(main, people(main, 4));
        textOn(main, people(main, 1));
        tap(main, "Ben Lin");
        showing(main, DepartmentEmployeeRecordFragment.class);
        textOn(main, "08:41");
    }

    @Test
    public void secretarySeesTheDepartmentsSheLooksAfter() {
        MainFragmentActivity main = loginAs("amy");
        open(main, HomeGridItemType.SecretaryAttendance);
        showing(main, TADepartmentAttendanceFragment.class);
        // Sales: ben only (amy herself is not counted)
        textOn(main, "Ben Lin");
        textOn(main, people(main, 1));
    }
}
