/*
 * Abstract data-binding type for R.layout.item_personal_reason that exposes an edit text and a
 * radio button and holds one bindable variable of type ExtendWorkReason. The subclass implements
 * setItem to store the value, mark it dirty and request a rebind, and getItem returns whatever was
 * last stored. Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * ViewDataBinding.bind for this layout id, using DataBindingUtil's default component when none is
 * given.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.data.model.punchCard.ExtendWorkReason;

/**
 * Data-binding base for item_personal_reason: one reason row with its radio button and the
 * free-text field that only the OTHER reason shows.
 */
public abstract class ItemPersonalReasonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etOtherReason;

  @NonNull
  public final AppCompatRadioButton rbPersonalReason;

  @Bindable
  protected ExtendWorkReason mItem;

  protected ItemPersonalReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etOtherReason, AppCompatRadioButton rbPersonalReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOtherReason = etOtherReason;
    this.rbPersonalReason = rbPersonalReason;
  }

  /**
   * Implementations must store the item and schedule a rebind; a null item is allowed.
   */
  public abstract void setItem(@Nullable ExtendWorkReason item);

  @Nullable
  public ExtendWorkReason getItem() {
    // Returns null until setItem has been called.
    return mItem;
  }

  @NonNull
  public static ItemPersonalReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalReasonBinding>inflateInternal(inflater, R.layout.item_personal_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalReasonBinding>inflateInternal(inflater, R.layout.item_personal_reason, null, false, component);
  }

  public static ItemPersonalReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-typed result.
    return (ItemPersonalReasonBinding)bind(component, view, R.layout.item_personal_reason);
  }
}
