/*
 * Drives the app's approval screens through a logged-in main activity. Each case opens a screen
 * with switchFragment, taps rows and buttons the way a user would, then checks both what the
 * screen shows and the records under approvalCenter in the backend store. The helpers poll for
 * text or dialogs to appear instead of assuming timing. Store reads take the store's lock and
 * return Gson deep copies, so assertions see a snapshot the app cannot change afterwards. Sign-off
 * runs through an opinion activity that the test builds itself from the intent the main activity
 * started.
 */
package com.bramelor.tube.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bramelor.tube.AppTestBase;
import com.bramelor.tube.ApprovalCenter.ACEditOpinionActivity;
import com.bramelor.tube.ApprovalCenter.DB.SQLiteDatabaseHelper;
import com.bramelor.tube.ApprovalCenter.Fragments.ACInterviewRecordDetailFragment;
import com.bramelor.tube.ApprovalCenter.Fragments.ACWaitApproveFragment;
import com.bramelor.tube.ApprovalCenter.Fragments.InterviewRecordListFragment;
import com.bramelor.tube.ApprovalCenter.Fragments.ACWaitProcessDocFragment;
import com.bramelor.tube.ApprovalCenter.Fragments.ResumeInsideFragment;
import com.bramelor.tube.ApprovalCenter.Fragments.ResumeOutsideFragment;
import com.bramelor.tube.ApprovalCenter.Fragments.ResumeReviewListFragment;
import com.bramelor.tube.ApprovalCenter.Fragments.ReviewWaitApprovedListFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

/**
 * The native approval screens, against the stand-in. No menu or notification of
 * the app opens them; the main activity's switchFragment map is their only way in.
 */
public class ApprovalCenterJobsTest extends AppTestBase {

    /**
     * Polls through waitFor until find returns a TextView under root whose text equals the given
     * text exactly, not merely contains it, and returns that view.
     */
    private static TextView textOn(View root, String text) {
        return waitFor("\"" + text + "\" on screen", () -> find(root, text::equals));
    }

    private static TextView textOn(Activity activity, String text) {
        return textOn(activity.getWindow().getDecorView(), text);
    }

