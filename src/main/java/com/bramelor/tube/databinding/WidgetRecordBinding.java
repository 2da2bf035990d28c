/*
 * Wraps the attendance record widget layout: a RelativeLayout root with a header, a divider, a
 * date text and four TextViews for on/off names and punch values. inflate creates widget_record
 * and passes it to bind. bind checks seven children in a fixed order, keeping the current ID so
 * the exception names the first one missing. bind uses the root view as widgetRecordLayout, so
 * that field and getRoot return the same object.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class WidgetRecordBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * Typed as RelativeLayout, so the cast in bind fails unless the layout's divider1 element is a
     * RelativeLayout.
     */
    public final RelativeLayout divider1;

    public final TextView punchOffValue;

    public final TextView punchOnValue;

    public final RelativeLayout recordHeader;

    public final TextView textRecordDate;

    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    public final RelativeLayout widgetRecordLayout;

    public final TextView workOffName;

    public final TextView workOnName;

    private WidgetRecordBinding(RelativeLayout rootView, RelativeLayout divider1, TextView punchOffValue, TextView punchOnValue, RelativeLayout recordHeader, TextView textRecordDate, RelativeLayout widgetRecordLayout, TextView workOffName, TextView workOnName) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.punchOffValue = punchOffValue;
        this.punchOnValue = punchOnValue;
        this.recordHeader = recordHeader;
        this.textRecordDate = textRecordDate;
        this.widgetRecordLayout = widgetRecordLayout;
        this.workOffName = workOffName;
        this.workOnName = workOnName;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static WidgetRecordBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static WidgetRecordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates unattached so viewGroup only gives layout params; addView under z then attaches
        // it and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.widget_record, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static WidgetRecordBinding bind(View view) {
        // i moves to each ID just before its lookup. For example, if record_header is missing,
        // three lookups succeed, i is R.id.record_header, and that name appears in the exception.
        int i = R.id.divider1;
        RelativeLayout divider1 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.divider1);
        if (divider1 != null) {
            i = R.id.punch_off_value;
            TextView punchOffValue = (TextView) ViewBindings.findChildViewById(view, R.id.punch_off_value);
            if (punchOffValue != null) {
                i = R.id.punch_on_value;
                TextView punchOnValue = (TextView) ViewBindings.findChildViewById(view, R.id.punch_on_value);
                if (punchOnValue != null) {
                    i = R.id.record_header;
                    RelativeLayout recordHeader = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.record_header);
                    if (recordHeader != null) {
                        i = R.id.textRecordDate;
                        TextView textRecordDate = (TextView) ViewBindings.findChildViewById(view, R.id.textRecordDate);
                        if (textRecordDate != null) {
                            // The root cast sits between lookups, so it runs only after
                            // textRecordDate was found and before the two name views are checked.
                            RelativeLayout widgetRecordLayout = (RelativeLayout) view;
                            i = R.id.work_off_name;
                            TextView workOffName = (TextView) ViewBindings.findChildViewById(view, R.id.work_off_name);
                            if (workOffName != null) {
                                i = R.id.work_on_name;
                                TextView workOnName = (TextView) ViewBindings.findChildViewById(view, R.id.work_on_name);
                                if (workOnName != null) {
                                    // Reached only when all seven lookups succeeded;
                                    // widgetRecordLayout appears twice in the arguments.
                                    return new WidgetRecordBinding(widgetRecordLayout, divider1, punchOffValue, punchOnValue, recordHeader, textRecordDate, widgetRecordLayout, workOffName, workOnName);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check ends here, reporting the ID that i held when its lookup returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
