/*
 * Drives the payslip screens through the helpers of PeopleTestBase. Each test logs in, opens the
 * payslip tile and picks a payslip by title, and must pass its password screen before the detail
 * shows. openPayslip returns that password screen, and enterPassword then fills it. The
 * wrong-password tests change the account's salaryPasswordWrong counter and the reset test changes
 * its password, so each puts those values back in a finally block.
 */
package com.bramelor.tube.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.fragment.TALeaveTypeUnusedFragment;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.login.LoginActivity;
import com.bramelor.tube.ui.salary.PRSalaryListFragment;
import com.bramelor.tube.ui.salary.PRSalaryPasswordFragment;
import com.bramelor.tube.ui.salary.SalaryDetailFragment;
import com.bramelor.tube.ui.salary.SalaryForgotFragment;
import com.bramelor.tube.ui.salary.SalaryForgotResetPassFragment;
import com.bramelor.tube.ui.salary.SalaryForgotVerifyCodeFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import backend.Store;

/** Payslips: the list and mark-all-read, unlocking with the password, the detail, the forgotten password. */
public class SalaryJobsTest extends PeopleTestBase {

    /**
     * Waits for the list to be the current screen, taps the row showing the given title and
     * returns the password screen that the tapped payslip opens.
     */
    private static PRSalaryPasswordFragment openPayslip(MainFragmentActivity main, String title) {
        openTile(main, R.string.SH_MyPayslip);
        showing(main, PRSalaryListFragment.class);
        tap(main, title);
        return showing(main, PRSalaryPasswordFragment.class);
    }

    private static void enterPassword(PRSalaryPasswordFragment f, String password) {
        // The password screen is taken to hold a single text box, so the first EditText found is
        // used; the confirm button is matched by its localized label, not by an id.
        type(find(f.requireView(), EditText.class, e -> true), password);
        tap(find(f.requireView(), Button.class, b -> b.getText().toString().equals(f.getString(R.string.SH_Confirm))));
    }

    /**
     * Presses the positive button; the dialog must be an androidx AlertDialog, or the cast throws.
     */
    private static void tapOk(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void thePasswordUnlocksThePayslipWhoseTotalsAndLeaveLinkShow() {
        MainFragmentActivity main = loginAs("amy");
        PRSalaryPasswordFragment password = openPayslip(main, "May 2024 salary");
        enterPassword(password, PASSWORD);

        SalaryDetailFragment detail = showing(main, SalaryDetailFragment.class);
        // The amounts load after the detail screen appears, so the loop polls until the total TWD
        // 53,865 shows before checking the rest; 53,865 is 57,550 less 3,685.
        List<String> texts = await("the payslip amounts", () -> {
            List<String> t = visibleTexts(detail.requireView());
            return t.contains("TWD 53,865") ? t : null;
        });
        assertTrue(texts.toString(), texts.contains("57,550"));
        assertTrue(texts.toString(), texts.contains("3,685"));
        assertTrue(texts.toString(), texts.contains("Annual leave"));

        TextView leave = textOn(main, t -> t.contains(main.getString(R.string.SH_CheckUnusedLeave) + " for details"), "the leave link");
        // The leave hint is one text view with a clickable span inside its text; the first span's
        // onClick is fired on that view, so at least one span must exist or the index throws.
        ClickableSpan[] link = ((Spanned) leave.getText()).getSpans(0, leave.getText().length(), ClickableSpan.class);
        link[0].onClick(leave);
        showing(main, TALeaveTypeUnusedFragment.class);
    }

    @Test
    public void readAllClearsTheUnreadMarks() {
        MainFragmentActivity main = loginAs("amy");
        openTile(main, R.string.SH_MyPayslip);
        PRSalaryListFragment list = showing(main, PRSalaryListFragment.class);
        // Waits for at least three rows so that the marks are checked on a filled list.
        RecyclerView rows = await("the payslips", () -> find(list.requireView(), RecyclerView.class, r -> r.getChildCount() >= 3));
        tap(main, main.getString(R.string.SH_ReadAll));
        tapOk(dialogWith(main.getString(R.string.SH_Markallasread)));
        // The unread mark is taken to be the first child of each row; the three-row check also
        // keeps an empty list during a reload from passing.
        await("every unread mark gone", () -> {
            if (rows.getChildCount() < 3) return null;
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (((ViewGroup) rows.getChildAt(i)).getChildAt(0).getVisibility() == View.VISIBLE) return null;
            }
            return true;
        });
        // Beyond the screen, every payslip stored for this employee must now have IsViewed true.
        assertTrue(Store.objects(backend.store().list("payslips")).stream()
                .filter(p -> Store.str(p, "EmployeeId").equals(Store.str(employee("amy"), "EmployeeId")))
                .allMatch(p -> Store.bool(p, "IsViewed")));
    }

