package com.bramelor.tube.punch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.bramelor.tube.AppTestBase;
import com.bramelor.tube.R;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.home.HomeGridItemType;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Predicate;

import backend.Store;

/** What the punch and attendance tests share: finding and tapping what the screen shows. */
abstract class PunchTestBase extends AppTestBase {

    static Fragment current(MainFragmentActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static <F extends Fragment> F showing(MainFragmentActivity main, Class<F> type) {
        return type.cast(waitFor(type.getSimpleName(), () -> type.isInstance(current(main)) && current(main).getView() != null
                ? current(main) : null));
    }

    /** The first shown text view of the tree whose text passes the test. */
    static TextView find(View root, Predicate<String> text) {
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

    static TextView textOn(Activity activity, Predicate<String> text, String what) {
        try {
            return waitFor(what + " on screen", () -> find(activity.getWindow().getDecorView(), text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the screen shows " + visibleTexts(activity.getWindow().getDecorView())
                    + (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    ? ", a dialog " + visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()) : ""));
        }
    }

    /** A message the app shows, such as a snackbar's title followed by its text. */
    static TextView message(Activity activity, String title) {
        return textOn(activity, t -> t.startsWith(title), "\"" + title + "…\"");
    }

    static TextView textOn(Activity activity, String text) {
        return textOn(activity, text::equals, "\"" + text + "\"");
    }

    /** Taps as a user would, a while after the screen opened: the nearest view that takes the tap. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    static void tap(Activity activity, String text) {
        tap(textOn(activity, text));
    }

    /** Opens a module from the home grid by its title. */
    static void open(MainFragmentActivity main, HomeGridItemType item) {
        String title = main.getString(item.getTitleResId());
        tap(textOn(main, t -> t.equals(title), "home tile " + title));
    }

    /** The latest dialog once it shows the text. */
    static Dialog dialogWith(String text) {
        try {
            return waitFor("a dialog saying \"" + text + "\"", () -> {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && find(d.getWindow().getDecorView(), t -> t.contains(text)) != null ? d : null;
            });
        } catch (AssertionError e) {
            Dialog d = ShadowDialog.getLatestDialog();
            throw new AssertionError(e.getMessage() + (d == null ? "" : "; the latest dialog (showing " + d.isShowing() + ") says "
                    + visibleTexts(d.getWindow().getDecorView())));
        }
    }

    static JsonObject employee(String account) {
        Store s = backend.store();
        return s.employeeByAccount(Store.str(s.companyByCode(COMPANY), "CompanyId"), account);
    }

    static String idOf(String account) {
        return Store.str(employee(account), "EmployeeId");
    }
}
