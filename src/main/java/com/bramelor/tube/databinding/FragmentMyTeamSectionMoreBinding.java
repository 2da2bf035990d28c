/*
 * Gives typed access to the views of the fragment_my_team_section_more layout, whose only mapped
 * view is a RecyclerView in table. A caller can inflate the layout with a static inflate method or
 * attach to an existing tree with bind. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent(). So all four inflate variants and both bind variants reach
 * the library with the same layout id, and a subclass supplies the view to the protected
 * constructor.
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

public abstract class FragmentMyTeamSectionMoreBinding extends ViewDataBinding {
  /**
   * Fixed at construction; the same RecyclerView is returned for the life of the binding.
   */
  @NonNull
  public final RecyclerView table;

  protected FragmentMyTeamSectionMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView table) {
    super(_bindingComponent, _root, _localFieldCount);
    this.table = table;
  }

  @NonNull
  public static FragmentMyTeamSectionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyTeamSectionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root contributes only layout parameters and does not receive the
    // new tree.
    return ViewDataBinding.<FragmentMyTeamSectionMoreBinding>inflateInternal(inflater, R.layout.fragment_my_team_section_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyTeamSectionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyTeamSectionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters apply and the result is not
    // attached.
    return ViewDataBinding.<FragmentMyTeamSectionMoreBinding>inflateInternal(inflater, R.layout.fragment_my_team_section_more, null, false, component);
  }

  public static FragmentMyTeamSectionMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyTeamSectionMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved from this layout id, and the cast narrows the general return type.
    return (FragmentMyTeamSectionMoreBinding)bind(component, view, R.layout.fragment_my_team_section_more);
  }
}
