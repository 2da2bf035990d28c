/*
 * Wraps the fragment_ta_leave_type_unused layout, whose root is itself the RecyclerView, so no
 * child lookup is needed. list and getRoot return the same object. bind fails only when given null
 * or a view that is not a RecyclerView.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bramelor.tube.R;

public final class FragmentTaLeaveTypeUnusedBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentTaLeaveTypeUnusedBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaLeaveTypeUnusedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaLeaveTypeUnusedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to parent only when asked. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_ta_leave_type_unused, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaLeaveTypeUnusedBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup runs that would otherwise fail on a null view.
    // The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the list, so a root of any other type throws ClassCastException here.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentTaLeaveTypeUnusedBinding((RecyclerView) rootView, list);
  }
}