    @Test
    public void anEmptyOrWrongPasswordShowsTheMessageAndUnlocksNothing() {
        MainFragmentActivity main = loginAs("amy");
        PRSalaryPasswordFragment password = openPayslip(main, "April 2024 salary");
        // An empty password gets its own message and uses no try: the first real wrong entry below
        // still reports 9 tries left.
        enterPassword(password, "");
        dismiss(dialogWith(main.getString(R.string.SH_EnterPasswordWrong)));

        enterPassword(password, "not-my-password");
        dismiss(dialogWith("The password is incorrect. 9 tries left."));
        // The password screen stays current after both failures.
        assertTrue(password.isResumed());
        enterPassword(password, PASSWORD);
        showing(main, SalaryDetailFragment.class);
        // After the correct entry the stored wrong-count reads 0, although a wrong try was
        // reported just before it.
        assertEquals(0, employee("amy").get("salaryPasswordWrong").getAsInt());
    }

    @Test
    public void theLastAllowedWrongPasswordEndsTheSession() {
        try {
            MainFragmentActivity main = loginAs("ben");
            PRSalaryPasswordFragment password = openPayslip(main, "May 2024 salary");
            // Nine wrong entries count the message down from 9 to 1 tries left; the tenth wrong
            // entry shows the too-many message, and its OK leads to the login screen.
            for (int left = 9; left > 0; left--) {
                enterPassword(password, "not-my-password");
                dismiss(dialogWith("The password is incorrect. " + left + " tries left."));
            }
            enterPassword(password, "not-my-password");
            tapOk(dialogWith("The password was entered wrongly too many times. Please log in again."));
            follow(main, LoginActivity.class);
        } finally {
            // Resets the counter even when an assertion fails, so the account's payslips are not
            // left locked out.
            employee("ben").addProperty("salaryPasswordWrong", 0);
        }
    }

    @Test
    public void aForgottenSalaryPasswordIsResetAndTheNewOneUnlocksThePayslip() {
        JsonObject ben = employee("ben");
        try {
            MainFragmentActivity main = loginAs("ben");
            PRSalaryPasswordFragment password = openPayslip(main, "May 2024 salary");
            // The forgot link leads through three screens in turn: the account, the mailed code
            // and the new password.
            tap(password.requireView().findViewById(R.id.textForgot));

            SalaryForgotFragment forgot = showing(main, SalaryForgotFragment.class);
            type(forgot.requireView().findViewById(R.id.edit_company_code), COMPANY);
            type(forgot.requireView().findViewById(R.id.edit_employee_code), "ben");
            tap(forgot.requireView().findViewById(R.id.btnForgotPassword));
            SalaryForgotVerifyCodeFragment verify = showing(main, SalaryForgotVerifyCodeFragment.class);
            // The code is read from the backend store's passwordResets records, polling until one
            // for this user exists, instead of from any mail.
            String code = await("the mailed code", () -> {
                for (JsonObject r : Store.objects(backend.store().list("passwordResets"))) {
                    if (Store.str(r, "UserName").equals("demo-ben")) return Store.str(r, "Code");
                }
                return null;
            });
            type(verify.requireView().findViewById(R.id.edit_employee_code), code);
            tap(verify.requireView().findViewById(R.id.btnForgotVerifyCode));

            SalaryForgotResetPassFragment reset = showing(main, SalaryForgotResetPassFragment.class);
            type(reset.requireView().findViewById(R.id.edit_new_password), "Payslip9Pass");
            type(reset.requireView().findViewById(R.id.edit_confirm_new_pass), "Payslip9Pass");
            tap(reset.requireView().findViewById(R.id.btnForgotResetPass));

            // Confirming the success dialog ends the session and returns to the login screen.
            tapOk(dialogWith(main.getString(R.string.AH_ChangePasswordMsg02)));

            LoginActivity login = follow(main, LoginActivity.class);
            // The new password also logs in, so the reset changes the account's login password as
            // well.
            typeLogin(login, COMPANY, "ben", "Payslip9Pass");
            MainFragmentActivity again = follow(login, MainFragmentActivity.class);
            PRSalaryPasswordFragment unlock = openPayslip(again, "May 2024 salary");
            // The old PASSWORD no longer unlocks the payslip; this message carries no count of
            // tries.
            enterPassword(unlock, PASSWORD);
            dismiss(dialogWith("The password is incorrect."));
            enterPassword(unlock, "Payslip9Pass");
            showing(again, SalaryDetailFragment.class);
        } finally {
            // Restores the original password and counter whatever the outcome.
            ben.addProperty("password", PASSWORD);
            ben.addProperty("salaryPasswordWrong", 0);
        }
    }
}
