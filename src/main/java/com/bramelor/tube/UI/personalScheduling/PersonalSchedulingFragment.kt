/*
 * Shows one user's personal work-schedule screen: a month calendar whose day tiles are marked by a
 * chosen shift filter, per-department employee lists for the selected day, summaries of leave,
 * trip, support and day-off entries, and the user's own shift with its remarks. The view model
 * holds the cached month calendars, the selected date and the filter, and it drives the fragment
 * through callback lambdas registered in onCreateView. A month change either reuses a cached
 * calendar or asks the view model to fetch one. Once a calendar or date is set, it redraws the
 * decorators, the employee views and the user's own panel.
 */
package com.bramelor.tube.ui.personalScheduling

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.NetworkStatus
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.databinding.FragmentPersonalSchedulingBinding
import com.bramelor.tube.ta.adapter.TASchedulingMessageAdapter
import com.bramelor.tube.ta.model.BaseEmployeeScheduling
import com.bramelor.tube.ta.model.TAEmployeeScheduling
import com.bramelor.tube.ta.model.TASchedulingCalendar
import com.bramelor.tube.ta.model.TAShiftScheduling
import com.bramelor.tube.ta.view.TASchedulingDepartmentInfoView
import com.bramelor.tube.ui.MainFragmentActivity
import com.bramelor.tube.ui.common.TAShiftScheduleRemarkFragmentArgs
import com.bramelor.tube.ui.common.calendar.decorator.SimpleDayViewDecorator
import com.bramelor.tube.ui.common.calendar.decorator.SimpleTextDayViewDecorator
import com.bramelor.tube.ui.common.calendar.span.CornerDotSpan
import com.bramelor.tube.ui.common.calendar.span.DotColorStateSpan
import com.bramelor.tube.ui.common.calendar.span.SelectedSpan
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.scheduling.ShiftsFilterAdapter
import com.bramelor.tube.usecase.GetTripStringResUseCase
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.UIHelper.BaseSchedulingHelper
import com.bramelor.tube.utils.Utils
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener
import com.prolificinteractive.materialcalendarview.format.DateFormatDayFormatter
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeMap
import java.util.UUID
import timber.log.Timber

/**
 * Fragment that renders the personal schedule and listens for calendar page changes; all data
 * comes from PersonalSchedulingViewModel, and the view model only reaches the UI through the
 * lambdas assigned in onCreateView.
 */
class PersonalSchedulingFragment : BaseFragment(), OnMonthChangedListener {
    /**
     * Scoped to this fragment, so the cached month calendars and the selected filter survive view
     * recreation, such as returning from the edit screen.
     */
    val viewModel: PersonalSchedulingViewModel by viewModels()

    /**
     * Built on first access with the fragment's context at that moment, then reused for the
     * fragment's lifetime.
     */
    private val schedulingMessageAdapter: TASchedulingMessageAdapter by lazy {
        TASchedulingMessageAdapter(context)
    }

    /**
     * Assigned in onCreateView; the notifyShiftFilter callback uses it, so that callback must not
     * fire before the view is created.
     */
    private lateinit var shiftsFilterAdapter: ShiftsFilterAdapter
    /**
     * Replaced on every onCreateView; every method that touches the UI assumes a view exists.
     */
    private lateinit var binding: FragmentPersonalSchedulingBinding

    /**
     * Pool of department views kept across view recreation: showShiftsEmployee reuses them by
     * index, adds new ones as needed and trims extras, and onCreateView re-attaches them to the
     * new layout.
     */
    private val shiftEmployeeViews: MutableList<TASchedulingDepartmentInfoView> = mutableListOf()

