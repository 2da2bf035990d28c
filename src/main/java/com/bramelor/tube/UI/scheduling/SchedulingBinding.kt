/*
 * Supplies the data-binding adapters for the scheduling screens. They fill the shift filter, shift
 * editing and message lists, colour and label each shift row, and keep a MaterialCalendarView's
 * selected day in two-way binding. There are two parallel filter paths, one over TAShiftScheduling
 * and a numbered one over ShiftScheduleFilterOption, and each pair runs the same logic on its own
 * type. The list adapters cast RecyclerView.adapter, so each list needs its adapter attached
 * before the binding first runs. For the calendar, selectedDate writes the day,
 * selectedDateAttrChanged reports changes, and the inverse adapter reads the day back.
 */
package com.bramelor.tube.ui.scheduling

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.data.model.schedulingCalendar.ALL_SHEET
import com.bramelor.tube.data.model.schedulingCalendar.BUSINESS_TRIP
import com.bramelor.tube.data.model.schedulingCalendar.DAY_OFF
import com.bramelor.tube.data.model.schedulingCalendar.ON_LEAVE
import com.bramelor.tube.data.model.schedulingCalendar.SUPPORT
import com.bramelor.tube.data.model.schedulingCalendar.SchedulingMessage
import com.bramelor.tube.data.model.schedulingCalendar.SchedulingMessageType
import com.bramelor.tube.data.model.schedulingCalendar.ShiftScheduleFilterOption
import com.bramelor.tube.extention.color
import com.bramelor.tube.ta.model.TAShiftScheduling
import com.bramelor.tube.usecase.GetTripStringResUseCase
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.util.Date

object SchedulingBinding {

    /**
     * Hands the list to ShiftsFilterAdapter, which diffs it against the current one. The cast
     * fails if the RecyclerView has no adapter or has another kind.
     */
    @JvmStatic
    @BindingAdapter("shiftFilterOptions")
    fun bindShiftFilterOptions(recyclerView: RecyclerView, shiftFilterOptions: List<TAShiftScheduling>) {
        (recyclerView.adapter as ShiftsFilterAdapter).submitList(shiftFilterOptions)
    }

    @JvmStatic
    @BindingAdapter("shiftFilterOptions2")
    fun bindShiftFilterOptions2(recyclerView: RecyclerView, shiftFilterOptions: List<ShiftScheduleFilterOption>) {
        (recyclerView.adapter as ShiftsFilterAdapter2).submitList(shiftFilterOptions)
    }

    @JvmStatic
    @BindingAdapter("shiftFilterColor")
    fun setShiftFilterColor(imageView: ImageView, shiftScheduling: TAShiftScheduling) {
        // Compared by identity, so only that exact ALL_SHEET instance hides the colour dot,
        // because the "All" entry has no colour of its own.
        if (shiftScheduling === TAShiftScheduling.ALL_SHEET) {
            imageView.visibility = View.GONE
        } else {
            // Visibility is set in both branches because recycled rows may still carry the
            // previous item's state. The drawable must be a GradientDrawable, and mutate() gives
            // this view its own copy so recolouring does not spread to other views sharing the
            // same drawable state.
            imageView.visibility = View.VISIBLE
            (imageView.drawable.mutate() as GradientDrawable).apply {
                // With no colour code the dot falls back to red.
                setColor(shiftScheduling.colorCode?.color ?: Color.RED)
            }
        }
    }

