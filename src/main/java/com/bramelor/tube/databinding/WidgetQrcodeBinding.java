/*
 * Wraps the QR code widget layout, a LinearLayout root with an image, an inner LinearLayout and
 * two TextViews. It uses the same child IDs as the locate widget binding but inflates
 * widget_qrcode. bind checks the four children in order, tracks the ID being searched so a failure
 * names the first missing view, and passes the root itself as widgetQrcodeLayout.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class WidgetQrcodeBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView imgRunman;

    /**
     * Same object as rootView; bind hands the cast root in for both.
     */
    public final LinearLayout widgetQrcodeLayout;

    public final LinearLayout workOnLayout;

    public final TextView workOnName;

    public final TextView workOnText;

    private WidgetQrcodeBinding(LinearLayout rootView, ImageView imgRunman, LinearLayout widgetQrcodeLayout, LinearLayout workOnLayout, TextView workOnName, TextView workOnText) {
        this.rootView = rootView;
        this.imgRunman = imgRunman;
        this.widgetQrcodeLayout = widgetQrcodeLayout;
        this.workOnLayout = workOnLayout;
        this.workOnName = workOnName;
        this.workOnText = workOnText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static WidgetQrcodeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static WidgetQrcodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Attachment is left to the z check so viewGroup only lends layout params. z true with a
        // null viewGroup throws at addView.
        View inflate = layoutInflater.inflate(R.layout.widget_qrcode, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static WidgetQrcodeBinding bind(View view) {
        // i names the lookup in progress. If img_runman is found but work_on_layout is not, i is
        // R.id.work_on_layout when the throw runs.
        int i = R.id.img_runman;
        ImageView imgRunman = (ImageView) ViewBindings.findChildViewById(view, R.id.img_runman);
        if (imgRunman != null) {
            // The root is cast directly instead of searched; the cast runs only once img_runman
            // exists.
            LinearLayout widgetQrcodeLayout = (LinearLayout) view;
            i = R.id.work_on_layout;
            LinearLayout workOnLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.work_on_layout);
            if (workOnLayout != null) {
                i = R.id.work_on_name;
                TextView workOnName = (TextView) ViewBindings.findChildViewById(view, R.id.work_on_name);
                if (workOnName != null) {
                    i = R.id.work_on_text;
                    TextView workOnText = (TextView) ViewBindings.findChildViewById(view, R.id.work_on_text);
                    if (workOnText != null) {
                        // widgetQrcodeLayout is passed twice, as root and as the named layout
                        // field.
                        return new WidgetQrcodeBinding(widgetQrcodeLayout, imgRunman, widgetQrcodeLayout, workOnLayout, workOnName, workOnText);
                    }
                }
            }
        }
        // The single exit for any failed lookup, naming the ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
