/*
 * Drives the app's e-form, post-note and assignment screens from login onward and checks both what
 * the user sees and what the backend's in-memory store holds afterwards. Each test logs in with
 * loginAs, opens a module by tapping its label, waits for the expected fragment in the main
 * navigation host, and answers dialogs by their message. Lookups go by shown text, and taps climb
 * to whichever ancestor or list handles them, after two seconds of looper time because the app
 * ignores taps that come too soon. Reads and writes of the store hold its lock, since the app's
 * requests reach the same store from the backend's own threads.
 */
package com.bramelor.tube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bramelor.tube.ApprovalCenter.Fragments.ReviewCenterFragment;
import com.bramelor.tube.forms.RealTabHost;
import com.bramelor.tube.ta.dialog.DateTimePickerDialog;
import com.bramelor.tube.ui.login.LoginActivity;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

/**
 * The e-form and post-note jobs from the app's start, against the stand-in: approving
 * e-forms loads the flow URL the stand-in hands out, with the session cookies; a network the forms
 * refuse gets the server's message; a received post note is listed, opened and marked read;
 * a new assignment without a title gets the app's message. Assignments: one given to me is accepted and
 * its progress reports show in its detail; a new one shows in the assignee's list. Post notes: a received
 * and a sent one are deleted; a sent one shows in the receiver's list.
 */
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class FormsJobsTest extends AppTestBase {

    // Polls until a visible TextView whose whole text equals the given text is in the window, and
    // fails the test if waitFor's limit passes first. Hidden subtrees are skipped by find.
    private static TextView textOn(Activity activity, String text) {
        return waitFor("\"" + text + "\" on screen", () -> find(activity.getWindow().getDecorView(), text::equals));
    }

    private static void tap(Activity activity, String text) {
        // settled lets two seconds pass and, if a grid rebind moved the text elsewhere, returns
        // the view that shows it now.
        View v = settled(textOn(activity, text));
        // Climbs from the text to the first ancestor with its own click listener. The loop ends at
        // the decor view, whose parent is not a View, and that view then gets the click.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            // A list row usually has no click listener of its own, so the click is routed through
            // the AdapterView to its item listener instead.
            if (v.getParent() instanceof AdapterView) { // a list row: the list hands the tap to its listener
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                // The adapter position of the row, not its child index: with the list scrolled to
                // first position 4, the second shown row gives 5.
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }

    // Resolves the company by its code first, because employee accounts are looked up within one
    // company's id.
    private static JsonObject employee(String account) {
        Store s = backend.store();
        return s.employeeByAccount(Store.str(s.companyByCode(COMPANY), "CompanyId"), account);
    }

    // The live array inside the store's root, so adding to it changes how the backend answers from
    // then on.
    private static JsonArray ipRestricted() {
        return backend.store().root().getAsJsonObject("webForms").getAsJsonArray("ipRestrictedEmployees");
    }

    @Test
    public void approveEFormsLoadsTheFlowUrlWithTheSessionCookies() {
        MainFragmentActivity main = loginAs("amy");
        // Taps the home tile by its localized label, as a user would pick it.
        tap(main, main.getString(R.string.SH_eFormApproval));

        // The web view lives in the fragment's view, so the fragment must also have created its
        // view before the lookup.
        ReviewCenterFragment review = (ReviewCenterFragment) waitFor("the approval screen",
                () -> current(main) instanceof ReviewCenterFragment && current(main).getView() != null ? current(main) : null);
        WebView web = review.getView().findViewById(R.id.fragment_body_web_view);
        // The shadow's last loaded URL stays null until the fragment loads one, which keeps
        // waitFor polling.
        String url = waitFor("the flow URL loaded", () -> shadowOf(web).getLastLoadedUrl());
        assertTrue(url, url.startsWith("https://hrm.hrcloud.example/bpm/mobile/approve?deviceFrom=GaiaApp&ticket="));
        // The session cookie must carry the access token the login stored, set for the domain the
        // app's URL helper gives.
        String cookies = CookieManager.getInstance().getCookie(new ApolloUrl().getDomain());
        assertTrue(cookies, cookies.contains("__ModuleSessionCookie=" + TubeApp.preferencesHelper.getAccessToken()));
    }

    @Test
    public void aRefusedNetworkGetsTheServersMessage() {
        String amy = Store.str(employee("amy"), "EmployeeId");
        // The lock keeps the backend's threads from reading the list while it changes.
        synchronized (backend.store()) {
            ipRestricted().add(amy);
        }
        // The backend and its store are static and shared by every test in the class, so the
        // restriction is undone in finally even when the test fails.
        try {
            MainFragmentActivity main = loginAs("amy");
            tap(main, main.getString(R.string.SH_EformApply));
            String message = Store.str(backend.store().root().getAsJsonObject("webForms"), "ipRestrictMessage");
            // The refusal counts only if the latest dialog is showing and shows the message
            // configured in the store.
            Dialog dialog = waitFor("the refusal", () -> {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && visibleTexts(d.getWindow().getDecorView()).contains(message) ? d : null;
            });
            assertTrue(dialog.isShowing());
        } finally {
            synchronized (backend.store()) {
                JsonArray list = ipRestricted();
                // Runs backwards so that removing an entry does not skip the one after it; every
                // copy of the id is removed, duplicates included.
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).getAsString().equals(amy)) list.remove(i);
                }
            }
        }
    }

    @Test
    public void aReceivedPostNoteIsListedOpenedAndMarkedRead() {
        MainFragmentActivity main = loginAs("ben");
        tap(main, main.getString(R.string.FD_Sticker));
        String message = "The team lunch moves to Friday noon.";
        // The note's text sits in a list row, so tap hands this to the list's item listener.
        tap(main, message);

        waitFor("the note's detail", () -> current(main) instanceof PostDetailFragment ? current(main) : null);
        textOn(main, "Amy Chen");
        // Finds the receiver entry with this note id and returns TRUE only once its status is
        // Read; null, also when no entry matches, keeps polling.
        waitFor("the note marked read", () -> {
            synchronized (backend.store()) {
                for (JsonObject n : Store.objects(backend.store().list("postNotes"))) {
                    for (JsonObject rc : Store.objects(n.getAsJsonArray("Receivers"))) {
                        if (Store.str(rc, "PostNoteId").equals("d1000000-0000-4000-8000-000000000001")) {
                            return "Read".equals(Store.str(rc, "Status")) ? Boolean.TRUE : null;
                        }
                    }
                }
            }
            return null;
        });
        assertEquals(message, textOn(main, message).getText().toString());
    }

    @Test
    public void aNewAssignmentWithoutATitleGetsTheAppsMessage() {
        MainFragmentActivity main = loginAs("amy");
        tap(main, main.getString(R.string.FD_Todo));
        waitFor("the assignments", () -> current(main) instanceof AssignmentFragment && current(main).getView() != null ? current(main) : null);
        // view waits for the plus icon to exist before its visibility is checked.
        View plus = view(main, R.id.iv_actionbar_plus);
        assertEquals(View.VISIBLE, plus.getVisibility());
        // Two seconds pass first, because taps within a second of the screen opening are ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        plus.performClick();
        AddAssignmentFragment add = (AddAssignmentFragment) waitFor("the new assignment's form",
                () -> current(main) instanceof AddAssignmentFragment && current(main).getView() != null ? current(main) : null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Submits with the title left empty.
        add.getView().findViewById(R.id.btn_add_assignment_right).performClick();
        // The latest toast's text is null until one is shown, so waitFor polls until the app's
        // message appears.
        assertEquals(main.getString(R.string.SH_PlsEnterTitle), waitFor("the app's message", ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void anAssignmentToMeIsAcceptedAndAProgressReportShowsInItsDetail() {
        MainFragmentActivity main = loginAs("ben");
        tap(main, main.getString(R.string.FD_Todo));
        tap(main, "Quarterly stock count");
        // null accepts any detail fragment, as none was open before.
        Fragment first = detail(main, null);
        tap(main, main.getString(R.string.SH_Accept));
        // Accepting without a message opens a dialog asking for one; confirming it dismisses the
        // dialog before the message is typed.
        confirm(main.getString(R.string.SH_PlsFillDesc)); // a status change needs a message
        type(first, R.id.et_assignment_message, "I take it.");
        tap(main, main.getString(R.string.SH_Accept));
        // The status in the store moves to Process only once the app's update request reaches the
        // backend.
        waitFor("the status PUT", () -> "Process".equals(assignmentStatus("a0000000-0000-4000-8000-000000000001")) ? Boolean.TRUE : null);

        waitFor("the list again", () -> current(main) instanceof AssignmentFragment ? Boolean.TRUE : null);
        tap(main, "Quarterly stock count");
        // Passing the first detail demands a new fragment instance, so the old detail left behind
        // by navigation is not taken for the fresh one.
        Fragment second = detail(main, first);
        textOn(main, "In progress");
        textOn(main, "I take it.");
        String report = "Half of the stock is counted.";
        type(second, R.id.et_assignment_message, report);
        tap(main, main.getString(R.string.FD_ReportProgress));
        // A report shows a success dialog that has to be confirmed before the store is checked.
        confirm(main.getString(R.string.SH_SuccessfullySubmitted));
        waitFor("the report on the stand-in", () -> assignmentMessages("a0000000-0000-4000-8000-000000000001").contains(report) ? Boolean.TRUE : null);

        // Going back and opening the assignment again proves the report comes from the server and
        // not only from the screen that sent it.
        main.onBackPressed();
        waitFor("the list again", () -> current(main) instanceof AssignmentFragment ? Boolean.TRUE : null);
        tap(main, "Quarterly stock count");
        detail(main, second);
        textOn(main, report);
    }

    @Test
    public void anAssignmentFromMeOpensWithItsAssignee() {
        MainFragmentActivity main = loginAs("amy");
        tap(main, main.getString(R.string.FD_Todo));
        waitFor("the assignments", () -> current(main) instanceof AssignmentFragment && current(main).getView() != null ? current(main) : null);
        tap(main, main.getString(R.string.FD_DesignatedWork));
        tap(main, "Quarterly stock count");
        detail(main, null);
        textOn(main, main.getString(R.string.FD_AppointedObjects));
        textOn(main, "Ben Lin");
        textOn(main, "Count the stock in warehouse B and report the differences.");
    }

    @Test
    public void aNewAssignmentShowsInTheAssigneesList() {
        MainFragmentActivity main = loginAs("amy");
        tap(main, main.getString(R.string.FD_Todo));
        waitFor("the assignments", () -> current(main) instanceof AssignmentFragment && current(main).getView() != null ? current(main) : null);
        // The plus icon's id can be found in more than one place in the window; visible takes the
        // first one that is shown.
        click(visible(main, R.id.iv_actionbar_plus));
        Fragment add = waitFor("the new assignment's form",
                () -> current(main) instanceof AddAssignmentFragment && current(main).getView() != null ? current(main) : null);
        String title = "Inventory of the laptops";
        type(add, R.id.et_add_assignment_title, title);
        // The assignee row opens a search screen in the same navigation host.
        click(add.getView().findViewById(R.id.rl_add_assignment_assignee));
        Fragment search = waitFor("the assignee search", () -> current(main) instanceof SearchAssigneeFragment && current(main).getView() != null ? current(main) : null);
        search(search, R.id.et_assignee_search, "Ben");
        click(checkBoxOfRow(main, "Ben Lin"));
        // Tapping the shown plus icon on the search screen returns to the form with the chosen
        // assignee, as the next wait checks.
        click(visible(main, R.id.iv_actionbar_plus));
        Fragment form = waitFor("the form again", () -> current(main) instanceof AddAssignmentFragment && current(main).getView() != null ? current(main) : null);
        textOn(main, "Ben Lin");
        click(form.getView().findViewById(R.id.rl_add_assignment_date));
        // Accepts the picker at the value it opens with, so the due date needs no typing.
        confirmPicker();
        click(form.getView().findViewById(R.id.tv_add_assignemnt_time));
        confirmPicker();
        type(form, R.id.et_add_assignment_description, "Count the laptops on floor 3.");
        click(form.getView().findViewById(R.id.btn_add_assignment_right));
        confirm(main.getString(R.string.SH_SuccessfullySubmitted));

        // Logs out and follows the activities to the login screen so the assignee can sign in
        // within the same test.
        Utils.logout(main);
        LoginActivity login = follow(main, LoginActivity.class);
        typeLogin(login, COMPANY, "ben", PASSWORD);
        MainFragmentActivity ben = follow(login, MainFragmentActivity.class);
        // The grid takes taps only once its settings have loaded, so this waits for its progress
        // bar to hide.
        gridReady(ben);
        tap(ben, ben.getString(R.string.FD_Todo));
        textOn(ben, title);
    }

    @Test
    public void aReceivedAndASentPostNoteAreDeleted() {
        MainFragmentActivity main = loginAs("amy");
        tap(main, main.getString(R.string.FD_Sticker));
        String received = "I left the signed contract on your desk.";
        // Rows are deleted by a long press, which asks for confirmation first.
        longPress(main, received);
        confirm(main.getString(R.string.SH_ConfirmDelete));
        waitFor("the received note gone", () -> find(main.getWindow().getDecorView(), received::equals) == null ? Boolean.TRUE : null);
        // The received copy is marked deleted under its PostNoteId in the store.
        waitFor("the received note deleted on the stand-in", () -> noteFlag("d1000000-0000-4000-8000-000000000002") ? Boolean.TRUE : null);

        // Switches to the sent list, where the note Ben received appears as Amy's sent one.
        tap(main, main.getString(R.string.SH_SentRecords));
        String sent = "The team lunch moves to Friday noon.";
        longPress(main, sent);
        confirm(main.getString(R.string.SH_ConfirmDelete));
        waitFor("the sent note gone", () -> find(main.getWindow().getDecorView(), sent::equals) == null ? Boolean.TRUE : null);
        // The sent note is marked deleted on the note itself, matched by its PostNoteToId.
        waitFor("the sent note deleted on the stand-in", () -> noteFlag("d0000000-0000-4000-8000-000000000001") ? Boolean.TRUE : null);
    }

    @Test
    public void aSentPostNoteShowsInTheTargetsReceivedList() {
        MainFragmentActivity main = loginAs("ben");
        tap(main, main.getString(R.string.FD_Sticker));
        waitFor("the post notes", () -> current(main) instanceof PostNoteFragment && current(main).getView() != null ? current(main) : null);
        // The post notes screen must be showing first, so the plus icon tapped belongs to it.
        click(visible(main, R.id.iv_actionbar_plus));
        Fragment add = waitFor("the new note's form", () -> current(main) instanceof AddPostFragment && current(main).getView() != null ? current(main) : null);
        click(add.getView().findViewById(R.id.rl_add_post_target));
        Fragment search = waitFor("the target search", () -> current(main) instanceof SearchTargetFragment && current(main).getView() != null ? current(main) : null);
        search(search, R.id.et_search_target, "Amy");
        click(checkBoxOfRow(main, "Amy Chen"));
        click(visible(main, R.id.iv_actionbar_plus));
        Fragment form = waitFor("the form again", () -> current(main) instanceof AddPostFragment && current(main).getView() != null ? current(main) : null);
        textOn(main, "Amy Chen");
        String message = "The projector in room 2 is fixed.";
        type(form, R.id.et_add_post_message, message);
        click(form.getView().findViewById(R.id.btn_add_post_right));
        confirm(main.getString(R.string.SH_SuccessfullySubmitted));

        Utils.logout(main);
        LoginActivity login = follow(main, LoginActivity.class);
        typeLogin(login, COMPANY, "amy", PASSWORD);
        MainFragmentActivity amy = follow(login, MainFragmentActivity.class);
        gridReady(amy);
        tap(amy, amy.getString(R.string.FD_Sticker));
        textOn(amy, message);
    }

    @Test
    public void aPostNoteWithoutAReceiverGetsTheAppsMessage() {
        MainFragmentActivity main = loginAs("ben");
        tap(main, main.getString(R.string.FD_Sticker));
        waitFor("the post notes", () -> current(main) instanceof PostNoteFragment && current(main).getView() != null ? current(main) : null);
        click(visible(main, R.id.iv_actionbar_plus));
        Fragment add = waitFor("the new note's form", () -> current(main) instanceof AddPostFragment && current(main).getView() != null ? current(main) : null);
        type(add, R.id.et_add_post_message, "Nobody reads this.");
        click(add.getView().findViewById(R.id.btn_add_post_right));
        // Without a receiver the app shows a toast instead of sending.
        assertEquals(main.getString(R.string.SH_PlsSelectReceiver), waitFor("the app's message", ShadowToast::getTextOfLatestToast));
    }

    // ---- helpers ----

    /** The assignment's detail once it holds the server's fresh copy (the listed copy's id carries "_<type>"). */
    private static Fragment detail(MainFragmentActivity main, Fragment not) {
        // The detail must be a fragment instance other than not and must have its view.
        Fragment detail = waitFor("the assignment's detail", () -> current(main) instanceof AssignmentDetailFragment && current(main) != not
                && current(main).getView() != null ? current(main) : null);
        // Reads the private mEntry field: the copy passed from the list has an id with an
        // underscore, the one the server returns has none. False keeps waitFor polling; a missing
        // field fails the test.
        waitFor("the detail's refresh", () -> {
            try {
                java.lang.reflect.Field entry = AssignmentDetailFragment.class.getDeclaredField("mEntry");
                entry.setAccessible(true);
                return !((com.bramelor.tube.model.Assignment) entry.get(detail)).getId().contains("_");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        return detail;
    }

    private static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
    }

    // Every click waits two seconds first, for the same reason tap does.
    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the app ignores taps within a second
        v.performClick();
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void search(Fragment fragment, int id, String keyword) {
        EditText field = fragment.getView().findViewById(id);
        field.setText(keyword);
        // Fires the editor action as the keyboard's search key would, which is what starts the
        // search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static View visible(Activity activity, int id) {
        // activity.findViewById returns the first view with the id even if hidden; this waits for
        // a shown one instead.
        return waitFor("a visible " + activity.getResources().getResourceEntryName(id), () -> findVisible(activity.getWindow().getDecorView(), id));
    }

    private static View findVisible(View root, int id) {
        // A hidden view hides its whole subtree, so the search stops there.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findVisible(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The check box of the search result row whose name starts with {@code name}. */
    private static CompoundButton checkBoxOfRow(Activity activity, String name) {
        return waitFor("the row of " + name, () -> {
            // Matches on the start of the text, so a row label that goes on after the name still
            // counts.
            TextView label = find(activity.getWindow().getDecorView(), t -> t.startsWith(name));
            if (label == null) return null;
            View row = label;
            while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
            return (CompoundButton) row.findViewById(R.id.cb_item_seach_assignee);
        });
    }

    private static void longPress(Activity activity, String text) {
        View v = textOn(activity, text);
        // Lets the ignored-tap window pass before pressing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        int position = list.getPositionForView(v);
        // Calls the list's long-click listener directly with the row, its position and its item
        // id, as a long press on that row would.
        list.getOnItemLongClickListener().onItemLongClick(list, v, position, list.getItemIdAtPosition(position));
    }

    /** Taps the confirm button of the showing dialog with this message. */
    private static void confirm(String message) {
        AlertDialog dialog = waitFor("the dialog \"" + message + "\"", () -> {
            // Looks through every dialog shown so far, not only the latest, and takes the first
            // one still showing this message.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing() && visibleTexts(d.getWindow().getDecorView()).contains(message)) {
                    return (AlertDialog) d;
                }
            }
            return null;
        });
        // click waits the two seconds before tapping the positive button.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Confirms the date or time picker as it opens (today, now). */
    private static void confirmPicker() {
        DateTimePickerDialog picker = waitFor("the picker", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only the latest dialog counts, and only while it is a showing picker.
            return d instanceof DateTimePickerDialog && d.isShowing() ? (DateTimePickerDialog) d : null;
        });
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String assignmentStatus(String id) {
        synchronized (backend.store()) {
            for (JsonObject a : Store.objects(backend.store().list("assignments"))) {
                // Returns null when no assignment has the id, which makes the status comparison in
                // the test fail and keeps it waiting.
                if (Store.str(a, "AssignmentId").equals(id)) return Store.str(a, "Status");
            }
        }
        return null;
    }

    private static List<String> assignmentMessages(String id) {
        List<String> out = new ArrayList<>();
        synchronized (backend.store()) {
            for (JsonObject a : Store.objects(backend.store().list("assignments"))) {
                // Gathers the messages of each assignment with this id, in the order the store
                // keeps them.
                if (!Store.str(a, "AssignmentId").equals(id)) continue;
                for (JsonObject m : Store.objects(a.getAsJsonArray("Messages"))) out.add(Store.str(m, "Message"));
            }
        }
        return out;
    }

    /** Whether the received copy (by its PostNoteId) or the sent note (by its PostNoteToId) is marked deleted. */
    private static boolean noteFlag(String id) {
        synchronized (backend.store()) {
            for (JsonObject n : Store.objects(backend.store().list("postNotes"))) {
                // A sent note is matched on the note itself by PostNoteToId, a received copy
                // inside Receivers by PostNoteId; the first match decides, and false is returned
                // when nothing matches.
                if (Store.str(n, "PostNoteToId").equals(id)) return Store.bool(n, "Deleted");
                for (JsonObject rc : Store.objects(n.getAsJsonArray("Receivers"))) {
                    if (Store.str(rc, "PostNoteId").equals(id)) return Store.bool(rc, "Deleted");
                }
            }
        }
        return false;
    }
}