    // Calendar DayViewDecorator
    private val todayDayViewDecorator: SimpleDayViewDecorator by lazy {
        // Lazy because `resources` needs the fragment attached. The dot radius is 3dp in pixels,
        // for example 6px at density 2.0, and the predicate matches only today's tile.
        SimpleDayViewDecorator(
            DotColorStateSpan(
                AppCompatResources.getColorStateList(
                    TubeApp.appContext,
                    R.color.mcv_text_date_black
                ), TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    3F, resources.displayMetrics
                ), +resources.getDimension(R.dimen.fragment_ta_scheduling_dot_8dp)
            )
        ) { day: CalendarDay ->
            CalendarDay.today() == day
        }
    }

    /**
     * The predicate accepts every day, so SelectedSpan is attached to every tile, sized from the
     * calendar text size and a 2dp dimension.
     */
    private val selectedDayViewDecorator: SimpleDayViewDecorator by lazy {
        SimpleDayViewDecorator(
            SelectedSpan(
                resources.getDimensionPixelSize(R.dimen.mcv_text_size),
                resources.getDimensionPixelSize(R.dimen.dimen_2dp)
            )
        ) { true }
    }

    /**
     * Colours days that the view model reports as calendar-event days, using the LEAVE filter's
     * colour; it is used by both the LEAVE and ALL_SHEET filters.
     */
    private val calendarEventDayViewDecorator: SimpleTextDayViewDecorator by lazy {
        SimpleTextDayViewDecorator(
            TAShiftScheduling.LEAVE.colorCode,
            resources.getDimensionPixelSize(R.dimen.mcv_text_size)
        ) { day: CalendarDay ->
            viewModel.isCalendarEventDay(day)
        }
    }
    /**
     * Receives the fragment itself and the calendar text size as a float; it is the default
     * decorator for shift filters that have no dedicated one.
     */
    private val shiftDayViewDecorator: PersonalShiftDayViewDecorator by lazy {
        PersonalShiftDayViewDecorator(
            this, resources.getDimensionPixelSize(R.dimen.mcv_text_size).toFloat()
        )
    }
    /**
     * Colours support days in the SUPPORT colour; it is added for the SUPPORT and ALL_SHEET
     * filters.
     */
    private val supportDayViewDecorator: SimpleTextDayViewDecorator by lazy {
        SimpleTextDayViewDecorator(
            TAShiftScheduling.SUPPORT.colorCode,
            resources.getDimensionPixelSize(R.dimen.mcv_text_size)
        ) { day: CalendarDay ->
            viewModel.isSupportDay(day)
        }
    }
    /**
     * Colours leave-sheet days; it is added only when the LEAVE_SHEET filter is selected.
     */
    private val leaveSheetDayViewDecorator: SimpleTextDayViewDecorator by lazy {
        SimpleTextDayViewDecorator(
            TAShiftScheduling.LEAVE_SHEET.colorCode,
            resources.getDimensionPixelSize(R.dimen.mcv_text_size)
        ) { day: CalendarDay ->
            viewModel.isLeaveSheetDay(day)
        }
    }

    /**
     * Draws a red corner dot on days that have a remark, offset by 0.85 of the text size, for
     * example 34f for a 40px text size. setCalendarDecorators adds it under every filter.
     */
    private val remarkDayViewDecorator: SimpleDayViewDecorator by lazy {
        SimpleDayViewDecorator(
            CornerDotSpan(
                ContextCompat.getColor(
                    TubeApp.appContext,
                    R.color.color_text_red_hint
                ),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    3f, resources.displayMetrics
                ),
                resources.getDimensionPixelSize(R.dimen.mcv_text_size) * 0.85f
            )
        ) { day: CalendarDay ->
            viewModel.isRemarkDay(day)
        }
    }

    /**
     * Colours trip days; it is added only when the TRIP filter is selected.
     */
    private val tripDayViewDecorator: SimpleTextDayViewDecorator by lazy {
        SimpleTextDayViewDecorator(
            TAShiftScheduling.TRIP.colorCode,
            resources.getDimensionPixelSize(R.dimen.mcv_text_size)
        ) { day: CalendarDay ->
            viewModel.isTripDay(day)
        }
    }

    /**
     * The callbacks are registered before getCurrentSchedulingCalendars runs at the end, so
     * whatever the fetch reports can reach this view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reg callback
        viewModel.setPlusVisibility = this::setPlusVisibility
        // Each reference is bound to this fragment instance, so a callback from the view model
        // reads the current `binding` when it runs.
        viewModel.dismissLoadDialog = this::dismissLoadDialog
        viewModel.setCurrentViewGone = this::setCurrentViewGone
        viewModel.showShiftsEmployee = this::showShiftsEmployee
        viewModel.setCalendarDecorators = this::setCalendarDecorators
        viewModel.showMySelfInfo = this::showMySelfInfo
        // Passes the view model's click handler through to the dialog, so the view model decides
        // what happens after the user dismisses the message.
        viewModel.showMessageOnlyDialog = { errorMsg, onClick ->
            DialogUtils.showMessageOnlyDialog(activity, errorMsg) { dialog, which ->
                onClick.invoke(dialog, which)
            }
        }
        viewModel.onNetworkFailed = {
            Utils.noticeNetWorkFailure(activity)
        }
        viewModel.notifyShiftFilter = {
            shiftsFilterAdapter.notifyDataSetChanged()
        }
        viewModel.notifySchedulingMessageAdapter = {
            schedulingMessageAdapter.notifyDataSetChanged()
        }
        // A date change refreshes both the department lists and the user's own panel; both read
        // viewModel.selectedDate.
        viewModel.onDateSelected = {
            viewModel.showShiftsEmployee()
            viewModel.showMySelfInfo()
        }

        binding = FragmentPersonalSchedulingBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = viewLifecycleOwner
        // Pull-to-refresh is off, but onMonthChanged still sets isRefreshing as a loading
        // indicator while a month is fetched.
        binding.swipeRefreshLayout.isEnabled = false

        // 更新狀態旁邊的Icon點下後 -> !
        binding.imgSchedulingRangeStatus.setOnClickListener {
            // Builds the text from currentSchedule at click time; see createSchedulingRangeStatus
            // for its precondition.
            DialogUtils.showMessageOnlyDialog(context, createSchedulingRangeStatus(), null)
        }

        // 今日改變排班點下後 -> 將排班原因與備註顯示在面板上
        binding.imgShiftScheduleSourceRemark.setOnClickListener {
            // Both remark buttons open the same remark screen with viewModel.currentRemark, which
            // showShiftInfo or showCalendarEventShiftInfo set last.
            findNavController().navigateForward(
                R.id.taShiftScheduleRemarkFragment,
                TAShiftScheduleRemarkFragmentArgs(viewModel.currentRemark).toBundle()
            )
        }

        // IndicatorView 點下後 -> 將排班原因與備註顯示在面板上
        binding.imgShiftScheduleRemark.setOnClickListener {
            findNavController().navigateForward(
                R.id.taShiftScheduleRemarkFragment,
                TAShiftScheduleRemarkFragmentArgs(viewModel.currentRemark).toBundle()
            )
        }

        // 左捲動
        binding.imgShiftsArrowLeft.setOnClickListener {
            // Moves one item before the first fully visible filter chip.
            val layoutManager = binding.rvShiftsFilter.layoutManager as LinearLayoutManager
            val currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            binding.rvShiftsFilter.scrollToPosition(currentPosition - 1)
        }

        // 右捲動
        binding.imgShiftsArrowRight.setOnClickListener {
            // Moves one item past the last fully visible filter chip.
            val layoutManager = binding.rvShiftsFilter.layoutManager as LinearLayoutManager
            val currentPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            binding.rvShiftsFilter.scrollToPosition(currentPosition + 1)
        }

        // ShiftFilterOption
        binding.rvShiftsFilter.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The adapter takes the view model itself, so filter selection goes straight to the view
        // model rather than through this fragment.
        shiftsFilterAdapter = ShiftsFilterAdapter(viewModel)
        binding.rvShiftsFilter.adapter = shiftsFilterAdapter

        // After onDestroyView removed the pooled views from the old layout, they have no parent
        // and can be attached to the new container, so employee lists reappear without waiting for
        // a refresh.
        for (employeeView in shiftEmployeeViews) {
            binding.llShiftsEmployee.addView(employeeView)
        }

        // MonthCalendarView
        binding.mcvCalendar.currentDate = viewModel.currentDate
        // Both the displayed page and the selection start from viewModel.currentDate, so returning
        // to this screen restores the last month shown.
        binding.mcvCalendar.selectedDate = viewModel.currentDate
        binding.mcvCalendar.setOnMonthChangedListener(this)
        // The title shows a four-digit year, a slash and a two-digit month, in the device locale.
        binding.mcvCalendar.setTitleFormatter(DateFormatTitleFormatter(SimpleDateFormat("yyyy/MM", Locale.getDefault())))
        binding.mcvCalendar.setTileSizeDp(16)
        binding.mcvCalendar.setWeekDayFormatter(WeekDayNameFormatter())
        binding.mcvCalendar.setDayFormatter(DateFormatDayFormatter(SimpleDateFormat("d", Locale.getDefault())))
        // Only the today and selection decorators at first; setCalendarDecorators swaps in the
        // filter-based set once a calendar is loaded.
        binding.mcvCalendar.setDecorators(listOf(todayDayViewDecorator, selectedDayViewDecorator))
        // No min or max date, so paging is unbounded in both directions and every new month goes
        // through onMonthChanged.
        binding.mcvCalendar.maximumDate = null
        binding.mcvCalendar.minimumDate = null
        binding.mcvCalendar.setPagingEnabled(true)

        // Message List
        schedulingMessageAdapter.setItems(emptyList())
        schedulingMessageAdapter.setAddInsertLeaveItem(false)
        binding.lvSchedulingMessage.adapter = schedulingMessageAdapter
        binding.lvSchedulingMessage.visibility = View.GONE // Gone by default.
        // The user's own panel and the work-times tab stay hidden until data for a selected date
        // shows them.
        binding.clMyselfShiftSchedule.visibility = View.GONE
        binding.tabAllWorkTimes.visibility = View.GONE

        // Requests the current month's calendar; results come back through the callbacks
        // registered above.
        viewModel.getCurrentSchedulingCalendars()
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * Resets the title bar and the edit button each time the screen resumes, since other screens
     * share the same title bar.
     */
    override fun hookOnResume() {
        setTitle(R.string.SH_PersonalWorkTimetable)
        setPlusImageResource(R.drawable.button_edit_selector)
        // Shown on resume only when the cached current month is editable. onMonthChanged and the
        // view model callback update it afterwards.
        setPlusVisibility(
            if (viewModel.schedulingCalendarHistory[viewModel.currentDate.historyKey]?.isEditable == true) View.VISIBLE else View.GONE
        )
        // Opens the edit screen with the displayed month and the selected date; the selected date
        // may be null here.
        setPlusOnClickListener {
            findNavController().navigateForward(
                R.id.personalSchedulingEditFragment,
                PersonalSchedulingEditFragmentArgs(viewModel.currentDate, viewModel.selectedDate.value).toBundle()
            )
            // Puts the work-times tab back into normal mode whenever the user goes to edit.
            binding.tabAllWorkTimes.useNormalMode()
        }
        (activity as MainFragmentActivity?)?.setBottomBarVisible(View.VISIBLE)
        GA.view("PersonalSchedulingFragment", "PersonalSchedulingFragment")
    }

    /**
     * Detaches the pooled department views from the layout being destroyed; the pool list itself
     * is kept for the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.llShiftsEmployee.removeAllViews()
    }

    // 切換月份
    override fun onMonthChanged(widget: MaterialCalendarView, date: CalendarDay) {
        Timber.d("onMonthChanged date: $date")
        // Reads the widget's displayed month, not `date`; when the user pages back to the current
        // month, today becomes the selection again.
        if (binding.mcvCalendar.currentMonth.month == CalendarDay.today().month &&
            binding.mcvCalendar.currentMonth.year == CalendarDay.today().year
        ) {
            binding.mcvCalendar.selectedDate = CalendarDay.today()
        }
        // The new month becomes the key into schedulingCalendarHistory, the cache of fetched
        // months.
        viewModel.currentDate = date
        viewModel.schedulingCalendarHistory[viewModel.currentDate.historyKey]
            .also { calendar ->
                if (calendar == null) {
                    // Cache miss: show the loading indicator and hide the edit button until the
                    // fetch completes and the view model's callbacks update them.
                    binding.swipeRefreshLayout.isRefreshing = true
                    setPlusVisibility(View.GONE)
                    viewModel.getCurrentSchedulingCalendars()
                } else {
                    // Cache hit: applies the stored calendar at once, with no request, and shows
                    // the edit button only if that month is editable.
                    binding.swipeRefreshLayout.isRefreshing = false
                    viewModel.currentSchedule.value = calendar
                    setCalendarDecorators()
                    viewModel.setScheduleStatus(calendar)

                    if (!calendar.isEditable) {
                        setPlusVisibility(View.GONE)
                    } else {
                        setPlusVisibility(View.VISIBLE)
                    }
                }
            }
    }

    /**
     * Called by the view model to hide every per-day panel that belongs to the user, for example
     * while no calendar is available.
     */
    fun setCurrentViewGone() {
        setPlusVisibility(View.GONE)
        binding.tabAllWorkTimes.visibility = View.GONE
        binding.clMyselfShiftSchedule.visibility = View.GONE
        binding.llRemark.visibility = View.GONE
    }

    /**
     * Rebuilds the decorator list from scratch on each call. Today and selection come first, then
     * one or more decorators chosen by the filter, then the remark dot, which is added whatever
     * the filter.
     */
    fun setCalendarDecorators() {
        val list: MutableList<DayViewDecorator> = mutableListOf()
        list.add(todayDayViewDecorator)
        list.add(selectedDayViewDecorator)
        viewModel.shiftFilterOptionSelected.let {
            if (it == TAShiftScheduling.LEAVE_SHEET) { // show leave sheet
                list.add(leaveSheetDayViewDecorator)
            } else if (it == TAShiftScheduling.SUPPORT) {
                list.add(supportDayViewDecorator)
            } else if (it == TAShiftScheduling.LEAVE) {
                list.add(calendarEventDayViewDecorator)
            } else if (it == TAShiftScheduling.TRIP) {
                list.add(tripDayViewDecorator)
            } else if (it == TAShiftScheduling.ALL_SHEET) {
                list.add(calendarEventDayViewDecorator)
                list.add(supportDayViewDecorator)
                list.add(shiftDayViewDecorator)
            } else {
                list.add(shiftDayViewDecorator)
            }
            list.add(remarkDayViewDecorator)
        }
        binding.mcvCalendar.setDecorators(list)
    }

    @Deprecated("deprecation")
    fun showShiftsEmployee() {
        // With no selected date nothing changes, and earlier panels stay as they were.
        val date = viewModel.selectedDate.value ?: return
        val shiftFilterOptionSelected = viewModel.shiftFilterOptionSelected
        // Uses the selected date's own month key, which can differ from currentDate's, and
        // getEmployeeSchedulingMap receives the date as UTC epoch milliseconds.
        val calendar = viewModel.schedulingCalendarHistory[date.historyKey]
        val selectedDate = date.utcDate.time

        binding.txtDeptInfo.visibility = View.GONE
        val employeeSchedulingMap = calendar?.getEmployeeSchedulingMap(selectedDate) ?: mapOf()
        var isMessageVisible = false
        if (employeeSchedulingMap.isEmpty()) {
            // -1 means clear: every pooled view is dropped and removed from the container.
            removeRedundantTASchedulingSetedUserView(-1)
        } else {
            val viewCount = shiftEmployeeViews.size
            if (shiftFilterOptionSelected == TAShiftScheduling.ALL_SHEET) {
                // Departments are ordered by their UUID text compared as strings, not by
                // UUID.compareTo, so the order is lexicographic on the hex form.
                val sortedDeptMap = TreeMap<UUID, List<BaseEmployeeScheduling>>(Comparator<UUID> { o1, o2 -> o1.toString().compareTo(o2.toString()) })
                sortedDeptMap.putAll(employeeSchedulingMap) //部門 ID 由小到大

                var viewIndex = 0
                for (entry in sortedDeptMap) {
                    // Null or empty department lists are skipped without using a pool slot, so the
                    // view indexes stay packed.
                    val employees = entry.value ?: continue
                    if (employees.isEmpty()) continue
                    // Reuses pooled views by position and creates one only when the pool runs out.
                    // Example: pool of 2 and 3 non-empty departments reuses views 0 and 1 and
                    // creates a third; viewIndex ends at 3.
                    val employeeView = if (viewIndex >= viewCount) {
                        val view = TASchedulingDepartmentInfoView(context!!)
                        shiftEmployeeViews.add(view)
                        binding.llShiftsEmployee.addView(view)
                        view
                    } else {
                        shiftEmployeeViews[viewIndex]
                    }
                    employeeView.setEmployees(employees)
                    employeeView.visibility = View.VISIBLE
                    viewIndex++
                }
                isMessageVisible = viewIndex != 0
                // Drops the pooled views from viewIndex onward. Example: pool of 5 with 2
                // departments shown removes indexes 2 to 4.
                removeRedundantTASchedulingSetedUserView(viewIndex)
            } else if (shiftFilterOptionSelected == TAShiftScheduling.LEAVE_SHEET) { // 請假單
                // Under the leave-sheet filter no employee views are shown; the leave-sheet
                // summary further down covers it.
                removeRedundantTASchedulingSetedUserView(-1)
            } else {
                // Other filters show the single list keyed by the filter's shiftScheduleId.
                val employeeSchedulings = employeeSchedulingMap[shiftFilterOptionSelected.shiftScheduleId]
                if (employeeSchedulings.isNullOrEmpty()) {
                    // No employees for this shift: pooled views are hidden but kept, so the next
                    // non-empty day can reuse them.
                    for (i in 0 until viewCount) {
                        shiftEmployeeViews[i].visibility = View.GONE
                    }
                } else {
                    // A single-shift filter needs only view 0; later views are trimmed by the
                    // remove call in the reuse branch.
                    val employeeView = if (viewCount == 0) {
                        val view = TASchedulingDepartmentInfoView(context!!)
                        shiftEmployeeViews.add(view)
                        binding.llShiftsEmployee.addView(view)
                        view
                    } else {
                        shiftEmployeeViews[0].also {
                            it.visibility = View.VISIBLE
                        }.also {
                            removeRedundantTASchedulingSetedUserView(1)
                        }
                    }
                    employeeView.setEmployees(employeeSchedulings)
                    isMessageVisible = true
                }
            }
        }

        // The non-short-circuit `or` runs all four summary methods every time, so each section is
        // shown or hidden for the new date even after an earlier one returned true.
        isMessageVisible = showLeaveMessage(selectedDate, calendar) or isMessageVisible
        isMessageVisible = showTripSheetMessage(selectedDate, calendar) or isMessageVisible
        isMessageVisible = showLeaveSheetMessage(selectedDate, calendar) or isMessageVisible
        isMessageVisible = showSupportMessage(selectedDate, calendar) or isMessageVisible
        if (isMessageVisible) {
            binding.txtDeptInfo.visibility = View.VISIBLE
        }
    }

    /**
     * showRemark runs whatever the outcome; the message list is hidden first and initMySelfInfo
     * may show it again.
     */
    fun showMySelfInfo() {
        showRemark()
        binding.lvSchedulingMessage.visibility = View.GONE
        if (initMySelfInfo()) {
            binding.clMyselfShiftSchedule.visibility = View.VISIBLE
        } else {
            // Clears leftover sheet items when the selected day has nothing of the user's own to
            // show.
            schedulingMessageAdapter.setItems(emptyList())
            binding.clMyselfShiftSchedule.visibility = View.GONE
        }
    }

    private fun showRemark() {
        val date = viewModel.selectedDate.value
        var taCalendar: TASchedulingCalendar.TACalendar? = null
        if (date != null) {
            // The all-day remark comes from the TACalendar of the selected date within that date's
            // cached month; with no date or no entry the remark row is cleared and hidden.
            taCalendar = viewModel.getTACalendar(date, viewModel.schedulingCalendarHistory[date.historyKey])
        }
        if (taCalendar != null && taCalendar.hasRemark()) { // 查全天備註
            val remark = taCalendar.remark
            binding.txtRemark.text = remark.trim()
            binding.llRemark.visibility = View.VISIBLE
        } else {
            binding.txtRemark.text = ""
            binding.llRemark.visibility = View.GONE
        }
    }

    /**
     * Returns true when the user's panel has content. It returns false for no date, for no
     * TACalendar, or when there is no calendar event, no shift and no leave sheet, so a day with
     * only trip sheets yields false.
     */
    private fun initMySelfInfo(): Boolean {
        val date = viewModel.selectedDate.value
        if (date != null) {
            val calendar = viewModel.schedulingCalendarHistory[date.historyKey]
            val taCalendar = viewModel.getTACalendar(date, calendar) ?: return false
            // Reset before the show methods run, because they only make the source text visible
            // when needed and a value from an earlier date would otherwise remain.
            binding.txtShiftScheduleSource.visibility = View.GONE

            binding.txtShiftDescription.visibility = View.GONE
            // A calendar event takes priority over a shift schedule for the same day.
            if (taCalendar.calendarEvent != null) {
                showCalendarEventShiftInfo(taCalendar)
            } else if (taCalendar.shiftSchedule != null) {
                binding.txtShiftDescription.visibility = View.GONE
                showShiftInfo(taCalendar)
            } else {
                if (!taCalendar.isLeaveSheets) return false
            }
            // 自己的排班也需要顯示請假單和出差單
            if (taCalendar.isLeaveSheets || taCalendar.isTripSheets) {
                binding.lvSchedulingMessage.visibility = View.VISIBLE
                schedulingMessageAdapter.setItems(taCalendar.leaveSheetsAndTripSheets)
            }
            return true
        }
        return false
    }

    /**
     * Trims the pool so that only indexes below `index` remain, and removes each trimmed view from
     * the container too.
     */
    private fun removeRedundantTASchedulingSetedUserView(index: Int) {
        if (index == -1) {
            shiftEmployeeViews.clear()
            binding.llShiftsEmployee.removeAllViews()
            return
        }
        var currentCount = shiftEmployeeViews.size
        val currentIndex = index
        // 移除 index 之後的所有 view
        while (currentIndex < currentCount) {
            val removed = shiftEmployeeViews.removeAt(currentIndex)
            binding.llShiftsEmployee.removeView(removed)
            currentCount--
        }
    }

    @Deprecated("deprecation")
    private fun showSupportMessage(selectedDate: Long, schedulingCalendar: TASchedulingCalendar?): Boolean {
        val employeeSupportList = schedulingCalendar?.getEmployeeSupportList(selectedDate) ?: emptyList()
        val showSupport = viewModel.isSelectedShift(TAShiftScheduling.SUPPORT)
        // 支援
        if (showSupport && employeeSupportList.isNotEmpty()) {
            binding.txtDeptInfoSupportAmount.text =
                BaseSchedulingHelper.getEmployeeCount(employeeSupportList).toString()
            binding.clDeptInfoSupport.visibility = View.VISIBLE
            binding.txtDeptInfoSupportDetail.visibility = View.VISIBLE
            // Cleared before appending, and the newline goes only between entries, so the last
            // line has no trailing break.
            binding.txtDeptInfoSupportDetail.text = ""

            var isFirst = true
            for (baseEmployeeSupport in employeeSupportList) {
                if (!isFirst) binding.txtDeptInfoSupportDetail.append("\n")

                binding.txtDeptInfoSupportDetail.append(BaseSchedulingHelper.getSupportMessage(activity, baseEmployeeSupport))
                isFirst = false
            }
            return true
        } else {
            binding.txtDeptInfoSupportDetail.visibility = View.GONE
            binding.clDeptInfoSupport.visibility = View.GONE
            return false
        }
    }

    @Deprecated("deprecation")
    private fun showLeaveSheetMessage(selectedDate: Long, schedulingCalendar: TASchedulingCalendar?): Boolean {
        val employeeLeaveSheetList = schedulingCalendar?.getEmployeeLeaveSheetList(selectedDate) ?: emptyList()
        val showLeaveSheet = viewModel.isSelectedShift(TAShiftScheduling.LEAVE_SHEET)
        // 請假單
        if (showLeaveSheet && employeeLeaveSheetList.isNotEmpty()) {
            binding.txtDeptInfoOnLeaveAmount.text =
                BaseSchedulingHelper.getEmployeeCount(employeeLeaveSheetList).toString()
            binding.clDeptInfoOnLeave.visibility = View.VISIBLE
            binding.txtDeptInfoOnLeaveDetail.visibility = View.VISIBLE
            binding.txtDeptInfoOnLeaveDetail.text =
                BaseSchedulingHelper.getLeaveSheetMessage(activity, employeeLeaveSheetList)
            return true
        } else {
            binding.txtDeptInfoOnLeaveDetail.visibility = View.GONE
            binding.clDeptInfoOnLeave.visibility = View.GONE
            return false
        }
    }

    @Deprecated("deprecation")
    private fun showTripSheetMessage(selectedDate: Long, schedulingCalendar: TASchedulingCalendar?): Boolean {
        val employeeTripSheetList = schedulingCalendar?.getEmployeeTripSheetList(selectedDate) ?: emptyList()
        val showTrip = viewModel.isSelectedShift(TAShiftScheduling.TRIP)

        // 出差
        if (showTrip && employeeTripSheetList.isNotEmpty()) {
            binding.txtDeptInfoBusinessTripAmount.text =
                BaseSchedulingHelper.getEmployeeCount(employeeTripSheetList).toString()
            binding.clDeptInfoBusinessTrip.visibility = View.VISIBLE
            binding.txtDeptInfoBusinessTripDetail.visibility = View.VISIBLE
            binding.txtDeptInfoBusinessTripDetail.text =
                BaseSchedulingHelper.getTripSheetMessage(activity, employeeTripSheetList)
            binding.txtDeptInfoBusinessTrip.setText(GetTripStringResUseCase(TubeApp.preferencesHelper).invoke())
            return true
        } else {
            binding.txtDeptInfoBusinessTripDetail.visibility = View.GONE
            binding.clDeptInfoBusinessTrip.visibility = View.GONE
            return false
        }
    }

    @Deprecated("deprecation")
    private fun showLeaveMessage(selectedDate: Long, schedulingCalendar: TASchedulingCalendar?): Boolean {
        val employeeLeaveEventList = schedulingCalendar?.getEmployeeLeaveEventList(selectedDate) ?: emptyList()
        val showLeave = viewModel.isSelectedShift(TAShiftScheduling.LEAVE)

        // 代休
        if (showLeave && employeeLeaveEventList.isNotEmpty()) {
            binding.txtDeptInfoDayOffAmount.text =
                BaseSchedulingHelper.getEmployeeCount(employeeLeaveEventList).toString()
            binding.clDeptInfoDayOff.visibility = View.VISIBLE
            binding.txtDeptInfoDayOffDetail.visibility = View.VISIBLE
            binding.txtDeptInfoDayOffDetail.text =
                BaseSchedulingHelper.getLeaveMessage(employeeLeaveEventList)
            return true
        } else {
            binding.txtDeptInfoDayOffDetail.visibility = View.GONE
            binding.clDeptInfoDayOff.visibility = View.GONE
            return false
        }
    }

    /**
     * Fills the user's own shift row. Times are shown only for a non-leave shift with both start
     * and end; otherwise the source shift name replaces the time row.
     */
    private fun showShiftInfo(taCalendar: TASchedulingCalendar.TACalendar) {
        val shiftSchedule = taCalendar.shiftSchedule
        if (showMySelfStatus(shiftSchedule)) {
            binding.clMyselfShiftSchedule.visibility = View.VISIBLE
            binding.txtShiftTime.visibility = View.VISIBLE
            binding.txtShiftSchedule.text = getShiftScheduleType(taCalendar)
            if (shiftSchedule != null && !shiftSchedule.isLeaveUI && shiftSchedule.startTime != null && shiftSchedule.endTime != null) {
                BaseSchedulingHelper.updateSchedulingToTextView(
                    context,
                    binding.txtShiftTime,
                    taCalendar.shiftTime,
                    shiftSchedule.displayWorkSlots
                )
            } else {
                val sourceShiftScheduleName = if (TextUtils.isEmpty(taCalendar.sourceShiftScheduleName)) {
                    ""
                } else {
                    taCalendar.sourceShiftScheduleName
                }
                binding.txtShiftScheduleSource.text = sourceShiftScheduleName
                binding.txtShiftScheduleSource.visibility = View.VISIBLE
                binding.txtShiftTime.visibility = View.GONE
            }

            // The filter option's remark takes priority over the source shift's remark. Example:
            // remark "" and source remark "x" gives currentRemark "x", which the remark buttons
            // open.
            val remark = getShiftScheduleRemark(taCalendar) ?: ""
            var sourceShiftScheduleRemark = taCalendar.sourceShiftScheduleRemark
            if (sourceShiftScheduleRemark == null) sourceShiftScheduleRemark = ""
            viewModel.currentRemark = remark.ifEmpty { sourceShiftScheduleRemark }

            if (remark.isEmpty() && sourceShiftScheduleRemark.isEmpty()) {
                binding.imgShiftScheduleRemark.visibility = View.GONE
                binding.imgShiftScheduleSourceRemark.visibility = View.GONE
            } else {
                // Only one remark icon is shown: the one beside the source name when that text is
                // visible, otherwise the one beside the shift.
                if (binding.txtShiftScheduleSource.visibility == View.VISIBLE) {
                    binding.imgShiftScheduleSourceRemark.visibility = View.VISIBLE
                    binding.imgShiftScheduleRemark.visibility = View.GONE
                } else {
                    binding.imgShiftScheduleSourceRemark.visibility = View.GONE
                    binding.imgShiftScheduleRemark.visibility = View.VISIBLE
                }
            }
        } else {
            binding.clMyselfShiftSchedule.visibility = View.GONE
        }
    }

    /**
     * True only for an existing, non-final-billing schedule that has a shift name or uses the
     * leave display.
     */
    private fun showMySelfStatus(taEmployeeScheduling: TAEmployeeScheduling?): Boolean {
        var status = taEmployeeScheduling != null && !taEmployeeScheduling.isFinalBilling
        if (status) {
            status = taEmployeeScheduling!!.shiftScheduleName.isNotEmpty() || taEmployeeScheduling.isLeaveUI
        }
        return status
    }

    /**
     * Event days fill the same row as shifts, titled with the event type. Source name and time
     * follow the same rules as showShiftInfo, and a special leave also forces the source name.
     */
    private fun showCalendarEventShiftInfo(taCalendar: TASchedulingCalendar.TACalendar) {
        binding.txtShiftSchedule.text = getCalendarEventType(taCalendar)
        if (taCalendar.isSpecialLeave ||
            taCalendar.shiftSchedule == null ||
            taCalendar.shiftSchedule.startTime == null ||
            taCalendar.shiftSchedule.endTime == null
        ) {
            val sourceShiftScheduleName = if (TextUtils.isEmpty(taCalendar.sourceShiftScheduleName)) "" else
                taCalendar.sourceShiftScheduleName
            binding.txtShiftScheduleSource.text = sourceShiftScheduleName
            binding.txtShiftScheduleSource.visibility = View.VISIBLE
            binding.txtShiftTime.visibility = View.GONE
            // In the time branch this method leaves the container unchanged; showMySelfInfo makes
            // it visible after initMySelfInfo returns true.
            binding.clMyselfShiftSchedule.visibility = View.VISIBLE
        } else {
            binding.txtShiftTime.visibility = View.VISIBLE
            binding.txtShiftTime.text = getString(
                R.string.fragment_ta_scheduling_time_format,
                taCalendar.shiftSchedule.startTime, taCalendar.shiftSchedule.endTime
            )
        }

        val remark = getShiftScheduleRemark(taCalendar) ?: ""
        var sourceShiftScheduleRemark = taCalendar.sourceShiftScheduleRemark
        if (sourceShiftScheduleRemark == null) sourceShiftScheduleRemark = ""
        viewModel.currentRemark = if (remark.isEmpty()) sourceShiftScheduleRemark else remark

        if (remark.isEmpty() && sourceShiftScheduleRemark.isEmpty()) {
            binding.imgShiftScheduleRemark.visibility = View.GONE
            binding.imgShiftScheduleSourceRemark.visibility = View.GONE
        } else {
            if (binding.txtShiftScheduleSource.visibility == View.VISIBLE) {
                binding.imgShiftScheduleSourceRemark.visibility = View.VISIBLE
                binding.imgShiftScheduleRemark.visibility = View.GONE
            } else {
                binding.imgShiftScheduleSourceRemark.visibility = View.GONE
                binding.imgShiftScheduleRemark.visibility = View.VISIBLE
            }
        }

        // The event memo, when present, goes into the description line below the shift.
        val eventMemo = taCalendar.calendarEvent.eventMemo
        if (eventMemo != null) {
            binding.txtShiftDescription.visibility = View.VISIBLE
            binding.txtShiftDescription.text = taCalendar.calendarEvent.eventMemo
        } else {
            binding.txtShiftDescription.visibility = View.GONE
        }
    }

    /**
     * For a leave-style shift the name gets the monthly-leave-unit label as a prefix. Example:
     * name "A" gives "<unit>-A", an empty name gives "<unit>", and a name equal to the unit label
     * is returned unchanged.
     */
    private fun getShiftScheduleString(taCalendar: TASchedulingCalendar.TACalendar): String {
        val shiftSchedule = taCalendar.shiftSchedule
        if (shiftSchedule.isLeaveUI && shiftSchedule.shiftScheduleName != getString(R.string.SH_MonthlyLeaveUnit) &&
            shiftSchedule.shiftScheduleName.isNotEmpty()
        ) {
            return getString(R.string.SH_MonthlyLeaveUnit) + "-" + shiftSchedule.shiftScheduleName
        } else if (shiftSchedule.isLeaveUI && shiftSchedule.shiftScheduleName != getString(R.string.SH_MonthlyLeaveUnit)) {
            return getString(R.string.SH_MonthlyLeaveUnit)
        }
        return shiftSchedule.shiftScheduleName
    }

    /**
     * Maps the listed option codes to their labels; null or any other code gives an empty string.
     */
    private fun getItemOptionIdString(itemOptionId: String?): String = when (itemOptionId) {
        "CY00002" -> getString(R.string.PT_DayOff)
        "CY00003" -> getString(R.string.SH_RestDay)
        "CY00004" -> getString(R.string.SH_RegularLeave)
        else -> ""
    }

    /**
     * Null or "CY00001", compared ignoring case, uses the shift's own name; any other code goes
     * through getItemOptionIdString.
     */
    private fun getShiftScheduleType(taCalendar: TASchedulingCalendar.TACalendar): String {
        val itemOptionId = taCalendar.itemOptionId
        if (itemOptionId != null) {
            if (itemOptionId.equals("CY00001", true)) {
                return getShiftScheduleString(taCalendar)
            } else {
                return getItemOptionIdString(itemOptionId)
            }
        }
        return getShiftScheduleString(taCalendar)
    }

    /**
     * Returns "" with no shift schedule. Otherwise it returns the remark of the first filter
     * option whose id matches, which may be null, and callers replace null with "".
     */
    private fun getShiftScheduleRemark(taCalendar: TASchedulingCalendar.TACalendar): String? {
        taCalendar.shiftSchedule ?: return ""
        viewModel.filterOptions.forEach {
            if (it.shiftScheduleId == taCalendar.shiftSchedule!!.shiftScheduleId) {
                return it.shiftScheduleRemark
            }
        }
        return ""
    }

    /**
     * Chooses the title for a calendar-event day by event code. For three of the codes the day's
     * shift name wins when a shift exists, and for "00006" only when the day is also a special
     * work day; unknown codes fall back to SH_DayOff.
     */
    private fun getCalendarEventType(taCalendar: TASchedulingCalendar.TACalendar): String = when (taCalendar.calendarEvent.itemOptionId) {
        "00001" -> getString(R.string.PT_SpecialDayOff) // 特殊假日
        "00002" -> { // 特殊工作日
            if (taCalendar.shiftSchedule != null) {
                getShiftScheduleString(taCalendar)
            } else {
                getString(R.string.PT_SpecialWorkDay)
            }
        }
        "00003" -> { // 國定假日上班
            if (taCalendar.shiftSchedule != null) {
                getShiftScheduleString(taCalendar)
            } else {
                getString(R.string.PT_DayOffWorkPay)
            }
        }
        "00004" -> getString(R.string.SH_RestDay) // 例假
        "00005" -> getString(R.string.SH_RegularLeave) // 休假
        "00006" -> { // 國定假日
            if (taCalendar.isSpecialWork) {
                if (taCalendar.shiftSchedule != null) {
                    getShiftScheduleString(taCalendar)
                } else {
                    getString(R.string.SH_NationalHoliday)
                }
            } else {
                getString(R.string.SH_NationalHoliday)
            }
        }
        else -> getString(R.string.SH_DayOff)
    }

    /**
     * Builds the range-status dialog text; it requires currentSchedule to hold a value, because of
     * the `!!`. Durations are grouped by status 2, 1 and 0 in that order, each group headed by its
     * label the first time it appears.
     */
    private fun createSchedulingRangeStatus(): String {
        var vacationText = ""
        var untillText = ""
        var payrollText = ""
        var availableText = ""
        for (status in viewModel.currentSchedule.value!!.schedulingRangeStatus) {
            when (status.status) {
                0 -> {
                    if (TextUtils.isEmpty(payrollText)) {
                        payrollText = getString(R.string.PT_Scheduled)
                    }
                    payrollText += "\n" + status.duration
                    // Reassigned for each status-0 entry, so only the last one counts. It is empty
                    // unless both scheduling dates exist.
                    availableText = if (viewModel.currentSchedule.value?.empSchedulingStartDate != null &&
                        viewModel.currentSchedule.value?.empSchedulingEndDate != null
                    ) {
                        "(${getString(R.string.PT_AvailableWorkTimetable)}\n${getString(
                            R.string.fragment_ta_scheduling_message_open_time_format_date,
                            viewModel.currentSchedule.value!!.empSchedulingStartDate,
                            viewModel.currentSchedule.value!!.empSchedulingEndDate
                        )})"
                    } else {
                        ""
                    }
                }
                1 -> {
                    if (TextUtils.isEmpty(untillText)) {
                        untillText = getString(R.string.SH_PendingForApproval)
                    }
                    untillText += "\n" + status.duration
                }
                2 -> {
                    if (TextUtils.isEmpty(vacationText)) {
                        vacationText = getString(R.string.SH_Released)
                    }
                    vacationText += "\n" + status.duration
                }
            }
        }
        // Groups are joined with a blank line, and a leading group is skipped when empty. Example:
        // one status-2 duration D1 and one status-0 duration D2 give
        // "<released>\nD1\n\n<scheduled>\nD2".
        vacationText += if (!TextUtils.isEmpty(vacationText) && !TextUtils.isEmpty(untillText)) {
            "\n\n$untillText"
        } else {
            untillText
        }
        vacationText += if (!TextUtils.isEmpty(vacationText) && !TextUtils.isEmpty(payrollText)) {
            "\n\n$payrollText"
        } else {
            payrollText
        }
        // The availability note follows after a single newline instead of a blank line.
        vacationText += if (!TextUtils.isEmpty(vacationText) && !TextUtils.isEmpty(availableText)) {
            "\n$availableText"
        } else {
            availableText
        }
        return vacationText
    }

    /**
     * Reports a full-page network status with this screen as the refresh target.
     */
    override fun getNetworkStatus(): NetworkStatus = NetworkStatus(
        NetworkStatus.NetworkStatusType.FULL_PAGE,
        NetworkStatus.RefreshFragment.PERSONAL_SCHEDULING
    )
}
