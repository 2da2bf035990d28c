/*
 * Gives typed access to the search result indicator in layout_search_bar_indicator: a TextView for
 * the indicator number flanked by previous and next ImageView buttons. The binding is made by
 * inflating that layout or by wrapping a view already inflated from it. Each overload lacking a
 * component argument uses DataBindingUtil's default component and forwards to the overload that
 * passes the layout resource to ViewDataBinding. The three view fields are set once, by the
 * subclass, through the protected constructor.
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
import android.widget.ImageView;
import android.widget.TextView;

public abstract class LayoutSearchBarIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnQuickLookNext;

  @NonNull
  public final ImageView btnQuickLookPrevious;

  @NonNull
  public final TextView tvIndicatorNumber;

  /**
   * _localFieldCount is how many observed fields ViewDataBinding tracks;
   * LayoutSearchBarIndicatorBindingImpl passes 0.
   */
  protected LayoutSearchBarIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnQuickLookNext,
      ImageView btnQuickLookPrevious,
      TextView tvIndicatorNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQuickLookNext = btnQuickLookNext;
    this.btnQuickLookPrevious = btnQuickLookPrevious;
    this.tvIndicatorNumber = tvIndicatorNumber;
  }

  @NonNull
  public static LayoutSearchBarIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchBarIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; with attachToRoot true the indicator is also added to root.
    return ViewDataBinding.<LayoutSearchBarIndicatorBinding>inflateInternal(inflater, R.layout.layout_search_bar_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchBarIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchBarIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving the caller to place the root view.
    return ViewDataBinding.<LayoutSearchBarIndicatorBinding>inflateInternal(inflater, R.layout.layout_search_bar_indicator, null, false, component);
  }

  public static LayoutSearchBarIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchBarIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a layout_search_bar_indicator layout.
    return (LayoutSearchBarIndicatorBinding)bind(component, view, R.layout.layout_search_bar_indicator);
  }
}
