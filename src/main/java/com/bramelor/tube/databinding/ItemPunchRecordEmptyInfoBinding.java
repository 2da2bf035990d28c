/*
 * Wraps the item_punch_record_empty_info layout, whose root is a LinearLayout holding one required
 * text view. The inflate overloads build the root and hand it to bind. bind finds the text view by
 * id and throws a NullPointerException naming the id when that view is absent.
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

public final class ItemPunchRecordEmptyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPunchRecordEmptyInfoTextView;

  private ItemPunchRecordEmptyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPunchRecordEmptyInfoTextView) {
    this.rootView = rootView;
    this.itemPunchRecordEmptyInfoTextView = itemPunchRecordEmptyInfoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPunchRecordEmptyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPunchRecordEmptyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout parameters; any
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_punch_record_empty_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPunchRecordEmptyInfoBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block early means the lookup failed, and id still holds the id that was
    // not found.
    missingId: {
      id = R.id.item_punch_record_empty_info_text_view;
      TextView itemPunchRecordEmptyInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPunchRecordEmptyInfoTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemPunchRecordEmptyInfoBinding((LinearLayout) rootView,
          itemPunchRecordEmptyInfoTextView);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
