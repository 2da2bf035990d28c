/*
 * Covers the app's launch and password login end to end. A launch with no stored session lands on
 * the login screen. A correct login reaches the main screen, and a second launch goes straight
 * there. A wrong password brings up the server's own error text in a dialog.
 */
package com.bramelor.tube;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The program's start and password login, against the backend stand-in. */
public class StartTest extends AppTestBase {

    @Test
    public void loggedOutStartLeadsToLogin() {
        LoginActivity login = launchUntil(LoginActivity.class);
        assertTrue(visibleTexts(login.getWindow().getDecorView()).size() > 0);
    }

    @Test
    public void rightPasswordReachesMainAndTheStoredTokenStartsThereNextTime() {
        MainFragmentActivity main = loginAs("ben");
        main.finish();
        // Launching again after finishing main must land on MainFragmentActivity rather than
        // LoginActivity, which only holds if the login from loginAs left a stored token.
        launchUntil(MainFragmentActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = launchUntil(LoginActivity.class);
        typeLogin(login, COMPANY, "ben", "wrong-password");
        assertTrue(waitFor("the server's message in a dialog", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The null and isShowing checks cover the time before the server answers, when no
            // dialog exists yet or the latest one is not shown.
            return dialog != null && dialog.isShowing()
                    && visibleTexts(dialog.getWindow().getDecorView()).contains("The user name or password is incorrect.");
        }));
    }
}
