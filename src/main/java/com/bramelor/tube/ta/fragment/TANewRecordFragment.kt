/*
 * Shows one employee's attendance on a month calendar, with a list of the selected day's details
 * below it: punches, breaks, exceptions, leave, overtime and trips. Month data is fetched three
 * months at a time. Each response is merged into mapRecord and the errorRecords and
 * computedRecords sets; the list and the calendar decorators are then rebuilt from those caches. A
 * day's list is built by RecordAdapter, which inflates one view per item directly into a
 * LinearLayout. Deleting a punch goes through a choice dialog and a delete request, then refreshes
 * the latest clock history before reloading that month.
 */
package com.bramelor.tube.ta.fragment

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.bramelor.apollologger.tracker.ExceptionTracker
import com.bramelor.httpclient.utils.APICallbacks
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.FormApplyFragmentArgs
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.controller.APICallbackFactory
import com.bramelor.tube.controller.callback.CatchErrorSimpleCallback
import com.bramelor.tube.ta.controller.TAAPIClient
import com.bramelor.tube.ta.model.TAAttendanceRecord
import com.bramelor.tube.ta.model.TAExceptionRecord
import com.bramelor.tube.ta.model.TARecord
import com.bramelor.tube.ta.model.response.TAAttendanceRecordResponse
import com.bramelor.tube.ta.model.response.TADeleteRecordResponse
import com.bramelor.tube.ta.utils.TAEmployeeSharedPreference
import com.bramelor.tube.ta.utils.TAUtil
import com.bramelor.tube.ta.view.CustomMaterialCalendarView
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.usecase.GetTripStringResUseCase
import com.bramelor.tube.utils.AccountUtils
import com.bramelor.tube.utils.DateFormatterUtils
import com.bramelor.tube.utils.DayViewDecoratorHelper
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.Utils
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener
import com.prolificinteractive.materialcalendarview.format.DateFormatDayFormatter
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter
import com.prolificinteractive.materialcalendarview.format.DayFormatter
import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

/**
 * onCreate reads the arguments and builds the callbacks, listeners, formatters and decorators.
 * onCreateView must then run before hookOnResume, because hookOnResume dereferences calendarView
 * with !!.
 */
class TANewRecordFragment : BaseFragment() {
    /**
     * True when the shown records belong to the signed-in user. It selects the self or
     * other-employee overload of the API calls and switches between personal and manager delete
     * permissions.
     */
    var mIsSelf = true
    private var mAdapter: RecordAdapter? = null
    /**
     * Set only by loadCheckInOtherRules when viewing another employee. It stays false if neither
     * of the two attendance auth keys is in authList.
     */
    private var mHasManagerDeletesPermission = false
    /**
     * Cache keyed by month. A null value marks a month whose request is still in flight, so it is
     * not requested twice. A non-null value maps each day key to that day's record.
     */
    val mapRecord: MutableMap<String, MutableMap<String, TAAttendanceRecord>?> = HashMap()
    /**
     * Day keys of records that have at least one exception. Keys are only added while responses
     * are merged; clearCachedRecords is the only place this set is emptied.
     */
    val errorRecords: MutableSet<String> = HashSet()
    /**
     * Day keys of computed records. ErrorDayViewDecorator skips these days even when they are also
     * in errorRecords.
     */
    val computedRecords: MutableSet<String> = HashSet()
    var authList: List<String>? = null
    var calendarView: CustomMaterialCalendarView? = null
    lateinit var mAPICallbacks: APICallbacks
    /**
     * Set after a successful delete. onDestroy reads it to tell the target fragment that the data
     * changed.
     */
    var mDataChanged = false
    private var selectionDate: Date? = null
    /**
     * Raised before leaving for the form apply screen so that hookOnResume drops every cached
     * month and fetches again.
     */
    private var mNeedReloadOnResume = false
    private lateinit var onDateSelectedListener: OnDateSelectedListener
    private lateinit var onMonthChangedListener: OnMonthChangedListener
    private lateinit var weekDayFormatter: WeekDayFormatter
    private lateinit var titleFormatter: DateFormatTitleFormatter
    private lateinit var todayDayViewDecorator: DayViewDecorator
    private lateinit var errorDayViewDecorator: ErrorDayViewDecorator
    private lateinit var selectedDayViewDecorator: DayViewDecorator
    private lateinit var holidayDayViewDecorator: DayViewDecorator
    private lateinit var dayFormatter: DayFormatter
    private var mRecordLinearLayout: LinearLayout? = null
    /**
     * Taken from the PersonalOddRecords authorization. When false, the list omits exceptions and
     * applied forms, and the error decorator is never added.
     */
    private var isShowErrorRecord: Boolean = true
    var employeeId: String? = null

