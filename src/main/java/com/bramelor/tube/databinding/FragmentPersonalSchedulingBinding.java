/*
 * Holds typed references to every view in the fragment_personal_scheduling layout and the
 * PersonalSchedulingViewModel bound to it. Callers get an instance from one of the static inflate
 * or bind factories; each one ends in ViewDataBinding, which finds the views and passes them to
 * the constructor here. Each non-deprecated factory passes DataBindingUtil.getDefaultComponent()
 * to its deprecated twin, which takes an explicit binding component. Binding expressions read the
 * view model only after a concrete subclass's setViewModel stores it in mViewModel.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.baselibrary.view.WrapContentListView;
import com.bramelor.tube.R;
import com.bramelor.tube.ta.fragment.WorkTimeTab;
import com.bramelor.tube.ui.personalScheduling.PersonalSchedulingViewModel;
import com.bramelor.tube.view.BaseSwipeRefreshLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * The class is abstract, so instances come only from the static factories below, which return a
 * concrete subclass whose setViewModel fills in mViewModel.
 */
public abstract class FragmentPersonalSchedulingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDeptInfo;

  @NonNull
  public final ConstraintLayout clDeptInfoBusinessTrip;

  @NonNull
  public final ConstraintLayout clDeptInfoDayOff;

  @NonNull
  public final ConstraintLayout clDeptInfoOnLeave;

  @NonNull
  public final ConstraintLayout clDeptInfoSupport;

  @NonNull
  public final ConstraintLayout clMyselfShiftSchedule;

  @NonNull
  public final ConstraintLayout clShiftSchedule;

  @NonNull
  public final ConstraintLayout clShiftScheduleSource;

  @NonNull
  public final ConstraintLayout clShifts;

  @NonNull
  public final ConstraintLayout clStatus;

  /**
   * The two arrow images sit beside the shifts area alongside rvShiftsFilter and llShiftsEmployee.
   * Their click handling, if any, is set up outside this class.
   */
  @NonNull
  public final AppCompatImageView imgSchedulingRangeStatus;

  @NonNull
  public final AppCompatImageView imgShiftScheduleRemark;

  @NonNull
  public final AppCompatImageView imgShiftScheduleSourceRemark;

  @NonNull
  public final AppCompatImageView imgShiftsArrowLeft;

  @NonNull
  public final AppCompatImageView imgShiftsArrowRight;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llShiftsEmployee;

  /**
   * WrapContentListView is a ListView subclass from the base library. It is kept separate from
   * RecyclerView rvShiftsFilter, and callers must use the list adapter API for it.
   */
  @NonNull
  public final WrapContentListView lvSchedulingMessage;

  /**
   * The calendar widget comes from the prolificinteractive MaterialCalendarView library, so date
   * selection and decorators go through that library's API rather than a plain CalendarView.
   */
  @NonNull
  public final MaterialCalendarView mcvCalendar;

  @NonNull
  public final RecyclerView rvShiftsFilter;

  /**
   * A refresh listener set on swipeRefreshLayout is the hook for pull-to-refresh; this class only
   * holds the reference.
   */
  @NonNull
  public final BaseSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WorkTimeTab tabAllWorkTimes;

  /**
   * The four dept-info groups (BusinessTrip, DayOff, OnLeave, Support) share one pattern: a
   * ConstraintLayout container, a label text view, an Amount and a Detail text view, and a View
   * indicator. Code that changes one group usually needs the same change in the other three.
   */
  @NonNull
  public final AppCompatTextView txtDeptInfo;

  @NonNull
  public final AppCompatTextView txtDeptInfoBusinessTrip;

  @NonNull
  public final AppCompatTextView txtDeptInfoBusinessTripAmount;

  @NonNull
  public final AppCompatTextView txtDeptInfoBusinessTripDetail;

  @NonNull
  public final AppCompatTextView txtDeptInfoDayOff;

  @NonNull
  public final AppCompatTextView txtDeptInfoDayOffAmount;

  @NonNull
  public final AppCompatTextView txtDeptInfoDayOffDetail;

  @NonNull
  public final AppCompatTextView txtDeptInfoOnLeave;

  @NonNull
  public final AppCompatTextView txtDeptInfoOnLeaveAmount;

  @NonNull
  public final AppCompatTextView txtDeptInfoOnLeaveDetail;

  @NonNull
  public final AppCompatTextView txtDeptInfoSupport;

  @NonNull
  public final AppCompatTextView txtDeptInfoSupportAmount;

  @NonNull
  public final AppCompatTextView txtDeptInfoSupportDetail;

  @NonNull
  public final AppCompatTextView txtFilter;

  @NonNull
  public final AppCompatTextView txtRemark;

  @NonNull
  public final AppCompatTextView txtRemarkTitle;

  @NonNull
  public final AppCompatTextView txtSelectedDate;

  @NonNull
  public final AppCompatTextView txtShiftDescription;

  @NonNull
  public final AppCompatTextView txtShiftSchedule;

  @NonNull
  public final AppCompatTextView txtShiftScheduleSource;

  @NonNull
  public final AppCompatTextView txtShiftSpecialEvents;

  @NonNull
  public final AppCompatTextView txtShiftTime;

  @NonNull
  public final AppCompatTextView txtStatus;

  @NonNull
  public final AppCompatTextView txtStatusDate;

  /**
   * The four indicator fields are typed as plain View, so only View methods such as background or
   * visibility are available without a cast.
   */
  @NonNull
  public final View vDeptInfoBusinessTripIndicator;

  @NonNull
  public final View vDeptInfoDayOffIndicator;

  @NonNull
  public final View vDeptInfoOnLeaveIndicator;

  @NonNull
  public final View vDeptInfoSupportIndicator;

  @Bindable
  protected PersonalSchedulingViewModel mViewModel;

  /**
   * The argument order must match the field order exactly. The views come positionally from
   * ViewDataBinding, so a swapped pair of same-typed arguments would point one field at the wrong
   * view without any compile error.
   */
  protected FragmentPersonalSchedulingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDeptInfo, ConstraintLayout clDeptInfoBusinessTrip,
      ConstraintLayout clDeptInfoDayOff, ConstraintLayout clDeptInfoOnLeave,
      ConstraintLayout clDeptInfoSupport, ConstraintLayout clMyselfShiftSchedule,
      ConstraintLayout clShiftSchedule, ConstraintLayout clShiftScheduleSource,
      ConstraintLayout clShifts, ConstraintLayout clStatus, AppCompatImageView imgSchedulingRangeStatus,
      AppCompatImageView imgShiftScheduleRemark, AppCompatImageView imgShiftScheduleSourceRemark,
      AppCompatImageView imgShiftsArrowLeft, AppCompatImageView imgShiftsArrowRight,
      LinearLayout llRemark, LinearLayout llShiftsEmployee, WrapContentListView lvSchedulingMessage,
      MaterialCalendarView mcvCalendar, RecyclerView rvShiftsFilter,
      BaseSwipeRefreshLayout swipeRefreshLayout, WorkTimeTab tabAllWorkTimes,
      AppCompatTextView txtDeptInfo, AppCompatTextView txtDeptInfoBusinessTrip,
      AppCompatTextView txtDeptInfoBusinessTripAmount, AppCompatTextView txtDeptInfoBusinessTripDetail,
      AppCompatTextView txtDeptInfoDayOff, AppCompatTextView txtDeptInfoDayOffAmount,
      AppCompatTextView txtDeptInfoDayOffDetail, AppCompatTextView txtDeptInfoOnLeave,
      AppCompatTextView txtDeptInfoOnLeaveAmount, AppCompatTextView txtDeptInfoOnLeaveDetail,
      AppCompatTextView txtDeptInfoSupport, AppCompatTextView txtDeptInfoSupportAmount,
      AppCompatTextView txtDeptInfoSupportDetail, AppCompatTextView txtFilter,
      AppCompatTextView txtRemark, AppCompatTextView txtRemarkTitle, AppCompatTextView txtSelectedDate,
      AppCompatTextView txtShiftDescription, AppCompatTextView txtShiftSchedule,
      AppCompatTextView txtShiftScheduleSource, AppCompatTextView txtShiftSpecialEvents,
      AppCompatTextView txtShiftTime, AppCompatTextView txtStatus, AppCompatTextView txtStatusDate,
      View vDeptInfoBusinessTripIndicator, View vDeptInfoDayOffIndicator,
      View vDeptInfoOnLeaveIndicator, View vDeptInfoSupportIndicator) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track for change
    // listeners. The superclass must be set up before any field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDeptInfo = clDeptInfo;
    this.clDeptInfoBusinessTrip = clDeptInfoBusinessTrip;
    this.clDeptInfoDayOff = clDeptInfoDayOff;
    this.clDeptInfoOnLeave = clDeptInfoOnLeave;
    this.clDeptInfoSupport = clDeptInfoSupport;
    this.clMyselfShiftSchedule = clMyselfShiftSchedule;
    this.clShiftSchedule = clShiftSchedule;
    this.clShiftScheduleSource = clShiftScheduleSource;
    this.clShifts = clShifts;
    this.clStatus = clStatus;
    this.imgSchedulingRangeStatus = imgSchedulingRangeStatus;
    this.imgShiftScheduleRemark = imgShiftScheduleRemark;
    this.imgShiftScheduleSourceRemark = imgShiftScheduleSourceRemark;
    this.imgShiftsArrowLeft = imgShiftsArrowLeft;
    this.imgShiftsArrowRight = imgShiftsArrowRight;
    this.llRemark = llRemark;
    this.llShiftsEmployee = llShiftsEmployee;
    this.lvSchedulingMessage = lvSchedulingMessage;
    this.mcvCalendar = mcvCalendar;
    this.rvShiftsFilter = rvShiftsFilter;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabAllWorkTimes = tabAllWorkTimes;
    this.txtDeptInfo = txtDeptInfo;
    this.txtDeptInfoBusinessTrip = txtDeptInfoBusinessTrip;
    this.txtDeptInfoBusinessTripAmount = txtDeptInfoBusinessTripAmount;
    this.txtDeptInfoBusinessTripDetail = txtDeptInfoBusinessTripDetail;
    this.txtDeptInfoDayOff = txtDeptInfoDayOff;
    this.txtDeptInfoDayOffAmount = txtDeptInfoDayOffAmount;
    this.txtDeptInfoDayOffDetail = txtDeptInfoDayOffDetail;
    this.txtDeptInfoOnLeave = txtDeptInfoOnLeave;
    this.txtDeptInfoOnLeaveAmount = txtDeptInfoOnLeaveAmount;
    this.txtDeptInfoOnLeaveDetail = txtDeptInfoOnLeaveDetail;
    this.txtDeptInfoSupport = txtDeptInfoSupport;
    this.txtDeptInfoSupportAmount = txtDeptInfoSupportAmount;
    this.txtDeptInfoSupportDetail = txtDeptInfoSupportDetail;
    this.txtFilter = txtFilter;
    this.txtRemark = txtRemark;
    this.txtRemarkTitle = txtRemarkTitle;
    this.txtSelectedDate = txtSelectedDate;
    this.txtShiftDescription = txtShiftDescription;
    this.txtShiftSchedule = txtShiftSchedule;
    this.txtShiftScheduleSource = txtShiftScheduleSource;
    this.txtShiftSpecialEvents = txtShiftSpecialEvents;
    this.txtShiftTime = txtShiftTime;
    this.txtStatus = txtStatus;
    this.txtStatusDate = txtStatusDate;
    this.vDeptInfoBusinessTripIndicator = vDeptInfoBusinessTripIndicator;
    this.vDeptInfoDayOffIndicator = vDeptInfoDayOffIndicator;
    this.vDeptInfoOnLeaveIndicator = vDeptInfoOnLeaveIndicator;
    this.vDeptInfoSupportIndicator = vDeptInfoSupportIndicator;
  }

  /**
   * A concrete subclass stores the model and triggers a rebind. Passing null is allowed and clears
   * the binding's data source.
   */
  public abstract void setViewModel(@Nullable PersonalSchedulingViewModel viewModel);

  /**
   * Returns whatever the last setViewModel call stored, or null if none has been made yet.
   */
  @Nullable
  public PersonalSchedulingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated root is added to root right away. With root null, the
   * layout's own LayoutParams are not resolved against a parent, as in LayoutInflater.
   */
  @NonNull
  public static FragmentPersonalSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths share one
    // inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because the component argument overrides the app-wide default. Most callers should
   * use the three-argument overload.
   */
  @NonNull
  @Deprecated
  public static FragmentPersonalSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_personal_scheduling through DataBindingUtil and
    // casts the resulting binding to this type.
    return ViewDataBinding.<FragmentPersonalSchedulingBinding>inflateInternal(inflater, R.layout.fragment_personal_scheduling, root, attachToRoot, component);
  }

  /**
   * Suited to cases where the caller adds the view itself later, such as returning
   * binding.getRoot() from onCreateView.
   */
  @NonNull
  public static FragmentPersonalSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the returned root view has no parent and no
    // parent-derived LayoutParams until the caller attaches it.
    return ViewDataBinding.<FragmentPersonalSchedulingBinding>inflateInternal(inflater, R.layout.fragment_personal_scheduling, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_personal_scheduling instead of inflating a new
   * one. The view must be that layout's root for the lookup to match.
   */
  public static FragmentPersonalSchedulingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated for the same reason as the deprecated inflate overloads: it takes an explicit
   * component instead of the default.
   */
  @Deprecated
  public static FragmentPersonalSchedulingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding class by layout id and returns the base type, so
    // the cast narrows it to this binding.
    return (FragmentPersonalSchedulingBinding)bind(component, view, R.layout.fragment_personal_scheduling);
  }
}
