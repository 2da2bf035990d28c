/*
 * Gives typed access to the fragment_taapply_form_records layout, whose root is itself a
 * CustomTabHost, so getRoot and viewTabHost return the same object. Both inflate overloads end in
 * bind, which can also take a view inflated elsewhere.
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

public final class FragmentTaapplyFormRecordsBinding implements ViewBinding {
  @NonNull
  private final CustomTabHost rootView;

  @NonNull
  public final CustomTabHost viewTabHost;

  private FragmentTaapplyFormRecordsBinding(@NonNull CustomTabHost rootView,
      @NonNull CustomTabHost viewTabHost) {
    this.rootView = rootView;
    this.viewTabHost = viewTabHost;
  }

  @Override
  @NonNull
  public CustomTabHost getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaapplyFormRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaapplyFormRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so bind receives the layout
    // root rather than parent; with attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_taapply_form_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaapplyFormRecordsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root view is the tab host; the cast throws
    // ClassCastException for any other root type.
    CustomTabHost viewTabHost = (CustomTabHost) rootView;

    return new FragmentTaapplyFormRecordsBinding((CustomTabHost) rootView, viewTabHost);
  }
}