    override fun preAttach() {
        // The action bar is hidden only when the key is present and set to true. An absent key
        // leaves the default.
        this.arguments?.let { bundle ->
            if (bundle.containsKey(KEY_NO_ACTION_BAR) && bundle.getBoolean(KEY_NO_ACTION_BAR)) {
                unAllowedActionBar()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            val keys = bundle.getStringArray(KEY_AUTH)
            // newInstance always stores an array, possibly empty, so a fragment built that way has
            // a non-null authList. loadCheckInOtherRules depends on this.
            authList = keys?.asList()
            isShowErrorRecord = AccountUtils.isValidAuthorization("PersonalOddRecords")
            if (bundle.containsKey(ARG_EMPLOYEE_ID)) {
                employeeId = bundle.getString(ARG_EMPLOYEE_ID)
                // Viewing oneself requires the argument id to equal the current user id. Any
                // non-empty ARG_FROM then forces the other-employee mode even for the same id.
                mIsSelf = Utils.getCurrentUserId() == employeeId
                if (bundle.containsKey(ARG_FROM) && bundle.getString(ARG_FROM) != "") mIsSelf = false
                if (!mIsSelf) {
                    loadCheckInOtherRules()
                }
            }
            if (bundle.containsKey(ARG_SELECTION_DATE)) {
                // Used only when the calendar has no selection yet in hookOnResume. It then both
                // selects that day and scrolls to its month.
                this.selectionDate = bundle.getSerializable(ARG_SELECTION_DATE) as Date?
            }
        }
        // Shared by every attendance and delete request of this fragment. The task id tells the
        // two kinds of result apart.
        this.mAPICallbacks = object : CatchErrorSimpleCallback(this@TANewRecordFragment) {
            override fun onSuccess(task: Int, data: Any) {
                // attendance records of a month loaded
                if (task == TAAPIClient.TASK_GET_ATTENDANCE) {
                    val response = data as TAAttendanceRecordResponse

                    // getKey pads the parts, so year 2024 and month 3 give "202403". Lookups
                    // elsewhere build month keys with the YEAR_MONTH_KEY formatter.
                    val key = getKey(response.year, response.month)
                    val records = response.data

                    val recordMap: MutableMap<String, TAAttendanceRecord>

                    // An existing map is reused rather than replaced, so a reload after a delete
                    // overwrites only the days it returns. Days absent from the new response keep
                    // their old entries.
                    if (mapRecord.containsKey(key) && mapRecord[key] != null) {
                        recordMap = mapRecord[key]!!
                    } else {
                        recordMap = HashMap()
                        mapRecord[key] = recordMap
                    }

                    for (record in records) {
                        val dateKey = DateFormatterUtils.getFormattedDate(
                                DateFormatterUtils.Formatter.DATE_KEY,
                                record.attendanceDate,
                                TubeApp.companyTimeZone,
                        )

                        // Each day key holds one record; a later record for the same day replaces
                        // the earlier one.
                        recordMap[dateKey] = record
                        if (record.exceptionList.isNotEmpty()) {
                            errorRecords.add(dateKey)
                        }
                    }
                    addComputedRecords(records)
                    mapRecord[key] = recordMap
                    dismissLoadDialog()
                    // The list is redrawn only if the selected day falls in a loaded month.
                    // Otherwise showSelectedData leaves it unchanged.
                    showSelectedData()
                    calendarView?.invalidateDecorators()
                // punch record deleted
                } else if (task == TAAPIClient.TASK_DELETE_TARECORD) {
                    // Set before any parsing, so the target fragment is notified on destroy even
                    // if the rest of this branch throws.
                    mDataChanged = true
                    val response = data as TADeleteRecordResponse
                    try {
                        val startCalendar = Calendar.getInstance()
                        startCalendar.clear()
                        // The calendar is cleared first so that no fields from the current time
                        // remain if the parse only sets some of them.
                        startCalendar.time =
                                DateFormatterUtils.getDate(DateFormatterUtils.Formatter.DATE_TIME_TZ_DASH, response.AttendanceDate)
                        val startYear = startCalendar.get(Calendar.YEAR)
                        val startMonth = startCalendar.get(Calendar.MONTH)
                        val startDate = startCalendar.get(Calendar.DATE)

                        val endCalendar = Calendar.getInstance()
                        val endYear = endCalendar.get(Calendar.YEAR)
                        val endMonth = endCalendar.get(Calendar.MONTH)
                        val endDate = endCalendar.get(Calendar.DATE)

                        val shouldUpdateNow = startYear == endYear && startMonth == endMonth && startDate == endDate

                        // The stored latest clock history is dropped and fetched again. Once that
                        // request finishes, whether or not it succeeds, the deleted punch's month is
                        // reloaded through mAPICallbacks, so the list and decorators are refreshed.
                        TAEmployeeSharedPreference.newInstance(activity).deleteLatestClockedHistory()
                        // Uses the Date overload of getAttendanceRecord. The month reload
                        // therefore does not go through getMonthRecordFromAPI and adds no null
                        // placeholder to mapRecord.
                        val reloadMonth = {
                            TAAPIClient.getInstance().getAttendanceRecord(
                                    context,
                                    mIsSelf,
                                    employeeId,
                                    startCalendar.time,
                                    mAPICallbacks,
                                    authList,
                            )
                        }
                        TAAPIClient.getInstance().getEmployeeLatestClockedHistory(
                                requireContext(),
                                object : APICallbackFactory.SimpleCallback(this@TANewRecordFragment) {
                                    override fun onSuccess(task: Int, data: Any) {
                                        reloadMonth()
                                    }

                                    override fun onFailure(task: Int, message: String) {
                                        reloadMonth()
                                    }
                                })
                    } catch (e: Exception) {
                        // A parse or call error is logged and then rethrown wrapped in a
                        // RuntimeException, so it propagates out of onSuccess.
                        ExceptionTracker.logHandledException(e)
                        throw RuntimeException(e)
                    }
                }
            }

            override fun onFailure(task: Int, message: String) {
                // The failure does not say which month it was for, so the null placeholders of
                // all months still loading are dropped. getMonthRecordFromAPI then requests the
                // failed month again when the user comes back to it.
                if (task == TAAPIClient.TASK_GET_ATTENDANCE) mapRecord.entries.removeAll { it.value == null }
                dismissLoadDialog()
                DialogUtils.showMessageDialog(context,
                        R.string.SH_Message,
                        message,
                        R.string.SH_Confirm,
                        null)
            }

            override fun onNetworkFailed(task: Int) {
                // As in onFailure, so a month that failed offline is requested again.
                if (task == TAAPIClient.TASK_GET_ATTENDANCE) mapRecord.entries.removeAll { it.value == null }
            }

            // Marks computed days independently of exceptions. A day can be in both sets, and then
            // the error decorator skips it.
            private fun addComputedRecords(list: List<TAAttendanceRecord>) {
                for (record in list) {
                    if (record.isComputed) {
                        val dateKey = DateFormatterUtils.getFormattedDate(
                                DateFormatterUtils.Formatter.DATE_KEY,
                                record.attendanceDate, TubeApp.companyTimeZone)
                        computedRecords.add(dateKey)
                    }
                }
            }
        }
        // When the selected day's month is already cached, getMonthRecordFromAPI returns false and
        // the list is redrawn at once. Otherwise the TASK_GET_ATTENDANCE response redraws it.
        onDateSelectedListener = OnDateSelectedListener { _, date, selected ->
            if (selected && !getMonthRecordFromAPI(date)) showSelectedData()
        } //onDateSelectedListener
        // Paging to a month fetches it and both neighbours. A redraw happens here only when the
        // centre month was already cached.
        onMonthChangedListener = OnMonthChangedListener { _, date ->
            if (getThreeMonthRecordFromAPI(date)) {
                showSelectedData()
                calendarView?.invalidateDecorators()
            }
        }
        // A single Calendar is reused for every call. Setting DAY_OF_WEEK and reading the short US
        // name turns Calendar.SUNDAY (1) into "Sun".
        weekDayFormatter = object : WeekDayFormatter {
            val CALENDAR: Calendar = Calendar.getInstance()
            override fun format(dayOfWeek: Int): CharSequence {
                CALENDAR[Calendar.DAY_OF_WEEK] = dayOfWeek
                return CALENDAR.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.US)
            }
        } //weekDayFormatter
        // Month titles come out as year and month with a slash, for example "2024/03".
        titleFormatter = DateFormatTitleFormatter(SimpleDateFormat("yyyy/MM", Locale.getDefault()))
        todayDayViewDecorator = DayViewDecoratorHelper.TodayDayViewDecorator(context, resources.getDimension(R.dimen.fragment_ta_scheduling_dot_8dp))
        // Radius and text size both come from the same mcv_text_size dimension, converted from
        // pixels to float.
        errorDayViewDecorator = ErrorDayViewDecorator("#B40F1B", resources.getDimensionPixelSize(R.dimen.mcv_text_size).toFloat())
        selectedDayViewDecorator = DayViewDecoratorHelper.SelectedDayViewDecorator(resources.getDimensionPixelSize(R.dimen.mcv_text_size).toFloat(),
                resources.getDimensionPixelSize(R.dimen.dimen_2dp).toFloat())
        holidayDayViewDecorator = HolidayViewDecorator("#99999B", resources.getDimensionPixelSize(R.dimen.mcv_text_size).toFloat())
        // Day numbers are always two digits, so the 5th shows as "05".
        dayFormatter = DateFormatDayFormatter(SimpleDateFormat("dd"))
    }

