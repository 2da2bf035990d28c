/*
 * Wraps the item_fragment_ta_apply_form_record_option layout, whose root is itself a TextView with
 * no child lookups; inflate produces the view and bind casts it into the binding.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bramelor.tube.R;

public final class ItemFragmentTaApplyFormRecordOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemFragmentTaApplyFormRecordOptionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentTaApplyFormRecordOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentTaApplyFormRecordOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fragment_ta_apply_form_record_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentTaApplyFormRecordOptionBinding bind(@NonNull View rootView) {
    // There is no child to find here, so the only check is an explicit null test on the root; a
    // root that is not a TextView fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFragmentTaApplyFormRecordOptionBinding((TextView) rootView);
  }
}
