/*
 * Supplies static data-binding adapters that fill scheduling views from calendar and shift data.
 * Three adapters have a twin with a "2" suffix that reads SchedulingCalendar instead of
 * TASchedulingCalendar and repeats the same logic. Most adapters return without touching the view
 * when given null, so the view keeps its previous text or visibility. The shift-type adapters set
 * visibility or a name from a ShiftType together with a ShiftSchedule. The time adapter builds a
 * multi-line spanned string from the entries of each day.
 */
package com.bramelor.tube.ui.personalScheduling

import android.text.Html
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bramelor.tube.R
import com.bramelor.tube.data.model.schedulingCalendar.BaseEmployeeSchedulingType
import com.bramelor.tube.data.model.schedulingCalendar.SchedulingCalendar
import com.bramelor.tube.data.model.schedulingCalendar.SchedulingStatus
import com.bramelor.tube.data.model.schedulingCalendar.ShiftSchedule
import com.bramelor.tube.data.model.schedulingCalendar.TACalendar
import com.bramelor.tube.ta.fragment.WorkTimeTab
import com.bramelor.tube.ta.model.TASchedulingCalendar
import com.bramelor.tube.ta.utils.TATime

object PersonalSchedulingBinding {

    /**
     * 顯示班表開放填寫的起訖日期
     */
    @BindingAdapter(value = ["scheduleStatusDateText"])
    @JvmStatic
    fun setScheduleStatusDateText(textView: TextView, currentSchedule: TASchedulingCalendar?) {
        // A null calendar leaves the old text in place. The start and end dates are passed to the
        // format string in that order.
        currentSchedule?.run {
            textView.text = textView.context.getString(
                R.string.fragment_ta_scheduling_message_open_time_format_date,
                empSchedulingStartDate,
                empSchedulingEndDate
            )
        }
    }

    @BindingAdapter(value = ["scheduleStatusDateText2"])
    @JvmStatic
    fun setScheduleStatusDateText2(textView: TextView, currentSchedule: SchedulingCalendar?) {
        // Same behaviour as setScheduleStatusDateText, but it reads SchedulingCalendar.
        currentSchedule?.run {
            textView.text = textView.context.getString(
                R.string.fragment_ta_scheduling_message_open_time_format_date,
                empSchedulingStartDate,
                empSchedulingEndDate
            )
        }
    }

    /**
     * 依排班狀態顯示對應的狀態說明文字
     */
    @BindingAdapter(value = ["scheduleStatusText"])
    @JvmStatic
    fun setScheduleStatusText(textView: TextView, currentSchedule: TASchedulingCalendar?) {
        currentSchedule?.run {
            // schedulingStatus is compared with the status value of three SchedulingStatus
            // entries. Any other value sets the text to empty.
            textView.text = when (schedulingStatus) {
                SchedulingStatus.ArrangementAvailable.status -> textView.context.getString(R.string.PT_AvailableWorkTimetable)
                SchedulingStatus.PendingForApproval.status -> textView.context.getString(R.string.SH_PendingForApproval)
                SchedulingStatus.Released.status -> textView.context.getString(R.string.SH_Released)
                else -> ""
            }
        }
    }

    @BindingAdapter(value = ["scheduleStatusText2"])
    @JvmStatic
    fun setScheduleStatusText2(textView: TextView, currentSchedule: SchedulingCalendar?) {
        currentSchedule?.run {
            // Same mapping as setScheduleStatusText, applied to SchedulingCalendar.
            textView.text = when (schedulingStatus) {
                SchedulingStatus.ArrangementAvailable.status -> textView.context.getString(R.string.PT_AvailableWorkTimetable)
                SchedulingStatus.PendingForApproval.status -> textView.context.getString(R.string.SH_PendingForApproval)
                SchedulingStatus.Released.status -> textView.context.getString(R.string.SH_Released)
                else -> ""
            }
        }
    }

