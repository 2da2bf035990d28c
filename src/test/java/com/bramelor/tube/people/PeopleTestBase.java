package com.bramelor.tube.people;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bramelor.tube.AppTestBase;
import com.bramelor.tube.R;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Predicate;
import java.util.function.Supplier;

import backend.Store;

/** What the payslip, profile, search and my-team tests share: finding, typing and tapping on screen. */
abstract class PeopleTestBase extends AppTestBase {

    /**
     * Waits as waitFor does, while the main looper's clock moves on, so the frames that data binding
     * and the views wait for are drawn.
     */
    static <T> T await(String what, Supplier<T> condition) {
        return waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.get();
        });
    }

    protected static <F extends Fragment> F showing(MainFragmentActivity main, Class<F> type) {
        return type.cast(await(type.getSimpleName(), () -> type.isInstance(current(main)) && current(main).getView() != null
                ? current(main) : null));
    }

    /** The first shown view of the tree that passes the test. */
    static <V extends View> V find(View root, Class<V> type, Predicate<V> test) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(root) && test.test(type.cast(root))) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    static TextView textOn(Activity activity, Predicate<String> text, String what) {
        return await(what + " on screen", () -> find(activity.getWindow().getDecorView(), TextView.class,
                t -> text.test(t.getText().toString())));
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

    /** Opens a home grid module by the title its tile shows. */
    static void openTile(MainFragmentActivity main, int titleRes) {
        gridReady(main);
        tap(main, main.getString(titleRes));
    }

    static void type(EditText field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest dialog once it shows the text. */
    static Dialog dialogWith(String text) {
        return await("a dialog saying \"" + text + "\"", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing()
                    && find(d.getWindow().getDecorView(), TextView.class, t -> t.getText().toString().contains(text)) != null ? d : null;
        });
    }

    static void dismiss(Dialog d) {
        d.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JsonObject employee(String account) {
        Store s = backend.store();
        return s.employeeByAccount(Store.str(s.companyByCode(COMPANY), "CompanyId"), account);
    }
}
