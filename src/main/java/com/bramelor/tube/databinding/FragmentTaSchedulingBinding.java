/*
 * Holds typed references to the 46 child views of the fragment_ta_scheduling layout under a
 * RelativeLayout root. Among them are a MaterialCalendarView, two RecyclerViews, a
 * BaseSwipeRefreshLayout, a WorkTimeTab, a WrapContentListView and many TextViews, ImageViews and
 * layouts. Callers either inflate the layout through one of the two inflate overloads or pass an
 * existing root to bind. Both paths end in bind, which resolves every child in a fixed order and
 * throws NullPointerException naming the first ID it cannot find. Because the constructor is
 * private and bind checks each lookup before calling it, a returned binding never holds a null
 * field.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.baselibrary.view.WrapContentListView;
import com.bramelor.tube.R;
import com.bramelor.tube.ta.fragment.WorkTimeTab;
import com.bramelor.tube.view.BaseSwipeRefreshLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class FragmentTaSchedulingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is fixed by the RelativeLayout cast at
   * the end of bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Checked first in bind, so a root with none of the expected children is reported as missing
   * filter_string.
   */
  @NonNull
  public final TextView filterString;

  /**
   * Declared with the library WrapContentListView type; the generic findChildViewById result is
   * cast to this type on assignment in bind, so a plain ListView under gl_message would throw
   * ClassCastException there rather than the NullPointerException used for absent views.
   */
  @NonNull
  public final WrapContentListView glMessage;

  /**
   * First of six ImageView fields; each is found by ID only, so any ImageView or subclass under
   * iv_shifts_arrow_left satisfies the lookup.
   */
  @NonNull
  public final ImageView ivShiftsArrowLeft;

  @NonNull
  public final ImageView ivShiftsArrowRight;

  @NonNull
  public final ImageView ivShiftsLeaveSwitch;

  /**
   * Resolved through R.id.laySwipe, a camel-case ID among mostly snake_case ones; the layout must
   * use that exact spelling or bind fails on it.
   */
  @NonNull
  public final BaseSwipeRefreshLayout laySwipe;

  /**
   * First of eight LinearLayout fields, counting schedulingTripEmployeeLinearLayout and
   * viewDepartment further down; same-typed fields like these can be swapped in the constructor
   * call without a compile error.
   */
  @NonNull
  public final LinearLayout llLeaveEmployee;

  @NonNull
  public final LinearLayout llLeaveSheetEmployee;

  @NonNull
  public final LinearLayout llShiftSchedule;

  @NonNull
  public final LinearLayout llShiftsEmployee;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llSupportEmployee;

  /**
   * Typed as the prolificinteractive MaterialCalendarView, so the mcv_calendar element must be
   * that class or a subclass of it.
   */
  @NonNull
  public final MaterialCalendarView mcvCalendar;

  /**
   * First of four RelativeLayout child fields; the root is also a RelativeLayout but lives
   * separately in rootView and is not looked up by ID.
   */
  @NonNull
  public final RelativeLayout rlMyselfInfo;

  @NonNull
  public final RelativeLayout rlShifts;

  @NonNull
  public final RelativeLayout rlShiftsBottom;

  @NonNull
  public final RelativeLayout rlStatus;

  /**
   * rv_shifts and rv_shifts_bottom are separate RecyclerView instances with distinct IDs; each is
   * found independently, so one can be missing while the other resolves.
   */
  @NonNull
  public final RecyclerView rvShifts;

  @NonNull
  public final RecyclerView rvShiftsBottom;

  @NonNull
  public final ImageView schedulingRangeStatusImageView;

  @NonNull
  public final TextView schedulingTripAmountTextView;

  @NonNull
  public final LinearLayout schedulingTripEmployeeLinearLayout;

  @NonNull
  public final TextView schedulingTripStringTextView;

  @NonNull
  public final TextView schedulingTripTextView;

  @NonNull
  public final ImageView shiftScheduleRemarkImageView;

  @NonNull
  public final ImageView shiftScheduleSourceRemarkImageView;

  /**
   * A WorkTimeTab looked up by the camel-case ID tabAllWorkTimes; like laySwipe, its spelling must
   * match the layout exactly.
   */
  @NonNull
  public final WorkTimeTab tabAllWorkTimes;

  /**
   * First of the tv-prefixed TextView fields; together with filterString and the three
   * schedulingTrip text fields they make 22 TextViews in all.
   */
  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvLeaveAmount;

  @NonNull
  public final TextView tvLeaveSheet;

  @NonNull
  public final TextView tvLeaveSheetAmount;

  @NonNull
  public final TextView tvLeaveSheetString;

  @NonNull
  public final TextView tvLeaveString;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvShiftDescription;

  @NonNull
  public final TextView tvShiftInformationString;

  @NonNull
  public final TextView tvShiftSchedule;

  @NonNull
  public final TextView tvShiftScheduleSource;

  @NonNull
  public final TextView tvShiftSpecialEvents;

  @NonNull
  public final TextView tvShiftTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDate;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvSupportAmount;

  @NonNull
  public final TextView tvSupportString;

  /**
   * Last field and last lookup in bind, so it is reported missing only when every earlier ID
   * resolved.
   */
  @NonNull
  public final LinearLayout viewDepartment;

  /**
   * Private, so the only caller is bind, which passes 46 checked views after the root in the same
   * alphabetical order as the fields; that order matters because neighbouring parameters often
   * share a type, and a swap would still compile.
   */
  private FragmentTaSchedulingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView filterString, @NonNull WrapContentListView glMessage,
      @NonNull ImageView ivShiftsArrowLeft, @NonNull ImageView ivShiftsArrowRight,
      @NonNull ImageView ivShiftsLeaveSwitch, @NonNull BaseSwipeRefreshLayout laySwipe,
      @NonNull LinearLayout llLeaveEmployee, @NonNull LinearLayout llLeaveSheetEmployee,
      @NonNull LinearLayout llShiftSchedule, @NonNull LinearLayout llShiftsEmployee,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llSupportEmployee,
      @NonNull MaterialCalendarView mcvCalendar, @NonNull RelativeLayout rlMyselfInfo,
      @NonNull RelativeLayout rlShifts, @NonNull RelativeLayout rlShiftsBottom,
      @NonNull RelativeLayout rlStatus, @NonNull RecyclerView rvShifts,
      @NonNull RecyclerView rvShiftsBottom, @NonNull ImageView schedulingRangeStatusImageView,
      @NonNull TextView schedulingTripAmountTextView,
      @NonNull LinearLayout schedulingTripEmployeeLinearLayout,
      @NonNull TextView schedulingTripStringTextView, @NonNull TextView schedulingTripTextView,
      @NonNull ImageView shiftScheduleRemarkImageView,
      @NonNull ImageView shiftScheduleSourceRemarkImageView, @NonNull WorkTimeTab tabAllWorkTimes,
      @NonNull TextView tvLeave, @NonNull TextView tvLeaveAmount, @NonNull TextView tvLeaveSheet,
      @NonNull TextView tvLeaveSheetAmount, @NonNull TextView tvLeaveSheetString,
      @NonNull TextView tvLeaveString, @NonNull TextView tvSelectedDate,
      @NonNull TextView tvShiftDescription, @NonNull TextView tvShiftInformationString,
      @NonNull TextView tvShiftSchedule, @NonNull TextView tvShiftScheduleSource,
      @NonNull TextView tvShiftSpecialEvents, @NonNull TextView tvShiftTime,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusDate, @NonNull TextView tvSupport,
      @NonNull TextView tvSupportAmount, @NonNull TextView tvSupportString,
      @NonNull LinearLayout viewDepartment) {
    this.rootView = rootView;
    this.filterString = filterString;
    this.glMessage = glMessage;
    this.ivShiftsArrowLeft = ivShiftsArrowLeft;
    this.ivShiftsArrowRight = ivShiftsArrowRight;
    this.ivShiftsLeaveSwitch = ivShiftsLeaveSwitch;
    this.laySwipe = laySwipe;
    this.llLeaveEmployee = llLeaveEmployee;
    this.llLeaveSheetEmployee = llLeaveSheetEmployee;
    this.llShiftSchedule = llShiftSchedule;
    this.llShiftsEmployee = llShiftsEmployee;
    this.llStatus = llStatus;
    this.llSupportEmployee = llSupportEmployee;
    this.mcvCalendar = mcvCalendar;
    this.rlMyselfInfo = rlMyselfInfo;
    this.rlShifts = rlShifts;
    this.rlShiftsBottom = rlShiftsBottom;
    this.rlStatus = rlStatus;
    this.rvShifts = rvShifts;
    this.rvShiftsBottom = rvShiftsBottom;
    this.schedulingRangeStatusImageView = schedulingRangeStatusImageView;
    this.schedulingTripAmountTextView = schedulingTripAmountTextView;
    this.schedulingTripEmployeeLinearLayout = schedulingTripEmployeeLinearLayout;
    this.schedulingTripStringTextView = schedulingTripStringTextView;
    this.schedulingTripTextView = schedulingTripTextView;
    this.shiftScheduleRemarkImageView = shiftScheduleRemarkImageView;
    this.shiftScheduleSourceRemarkImageView = shiftScheduleSourceRemarkImageView;
    this.tabAllWorkTimes = tabAllWorkTimes;
    this.tvLeave = tvLeave;
    this.tvLeaveAmount = tvLeaveAmount;
    this.tvLeaveSheet = tvLeaveSheet;
    this.tvLeaveSheetAmount = tvLeaveSheetAmount;
    this.tvLeaveSheetString = tvLeaveSheetString;
    this.tvLeaveString = tvLeaveString;
    this.tvSelectedDate = tvSelectedDate;
    this.tvShiftDescription = tvShiftDescription;
    this.tvShiftInformationString = tvShiftInformationString;
    this.tvShiftSchedule = tvShiftSchedule;
    this.tvShiftScheduleSource = tvShiftScheduleSource;
    this.tvShiftSpecialEvents = tvShiftSpecialEvents;
    this.tvShiftTime = tvShiftTime;
    this.tvStatus = tvStatus;
    this.tvStatusDate = tvStatusDate;
    this.tvSupport = tvSupport;
    this.tvSupportAmount = tvSupportAmount;
    this.tvSupportString = tvSupportString;
    // Each assignment stores a reference to a view inside rootView's hierarchy, so every field
    // lives as long as that hierarchy; a fresh inflate yields a new binding with new views.
    this.viewDepartment = viewDepartment;
  }

  /**
   * Returns the stored root itself, the view that bind received, which is the top of the whole
   * inflated hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are dropped until it is added to a parent.
   */
  @NonNull
  public static FragmentTaSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but false, so layout params come from the parent while attaching is left
    // to the explicit addView; attachToParent true with a null parent ends in a
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.fragment_ta_scheduling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any existing root, not just one from inflate; the root must be a RelativeLayout
   * holding all 46 IDs below it, since the lookups search only its descendants and not rootView
   * itself.
   */
  @NonNull
  public static FragmentTaSchedulingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, at any break, it holds the ID that failed;
      // the resource name is resolved only after leaving the block.
      id = R.id.filter_string;
      TextView filterString = ViewBindings.findChildViewById(rootView, id);
      if (filterString == null) {
        break missingId;
      }

      id = R.id.gl_message;
      WrapContentListView glMessage = ViewBindings.findChildViewById(rootView, id);
      if (glMessage == null) {
        break missingId;
      }

      id = R.id.iv_shifts_arrow_left;
      ImageView ivShiftsArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivShiftsArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_shifts_arrow_right;
      ImageView ivShiftsArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivShiftsArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_shifts_leave_switch;
      ImageView ivShiftsLeaveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivShiftsLeaveSwitch == null) {
        break missingId;
      }

      id = R.id.laySwipe;
      BaseSwipeRefreshLayout laySwipe = ViewBindings.findChildViewById(rootView, id);
      if (laySwipe == null) {
        break missingId;
      }

      // The six ll_ lookups run in a row; a layout that renames any one of them fails here with
      // that ID, before the calendar or any RecyclerView is checked.
      id = R.id.ll_leave_employee;
      LinearLayout llLeaveEmployee = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveEmployee == null) {
        break missingId;
      }

      id = R.id.ll_leave_sheet_employee;
      LinearLayout llLeaveSheetEmployee = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveSheetEmployee == null) {
        break missingId;
      }

      id = R.id.ll_shift_schedule;
      LinearLayout llShiftSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llShiftSchedule == null) {
        break missingId;
      }

      id = R.id.ll_shifts_employee;
      LinearLayout llShiftsEmployee = ViewBindings.findChildViewById(rootView, id);
      if (llShiftsEmployee == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_support_employee;
      LinearLayout llSupportEmployee = ViewBindings.findChildViewById(rootView, id);
      if (llSupportEmployee == null) {
        break missingId;
      }

      id = R.id.mcv_calendar;
      MaterialCalendarView mcvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (mcvCalendar == null) {
        break missingId;
      }

      id = R.id.rl_myself_info;
      RelativeLayout rlMyselfInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlMyselfInfo == null) {
        break missingId;
      }

      id = R.id.rl_shifts;
      RelativeLayout rlShifts = ViewBindings.findChildViewById(rootView, id);
      if (rlShifts == null) {
        break missingId;
      }

      id = R.id.rl_shifts_bottom;
      RelativeLayout rlShiftsBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlShiftsBottom == null) {
        break missingId;
      }

      id = R.id.rl_status;
      RelativeLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.rv_shifts;
      RecyclerView rvShifts = ViewBindings.findChildViewById(rootView, id);
      if (rvShifts == null) {
        break missingId;
      }

      id = R.id.rv_shifts_bottom;
      RecyclerView rvShiftsBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvShiftsBottom == null) {
        break missingId;
      }

      id = R.id.scheduling_range_status_image_view;
      ImageView schedulingRangeStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (schedulingRangeStatusImageView == null) {
        break missingId;
      }

      id = R.id.scheduling_trip_amount_text_view;
      TextView schedulingTripAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (schedulingTripAmountTextView == null) {
        break missingId;
      }

      id = R.id.scheduling_trip_employee_linear_layout;
      LinearLayout schedulingTripEmployeeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (schedulingTripEmployeeLinearLayout == null) {
        break missingId;
      }

      id = R.id.scheduling_trip_string_text_view;
      TextView schedulingTripStringTextView = ViewBindings.findChildViewById(rootView, id);
      if (schedulingTripStringTextView == null) {
        break missingId;
      }

      id = R.id.scheduling_trip_text_view;
      TextView schedulingTripTextView = ViewBindings.findChildViewById(rootView, id);
      if (schedulingTripTextView == null) {
        break missingId;
      }

      id = R.id.shift_schedule_remark_image_view;
      ImageView shiftScheduleRemarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (shiftScheduleRemarkImageView == null) {
        break missingId;
      }

      id = R.id.shift_schedule_source_remark_image_view;
      ImageView shiftScheduleSourceRemarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (shiftScheduleSourceRemarkImageView == null) {
        break missingId;
      }

      id = R.id.tabAllWorkTimes;
      WorkTimeTab tabAllWorkTimes = ViewBindings.findChildViewById(rootView, id);
      if (tabAllWorkTimes == null) {
        break missingId;
      }

      // Example: if tv_leave is absent but everything before it resolves, id equals R.id.tv_leave
      // at the break and the thrown message ends with id/tv_leave.
      id = R.id.tv_leave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_leave_amount;
      TextView tvLeaveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveAmount == null) {
        break missingId;
      }

      id = R.id.tv_leave_sheet;
      TextView tvLeaveSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveSheet == null) {
        break missingId;
      }

      id = R.id.tv_leave_sheet_amount;
      TextView tvLeaveSheetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveSheetAmount == null) {
        break missingId;
      }

      id = R.id.tv_leave_sheet_string;
      TextView tvLeaveSheetString = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveSheetString == null) {
        break missingId;
      }

      id = R.id.tv_leave_string;
      TextView tvLeaveString = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveString == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      // These lookups depend only on IDs, not on which container holds each view; moving a view
      // within the layout keeps bind working as long as it stays a descendant of rootView.
      id = R.id.tv_shift_description;
      TextView tvShiftDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftDescription == null) {
        break missingId;
      }

      id = R.id.tv_shift_information_string;
      TextView tvShiftInformationString = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftInformationString == null) {
        break missingId;
      }

      id = R.id.tv_shift_schedule;
      TextView tvShiftSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftSchedule == null) {
        break missingId;
      }

      id = R.id.tv_shift_schedule_source;
      TextView tvShiftScheduleSource = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftScheduleSource == null) {
        break missingId;
      }

      id = R.id.tv_shift_special_events;
      TextView tvShiftSpecialEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftSpecialEvents == null) {
        break missingId;
      }

      id = R.id.tv_shift_time;
      TextView tvShiftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_date;
      TextView tvStatusDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDate == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_support_amount;
      TextView tvSupportAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportAmount == null) {
        break missingId;
      }

      id = R.id.tv_support_string;
      TextView tvSupportString = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportString == null) {
        break missingId;
      }

      // If both tv_support_string and viewDepartment are absent, only tv_support_string is
      // reported; viewDepartment shows up on the next run, after that is fixed.
      id = R.id.viewDepartment;
      LinearLayout viewDepartment = ViewBindings.findChildViewById(rootView, id);
      if (viewDepartment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, and that happens
      // only after all 46 lookups have succeeded.
      return new FragmentTaSchedulingBinding((RelativeLayout) rootView, filterString, glMessage,
          ivShiftsArrowLeft, ivShiftsArrowRight, ivShiftsLeaveSwitch, laySwipe, llLeaveEmployee,
          llLeaveSheetEmployee, llShiftSchedule, llShiftsEmployee, llStatus, llSupportEmployee,
          mcvCalendar, rlMyselfInfo, rlShifts, rlShiftsBottom, rlStatus, rvShifts, rvShiftsBottom,
          schedulingRangeStatusImageView, schedulingTripAmountTextView,
          schedulingTripEmployeeLinearLayout, schedulingTripStringTextView, schedulingTripTextView,
          shiftScheduleRemarkImageView, shiftScheduleSourceRemarkImageView, tabAllWorkTimes,
          tvLeave, tvLeaveAmount, tvLeaveSheet, tvLeaveSheetAmount, tvLeaveSheetString,
          tvLeaveString, tvSelectedDate, tvShiftDescription, tvShiftInformationString,
          tvShiftSchedule, tvShiftScheduleSource, tvShiftSpecialEvents, tvShiftTime, tvStatus,
          tvStatusDate, tvSupport, tvSupportAmount, tvSupportString, viewDepartment);
    }
    // getResourceName maps the int ID to its package:type/entry name; it throws
    // Resources.NotFoundException instead if the ID is unknown to this root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
