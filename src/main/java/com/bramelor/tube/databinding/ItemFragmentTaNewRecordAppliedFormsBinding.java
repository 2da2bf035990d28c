/*
 * Wraps the item_fragment_ta_new_record_applied_forms layout: a LinearLayout root and one required
 * TextView. Both inflate overloads end in bind, which finds the text view under the root, casts
 * the root and builds the binding, or throws naming the missing ID.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemFragmentTaNewRecordAppliedFormsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemFragmentTaNewRecordAppliedFormsTextView;

  private ItemFragmentTaNewRecordAppliedFormsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemFragmentTaNewRecordAppliedFormsTextView) {
    this.rootView = rootView;
    this.itemFragmentTaNewRecordAppliedFormsTextView = itemFragmentTaNewRecordAppliedFormsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentTaNewRecordAppliedFormsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentTaNewRecordAppliedFormsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params built for parent even
    // when the view is left detached.
    View root = inflater.inflate(R.layout.item_fragment_ta_new_record_applied_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentTaNewRecordAppliedFormsBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_fragment_ta_new_record_applied_forms_text_view;
      // A lookup that returns null breaks out of the labelled block. The root is cast only after
      // the lookup succeeds, so a root of the wrong type with a missing child reports the missing
      // ID, not a ClassCastException.
      TextView itemFragmentTaNewRecordAppliedFormsTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemFragmentTaNewRecordAppliedFormsTextView == null) {
        break missingId;
      }

      return new ItemFragmentTaNewRecordAppliedFormsBinding((LinearLayout) rootView,
          itemFragmentTaNewRecordAppliedFormsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