    private fun loadCheckInOtherRules() {
        // The first matching auth key wins. If both keys are present, only the
        // APP-EmployeeAttendance delete right is checked.
        if (authList!!.contains("APP-EmployeeAttendance")) {
            mHasManagerDeletesPermission = AccountUtils.isValidAuthorization(
                "SupervisorCheckInMaintainRecords",
                "Delete"
            )
        } else if (authList!!.contains("APP-EmployeeAttendanceSec")) {
            mHasManagerDeletesPermission = AccountUtils.isValidAuthorization(
                "SupervisorCheckInMaintainRecordsSec",
                "Delete"
            )
        }
    }

    /**
     * One list row. Its constructor chooses the fields to fill, and type selects the view holder.
     * Fields that a constructor leaves unset keep 0 or null.
     */
    private class RecordAdapterData {
        var backgroundColorResourceId = 0
        var time: String? = null
        var location: String? = null
        var punchMode: String? = null
        var workType: String? = null
        var errorMessage: String? = null
        var exceptionId: String? = null
        var attendanceOnDate: Date? = null
        var type = 0
        var onClickListener: View.OnClickListener? = null
        var title: String? = null

        constructor(title: String?, backgroundColorResourceId: Int, type: Int) {
            this.title = title
            this.backgroundColorResourceId = backgroundColorResourceId
            this.type = type
        }

        /**
         * Error rows take the exception's reason and id. backgroundColorResourceId stays 0, so
         * ErrorViewHolder calls setBackgroundResource(0), which on Android clears the background.
         */
        constructor(error: TAExceptionRecord,
                    attendanceOnDate: Date?, type: Int, onClickListener: View.OnClickListener?,
        ) {
            errorMessage = error.Reason
            exceptionId = error.ExceptionId
            this.attendanceOnDate = attendanceOnDate
            this.type = type
            this.onClickListener = onClickListener
        }

        /**
         * A single-time punch row that delegates with a null end time. time then holds only the
         * start, for example "09:00".
         */
        constructor(workType: String?, startTime: String?,
                    punchesLocation: String?,
                    mode: String?,
                    type: Int,
                    onClickListener: View.OnClickListener?,
        ) : this(workType, startTime, null, punchesLocation, mode, type, onClickListener) {
        }

        /**
         * Both times pass through convertDateToStringByView, which returns "" on failure. A start
         * of 09:00 and an end of 18:00 give "09:00 ~ 18:00"; an empty end drops the separator.
         */
        constructor(workType: String?,
                    startTime: String?, endTime: String?,
                    punchesLocation: String?,
                    mode: String?,
                    type: Int,
                    onClickListener: View.OnClickListener?,
        ) {
            this.onClickListener = onClickListener
            this.workType = workType
            val end = convertDateToStringByView(endTime)
            val start = convertDateToStringByView(startTime)
            time = start +
                    if (TextUtils.isEmpty(end))
                        ""
                    else
                        " ~ $end"
            location = punchesLocation
            // A non-null mode X becomes "-X". A null mode becomes "", which PunchViewHolder hides.
            punchMode = if (mode != null) "-$mode" else ""
            this.type = type
        }

        constructor(title: String?, type: Int) {
            this.title = title
            this.type = type
        }
    }

    /**
     * Holds the inflated root and the view type it was made for. setData binds one
     * RecordAdapterData onto the views that were looked up.
     */
    private abstract class MyViewHolder(var rootView: View) {
        var viewType = 0

        abstract fun setData(recordAdapterData: RecordAdapterData)
    }

