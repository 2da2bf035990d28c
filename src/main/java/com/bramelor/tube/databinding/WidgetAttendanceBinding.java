/*
 * Wraps the attendance widget layout, a RelativeLayout root holding two LinearLayouts, two
 * TextViews named as buttons, and four TextViews for on/off names and punch values. inflate
 * creates widget_attendance and passes it to bind. bind looks up each of the eight children in a
 * fixed order and builds the binding only when all are found. A running variable holds the ID
 * being searched, so the single exception names the first missing view.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class WidgetAttendanceBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * The field names keep the capitalised layout IDs LinearLayout1 and LinearLayout2, while the
     * constructor names the matching parameters firstLayout and secondLayout.
     */
    public final LinearLayout LinearLayout1;

    public final LinearLayout LinearLayout2;

    /**
     * Typed as TextView, not Button; nothing in this class attaches click handling.
     */
    public final TextView btnLeave;

    public final TextView btnPunchLocate;

    /**
     * punchOff and punchOn values pair with the workOff and workOn name views below, one pair per
     * side.
     */
    public final TextView punchOffValue;

    public final TextView punchOnValue;

    public final TextView workOffName;

    public final TextView workOnName;

    private WidgetAttendanceBinding(RelativeLayout rootView, LinearLayout firstLayout, LinearLayout secondLayout, TextView btnLeave, TextView btnPunchLocate, TextView punchOffValue, TextView punchOnValue, TextView workOffName, TextView workOnName) {
        this.rootView = rootView;
        this.LinearLayout1 = firstLayout;
        this.LinearLayout2 = secondLayout;
        this.btnLeave = btnLeave;
        this.btnPunchLocate = btnPunchLocate;
        this.punchOffValue = punchOffValue;
        this.punchOnValue = punchOnValue;
        this.workOffName = workOffName;
        this.workOnName = workOnName;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static WidgetAttendanceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static WidgetAttendanceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates without attaching so viewGroup only supplies layout params. The z check then
        // adds the view, which fails if viewGroup is null.
        View inflate = layoutInflater.inflate(R.layout.widget_attendance, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static WidgetAttendanceBinding bind(View view) {
        // i is updated before each lookup, so on failure it holds the ID that came back null. For
        // example, if btnLeave is absent, the first two lookups succeed, i equals R.id.btnLeave,
        // and the exception names that ID.
        int i = R.id.LinearLayout1;
        LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.LinearLayout1);
        if (firstLayout != null) {
            i = R.id.LinearLayout2;
            LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.LinearLayout2);
            if (secondLayout != null) {
                i = R.id.btnLeave;
                TextView btnLeave = (TextView) ViewBindings.findChildViewById(view, R.id.btnLeave);
                if (btnLeave != null) {
                    i = R.id.btnPunchLocate;
                    TextView btnPunchLocate = (TextView) ViewBindings.findChildViewById(view, R.id.btnPunchLocate);
                    if (btnPunchLocate != null) {
                        i = R.id.punch_off_value;
                        TextView punchOffValue = (TextView) ViewBindings.findChildViewById(view, R.id.punch_off_value);
                        if (punchOffValue != null) {
                            i = R.id.punch_on_value;
                            TextView punchOnValue = (TextView) ViewBindings.findChildViewById(view, R.id.punch_on_value);
                            if (punchOnValue != null) {
                                i = R.id.work_off_name;
                                TextView workOffName = (TextView) ViewBindings.findChildViewById(view, R.id.work_off_name);
                                if (workOffName != null) {
                                    i = R.id.work_on_name;
                                    TextView workOnName = (TextView) ViewBindings.findChildViewById(view, R.id.work_on_name);
                                    if (workOnName != null) {
                                        // Reached only when all eight lookups succeeded. The root
                                        // cast assumes the view is the layout's RelativeLayout.
                                        return new WidgetAttendanceBinding((RelativeLayout) view, firstLayout, secondLayout, btnLeave, btnPunchLocate, punchOffValue, punchOnValue, workOffName, workOnName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls out of the nested ifs to this one throw, using whatever ID i
        // last held.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
