/*
 * Declares the bindable holder for the R.layout.item_ordering_product_header layout, which exposes
 * one text view and a nullable ProductItem variable. Instances come from inflate, which builds the
 * layout, or from bind, which wraps an existing view. The overloads without a component forward to
 * the ones with one, using DataBindingUtil.getDefaultComponent(). The concrete subclass implements
 * setItem, stores the item in mItem and schedules the text update, and getItem returns what was
 * stored.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.data.model.newsCenter.ProductItem;

public abstract class ItemOrderingProductHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtOrderingProductName;

  /**
   * Null until setItem runs, and only the subclass writes it.
   */
  @Bindable
  protected ProductItem mItem;

  /**
   * Takes the name view already found in the inflated tree and keeps it as a final public field.
   */
  protected ItemOrderingProductHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView txtOrderingProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtOrderingProductName = txtOrderingProductName;
  }

  public abstract void setItem(@Nullable ProductItem item);

  @Nullable
  public ProductItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOrderingProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderingProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, a non-null root supplies the layout parameters for the
    // header's top view.
    return ViewDataBinding.<ItemOrderingProductHeaderBinding>inflateInternal(inflater, R.layout.item_ordering_product_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderingProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderingProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderingProductHeaderBinding>inflateInternal(inflater, R.layout.item_ordering_product_header, null, false, component);
  }

  public static ItemOrderingProductHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderingProductHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding is built for the view, and the cast depends on the view
    // coming from the header layout.
    return (ItemOrderingProductHeaderBinding)bind(component, view, R.layout.item_ordering_product_header);
  }
}
