/*
 * Gives typed access to the two views of the item_section_more layout, a LinearLayout container
 * and a title TextView, and builds the binding either by inflating that layout or by wrapping a
 * view already inflated from it. Each inflate and bind overload without a component argument
 * fetches the default component from DataBindingUtil and forwards to the overload that takes one.
 * That overload hands the layout resource to ViewDataBinding. The concrete subclass fills the view
 * fields through the protected constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemSectionMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track;
   * ItemSectionMoreBindingImpl passes 0 because this layout observes none.
   */
  protected ItemSectionMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dataContainer,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSectionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSectionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters for the row; with attachToRoot true the inflated row is
    // also added to root.
    return ViewDataBinding.<ItemSectionMoreBinding>inflateInternal(inflater, R.layout.item_section_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSectionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSectionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<ItemSectionMoreBinding>inflateInternal(inflater, R.layout.item_section_more, null, false, component);
  }

  public static ItemSectionMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSectionMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_section_more layout.
    return (ItemSectionMoreBinding)bind(component, view, R.layout.item_section_more);
  }
}
