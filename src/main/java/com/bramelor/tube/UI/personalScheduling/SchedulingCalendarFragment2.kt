/*
 * Shows one person's work schedule as a month calendar, with a horizontal filter list that decides
 * which day decorations are drawn and a dialog that summarizes the month's scheduling range
 * statuses. onCreateView first hands callbacks to SchedulingCalendarViewModel2, which later uses
 * them to toggle the plus button, hide views, repaint decorators, show dialogs and refresh the
 * filter adapter. onMonthChanged treats viewModel.schedulingCalendarHistory as a cache keyed by
 * historyKey: a cached month is applied at once, and an uncached one starts a fetch. The
 * decorators are lazy and read view-model state when each day is decorated, so
 * setCalendarDecorators must run again after the filter or schedule changes.
 */
package com.bramelor.tube.ui.personalScheduling

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.data.model.schedulingCalendar.ALL_SHEET
import com.bramelor.tube.data.model.schedulingCalendar.BUSINESS_TRIP
import com.bramelor.tube.data.model.schedulingCalendar.DAY_OFF
import com.bramelor.tube.data.model.schedulingCalendar.ON_LEAVE
import com.bramelor.tube.data.model.schedulingCalendar.SUPPORT
import com.bramelor.tube.data.model.schedulingCalendar.SchedulingStatus
import com.bramelor.tube.databinding.FragmentScheduling2Binding
import com.bramelor.tube.ui.MainFragmentActivity
import com.bramelor.tube.ui.common.calendar.decorator.ShiftDayViewDecorator2
import com.bramelor.tube.ui.common.calendar.decorator.SimpleDayViewDecorator
import com.bramelor.tube.ui.common.calendar.decorator.SimpleTextDayViewDecorator
import com.bramelor.tube.ui.common.calendar.span.DotColorStateSpan
import com.bramelor.tube.ui.common.calendar.span.SelectedSpan
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.scheduling.ShiftsFilterAdapter2
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener
import com.prolificinteractive.materialcalendarview.format.DateFormatDayFormatter
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter
import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements OnMonthChangedListener so the calendar can report paging to this fragment, which
 * registers itself in onCreateView.
 */
class SchedulingCalendarFragment2 : BaseFragment(), OnMonthChangedListener {

    /**
     * The view model is scoped to this fragment, so the month cache and filter choice last as long
     * as the fragment does, not the activity.
     */
    private val viewModel by viewModels<SchedulingCalendarViewModel2>()

    private lateinit var binding: FragmentScheduling2Binding

    private lateinit var shiftsFilterAdapter: ShiftsFilterAdapter2

