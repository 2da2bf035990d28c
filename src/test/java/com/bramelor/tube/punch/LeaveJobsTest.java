/*
 * Walks the leave balance screen, its history tab and the extension dialog of a leave type. It
 * reads the backend store to check what an extension request saved. The figures come from leave
 * records kept in minutes and shown as hours and minutes.
 */
package com.bramelor.tube.punch;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.fragment.TALeaveDetailFragment;
import com.bramelor.tube.ta.fragment.TALeaveTypeUnusedDetailFragment;
import com.bramelor.tube.ta.fragment.TAListHistorylDetailFragment;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.home.HomeGridItemType;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneOffset;

import backend.Store;

/** Leave balance, its extension and the leave history, as amy. */
public class LeaveJobsTest extends PunchTestBase {

    @Test
    public void balanceShowsWhatIsLeftAndHistoryListsTheLeaveTaken() {
        MainFragmentActivity main = loginAs("amy");
        open(main, HomeGridItemType.PersonLeaveDetail);
        showing(main, TALeaveDetailFragment.class);
        // annual leave: 6720 minutes granted, 480 + 240 taken
        textOn(main, "Annual leave");
        // 6720 minutes less the 720 taken leaves 6000 minutes, shown as 100 h; the 720 taken show
        // as 12 h.
        textOn(main, "Remaining 100 h 0 min");
        textOn(main, "Used 12 h 0 min");
        textOn(main, "Sick leave");

        TabLayout tabs = main.findViewById(R.id.tab_layout_leave);
        // Tab index 1 is the history, grouped under a year header that the check computes in
        // UTC+8.
        tabs.getTabAt(1).select();
        textOn(main, LocalDate.now(ZoneOffset.ofHours(8)).getYear() + " Year");
        // The history list only exists after the tab switch, so the lookup returns null until
        // then, and afterwards the row whose text is exactly Annual leave.
        tap(waitFor("this year's annual leave", () -> {
            android.view.View history = main.findViewById(R.id.rv_leave_history);
            return history == null ? null : find(history, "Annual leave"::equals);
        }));
        showing(main, TAListHistorylDetailFragment.class);
        textOn(main, t -> t.contains("LV-0001"), "the leave form LV-0001");
        // 8 h 0 min is 480 minutes, one of the two amounts taken.
        textOn(main, "8 h 0 min");
    }

    @Test
    public void anExtendableLeaveIsExtendedOnceAndAnotherExtensionWaitsForIt() {
        MainFragmentActivity main = loginAs("amy");
        open(main, HomeGridItemType.PersonLeaveDetail);
        showing(main, TALeaveDetailFragment.class);
        tap(main, "Annual leave");
        showing(main, TALeaveTypeUnusedDetailFragment.class);
        // only this year's annual leave may be extended
        tap(main, main.getString(R.string.PT_LeaveExtension));
        // The extension dialog is found by the remaining balance it shows; its positive button is
        // kept and used again after the error dialog is closed.
        Dialog extension = dialogWith("100 h 0 min");
        Button confirm = ((AlertDialog) extension).getButton(DialogInterface.BUTTON_POSITIVE);
        ((EditText) extension.findViewById(R.id.editApplyHours)).setText("0");
        ((EditText) extension.findViewById(R.id.editApplyMins)).setText("0");
        // Zero hours and zero minutes count as a blank extension and are refused.
        tap(confirm);
        tap(((AlertDialog) dialogWith("Leave extension is blank.")).getButton(DialogInterface.BUTTON_POSITIVE));

        ((EditText) extension.findViewById(R.id.editApplyHours)).setText("10");
        ((EditText) extension.findViewById(R.id.editApplyMins)).setText("30");
        // 10 h 30 min is sent as 630 minutes, which the first leaveTypes record holds as
        // PendingExtensionMinutes.
        tap(confirm);
        message(main, "Extension applied.");
        textOn(main, t -> t.endsWith("(In progress)"), "the leave waiting for its extension");
        JsonObject leave = Store.objects(backend.store().list("leaveTypes")).get(0);
        assertEquals(630, leave.get("PendingExtensionMinutes").getAsInt());

        tap(main, main.getString(R.string.PT_LeaveExtension));
        // A second request must open a new dialog; the wait skips the first one while it is still
        // reported as the latest.
        Dialog again = waitFor("a new extension dialog", () -> ShadowDialog.getLatestDialog() != extension
                && ShadowDialog.getLatestDialog().findViewById(R.id.editApplyHours) != null ? ShadowDialog.getLatestDialog() : null);
        ((EditText) again.findViewById(R.id.editApplyHours)).setText("1");
        tap(((AlertDialog) again).getButton(DialogInterface.BUTTON_POSITIVE));
        dialogWith("An extension of this leave is already waiting for approval.");
        // The one-hour request is refused, so the pending amount stays at 630.
        assertEquals(630, leave.get("PendingExtensionMinutes").getAsInt());
    }
}
