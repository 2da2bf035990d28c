/*
 * Holds the single RecyclerView of the fragment_profile_detail layout and offers inflate and bind
 * factories that all resolve to R.layout.fragment_profile_detail, using DataBindingUtil's default
 * component when none is passed. It declares no bindable variable, so callers fill the list
 * through recyclerProfileDetail themselves.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.R;

public abstract class FragmentProfileDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerProfileDetail;

  /**
   * The Impl below passes 0 for _localFieldCount, since it observes no data.
   */
  protected FragmentProfileDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerProfileDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerProfileDetail = recyclerProfileDetail;
  }

  /**
   * root supplies the layout params; attachToRoot decides whether the view is also added to it.
   */
  @NonNull
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileDetailBinding>inflateInternal(inflater, R.layout.fragment_profile_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout params apply and nothing is attached.
   */
  @NonNull
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileDetailBinding>inflateInternal(inflater, R.layout.fragment_profile_detail, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_profile_detail, since the two-argument overload
   * casts the result to this type.
   */
  public static FragmentProfileDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileDetailBinding)bind(component, view, R.layout.fragment_profile_detail);
  }
}
