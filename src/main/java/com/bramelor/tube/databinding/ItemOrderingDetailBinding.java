/*
 * Declares the ten views and the PostOrder variable of the item_ordering_detail layout, with
 * static factories that inflate or bind it. The concrete subclass supplies setPostOrder and
 * decides which views receive order data. The label images, label texts and containers are exposed
 * here only for direct access.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.data.model.newsCenter.order.PostOrder;

public abstract class ItemOrderingDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgOrderingDetailDescLabel;

  @NonNull
  public final AppCompatImageView imgOrderingDetailQuantityLabel;

  @NonNull
  public final RelativeLayout rlOrderingDetailNoteContainer;

  @NonNull
  public final RelativeLayout rlOrderingDetailNumberContainer;

  @NonNull
  public final AppCompatTextView txtOrderingDetailDescriptionLabel;

  @NonNull
  public final AppCompatTextView txtOrderingDetailName;

  @NonNull
  public final AppCompatTextView txtOrderingDetailNote;

  @NonNull
  public final AppCompatTextView txtOrderingDetailPrice;

  @NonNull
  public final AppCompatTextView txtOrderingDetailQuantity;

  @NonNull
  public final AppCompatTextView txtOrderingQuantityLabel;

  /**
   * PostOrder shown by the row; the subclass setter writes it and schedules a rebind.
   */
  @Bindable
  protected PostOrder mPostOrder;

  /**
   * The subclass passes in views already cast from its mapped bindings array; this constructor
   * only stores them.
   */
  protected ItemOrderingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgOrderingDetailDescLabel,
      AppCompatImageView imgOrderingDetailQuantityLabel,
      RelativeLayout rlOrderingDetailNoteContainer,
      RelativeLayout rlOrderingDetailNumberContainer,
      AppCompatTextView txtOrderingDetailDescriptionLabel,
      AppCompatTextView txtOrderingDetailName, AppCompatTextView txtOrderingDetailNote,
      AppCompatTextView txtOrderingDetailPrice, AppCompatTextView txtOrderingDetailQuantity,
      AppCompatTextView txtOrderingQuantityLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOrderingDetailDescLabel = imgOrderingDetailDescLabel;
    this.imgOrderingDetailQuantityLabel = imgOrderingDetailQuantityLabel;
    this.rlOrderingDetailNoteContainer = rlOrderingDetailNoteContainer;
    this.rlOrderingDetailNumberContainer = rlOrderingDetailNumberContainer;
    this.txtOrderingDetailDescriptionLabel = txtOrderingDetailDescriptionLabel;
    this.txtOrderingDetailName = txtOrderingDetailName;
    this.txtOrderingDetailNote = txtOrderingDetailNote;
    this.txtOrderingDetailPrice = txtOrderingDetailPrice;
    this.txtOrderingDetailQuantity = txtOrderingDetailQuantity;
    this.txtOrderingQuantityLabel = txtOrderingQuantityLabel;
  }

  /**
   * Implemented by the subclass, which stores the order and requests a rebind.
   */
  public abstract void setPostOrder(@Nullable PostOrder postOrder);

  @Nullable
  public PostOrder getPostOrder() {
    return mPostOrder;
  }

  @NonNull
  public static ItemOrderingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_ordering_detail and adds the row to root when attachToRoot is true.
    return ViewDataBinding.<ItemOrderingDetailBinding>inflateInternal(inflater, R.layout.item_ordering_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the row is created detached.
    return ViewDataBinding.<ItemOrderingDetailBinding>inflateInternal(inflater, R.layout.item_ordering_detail, null, false, component);
  }

  public static ItemOrderingDetailBinding bind(@NonNull View view) {
    // Delegates with the default DataBindingComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast assumes it was inflated from item_ordering_detail.
    return (ItemOrderingDetailBinding)bind(component, view, R.layout.item_ordering_detail);
  }
}
