/*
 * Gives typed access to the views of the fragment_myteam_department_v2 layout: a
 * SwipeRefreshLayout, a RecyclerView and a TextView in tvDepartmentName. An instance comes either
 * from a static inflate method, which inflates the layout, or from bind, which wraps a view tree
 * already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their counterparts. Every path reaches the library with
 * this one layout id, and a subclass supplies the three views to the protected constructor.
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
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentMyteamDepartmentV2Binding extends ViewDataBinding {
  /**
   * The swipe container from the layout, set once.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * The list view from the layout, set once.
   */
  @NonNull
  public final RecyclerView table;

  /**
   * The text view found under the id tvDepartmentName, set once.
   */
  @NonNull
  public final TextView tvDepartmentName;

  protected FragmentMyteamDepartmentV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeLayout,
      RecyclerView table,
      TextView tvDepartmentName) {
    // The view fields are assigned after the superclass has stored the root and component.
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
    this.table = table;
    this.tvDepartmentName = tvDepartmentName;
  }

  @NonNull
  public static FragmentMyteamDepartmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyteamDepartmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used for layout parameters only and the tree stays
    // detached.
    return ViewDataBinding.<FragmentMyteamDepartmentV2Binding>inflateInternal(inflater, R.layout.fragment_myteam_department_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyteamDepartmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyteamDepartmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied.
    return ViewDataBinding.<FragmentMyteamDepartmentV2Binding>inflateInternal(inflater, R.layout.fragment_myteam_department_v2, null, false, component);
  }

  public static FragmentMyteamDepartmentV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyteamDepartmentV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved from this layout id, and the cast narrows the general return type.
    return (FragmentMyteamDepartmentV2Binding)bind(component, view, R.layout.fragment_myteam_department_v2);
  }
}
