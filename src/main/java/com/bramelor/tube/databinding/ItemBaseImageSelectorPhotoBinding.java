/*
 * Binds the item_base_image_selector_photo layout, a LinearLayout that includes three copies of
 * the attachment row. bind finds each copy by its include ID and hands it to
 * ItemAttachmentBinding.bind. A copy missing one of its own children therefore throws from that
 * nested bind before the later copies are checked. The same root view is stored both as getRoot
 * and as contentPhoto.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemBaseImageSelectorPhotoBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final LinearLayout rootView;

    /**
     * The content photo.
     */
    public final LinearLayout contentPhoto;

    /**
     * The layout photo1.
     */
    public final ItemAttachmentBinding layoutPhoto1;

    /**
     * The layout photo2.
     */
    public final ItemAttachmentBinding layoutPhoto2;

    /**
     * The layout photo3.
     */
    public final ItemAttachmentBinding layoutPhoto3;

    private ItemBaseImageSelectorPhotoBinding(
        LinearLayout linearLayout,
        LinearLayout linearLayout2,
        ItemAttachmentBinding itemAttachmentBinding,
        ItemAttachmentBinding itemAttachmentBinding2,
        ItemAttachmentBinding itemAttachmentBinding3
    ) {
        this.rootView = linearLayout;
        this.contentPhoto = linearLayout2;
        this.layoutPhoto1 = itemAttachmentBinding;
        this.layoutPhoto2 = itemAttachmentBinding2;
        this.layoutPhoto3 = itemAttachmentBinding3;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemBaseImageSelectorPhotoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemBaseImageSelectorPhotoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The item root, not viewGroup, is inflated and bound. viewGroup must be non-null when
        // attachToParent is true.
        View view = layoutInflater.inflate(R.layout.item_base_image_selector_photo, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemBaseImageSelectorPhotoBinding bind(View view) {
        // The cast runs before any lookup, so a root of another type fails with a
        // ClassCastException even if all three photo rows exist.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = R.id.layout_photo1;
        // layout_photo1 is the ID of the included row itself. That row's inner children are then
        // resolved and checked by the nested bind.
        View photo1View = ViewBindings.findChildViewById(view, R.id.layout_photo1);
        if (photo1View != null) {
            ItemAttachmentBinding photo1Binding = ItemAttachmentBinding.bind(photo1View);
            id = R.id.layout_photo2;
            View photo2View = ViewBindings.findChildViewById(view, R.id.layout_photo2);
            if (photo2View != null) {
                ItemAttachmentBinding photo2Binding = ItemAttachmentBinding.bind(photo2View);
                id = R.id.layout_photo3;
                View photo3View = ViewBindings.findChildViewById(view, R.id.layout_photo3);
                if (photo3View != null) {
                    // contentPhoto receives the same LinearLayout as rootView. The third nested
                    // bind runs only here, after photo1 and photo2 were bound successfully.
                    return new ItemBaseImageSelectorPhotoBinding(linearLayout, linearLayout, photo1Binding, photo2Binding, ItemAttachmentBinding.bind(photo3View));
                }
            }
        }
        // Only the three include IDs can be named here. A failure inside a row is reported by
        // ItemAttachmentBinding with that row's missing child ID instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
