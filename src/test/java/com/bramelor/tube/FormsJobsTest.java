package com.bramelor.tube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.bramelor.tube.ApprovalCenter.Fragments.ReviewCenterFragment;
import com.bramelor.tube.forms.RealTabHost;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Predicate;

import backend.Store;

/**
 * The e-form and post-note jobs of issue 10 from the app's start, against the stand-in: approving
 * e-forms loads the flow URL the stand-in hands out, with the session cookies; a network the forms
 * refuse gets the server's message; a received post note is listed, opened and marked read;
 * a new assignment without a title gets the app's message.
 */
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class FormsJobsTest extends AppTestBase {

    private static Fragment current(MainFragmentActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static TextView find(View root, Predicate<String> text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.test(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static TextView textOn(Activity activity, String text) {
        return waitFor("\"" + text + "\" on screen", () -> find(activity.getWindow().getDecorView(), text::equals));
    }

    private static void tap(Activity activity, String text) {
        View v = textOn(activity, text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the app ignores taps within a second
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) { // a list row: the list hands the tap to its listener
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static JsonObject employee(String account) {
        Store s = backend.store();
        return s.employeeByAccount(Store.str(s.companyByCode(COMPANY), "CompanyId"), account);
    }

    private static JsonArray ipRestricted() {
        return backend.store().root().getAsJsonObject("webForms").getAsJsonArray("ipRestrictedEmployees");
    }

    @Test
    public void approveEFormsLoadsTheFlowUrlWithTheSessionCookies() {
        MainFragmentActivity main = loginAs("amy");
        tap(main, main.getString(R.string.SH_eFormApproval));

        ReviewCenterFragment review = (ReviewCenterFragment) waitFor("the approval screen",
                () -> current(main) instanceof ReviewCenterFragment && current(main).getView() != null ? current(main) : null);
        WebView web = review.getView().findViewById(R.id.fragment_body_web_view);
        String url = waitFor("the flow URL loaded", () -> shadowOf(web).getLastLoadedUrl());
        assertTrue(url, url.startsWith("https://hrm.hrcloud.example/bpm/mobile/approve?deviceFrom=GaiaApp&ticket="));
        String cookies = CookieManager.getInstance().getCookie(new ApolloUrl().getDomain());
        assertTrue(cookies, cookies.contains("__ModuleSessionCookie=" + TubeApp.preferencesHelper.getAccessToken()));
    }

    @Test
    public void aRefusedNetworkGetsTheServersMessage() {
        String amy = Store.str(employee("amy"), "EmployeeId");
        synchronized (backend.store()) {
            ipRestricted().add(amy);
        }
        try {
            MainFragmentActivity main = loginAs("amy");
            tap(main, main.getString(R.string.SH_EformApply));
            String message = Store.str(backend.store().root().getAsJsonObject("webForms"), "ipRestrictMessage");
            Dialog dialog = waitFor("the refusal", () -> {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && visibleTexts(d.getWindow().getDecorView()).contains(message) ? d : null;
            });
            assertTrue(dialog.isShowing());
        } finally {
            synchronized (backend.store()) {
                JsonArray list = ipRestricted();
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
        tap(main, message);

        waitFor("the note's detail", () -> current(main) instanceof PostDetailFragment ? current(main) : null);
        textOn(main, "Amy Chen");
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
        View plus = view(main, R.id.iv_actionbar_plus);
        assertEquals(View.VISIBLE, plus.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        plus.performClick();
        AddAssignmentFragment add = (AddAssignmentFragment) waitFor("the new assignment's form",
                () -> current(main) instanceof AddAssignmentFragment && current(main).getView() != null ? current(main) : null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        add.getView().findViewById(R.id.btn_add_assignment_right).performClick();
        assertEquals(main.getString(R.string.SH_PlsEnterTitle), waitFor("the app's message", ShadowToast::getTextOfLatestToast));
    }
}