    private inner class TitleViewHolder(itemView: View) : MyViewHolder(itemView) {
        private val mTitleTextView: TextView = itemView.findViewById(R.id.item_fragment_ta_new_record_title_text_view)

        override fun setData(recordAdapterData: RecordAdapterData) {
            mTitleTextView.text = recordAdapterData.title
            // Section titles carry their colour in backgroundColorResourceId: grey from
            // createTitle, red for the error header.
            mTitleTextView.setBackgroundResource(recordAdapterData.backgroundColorResourceId)
        }

    }

    private inner class PunchViewHolder(itemView: View) : MyViewHolder(itemView) {
        private val mWorkTypeTextView: TextView
        private val mTimeTextView: TextView
        private val mLocationTextView: TextView
        private val mModeTextView: TextView

        init {
            mWorkTypeTextView = itemView.findViewById(R.id.item_fragment_ta_new_record_work_type_text_view)
            mTimeTextView = itemView.findViewById(R.id.item_fragment_ta_new_record_time_text_view)
            mLocationTextView = itemView.findViewById(R.id.item_fragment_ta_new_record_location_text_view)
            mModeTextView = itemView.findViewById(R.id.item_fragment_ta_new_record_mode_text_view)
        }

        private val mParentLayoutView: View = itemView.findViewById(R.id.item_fragment_ta_new_record_parent_layout)

        override fun setData(recordAdapterData: RecordAdapterData) {
            mWorkTypeTextView.visibility = if (TextUtils.isEmpty(recordAdapterData.workType)) View.GONE else View.VISIBLE
            mWorkTypeTextView.text = recordAdapterData.workType
            mTimeTextView.text = recordAdapterData.time
            mLocationTextView.text = recordAdapterData.location
            // Only the hide case is written. This holds because getView inflates a fresh view for
            // every row, so no earlier row's state can carry over.
            if (recordAdapterData.punchMode == null || recordAdapterData.punchMode!!.isEmpty()) {
                mModeTextView.visibility = View.GONE
            } else {
                mModeTextView.text = recordAdapterData.punchMode

            }
            // The listener is null when delete is not permitted, or for rows built by addItem.
            mParentLayoutView.setOnClickListener(recordAdapterData.onClickListener)
        }
    }

    private inner class AppliedFormsViewHolder(itemView: View) : MyViewHolder(itemView) {
        private val mAppliedFormsTextView: TextView =
            itemView.findViewById(R.id.item_fragment_ta_new_record_applied_forms_text_view)

        override fun setData(recordAdapterData: RecordAdapterData) {
            mAppliedFormsTextView.text = recordAdapterData.title
        }

    }

    private inner class ErrorViewHolder(itemView: View) : MyViewHolder(itemView) {
        private val mErrorMessageTextView: TextView
        private val mErrorLayout: View
        private val mArrowView: View

        init {
            mErrorMessageTextView = itemView.findViewById(R.id.item_fragment_ta_new_record_error_text_view)
            mErrorLayout = itemView.findViewById(R.id.item_fragment_ta_new_record_error_layout)
            mArrowView = itemView.findViewById(R.id.item_fragment_ta_new_record_error_arrow)
        }

        override fun setData(recordAdapterData: RecordAdapterData) {
            mErrorMessageTextView.text = recordAdapterData.errorMessage
            // The exception id is kept as the view's tag; nothing here reads it back.
            mErrorMessageTextView.tag = recordAdapterData.exceptionId
            mErrorMessageTextView.setBackgroundResource(recordAdapterData.backgroundColorResourceId)
            val clickListener = recordAdapterData.onClickListener
            mArrowView.visibility = if (clickListener == null) View.GONE else View.VISIBLE
            // setOnClickListener marks the view clickable even for a null listener. isClickable is
            // therefore set afterwards from whether a listener exists.
            mErrorLayout.setOnClickListener(clickListener)
            mErrorLayout.isClickable = clickListener != null
        }
    }

    private inner class EmptyViewHolder(itemView: View) : MyViewHolder(itemView) {
        private val mEmptyTextView: TextView = itemView.findViewById(R.id.item_punch_record_empty_info_text_view)
        override fun setData(recordAdapterData: RecordAdapterData) {
            mEmptyTextView.text = recordAdapterData.title
        }
    }

    /**
     * Used as a factory rather than as a list adapter. addViews asks it for each row's view and
     * places the views in a LinearLayout, so rows are never recycled.
     */
    private inner class RecordAdapter : BaseAdapter() {
        private var mRecordAdapterDataCollection: MutableList<RecordAdapterData> = ArrayList()

        override fun getItemId(position: Int): Long {
            // Every row reports id 0; no caller here uses item ids.
            return 0L
        }

        private fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val viewHolder: MyViewHolder

            // Computed and no-record rows share the empty-info layout. An unknown type falls back
            // to the title layout.
            viewHolder = when (viewType) {
                TYPE_STRING -> TitleViewHolder(layoutInflater.inflate(R.layout.item_fragment_ta_new_record_title, parent, false))
                TYPE_ERROR -> ErrorViewHolder(layoutInflater.inflate(R.layout.item_fragment_ta_new_record_error, parent, false))
                TYPE_PUNCH -> PunchViewHolder(layoutInflater.inflate(R.layout.item_fragment_ta_new_record_punch_record, parent, false))
                TYPE_COMPUTED -> EmptyViewHolder(layoutInflater.inflate(R.layout.item_punch_record_empty_info, parent, false))
                TYPE_NO_RECORD -> EmptyViewHolder(layoutInflater.inflate(R.layout.item_punch_record_empty_info, parent, false))
                TYPE_APPLIED_FORMS -> AppliedFormsViewHolder(layoutInflater.inflate(R.layout.item_fragment_ta_new_record_applied_forms, parent, false))
                else -> TitleViewHolder(layoutInflater.inflate(R.layout.item_fragment_ta_new_record_title, parent, false))
            }

            viewHolder.viewType = viewType
            return viewHolder
        }

