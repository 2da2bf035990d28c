/*
 * Declares the binding type for the item_home_block layout, which has a header text, a
 * RecyclerView of modules and a footer view, along with the static factories that inflate or bind
 * that layout. Each overload without a component argument forwards the default component to its
 * component-taking twin. Those twins hand the layout id to ViewDataBinding, which builds the
 * concrete subclass. No data variables are declared.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.R;

public abstract class ItemHomeBlockBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerHomeModule;

  @NonNull
  public final AppCompatTextView txtHeader;

  @NonNull
  public final View vFooter;

  /**
   * Views are assigned once here and stay non-null for the life of the binding.
   */
  protected ItemHomeBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerHomeModule, AppCompatTextView txtHeader, View vFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerHomeModule = recyclerHomeModule;
    this.txtHeader = txtHeader;
    this.vFooter = vFooter;
  }

  @NonNull
  public static ItemHomeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent may be null; attachToRoot decides whether the inflated root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBlockBinding>inflateInternal(inflater, R.layout.item_home_block, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so parent-specific layout params are not applied
    // to the root.
    return ViewDataBinding.<ItemHomeBlockBinding>inflateInternal(inflater, R.layout.item_home_block, null, false, component);
  }

  @NonNull
  public static ItemHomeBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base lookup for this layout id is cast to this type.
    return (ItemHomeBlockBinding)bind(component, view, R.layout.item_home_block);
  }
}
