/*
 * Exercises the batch form for missed punches, which the app opens when the e-form web page asks
 * for it through a custom link. openForm logs in, opens the e-form tile and calls followFormLink,
 * which plays the page's part by handing that link to the web view's client. Submissions are
 * checked on screen and by counting the account's records in the backend store's
 * reCheckInApplications list.
 */
package com.bramelor.tube.punch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.bramelor.tube.FormApplyFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.ta.fragment.TABatchForgetClockInFragment;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.home.HomeGridItemType;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Store;

/** The batch form for missed punches, reached from the e-form's link, as ben. */
public class MissedPunchJobsTest extends PunchTestBase {

    private static MainFragmentActivity openForm(String account) {
        MainFragmentActivity main = loginAs(account);
        open(main, HomeGridItemType.PersonFormApply);
        followFormLink(main);
        return main;
    }

    /** The e-form page asks the app for the batch form through its js://webview link. */
    private static void followFormLink(MainFragmentActivity main) {
        showing(main, FormApplyFragment.class);
        WebView web = waitFor("the form's web view", () -> main.findViewById(R.id.fragment_body_web_view));
        // Calls the installed WebViewClient directly with the link the page would load; the batch
        // screen must then be current.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "js://webview/BatchForgetCheckInForm");
        showing(main, TABatchForgetClockInFragment.class);
    }

    private static long applicationsOf(String account) {
        // Counts while holding the store's monitor, so the count cannot interleave with other code
        // that locks the same store.
        synchronized (backend.store()) {
            return Store.objects(backend.store().list("reCheckInApplications")).stream()
                    .filter(a -> Store.str(a, "EmployeeId").equals(idOf(account))).count();
        }
    }

    @Test
    public void theMissedPunchesOfTheLastDaysAreAppliedForWithAReason() {
        MainFragmentActivity main = openForm("ben");
        // ben has not punched in the seven days before today: a check in and a check out each day
        textOn(main, main.getString(R.string.PT_CheckIn));
        textOn(main, x -> x.startsWith("Day shift "), "the shift");
        tap(main.findViewById(R.id.iv_actionbar_plus));
        // The reason dialog is found by its confirm label.
        Dialog reason = dialogWith(main.getString(R.string.SH_Confirm));
        ((EditText) reason.findViewById(R.id.edittext_reason)).setText("Badge reader was broken");
        tap(reason.findViewById(R.id.tv_confirm));
        message(main, main.getString(R.string.SH_SuccessfullySubmitted));
        // Seven days with one check in and one check out each give 14 applications.
        assertEquals(14, applicationsOf("ben"));
        JsonObject first = Store.objects(backend.store().list("reCheckInApplications")).stream()
                .filter(a -> Store.str(a, "EmployeeId").equals(idOf("ben"))).findFirst().get();
        // The first of these records carries the typed reason.
        assertEquals("Badge reader was broken", Store.str(first, "Reason"));
    }

    @Test
    public void aPunchAlreadyAppliedForCannotBeChosenAgainAndAReasonIsNeeded() {
        MainFragmentActivity main = openForm("amy");
        textOn(main, main.getString(R.string.PT_CheckIn));
        tap(main.findViewById(R.id.iv_actionbar_plus));
        Dialog reason = dialogWith(main.getString(R.string.SH_Confirm));
        ((EditText) reason.findViewById(R.id.edittext_reason)).setText("   ");
        // A reason of spaces only counts as none: a toast asks for one, and the same dialog is
        // used again for the second try.
        tap(reason.findViewById(R.id.tv_confirm));
        assertEquals(main.getString(R.string.SH_ReasonRequired), ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.edittext_reason)).setText("Forgot");
        tap(reason.findViewById(R.id.tv_confirm));
        message(main, main.getString(R.string.SH_SuccessfullySubmitted));
        long applied = applicationsOf("amy");
        assertTrue(applied > 0);

        // the screen closes once the message has been read
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Reopening the form shows the punch as already applied for and hides the add button, and
        // no new application is stored.
        followFormLink(main);
        textOn(main, "An application for this punch is already in progress.");
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.iv_actionbar_plus).getVisibility());
        assertEquals(applied, applicationsOf("amy"));
    }
}
