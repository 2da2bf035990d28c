/*
 * Binds one clock-in item row: a ConstraintLayout root holding a name TextView and a title
 * TextView. BatchClockinBinding calls bind on each of its three included rows, and inflate can
 * also build a row on its own. A missing child makes bind throw an exception that names the first
 * id not found.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class BatchClockinItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemTitle;

  private BatchClockinItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvItemName,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchClockinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchClockinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when requested; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.batch_clockin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchClockinItemBinding bind(@NonNull View rootView) {
    int id;
    // tv_item_name is checked before tv_item_title, so when both are missing the error names
    // tv_item_name.
    missingId: {
      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BatchClockinItemBinding((ConstraintLayout) rootView, tvItemName, tvItemTitle);
    }
    // The id that failed is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
