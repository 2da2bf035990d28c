/*
 * Declares the bindable holder for the R.layout.item_ordering_list row: four text views and a
 * nullable MyOrder variable that a concrete subclass turns into text. Callers get an instance from
 * inflate, which builds the layout, or from bind, which wraps a view that is already inflated. The
 * overloads without a component forward to the ones that take one, passing
 * DataBindingUtil.getDefaultComponent(). After creation, callers hand in an order through
 * setMyOrder and read it back with getMyOrder.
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
import com.bramelor.tube.data.model.newsCenter.order.MyOrder;

public abstract class ItemOrderingListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtOrderingDetailCreator;

  @NonNull
  public final AppCompatTextView txtOrderingDetailProduct;

  @NonNull
  public final AppCompatTextView txtOrderingDetailStatus;

  @NonNull
  public final AppCompatTextView txtOrderingDetailTotal;

  /**
   * Only the subclass's setMyOrder writes this field, and getMyOrder returns it as stored, so it
   * is null until an order is set.
   */
  @Bindable
  protected MyOrder mMyOrder;

  /**
   * Receives the four text views already found in the inflated layout, in the order creator,
   * product, status, total, and keeps them as final public fields.
   */
  protected ItemOrderingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtOrderingDetailCreator, AppCompatTextView txtOrderingDetailProduct,
      AppCompatTextView txtOrderingDetailStatus, AppCompatTextView txtOrderingDetailTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtOrderingDetailCreator = txtOrderingDetailCreator;
    this.txtOrderingDetailProduct = txtOrderingDetailProduct;
    this.txtOrderingDetailStatus = txtOrderingDetailStatus;
    this.txtOrderingDetailTotal = txtOrderingDetailTotal;
  }

  /**
   * Abstract so that the concrete binding can both store the order and schedule a rebind of the
   * four text views.
   */
  public abstract void setMyOrder(@Nullable MyOrder myOrder);

  @Nullable
  public MyOrder getMyOrder() {
    return mMyOrder;
  }

  @NonNull
  public static ItemOrderingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderingListBinding>inflateInternal(inflater, R.layout.item_ordering_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row is inflated detached, and the caller adds
    // getRoot() to a container itself.
    return ViewDataBinding.<ItemOrderingListBinding>inflateInternal(inflater, R.layout.item_ordering_list, null, false, component);
  }

  public static ItemOrderingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderingListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id makes the binding for this layout be built for the view, and the cast
    // depends on the view coming from R.layout.item_ordering_list.
    return (ItemOrderingListBinding)bind(component, view, R.layout.item_ordering_list);
  }
}
