/*
 * Wraps the assignment layout, whose root view is itself a CustomTabHost, so getRoot and the
 * public tabHost field return the same object. inflate builds R.layout.fragment_assignment and
 * passes its root to bind, which does no child lookups.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bramelor.baselibrary.view.CustomTabHost;
import com.bramelor.tube.R;

public final class FragmentAssignmentBinding implements ViewBinding {
  @NonNull
  private final CustomTabHost rootView;

  @NonNull
  public final CustomTabHost tabHost;

  private FragmentAssignmentBinding(@NonNull CustomTabHost rootView,
      @NonNull CustomTabHost tabHost) {
    this.rootView = rootView;
    this.tabHost = tabHost;
  }

  @Override
  @NonNull
  public CustomTabHost getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignmentBinding bind(@NonNull View rootView) {
    // Fails with a named exception before the cast; a non-null root of another type fails at the
    // cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomTabHost tabHost = (CustomTabHost) rootView;

    return new FragmentAssignmentBinding((CustomTabHost) rootView, tabHost);
  }
}