    /** Taps as a user would, a while after the screen opened: the nearest view that takes the tap. */
    private static void tap(View v) {
        v = settled(v);
        // Climbs from the touched view to the nearest ancestor that has a click listener, so the
        // test can point at a label instead of at its button.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            // List rows react through the adapter's item listener, not through onClick, so a row
            // inside an AdapterView is clicked by position and id instead.
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                // Returns straight away so an item click is never followed by a second
                // performClick on some outer view.
                return;
            }
            v = (View) v.getParent();
        }
        // If no ancestor has a listener, the topmost view reached gets the click.
        v.performClick();
    }

    /**
     * Only the latest dialog is checked, so an older dialog with the same text hidden under a
     * newer one does not match.
     */
    private static Dialog dialogWith(String text) {
        return waitFor("a dialog saying \"" + text + "\"", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Returns null while there is no match, which keeps waitFor polling.
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text::equals) != null ? d : null;
        });
    }

    /**
     * Searches waitApproved for the matching WaitApprovedId and returns a copy, or null if no
     * record has that id.
     */
    private static JsonObject waiting(String id) {
        synchronized (backend.store()) {
            JsonObject ac = backend.store().root().getAsJsonObject("approvalCenter");
            for (JsonObject w : Store.objects(ac.getAsJsonArray("waitApproved"))) {
                if (Store.str(w, "WaitApprovedId").equals(id)) return w.deepCopy();
            }
        }
        return null;
    }

    /**
     * Same lookup over pendingData by PendingDataId, with the same copy-or-null result.
     */
    private static JsonObject pending(String id) {
        synchronized (backend.store()) {
            for (JsonObject p : Store.objects(backend.store().root().getAsJsonObject("approvalCenter").getAsJsonArray("pendingData"))) {
                if (Store.str(p, "PendingDataId").equals(id)) return p.deepCopy();
            }
        }
        return null;
    }

    /** How many resumes or interviews of the kind still wait for amy, as the stand-in holds them. */
    private static String openPending(String category) {
        synchronized (backend.store()) {
            // Counts the rows of the category whose SignResult is still empty and returns the
            // count as a string, so it compares directly with a badge's text.
            return String.valueOf(Store.objects(backend.store().root().getAsJsonObject("approvalCenter").getAsJsonArray("pendingData"))
                    .stream().filter(p -> Store.str(p, "CategoryCode").equals(category) && Store.str(p, "SignResult").isEmpty()).count());
        }
    }

    /** The texts of a list shown again, once its reload has answered (its spinner stops). */
    private static List<String> reloaded(View list) {
        // Both views are found inside the list screen's root, so several list screens can use this
        // helper.
        ListView rows = list.findViewById(R.id.review_center_list_content_list_view);
        SwipeRefreshLayout spinner = list.findViewById(R.id.swipe_container);
        // A set adapter alone is not enough, because the swipe spinner stays on until the reload
        // answers; the texts are read only once both hold.
        return waitFor("the list reloaded", () -> rows.getAdapter() != null && !spinner.isRefreshing() ? visibleTexts(list) : null);
    }

    /**
     * Walks the whole path from the pending-documents hub, through the interview record list and
     * its Accountant row, to the detail screen, and returns the detail view.
     */
    private static View accountantsInterviewForm(MainFragmentActivity main) {
        main.switchFragment(new ACWaitProcessDocFragment());
        tap(showing(main, ACWaitProcessDocFragment.class).requireView().findViewById(R.id.layout_interview_record));
        showing(main, InterviewRecordListFragment.class);
        tap(textOn(main, "Accountant"));
        return showing(main, ACInterviewRecordDetailFragment.class).requireView();
    }

    /** Opens the form's detail from the waiting list and taps one of its sign-off buttons: the opinion screen. */
    private static ACEditOpinionActivity signOff(MainFragmentActivity main, String form, String button) {
        main.switchFragment(new ReviewWaitApprovedListFragment());
        showing(main, ReviewWaitApprovedListFragment.class);
        tap(textOn(main, form));
        showing(main, ACWaitApproveFragment.class);
        tap(textOn(main, button));
        // The opinion screen is started for a result, and Robolectric records that start without
        // launching anything, so the test builds the activity from the captured intent.
        ShadowActivity.IntentForResult started = waitFor("the opinion screen", () -> shadowOf(main).getNextStartedActivityForResult());
        return Robolectric.buildActivity(ACEditOpinionActivity.class, started.intent).setup().get();
    }

    @Test
    public void aWaitingFormIsApprovedWithAnOpinionAndLeavesTheList() {
        MainFragmentActivity main = loginAs("amy");
        main.switchFragment(new ReviewWaitApprovedListFragment());
        showing(main, ReviewWaitApprovedListFragment.class);
        // Confirms the other waiting form is listed, so its presence at the end shows that only
        // the approved form left the list.
        textOn(main, "Overtime, 3 hours");
        tap(textOn(main, "Annual leave, 2 days"));
        showing(main, ACWaitApproveFragment.class);
        textOn(main, "Leave application of Ben Lin");
        textOn(main, "Family trip");
        tap(textOn(main, "Approve"));

        ShadowActivity.IntentForResult started = waitFor("the opinion screen", () -> shadowOf(main).getNextStartedActivityForResult());
        ACEditOpinionActivity opinion = Robolectric.buildActivity(ACEditOpinionActivity.class, started.intent).setup().get();
        ((EditText) opinion.findViewById(R.id.edt_content)).setText("Enjoy the trip.");
        // The submit button sits in the action bar's custom view, not in the content layout.
        tap(opinion.getSupportActionBar().getCustomView().findViewById(R.id.iv_actionbar_plus));
        Dialog confirm = dialogWith(opinion.getString(R.string.SH_ConfirmSubmit));
        tap(find(confirm.getWindow().getDecorView(), opinion.getString(R.string.SH_Confirm)::equals));
        waitFor("the opinion screen to close", opinion::isFinishing);
        assertEquals(opinion.getString(R.string.SH_SuccessfullySubmitted), ShadowToast.getTextOfLatestToast());
        JsonObject signed = waiting("aa000000-0000-4000-8000-000000000001");
        assertEquals("Agree", Store.str(signed, "SignResult"));
        assertEquals("Enjoy the trip.", Store.str(signed, "Comment"));

        // Hands the opinion screen's result code and intent back to the main activity as if the
        // screen had returned, which is what lets the list reload without the approved form.
        shadowOf(main).receiveResult(started.intent, shadowOf(opinion).getResultCode(), shadowOf(opinion).getResultIntent());
        showing(main, ReviewWaitApprovedListFragment.class);
        textOn(main, "Overtime, 3 hours");
        assertFalse(visibleTexts(main.getWindow().getDecorView()).contains("Annual leave, 2 days"));
    }

    @Test
    public void aRejectionNeedsAComment() {
        MainFragmentActivity main = loginAs("amy");
        ACEditOpinionActivity opinion = signOff(main, "Overtime, 3 hours", "Reject");
        // Taps submit with the opinion text never filled in.
        tap(opinion.getSupportActionBar().getCustomView().findViewById(R.id.iv_actionbar_plus));
        dialogWith(opinion.getString(R.string.SH_CommentRequired));
        assertFalse(opinion.isFinishing());
        // The overtime form's record has still not been signed off.
        assertTrue(Store.str(waiting("aa000000-0000-4000-8000-000000000002"), "SignResult").isEmpty());
    }

    @Test
    public void thePendingDocumentsShowWhatWaitsByKindAndAResumeIsDisqualified() {
        MainFragmentActivity main = loginAs("amy");
        main.switchFragment(new ACWaitProcessDocFragment());
        View hub = showing(main, ACWaitProcessDocFragment.class).requireView();
        // The badge counts arrive asynchronously, so the test waits for the first badge to become
        // visible before reading any of them.
        waitFor("the counts", () -> ((TextView) hub.findViewById(R.id.tv_notice_red1)).getVisibility() == View.VISIBLE);
        // The expected badge counts come from the store rather than fixed numbers, so a case that
        // signed off a record earlier does not break this one.
        assertEquals(openPending("10"), ((TextView) hub.findViewById(R.id.tv_notice_red1)).getText().toString());
        assertEquals(openPending("20"), ((TextView) hub.findViewById(R.id.tv_notice_red2)).getText().toString());
        assertEquals(View.GONE, hub.findViewById(R.id.tv_notice_red3).getVisibility()); // no interview result waits
        tap(hub.findViewById(R.id.layout_resume_review));
        showing(main, ResumeReviewListFragment.class);
        textOn(main, "Sales assistant");

        // disqualifying a resume from the list takes it off the list
        View row = textOn(main, "Sales assistant");
        while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        // Searches only within that row, so another row's Unqualified button cannot be tapped by
        // mistake.
        tap(find(row, "Unqualified"::equals));
        Dialog confirm = dialogWith(main.getString(R.string.RM_ConfirmDisqualifyApplication));
        tap(find(confirm.getWindow().getDecorView(), main.getString(R.string.SH_Confirm)::equals));
        waitFor("the resume gone from the list", () -> !visibleTexts(main.getWindow().getDecorView()).contains("Sales assistant"));
        // A disqualified resume is stored with SignResult "N".
        assertEquals("N", Store.str(pending("ac000000-0000-4000-8000-000000000001"), "SignResult"));
    }

    @Test
    public void aResumeIsDisqualifiedFromItsDetail() {
        MainFragmentActivity main = loginAs("amy");
        main.switchFragment(new ResumeReviewListFragment());
        showing(main, ResumeReviewListFragment.class);
        tap(textOn(main, "Warehouse clerk"));
        View detail = showing(main, ResumeOutsideFragment.class).requireView();
        textOn(main, "Kim Lo");
        textOn(main, "I have five years of warehouse work behind me.");
        // Limited to the footer so that an Unqualified text elsewhere on the detail screen is not
        // matched.
        tap(find(detail.findViewById(R.id.layout_footer_two), "Unqualified"::equals));
        Dialog confirm = dialogWith(main.getString(R.string.RM_ConfirmDisqualifyApplication));
        tap(find(confirm.getWindow().getDecorView(), main.getString(R.string.SH_Confirm)::equals));
        // After the confirmation the screen returns to the resume list, which is checked only once
        // its reload has finished.
        assertFalse(reloaded(showing(main, ResumeReviewListFragment.class).requireView()).contains("Warehouse clerk"));
        assertEquals("N", Store.str(pending("ac000000-0000-4000-8000-000000000003"), "SignResult"));
    }

    @Test
    public void anInterviewRecordIsRatedConcludedAndLeavesTheList() {
        MainFragmentActivity main = loginAs("amy");
        View form = accountantsInterviewForm(main);
        textOn(main, "Interview for Accountant");
        textOn(main, "Accounting knowledge");
        LinearLayout ratings = form.findViewById(R.id.layout_score_added);
        ((Spinner) ratings.getChildAt(1)).setSelection(3); // "4"
        ((Spinner) ratings.getChildAt(4)).setSelection(4); // "5"
        // Runs the spinners' selection callbacks queued on the main looper, which recompute the
        // average, before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4.50", ((TextView) form.findViewById(R.id.tv_avg)).getText().toString());
        ((Spinner) form.findViewById(R.id.spinner_result)).setSelection(0); // "Hire"
        shadowOf(Looper.getMainLooper()).idle();
        tap(view(main, R.id.iv_actionbar_plus));
        Dialog confirm = dialogWith(main.getString(R.string.SH_ConfirmSubmit));
        tap(find(confirm.getWindow().getDecorView(), main.getString(R.string.SH_Confirm)::equals));

        // A concluded interview leaves the interview list once it reloads.
        assertFalse(reloaded(showing(main, InterviewRecordListFragment.class).requireView()).contains("Accountant"));
        assertEquals("Hire", Store.str(pending("ac000000-0000-4000-8000-000000000002"), "SignResult"));
    }

    @Test
    public void theResumeListOpensOverTheApprovalDatabaseOfAnOlderVersion() {
        MainFragmentActivity main = loginAs("amy");
        // Closes the shared helper before the file is deleted, so no open connection keeps using
        // the old database.
        SQLiteDatabaseHelper.getInstance(main).close();
        main.deleteDatabase(SQLiteDatabaseHelper.DATABASE_NAME);
        android.database.sqlite.SQLiteDatabase old = main.openOrCreateDatabase(SQLiteDatabaseHelper.DATABASE_NAME, 0, null);
        // Stamps the new file one version below the helper's VERSION, so the next open goes
        // through the SQLiteOpenHelper upgrade path; the case passes if the list still loads its
        // rows.
        old.setVersion(SQLiteDatabaseHelper.VERSION - 1);
        old.close();
        main.switchFragment(new ResumeReviewListFragment());
        showing(main, ResumeReviewListFragment.class);
        textOn(main, "Sales assistant");
    }

    @Test
    public void anInterviewRecordsAverageLeavesOutTheUnratedQuestions() {
        MainFragmentActivity main = loginAs("amy");
        View form = accountantsInterviewForm(main);
        textOn(main, "Accounting knowledge");
        LinearLayout ratings = form.findViewById(R.id.layout_score_added);
        ((Spinner) ratings.getChildAt(1)).setSelection(3); // "4"; "Communication" stays unrated
        shadowOf(Looper.getMainLooper()).idle();
        // Only the rated question counts: 4 / 1 = 4.00, whereas counting the unrated question as
        // zero would show 2.00.
        assertEquals("4.00", ((TextView) form.findViewById(R.id.tv_avg)).getText().toString());
    }

    @Test
    public void anInterviewRecordWithAnUnratedQuestionAsksForTheRatingAndIsNotSent() {
        // Clears SignResult on the Accountant interview record so that it is open again before
        // this case runs.
        synchronized (backend.store()) { // waiting again, whether or not another case signed it off
            for (JsonObject p : Store.objects(backend.store().root().getAsJsonObject("approvalCenter").getAsJsonArray("pendingData"))) {
                if (Store.str(p, "PendingDataId").equals("ac000000-0000-4000-8000-000000000002")) p.remove("SignResult");
            }
        }
        MainFragmentActivity main = loginAs("amy");
        View form = accountantsInterviewForm(main);
        textOn(main, "Accounting knowledge");
        LinearLayout ratings = form.findViewById(R.id.layout_score_added);
        ((Spinner) ratings.getChildAt(1)).setSelection(3); // "4"; "Communication" stays unrated
        ((Spinner) form.findViewById(R.id.spinner_result)).setSelection(0); // "Hire"
        shadowOf(Looper.getMainLooper()).idle();
        tap(view(main, R.id.iv_actionbar_plus));
        dialogWith(main.getString(R.string.SH_PlsRating));
        // An empty SignResult means the incomplete form was never sent.
        assertEquals("", Store.str(pending("ac000000-0000-4000-8000-000000000002"), "SignResult"));
    }

    @Test
    public void aReviewScreenOpenedOfflineLeavesNoLoadingDialogOverTheNetworkError() {
        MainFragmentActivity main = loginAs("amy");
        // A null active network makes the screens take the device as offline.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (Fragment screen : new Fragment[] {
                ResumeInsideFragment.newInstance("ac000000-0000-4000-8000-000000000001"),
                ResumeOutsideFragment.newInstance("ac000000-0000-4000-8000-000000000003"),
                ACInterviewRecordDetailFragment.newInstance("ac000000-0000-4000-8000-000000000002")}) {
            // Only dialogs shown after this point belong to the current screen, so earlier ones
            // are left out of the check.
            int shownBefore = ShadowDialog.getShownDialogs().size();
            main.switchFragment(screen);
            showing(main, screen.getClass());
            // Each screen must show the network error, which the test dismisses before checking
            // what remains.
            dialogWith(main.getString(R.string.SH_InternetUnstable)).dismiss();
            for (Dialog d : ShadowDialog.getShownDialogs().subList(shownBefore, ShadowDialog.getShownDialogs().size())) {
                // Uses the screen's class name as the failure message, so a failure points at the
                // screen that left its loading dialog up.
                assertFalse(screen.getClass().getSimpleName(), d instanceof ProgressDialog && d.isShowing());
            }
        }
    }
}
