/*
 * Holds the two labels and three buttons of the fragment_punch_extend_reason layout plus a
 * bindable PunchExtendReasonViewModel, and creates instances by inflating that layout or by
 * binding a view that is already inflated. Every inflate and bind overload ends at ViewDataBinding
 * with R.layout.fragment_punch_extend_reason, and overloads without a component pass
 * DataBindingUtil's default. The model is assigned through the abstract setViewModel and read back
 * with getViewModel.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.ui.common.punchCard.PunchExtendReasonViewModel;

public abstract class FragmentPunchExtendReasonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnBusinessMatter;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnPersonalMatter;

  @NonNull
  public final AppCompatTextView txtNote;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Bindable so a property-change notification for the view model can reach observers of this
   * binding; getViewModel returns null until a model is set.
   */
  @Bindable
  protected PunchExtendReasonViewModel mViewModel;

  /**
   * Button and text view arguments must arrive already cast to their declared types;
   * _localFieldCount is the number of observable fields a subclass tracks.
   */
  protected FragmentPunchExtendReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnBusinessMatter, AppCompatButton btnCancel,
      AppCompatButton btnPersonalMatter, AppCompatTextView txtNote, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBusinessMatter = btnBusinessMatter;
    this.btnCancel = btnCancel;
    this.btnPersonalMatter = btnPersonalMatter;
    this.txtNote = txtNote;
    this.txtTitle = txtTitle;
  }

  @Nullable
  public PunchExtendReasonViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies the layout params; attachToRoot decides whether the view is also added to it.
   */
  @NonNull
  public static FragmentPunchExtendReasonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPunchExtendReasonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPunchExtendReasonBinding>inflateInternal(inflater, R.layout.fragment_punch_extend_reason, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPunchExtendReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no container layout params apply and nothing is attached.
   */
  @NonNull
  @Deprecated
  public static FragmentPunchExtendReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPunchExtendReasonBinding>inflateInternal(inflater, R.layout.fragment_punch_extend_reason, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_punch_extend_reason, since the two-argument
   * overload casts the result to this type.
   */
  public static FragmentPunchExtendReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPunchExtendReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPunchExtendReasonBinding)bind(component, view, R.layout.fragment_punch_extend_reason);
  }

  /**
   * getViewModel returns whatever the implementation stores in mViewModel through this method.
   */
  public abstract void setViewModel(@Nullable PunchExtendReasonViewModel viewModel);
}
