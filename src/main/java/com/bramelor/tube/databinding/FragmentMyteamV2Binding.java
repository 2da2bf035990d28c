/*
 * Declares the abstract binding for the fragment_myteam_v2 layout, exposing its one
 * MyTeamTabGroupView and leaving the binding lifecycle to ViewDataBinding. The inflate overloads
 * fill in DataBindingUtil's default component when none is given, then pass the layout ID to
 * inflateInternal. The bind overloads do the same through ViewDataBinding.bind and cast the
 * result. A concrete subclass, such as FragmentMyteamV2BindingImpl, supplies the view reference
 * through the protected constructor.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.fd.myteam.MyTeamTabGroupView;

public abstract class FragmentMyteamV2Binding extends ViewDataBinding {
  @NonNull
  public final MyTeamTabGroupView tabGroupView;

  /**
   * Protected, so instances come only from subclasses. _localFieldCount tells ViewDataBinding how
   * many observable fields to track; FragmentMyteamV2BindingImpl passes 0.
   */
  protected FragmentMyteamV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTeamTabGroupView tabGroupView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabGroupView = tabGroupView;
  }

  @NonNull
  public static FragmentMyteamV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyteamV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyteamV2Binding>inflateInternal(inflater, R.layout.fragment_myteam_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyteamV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyteamV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<FragmentMyteamV2Binding>inflateInternal(inflater, R.layout.fragment_myteam_v2, null, false, component);
  }

  public static FragmentMyteamV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyteamV2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this layout's binding.
    return (FragmentMyteamV2Binding)bind(component, view, R.layout.fragment_myteam_v2);
  }
}
