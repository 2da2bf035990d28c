/*
 * Declares the bindable holder for the R.layout.item_ordering_product_item row: a check box, a
 * rating image, a name text and a price text, plus a nullable ProductItem variable. Rows are
 * created by inflate, which builds the layout, or by bind, which wraps an existing view. The
 * overloads without a component forward to the ones with one, using
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setItem and turns the
 * item into the check state, the rating image and the texts, and getItem returns the stored item.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.data.model.newsCenter.ProductItem;

public abstract class ItemOrderingProductItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbOrderingProduct;

  @NonNull
  public final AppCompatImageView imgOrderingProductRating;

  @NonNull
  public final AppCompatTextView txtOrderingProductName;

  @NonNull
  public final AppCompatTextView txtOrderingProductPrice;

  /**
   * Set only through the subclass's setItem, and null until then.
   */
  @Bindable
  protected ProductItem mItem;

  /**
   * Stores the views in parameter order: check box, rating image, name, then price. A subclass
   * must pass them in this order.
   */
  protected ItemOrderingProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbOrderingProduct,
      AppCompatImageView imgOrderingProductRating, AppCompatTextView txtOrderingProductName,
      AppCompatTextView txtOrderingProductPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbOrderingProduct = cbOrderingProduct;
    this.imgOrderingProductRating = imgOrderingProductRating;
    this.txtOrderingProductName = txtOrderingProductName;
    this.txtOrderingProductPrice = txtOrderingProductPrice;
  }

  /**
   * Abstract so the subclass can record the change and request a rebind as well as store the item.
   */
  public abstract void setItem(@Nullable ProductItem item);

  @Nullable
  public ProductItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOrderingProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderingProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderingProductItemBinding>inflateInternal(inflater, R.layout.item_ordering_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderingProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderingProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row's top view gets no layout parameters from a container
    // until it is added to one.
    return ViewDataBinding.<ItemOrderingProductItemBinding>inflateInternal(inflater, R.layout.item_ordering_product_item, null, false, component);
  }

  public static ItemOrderingProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderingProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from R.layout.item_ordering_product_item,
    // because the layout id picks the binding built.
    return (ItemOrderingProductItemBinding)bind(component, view, R.layout.item_ordering_product_item);
  }
}
