/*
 * Wraps the item_fragment_ta_new_record_error layout: a LinearLayout root with three required
 * children, an ImageView, an inner LinearLayout and a TextView. bind looks them up in a fixed
 * order inside one labelled block and stops at the first one missing; inflate only creates the
 * view tree and delegates to bind.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemFragmentTaNewRecordErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemFragmentTaNewRecordErrorArrow;

  /**
   * A LinearLayout found by its own ID under the root; it is a separate field from rootView, which
   * is what getRoot returns.
   */
  @NonNull
  public final LinearLayout itemFragmentTaNewRecordErrorLayout;

  @NonNull
  public final TextView itemFragmentTaNewRecordErrorTextView;

  private ItemFragmentTaNewRecordErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemFragmentTaNewRecordErrorArrow,
      @NonNull LinearLayout itemFragmentTaNewRecordErrorLayout,
      @NonNull TextView itemFragmentTaNewRecordErrorTextView) {
    this.rootView = rootView;
    this.itemFragmentTaNewRecordErrorArrow = itemFragmentTaNewRecordErrorArrow;
    this.itemFragmentTaNewRecordErrorLayout = itemFragmentTaNewRecordErrorLayout;
    this.itemFragmentTaNewRecordErrorTextView = itemFragmentTaNewRecordErrorTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentTaNewRecordErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentTaNewRecordErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fragment_ta_new_record_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentTaNewRecordErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run arrow, then layout, then text view, and id is overwritten before each one, so
      // the error names only the first absent child. Example: if both the layout and the text view
      // are missing, the message names the layout's ID and the text view is never searched.
      id = R.id.item_fragment_ta_new_record_error_arrow;
      ImageView itemFragmentTaNewRecordErrorArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemFragmentTaNewRecordErrorArrow == null) {
        break missingId;
      }

      id = R.id.item_fragment_ta_new_record_error_layout;
      LinearLayout itemFragmentTaNewRecordErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemFragmentTaNewRecordErrorLayout == null) {
        break missingId;
      }

      id = R.id.item_fragment_ta_new_record_error_text_view;
      TextView itemFragmentTaNewRecordErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemFragmentTaNewRecordErrorTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The root is cast to LinearLayout here,
      // so a root of another type throws ClassCastException instead of the missing-ID error.
      return new ItemFragmentTaNewRecordErrorBinding((LinearLayout) rootView,
          itemFragmentTaNewRecordErrorArrow, itemFragmentTaNewRecordErrorLayout,
          itemFragmentTaNewRecordErrorTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
