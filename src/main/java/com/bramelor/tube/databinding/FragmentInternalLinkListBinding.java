/*
 * Binds a layout whose root view is itself the RecyclerView, so getRoot and the list field hold
 * the same object and no child lookup happens.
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

public final class FragmentInternalLinkListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentInternalLinkListBinding(@NonNull RecyclerView rootView,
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
  public static FragmentInternalLinkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternalLinkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand, so the RecyclerView itself comes back
    // and not the parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_internal_link_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternalLinkListBinding bind(@NonNull View rootView) {
    // No lookup touches rootView here, and casting null succeeds, so without this check a null
    // root would give a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself, so a root that is not a RecyclerView throws ClassCastException.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentInternalLinkListBinding((RecyclerView) rootView, list);
  }
}
