/*
 * Gives typed access to the four views of the fragment_myteam_department_root layout: a
 * UIMyTeamSearchBar, a UIMyTeamSearchBarIndicator, a SwipeRefreshLayout and a RecyclerView.
 * Callers obtain an instance either by inflating the layout through a static inflate method or by
 * wrapping an inflated tree with bind. Each overload that takes no component forwards
 * DataBindingUtil.getDefaultComponent() to the overload that does. All paths therefore reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. A subclass finds
 * the views and passes them to the protected constructor in field order.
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
import com.bramelor.tube.fd.myteam.views.UIMyTeamSearchBar;
import com.bramelor.tube.fd.myteam.views.UIMyTeamSearchBarIndicator;

public abstract class FragmentMyteamDepartmentRootBinding extends ViewDataBinding {
  /**
   * The search bar view from the layout, assigned once in the constructor.
   */
  @NonNull
  public final UIMyTeamSearchBar searchBar;

  /**
   * The indicator view tied to the search bar in the layout, assigned once.
   */
  @NonNull
  public final UIMyTeamSearchBarIndicator searchQuickLook;

  /**
   * The swipe container from the layout, assigned once.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * The list view from the layout, assigned once.
   */
  @NonNull
  public final RecyclerView table;

  protected FragmentMyteamDepartmentRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIMyTeamSearchBar searchBar,
      UIMyTeamSearchBarIndicator searchQuickLook,
      SwipeRefreshLayout swipeLayout,
      RecyclerView table) {
    // The superclass stores the root and component first; the four view fields are set only after
    // that call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBar = searchBar;
    this.searchQuickLook = searchQuickLook;
    this.swipeLayout = swipeLayout;
    this.table = table;
  }

  @NonNull
  public static FragmentMyteamDepartmentRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyteamDepartmentRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout parameters only and the tree is returned
    // unattached.
    return ViewDataBinding.<FragmentMyteamDepartmentRootBinding>inflateInternal(inflater, R.layout.fragment_myteam_department_root, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyteamDepartmentRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyteamDepartmentRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root has no container layout parameters and is not attached.
    return ViewDataBinding.<FragmentMyteamDepartmentRootBinding>inflateInternal(inflater, R.layout.fragment_myteam_department_root, null, false, component);
  }

  public static FragmentMyteamDepartmentRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyteamDepartmentRootBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved from this layout id, and the cast narrows the general return type.
    return (FragmentMyteamDepartmentRootBinding)bind(component, view, R.layout.fragment_myteam_department_root);
  }
}
