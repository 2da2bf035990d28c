/*
 * Declares the typed view references and the view-model slot for the fragment_scheduling2 layout,
 * along with static factories. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated tree. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated ones. The eleven final
 * view fields are set once by the protected constructor, while mViewModel is written by the
 * subclass's setViewModel and read by getViewModel.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.fragment.WorkTimeTab;
import com.bramelor.tube.ui.personalScheduling.SchedulingCalendarViewModel2;
import com.bramelor.tube.view.BaseSwipeRefreshLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Holds a typed reference to every view of the fragment_scheduling2 layout, plus the bound
 * SchedulingCalendarViewModel2.
 */
public abstract class FragmentScheduling2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final AppCompatImageView imgSchedulingRangeStatus;

  @NonNull
  public final AppCompatImageView imgShiftsArrowLeft;

  @NonNull
  public final AppCompatImageView imgShiftsArrowRight;

  @NonNull
  public final MaterialCalendarView mcvCalendar;

  @NonNull
  public final RecyclerView rvShiftsFilter;

  @NonNull
  public final BaseSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WorkTimeTab tabAllWorkTimes;

  @NonNull
  public final AppCompatTextView txtSelectedDate;

  @NonNull
  public final AppCompatTextView txtStatus;

  @NonNull
  public final AppCompatTextView txtStatusDate;

  @Bindable
  protected SchedulingCalendarViewModel2 mViewModel;

  /**
   * The eleven views must be passed in this parameter order; _localFieldCount is how many
   * observable fields the base class tracks for the subclass.
   */
  protected FragmentScheduling2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clStatus, AppCompatImageView imgSchedulingRangeStatus,
      AppCompatImageView imgShiftsArrowLeft, AppCompatImageView imgShiftsArrowRight,
      MaterialCalendarView mcvCalendar, RecyclerView rvShiftsFilter,
      BaseSwipeRefreshLayout swipeRefreshLayout, WorkTimeTab tabAllWorkTimes,
      AppCompatTextView txtSelectedDate, AppCompatTextView txtStatus, AppCompatTextView txtStatusDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStatus = clStatus;
    this.imgSchedulingRangeStatus = imgSchedulingRangeStatus;
    this.imgShiftsArrowLeft = imgShiftsArrowLeft;
    this.imgShiftsArrowRight = imgShiftsArrowRight;
    this.mcvCalendar = mcvCalendar;
    this.rvShiftsFilter = rvShiftsFilter;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabAllWorkTimes = tabAllWorkTimes;
    this.txtSelectedDate = txtSelectedDate;
    this.txtStatus = txtStatus;
    this.txtStatusDate = txtStatusDate;
  }

  /**
   * Abstract so the subclass decides whether storing the model also schedules a rebind; null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable SchedulingCalendarViewModel2 viewModel);

  @Nullable
  public SchedulingCalendarViewModel2 getViewModel() {
    // Returns whatever setViewModel last stored, or null if it was never called.
    return mViewModel;
  }

  @NonNull
  public static FragmentScheduling2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduling2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters, and
    // root may then be null.
    return ViewDataBinding.<FragmentScheduling2Binding>inflateInternal(inflater, R.layout.fragment_scheduling2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduling2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduling2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // parameters.
    return ViewDataBinding.<FragmentScheduling2Binding>inflateInternal(inflater, R.layout.fragment_scheduling2, null, false, component);
  }

  public static FragmentScheduling2Binding bind(@NonNull View view) {
    // No inflation happens: view must already be the root of fragment_scheduling2.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduling2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind.
    return (FragmentScheduling2Binding)bind(component, view, R.layout.fragment_scheduling2);
  }
}
