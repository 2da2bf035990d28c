/*
 * Connects the views of a TASchedulingFragment layout to the fragment's fields and click handlers,
 * using ButterKnife's Unbinder and helper utilities. The constructor looks up each view by id
 * under the given root, checks its type and assigns it to the matching target field. It then
 * attaches debounced click listeners that forward to the target's onShiftsArrowClick and onClick.
 * unbind undoes all of this once: it drops the target, nulls every field the constructor set and
 * removes the three listeners, whose views are kept in fields for that purpose.
 */
package com.bramelor.tube.ta.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramelor.baselibrary.view.WrapContentListView;
import com.bramelor.tube.R;
import com.bramelor.tube.view.BaseSwipeRefreshLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class TASchedulingFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private TASchedulingFragment target;

    /**
     * The three clickable views are kept here, apart from the target's fields, so that unbind can
     * remove their listeners; the range status view has no target field at all.
     */
    private View ivShiftsArrowLeftView;
    private View ivShiftsArrowRightView;
    private View schedulingRangeStatusView;

    /**
     * Every lookup is required: a missing id or a view of the wrong class makes the helper throw,
     * and the quoted text names the field or method in that error. One bad id therefore stops the
     * whole binding before the later fields are set.
     */
    public TASchedulingFragment_ViewBinding(final TASchedulingFragment target, View source) {
        this.target = target;

        target.tvShiftInformationString = Utils.findRequiredViewAsType(source, R.id.tv_shift_information_string, "field 'tvShiftInformationString'", TextView.class);
        // The view with id tabAllWorkTimes must be a WorkTimeTab; the field name does not follow
        // the id.
        target.llTopPanel = Utils.findRequiredViewAsType(source, R.id.tabAllWorkTimes, "field 'llTopPanel'", WorkTimeTab.class);
        target.rvShifts = Utils.findRequiredViewAsType(source, R.id.rv_shifts, "field 'rvShifts'", RecyclerView.class);
        target.rvShiftsBottom = Utils.findRequiredViewAsType(source, R.id.rv_shifts_bottom, "field 'rvShiftsBottom'", RecyclerView.class);
        target.rlShifts = Utils.findRequiredViewAsType(source, R.id.rl_shifts, "field 'rlShifts'", RelativeLayout.class);
        target.rlShiftsBottom = Utils.findRequiredViewAsType(source, R.id.rl_shifts_bottom, "field 'rlShiftsBottom'", RelativeLayout.class);
        target.ivShiftsLeaveSwitch = Utils.findRequiredViewAsType(source, R.id.iv_shifts_leave_switch, "field 'ivShiftsLeaveSwitch'", ImageView.class);

        // Found as a plain View first because the same view needs both a typed field and a
        // listener; the description names both uses, so a missing id reports both.
        View viewLeft = Utils.findRequiredView(source, R.id.iv_shifts_arrow_left, "field 'ivShiftsArrowLeft' and method 'onShiftsArrowClick'");
        target.ivShiftsArrowLeft = Utils.castView(viewLeft, R.id.iv_shifts_arrow_left, "field 'ivShiftsArrowLeft'", ImageView.class);
        ivShiftsArrowLeftView = viewLeft;
        // ButterKnife's debouncing listener ignores clicks that arrive before its re-enable step
        // runs on the main thread, which stops a double tap from firing the handler twice.
        viewLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both arrows share one handler, which tells them apart by the clicked view v.
                target.onShiftsArrowClick(v);
            }
        });
        View viewRight = Utils.findRequiredView(source, R.id.iv_shifts_arrow_right, "field 'ivShiftsArrowRight' and method 'onShiftsArrowClick'");
        target.ivShiftsArrowRight = Utils.castView(viewRight, R.id.iv_shifts_arrow_right, "field 'ivShiftsArrowRight'", ImageView.class);
        ivShiftsArrowRightView = viewRight;
        viewRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShiftsArrowClick(v);
            }
        });
        // The remaining views are fields only and get no listeners.
        target.glMessage = Utils.findRequiredViewAsType(source, R.id.gl_message, "field 'glMessage'", WrapContentListView.class);
        target.mcvCalendar = Utils.findRequiredViewAsType(source, R.id.mcv_calendar, "field 'mcvCalendar'", MaterialCalendarView.class);
        target.llShiftsEmployee = Utils.findRequiredViewAsType(source, R.id.ll_shifts_employee, "field 'llShiftsEmployee'", LinearLayout.class);
        // The laySwipe id is bound to the swipe refresh field as the app's BaseSwipeRefreshLayout.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.laySwipe, "field 'mSwipeRefreshLayout'", BaseSwipeRefreshLayout.class);
        target.tvSelectedDate = Utils.findRequiredViewAsType(source, R.id.tv_selected_date, "field 'tvSelectedDate'", TextView.class);
        target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvStatusDate = Utils.findRequiredViewAsType(source, R.id.tv_status_date, "field 'tvStatusDate'", TextView.class);
        target.rlMyselfInfo = Utils.findRequiredViewAsType(source, R.id.rl_myself_info, "field 'rlMyselfInfo'", RelativeLayout.class);
        target.tvShiftSchedule = Utils.findRequiredViewAsType(source, R.id.tv_shift_schedule, "field 'tvShiftSchedule'", TextView.class);
        target.imgShiftScheduleSourceRemark = Utils.findRequiredViewAsType(source, R.id.shift_schedule_source_remark_image_view, "field 'imgShiftScheduleSourceRemark'", ImageView.class);
        target.imgShiftScheduleRemark = Utils.findRequiredViewAsType(source, R.id.shift_schedule_remark_image_view, "field 'imgShiftScheduleRemark'", ImageView.class);
        target.tvShiftTime = Utils.findRequiredViewAsType(source, R.id.tv_shift_time, "field 'tvShiftTime'", TextView.class);
        target.tvShiftDescription = Utils.findRequiredViewAsType(source, R.id.tv_shift_description, "field 'tvShiftDescription'", TextView.class);
        target.tvSpecialEvents = Utils.findRequiredViewAsType(source, R.id.tv_shift_special_events, "field 'tvSpecialEvents'", TextView.class);
        target.llShiftSchedule = Utils.findRequiredViewAsType(source, R.id.ll_shift_schedule, "field 'llShiftSchedule'", LinearLayout.class);
        target.tvLeaveAmount = Utils.findRequiredViewAsType(source, R.id.tv_leave_amount, "field 'tvLeaveAmount'", TextView.class);
        target.llLeaveEmployee = Utils.findRequiredViewAsType(source, R.id.ll_leave_employee, "field 'llLeaveEmployee'", LinearLayout.class);
        target.tvLeaveString = Utils.findRequiredViewAsType(source, R.id.tv_leave_string, "field 'tvLeaveString'", TextView.class);
        // Field name and id differ: mLeaveAmountTextView is bound to the trip amount text view id.
        target.mLeaveAmountTextView = Utils.findRequiredViewAsType(source, R.id.scheduling_trip_amount_text_view, "field 'mLeaveAmountTextView'", TextView.class);
        target.mTripFormTitleTextView = Utils.findRequiredViewAsType(source, R.id.scheduling_trip_text_view, "field 'mTripFormTitleTextView'", TextView.class);
        target.mTripEmployeeView = Utils.findRequiredViewAsType(source, R.id.scheduling_trip_employee_linear_layout, "field 'mTripEmployeeView'", LinearLayout.class);
        target.mTripStringTextView = Utils.findRequiredViewAsType(source, R.id.scheduling_trip_string_text_view, "field 'mTripStringTextView'", TextView.class);
        target.tvLeaveSheetAmount = Utils.findRequiredViewAsType(source, R.id.tv_leave_sheet_amount, "field 'tvLeaveSheetAmount'", TextView.class);
        target.llLeaveSheetEmployee = Utils.findRequiredViewAsType(source, R.id.ll_leave_sheet_employee, "field 'llLeaveSheetEmployee'", LinearLayout.class);
        target.tvLeaveSheetString = Utils.findRequiredViewAsType(source, R.id.tv_leave_sheet_string, "field 'tvLeaveSheetString'", TextView.class);
        target.tvSupportAmount = Utils.findRequiredViewAsType(source, R.id.tv_support_amount, "field 'tvSupportAmount'", TextView.class);
        target.llSupportEmployee = Utils.findRequiredViewAsType(source, R.id.ll_support_employee, "field 'llSupportEmployee'", LinearLayout.class);
        target.tvSupportString = Utils.findRequiredViewAsType(source, R.id.tv_support_string, "field 'tvSupportString'", TextView.class);
        target.viewDepartment = Utils.findRequiredViewAsType(source, R.id.viewDepartment, "field 'viewDepartment'", LinearLayout.class);
        target.tvShiftScheduleSource = Utils.findRequiredViewAsType(source, R.id.tv_shift_schedule_source, "field 'tvShiftScheduleSource'", TextView.class);

        // This view gets only a listener and no target field, so the fragment reaches it only
        // through onClick's v parameter.
        View viewRemarks = Utils.findRequiredView(source, R.id.scheduling_range_status_image_view, "method 'onClick'");
        schedulingRangeStatusView = viewRemarks;
        viewRemarks.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must be called at most once per binding. The target reference is cleared first, so a
     * repeated call throws IllegalStateException before it touches anything.
     */
    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable for the nulling below after the field is
        // cleared.
        TASchedulingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field lets the fragment drop its view references while the fragment
        // object itself lives on.
        target.tvShiftInformationString = null;
        target.llTopPanel = null;
        target.rvShifts = null;
        target.rvShiftsBottom = null;
        target.rlShifts = null;
        target.rlShiftsBottom = null;
        target.ivShiftsLeaveSwitch = null;
        target.ivShiftsArrowLeft = null;
        target.ivShiftsArrowRight = null;
        target.glMessage = null;
        target.mcvCalendar = null;
        target.llShiftsEmployee = null;
        target.mSwipeRefreshLayout = null;
        target.tvSelectedDate = null;
        target.rlStatus = null;
        target.tvStatus = null;
        target.tvStatusDate = null;
        target.rlMyselfInfo = null;
        target.tvShiftSchedule = null;
        target.imgShiftScheduleSourceRemark = null;
        target.imgShiftScheduleRemark = null;
        target.tvShiftTime = null;
        target.tvShiftDescription = null;
        target.tvSpecialEvents = null;
        target.llShiftSchedule = null;
        target.tvLeaveAmount = null;
        target.llLeaveEmployee = null;
        target.tvLeaveString = null;
        target.mLeaveAmountTextView = null;
        target.mTripFormTitleTextView = null;
        target.mTripEmployeeView = null;
        target.mTripStringTextView = null;
        target.tvLeaveSheetAmount = null;
        target.llLeaveSheetEmployee = null;
        target.tvLeaveSheetString = null;
        target.tvSupportAmount = null;
        target.llSupportEmployee = null;
        target.tvSupportString = null;
        target.viewDepartment = null;
        target.tvShiftScheduleSource = null;

        // The anonymous listeners hold the final target parameter, so removing them stops the
        // retained views from keeping the fragment reachable. The three views are non-null here
        // because the constructor assigns all of them.
        ivShiftsArrowLeftView.setOnClickListener(null);
        ivShiftsArrowLeftView = null;
        ivShiftsArrowRightView.setOnClickListener(null);
        ivShiftsArrowRightView = null;
        schedulingRangeStatusView.setOnClickListener(null);
        schedulingRangeStatusView = null;
    }
}
