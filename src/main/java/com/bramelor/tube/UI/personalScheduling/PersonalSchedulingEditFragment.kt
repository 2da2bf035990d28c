/*
 * Shows one employee's monthly work timetable and lets them assign, change, clear or re-time
 * shifts and leave by tapping calendar days. onCreateView fills the view model's callback slots
 * with this fragment's view-update methods, copies the navigation arguments into the view model
 * and asks it to load the month; the view model then calls back to redraw the calendar decorators,
 * the personal panel, the department panel and the hour tabs. A day tap goes through
 * onDateSelected, which checks the selected option, edits the day's TACalendar and reports the
 * change through updateShiftSchedule. The fragment and view model share selectedDate,
 * currentSchedule, currentRemark and the month cache schedulingCalendarHistory, which is keyed by
 * getHistoryKey. The load is started only after the binding is inflated, because every callback
 * reads the binding.
 */
package com.bramelor.tube.ui.personalScheduling

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bramelor.baselibrary.utils.TimePickerInterval
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.NetworkStatus
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.databinding.FragmentPersonalSchedulingEditBinding
import com.bramelor.tube.ta.adapter.TASchedulingMessageAdapter
import com.bramelor.tube.ta.fragment.WorkTimeTab
import com.bramelor.tube.ta.model.BaseEmployeeScheduling
import com.bramelor.tube.ta.model.TAEmployeeScheduling
import com.bramelor.tube.ta.model.TASchedulingCalendar
import com.bramelor.tube.ta.model.TAShiftScheduling
import com.bramelor.tube.ta.utils.TATime
import com.bramelor.tube.ta.view.TASchedulingDepartmentInfoView
import com.bramelor.tube.ui.MainFragmentActivity
import com.bramelor.tube.ui.common.TAShiftScheduleRemarkFragmentArgs
import com.bramelor.tube.ui.common.calendar.decorator.DisableDayViewDecorator
import com.bramelor.tube.ui.common.calendar.decorator.SimpleDayViewDecorator
import com.bramelor.tube.ui.common.calendar.decorator.SimpleTextDayViewDecorator
import com.bramelor.tube.ui.common.calendar.span.CornerDotSpan
import com.bramelor.tube.ui.common.calendar.span.DotColorStateSpan
import com.bramelor.tube.ui.common.calendar.span.SelectedSpan
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.scheduling.ShiftsEditingAdapter
import com.bramelor.tube.usecase.GetTripStringResUseCase
import com.bramelor.tube.utils.DateFormatterUtils
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.ReportManager
import com.bramelor.tube.utils.UIHelper
import com.bramelor.tube.utils.Utils
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.format.DateFormatDayFormatter
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import java.util.UUID

/**
 * The fragment is its own OnDateSelectedListener, so calendar taps arrive at onDateSelected.
 * updateCalendarSelectedDate also calls that method directly to restore a selection in code.
 */
class PersonalSchedulingEditFragment : BaseFragment(), OnDateSelectedListener {
    private lateinit var binding: FragmentPersonalSchedulingEditBinding
    /**
     * Fragment-scoped view model that holds the loaded months and the callback slots assigned in
     * onCreateView.
     */
    val viewModel by viewModels<PersonalSchedulingEditViewModel>()
    private val args: PersonalSchedulingEditFragmentArgs by navArgs()
    /**
     * Created on first use, because it needs a context. The first use is in onCreateView, after
     * the fragment is attached.
     */
    private val schedulingMessageAdapter by lazy {
        TASchedulingMessageAdapter(context)
    }
    /**
     * Reusable rows for the department panel, one per non-empty employee group. Entry i is also
     * the i-th child added to llShiftsEmployee, and removeRedundantTASchedulingSetedUserView keeps
     * the list and the layout in step.
     */
    private val shiftEmployeeViews = ArrayList<TASchedulingDepartmentInfoView>()
    /**
     * Makes sure the time-zone warning in initEditShiftListener appears at most once for each
     * fragment instance.
     */
    private var mDSTWarningHaveShowed = false

    /**
     * Receives the start and end chosen in the editable time dialog. initEditShiftListener passes
     * an EditShiftAdjustmentListener as the implementation.
     */
    interface OnAdjustmentTimeChangedListener {
        fun onAdjustmentTimeChanged(start: Date, end: Date)
    }

    /**
     * Department rows open the two-argument dialog, which has no listener, so other employees'
     * times are shown read-only with only a Close button.
     */
    private val onWorkTimeChangedItemClickListener =
        TASchedulingDepartmentInfoView.OnWorkTimeChangedItemClickListener { it ->
            showAdjustmentTimeDialog(
                it.startTime, it.endTime
            )
        }

