package com.bramelor.tube.punch;

import android.widget.EditText;

import com.bramelor.tube.R;
import com.bramelor.tube.SearchPunchPhotoFragment;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.home.HomeGridItemType;

import org.junit.Test;

/** An admin looks up an employee's punch photo (issue 6, job 9), as amy. */
public class PunchPhotoJobsTest extends PunchTestBase {

    @Test
    public void anUnknownEmployeeNumberGetsTheServersMessage() {
        MainFragmentActivity main = loginAs("amy");
        open(main, HomeGridItemType.AdminPunchPhoto);
        showing(main, SearchPunchPhotoFragment.class);
        ((EditText) main.findViewById(R.id.search_punch_photo_employee_number)).setText("E9999");
        tap(main.findViewById(R.id.search_punch_photo_confirm_button));
        dialogWith("No employee has this employee number.");
        showing(main, SearchPunchPhotoFragment.class);
    }
}
