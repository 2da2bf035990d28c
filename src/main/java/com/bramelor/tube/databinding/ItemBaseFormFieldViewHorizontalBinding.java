/*
 * Binds the item_base_form_field_view_horizontal layout by inflating its views straight into a
 * parent the caller must supply. The parent then serves as the binding root. bind looks up the
 * same five IDs as the vertical form-field binding, in the same order. The result is left and
 * right ImageViews, a title TextView, an underline View and a ViewStub for the value. The first ID
 * not found is named in the thrown exception.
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

public final class ItemBaseFormFieldViewHorizontalBinding implements ViewBinding {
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

    private ItemBaseFormFieldViewHorizontalBinding(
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

    public static ItemBaseFormFieldViewHorizontalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent is refused before inflating, because there would be no container to
        // inflate into and no view to bind afterwards.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with the parent as root attaches the views to it. The call's return value is
        // ignored, and viewGroup itself is bound, so getRoot yields the caller's parent.
        layoutInflater.inflate(R.layout.item_base_form_field_view_horizontal, viewGroup);
        return bind(viewGroup);
    }

    public static ItemBaseFormFieldViewHorizontalBinding bind(View view) {
        // The ID of the view being resolved is kept here. If, say, base_form_field_view_title is
        // missing, the two image lookups succeed and the message names the title ID.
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
                    // The underline is kept as a plain View, so no cast can fail for it; any view
                    // type under this ID is accepted.
                    View underlineView = ViewBindings.findChildViewById(view, R.id.base_form_field_view_underline);
                    if (underlineView != null) {
                        id = R.id.base_form_field_view_value;
                        // The ViewStub is bound before it is inflated. Inflating the stub later
                        // replaces it in the hierarchy, but this field keeps referring to the
                        // stub.
                        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.base_form_field_view_value);
                        if (viewStub != null) {
                            // Reached only when all five children exist. The uncast view becomes
                            // the root, so bind accepts any View that contains these IDs.
                            return new ItemBaseFormFieldViewHorizontalBinding(view, imageView, imageView2, textView, underlineView, viewStub);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
