/*
 * Binds the item_base_form_field_view_multiple layout, inflated directly into a caller-supplied
 * parent that then acts as the binding root. bind fetches the left and right ImageViews, the title
 * TextView, the underline View and the value ViewStub in that order. It throws with the resource
 * name of the first child it cannot find. There is only the parent-taking inflate, since the
 * parent is the view being bound.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemBaseFormFieldViewMultipleBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final View rootView;

    /**
     * The base form field view left image.
     */
    public final ImageView baseFormFieldViewLeftImage;

    /**
     * The base form field view right image.
     */
    public final ImageView baseFormFieldViewRightImage;

    /**
     * The base form field view title.
     */
    public final TextView baseFormFieldViewTitle;

    /**
     * The base form field view underline.
     */
    public final View baseFormFieldViewUnderline;

    /**
     * The base form field view value.
     */
    public final ViewStub baseFormFieldViewValue;

    private ItemBaseFormFieldViewMultipleBinding(
        View view,
        ImageView imageView,
        ImageView imageView2,
        TextView textView,
        View view2,
        ViewStub viewStub
    ) {
        this.rootView = view;
        this.baseFormFieldViewLeftImage = imageView;
        this.baseFormFieldViewRightImage = imageView2;
        this.baseFormFieldViewTitle = textView;
        this.baseFormFieldViewUnderline = view2;
        this.baseFormFieldViewValue = viewStub;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemBaseFormFieldViewMultipleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A parent is required here. Without one the layout could not be inflated into it, and
        // bind would have no root, so null fails immediately with the message "parent".
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // attachToRoot defaults to true for this overload, so the views join viewGroup. Binding
        // viewGroup instead of the returned view makes the parent the root and the search scope
        // for the lookups.
        layoutInflater.inflate(R.layout.item_base_form_field_view_multiple, viewGroup);
        return bind(viewGroup);
    }

    public static ItemBaseFormFieldViewMultipleBinding bind(View view) {
        // id names the child being looked up when a check fails. For example, a missing ViewStub
        // gets past four lookups and then reports base_form_field_view_value.
        int id = R.id.base_form_field_view_left_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.base_form_field_view_left_image);
        if (imageView != null) {
            id = R.id.base_form_field_view_right_image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.base_form_field_view_right_image);
            if (imageView2 != null) {
                id = R.id.base_form_field_view_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.base_form_field_view_title);
                if (textView != null) {
                    id = R.id.base_form_field_view_underline;
                    View underlineView = ViewBindings.findChildViewById(view, R.id.base_form_field_view_underline);
                    if (underlineView != null) {
                        id = R.id.base_form_field_view_value;
                        // A view under this ID that is not a ViewStub throws a ClassCastException
                        // here instead of the missing-view exception below.
                        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.base_form_field_view_value);
                        if (viewStub != null) {
                            // All five children were found. view goes in uncast as the root, so
                            // its type is not checked.
                            return new ItemBaseFormFieldViewMultipleBinding(view, imageView, imageView2, textView, underlineView, viewStub);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