    /**
     * shouldDecorate passes isShiftDay a callback that gets a shift schedule. Whenever the
     * callback runs, it replaces this single decorator instance's background span with one built
     * from that schedule.
     */
    private val shiftDayViewDecorator by lazy {
        object : ShiftDayViewDecorator2(
            resources.getDimensionPixelSize(R.dimen.mcv_text_size).toFloat()
        ) {
            override fun shouldDecorate(day: CalendarDay): Boolean {
                return viewModel.isShiftDay(day) { shiftSchedule ->
                    setBackgroundSpan(createBackgroundSpanFromMap(shiftSchedule))
                }
            }
        }
    }
    /**
     * Draws a dot under today's tile only. The predicate calls CalendarDay.today() on every check,
     * so the match follows the date even though the decorator itself is built once.
     */
    private val todayDayViewDecorator by lazy {
        val colorWhite =
            AppCompatResources.getColorStateList(TubeApp.appContext, R.color.mcv_text_date_black)
        // Converts 3dp to pixels for the dot radius; on a display with density 2.0 this gives 6px.
        val dotRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            3.0f,
            resources.displayMetrics
        )
        val shiftHeight = resources.getDimension(R.dimen.fragment_ta_scheduling_dot_8dp)
        SimpleDayViewDecorator(DotColorStateSpan(colorWhite, dotRadius, shiftHeight)) { day ->
            CalendarDay.today() == day
        }
    }
    /**
     * The predicate returns true for every day, so SelectedSpan, built from the text size and a
     * 2dp dimension, is attached to all tiles.
     */
    private val selectedDayViewDecorator by lazy {
        SimpleDayViewDecorator(
            SelectedSpan(
                resources.getDimensionPixelSize(R.dimen.mcv_text_size),
                resources.getDimensionPixelSize(R.dimen.dimen_2dp)
            )
        ) { true }
    }
    /**
     * Shows day-off days, those that pass isCalendarEventDay, in grey text; it is used by the
     * DAY_OFF and ALL_SHEET filters.
     */
    private val calendarEventDayViewDecorator by lazy {
        SimpleTextDayViewDecorator(
            "#99999B",
            resources.getDimensionPixelSize(R.dimen.mcv_text_size)
        ) { day ->
            viewModel.isCalendarEventDay(day)
        }
    }
    /**
     * Shows support days in dark text; it is used by the SUPPORT and ALL_SHEET filters.
     */
    private val supportDayViewDecorator by lazy {
        SimpleTextDayViewDecorator(
            "#333333",
            resources.getDimensionPixelSize(R.dimen.mcv_text_size)
        ) { day ->
            viewModel.isSupportDay(day)
        }
    }
    /**
     * Shows leave days in pink text; it is used only by the ON_LEAVE filter.
     */
    private val leaveSheetDayViewDecorator by lazy {
        SimpleTextDayViewDecorator(
            "#FA9A9E",
            resources.getDimensionPixelSize(R.dimen.mcv_text_size)
        ) { day ->
            viewModel.isLeaveSheetDay(day)
        }
    }
    /**
     * Shows business-trip days in orange text; it is used only by the BUSINESS_TRIP filter.
     */
    private val tripDayViewDecorator by lazy {
        SimpleTextDayViewDecorator(
            "#F5A623",
            resources.getDimensionPixelSize(R.dimen.mcv_text_size)
        ) { day ->
            viewModel.isTripDay(day)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These callbacks are set before binding exists. setCurrentViewGone and
        // setCalendarDecorators read binding, so the view model must not call them until inflation
        // below has finished.
        viewModel.setPlusVisibility = ::setPlusVisibility
        viewModel.setCurrentViewGone = ::setCurrentViewGone
        viewModel.setCalendarDecorators = ::setCalendarDecorators
        viewModel.showMessageOnlyDialog = { errorMsg, onClick ->
            DialogUtils.showMessageOnlyDialog(activity, errorMsg) { di, i -> onClick(di, i) }
        }
        // shiftsFilterAdapter is lateinit and assigned only further down, so this callback must
        // not fire before the adapter is created.
        viewModel.notifyShiftFilter = { shiftsFilterAdapter.notifyDataSetChanged() }
        // Day taps need no fragment-side action here, so the callback is an empty lambda.
        viewModel.onDateSelected = {}

        binding = FragmentScheduling2Binding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // Pull-to-refresh is turned off; the layout only shows a spinner, driven by
            // isRefreshing in onMonthChanged.
            swipeRefreshLayout.isEnabled = false
            imgSchedulingRangeStatus.setOnClickListener {
                DialogUtils.showMessageOnlyDialog(context, createSchedulingRangeStatus(), null)
            }
            // Scrolls back by one item: if item 3 is the first fully visible one, it scrolls to 2.
            // From item 0 the target becomes -1.
            imgShiftsArrowLeft.setOnClickListener {
                val lm = rvShiftsFilter.layoutManager as LinearLayoutManager
                val firstVisiblePos = lm.findFirstCompletelyVisibleItemPosition()
                rvShiftsFilter.scrollToPosition(firstVisiblePos - 1)
            }
            // Scrolls forward by one: if item 5 is the last fully visible one, it scrolls to 6.
            imgShiftsArrowRight.setOnClickListener {
                val lm = rvShiftsFilter.layoutManager as LinearLayoutManager
                val lastVisiblePos = lm.findLastCompletelyVisibleItemPosition()
                rvShiftsFilter.scrollToPosition(lastVisiblePos + 1)
            }
        }

        binding.mcvCalendar.apply {
            // Opens on the view model's current month and marks that same date as selected.
            setCurrentDate(viewModel.currentDate)
            setSelectedDate(viewModel.currentDate)
            setOnMonthChangedListener(this@SchedulingCalendarFragment2)
            setTitleFormatter(DateFormatTitleFormatter(SimpleDateFormat("yyyy/MM", Locale.getDefault())))
            setTileSizeDp(16)
            // A single Calendar is reused for every call. Setting DAY_OF_WEEK (1 = Sunday to 7 =
            // Saturday) and reading its short US name gives labels like "Mon" in any device
            // locale.
            setWeekDayFormatter(object : WeekDayFormatter {
                val CALENDAR = Calendar.getInstance()

                override fun format(dayOfWeek: Int): CharSequence {
                    CALENDAR[Calendar.DAY_OF_WEEK] = dayOfWeek
                    return CALENDAR.getDisplayName(
                        Calendar.DAY_OF_WEEK,
                        Calendar.SHORT,
                        Locale.US
                    )
                }
            })
            setDayFormatter(DateFormatDayFormatter(SimpleDateFormat("d", Locale.getDefault())))
            // Only the today and selected decorators are set at first; the filter-specific ones
            // are added by setCalendarDecorators once data is in.
            setDecorators(listOf(todayDayViewDecorator, selectedDayViewDecorator))
            // Passing null for both bounds removes the date limits, so paging is not bounded in
            // either direction.
            setMaximumDate(null as CalendarDay?)
            setMinimumDate(null as CalendarDay?)
            setPagingEnabled(true)
        }

        binding.rvShiftsFilter.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        shiftsFilterAdapter = ShiftsFilterAdapter2(viewModel)
        binding.rvShiftsFilter.adapter = shiftsFilterAdapter

        // Starts loading the schedule for viewModel.currentDate, the month shown.
        viewModel.getCurrentSchedulingCalendars()

        binding.viewModel = viewModel
        return binding.root
    }

    override fun hookOnResume() {
        setTitle(R.string.SH_PersonalWorkTimetable)
        setPlusImageResource(R.drawable.button_edit_selector)
        // Shown on resume only when the cached current month is editable. onMonthChanged and the
        // view model callback update it afterwards.
        setPlusVisibility(
            if (viewModel.schedulingCalendarHistory[viewModel.currentDate.historyKey]?.isEditable == true) View.VISIBLE else View.GONE
        )
        // The edit screen gets the month shown and the selected date. The all-work-times tab is
        // then reset to normal mode.
        setPlusOnClickListener {
            findNavController().navigateForward(
                R.id.personalSchedulingEditFragment,
                PersonalSchedulingEditFragmentArgs(
                    currentDate = viewModel.currentDate,
                    selectedDate = viewModel.selectedDate.value
                ).toBundle()
            )
            binding.tabAllWorkTimes.useNormalMode()
        }
        (activity as MainFragmentActivity?)?.setBottomBarVisible(View.VISIBLE)

        GA.view(
            "SchedulingCalendarFragment2",
            "SchedulingCalendarFragment2"
        )
    }

    override fun onMonthChanged(widget: MaterialCalendarView?, date: CalendarDay) {
        Timber.d("onMonthChanged date: $date")
        // The year and month fields are compared here.
        if (binding.mcvCalendar.currentMonth.month == CalendarDay.today().month &&
            binding.mcvCalendar.currentMonth.year == CalendarDay.today().year) {
            // When paging lands on the current month, today becomes the selected day again.
            binding.mcvCalendar.selectedDate = CalendarDay.today()
        }

        // currentDate must be updated first, because the cache lookup below uses its historyKey.
        viewModel.currentDate = date
        val currentSchedule = viewModel.schedulingCalendarHistory[viewModel.currentDate.historyKey]
        // Cache miss: show the spinner and hide editing until the fetch for this month returns.
        if (currentSchedule == null) {
            binding.swipeRefreshLayout.isRefreshing = true
            setPlusVisibility(View.GONE)
            viewModel.getCurrentSchedulingCalendars()
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.currentSchedule.value = currentSchedule
            setCalendarDecorators()
            viewModel.setScheduleStatus(currentSchedule)
            setPlusVisibility(if (currentSchedule.isEditable) View.VISIBLE else View.GONE)
        }
    }

    /**
     * Hides the edit button and the all-work-times tab together.
     */
    private fun setCurrentViewGone() {
        setPlusVisibility(View.GONE)
        binding.tabAllWorkTimes.visibility = View.GONE
    }

    /**
     * Builds the status dialog text from the current schedule's range list. Each status group
     * starts with its heading, then each duration on its own line. For example, Released "A" plus
     * ArrangementAvailable "B" gives "<Released>\nA\n\n<Scheduled>\nB". With no schedule or no
     * list, it returns an empty string.
     */
    private fun createSchedulingRangeStatus(): String {
        val currentScheduling = viewModel.currentSchedule.value
        val list = currentScheduling?.schedulingRangeStatus
        var result: String
        var releaseString = ""
        var schedulingString = ""
        var arrangementString = ""
        var employeeString = ""
        if (currentScheduling != null && list != null) {
            list.forEach {
                if (it.status == SchedulingStatus.Released.status) {
                    if (releaseString.isEmpty()) {
                        releaseString = getString(R.string.SH_Released)
                    }
                    // trimIndent drops the first and last blank lines of this literal, so each
                    // append adds exactly "\n" plus the duration.
                    releaseString += """
                        
                        ${it.duration}
                    """.trimIndent()
                } else if (it.status == SchedulingStatus.PendingForApproval.status) {
                    if (schedulingString.isEmpty()) {
                        schedulingString = getString(R.string.SH_PendingForApproval)
                    }
                    schedulingString += """
                        
                        ${it.duration}
                    """.trimIndent()
                } else if (it.status == SchedulingStatus.ArrangementAvailable.status) {
                    if (arrangementString.isEmpty()) {
                        arrangementString = getString(R.string.PT_Scheduled)
                    }
                    arrangementString += """
                        
                        ${it.duration}
                    """.trimIndent()
                    // The employee window text is rebuilt for each arrangement entry with the same
                    // values, so at most one copy ends up in the result. trimIndent gives
                    // "(<label>\n<formatted range>)".
                    if (currentScheduling.empSchedulingStartDate != null && currentScheduling.empSchedulingEndDate != null) {
                        employeeString = """
                            (${getString(R.string.PT_AvailableWorkTimetable)}
                            ${getString(
                            R.string.fragment_ta_scheduling_message_open_time_format_date,
                            currentScheduling.empSchedulingStartDate,
                            currentScheduling.empSchedulingEndDate
                        )})
                        """.trimIndent()
                    }
                }
            }
        }
        // Groups are joined with blank lines only between non-empty parts. If there is no released
        // text, the pending text starts the result with no leading separator.
        result = releaseString
        if (releaseString.isNotEmpty() && schedulingString.isNotEmpty()) {
            result += "\n\n"
        }
        result += schedulingString

        if (result.isNotEmpty() && arrangementString.isNotEmpty()) {
            result += "\n\n"
        }
        result += arrangementString
        // The employee window follows the arrangement text after one newline, not a blank line.
        if (result.isNotEmpty() && employeeString.isNotEmpty()) {
            result += "\n"
        }
        result += employeeString
        return result
    }

    /**
     * Rebuilds the whole decorator list from scratch, so decorators from the previous filter are
     * dropped. Today and selected always come first, followed by the ones the filter picks.
     */
    private fun setCalendarDecorators() {
        val decorators = mutableListOf<DayViewDecorator>()
        decorators.add(todayDayViewDecorator)
        decorators.add(selectedDayViewDecorator)
        when (viewModel.shiftFilterOptionSelected) {
            ON_LEAVE -> decorators.add(leaveSheetDayViewDecorator)
            SUPPORT -> decorators.add(supportDayViewDecorator)
            DAY_OFF -> decorators.add(calendarEventDayViewDecorator)
            BUSINESS_TRIP -> decorators.add(tripDayViewDecorator)
            // ALL_SHEET combines day-off, support and shift decorators. Leave and trip are not
            // part of it.
            ALL_SHEET -> {
                decorators.add(calendarEventDayViewDecorator)
                decorators.add(supportDayViewDecorator)
                decorators.add(shiftDayViewDecorator)
            }
            else -> decorators.add(shiftDayViewDecorator)
        }
        binding.mcvCalendar.setDecorators(decorators)
    }
}
