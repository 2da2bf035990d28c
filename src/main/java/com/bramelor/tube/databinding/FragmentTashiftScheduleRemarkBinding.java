/*
 * Declares the data-binding type for fragment_tashift_schedule_remark, exposing its remark text
 * view while a subclass supplies the binding logic. Each inflate and bind overload forwards to the
 * ViewDataBinding helpers with the layout ID, using the default binding component unless one is
 * passed.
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

import com.bramelor.tube.R;

public abstract class FragmentTashiftScheduleRemarkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtRemark;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the remark
   * implementation passes zero.
   */
  protected FragmentTashiftScheduleRemarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView txtRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtRemark = txtRemark;
  }

  @NonNull
  public static FragmentTashiftScheduleRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTashiftScheduleRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it, attaching to
    // parent only when attachToParent is true.
    return ViewDataBinding.<FragmentTashiftScheduleRemarkBinding>inflateInternal(inflater, R.layout.fragment_tashift_schedule_remark, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTashiftScheduleRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTashiftScheduleRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTashiftScheduleRemarkBinding>inflateInternal(inflater, R.layout.fragment_tashift_schedule_remark, null, false, component);
  }

  public static FragmentTashiftScheduleRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTashiftScheduleRemarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the static ViewDataBinding bind with the layout ID; the cast assumes the view
    // was inflated from fragment_tashift_schedule_remark.
    return (FragmentTashiftScheduleRemarkBinding)bind(component, view, R.layout.fragment_tashift_schedule_remark);
  }
}
