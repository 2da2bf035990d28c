/*
 * Binds the item_base_form_field_view layout, whose views are inflated directly into a
 * caller-supplied parent. inflate requires that parent, inflates into it, and then binds the
 * parent itself, so getRoot returns the parent. bind resolves two ImageViews, a TextView, a plain
 * View and a ViewStub in that order, throwing with the first missing ID. No parentless inflate
 * overload exists, because the parent is what gets bound.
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

public final class ItemBaseFormFieldViewBinding implements ViewBinding {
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

    private ItemBaseFormFieldViewBinding(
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

    public static ItemBaseFormFieldViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent is mandatory because it receives the layout's views and becomes the binding
        // root. A null parent is therefore rejected up front with the message "parent".
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to viewGroup. bind is then given viewGroup rather than
        // the returned view, so its lookups search the parent's children, including any views the
        // parent held before.
        layoutInflater.inflate(R.layout.item_base_form_field_view, viewGroup);
        return bind(viewGroup);
    }

    public static ItemBaseFormFieldViewBinding bind(View view) {
        // id tracks the lookup in progress. For example, a missing underline leaves it at
        // base_form_field_view_underline after three successful lookups.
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
                        // The value slot is a ViewStub, so this binding does not create its real
                        // view. Once the stub is inflated, the stub leaves the hierarchy and this
                        // field still points at the stub, not at the new view.
                        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.base_form_field_view_value);
                        if (viewStub != null) {
                            // view is stored uncast as the root, so any View type is accepted
                            // here, unlike the bindings that cast their root.
                            return new ItemBaseFormFieldViewBinding(view, imageView, imageView2, textView, underlineView, viewStub);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
