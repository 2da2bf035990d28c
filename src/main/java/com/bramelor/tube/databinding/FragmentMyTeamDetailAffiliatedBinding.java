/*
 * Gives typed access to the views of the fragment_my_team_detail_affiliated layout: a
 * SwipeRefreshLayout in swipeLayout and a RecyclerView in table. A caller gets an instance either
 * by inflating the layout with one of the static inflate methods or by wrapping an already
 * inflated tree with bind. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Every route therefore
 * reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout id, and a
 * subclass supplies the found views to the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentMyTeamDetailAffiliatedBinding extends ViewDataBinding {
  /**
   * The swipe container found in the layout, assigned once and never replaced.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * The list view found in the layout, assigned once and never replaced.
   */
  @NonNull
  public final RecyclerView table;

  protected FragmentMyTeamDetailAffiliatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeLayout,
      RecyclerView table) {
    // The views are assigned after the superclass constructor has stored the root and component.
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
    this.table = table;
  }

  @NonNull
  public static FragmentMyTeamDetailAffiliatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyTeamDetailAffiliatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the inflated tree is
    // left unattached.
    return ViewDataBinding.<FragmentMyTeamDetailAffiliatedBinding>inflateInternal(inflater, R.layout.fragment_my_team_detail_affiliated, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyTeamDetailAffiliatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyTeamDetailAffiliatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no container layout parameters.
    return ViewDataBinding.<FragmentMyTeamDetailAffiliatedBinding>inflateInternal(inflater, R.layout.fragment_my_team_detail_affiliated, null, false, component);
  }

  public static FragmentMyTeamDetailAffiliatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyTeamDetailAffiliatedBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from this layout id, and the cast narrows its general
    // return type.
    return (FragmentMyTeamDetailAffiliatedBinding)bind(component, view, R.layout.fragment_my_team_detail_affiliated);
  }
}
