/*
 * Gives typed access to the views of the fragment_mtd_level_info layout, which here is a single
 * RecyclerView held in table. Callers either inflate the layout through a static inflate method or
 * wrap a view tree that already exists with bind. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to the overload that takes one. Every path
 * therefore ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * id, and a subclass hands the found view to the protected constructor.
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

public abstract class FragmentMtdLevelInfoBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final, so it stays the same RecyclerView instance for the life
   * of the binding.
   */
  @NonNull
  public final RecyclerView table;

  protected FragmentMtdLevelInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView table) {
    super(_bindingComponent, _root, _localFieldCount);
    this.table = table;
  }

  @NonNull
  public static FragmentMtdLevelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMtdLevelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return ViewDataBinding.<FragmentMtdLevelInfoBinding>inflateInternal(inflater, R.layout.fragment_mtd_level_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMtdLevelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMtdLevelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<FragmentMtdLevelInfoBinding>inflateInternal(inflater, R.layout.fragment_mtd_level_info, null, false, component);
  }

  public static FragmentMtdLevelInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMtdLevelInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by this layout id, and the cast narrows its general return
    // type.
    return (FragmentMtdLevelInfoBinding)bind(component, view, R.layout.fragment_mtd_level_info);
  }
}
