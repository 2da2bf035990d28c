/*
 * Holds typed references to every view of the fragment_personal_scheduling_edit layout, plus the
 * PersonalSchedulingEditViewModel that layout binds to, on top of the data binding ViewDataBinding
 * base. Callers get an instance from one of the static inflate methods, which build a new view
 * tree from that layout, or from bind, which attaches to a tree that already exists. Every
 * instance gets its view fields from the protected constructor, so they stay fixed for its life.
 * After creation, setViewModel hands the model over for binding and getViewModel reads the stored
 * reference back.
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
import com.bramelor.tube.ui.personalScheduling.PersonalSchedulingEditViewModel;
import com.bramelor.tube.view.BaseSwipeRefreshLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Abstract because setViewModel has no body here; this class only carries the view references, the
 * model slot and the factory methods that pick the layout resource.
 */
public abstract class FragmentPersonalSchedulingEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDeptInfo;

  /**
   * The department info area repeats one pattern four times (business trip, day off, on leave,
   * support): a container, a label, an amount text, a detail text and an indicator view, each kept
   * in its own field.
   */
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
  public final ConstraintLayout clShiftsBottom;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final AppCompatImageView imgSchedulingRangeStatus;

  @NonNull
  public final AppCompatImageView imgShiftScheduleRemark;

  @NonNull
  public final AppCompatImageView imgShiftScheduleSourceRemark;

  @NonNull
  public final AppCompatImageView imgShiftsLeaveSwitch;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llShiftsEmployee;

  /**
   * Declared with the library's WrapContentListView type rather than a plain ListView, so callers
   * can reach that class's own members through this field.
   */
  @NonNull
  public final WrapContentListView lvSchedulingMessage;

  /**
   * Calendar widget from the prolificinteractive MaterialCalendarView library; the field exposes
   * that library's API directly to the fragment.
   */
  @NonNull
  public final MaterialCalendarView mcvCalendar;

  @NonNull
  public final RecyclerView rvShiftsEditing;

  @NonNull
  public final BaseSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WorkTimeTab tabAllWorkTimes;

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

  @NonNull
  public final View vDeptInfoBusinessTripIndicator;

  @NonNull
  public final View vDeptInfoDayOffIndicator;

  @NonNull
  public final View vDeptInfoOnLeaveIndicator;

  @NonNull
  public final View vDeptInfoSupportIndicator;

  @Bindable
  protected PersonalSchedulingEditViewModel mViewModel;

  /**
   * The long parameter list matches the field list one for one, in the same order; adding a view
   * to the layout means adding both a field and a parameter here, or the assignments below fall
   * out of step.
   */
  protected FragmentPersonalSchedulingEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDeptInfo, ConstraintLayout clDeptInfoBusinessTrip,
      ConstraintLayout clDeptInfoDayOff, ConstraintLayout clDeptInfoOnLeave,
      ConstraintLayout clDeptInfoSupport, ConstraintLayout clMyselfShiftSchedule,
      ConstraintLayout clShiftSchedule, ConstraintLayout clShiftScheduleSource,
      ConstraintLayout clShiftsBottom, ConstraintLayout clStatus,
      AppCompatImageView imgSchedulingRangeStatus, AppCompatImageView imgShiftScheduleRemark,
      AppCompatImageView imgShiftScheduleSourceRemark, AppCompatImageView imgShiftsLeaveSwitch,
      LinearLayout llRemark, LinearLayout llShiftsEmployee, WrapContentListView lvSchedulingMessage,
      MaterialCalendarView mcvCalendar, RecyclerView rvShiftsEditing,
      BaseSwipeRefreshLayout swipeRefreshLayout, WorkTimeTab tabAllWorkTimes,
      AppCompatTextView txtDeptInfo, AppCompatTextView txtDeptInfoBusinessTrip,
      AppCompatTextView txtDeptInfoBusinessTripAmount,
      AppCompatTextView txtDeptInfoBusinessTripDetail, AppCompatTextView txtDeptInfoDayOff,
      AppCompatTextView txtDeptInfoDayOffAmount, AppCompatTextView txtDeptInfoDayOffDetail,
      AppCompatTextView txtDeptInfoOnLeave, AppCompatTextView txtDeptInfoOnLeaveAmount,
      AppCompatTextView txtDeptInfoOnLeaveDetail, AppCompatTextView txtDeptInfoSupport,
      AppCompatTextView txtDeptInfoSupportAmount, AppCompatTextView txtDeptInfoSupportDetail,
      AppCompatTextView txtRemark, AppCompatTextView txtRemarkTitle,
      AppCompatTextView txtSelectedDate, AppCompatTextView txtShiftDescription,
      AppCompatTextView txtShiftSchedule, AppCompatTextView txtShiftScheduleSource,
      AppCompatTextView txtShiftSpecialEvents, AppCompatTextView txtShiftTime,
      AppCompatTextView txtStatus, AppCompatTextView txtStatusDate,
      View vDeptInfoBusinessTripIndicator, View vDeptInfoDayOffIndicator,
      View vDeptInfoOnLeaveIndicator, View vDeptInfoSupportIndicator) {
    // Java requires the super call first; _localFieldCount tells the base class how many
    // observable local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDeptInfo = clDeptInfo;
    this.clDeptInfoBusinessTrip = clDeptInfoBusinessTrip;
    this.clDeptInfoDayOff = clDeptInfoDayOff;
    this.clDeptInfoOnLeave = clDeptInfoOnLeave;
    this.clDeptInfoSupport = clDeptInfoSupport;
    this.clMyselfShiftSchedule = clMyselfShiftSchedule;
    this.clShiftSchedule = clShiftSchedule;
    this.clShiftScheduleSource = clShiftScheduleSource;
    this.clShiftsBottom = clShiftsBottom;
    this.clStatus = clStatus;
    this.imgSchedulingRangeStatus = imgSchedulingRangeStatus;
    this.imgShiftScheduleRemark = imgShiftScheduleRemark;
    this.imgShiftScheduleSourceRemark = imgShiftScheduleSourceRemark;
    this.imgShiftsLeaveSwitch = imgShiftsLeaveSwitch;
    this.llRemark = llRemark;
    this.llShiftsEmployee = llShiftsEmployee;
    this.lvSchedulingMessage = lvSchedulingMessage;
    this.mcvCalendar = mcvCalendar;
    this.rvShiftsEditing = rvShiftsEditing;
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
   * Takes null, which clears the model; the body that stores the value and refreshes the bound
   * views belongs to a subclass.
   */
  public abstract void setViewModel(@Nullable PersonalSchedulingEditViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null if no model has been set yet.
   */
  @Nullable
  public PersonalSchedulingEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil, so most callers need only this
   * overload; a fragment typically passes its container with attachToRoot false.
   */
  @NonNull
  public static FragmentPersonalSchedulingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated because of the explicit component argument. With attachToRoot true the
   * inflated tree is added to root; with false, root only supplies layout parameters for the top
   * view.
   */
  @NonNull
  @Deprecated
  public static FragmentPersonalSchedulingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalSchedulingEditBinding>inflateInternal(inflater, R.layout.fragment_personal_scheduling_edit, root, attachToRoot, component);
  }

  /**
   * For callers with no parent at hand; it still uses the default component, like the
   * three-argument form.
   */
  @NonNull
  public static FragmentPersonalSchedulingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the top view of the layout gets no layout parameters from a
   * parent until something adds it to one.
   */
  @NonNull
  @Deprecated
  public static FragmentPersonalSchedulingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalSchedulingEditBinding>inflateInternal(inflater, R.layout.fragment_personal_scheduling_edit, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated elsewhere; the view should be the root of a
   * fragment_personal_scheduling_edit tree, because the layout id below is what the base class
   * checks it against.
   */
  public static FragmentPersonalSchedulingEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit binding component instead of the default one.
   */
  @Deprecated
  public static FragmentPersonalSchedulingEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base class's result to this type, and passes the same layout resource id that the
    // inflate methods use.
    return (FragmentPersonalSchedulingEditBinding)bind(component, view, R.layout.fragment_personal_scheduling_edit);
  }
}