    /**
     * Same as setShiftFilterColor but for ShiftScheduleFilterOption, where ALL_SHEET is the
     * imported constant.
     */
    @JvmStatic
    @BindingAdapter("shiftFilterColor2")
    fun setShiftFilterColor2(imageView: ImageView, shiftScheduling: ShiftScheduleFilterOption) {
        if (shiftScheduling === ALL_SHEET) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            (imageView.drawable.mutate() as GradientDrawable).apply {
                setColor(shiftScheduling.colorCode?.color ?: Color.RED)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("shiftFilterText")
    fun setShiftFilterText(textView: TextView, shiftScheduling: TAShiftScheduling) {
        // The checks run in order using equality. The fixed entries get localized labels, and any
        // other shift shows its own name.
        if (shiftScheduling == TAShiftScheduling.ALL_SHEET) {
            textView.setText(R.string.SH_All)
        } else if (shiftScheduling == TAShiftScheduling.LEAVE_SHEET) {
            textView.setText(R.string.PT_OnLeave)
        } else if (shiftScheduling == TAShiftScheduling.LEAVE) {
            textView.setText(R.string.PT_DayOff)
        } else if (shiftScheduling == TAShiftScheduling.SUPPORT) {
            textView.setText(R.string.PT_Support)
        } else if (shiftScheduling == TAShiftScheduling.TRIP) {
            // The trip label's string resource comes from GetTripStringResUseCase, built from
            // TubeApp.preferencesHelper on each bind.
            textView.setText(GetTripStringResUseCase(TubeApp.preferencesHelper).invoke())
        } else {
            textView.text = shiftScheduling.shiftScheduleName
        }
    }

    /**
     * Mirrors setShiftFilterText for ShiftScheduleFilterOption, mapping ON_LEAVE, DAY_OFF, SUPPORT
     * and BUSINESS_TRIP to the same labels.
     */
    @JvmStatic
    @BindingAdapter("shiftFilterText2")
    fun setShiftFilterText2(textView: TextView, shiftScheduling: ShiftScheduleFilterOption) {
        if (shiftScheduling == ALL_SHEET) {
            textView.setText(R.string.SH_All)
        } else if (shiftScheduling == ON_LEAVE) {
            textView.setText(R.string.PT_OnLeave)
        } else if (shiftScheduling == DAY_OFF) {
            textView.setText(R.string.PT_DayOff)
        } else if (shiftScheduling == SUPPORT) {
            textView.setText(R.string.PT_Support)
        } else if (shiftScheduling == BUSINESS_TRIP) {
            textView.setText(GetTripStringResUseCase(TubeApp.preferencesHelper).invoke())
        } else {
            textView.text = shiftScheduling.shiftScheduleName
        }
    }

    @JvmStatic
    @BindingAdapter("shiftFilterSelected")
    fun setSchedulingShiftSelected(view: View, selected: Boolean) {
        // Selected rows get the highlight drawable. Unselected rows get no background at all,
        // which also drops any background set in the layout.
        view.background = if (selected) {
            ResourcesCompat.getDrawable(
                    view.resources,
                    R.drawable.item_ta_scheduling_shifts_selected_background,
                    null)
        } else {
            null
        }
    }


    /**
     * Feeds ShiftsEditingAdapter, which must already be attached, as with the filter lists.
     */
    @JvmStatic
    @BindingAdapter("shiftEditingOptions")
    fun bindShiftEditingOptions(recyclerView: RecyclerView, shiftEditingOptions: List<TAShiftScheduling>) {
        (recyclerView.adapter as ShiftsEditingAdapter).submitList(shiftEditingOptions)
    }

    /**
     * With requireAll, this adapter runs only when all three attributes are bound on the view.
     */
    @JvmStatic
    @BindingAdapter(value = ["shiftEditingSelected", "isShiftEditingLeave", "shift"], requireAll = true)
    fun setShiftEditingStyle(textView: TextView, selected: Boolean, isArrangeLeave: Boolean, shiftScheduling: TAShiftScheduling) {
        // A fresh drawable is built on each bind, so rows never share one; cornerRadius is in
        // pixels.
        val drawable = GradientDrawable().apply {
            cornerRadius = 10f
            setColor(shiftScheduling.colorCode?.color ?: Color.RED)
        }
        textView.background = drawable
        // Unselected options are dimmed to half opacity rather than hidden.
        textView.alpha = if (selected) 1f else 0.5f
        if (isArrangeLeave) {
            // When arranging leave, the remaining count is appended: a name "Morning" with
            // totalRemnant 3 shows "Morning(3)".
            textView.text = "%s(%d)".format(shiftScheduling.shiftScheduleName, shiftScheduling.totalRemnant)
        } else {
            textView.text = shiftScheduling.shiftScheduleName
        }
    }


    @JvmStatic
    @BindingAdapter("selectedDateText")
    fun setSelectedDate(textView: TextView, date: Date) {
        // The Date is passed as a format argument, so the string resource decides how it is
        // rendered.
        textView.text = textView.context.getString(R.string.fragment_ta_scheduling_selected_date_format, date)
    }

    @JvmStatic
    @BindingAdapter("selectedDate")
    fun setSelectedDate(materialCalendarView: MaterialCalendarView, day: CalendarDay) {
        // Writing only when the day differs keeps the two-way binding from re-applying a value it
        // just read back from the widget.
        if (materialCalendarView.selectedDate != day) {
            materialCalendarView.selectedDate = day
        }
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = "selectedDate")
    fun getSelectedDate(materialCalendarView: MaterialCalendarView): CalendarDay {
        return materialCalendarView.selectedDate
    }

    @JvmStatic
    @BindingAdapter("selectedDateAttrChanged")
    fun setSelectedDateListener(materialCalendarView: MaterialCalendarView, attrChange: InverseBindingListener) {
        // Every date callback triggers onChange whatever its selected flag says. The widget, day
        // and flag arguments are ignored because getSelectedDate re-reads the view.
        materialCalendarView.setOnDateChangedListener { _, _, _ ->
            attrChange.onChange()
        }
    }


    /**
     * A null list is accepted, and ListAdapter.submitList(null) clears the shown messages.
     */
    @JvmStatic
    @BindingAdapter("schedulingMessages")
    fun bindSchedulingMessages(recyclerView: RecyclerView, schedulingMessages: List<SchedulingMessage>?) {
        (recyclerView.adapter as SchedulingMessageAdapter).submitList(schedulingMessages)
    }

    @JvmStatic
    @BindingAdapter("schedulingMessageIcon")
    fun setSchedulingMessageIcon(imageView: ImageView, schedulingMessage: SchedulingMessage) {
        // Leave and trip messages get their own icons; every other type falls back to the
        // btn_leave drawable.
        imageView.setImageResource(
                when (schedulingMessage.type) {
                    SchedulingMessageType.LEAVE -> R.drawable.icn_leave_eform
                    SchedulingMessageType.TRIP -> R.drawable.bound
                    else -> R.drawable.btn_leave
                })
    }

    @JvmStatic
    @BindingAdapter("schedulingMessageType")
    fun setSchedulingMessageType(textView: TextView, schedulingMessage: SchedulingMessage) {
        // Only leave and trip messages are labelled; other types show empty text.
        textView.text = when (schedulingMessage.type) {
            SchedulingMessageType.LEAVE -> textView.context.getString(R.string.PT_OnLeave)
            SchedulingMessageType.TRIP -> textView.context.getString(GetTripStringResUseCase(TubeApp.preferencesHelper).invoke())
            else -> ""
        }
    }

    @JvmStatic
    @BindingAdapter("schedulingMessageTime")
    fun setSchedulingMessageTime(textView: TextView, schedulingMessage: SchedulingMessage) {
        textView.text = when (schedulingMessage.type) {
            // Leave and trip messages show their start and end through the time format resource;
            // other types get empty text.
            SchedulingMessageType.LEAVE, SchedulingMessageType.TRIP -> textView.context.getString(
                    R.string.fragment_ta_scheduling_time_format,
                    schedulingMessage.startTime,
                    schedulingMessage.endTime)
            else -> ""
        }
    }

}