    /**
     * Marks today with a dot. The 3dp size is converted to pixels from the display metrics, and
     * the colour comes from a ColorStateList resource. The value is lazy because resources are
     * only available once the fragment is attached.
     */
    private val todayDayViewDecorator by lazy {
        val textColorStateList =
            AppCompatResources.getColorStateList(TubeApp.appContext, R.color.mcv_text_date_black)
        SimpleDayViewDecorator(
            DotColorStateSpan(
                textColorStateList,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 3f, resources.displayMetrics
                ),
                resources.getDimension(R.dimen.fragment_ta_scheduling_dot_8dp)
            )
        ) { day -> CalendarDay.today() == day }
    }
    /**
     * The predicate accepts every day, so this decorator hands its span to every cell of the
     * month.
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
     * Asks viewModel.isDisableDay for each day. hookApplyDecoratorsToCalendar adds this decorator
     * only when a schedule and a shift option are both present.
     */
    private val disableDayViewDecorator by lazy {
        DisableDayViewDecorator(resources.getDimensionPixelSize(R.dimen.mcv_text_size)) {
            viewModel.isDisableDay(it)
        }
    }
    /**
     * Days that viewModel.isCalendarEventDay reports get their text drawn in the colour code of
     * the LEAVE option.
     */
    private val calendarEventDayViewDecorator by lazy {
        SimpleTextDayViewDecorator(
            TAShiftScheduling.LEAVE.colorCode, resources.getDimensionPixelSize(R.dimen.mcv_text_size)
        ) { viewModel.isCalendarEventDay(it) }
    }

    // Decorate shift day
    private val shiftDayViewDecorator by lazy {
        // Receives the fragment itself, so the decorator can read fragment and view model state
        // for each day. The pixel text size is passed as a float.
        PersonalSchedulingShiftDecorator(
            this, resources.getDimensionPixelSize(R.dimen.mcv_text_size).toFloat()
        )
    }

    // ====================================
    //    remark
    // ====================================
    private val remarkDayViewDecorator by lazy {
        // Puts a red corner dot on days that viewModel.isRemarkDay reports. The third argument is
        // 0.85 times the calendar text size, so a 20px text size gives 17f.
        SimpleDayViewDecorator(
            CornerDotSpan(
                ContextCompat.getColor(TubeApp.appContext, R.color.color_text_red_hint),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, resources.displayMetrics),  ///   3f ===   3.toFloat()
                resources.getDimensionPixelSize(R.dimen.mcv_text_size) * 0.85f
            )
        ) { viewModel.isRemarkDay(it) }
    }

    /**
     * Days that viewModel.isSupportDay reports get their text drawn in the SUPPORT colour code.
     */
    private val supportDayViewDecorator by lazy {
        SimpleTextDayViewDecorator(
            TAShiftScheduling.SUPPORT.colorCode, resources.getDimensionPixelSize(R.dimen.mcv_text_size)
        ) { viewModel.isSupportDay(it) }
    }

    /**
     * The steps run in this order: callbacks are wired, arguments are copied, the binding is
     * inflated and its views are set up, placeholder decorators are applied while no data exists,
     * and only then does loading start.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Logs a screen event with no extra parameters each time the view is created.
        ReportManager.getInstance()
            .logEvent("PersonalSchedulingEditFragment", null)

        // Each slot is a function that reads the lateinit binding when it runs. The view model
        // must therefore not invoke them before the binding is inflated a few lines below.
        viewModel.dismissLoadDialog = ::dismissLoadDialog
        viewModel.setCurrentView = { setCurrentView() }
        viewModel.showShiftsEmployee = { showShiftsEmployee() }
        viewModel.showShiftsCalendar = { applyDecoratorsToCalendar() }
        viewModel.showMySelfInfo = { showMySelfInfo() }
        // Adapts the view model's two-argument lambda to the click-listener form that DialogUtils
        // expects.
        viewModel.showMessageOnlyDialog = { message, listener ->
            DialogUtils.showMessageOnlyDialog(
                activity, message, { dialog, which ->
                    listener(dialog, which)
                })
        }
        // Method references let the view model restore the calendar selection and refresh the hour
        // tabs once data arrives.
        viewModel.updateCalendarSelectedDate = ::updateCalendarSelectedDate
        viewModel.updateTopPanelHours = ::updateTopPanelHours
        viewModel.onNetworkFailed = { Utils.noticeNetWorkFailure(activity) }
        // Redraws the option strip, whose adapter reads its items directly from the view model.
        viewModel.notifyShiftEditing = { binding.rvShiftsEditing.adapter?.notifyDataSetChanged() }
        viewModel.notifySchedulingMessageAdapter =
            { schedulingMessageAdapter.notifyDataSetChanged() }
        // currentKey is derived from currentDate, so setCurrentView reads the cache entry for the
        // month that is being shown.
        viewModel.currentDate = args.currentDate
        viewModel.selectedDate = args.selectedDate
        viewModel.currentKey = viewModel.getHistoryKey(args.currentDate)

        binding =
            FragmentPersonalSchedulingEditBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Turns off the pull-to-refresh gesture on this screen.
        binding.swipeRefreshLayout.isEnabled = false

        // Shows the text built by createSchedulingRangeStatus, which requires currentSchedule to
        // be loaded.
        binding.imgSchedulingRangeStatus.setOnClickListener {
            DialogUtils.showMessageOnlyDialog(context, createSchedulingRangeStatus(), null)
        }

        // Both remark icons open the same remark screen with viewModel.currentRemark.
        // showShiftInfo and showCalendarEventShiftInfo decide which of the two icons is visible.
        binding.imgShiftScheduleSourceRemark.setOnClickListener {
            val action = TAShiftScheduleRemarkFragmentArgs(viewModel.currentRemark).toBundle()
            findNavController().navigateForward(R.id.taShiftScheduleRemarkFragment, action)
        }

        binding.imgShiftScheduleRemark.setOnClickListener() {
            val action = TAShiftScheduleRemarkFragmentArgs(viewModel.currentRemark).toBundle()
            findNavController().navigateForward(R.id.taShiftScheduleRemarkFragment, action)
        }

        // Horizontal strip of shift and leave options. Its adapter is handed the view model, and
        // the view model later notifies it through notifyShiftEditing.
        binding.rvShiftsEditing.apply {
            layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            adapter = ShiftsEditingAdapter(viewModel)
        }
        // When the view is recreated while this fragment instance survives, the pooled rows are
        // added to the new layout. onDestroyView detached them from the old one, so they have no
        // parent here.
        shiftEmployeeViews.forEach {
            binding.llShiftsEmployee.addView(it)
        }
        binding.mcvCalendar.apply {
            setCurrentDate(viewModel.currentDate)
            setOnDateChangedListener(this@PersonalSchedulingEditFragment)
            // The title shows the year and month, and each day cell shows the day of the month
            // without a leading zero.
            setTitleFormatter(DateFormatTitleFormatter(SimpleDateFormat("yyyy/MM", Locale.getDefault())))
            setTileSizeDp(16)
            setWeekDayFormatter(getWeekDayFormatter())
            setDayFormatter(DateFormatDayFormatter(SimpleDateFormat("d", Locale.getDefault())))
            // Without a date range, limit the calendar to the current month
            if (maximumDate == null || minimumDate == null) {
                val cal = currentMonth.calendar
                cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE))
                setMaximumDate(cal)
                cal.set(Calendar.DATE, cal.getActualMinimum(Calendar.DATE))
                setMinimumDate(cal)
                isPagingEnabled = false
            }
        }

        (activity as MainFragmentActivity?)?.setBottomBarVisible(View.GONE)

        // Runs before any data exists. With currentSchedule still null, only the today and
        // selected decorators are applied here.
        applyDecoratorsToCalendar()

        // The message list starts empty and hidden. initMySelfInfo fills and shows it only on days
        // that have leave or trip sheets.
        schedulingMessageAdapter.setItems(listOf())
        binding.lvSchedulingMessage.adapter = schedulingMessageAdapter
        binding.lvSchedulingMessage.visibility = View.GONE

        // The personal panel and the hour tabs stay hidden until data arrives. disablePlus keeps
        // the finish action away until updateTopBarAndInfoPanel decides whether to show it.
        binding.clMyselfShiftSchedule.visibility = View.GONE
        binding.tabAllWorkTimes.visibility = View.GONE
        disablePlus()

        // The department panel is shown only when the authorization repository validates this pair
        // of authorization names.
        val hasTAAuth = TubeApp.authRepo.isValidAuthorization(
            Authorizations.WORK_TABLE_APPROVEMENT.authorizationName,
            Authorizations.ACTION_CODE_APP_VIEW_DEPARTMENT.authorizationName
        )
        binding.clDeptInfo.visibility = if (hasTAAuth) View.VISIBLE else View.GONE

        // The format receives a Date, or null when no date was passed in the arguments.
        binding.txtSelectedDate.text = getString(
            R.string.fragment_ta_scheduling_selected_date_format,
            viewModel.selectedDate?.calendar?.time
        )

        // Starts the load last. The view model reports back through the callbacks wired above.
        viewModel.getCurrentSchedulingCalendars()

        // The view model is bound to the layout here, so data-binding expressions in the layout
        // can read it.
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * Tells BaseFragment to use the full-page network status with the personal scheduling refresh
     * target.
     */
    override fun getNetworkStatus(): NetworkStatus {
        return NetworkStatus(
            NetworkStatus.NetworkStatusType.FULL_PAGE,
            NetworkStatus.RefreshFragment.PERSONAL_SCHEDULING
        )
    }

    /**
     * Publishes the cached month for currentKey into currentSchedule. If that month is not loaded,
     * it hides the personal and remark panels and the finish action, then stops.
     */
    private fun setCurrentView(binding: FragmentPersonalSchedulingEditBinding = this.binding) {
        viewModel.currentSchedule.value = viewModel.schedulingCalendarHistory[viewModel.currentKey]
        if (viewModel.currentSchedule.value == null) {
            binding.clMyselfShiftSchedule.visibility = View.GONE
            binding.llRemark.visibility = View.GONE
            disablePlus()
            return
        }
        // Decorators are rebuilt after currentSchedule changes, because
        // hookApplyDecoratorsToCalendar and the remark decorator both depend on it.
        applyDecoratorsToCalendar(binding)
        schedulingMessageAdapter.setAddInsertLeaveItem(false)
        updateTopBarAndInfoPanel(binding)
    }

    /**
     * Builds the whole decorator list again on each call and hands it to setDecorators. With a
     * schedule and a selected option the list has 7 entries; with a schedule but no option it has
     * 3; with no schedule it has 2.
     */
    private fun applyDecoratorsToCalendar(binding: FragmentPersonalSchedulingEditBinding = this.binding) {
        val dayViewDecorators = ArrayList<DayViewDecorator>()
        dayViewDecorators.add(todayDayViewDecorator)
        hookApplyDecoratorsToCalendar(dayViewDecorators)
        dayViewDecorators.add(selectedDayViewDecorator)
        if (viewModel.currentSchedule.value != null) {
            dayViewDecorators.add(remarkDayViewDecorator)
        }
        binding.mcvCalendar.setDecorators(dayViewDecorators)
    }


    /**
     * The disable, event, shift and support decorators read per-day schedule data and the chosen
     * option, so they are added only when both exist.
     */
    private fun hookApplyDecoratorsToCalendar(dayViewDecorators: ArrayList<DayViewDecorator>) {
        if (viewModel.currentSchedule.value == null || viewModel.getSelectedShift() == null) {
            // Do nothing
        } else {
            dayViewDecorators.add(disableDayViewDecorator)
            dayViewDecorators.add(calendarEventDayViewDecorator)
            dayViewDecorators.add(shiftDayViewDecorator)
            dayViewDecorators.add(supportDayViewDecorator)
        }
    }

    /**
     * Runs on every resume and after each month is set. The leave/shift switch appears only for
     * editable months that allow both kinds of arrangement.
     */
    private fun updateTopBarAndInfoPanel(binding: FragmentPersonalSchedulingEditBinding = this.binding) {
        val schedulingCalendar = viewModel.currentSchedule.value
        if (schedulingCalendar != null) {
            if (schedulingCalendar.isEditable && schedulingCalendar.isArrangeLeave && schedulingCalendar.isArrangeShift) {
                binding.imgShiftsLeaveSwitch.visibility = View.VISIBLE
                binding.imgShiftsLeaveSwitch.setOnClickListener {
                    // Flips the option strip. If the view model is in leave mode, the strip loads
                    // shiftScheduleOptions; otherwise it loads monthLeaveOptions. In both cases
                    // the first entry is selected, and nothing happens if that list is null.
                    if (viewModel.isArrangeLeave) {
                        schedulingCalendar.shiftScheduleOptions?.apply {
                            viewModel.updateShiftEditingOptions(false, this)
                            viewModel.selectShiftEditingOption(0, this[0])
                        }
                    } else {
                        schedulingCalendar.monthLeaveOptions?.apply {
                            viewModel.updateShiftEditingOptions(true, this)
                            viewModel.selectShiftEditingOption(0, this[0])
                        }
                    }
                }
            } else {
                binding.imgShiftsLeaveSwitch.visibility = View.GONE
            }
            // When a month allows neither shift nor leave arrangement, the department panel, the
            // decorators and the hour tabs are refreshed here.
            if (!schedulingCalendar.isArrangeShift && !schedulingCalendar.isArrangeLeave) {
                showShiftsEmployee()
                applyDecoratorsToCalendar()
                updateTopPanelHours()
            }
        }
        // The plus button becomes a finish button, which hookOnResume wires to pop back. It is
        // visible only when the month is editable.
        setPlusImageResource(R.drawable.button_finish_selector)
        setPlusVisibility(if (viewModel.currentSchedule.value?.isEditable == true) View.VISIBLE else View.GONE)
    }

    private fun showMySelfInfo(binding: FragmentPersonalSchedulingEditBinding = this.binding) {
        // 更新所选日期的备注栏
        showRemark(binding)

        binding.lvSchedulingMessage.visibility = View.GONE
        // initMySelfInfo returns false when there is nothing to show. In that case the sheet list
        // is emptied and the panel hidden.
        if (initMySelfInfo()) {
            binding.clMyselfShiftSchedule.visibility = View.VISIBLE
        } else {
            schedulingMessageAdapter.setItems(ArrayList())
            binding.clMyselfShiftSchedule.visibility = View.GONE
        }
    }

    /**
     * 显示我的班表中的备注
     */
    private fun showRemark(binding: FragmentPersonalSchedulingEditBinding = this.binding) {
        // The day's calendar entry is null when no date is selected or the day has no data, and
        // then the remark row is hidden.
        val taCalendar = viewModel.selectedDate?.let {
            viewModel.getSelectedTaCalendar(it)
        }
        if (taCalendar?.hasRemark() == true) {
            binding.txtRemark.text = taCalendar.remark.trim()
            binding.llRemark.visibility = View.VISIBLE
        } else {
            binding.txtRemark.text = ""
            binding.llRemark.visibility = View.GONE
        }
    }

    /**
     * Acts only when the calendar has no selection yet. It selects viewModel.selectedDate and runs
     * the same handling as a tap by calling onDateSelected directly.
     */
    fun updateCalendarSelectedDate() {
        if (binding.mcvCalendar.selectedDate == null) {
            viewModel.selectedDate?.let {
                binding.mcvCalendar.setDateSelected(it, true)
                onDateSelected(binding.mcvCalendar, it, true)
            }
        }
    }

    /**
     * Fills the personal panel for the selected day. Priority is calendar event, then assigned
     * shift, then leave sheets. A day with none of these returns false, and the panel is hidden by
     * the caller.
     */
    private fun initMySelfInfo(): Boolean {
        if (viewModel.selectedDate == null) {
            return false
        }
        viewModel.selectedDate?.let {
            val taCalendar = viewModel.getSelectedTaCalendar(it) ?: return false
            // Both optional text rows are reset before the branches, so text from a previously
            // selected day does not stay on screen.
            binding.txtShiftScheduleSource.visibility = View.GONE
            binding.txtShiftDescription.visibility = View.GONE
            if (taCalendar.calendarEvent != null) {
                showCalendarEventShiftInfo(taCalendar)
            } else if (taCalendar.shiftSchedule != null) {
                binding.txtShiftDescription.visibility = View.GONE
                showShiftInfo(taCalendar)
                // Only non-support days in an editable month get tap and long-press editing. Other
                // days have their listeners cleared, so handlers that captured an earlier day
                // cannot fire.
                if (viewModel.currentSchedule.value!!.isEditable && !taCalendar.isSupport) {
                    initEditShiftListener(taCalendar.shiftSchedule, taCalendar)
                } else {
                    binding.clMyselfShiftSchedule.setOnLongClickListener(null)
                    binding.clMyselfShiftSchedule.setOnClickListener(null)
                }
            } else if (taCalendar.isLeaveSheets) {
                // ignored
            } else {
                return false
            }
            showTooltipInfo(taCalendar)
            // The message list is shown and filled only when the day has leave or trip sheets.
            if (taCalendar.isLeaveSheets || taCalendar.isTripSheets) {
                binding.lvSchedulingMessage.visibility = View.VISIBLE
                schedulingMessageAdapter.setItems(taCalendar.leaveSheetsAndTripSheets)
            }
        }
        return true
    }

    /**
     * Returns an empty map when the month for key is not in the cache. Otherwise it returns the
     * groups for that day, keyed by UUID.
     */
    private fun getEmployeeSchedulingMap(
        key: Int,
        selectedTimeMillis: Long
    ): Map<UUID, List<BaseEmployeeScheduling>> {
        val schedulingCalendar = viewModel.schedulingCalendarHistory[key] ?: return HashMap()
        return schedulingCalendar.getEmployeeSchedulingMap(selectedTimeMillis)!!
    }

    /**
     * Like the other lookups below, this returns an empty list when the month is not cached, so
     * the show* methods can treat a missing month as having no entries.
     */
    private fun getEmployeeLeaveSheetList(
        key: Int,
        selectedTimeMillis: Long
    ): List<TAEmployeeScheduling> {
        val schedulingCalendar = viewModel.schedulingCalendarHistory[key] ?: return emptyList()
        return schedulingCalendar.getEmployeeLeaveSheetList(selectedTimeMillis)
    }

    private fun getEmployeeTripSheetList(
        key: Int,
        selectedTimeMillis: Long
    ): List<TAEmployeeScheduling> {
        val schedulingCalendar = viewModel.schedulingCalendarHistory[key] ?: return emptyList()
        return schedulingCalendar.getEmployeeTripSheetList(selectedTimeMillis)
    }

    private fun getEmployeeLeaveEventList(
        key: Int,
        selectedTimeMillis: Long
    ): List<BaseEmployeeScheduling> {
        val schedulingCalendar = viewModel.schedulingCalendarHistory[key] ?: return emptyList()
        return schedulingCalendar.getEmployeeLeaveEventList(selectedTimeMillis)
    }

    private fun getEmployeeSupportList(
        key: Int, selectedTimeMillis: Long
    ): List<BaseEmployeeScheduling> {
        val schedulingCalendar = viewModel.schedulingCalendarHistory[key] ?: return emptyList()
        return schedulingCalendar.getEmployeeSupportList(selectedTimeMillis)
    }


    /**
     * 显示所选日期的人员排班信息
     */
    @Synchronized private fun showShiftsEmployee(binding: FragmentPersonalSchedulingEditBinding = this.binding) {
        // The header is hidden first and shown again only if some group or message section
        // produced content.
        binding.txtDeptInfo.visibility = View.GONE
        // With no date selected, -1 clears every pooled row and the leave section is hidden.
        if (viewModel.selectedDate == null) {
            removeRedundantTASchedulingSetedUserView(-1)
            binding.clDeptInfoOnLeave.visibility = View.GONE
            return
        }
        viewModel.selectedDate?.let {
            // The day's UTC timestamp in milliseconds is the lookup value for all the per-day
            // lists.
            val selectedTimeMillis = it.utcDate.time
            val key = viewModel.getHistoryKey(it)
            val employeeSchedulingMap = getEmployeeSchedulingMap(key, selectedTimeMillis)
            val hasShiftEmployees = if (employeeSchedulingMap.isEmpty()) {
                removeRedundantTASchedulingSetedUserView(-1)
                false
            } else {
                var count = 0
                val oldCount = shiftEmployeeViews.size
                // The groups are ordered by the text form of their UUID keys, so the order stays
                // stable between refreshes. For example, a key starting "1a" comes before one
                // starting "9f".
                val sorted =
                    TreeMap<UUID, List<BaseEmployeeScheduling>>(Comparator { o1, o2 -> o1.toString().compareTo(o2.toString()) })
                sorted.putAll(employeeSchedulingMap)
                for (employeeList in sorted) {
                    // A group that is null or empty is skipped and does not use up a pooled row.
                    if (employeeList.value?.isEmpty() != false) {
                        continue
                    }
                    // Reuses the row at index count when the pool already has one. Otherwise it
                    // creates a row, wires the read-only time listener, and adds it to both the
                    // pool and the layout.
                    val shiftInfoView: TASchedulingDepartmentInfoView = if (count >= oldCount) {
                        val createdView = TASchedulingDepartmentInfoView(context!!)
                        createdView.setListener(onWorkTimeChangedItemClickListener)
                        shiftEmployeeViews.add(createdView)
                        binding.llShiftsEmployee.addView(createdView)
                        createdView
                    } else {
                        shiftEmployeeViews[count]
                    }
                    shiftInfoView.setEmployees(employeeList.value!!)
                    shiftInfoView.visibility = View.VISIBLE
                    count++
                }
                // Drops rows left over from a previous day. For example, if the last day had 5
                // groups and this one has 3, the rows at indices 4 and 3 are removed.
                removeRedundantTASchedulingSetedUserView(count)
                count != 0
            }
            // Each show* call sits on the left of ||, so all four always run and each can hide its
            // own section. With isShowMessage on the left, short-circuiting would skip the later
            // calls.
            var isShowMessage = false
            isShowMessage =
                showLeaveMessage(selectedTimeMillis, key) || isShowMessage
            isShowMessage =
                showTripSheetMessage(selectedTimeMillis, key) || isShowMessage
            isShowMessage =
                showLeaveSheetMessage(selectedTimeMillis, key) || isShowMessage
            isShowMessage =
                showSupportMessage(selectedTimeMillis, key) || isShowMessage
            if (hasShiftEmployees || isShowMessage) {
                binding.txtDeptInfo.visibility = View.VISIBLE
            }
        }
    }

    /**
     * -1 clears the whole pool. An index of 0 or more removes rows from the end down to that
     * index, inclusive, which keeps earlier indices valid while removing. Other negative values do
     * nothing.
     */
    private fun removeRedundantTASchedulingSetedUserView(
        index: Int, binding: FragmentPersonalSchedulingEditBinding = this.binding
    ) {
        if (index == -1) {
            shiftEmployeeViews.clear()
            binding.llShiftsEmployee.removeAllViews()
        } else if (index >= 0) {
            var i = shiftEmployeeViews.size - 1
            while (i >= index) {
                val view = shiftEmployeeViews.removeAt(i)
                binding.llShiftsEmployee.removeView(view)
                i--
            }
        }
    }

    /**
     * This section appears only while the LEAVE_SHEET option is selected and the day has leave
     * sheets; otherwise it is hidden. The amount is whatever getEmployeeCount returns for the
     * list.
     */
    private fun showLeaveSheetMessage(
        selectedTimeMillis: Long,
        key: Int
    ): Boolean {
        val employeeLeaveSheetList = getEmployeeLeaveSheetList(key, selectedTimeMillis)
        if (viewModel.isSelectedShift(TAShiftScheduling.LEAVE_SHEET) && employeeLeaveSheetList.isNotEmpty()) {
            binding.txtDeptInfoOnLeaveAmount.text =
                UIHelper.BaseSchedulingHelper.getEmployeeCount(employeeLeaveSheetList).toString()
            binding.clDeptInfoOnLeave.visibility = View.VISIBLE
            binding.txtDeptInfoOnLeaveDetail.visibility = View.VISIBLE
            binding.txtDeptInfoOnLeaveDetail.text =
                UIHelper.BaseSchedulingHelper.getLeaveSheetMessage(
                    activity, employeeLeaveSheetList
                )
            return true
        } else {
            binding.txtDeptInfoOnLeaveDetail.visibility = View.GONE
            binding.clDeptInfoOnLeave.visibility = View.GONE
        }
        return false
    }

    /**
     * This section appears only while the TRIP option is selected and the day has trip sheets. Its
     * title string is chosen by GetTripStringResUseCase from the preferences.
     */
    private fun showTripSheetMessage(
        selectedTimeMillis: Long,
        key: Int
    ): Boolean {
        val employeeTripSheetList = getEmployeeTripSheetList(key, selectedTimeMillis)
        if (viewModel.isSelectedShift(TAShiftScheduling.TRIP) && employeeTripSheetList.isNotEmpty()) {
            binding.txtDeptInfoBusinessTripAmount.text =
                UIHelper.BaseSchedulingHelper.getEmployeeCount(employeeTripSheetList).toString()
            binding.clDeptInfoBusinessTrip.visibility = View.VISIBLE
            binding.txtDeptInfoBusinessTripDetail.visibility = View.VISIBLE
            binding.txtDeptInfoBusinessTripDetail.text =
                UIHelper.BaseSchedulingHelper.getTripSheetMessage(
                    activity, employeeTripSheetList
                )
            binding.txtDeptInfoBusinessTrip.setText(
                GetTripStringResUseCase(TubeApp.preferencesHelper)()
            )
            return true
        } else {
            binding.txtDeptInfoBusinessTripDetail.visibility = View.GONE
            binding.clDeptInfoBusinessTrip.visibility = View.GONE
        }
        return false
    }

    /**
     * This section appears only while the LEAVE option is selected and the day has leave events.
     */
    private fun showLeaveMessage(
        selectedTimeMillis: Long,
        key: Int
    ): Boolean {
        val employeeLeaveEventList = getEmployeeLeaveEventList(key, selectedTimeMillis)
        if (viewModel.isSelectedShift(TAShiftScheduling.LEAVE) && employeeLeaveEventList.isNotEmpty()) {
            binding.txtDeptInfoDayOffAmount.text =
                UIHelper.BaseSchedulingHelper.getEmployeeCount(employeeLeaveEventList).toString()

            binding.clDeptInfoDayOff.visibility = View.VISIBLE
            binding.txtDeptInfoDayOffDetail.visibility = View.VISIBLE
            binding.txtDeptInfoDayOffDetail.text =
                UIHelper.BaseSchedulingHelper.getLeaveMessage(employeeLeaveEventList)
            return true
        } else {
            binding.txtDeptInfoDayOffDetail.visibility = View.GONE
            binding.clDeptInfoDayOff.visibility = View.GONE
        }
        return false
    }

    /**
     * Runs on every resume. It sets the title again, sets the plus button to pop back, refreshes
     * the top bar, and hides the bottom bar again.
     */
    override fun hookOnResume() {
        setTitle(R.string.SH_PersonalWorkTimetable)
        setPlusOnClickListener {
            findNavController().popBackStack()
        }
        updateTopBarAndInfoPanel()
        (activity as MainFragmentActivity?)?.setBottomBarVisible(View.GONE)
        GA.view(
            "PersonalSchedulingEditFragment",
            "PersonalSchedulingEditFragment"
        )
    }

    /**
     * Detaches the pooled rows, so the next onCreateView can add the same instances to a fresh
     * layout.
     */
    override fun onDestroyView() {
        binding.llShiftsEmployee.removeAllViews()
        super.onDestroyView()
    }

    /**
     * The bottom bar is hidden in onCreateView and hookOnResume, and restored only when the
     * fragment itself is destroyed.
     */
    override fun onDestroy() {
        (activity as MainFragmentActivity?)?.setBottomBarVisible(View.VISIBLE)
        super.onDestroy()
    }

    override fun onDateSelected(
        widget: MaterialCalendarView, date: CalendarDay, selected: Boolean
    ) {
        val schedulingCalendar = viewModel.currentSchedule.value
        if (schedulingCalendar == null || schedulingCalendar.notEmpSchedulingDateRange(date.utcDate)) { // 无排班资料或员工排班起始-结束时间范围外无法点击选中
            return
        }
        // The date is stored in the view model before the option checks, so the panels refresh for
        // the tapped day even when no edit happens.
        viewModel.selectedDate = date
        binding.txtSelectedDate.text =
            getString(R.string.fragment_ta_scheduling_selected_date_format, date.calendar.time)
        viewModel.getSelectedShift()?.let {
            // When the selected option is not effective on this date, only the panels are
            // refreshed. The return avoids running the same refresh twice at the end.
            if (it.isNotEffectiveShiftScheduleDay(date)) {
                showShiftsEmployee()
                showMySelfInfo()
                return
            }
            val taCalendar = viewModel.getSelectedTaCalendar(date)
            // An edit is attempted only when the day has data, the option is a leave or matches
            // the day's shiftId, and the option is valid on that UTC date.
            if (taCalendar != null && (it.isLeaveUI || it.checkShift(taCalendar.shiftId)) && it.isValid(date.utcDate)
            ) {
                onModifyModeDataSelected(it, date)
            }
        }
        showShiftsEmployee()
        showMySelfInfo()
    }

    /**
     * Checks in order: no day data, support day, existing leave sheet, shift mismatch, same option
     * already set (which clears it), and no leave quota left. Only a day that passes all of them
     * gets the new option.
     */
    private fun onModifyModeDataSelected(shiftScheduling: TAShiftScheduling, selectedDate: CalendarDay) {
        if (viewModel.getSelectedTaCalendar(selectedDate) == null) {
            return
        }
        val taEmployeeScheduling = viewModel.getSelectedTaCalendar(selectedDate)?.shiftSchedule
        val isSupport = viewModel.getSelectedTaCalendar(selectedDate)!!.isSupport
        if (isSupport) {
            DialogUtils.showMessageOnlyDialog(context, R.string.PT_SupportCannotArrangeWorkTimetable, null)
            return
        }
        val hasLeaveSheet = viewModel.getSelectedTaCalendar(selectedDate)!!.hasLeaveSheet()
        if (hasLeaveSheet) {
            DialogUtils.showMessageOnlyDialog(context, R.string.PT_CannotChangeWorkTimetable, null)
            return
        }
        // A non-leave option that does not match the day's shiftId gets a message showing the
        // range from the option's minimum date to its maximum date.
        if (!shiftScheduling.isLeaveUI && !shiftScheduling.checkShift(
                viewModel.getSelectedTaCalendar(
                    selectedDate
                )?.shiftId
            )
        ) {
            DialogUtils.showMessageOnlyDialog(
                context, getString(
                    R.string.PT_WorkShiftAvailableDuring, DateFormatterUtils.getFormattedDate(
                        DateFormatterUtils.Formatter.DATE_SLASH,
                        viewModel.currentSchedule.value!!.getShiftMinDate(shiftScheduling)
                    ), DateFormatterUtils.getFormattedDate(
                        DateFormatterUtils.Formatter.DATE_SLASH,
                        viewModel.currentSchedule.value!!.getShiftMaxDate(shiftScheduling)
                    )
                ), null
            )
            return
        }
        val taCalendar = viewModel.getSelectedTaCalendar(selectedDate)!!
        if (taEmployeeScheduling != null && taEmployeeScheduling.shiftScheduleId == shiftScheduling.shiftScheduleId) {
            // 选择的项目，再次点击相当于取消

            clearShift(selectedDate, taCalendar)
            return
        }
        // Reached only when the day has no shift or holds a different one.
        if (taEmployeeScheduling == null || taEmployeeScheduling.shiftScheduleId != shiftScheduling.shiftScheduleId) {
            // A leave option with a quota of 0 or less cannot be placed.
            if (shiftScheduling.isLeaveUI && shiftScheduling.quota < 1) {
                DialogUtils.showMessageOnlyDialog(context, R.string.PT_NoRemainingMonthlyLeave, null)
                return
            }

            // The day gets a new scheduling object built from the chosen option, and the source
            // name is set to that option's name.
            taCalendar.shiftSchedule = TAEmployeeScheduling().apply {
                setShiftScheduling(shiftScheduling)
            }
            taCalendar.sourceShiftScheduleName = taCalendar.shiftSchedule.shiftScheduleName
            // For a shift option, the cycle entry whose cycleSn matches the day updates the times
            // and itemOptionId. If no entry matches, itemOptionId keeps its old value. Leave
            // options clear itemOptionId.
            if (!shiftScheduling.isLeaveUI) {
                shiftScheduling.cycles.firstOrNull { cy -> cy.cycleSn == taCalendar.cycleSn }?.apply {
                    taCalendar.shiftSchedule.updateShiftSchedulingCycle(taCalendar.calendarDate, this)
                    taCalendar.itemOptionId = this.itemOptionId
                }
            } else {
                taCalendar.itemOptionId = null
            }

            // The view model is given the day, the option id and the calendar's visible minimum
            // and maximum dates. invalidateDecorators then redraws the cells from the data just
            // changed.
            viewModel.updateShiftSchedule(
                taCalendar.calendarDate,
                shiftScheduling.shiftScheduleId,
                binding.mcvCalendar.minimumDate.utcDate,
                binding.mcvCalendar.maximumDate.utcDate
            )
            binding.mcvCalendar.invalidateDecorators()
        }
    }

    /**
     * Read-only dialog for department rows. It formats both times into text and has a single Close
     * button.
     */
    private fun showAdjustmentTimeDialog(start: Date, end: Date) {
        val builder = DialogUtils.newBuilder(context)
        val dialogView = View.inflate(
            context, R.layout.dialog_ta_scheduling_adjustment_time_message, null
        )
        val startTextView = dialogView.findViewById<TextView>(R.id.tv_start)
        startTextView.text = getString(
            R.string.fragment_ta_scheduling_adjustment_time_format, start
        )
        val endTextView = dialogView.findViewById<TextView>(R.id.tv_end)
        endTextView.text = getString(
            R.string.fragment_ta_scheduling_adjustment_time_format, end
        )
        builder.setPositiveButton(R.string.SH_Close, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The minute picker counts in steps of timescale, read from the "Schedule" entry of the
     * preferences. With a timescale of 15, 09:50 shows minute step 50/15 = 3, and on confirm it
     * becomes 3*15 = 45, so minutes round down to the step.
     */
    private fun showAdjustmentTimeDialog(
        start: Date, end: Date, listener: OnAdjustmentTimeChangedListener?
    ) {
        val timescale = TubeApp.preferencesHelper.timescale["Schedule"] as Int
        val builder = DialogUtils.newBuilder(context)
        val dialogView = View.inflate(context, R.layout.dialog_ta_scheduling_adjustment_time, null)
        val startTimePicker = dialogView.findViewById<TimePicker>(R.id.tp_start)
        // Without a listener, the pickers are disabled and the confirm button gets no action.
        startTimePicker.isEnabled = listener != null
        startTimePicker.currentHour = start.hours
        startTimePicker.currentMinute = start.minutes / timescale
        startTimePicker.setIs24HourView(true)
        TimePickerInterval.setTimePickerInterval(startTimePicker, timescale)
        val endTimePicker = dialogView.findViewById<TimePicker>(R.id.tp_end)
        endTimePicker.isEnabled = listener != null
        endTimePicker.currentHour = end.hours
        endTimePicker.currentMinute = end.minutes / timescale
        endTimePicker.setIs24HourView(true)
        TimePickerInterval.setTimePickerInterval(endTimePicker, timescale)
        builder.setPositiveButton(R.string.SH_Confirm, listener?.let {
            DialogInterface.OnClickListener { dialog, which ->
                val startCal = Calendar.getInstance().apply {
                    this.time = start
                    set(Calendar.HOUR_OF_DAY, startTimePicker.currentHour)
                    set(Calendar.MINUTE, startTimePicker.currentMinute * timescale)
                }
                val startTime = startCal.time
                val endCal = Calendar.getInstance().apply {
                    this.time = end
                    set(Calendar.HOUR_OF_DAY, endTimePicker.currentHour)
                    set(Calendar.MINUTE, endTimePicker.currentMinute * timescale)
                }
                val endTime = endCal.time
                listener.onAdjustmentTimeChanged(startTime, endTime)
            }
        })
        builder.setNegativeButton(R.string.SH_Cancel, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The caller guarantees shiftSchedule is not null. Start and end times appear only for
     * non-leave days that have both times; other days show the source shift name instead.
     */
    private fun showShiftInfo(taCalendar: TASchedulingCalendar.TACalendar) {
        val taEmployeeScheduling = taCalendar.shiftSchedule!!
        if (showMySelfStatus(taEmployeeScheduling)) {
            binding.clMyselfShiftSchedule.visibility = View.VISIBLE
            binding.txtShiftTime.visibility = View.VISIBLE
            binding.txtShiftSchedule.text = getShiftScheduleType(taCalendar)
            if (!taEmployeeScheduling.isLeaveUI && taEmployeeScheduling.startTime != null && taEmployeeScheduling.endTime != null) {
                //非请假和有开始结束时间才设置班别时间
                UIHelper.BaseSchedulingHelper.updateSchedulingToTextView(
                    context, binding.txtShiftTime, taCalendar.shiftTime, taEmployeeScheduling.displayWorkSlots
                )
            } else {
                binding.txtShiftScheduleSource.text =
                    if (TextUtils.isEmpty(taCalendar.sourceShiftScheduleName)) "" else taCalendar.sourceShiftScheduleName
                binding.txtShiftScheduleSource.visibility = View.VISIBLE
                binding.txtShiftTime.visibility = View.GONE
            }
            // The option's remark takes precedence over the source remark. The icon next to
            // whichever text row is visible gets the remark link, and the other icon is hidden.
            val shiftScheduleRemark = getShiftScheduleRemark(taCalendar)
            val shiftRemark = taCalendar.sourceShiftScheduleRemark ?: ""
            viewModel.currentRemark =
                if (shiftScheduleRemark.isEmpty()) shiftRemark else shiftScheduleRemark
            if (shiftScheduleRemark.isEmpty() && shiftRemark.isEmpty()) {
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
        } else {
            binding.clMyselfShiftSchedule.visibility = View.GONE
        }
    }

    /**
     * Final-billing schedules are never shown. Other schedules are shown when they have a name or
     * are a leave.
     */
    private fun showMySelfStatus(taEmployeeScheduling: TAEmployeeScheduling): Boolean {
        if(taEmployeeScheduling.isFinalBilling) {
            return false
        }
        return (taEmployeeScheduling.shiftScheduleName.isNotEmpty() || taEmployeeScheduling.isLeaveUI)
    }

    /**
     * Shows specialEvents when it is present and hides the row when it is null.
     */
    private fun showTooltipInfo(taCalendar: TASchedulingCalendar.TACalendar) {
        val tooltip = taCalendar.specialEvents
        if (tooltip != null) {
            binding.txtShiftSpecialEvents.visibility = View.VISIBLE
            binding.txtShiftSpecialEvents.text = tooltip
        } else {
            binding.txtShiftSpecialEvents.visibility = View.GONE
        }
    }

    private fun showCalendarEventShiftInfo(taCalendar: TASchedulingCalendar.TACalendar) {

        // The title comes from getCalendarEventType. Special leave, or a day without a full start
        // and end, shows the source name; otherwise the work slots are shown, or plain start and
        // end times when no slot is displayable.
        binding.txtShiftSchedule.text = getCalendarEventType(taCalendar)
        if (taCalendar.isSpecialLeave || (taCalendar.shiftSchedule == null || taCalendar.shiftSchedule.startTime == null || taCalendar.shiftSchedule.endTime == null)) {
            binding.txtShiftScheduleSource.text =
                if (TextUtils.isEmpty(taCalendar.sourceShiftScheduleName)) "" else taCalendar.sourceShiftScheduleName
            binding.txtShiftScheduleSource.visibility = View.VISIBLE
            binding.txtShiftTime.visibility = View.GONE
            binding.clMyselfShiftSchedule.visibility = View.VISIBLE
        } else {
            binding.txtShiftTime.visibility = View.VISIBLE
            val workSlots = taCalendar.shiftSchedule.displayWorkSlots
            if (UIHelper.BaseSchedulingHelper.hasDisplayableWorkSlot(workSlots)) {
                UIHelper.BaseSchedulingHelper.updateSchedulingToTextView(
                    context, binding.txtShiftTime, null, workSlots
                )
            } else {
                binding.txtShiftTime.text = getString(
                    R.string.fragment_ta_scheduling_time_format,
                    taCalendar.shiftSchedule.startTime,
                    taCalendar.shiftSchedule.endTime
                )
            }
        }
        // Same remark choice and icon placement as in showShiftInfo.
        val shiftScheduleRemark = getShiftScheduleRemark(taCalendar)
        val shiftRemark = taCalendar.sourceShiftScheduleRemark ?: ""
        viewModel.currentRemark =
            if (shiftScheduleRemark.isEmpty()) shiftRemark else shiftScheduleRemark
        if (shiftScheduleRemark.isEmpty() && shiftRemark.isEmpty()) {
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
        // The event memo is shown under the title only when it is not null.
        val description = taCalendar.calendarEvent.eventMemo
        if (description != null) {
            binding.txtShiftDescription.visibility = View.VISIBLE
            binding.txtShiftDescription.text = taCalendar.calendarEvent.eventMemo
        } else {
            binding.txtShiftDescription.visibility = View.GONE
        }

        showTooltipInfo(taCalendar)
    }

    /**
     * Both handlers capture this day's objects. They are replaced on each initMySelfInfo call that
     * reaches an editable day.
     */
    private fun initEditShiftListener(
        taEmployeeScheduling: TAEmployeeScheduling, taCalendar: TASchedulingCalendar.TACalendar
    ) {

        binding.clMyselfShiftSchedule.setOnClickListener {
            // Tap re-timing needs an editable month that allows time adjustment, and a day that is
            // neither a support day, a leave nor a cycle leave.
            if (viewModel.currentSchedule.value!!.isEditable && viewModel.currentSchedule.value!!.isAdjustmentScheduleTime && !taCalendar.isSupport && !taEmployeeScheduling.isLeave && !taEmployeeScheduling.isCycleLeave) {
                val start = taEmployeeScheduling.startTime
                val end = taEmployeeScheduling.endTime
                showAdjustmentTimeDialog(
                    start, end, EditShiftAdjustmentListener(taEmployeeScheduling, this, taCalendar)
                )
                // Warn once when the device's raw offset is not UTC+8
                if (TimeZone.getDefault().rawOffset != 28800000) {
                    // The flag is set before the dialog opens, so later taps skip the warning.
                    if (!mDSTWarningHaveShowed) {
                        mDSTWarningHaveShowed = true
                        DialogUtils.showMessageOnlyDialog(
                            context, R.string.PT_ShiftScheduleTimeWillFallOneHourWhenClientHasDST, null
                        )
                    }
                }
            }
        }
        // Long press asks for confirmation and then clears the selected day's shift.
        binding.clMyselfShiftSchedule.setOnLongClickListener {
            if (viewModel.currentSchedule.value!!.isEditable) {
                DialogUtils.showConfirmDialog(
                    context,
                    null,
                    getString(R.string.SH_ConfirmDelete),
                    R.string.SH_Confirm,
                    { _, _ ->
                        viewModel.selectedDate?.apply {
                            clearShift(this, taCalendar)
                        }

                    },
                    R.string.SH_Cancel,
                    null
                )
            }
            // Returning true consumes the long press, so the click handler does not also run.
            return@setOnLongClickListener true
        }
    }

    /**
     * Does nothing until a month is loaded. The monthly leave and vacation day counts are
     * converted to floats for TATime.
     */
    fun updateTopPanelHours() {
        if (viewModel.currentSchedule.value == null) {
            return
        }
        binding.tabAllWorkTimes.apply {
            val value = viewModel.currentSchedule.value!!
            setValue(value.standardWorkHours, WorkTimeTab.TabType.StandardWork)
            setValue(value.totalWorkMinutes, WorkTimeTab.TabType.Work)
            setValue(TATime(value.monthLeaveDaysUsed.toFloat()), WorkTimeTab.TabType.UsedMonthlyLeave)
            setValue(TATime(value.monthLeaveDaysUnUsed.toFloat()), WorkTimeTab.TabType.RemainingMonthlyLeave)
            setValue(TATime(value.vacationDays.toFloat()), WorkTimeTab.TabType.Vacation)
        }
    }

    /**
     * Unlike the other three sections, the support section does not depend on the selected option.
     * It is shown whenever the day has support entries.
     */
    private fun showSupportMessage(
        selectedTimeMillis: Long,
        key: Int
    ): Boolean {
        val employeeSupportList = getEmployeeSupportList(key, selectedTimeMillis)
        if (employeeSupportList.isNotEmpty()) {
            binding.txtDeptInfoSupportAmount.text =
                UIHelper.BaseSchedulingHelper.getEmployeeCount(employeeSupportList).toString()
            binding.clDeptInfoSupport.visibility = View.VISIBLE
            binding.txtDeptInfoSupportDetail.visibility = View.VISIBLE
            binding.txtDeptInfoSupportDetail.text = ""
            // isFirst prevents a leading newline, so three entries are joined with two newlines.
            var isFirst = true
            employeeSupportList.forEach {
                if (!isFirst) {
                    binding.txtDeptInfoSupportDetail.append("\n")
                }
                binding.txtDeptInfoSupportDetail.append(
                    UIHelper.BaseSchedulingHelper.getSupportMessage(activity, it)
                )
                isFirst = false
            }
            return true
        } else {
            binding.txtDeptInfoSupportDetail.visibility = View.GONE
            binding.clDeptInfoSupport.visibility = View.GONE
        }
        return false
    }

    // 清除班别
    private fun clearShift(
        selectedDate: CalendarDay, taCalendar: TASchedulingCalendar.TACalendar
    ) {
        // Sends a null option id for the day, then clears the day's local shift and itemOptionId.
        // It redraws the decorators, hides the personal panel and sets the view model's isClear
        // flag.
        viewModel.updateShiftSchedule(
            selectedDate.utcDate,
            null,
            binding.mcvCalendar.minimumDate.utcDate,
            binding.mcvCalendar.maximumDate.utcDate
        )
        taCalendar.shiftSchedule = null
        taCalendar.itemOptionId = null
        binding.mcvCalendar.invalidateDecorators()
        binding.clMyselfShiftSchedule.visibility = View.GONE
        viewModel.isClear = true
    }

    /**
     * A leave named "A" gives the monthly-leave unit string followed by "-A". A leave whose name
     * is empty or equal to that unit gives the unit alone, and a non-leave gives its own name.
     */
    private fun getShiftScheduleString(taCalendar: TASchedulingCalendar.TACalendar): String {
        val taEmployeeScheduling = taCalendar.shiftSchedule
        return if (taEmployeeScheduling.isLeaveUI && taEmployeeScheduling.shiftScheduleName != getString(
                R.string.SH_MonthlyLeaveUnit
            ) && taEmployeeScheduling.shiftScheduleName.isNotEmpty()
        ) {
            getString(R.string.SH_MonthlyLeaveUnit) + "-" + taEmployeeScheduling.shiftScheduleName
        } else if (taEmployeeScheduling.isLeaveUI) {
            getString(R.string.SH_MonthlyLeaveUnit)
        } else {
            taEmployeeScheduling.shiftScheduleName
        }
    }

    /**
     * Maps the three known codes to their strings. A null or any other code gives an empty string.
     */
    private fun getItemOptionIdString(itemOptionId: String?): String {
        itemOptionId?.apply {
            when (this) {
                "CY00002" -> return getString(R.string.PT_DayOff)
                "CY00003" -> return getString(R.string.SH_RestDay)
                "CY00004" -> return getString(R.string.SH_RegularLeave)
            }
        }
        return ""
    }

    /**
     * A null itemOptionId, or "CY00001" in any letter case, shows the shift name. Any other code
     * goes through getItemOptionIdString and may come out empty.
     */
    private fun getShiftScheduleType(taCalendar: TASchedulingCalendar.TACalendar): String {
        return if (taCalendar.itemOptionId != null) {
            if (taCalendar.itemOptionId.equals("CY00001", ignoreCase = true)) {
                getShiftScheduleString(taCalendar)
            } else {
                getItemOptionIdString(taCalendar.itemOptionId)
            }
        } else {
            getShiftScheduleString(taCalendar)
        }
    }

    /**
     * Finds the option in filterOptions whose shiftScheduleId equals the day's. It returns an
     * empty string when there is no match, no shift or no loaded month.
     */
    private fun getShiftScheduleRemark(taCalendar: TASchedulingCalendar.TACalendar): String {
        val shiftSchedulings = viewModel.currentSchedule.value?.filterOptions ?: emptyList()
        return shiftSchedulings.firstOrNull {
            taCalendar.shiftSchedule != null && taCalendar.shiftSchedule.shiftScheduleId == it.shiftScheduleId
        }?.shiftScheduleRemark ?: ""
    }

    /**
     * Codes "00002" and "00003" show the shift name when the day also has a shift. "00006" also
     * requires isSpecialWork. Any code not listed falls back to the SH_DayOff string.
     */
    private fun getCalendarEventType(taCalendar: TASchedulingCalendar.TACalendar): String {
        return when (taCalendar.calendarEvent.itemOptionId) {
            "00001" -> getString(R.string.PT_SpecialDayOff)
            "00002" -> if (taCalendar.shiftSchedule != null) {
                getShiftScheduleString(taCalendar)
            } else {
                getString(R.string.PT_SpecialWorkDay)
            }
            "00003" -> if (taCalendar.shiftSchedule != null) {
                getShiftScheduleString(taCalendar)
            } else {
                getString(R.string.PT_DayOffWorkPay)
            }
            "00004" -> getString(R.string.SH_RestDay)
            "00005" -> getString(R.string.SH_RegularLeave)
            "00006" -> if (taCalendar.isSpecialWork && taCalendar.shiftSchedule != null) getShiftScheduleString(
                taCalendar
            ) else getString(R.string.SH_NationalHoliday)
            else -> getString(R.string.SH_DayOff)
        }
    }

    /**
     * Groups the ranges by status: 0 under PT_Scheduled, 1 under SH_PendingForApproval and 2 under
     * SH_Released. It joins them in the order released, pending, scheduled, and appends the
     * open-period text last.
     */
    private fun createSchedulingRangeStatus(): String {
        val schedulingStatusList = viewModel.currentSchedule.value!!.schedulingRangeStatus
        var approveMessage: String? = ""
        var denyMessage: String? = ""
        var publishedMessage: String? = ""
        var openTimeMessage: String? = ""
        schedulingStatusList.forEach {
            when (it.status) {
                0 -> {
                    if (TextUtils.isEmpty(approveMessage)) {
                        approveMessage = getString(R.string.PT_Scheduled)
                    }
                    // Each heading is added once, and every range with that status follows on its
                    // own line.
                    approveMessage += "\n" + it.duration
                    // The open-period text uses the month's employee start and end dates. It is
                    // built only when both are present, and each status-0 entry rebuilds the same
                    // text.
                    if (viewModel.currentSchedule.value?.empSchedulingStartDate != null && viewModel.currentSchedule.value?.empSchedulingEndDate != null) {
                        val openTimme =
                            getString(R.string.PT_AvailableWorkTimetable)
                        val timeBuilder = StringBuilder()
                        timeBuilder.append("(")
                        timeBuilder.append(openTimme)
                        timeBuilder.append("\n")
                        timeBuilder.append(
                            getString(
                                R.string.fragment_ta_scheduling_message_open_time_format_date,
                                viewModel.currentSchedule.value!!.empSchedulingStartDate,
                                viewModel.currentSchedule.value!!.empSchedulingEndDate
                            )
                        )
                        timeBuilder.append(")")
                        openTimeMessage = timeBuilder.toString()
                    }
                }
                1 -> {
                    if (TextUtils.isEmpty(denyMessage)) {
                        denyMessage = getString(R.string.SH_PendingForApproval)
                    }
                    denyMessage += "\n" + it.duration
                }
                2 -> {
                    if (TextUtils.isEmpty(publishedMessage)) {
                        publishedMessage = getString(R.string.SH_Released)
                    }
                    publishedMessage += "\n" + it.duration
                }
            }
        }
        // Sections are separated by a blank line only when both sides are non-empty; otherwise
        // they are simply joined. For example, statuses 2 "A" and 0 "B" give the released heading,
        // "A", a blank line, the scheduled heading, then "B".
        var allMessage = publishedMessage
        if (!TextUtils.isEmpty(allMessage) && !TextUtils.isEmpty(denyMessage)) {
            allMessage += "\n\n" + denyMessage
        } else {
            allMessage += denyMessage
        }
        if (!TextUtils.isEmpty(allMessage) && !TextUtils.isEmpty(approveMessage)) {
            allMessage += "\n\n" + approveMessage
        } else {
            allMessage += approveMessage
        }
        // The open-period text follows after a single newline instead of a blank line.
        if (!TextUtils.isEmpty(allMessage) && !TextUtils.isEmpty(openTimeMessage)) {
            allMessage += "\n" + openTimeMessage
        } else {
            allMessage += openTimeMessage
        }
        return allMessage!!
    }
}