    @BindingAdapter(value = ["workTimeData"])
    @JvmStatic
    fun setWorkTimeData(workTimeTab: WorkTimeTab, currentSchedule: TASchedulingCalendar?) {
        currentSchedule?.run {
            // Each time data arrives, the background is cleared and the tab is made visible, even
            // if it was hidden before.
            workTimeTab.background = null
            workTimeTab.visibility = View.VISIBLE

            // The monthly-leave tabs are disabled only when both counts are zero. For example,
            // used 0 and remaining 2 keeps them enabled.
            if (monthLeaveDaysUsed == 0 && monthLeaveDaysSurplus == 0) {
                workTimeTab.disableUsedMonthlyLeaveAndRemainingMonthlyLeave()
            } else {
                workTimeTab.enableUsedMonthlyLeaveAndRemainingMonthlyLeave()
            }

            workTimeTab.setValue(standardWorkHours, WorkTimeTab.TabType.StandardWork)
            workTimeTab.setValue(totalWorkTime, WorkTimeTab.TabType.Work)
            workTimeTab.setValue(leaveHours, WorkTimeTab.TabType.Leave)
            // Day counts are converted to Float and wrapped in TATime. The hour values above are
            // passed as they are.
            workTimeTab.setValue(TATime(vacationDays.toFloat()), WorkTimeTab.TabType.Vacation)
            workTimeTab.setValue(TATime(monthLeaveDaysUsed.toFloat()), WorkTimeTab.TabType.UsedMonthlyLeave)
            workTimeTab.setValue(TATime(monthLeaveDaysSurplus.toFloat()), WorkTimeTab.TabType.RemainingMonthlyLeave)
        }
    }

    @BindingAdapter(value = ["workTimeData2"])
    @JvmStatic
    fun setWorkTimeData2(workTimeTab: WorkTimeTab, currentSchedule: SchedulingCalendar?) {
        currentSchedule?.run {
            // Same visibility and monthly-leave rules as setWorkTimeData.
            workTimeTab.background = null
            workTimeTab.visibility = View.VISIBLE
            if (monthLeaveDaysUsed == 0 && monthLeaveDaysSurplus == 0) {
                workTimeTab.disableUsedMonthlyLeaveAndRemainingMonthlyLeave()
            } else {
                workTimeTab.enableUsedMonthlyLeaveAndRemainingMonthlyLeave()
            }

            workTimeTab.setValue(standardWorkHours, WorkTimeTab.TabType.StandardWork)
            // SchedulingCalendar supplies work and leave from totalWorkTimeOrMinutes and
            // leaveHoursOrMinutes. Every other value matches setWorkTimeData.
            workTimeTab.setValue(totalWorkTimeOrMinutes, WorkTimeTab.TabType.Work)
            workTimeTab.setValue(leaveHoursOrMinutes, WorkTimeTab.TabType.Leave)
            workTimeTab.setValue(TATime(vacationDays.toFloat()), WorkTimeTab.TabType.Vacation)
            workTimeTab.setValue(TATime(monthLeaveDaysUsed.toFloat()), WorkTimeTab.TabType.UsedMonthlyLeave)
            workTimeTab.setValue(TATime(monthLeaveDaysSurplus.toFloat()), WorkTimeTab.TabType.RemainingMonthlyLeave)
        }
    }

    /**
     * 班別特殊事件文字，沒有特殊事件則隱藏
     */
    @Deprecated("remove this after PersonalScheduling refactor completed.")
    @BindingAdapter("shiftSpecialEventsText")
    @JvmStatic
    fun setShiftSpecialEventsText(textView: TextView, taCalendar: TASchedulingCalendar.TACalendar?) {
        // The view is shown whenever specialEvents is non-null. A null calendar or null events
        // hides the view and also clears its text.
        if (taCalendar?.specialEvents != null) {
            textView.visibility = View.VISIBLE
            textView.text = taCalendar.specialEvents
        } else {
            textView.visibility = View.GONE
            textView.text = ""
        }
    }