        private fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
            val adapterData = mRecordAdapterDataCollection[position]
            viewHolder.setData(adapterData)
        }

        override fun getCount(): Int {
            return mRecordAdapterDataCollection.size
        }

        override fun getItem(position: Int): Any {
            return mRecordAdapterDataCollection[position]
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // convertView is ignored, so every call inflates a new view.
            val viewHolder = onCreateViewHolder(parent, getItemViewType(position))
            onBindViewHolder(viewHolder, position)
            return viewHolder.rootView
        }

        override fun getItemViewType(position: Int): Int {
            return mRecordAdapterDataCollection[position].type
        }

        fun addViews(rootView: ViewGroup?) {
            // Existing rows are removed before the new ones are added, so a redraw replaces the
            // day's list completely. With a null layout the safe call skips the getView argument
            // too, and nothing happens.
            rootView?.removeAllViews()
            val count = count
            for (i in 0 until count) {
                rootView?.addView(getView(i, null, rootView))
            }
        }

        /**
         * Rebuilds the row list for one day into a new list. record must be non-null because of
         * the !! here. addViews must run afterwards to show the result, as showSelectedData does.
         */
        fun setRecordAdapterDataCollection(record: TAAttendanceRecord?): RecordAdapter {
//        clear
            mRecordAdapterDataCollection = ArrayList()

//        computed
            if (record!!.isComputed && !record.isShowDetailAfterComputed) {
                // A computed day without the detail flag shows only this one row and skips every
                // other section.
                val computedItem = RecordAdapterData(resources.getString(R.string.SH_DataIsConcluded),
                        android.R.color.white,
                        TYPE_COMPUTED)
                mRecordAdapterDataCollection.add(computedItem)
            } else {
                // error
                if (isShowErrorRecord)
                    // Error rows and the applied-forms row both come from addErrorItem, so turning
                    // off isShowErrorRecord hides both.
                    addErrorItem(record)
                // work
                run {
                    // The last argument reaches getDeletePunchRecordClickListener as the record
                    // type. The delete dialog compares it with TAUtil.TA_RECORDS_TYPE_WORK to
                    // choose between check-in/out and break labels.
                    val addToList = newRecordAdapterData(record.workList, R.string.PT_Work, R.string.PT_CheckIn, R.string.PT_CheckOut, TYPE_ERROR)
                    mRecordAdapterDataCollection.addAll(addToList)
                }
                // rest
                run {
                    val addToList = newRecordAdapterData(record.restList, R.string.PT_Break, R.string.PT_Start, R.string.PT_End, TYPE_COMPUTED)
                    mRecordAdapterDataCollection.addAll(addToList)
                }
                // out of office
                addItem(record.outOfOfficeList, R.string.PT_OutOfOffice)
                // leave
                addItem(record.leaveList, R.string.PT_OnLeave)
                // overtime
                addItem(record.overtimeList, R.string.SH_Overtime)
                // trip
                addItem(record.tripList, GetTripStringResUseCase(TubeApp.preferencesHelper).invoke())
            }

//        empty
            if (mRecordAdapterDataCollection.isEmpty()) {
                // Added when no section produced a row, for example when every list is empty and
                // there are no exceptions.
                val noRecordItem = RecordAdapterData(resources.getString(R.string.PT_NoCheckInAndOutRecords),
                        android.R.color.white,
                        TYPE_NO_RECORD)
                mRecordAdapterDataCollection.add(noRecordItem)
            }

            notifyDataSetChanged()
            return this
        }

        /**
         * Used for out-of-office, leave, overtime and trips. It adds a title and one row per
         * entry. type becomes the first line, content the location and subContent the mode. These
         * rows get no click listener.
         */
        private fun addItem(attendanceRecords: List<AttendanceRecord>,
                            nameResId: Int,
        ) {
            if (attendanceRecords.isNotEmpty()) {
                val itemTitle = getString(nameResId)
                mRecordAdapterDataCollection.add(createTitle(itemTitle))
                for (attendanceRecord in attendanceRecords) {
                    mRecordAdapterDataCollection.add(RecordAdapterData(attendanceRecord.type, attendanceRecord.startTime, attendanceRecord.endTime, attendanceRecord.content, attendanceRecord.subContent, TYPE_PUNCH, null))
                }
            }
        }

        private fun addErrorItem(taAttendanceRecord: TAAttendanceRecord) {
            run {
                val errorList: List<TAExceptionRecord> = taAttendanceRecord.exceptionList
                if (errorList.isNotEmpty()) {
                    val errorTitle = resources.getString(R.string.PT_Error)
                    // The error header uses a red background rather than the grey of createTitle.
                    mRecordAdapterDataCollection.add(RecordAdapterData(errorTitle, R.color.color_bgn_b40f1b, TYPE_STRING))
                    // Read once per day. The getter returns null without form-apply permission,
                    // and the error rows then show no arrow.
                    val onClickListener = exceptionRecordClickListener
                    for (errorRecord in taAttendanceRecord.exceptionList) {
                        mRecordAdapterDataCollection.add(RecordAdapterData(errorRecord, taAttendanceRecord.attendanceDate, TYPE_ERROR, onClickListener))
                    }
                }
            }
            run {
                val appliedForms = taAttendanceRecord.appliedForms
                // The value is placed in front of the pending-approval text in a single row.
                if (!appliedForms.isNullOrEmpty()) {
                    mRecordAdapterDataCollection.add(RecordAdapterData("${appliedForms} ${getString(R.string.SH_PendingForApproval)}", TYPE_APPLIED_FORMS))
                }
            }
        }

        /**
         * Emits a title and then up to two rows per TARecord: an in row when the in history id is
         * set and an out row when the out id is set. A record with only a check-in therefore adds
         * one row. An empty list adds nothing, not even the title.
         */
        private fun newRecordAdapterData(list: List<TARecord>,
                                         titleRes: Int,
                                         recordName1: Int,
                                         recordName2: Int,
                                         type: Int,
        ): MutableList<RecordAdapterData> {
            val adapterDataCollection: MutableList<RecordAdapterData> = ArrayList()
            if (list.isNotEmpty()) {
                val title = getString(titleRes)
                adapterDataCollection.add(createTitle(title))
                for (record in list) {
                    if (record.inAttendanceHistoryId != null) {
                        val data = RecordAdapterData(
                            getString(recordName1),
                            record.inAttendanceOn,
                            record.language_InPunchesLocation,
                            record.inOriginType,
                            TYPE_PUNCH,
                            getDeletePunchRecordClickListener(type, record),
                        )
                        adapterDataCollection.add(data)
                    }
                    if (record.outAttendanceHistoryId != null) {
                        val data = RecordAdapterData(
                            getString(recordName2),
                            record.outAttendanceOn,
                            record.language_OutPunchesLocation,
                            record.outOriginType,
                            TYPE_PUNCH,
                            getDeletePunchRecordClickListener(type, record),
                        )
                        adapterDataCollection.add(data)
                    }
                }
            }
            return adapterDataCollection
        }

        private fun createTitle(title: String): RecordAdapterData {
            return RecordAdapterData(title, R.color.color_text_blk_999999, TYPE_STRING)
        }
    }

    /**
     * Sets up the calendar with the formatters and decorators made in onCreate. The error
     * decorator is added only when error records are shown.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView: View = inflater.inflate(R.layout.fragment_ta_new_record, container, false)
        val calendarView = rootView.findViewById<CustomMaterialCalendarView>(R.id.calendar).apply {
            setTitleFormatter(titleFormatter)
            setTileSizeDp(16)
            setOnDateChangedListener(onDateSelectedListener)
            setOnMonthChangedListener(onMonthChangedListener)
            setWeekDayFormatter(weekDayFormatter)
            addDecorator(todayDayViewDecorator)
            if (isShowErrorRecord)
                addDecorator(errorDayViewDecorator)
            addDecorator(holidayDayViewDecorator)
            addDecorator(selectedDayViewDecorator)
            setDayFormatter(dayFormatter)
        }
        this.calendarView = calendarView
        mAdapter = RecordAdapter()
        mRecordLinearLayout = rootView.findViewById(R.id.fragment_ta_new_record_linear_layout)
        return rootView
    }

    override fun hookOnResume() {
        // An explicit title argument wins over the default attendance-record title.
        val title = arguments?.getString(ARG_TITLE) ?: getString(R.string.PT_AttendanceRecord)

        setTitle(title)

        // The flag is cleared before the caches, so this forced reload happens once per return
        // from the form screen.
        if (mNeedReloadOnResume) {
            mNeedReloadOnResume = false
            clearCachedRecords()
        }

        // A calendar that already has a selection keeps it. Only a fresh view gets today or the
        // date passed in or saved by navigateToFormApply.
        if (calendarView?.selectedDate == null) {
            if (selectionDate == null) {
                calendarView?.selectedDate = CalendarDay.today()
            } else {
                calendarView?.setSelectedDate(selectionDate)
                calendarView?.setCurrentDate(selectionDate)
            }
        }
        // Fetches the selected month and its neighbours. The list is drawn here only when the
        // centre month was already cached.
        if (getThreeMonthRecordFromAPI(calendarView!!.selectedDate)) showSelectedData()
        GA.view("TANewRecordFragment", "TANewRecordFragment", )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The parent's target fragment takes priority. The fragment's own target is told only when
        // the parent has none. Nothing is sent unless a delete succeeded.
        if (parentFragment?.targetFragment != null && mDataChanged) {
            parentFragment?.targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        } else if (targetFragment != null && mDataChanged) {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        }
    }

    private fun getKey(year: Int, month: Int): String {
        return String.format("%04d%02d", year, month)
    }

    /**
     * This overload and the three below are synchronized on the fragment. The containsKey check
     * and the placeholder insert happen together under that lock.
     */
    @Synchronized
    private fun getMonthRecordFromAPI(date: Calendar?): Boolean {
        val key = DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.YEAR_MONTH_KEY, date!!.time)
        // Returns true when a request started and false when the month is loaded or already in
        // flight. A month that failed has had its placeholder removed, so it is requested again.
        if (!mapRecord.containsKey(key)) {
            mapRecord[key] = null
            showLoadDialog()
            TAAPIClient.getInstance().getAttendanceRecord(
                    activity,
                    mIsSelf,
                    employeeId,
                    date[Calendar.YEAR], date[Calendar.MONTH] + 1,
                    mAPICallbacks,
                    authList,
            )
            return true
        }
        return false
    }

    @Synchronized
    private fun getMonthRecordFromAPI(date: CalendarDay): Boolean {
        val calendar = date.calendar
        return getMonthRecordFromAPI(calendar)
    }

    @Synchronized
    private fun getThreeMonthRecordFromAPI(date: Calendar?): Boolean {
        // Copies only year, month and day into a new calendar, so moving it does not change the
        // caller's date.
        val last = GregorianCalendar(date!![Calendar.YEAR], date[Calendar.MONTH], date[Calendar.DAY_OF_MONTH])
        // The boolean is negated, so this returns true when the centre month was already cached
        // and false when a request had to start. Callers then show the day at once only in the
        // cached case; otherwise the TASK_GET_ATTENDANCE response shows it.
        var result = !getMonthRecordFromAPI(last)
        // Starting from 15 March, this requests February, and the add of two months then requests
        // April. For a 31st, add clamps the day, for example 31 March to 29 February in 2024, and
        // the month still comes out right.
        last.add(Calendar.MONTH, -1)
        getMonthRecordFromAPI(last)
        last.add(Calendar.MONTH, 2)
        getMonthRecordFromAPI(last)
        return result
    }

    @Synchronized
    private fun getThreeMonthRecordFromAPI(date: CalendarDay): Boolean {
        // Converted through Date, so the calendar uses the default time zone and locale.
        val calendar = GregorianCalendar()
        calendar.time = (date.date)
        return getThreeMonthRecordFromAPI(calendar)
    }

    /**
     * Looks up the selected day in the cache. When the month is still pending, or the day has no
     * record, the list currently shown is left as it is.
     */
    fun showSelectedData() {
        val date: Date = calendarView!!.getSelectedDate().date
        val key = DateFormatterUtils.getFormattedDate(
                DateFormatterUtils.Formatter.YEAR_MONTH_KEY,
                date,
        )
        if (mapRecord.containsKey(key)) {
            val recordMap = mapRecord[key]
            val recordKey = DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_KEY, date)
            if (recordMap != null && recordMap.containsKey(recordKey)) {
                mAdapter?.setRecordAdapterDataCollection(recordMap[recordKey])
                mAdapter?.addViews(mRecordLinearLayout)
            }
        }
    }

    private fun getDeletePunchRecordClickListener(@TAUtil.RecordType recordType: Int, record: TARecord): View.OnClickListener? {
        // Permission is checked when the rows are built. A change in permission takes effect only
        // on the next redraw.
        return if (hasDeletePermission()) View.OnClickListener { showDeleteRecordDialog(record, recordType) } else null
    }

    @Suppress("DEPRECATION")
    private fun hasDeletePermission(): Boolean {
        // Self-deletion needs both the company's mis-clocking deletion setting and the
        // PersonalWorkRecords Delete right. Another employee's records need the manager right from
        // loadCheckInOtherRules.
        return if (mIsSelf)
            TubeApp.preferencesHelper.getEmployeeAttendanceSettings().isMisClockingDeletion && TubeApp.authRepo
                .isValidAuthorization(
                "PersonalWorkRecords",
                "Delete"
            )
        else mHasManagerDeletesPermission
    }

    /**
     * Each read builds a new listener. It is null unless the user views their own records and
     * holds FormApplication.
     */
    private val exceptionRecordClickListener: View.OnClickListener?
        get() = if (hasFormApplyPermission())
            View.OnClickListener {
                navigateToFormApply()
            }
        else null

    @Suppress("DEPRECATION")
    private fun hasFormApplyPermission(): Boolean {
        return mIsSelf && TubeApp.authRepo.isValidAuthorization("FormApplication")
    }

    /**
     * Navigates to the form apply screen, keeping the selected date and reloading the records
     * when this fragment is resumed.
     */
    private fun navigateToFormApply() {
        // Saving the date lets hookOnResume restore the same day if the view is recreated on
        // return.
        calendarView?.selectedDate?.date?.let { date ->
            selectionDate = date
        }
        mNeedReloadOnResume = true
        try {
            findNavController().navigateForward(R.id.formApplyFragment, FormApplyFragmentArgs(false).toBundle())
        } catch (e: Exception) {
            // On a failed navigation the reload flag is reset, so the cache survives the next
            // resume.
            mNeedReloadOnResume = false
            ExceptionTracker.logHandledException(e)
        }
    }

    private fun clearCachedRecords() {
        // This also drops the null placeholders of requests still loading, so those months are
        // fetched again.
        mapRecord.clear()
        errorRecords.clear()
        computedRecords.clear()
    }

    /**
     * Colours a day only when it is in the month now shown, has an exception and is not computed.
     */
    inner class ErrorDayViewDecorator(backgroundColorCode: String, backgroundRadius: Float) : DayViewDecoratorHelper.AbstractTextDayViewDecorator(
            DayViewDecoratorHelper.AbstractTextDayViewDecorator.createBackgroundSpan(backgroundColorCode, backgroundRadius), ) {
        override fun shouldDecorate(day: CalendarDay): Boolean {
            val month = DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.YEAR_MONTH_KEY, day.date)
            val currentMonth = DateFormatterUtils.getFormattedDate(
                    DateFormatterUtils.Formatter.YEAR_MONTH_KEY,
                    calendarView!!.currentMonth.date,
            )
            // A day in a neighbouring month is never coloured, even if its month is cached and has
            // exceptions.
            return !hasComputedRecord(day)
                    && month == currentMonth
                    && errorRecords.isNotEmpty()
                    && errorRecords.contains(DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_KEY, day.date))
        }
    }

    /**
     * Greys out days whose cached record is marked as a holiday. Only days in the month now shown
     * are considered.
     */
    inner class HolidayViewDecorator(backgroundColorCode: String?, backgroundRadius: Float) :
            DayViewDecoratorHelper.AbstractTextDayViewDecorator(backgroundColorCode, backgroundRadius) {
        override fun shouldDecorate(day: CalendarDay): Boolean {
            val monthMap = mapRecord[DateFormatterUtils.getFormattedDate(
                    DateFormatterUtils.Formatter.YEAR_MONTH_KEY,
                    day.date,
            )]
            var currentMonth = DateFormatterUtils.getFormattedDate(
                    DateFormatterUtils.Formatter.YEAR_MONTH_KEY,
                    calendarView!!.currentMonth.date,
            )
            val month = DateFormatterUtils.getFormattedDate(
                    DateFormatterUtils.Formatter.YEAR_MONTH_KEY,
                    day.date,
            )
            // A month still pending has a null map here, so none of its days is decorated until
            // its response arrives and the decorators are invalidated.
            if (month == currentMonth) {
                if (monthMap != null) {
                    // The variable is reused to hold the day key used to look up the record.
                    currentMonth = DateFormatterUtils.getFormattedDate(
                        DateFormatterUtils.Formatter.DATE_KEY, day.date,
                    )
                    val exception: TAAttendanceRecord? = monthMap[currentMonth]
                    if (exception != null && exception.isHoliday) return true
                }
            }
            return false
        }
    }

    private fun hasComputedRecord(day: CalendarDay): Boolean {
        val key = DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_KEY, day.date)
        return computedRecords.contains(key)
    }

    /**
     * A choice in the delete dialog. The id is the label's string resource, and onClick uses it to
     * decide between the in and out history ids.
     */
    class PunchRecord(private val mTitle: String, private val mResId: Int) : DialogUtils.ChoiceItem {
        override fun getText(): CharSequence {
            return mTitle
        }

        override fun getId(): Int {
            return mResId
        }

        override fun toString(): String {
            return "PunchRecord{" +
                    "mTitle='" + mTitle + '\''.toString() +
                    ", mResId=" + mResId +
                    '}'.toString()
        }
    }

    private fun showDeleteRecordDialog(record: TARecord, @TAUtil.RecordType recordType: Int): AlertDialog {
        val choices: MutableList<DialogUtils.ChoiceItem> = ArrayList()
        // A choice is added for each history id that is set. choices[0] below therefore needs at
        // least one of the two to be non-null.
        if (record.InAttendanceHistoryId != null) {
            // 2 is the work record type, anything else is a break record
            val punchRecord: PunchRecord = if (recordType == TAUtil.TA_RECORDS_TYPE_WORK)
                PunchRecord(getString(R.string.PT_CheckIn), R.string.PT_CheckIn)
            else
                PunchRecord(getString(R.string.PT_BreakStart), R.string.PT_BreakStart)
            choices.add(punchRecord)
        }
        if (record.OutAttendanceHistoryId != null) {
            val punchRecord: PunchRecord = if (recordType == TAUtil.TA_RECORDS_TYPE_WORK)
                PunchRecord(getString(R.string.PT_CheckOut), R.string.PT_CheckOut)
            else
                PunchRecord(getString(R.string.PT_BreakEnd), R.string.PT_BreakEnd)
            choices.add(punchRecord)
        }
        // The first choice is preselected. On confirm the chosen punch is deleted, and the result
        // reaches mAPICallbacks as TASK_DELETE_TARECORD.
        return DialogUtils.showSingleChoiceDialog(
                context,
                R.string.SH_PlsSelectDeleteData,
                choices,
                choices[0].id,
                R.string.SH_Confirm,
                object : DialogUtils.SingleChoiceDialog.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int, id: Int) {
                        val attendanceHistoryId =
                                if (id == R.string.PT_BreakStart || id == R.string.PT_CheckIn)
                                    record.InAttendanceHistoryId
                                else
                                    record.OutAttendanceHistoryId
                        showLoadDialog()
                        // Own records use the overload without an employee id; another employee's
                        // delete passes employeeId.
                        if (mIsSelf) {
                            TAAPIClient.getInstance()
                                    .deleteRecord(context, attendanceHistoryId, record.attendanceDate, mAPICallbacks, authList)
                        } else {
                            TAAPIClient.getInstance()
                                    .deleteRecord(context, attendanceHistoryId, employeeId, record.attendanceDate, mAPICallbacks, authList)
                        }
                    }

                    override fun onNoChoiceClick(dialog: DialogInterface, which: Int) {
                        // Runs when confirm is pressed with nothing selected and shows a
                        // submit-failed message.
                        DialogUtils.showMessageOnlyDialog(context, R.string.SH_SubmitFailed, null)
                    }
                },
        ) { _: DialogInterface?, _: Int -> }
    }

    // record adapter payload data ###################################################################
    interface AttendanceRecord {
        /**
         * Implemented by the entries of the out-of-office, leave, overtime and trip lists that
         * addItem turns into punch rows.
         */
        val content: String?
        val subContent: String?
        val startTime: String?
        val endTime: String?
        val type: String?
    }

    companion object {
        private val SDF_ATTENDANCE_TO_VIEW = SimpleDateFormat("HH:mm", Locale.getDefault())

        private const val KEY_AUTH = "key_auth"
        /**
         * View types returned by getItemViewType. onCreateViewHolder maps each one to a layout and
         * holder.
         */
        private const val TYPE_STRING = 1
        private const val TYPE_ERROR = 2
        private const val TYPE_PUNCH = 3
        private const val TYPE_COMPUTED = 4
        private const val TYPE_NO_RECORD = 5
        private const val TYPE_APPLIED_FORMS = 6

        private const val ARG_EMPLOYEE_ID = "employeeId"
        private const val ARG_SELECTION_DATE = "selectionDate"
        private const val KEY_NO_ACTION_BAR = "noActionBar"
        private const val ARG_FROM = "from"
        private const val ARG_TITLE = "title"

        /**
         * New instance
         * @return TANewRecordFragment instance
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
                employeeId: String,
                selectionDate: Date,
                title: String? = null,
                from: String? = null,
                noActionBar: Boolean = false,
                authListStringArray: Array<String> = emptyArray(),
        ): TANewRecordFragment {
            // A string array is always stored for the auth keys, empty by default. ARG_TITLE and
            // ARG_FROM are stored only when non-null.
            val fragment = TANewRecordFragment()
            val bundle = Bundle()
            bundle.putString(ARG_EMPLOYEE_ID, employeeId)
            bundle.putSerializable(ARG_SELECTION_DATE, selectionDate)
            if (title != null) bundle.putString(ARG_TITLE, title)
            if (from != null) bundle.putString(ARG_FROM, from)
            bundle.putBoolean(KEY_NO_ACTION_BAR, noActionBar)
            bundle.putStringArray(KEY_AUTH, authListStringArray)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Parses a timestamp in the dashed date-time-zone format and formats it as a time in the
         * company time zone. Any exception during this is logged, and "" is returned.
         */
        private fun convertDateToStringByView(datetime: String?): String {
            var result = ""
            try {
                result = DateFormatterUtils.getFormattedDate(
                        DateFormatterUtils.Formatter.TIME,
                        DateFormatterUtils.getDate(DateFormatterUtils.Formatter.DATE_TIME_TZ_DASH, datetime),
                        TubeApp.companyTimeZone,
                )
            } catch (e: Exception) {
                ExceptionTracker.logHandledException(e)
                e.printStackTrace()
            }
            return result
        }
    }
}
