package com.bramelor.tube.punch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.fragment.TALeaveDetailFragment;
import com.bramelor.tube.ta.fragment.TALeaveTypeUnusedDetailFragment;
import com.bramelor.tube.ta.fragment.TAListHistorylDetailFragment;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.home.HomeGridItemType;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneOffset;

import backend.Store;

/** Leave balance, its extension and the leave history (issue 6, job 6), as amy. */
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

    @Test
    public void extensionWaitsForApprovalAndIsNotLongerThanWhatIsLeft() {
        MainFragmentActivity main = loginAs("amy");
        open(main, HomeGridItemType.PersonLeaveDetail);
        tap(main, "Annual leave");
        showing(main, TALeaveTypeUnusedDetailFragment.class);
        tap(main.findViewById(R.id.btnApplyPostponed));
        Dialog dialog = dialogWith(main.getString(R.string.SH_Confirm));
        ((EditText) dialog.findViewById(R.id.editApplyHours)).setText("101");
        ((EditText) dialog.findViewById(R.id.editApplyMins)).setText("0");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialogWith("The extension is longer than the unused time.");

        ((EditText) dialog.findViewById(R.id.editApplyHours)).setText("2");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        textOn(main, "100 h 0 min (" + main.getString(R.string.SH_InProgress) + ")");
        assertTrue(Store.bool(leave("f0000000-0000-4000-8000-000000000001"), "IsWaitingApply"));
        assertEquals(120, leave("f0000000-0000-4000-8000-000000000001").get("PendingExtensionMinutes").getAsInt());
    }

    private static com.google.gson.JsonObject leave(String id) {
        for (com.google.gson.JsonObject l : Store.objects(backend.store().list("leaveTypes"))) {
            if (Store.str(l, "IndividualLeaveTypeId").equals(id)) return l;
        }
        return null;
    }
}