    /**
     * 來源班別名稱(原班) -> 月休、特休或沒有完整班別時間時顯示，無班別與未知則不顯示
     */
    @BindingAdapter(value = ["sourceShiftScheduleShiftType", "myselfShiftSchedule"])
    @JvmStatic
    fun showSourceShiftSchedule(view: View, myselfShiftType: ShiftType?, myselfShiftSchedule: ShiftSchedule?) {
        // Both arguments must be non-null; otherwise visibility stays as it was.
        if (myselfShiftType == null || myselfShiftSchedule == null) return
        val noSpecificTime =
            myselfShiftSchedule.workOnTime == null || myselfShiftSchedule.workOffTime == null
        val holidayAndMonthHoliday = (myselfShiftType == ShiftType.SPECIAL_DAY_OFF || myselfShiftType == ShiftType.MONTH_LEAVE)
        val isUnknownOrNone = (myselfShiftType == ShiftType.UNKNOWN || myselfShiftType == ShiftType.NONE)

        // when (true) takes the first branch that holds, so order matters. Special day off or
        // monthly leave shows the view even when both times are set. UNKNOWN or NONE hides it even
        // when times are missing. Any other type shows it only when the on or off time is missing.
        // For example, WORK with workOffTime null is visible.
        view.visibility = when (true) {
            holidayAndMonthHoliday -> View.VISIBLE
            isUnknownOrNone -> View.GONE
            noSpecificTime -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * 自身班別名稱(異動) -> 依班別類型顯示對應名稱
     */
    @BindingAdapter(value = ["myselfShiftType", "myselfShiftSchedule"])
    @JvmStatic
    fun setMyselfShiftName(textView: TextView, myselfShiftType: ShiftType?, myselfShiftSchedule: ShiftSchedule?) {
        if (myselfShiftType == null || myselfShiftSchedule == null) return
        // This when has no else and is used as a value, so every ShiftType needs a branch. WORK
        // shows the schedule's own name, and the other types show fixed string resources.
        val textStr = when (myselfShiftType) {
            ShiftType.WORK -> {
                myselfShiftSchedule.shiftScheduleName
            }
            ShiftType.REST -> {
                textView.context.getString(R.string.SH_RestDay)
            }
            ShiftType.HOLIDAY -> {
                textView.context.getString(R.string.SH_RegularLeave)
            }
            ShiftType.DAY_OFF -> {
                textView.context.getString(R.string.PT_DayOff)
            }
            ShiftType.SPECIAL_WORK -> {
                textView.context.getString(R.string.PT_SpecialWorkDay)
            }
            ShiftType.OVERTIME -> {
                textView.context.getString(R.string.PT_DayOffWorkPay)
            }
            ShiftType.NATIONAL_HOLIDAY -> {
                textView.context.getString(R.string.SH_NationalHoliday)
            }
            ShiftType.SPECIAL_DAY_OFF -> {
                textView.context.getString(R.string.PT_SpecialDayOff)
            }
            ShiftType.MONTH_LEAVE -> {
                // Monthly leave shows only the unit label when the name is empty or already equals
                // that label, so the label never appears twice. Otherwise it shows the label, a
                // hyphen, then the name; label "X" with name "A" gives "X-A".
                if (myselfShiftSchedule.shiftScheduleName.isEmpty() || myselfShiftSchedule.shiftScheduleName == textView.context.getString(R.string.SH_MonthlyLeaveUnit)) {
                    textView.context.getString(R.string.SH_MonthlyLeaveUnit)
                } else {
                    textView.context.getString(R.string.SH_MonthlyLeaveUnit) + "-" + myselfShiftSchedule.shiftScheduleName
                }
            }
            // No name is shown for these two types.
            ShiftType.NONE, ShiftType.UNKNOWN -> ""
        }
        textView.text = textStr
    }

    /**
     * 自身班別時間 -> 月休、特休或沒有完整班別時間時不顯示
     */
    @BindingAdapter(value = ["shiftTimeShiftType", "myselfShiftSchedule"])
    @JvmStatic
    fun showShiftTime(view: View, myselfShiftType: ShiftType?, myselfShiftSchedule: ShiftSchedule?) {
        // With either argument null, visibility is left as it was.
        if (myselfShiftType == null || myselfShiftSchedule == null) return
        val noSpecificTime =
            myselfShiftSchedule.workOnTime == null || myselfShiftSchedule.workOffTime == null
        val holidayAndMonthHoliday = (myselfShiftType == ShiftType.SPECIAL_DAY_OFF || myselfShiftType == ShiftType.MONTH_LEAVE)
        // For special day off or monthly leave, the time is hidden. A missing on or off time also
        // hides it. Any other type with both times set shows it, including NONE and UNKNOWN, which
        // showSourceShiftSchedule treats differently.
        view.visibility = when (true) {
            holidayAndMonthHoliday -> View.GONE
            noSpecificTime -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * 各個日期格子可能會出現的時間，有可能是原班時間，或是異動時間。
     */
    @JvmStatic
    @BindingAdapter("shiftScheduleTimeText")
    fun setShiftScheduleTimeText(textView: TextView, taCalendar: TACalendar?) {
        val context = textView.context

        // The first true case wins, so a calendar event takes priority over the shift schedule,
        // and a null calendar gives empty text.
        textView.text = when (true) {
            // 若有異動，顯示異動後的班別時間
            (taCalendar?.calendarEvent != null) -> {
                // With an event, only the on and off times of shiftSchedule are formatted; no
                // per-entry lines, flexible-work text or markers are added.
                context.getString(R.string.fragment_ta_scheduling_time_format, taCalendar?.shiftSchedule?.workOnTime, taCalendar?.shiftSchedule?.workOffTime)
            }
            // 沒異動就直接顯示原班時間資訊
            (taCalendar?.shiftSchedule != null) -> {
                // The !! cannot fail, because this branch runs only when taCalendar?.shiftSchedule
                // is non-null. Each entry from getShiftTime becomes one line, and lines are joined
                // with newlines.
                SchedulingCalendar.getShiftTime(taCalendar!!).joinTo(SpannableStringBuilder(), "\n") { scheduling ->
                    SpannableStringBuilder(
                        when (scheduling.hasOriginalTime()) {
                            // When original times exist, the original range comes first, followed
                            // in parentheses by the flexible-work label and the actual start and
                            // end range.
                            true -> "${
                                context.getString(
                                    R.string.fragment_ta_scheduling_time_format,
                                    scheduling.originalStartTime,
                                    scheduling.originalEndTime
                                )
                            } " +
                                    "(${context.getString(R.string.PT_FlexibleWork)}：${
                                        context.getString(
                                            R.string.fragment_ta_scheduling_time_format,
                                            scheduling.startTime,
                                            scheduling.endTime
                                        )
                                    })"
                            else -> context.getString(R.string.fragment_ta_scheduling_time_format, scheduling.startTime, scheduling.endTime)
                        }
                    ).append(
                        when (scheduling.type) {
                            // Support entries append the support label and the department name.
                            // Other entries append a red asterisk only when isWorkTimeChanged is
                            // true. The asterisk comes from Html.fromHtml as a Spanned, and
                            // SpannableStringBuilder keeps its colour span.
                            BaseEmployeeSchedulingType.SUPPORT_INFO -> " ${context.getString(R.string.PT_Support)}${scheduling.supportDeptName}"
                            else -> {
                                when (scheduling.isWorkTimeChanged) {
                                    true -> Html.fromHtml("<font color=\"red\">*</font>")
                                    else -> ""
                                }
                            }
                        }
                    )
                }
            }
            else -> ""
        }
    }

}
