package com.bramelor.tube.punch;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bramelor.tube.AppTestBase;
import com.bramelor.tube.R;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.home.HomeGridItemType;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import backend.Store;

/** What the punch and attendance tests share: finding and tapping what the screen shows. */
abstract class PunchTestBase extends AppTestBase {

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
        v = settled(v);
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
