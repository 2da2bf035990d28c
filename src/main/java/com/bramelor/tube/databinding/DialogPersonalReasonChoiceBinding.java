/*
 * Declares the data-binding type for the dialog_personal_reason_choice layout. It holds the
 * RecyclerView, the title view and a bindable ExtendWorkReason array that the concrete subclass
 * pushes into the list. The static inflate and bind overloads fall back to the default binding
 * component, then go through ViewDataBinding, which creates the binding from this layout's id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.R;
import com.bramelor.tube.data.model.punchCard.ExtendWorkReason;

public abstract class DialogPersonalReasonChoiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPersonalReasons;

  @NonNull
  public final AppCompatTextView txtPersonalReasonTitle;

  /**
   * Written by setPersonalReasons in the subclass, which also marks the binding dirty. Assigning
   * the field any other way would not schedule a rebind.
   */
  @Bindable
  protected ExtendWorkReason[] mPersonalReasons;

  /**
   * The subclass passes in the views it has already mapped from the layout. _localFieldCount is
   * how many observable fields the binding watches.
   */
  protected DialogPersonalReasonChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPersonalReasons, AppCompatTextView txtPersonalReasonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPersonalReasons = rvPersonalReasons;
    this.txtPersonalReasonTitle = txtPersonalReasonTitle;
  }

  /**
   * Abstract so the implementation can record the change and schedule a rebind as well as store
   * the array.
   */
  public abstract void setPersonalReasons(@Nullable ExtendWorkReason[] personalReasons);

  @Nullable
  public ExtendWorkReason[] getPersonalReasons() {
    return mPersonalReasons;
  }

  @NonNull
  public static DialogPersonalReasonChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPersonalReasonChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns its binding, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<DialogPersonalReasonChoiceBinding>inflateInternal(inflater, R.layout.dialog_personal_reason_choice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPersonalReasonChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPersonalReasonChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPersonalReasonChoiceBinding>inflateInternal(inflater, R.layout.dialog_personal_reason_choice, null, false, component);
  }

  public static DialogPersonalReasonChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPersonalReasonChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout. The base bind resolves the binding from
    // the component, the view and the layout id.
    return (DialogPersonalReasonChoiceBinding)bind(component, view, R.layout.dialog_personal_reason_choice);
  }
}
