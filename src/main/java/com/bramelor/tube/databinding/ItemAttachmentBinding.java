/*
 * Binds the item_attachment layout, a RelativeLayout row with two ImageViews and two TextViews.
 * inflate creates the row and passes its root to bind, which resolves the four children in order
 * and throws naming the first one missing. ItemBaseImageSelectorPhotoBinding calls bind on three
 * included copies of this layout, so these checks run once for each copy.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemAttachmentBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final RelativeLayout rootView;

    /**
     * The attachment delete.
     */
    public final ImageView attachmentDelete;

    /**
     * The attachment icon.
     */
    public final ImageView attachmentIcon;

    /**
     * The attachment name.
     */
    public final TextView attachmentName;

    /**
     * The attachment size.
     */
    public final TextView attachmentSize;

    private ItemAttachmentBinding(
        RelativeLayout rootView,
        ImageView attachmentDelete,
        ImageView attachmentIcon,
        TextView attachmentName,
        TextView attachmentSize
    ) {
        this.rootView = rootView;
        this.attachmentDelete = attachmentDelete;
        this.attachmentIcon = attachmentIcon;
        this.attachmentName = attachmentName;
        this.attachmentSize = attachmentSize;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemAttachmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemAttachmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that the row root, not viewGroup, is bound. attachToParent with
        // a null viewGroup fails at addView.
        View view = layoutInflater.inflate(R.layout.item_attachment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemAttachmentBinding bind(View view) {
        // The lookup order is delete, icon, name, size, and id follows that order. For example, a
        // row lacking only attachment_size passes three lookups and then throws with that ID in
        // the message.
        int id = R.id.attachment_delete;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.attachment_delete);
        if (imageView != null) {
            id = R.id.attachment_icon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.attachment_icon);
            if (imageView2 != null) {
                id = R.id.attachment_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.attachment_name);
                if (textView != null) {
                    id = R.id.attachment_size;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.attachment_size);
                    if (textView2 != null) {
                        // Arguments follow the constructor's order. imageView and imageView2 share
                        // a type, so swapping them would compile and silently bind the delete view
                        // as the icon.
                        return new ItemAttachmentBinding((RelativeLayout) view, imageView, imageView2, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
