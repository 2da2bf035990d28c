package com.bramelor.tube.punch;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.fragment.TALeaveDetailFragment;
import com.bramelor.tube.ta.fragment.TAListHistorylDetailFragment;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.home.HomeGridItemType;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneOffset;

/** Leave balance and the leave history (issue 6, job 6), as amy. */
public class LeaveJobsTest extends PunchTestBase {

    @Test
    public void balanceShowsWhatIsLeftAndHistoryListsTheLeaveTaken() {
        MainFragmentActivity main = loginAs("amy");
        open(main, HomeGridItemType.PersonLeaveDetail);
        showing(main, TALeaveDetailFragment.class);
        // annual leave: 6720 minutes granted, 480 + 240 taken
        textOn(main, "Annual leave");
        textOn(main, "Remaining 100 h 0 min");
        textOn(main, "Used 12 h 0 min");
        textOn(main, "Sick leave");

        TabLayout tabs = main.findViewById(R.id.tab_layout_leave);
        tabs.getTabAt(1).select();
        textOn(main, LocalDate.now(ZoneOffset.ofHours(8)).getYear() + " Year");
        tap(waitFor("this year's annual leave", () -> {
            android.view.View history = main.findViewById(R.id.rv_leave_history);
            return history == null ? null : find(history, "Annual leave"::equals);
        }));
        showing(main, TAListHistorylDetailFragment.class);
        textOn(main, t -> t.contains("LV-0001"), "the leave form LV-0001");
        textOn(main, "8 h 0 min");
    }
}
