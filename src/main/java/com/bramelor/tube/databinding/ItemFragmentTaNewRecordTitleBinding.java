/*
 * Wraps the item_fragment_ta_new_record_title layout: a LinearLayout root with one required
 * TextView. inflate creates the views without attaching, optionally adds the root to parent, and
 * hands it to bind, which finds the title view and builds the binding or throws with the missing
 * ID's resource name.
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

public final class ItemFragmentTaNewRecordTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemFragmentTaNewRecordTitleTextView;

  private ItemFragmentTaNewRecordTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemFragmentTaNewRecordTitleTextView) {
    this.rootView = rootView;
    this.itemFragmentTaNewRecordTitleTextView = itemFragmentTaNewRecordTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentTaNewRecordTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no parent-based layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentTaNewRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fragment_ta_new_record_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentTaNewRecordTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_fragment_ta_new_record_title_text_view;
      // A null result breaks to the throw below; the root is cast to LinearLayout only after the
      // title view is found.
      TextView itemFragmentTaNewRecordTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemFragmentTaNewRecordTitleTextView == null) {
        break missingId;
      }

      return new ItemFragmentTaNewRecordTitleBinding((LinearLayout) rootView,
          itemFragmentTaNewRecordTitleTextView);
    }
    // Reached only through the break, so id names the title text view; the failure surfaces as a
    // NullPointerException with that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
