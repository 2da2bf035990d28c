/*
 * Shows the user's monthly work timetable on a calendar and lets them switch into a modify mode
 * where they assign shifts or monthly leave to days, or clear a day. SchedulingCalendarBffBridge
 * fetches each month, and the result is cached in mHistory under a year*100+month key;
 * setCurrentView points currentSchedule at the displayed month's entry. Selecting a day drives
 * showShiftsEmployee and showMySelfInfo, which fill the colleague panel and the user's own shift
 * panel. The filter chosen in the top adapter (view mode) or the bottom adapter (modify mode)
 * decides which calendar decorators applyDecoratorsToCalendar installs. Edits change the local
 * model first and are then sent through TAAPIClient; a failed edit refetches the month.
 */
package com.bramelor.tube.ta.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.LineBackgroundSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bramelor.baselibrary.utils.TimePickerInterval;
import com.bramelor.baselibrary.view.WrapContentListView;
import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.BaseFragment;
import com.bramelor.tube.NetworkStatus;
import com.bramelor.tube.R;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.api.SchedulingCalendarBffBridge;
import com.bramelor.tube.controller.callback.CatchErrorSimpleCallback;
import com.bramelor.tube.data.model.ScaleType;
import com.bramelor.tube.ta.adapter.TASchedulingMessageAdapter;
import com.bramelor.tube.ta.adapter.TASchedulingShiftsAdapter;
import com.bramelor.tube.ta.adapter.TASchedulingShiftsBottomAdapter;
import com.bramelor.tube.ta.controller.TAAPIClient;
import com.bramelor.tube.ta.model.BaseEmployeeScheduling;
import com.bramelor.tube.ta.model.TAEmployeeScheduling;
import com.bramelor.tube.ta.model.TASchedulingCalendar;
import com.bramelor.tube.ta.model.TASchedulingCalendar.TACalendar;
import com.bramelor.tube.ta.model.TAShiftScheduling;
import com.bramelor.tube.ta.utils.TATime;
import com.bramelor.tube.ta.view.TASchedulingDepartmentInfoView;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.usecase.GetTripStringResUseCase;
import com.bramelor.tube.utils.DateFormatterUtils;
import com.bramelor.tube.utils.DayViewDecoratorHelper;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.UIHelper;
import com.bramelor.tube.utils.Utils;
import com.bramelor.tube.view.BaseSwipeRefreshLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.format.DateFormatDayFormatter;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;
import com.prolificinteractive.materialcalendarview.format.DayFormatter;
import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Fragment for the personal timetable, also reused by the department screen through
 * newDeptInstance; it listens to calendar month and date changes and to item clicks from both
 * shift adapters, which all funnel into the same refresh helpers.
 */
@Deprecated
public class TASchedulingFragment extends BaseFragment implements OnMonthChangedListener, OnDateSelectedListener,
        TASchedulingShiftsAdapter.OnItemClickListener, TASchedulingShiftsBottomAdapter.OnItemClickListener {

    /**
     * Argument key for a String array of authorization names; onCreate wraps it into authList,
     * which executeApi checks before fetching and every put request forwards to the API.
     */
    public static final String KEY_AUTH = "key_auth";
    /**
     * Argument keys are prefixed with the class name so they stay distinct from other entries in
     * the same Bundle, which notifyDeptSchedulingFragmentReloadData hands back to the target
     * fragment whole.
     */
    private static final String ARG_IS_FROM_DEPT = TASchedulingFragment.class.getName() + ".isFromDept";
    private static final String ARG_CURRENT_DATE = TASchedulingFragment.class.getName() + ".currentDate";

    @BindView(R.id.rv_shifts)
    RecyclerView rvShifts;
    @BindView(R.id.mcv_calendar)
    MaterialCalendarView mcvCalendar;
    @BindView(R.id.rl_myself_info)
    RelativeLayout rlMyselfInfo;
    @BindView(R.id.tv_shift_schedule)
    TextView tvShiftSchedule;
    @BindView(R.id.tv_shift_time)
    TextView tvShiftTime;
    @BindView(R.id.gl_message)
    WrapContentListView glMessage;
    /**
     * Summary tab panel; setTopPanel fills every tab, while updateTopPanelHours in modify mode
     * refreshes only the hour and monthly-leave tabs after an edit succeeds.
     */
    @BindView(R.id.tabAllWorkTimes)
    WorkTimeTab llTopPanel;
    @BindView(R.id.tv_shift_schedule_source)
    TextView tvShiftScheduleSource;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_shift_schedule)
    LinearLayout llShiftSchedule;
    @BindView(R.id.ll_shifts_employee)
    LinearLayout llShiftsEmployee;
    @BindView(R.id.tv_shift_information_string)
    TextView tvShiftInformationString;
    @BindView(R.id.rl_shifts)
    RelativeLayout rlShifts;
    @BindView(R.id.rl_shifts_bottom)
    RelativeLayout rlShiftsBottom;
    @BindView(R.id.iv_shifts_leave_switch)
    ImageView ivShiftsLeaveSwitch;
    @BindView(R.id.rv_shifts_bottom)
    RecyclerView rvShiftsBottom;
    @BindView(R.id.iv_shifts_arrow_left)
    ImageView ivShiftsArrowLeft;
    @BindView(R.id.iv_shifts_arrow_right)
    ImageView ivShiftsArrowRight;
    @BindView(R.id.tv_selected_date)
    TextView tvSelectedDate;
    @BindView(R.id.tv_shift_special_events)
    TextView tvSpecialEvents;
    @BindView(R.id.tv_status_date)
    TextView tvStatusDate;
    @BindView(R.id.tv_shift_description)
    TextView tvShiftDescription;
    @BindView(R.id.ll_leave_employee)
    LinearLayout llLeaveEmployee;
    @BindView(R.id.ll_leave_sheet_employee)
    LinearLayout llLeaveSheetEmployee;
    @BindView(R.id.ll_support_employee)
    LinearLayout llSupportEmployee;
    @BindView(R.id.tv_leave_amount)
    TextView tvLeaveAmount;
    @BindView(R.id.tv_leave_string)
    TextView tvLeaveString;
    @BindView(R.id.tv_leave_sheet_amount)
    TextView tvLeaveSheetAmount;
    @BindView(R.id.tv_leave_sheet_string)
    TextView tvLeaveSheetString;
    @BindView(R.id.tv_support_amount)
    TextView tvSupportAmount;
    @BindView(R.id.tv_support_string)
    TextView tvSupportString;
    @BindView(R.id.scheduling_trip_amount_text_view)
    TextView mLeaveAmountTextView;
    @BindView(R.id.scheduling_trip_string_text_view)
    TextView mTripStringTextView;
    @BindView(R.id.scheduling_trip_text_view)
    TextView mTripFormTitleTextView;
    @BindView(R.id.scheduling_trip_employee_linear_layout)
    LinearLayout mTripEmployeeView;
    @BindView(R.id.shift_schedule_remark_image_view)
    ImageView imgShiftScheduleRemark;
    @BindView(R.id.shift_schedule_source_remark_image_view)
    ImageView imgShiftScheduleSourceRemark;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.viewDepartment)
    LinearLayout viewDepartment;
    /**
     * Used as a loading indicator: bindView consumes all its touches, so refreshing is only
     * switched on and off from code around executeApi and its callbacks.
     */
    @BindView(R.id.laySwipe)
    BaseSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Key of the month the calendar is showing, in getHistoryKey's year*100+month form; results
     * whose key differs are cached but not displayed.
     */
    protected int currentKey = getHistoryKey(Calendar.getInstance());
    /**
     * Schedule of the displayed month, taken from mHistory by setCurrentView; null until that
     * month has loaded, which hides the shift filters and the top panel.
     */
    protected TASchedulingCalendar currentSchedule;
    protected TASchedulingMessageAdapter mMessageAdapter;
    /**
     * True when created through newDeptInstance; the plus button then acts as back, and successful
     * edits mark needReloadDeptScheduling.
     */
    protected boolean isFromDept = false;
    boolean isLeaveRule;
    /**
     * Set after any successful put while opened from the department screen, so leaving reports the
     * change back to the target fragment.
     */
    protected boolean needReloadDeptScheduling = false;
    protected List<String> authList;
    /**
     * Pool of colleague rows; showShiftsEmployee reuses entries by index and adds new ones on
     * demand, and bindView re-adds the whole pool to llShiftsEmployee when the view is recreated.
     */
    protected List<TASchedulingDepartmentInfoView> shiftEmployeeViews = new ArrayList<>();
    protected TASchedulingShiftsAdapter mShiftsAdapter;
    protected TASchedulingShiftsBottomAdapter mShiftsBottomAdapter;
    /**
     * Day the user last selected; kept across view recreation so onCreateView can restore the
     * selected-date label.
     */
    protected CalendarDay mSelectedDate;
    /**
     * Cache of loaded months keyed by getHistoryKey; refetching a month replaces its entry, which
     * is how failed edits drop the local changes made before the request.
     */
    protected SparseArray<TASchedulingCalendar> mHistory = new SparseArray<>();

    /**
     * Static, so it is shared by every instance; setNoteChanged raises it and the next
     * hookOnResume clears it and refetches the current month.
     */
    private static boolean sIsNoteChanged = false;
    private Unbinder mUnBinder;
    private WorkTimeTab mTabHost;
    /**
     * Ensures the time-zone warning in initEditShiftListener is shown at most once per fragment
     * instance.
     */
    private boolean mDSTWarningHaveShowed = false;
    /**
     * Raised by clearShift so the next successful calendar put can refetch the month when the
     * cleared day carries a special-leave event; lowered after that refetch or on failure.
     */
    private boolean isClear;
    /**
     * Chooses between view mode (top filter adapter, free paging) and modify mode (bottom adapter,
     * calendar locked to one month, edits allowed).
     */
    private boolean isModifyMode = false;
    /**
     * Month the calendar shows, or the date passed by newDeptInstance; when null, fetches fall
     * back to the current time.
     */
    protected CalendarDay currentDate;

    /**
     * Remark for the selected day, taken from the shift option's remark or, when that is empty,
     * from the source shift's remark.
     */
    protected String currentRemark;

    private WeekDayFormatter weekDayFormatter;

    private DayFormatter dayFormatter;

    private DateFormatTitleFormatter titleFormatter;

    private DayViewDecorator todayDayViewDecorator;

    private DayViewDecorator selectedDayViewDecorator;

    private DayViewDecorator disableDayViewDecorator;

    private DayViewDecorator leaveSheetDayViewDecorator;

    private DayViewDecorator calendarEventDayViewDecorator;

    private DayViewDecorator supportDayViewDecorator;

    private DayViewDecorator mTripDayViewDecorator;

    private DayViewDecorator shiftDayViewDecorator;

    /**
     * Shared by every pooled colleague row; a tap on a row opens the read-only start and end time
     * dialog for that employee.
     */
    protected TASchedulingDepartmentInfoView.OnWorkTimeChangedItemClickListener onWorkTimeChangedItemClickListener;

    /**
     * Builds the department-screen variant: it starts in modify mode and opens on the given date's
     * month instead of today.
     */
    public static TASchedulingFragment newDeptInstance(CalendarDay currentDate) {
        TASchedulingFragment fragment = new TASchedulingFragment();

        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_FROM_DEPT, true);
        args.putParcelable(ARG_CURRENT_DATE, currentDate);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Read only by hookOnResume, which resets the flag before refetching.
     */
    private static boolean isNoteChanged() {
        return sIsNoteChanged;
    }

    public static void setNoteChanged(boolean noteChanged) {
        sIsNoteChanged = noteChanged;
    }

    /**
     * Reads arguments, builds the calendar decorators and formatters, and creates both shift
     * adapters and the message adapter before any view exists, so bindView can attach them and
     * they survive view recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A department instance starts directly in modify mode, because both flags are set
            // from the same argument.
            isModifyMode = isFromDept = getArguments().getBoolean(ARG_IS_FROM_DEPT, false);
            currentDate = getArguments().getParcelable(ARG_CURRENT_DATE);
            if (currentDate != null) {
                // Moves currentKey to the requested month so a fetched result for that month is
                // the one displayed.
                currentKey = getHistoryKey(currentDate);
            }
            // Without this argument authList stays null.
            if (getArguments().getStringArray(KEY_AUTH) != null) {
                authList = Arrays.asList(getArguments().getStringArray(KEY_AUTH));
            }
        }
        // The decorators read dimensions through getResources, so they are created here, after the
        // fragment is attached.
        initCalendarDecorator();
        initCalendarFormat();

        mShiftsAdapter = new TASchedulingShiftsAdapter();
        mShiftsAdapter.setListener(this);
        mShiftsBottomAdapter = new TASchedulingShiftsBottomAdapter();
        mShiftsBottomAdapter.setListener(this);

        mMessageAdapter = new TASchedulingMessageAdapter(getActivity());

        // Opens the read-only variant of the time dialog, with no listener, so the pickers are
        // disabled and there is no confirm action.
        onWorkTimeChangedItemClickListener = new TASchedulingDepartmentInfoView.OnWorkTimeChangedItemClickListener() {
            @Override
            public void OnWorkTimeChangedItemClick(TAEmployeeScheduling taEmployeeScheduling) {
                showAdjustmentTimeDialog(taEmployeeScheduling.getStartTime(), taEmployeeScheduling.getEndTime());
            }
        };
    }

    /**
     * Inflates the layout, binds it, shows the department entry only when authorized, and
     * schedules the first fetch when no month is loaded yet.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ta_scheduling, container, false);
        bindView(view);

        // The department view entry is shown only when the stored authorization grants
        // ViewDepartment under PersonalShiftSchedule.
        boolean hasDeptArgument = TubeApp.authRepo.isValidAuthorization(
                "PersonalShiftSchedule", "ViewDepartment",
                TubeApp.preferencesHelper);
        viewDepartment.setVisibility(hasDeptArgument ? View.VISIBLE : View.GONE);


        if (mSelectedDate != null) {
            tvSelectedDate.setText(getString(R.string.fragment_ta_scheduling_selected_date_format
                    , mSelectedDate.getCalendar().getTime()));
        }

        // Hides the month arrows for department instances, which stay on the month they were
        // opened with.
        if (isFromDept) {
            mcvCalendar.setDirectionViewVisibility(View.GONE);
        }

        // Posting defers the fetch until the swipe layout has been laid out, and the null check
        // skips it when a recreated view already has a cached month.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (currentSchedule == null) {
                    executeApi(currentDate == null ? Calendar.getInstance() : currentDate.getCalendar(), false);
                }
            }
        });

        // Applies the mode-specific calendar limits and bottom-bar visibility after binding.
        resetViews();

        return view;
    }

    /**
     * Network errors for this screen cover the full page, and refreshing after them targets the
     * scheduling page.
     */
    @Override
    protected NetworkStatus getNetworkStatus() {
        return new NetworkStatus(NetworkStatus.NetworkStatusType.FULL_PAGE, NetworkStatus.RefreshFragment.SCHEDULING);
    }

    /**
     * Day numbers use the pattern d, the title uses yyyy/MM in the device locale, and weekday
     * headers use short names in the US locale whatever the device locale is.
     */
    private void initCalendarFormat() {
        dayFormatter = new DateFormatDayFormatter(new SimpleDateFormat("d"));
        // A single Calendar is reused for every header: setting DAY_OF_WEEK then reading its short
        // display name turns the widget's day index into a label.
        weekDayFormatter = new WeekDayFormatter() {
            final Calendar CALENDAR = Calendar.getInstance();

            @Override
            public CharSequence format(int dayOfWeek) {
                CALENDAR.set(Calendar.DAY_OF_WEEK, dayOfWeek);
                return CALENDAR.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.US);
            }
        };
        titleFormatter = new DateFormatTitleFormatter(new SimpleDateFormat("yyyy/MM", Locale.getDefault()));
    }

    /**
     * Callback for calendar put requests; the flag controls whether a network failure shows the
     * automatic toast.
     */
    private APICallbacks createAPICallback(final boolean showErrorNetworkToast) {
        return new CatchErrorSimpleCallback(this) {
            @Override
            protected boolean autoShowNetworkFailedToast(final int requestCode) {
                return showErrorNetworkToast;
            }

            @Override
            protected void onSuccess(final int requestCode, final Object data) {
                // Success handling depends on which put request finished.
                switch (requestCode) {
                    case TAAPIClient.TASK_PUT_SCHEDULING_CALENDAR:
                        // Marks the department screen for reload once the user navigates back.
                        if (isFromDept) {
                            needReloadDeptScheduling = true;
                        }

                        TAEmployeeScheduling.SchedulingApiModel schedulingApiModel =
                                (TAEmployeeScheduling.SchedulingApiModel) data;
                        CalendarDay calendarDay = CalendarDay.from(schedulingApiModel.getCalendarDate());
                        int historyKey = getHistoryKey(calendarDay);
                        // Updates the cached model only when the response date lies in the month
                        // on screen; a response for another month leaves the panels alone.
                        if (currentKey == historyKey) {
                            List<TAShiftScheduling> shiftSheets = schedulingApiModel.toTAShiftScheduling();
                            // While the bottom list shows leave options, it is rebuilt from the
                            // response.
                            if (mShiftsBottomAdapter.isArrangeLeave()) {
                                mShiftsBottomAdapter.setItems(schedulingApiModel.toTAShiftScheduling(), true);
                            }
                            // Applies the returned shift times and totals to currentSchedule
                            // before the top panel reads them.
                            currentSchedule.updateShiftTime(shiftSheets, schedulingApiModel);
                            updateTopPanelHours();
                        }

                        // After a clear, a cleared day with a special-leave event makes the whole
                        // month refetch so the server's view of that day replaces the local one.
                        TACalendar.TACalendarEvent calendarEvent = getSelectedTaCalendar(calendarDay).getCalendarEvent();
                        if (isClear) {
                            if (calendarEvent != null && calendarEvent.getEventType() == TACalendar.TACalendarEvent.CalendarEventType.SPECIAL_LEAVE) {
                                executeApi(currentDate == null ? Calendar.getInstance() : currentDate.getCalendar(), true);
                                isClear = false;
                            }
                        }
                        // Redraws the message list, whose items may have changed with the model.
                        mMessageAdapter.notifyDataSetChanged();
                        break;

                    // Work-time adjustments only need the two info panels redrawn.
                    case TAAPIClient.TASK_PUT_SCHEDULING_CALENDAR_WORK_TIME:
                        if (isFromDept) {
                            needReloadDeptScheduling = true;
                        }

                        showMySelfInfo();
                        showShiftsEmployee();
                        break;

                    default:
                        break;
                }
            }

            // Any failed put shows the server message and refetches the month, replacing the
            // cached entry and discarding the local edits made before the request.
            @Override
            protected void onFailure(final int requestCode, final String message) {
                onNetworkFailed(requestCode);
                DialogUtils.showMessageOnlyDialog(getActivity(), message, null);
                executeApi(currentDate == null ? Calendar.getInstance() : currentDate.getCalendar(), true);
                isClear = false;
            }

            @Override
            protected void onNetworkFailed(final int requestCode) {
                switch (requestCode) {
                    // Only the approval request closes the loading dialog here; other codes need
                    // nothing.
                    case TAAPIClient.TASK_PUT_SCHEDULING_APPROVAL:
                        dismissLoadDialog();
                        break;

                    default:
                        break;
                }
            }
        };
    }

    /**
     * set up the {@link DayViewDecorator}
     */
    protected void initCalendarDecorator() {
        // Each decorator is created once here; applyDecoratorsToCalendar picks a subset of them
        // for the current filter and mode.
        todayDayViewDecorator = new DayViewDecoratorHelper.TodayDayViewDecorator(getContext(), getResources().getDimension(R.dimen.fragment_ta_scheduling_dot_8dp));

        // The selected-day ring uses the calendar text size as its radius and a 2dp border.
        selectedDayViewDecorator = new SelectedDayViewDecorator(getResources().getDimensionPixelSize(R.dimen.mcv_text_size),
                getResources().getDimensionPixelSize(R.dimen.dimen_2dp));

        disableDayViewDecorator = new DisableDayViewDecorator();

        // Leave-sheet, leave-event, support and trip decorators take the matching fixed filter
        // item, whose color code sets the day background.
        leaveSheetDayViewDecorator = new LeaveSheetDayViewDecorator(TAShiftScheduling.LEAVE_SHEET);

        calendarEventDayViewDecorator = new CalendarEventDayViewDecorator(TAShiftScheduling.LEAVE);

        supportDayViewDecorator = new SupportDayViewDecorator(TAShiftScheduling.SUPPORT);

        mTripDayViewDecorator = new TripDayViewDecorator(TAShiftScheduling.TRIP);

        shiftDayViewDecorator = new ShiftDayViewDecorator();
    }

    /**
     * Binds views to fields and connects adapters, pooled rows and the calendar; it must run
     * before any method that touches a bound view, and setCurrentView plus both info panels run
     * last so they see the attached adapters.
     */
    protected void bindView(View view) {

        //Unbinder - the closer link across Fragment lifecycle with butterknife
        mUnBinder = ButterKnife.bind(this, view);

        mSwipeRefreshLayout.setEnabled(true);

        // Returning true consumes every touch, so a user's pull gesture never starts a refresh.
        mSwipeRefreshLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        rvShifts.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvShiftsBottom.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvShifts.setAdapter(mShiftsAdapter);
        rvShiftsBottom.setAdapter(mShiftsBottomAdapter);

        // Rows created for an earlier view are still in the pool and must be attached to the new
        // container.
        for (TASchedulingDepartmentInfoView employeeView : shiftEmployeeViews) {
            llShiftsEmployee.addView(employeeView);
        }

        // Opens the calendar on the month passed through newDeptInstance.
        if (currentDate != null) {
            mcvCalendar.setCurrentDate(currentDate);
        }

        mcvCalendar.setOnDateChangedListener(this);
        mcvCalendar.setOnMonthChangedListener(this);
        mcvCalendar.setTitleFormatter(titleFormatter);
        // A tile size of 16dp keeps the month grid compact.
        mcvCalendar.setTileSizeDp(16);
        mcvCalendar.setWeekDayFormatter(weekDayFormatter);
        mcvCalendar.setDayFormatter(dayFormatter);
        applyDecoratorsToCalendar();

        // Starts with an empty, hidden message list; showMySelfInfo fills it when the selected day
        // has leave or trip sheets.
        mMessageAdapter.setItems(Collections.EMPTY_LIST);
        glMessage.setAdapter(mMessageAdapter);
        glMessage.setVisibility(View.GONE);

        mTabHost = view.findViewById(R.id.tab_department_attendance);

        // Uses any cached month right away, so a recreated view shows data without waiting for a
        // fetch.
        setCurrentView();
        showShiftsEmployee();
        showMySelfInfo();
    }

    /**
     * Switches the screen to the cached entry for currentKey, or hides the shift filters,
     * own-shift panel and top panel and disables the plus button when that month is not loaded.
     */
    protected void setCurrentView() {
        currentSchedule = mHistory.get(currentKey);
        if (currentSchedule == null) {
            rlShifts.setVisibility(View.GONE);
            rlMyselfInfo.setVisibility(View.GONE);
            llTopPanel.setVisibility(View.GONE);
            disablePlus();
        } else {
            rlShifts.setVisibility(View.VISIBLE);
            llTopPanel.setVisibility(View.VISIBLE);
            initShiftScheduleViewerFilter();
            // Decorators depend on currentSchedule and its filter options, so they are rebuilt
            // after the schedule changes.
            applyDecoratorsToCalendar();
            mMessageAdapter.setAddInsertLeaveItem(isLeaveRule);
            setScheduleStatus(currentSchedule.getSchedulingStatus());
            rlMyselfInfo.setVisibility(View.VISIBLE);
            updateTopBarAndInfoPanel();
        }
    }

    /**
     * Final so the list order stays fixed: the today marker comes first, subclasses add through
     * the hook, and the selected-day decorator always ends the list.
     */
    protected final void applyDecoratorsToCalendar() {
        ArrayList<DayViewDecorator> decorators = new ArrayList<>();
        decorators.add(todayDayViewDecorator);
        hookApplyDecoratorsToCalendar(decorators);
        decorators.add(selectedDayViewDecorator);
        mcvCalendar.setDecorators(decorators);
    }

    /**
     * Adds decorators for the current filter. In modify mode with a chosen option it adds disable,
     * leave-event, shift and support decorators together; in view mode it adds the decorator for
     * the selected fixed filter, or the shift decorator for a specific shift. Nothing is added
     * while no month is loaded or no filter is selected.
     */
    protected void hookApplyDecoratorsToCalendar(List<DayViewDecorator> decorators) {
        if (currentSchedule != null) {
            TAShiftScheduling shiftFilter = getSelectedShift();

            if (isModifyMode && shiftFilter != null) {
                decorators.add(disableDayViewDecorator);
                decorators.add(calendarEventDayViewDecorator);
                decorators.add(shiftDayViewDecorator);
                decorators.add(supportDayViewDecorator);
            } else {
                // Fixed filters are compared by identity, since they are single shared instances.
                if (shiftFilter != null) {
                    if (shiftFilter == TAShiftScheduling.LEAVE_SHEET) {
                        decorators.add(leaveSheetDayViewDecorator);
                    } else if (shiftFilter == TAShiftScheduling.SUPPORT) {
                        decorators.add(supportDayViewDecorator);
                    } else if (shiftFilter == TAShiftScheduling.LEAVE) {
                        decorators.add(calendarEventDayViewDecorator);
                    } else if (shiftFilter == TAShiftScheduling.TRIP) {
                        decorators.add(mTripDayViewDecorator);
                    } else {
                        // ALL_SHEET wraps the shift decorator with the leave-event and support
                        // decorators; a specific shift option gets only the shift decorator.
                        if (shiftFilter == TAShiftScheduling.ALL_SHEET) {
                            decorators.add(calendarEventDayViewDecorator);
                        }
                        decorators.add(shiftDayViewDecorator);
                        if (shiftFilter == TAShiftScheduling.ALL_SHEET) {
                            decorators.add(supportDayViewDecorator);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when no month is loaded.
     */
    protected List<TAShiftScheduling> getFilterOptions() {
        return currentSchedule == null ? null : currentSchedule.getFilterOptions();
    }

    /**
     * Fills every tab of the summary panel from currentSchedule; does nothing until a month is
     * loaded.
     */
    protected void setTopPanel() {
        if (currentSchedule == null) {
            return;
        }

        llTopPanel.setBackground(null);

        llTopPanel.setVisibility(View.VISIBLE);

        // The monthly-leave tabs are disabled only when both the used and remaining counts are
        // zero.
        if (currentSchedule.getMonthLeaveDaysUsed() == 0
                && currentSchedule.getMonthLeaveDaysSurplus() == 0) {
            llTopPanel.disableUsedMonthlyLeaveAndRemainingMonthlyLeave();
        } else {
            llTopPanel.enableUsedMonthlyLeaveAndRemainingMonthlyLeave();
        }


        llTopPanel.setValue(currentSchedule.getStandardWorkHours(), WorkTimeTab.TabType.StandardWork);
        llTopPanel.setValue(currentSchedule.getTotalWorkTime(), WorkTimeTab.TabType.Work);
        llTopPanel.setValue(currentSchedule.getLeaveHours(), WorkTimeTab.TabType.Leave);
        llTopPanel.setValue(new TATime(currentSchedule.getVacationDays()), WorkTimeTab.TabType.Vacation);
        llTopPanel.setValue(new TATime(currentSchedule.getMonthLeaveDaysUsed()), WorkTimeTab.TabType.UsedMonthlyLeave);
        llTopPanel.setValue(new TATime(currentSchedule.getMonthLeaveDaysSurplus()), WorkTimeTab.TabType.RemainingMonthlyLeave);
    }

    /**
     * Applies the current mode to the filter bars and the plus button: modify mode shows the
     * bottom option list and a finish icon, view mode shows the top filter list and an edit icon.
     * The plus button is visible only when the loaded month is editable.
     */
    protected void updateTopBarAndInfoPanel() {
        setTopPanel();

        if (isModifyMode) {
            rlShifts.setVisibility(View.GONE);
            rlShiftsBottom.setVisibility(View.VISIBLE);

            if (currentSchedule != null) {
                // The shift/leave toggle appears only when the month is editable and allows both
                // shift and leave arrangement.
                if (currentSchedule.isEditable() && currentSchedule.isArrangeLeave() && currentSchedule.isArrangeShift()) {
                    ivShiftsLeaveSwitch.setVisibility(View.VISIBLE);
                    ivShiftsLeaveSwitch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switchShiftsLeave();
                        }
                    });
                } else {
                    ivShiftsLeaveSwitch.setVisibility(View.GONE);
                }

                // Shift options take precedence; leave options are used only when shifts cannot be
                // arranged; with neither, the panels are refreshed as if ALL_SHEET had been
                // clicked.
                if (currentSchedule.isArrangeShift()) {
                    mShiftsBottomAdapter.setItems(currentSchedule.getShiftScheduleOptions(), false);
                } else if (currentSchedule.isArrangeLeave()) {
                    mShiftsBottomAdapter.setItems(currentSchedule.getMonthLeaveOptions(), true);
                } else {
                    onClick(TAShiftScheduling.ALL_SHEET);
                }
            }

            setPlusImageResource(R.drawable.button_finish_selector);
        } else {
            rlShifts.setVisibility(View.VISIBLE);
            rlShiftsBottom.setVisibility(View.GONE);

            ivShiftsLeaveSwitch.setVisibility(View.GONE);
            initShiftScheduleViewerFilter();

            setPlusImageResource(R.drawable.button_edit_selector);
        }

        // The plus button is hidden while no month is loaded or the month is read-only.
        if (currentSchedule != null && currentSchedule.isEditable()) {
            setPlusVisibility(View.VISIBLE);
        } else {
            setPlusVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the top filter list: the fixed filters come first in view mode, followed by the
     * month's filter options; with no month loaded the list is empty.
     */
    protected void initShiftScheduleViewerFilter() {
        List<TAShiftScheduling> list = new ArrayList<>();
        if (currentSchedule == null) {
            mShiftsAdapter.setItems(list);
            return;
        }

        // In modify mode the fixed filters are left out because the bottom adapter drives editing.
        if (!isModifyMode) {
            addShiftSchedules(list);
        }
        list.addAll(getFilterOptions());
        mShiftsAdapter.setItems(list);
    }

    /**
     * Order here is the order of the filter chips: all, leave sheets, trips, leave, support.
     */
    protected void addShiftSchedules(List<TAShiftScheduling> list) {
        list.add(TAShiftScheduling.ALL_SHEET);
        list.add(TAShiftScheduling.LEAVE_SHEET);
        list.add(TAShiftScheduling.TRIP);
        list.add(TAShiftScheduling.LEAVE);
        list.add(TAShiftScheduling.SUPPORT);
    }

    /**
     * Locks the calendar to the displayed month in modify mode and unlocks it in view mode, and
     * toggles the activity's bottom bar to match.
     */
    private void resetViews() {
        if (isModifyMode) {
            // Limits are set only once, so leaving and re-entering this branch keeps the first
            // bounds; onModifyModeDataSelected and clearShift later read them as the edit range.
            if (mcvCalendar.getMaximumDate() == null || mcvCalendar.getMinimumDate() == null) {
                Calendar calendar = mcvCalendar.getCurrentMonth().getCalendar();
                calendar.set(Calendar.DAY_OF_MONTH,
                        calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                mcvCalendar.setMaximumDate(calendar);
                // The same Calendar is moved from the month's last day to its first, so both
                // bounds fall inside the month on screen.
                calendar.set(Calendar.DAY_OF_MONTH,
                        calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                mcvCalendar.setMinimumDate(calendar);
                mcvCalendar.setPagingEnabled(false);
            }
            ((MainFragmentActivity) getActivity()).setBottomBarVisible(View.GONE);
        } else {
            // Clearing both limits and re-enabling paging lets view mode browse other months.
            mcvCalendar.setMaximumDate((CalendarDay) null);
            mcvCalendar.setMinimumDate((CalendarDay) null);
            mcvCalendar.setPagingEnabled(true);
            ((MainFragmentActivity) getActivity()).setBottomBarVisible(View.VISIBLE);
        }
    }

    /**
     * Shows the own-shift panel when initMySelfInfo finds data for the selected day; otherwise
     * clears the message list and hides the panel.
     */
    protected void showMySelfInfo() {
        glMessage.setVisibility(View.GONE);

        if (initMySelfInfo()) {
            rlMyselfInfo.setVisibility(View.VISIBLE);
        } else {
            mMessageAdapter.setItems(new ArrayList<>());
            rlMyselfInfo.setVisibility(View.GONE);
        }
    }


    /**
     * Fills the own-shift panel and returns whether anything was shown. It returns false when no
     * day is selected, the day's month is not cached, the day has no calendar entry, or the day
     * has no event, no shift and no leave sheets.
     */
    protected boolean initMySelfInfo() {
        if (mSelectedDate == null) {
            return false;
        }

        int historyKey = getHistoryKey(mSelectedDate);
        TASchedulingCalendar selectedSchedule = mHistory.get(historyKey);
        if (selectedSchedule == null) {
            return false;
        }

        TACalendar selectedTaCalendar = getSelectedTaCalendar(mSelectedDate);
        if (selectedTaCalendar == null) {
            return false;
        }

        tvShiftScheduleSource.setVisibility(View.GONE);
        tvShiftDescription.setVisibility(View.GONE);
        // A calendar event takes priority over a shift when describing the day.
        if (selectedTaCalendar.getCalendarEvent() != null) {
            showCalendarEventShiftInfo(selectedTaCalendar);
        } else if (selectedTaCalendar.getShiftSchedule() != null) {
            tvShiftDescription.setVisibility(View.GONE);
            showShiftInfo(selectedTaCalendar);
            // Edit gestures are attached only for editable months and non-support days; otherwise
            // old listeners from another day are removed.
            if (currentSchedule.isEditable() && !selectedTaCalendar.isSupport()) {
                initEditShiftListener(selectedTaCalendar.getShiftSchedule(), selectedTaCalendar);
            } else {
                llShiftSchedule.setOnLongClickListener(null);
                llShiftSchedule.setOnClickListener(null);
            }
        } else if (!selectedTaCalendar.isLeaveSheets()) {
            return false;
        }

        showTooltipInfo(selectedTaCalendar);

        // The message list shows the day's leave and trip sheets together.
        if (selectedTaCalendar.isLeaveSheets() || selectedTaCalendar.isTripSheets()) {
            glMessage.setVisibility(View.VISIBLE);
            mMessageAdapter.setItems(selectedTaCalendar.getLeaveSheetsAndTripSheets());
        }
        return true;
    }

    /**
     * Returns colleague schedules grouped by shift id for one day of a cached month, or an empty
     * map when that month is not cached; the list getters below follow the same pattern and return
     * an empty list.
     */
    protected Map<UUID, List<BaseEmployeeScheduling>> getEmployeeSchedulingMap(int historyKey, long selectedDate) {
        TASchedulingCalendar selectedSchedule = mHistory.get(historyKey);
        if (selectedSchedule == null) {
            return new HashMap<>();
        }
        return selectedSchedule.getEmployeeSchedulingMap(selectedDate);
    }

    protected List<TAEmployeeScheduling> getEmployeeLeaveSheetList(int historyKey, long selectedDate) {
        TASchedulingCalendar selectedSchedule = mHistory.get(historyKey);
        if (selectedSchedule == null) {
            return Collections.emptyList();
        }
        return selectedSchedule.getEmployeeLeaveSheetList(selectedDate);
    }

    protected List<TAEmployeeScheduling> getEmployeeTripSheetList(int historyKey, long selectedDate) {
        TASchedulingCalendar selectedSchedule = mHistory.get(historyKey);
        if (selectedSchedule == null) {
            return Collections.emptyList();
        }
        return selectedSchedule.getEmployeeTripSheetList(selectedDate);
    }

    protected List<BaseEmployeeScheduling> getEmployeeLeaveEventList(int historyKey, long selectedDate) {
        TASchedulingCalendar selectedSchedule = mHistory.get(historyKey);
        if (selectedSchedule == null) {
            return Collections.emptyList();
        }
        return selectedSchedule.getEmployeeLeaveEventList(selectedDate);
    }

    protected List<BaseEmployeeScheduling> getEmployeeSupportList(int historyKey, long selectedDate) {
        TASchedulingCalendar selectedSchedule = mHistory.get(historyKey);
        if (selectedSchedule == null) {
            return Collections.emptyList();
        }

        return selectedSchedule.getEmployeeSupportList(selectedDate);
    }

    /**
     * Rebuilding the decorator list is enough to redraw the calendar for a new filter.
     */
    private void showShiftsCalendar() {
        applyDecoratorsToCalendar();
    }

    /**
     * Rebuilds the colleague panel for the selected day. ALL_SHEET and modify mode list one row
     * per shift, sorted by id; the leave-sheet filter shows no shift rows; any other filter shows
     * one row for that shift. The leave, trip, leave-sheet and support sections are then
     * refreshed, and the heading is shown if any section has content.
     */
    protected synchronized void showShiftsEmployee() {
        tvShiftInformationString.setVisibility(View.GONE);

        // Without a selection every pooled row is dropped and the leave-sheet section hidden.
        if (mSelectedDate == null) {
            removeRedundantTASchedulingSetedUserView(-1);
            llLeaveSheetEmployee.setVisibility(View.GONE);
            return;
        }

        // Colleague data is looked up by the selected day's UTC date in milliseconds.
        long selectedDate = mSelectedDate.getUTCDate().getTime();

        int historyKey = getHistoryKey(mSelectedDate);
        TAShiftScheduling shiftFilter = getSelectedShift();

        boolean isNotify;
        Map<UUID, List<BaseEmployeeScheduling>> employeeSchedulingMap = getEmployeeSchedulingMap(historyKey, selectedDate);
        if (employeeSchedulingMap == null || employeeSchedulingMap.isEmpty()) {
            removeRedundantTASchedulingSetedUserView(-1);
            isNotify = false;
        } else {
            int startIndex;
            int size = shiftEmployeeViews.size();

            // startIndex counts how many pooled rows have been filled so far.
            if (isModifyMode || shiftFilter == TAShiftScheduling.ALL_SHEET) {
                startIndex = 0;
                // Sorting by the UUID's string form gives a stable row order, so the same shift
                // keeps its row position between refreshes.
                Map<UUID, List<BaseEmployeeScheduling>> sortedMap =
                        new TreeMap<>(new Comparator<UUID>() {

                            @Override
                            public int compare(UUID lhs, UUID rhs) {
                                return lhs.toString().compareTo(rhs.toString());
                            }
                        });
                sortedMap.putAll(employeeSchedulingMap);
                for (Map.Entry<UUID, List<BaseEmployeeScheduling>> map : sortedMap.entrySet()) {
                    if (map.getValue() != null && !map.getValue().isEmpty()) {
                        TASchedulingDepartmentInfoView view;
                        // Reuses the pooled row at startIndex if one exists and creates and
                        // attaches a new one otherwise; shifts with an empty list get no row.
                        if (startIndex >= size) {
                            view = new TASchedulingDepartmentInfoView(getContext());
                            view.setListener(onWorkTimeChangedItemClickListener);
                            shiftEmployeeViews.add(view);
                            llShiftsEmployee.addView(view);
                        } else {
                            view = shiftEmployeeViews.get(startIndex);
                        }
                        view.setEmployees(map.getValue());
                        view.setVisibility(View.VISIBLE);
                        startIndex++;
                    }
                }

                // Rows from index startIndex on are removed, so the pool shrinks to the rows used.
                isNotify = startIndex != 0;
                removeRedundantTASchedulingSetedUserView(startIndex);
            } else if (shiftFilter == TAShiftScheduling.LEAVE_SHEET) {

                // The leave-sheet filter shows only the leave-sheet section below.
                removeRedundantTASchedulingSetedUserView(-1);

                isNotify = false;
            } else {
                // Looks up only the selected shift's employees by its shift id.
                List<BaseEmployeeScheduling> employeeList = employeeSchedulingMap.get(shiftFilter.getShiftScheduleId());
                if (employeeList == null || employeeList.isEmpty()) {

                    for (int i = 0; i < size; i++) {
                        TASchedulingDepartmentInfoView infoView = shiftEmployeeViews.get(i);
                        infoView.setVisibility(View.GONE);
                    }
                    isNotify = false;
                } else {
                    TASchedulingDepartmentInfoView view;
                    // At most one row is needed here: the first pooled row is reused and the rest
                    // removed, or a row is created when the pool is empty.
                    if (size == 0) {
                        view = new TASchedulingDepartmentInfoView(getContext());
                        view.setListener(onWorkTimeChangedItemClickListener);
                        shiftEmployeeViews.add(view);
                        llShiftsEmployee.addView(view);
                    } else {
                        view = shiftEmployeeViews.get(0);
                        view.setVisibility(View.VISIBLE);
                        removeRedundantTASchedulingSetedUserView(1);
                    }

                    view.setEmployees(employeeList);
                    isNotify = true;
                }


            }
        }

        // Notify to show these TextViews
        isNotify = showLeaveMessage(selectedDate, historyKey) | isNotify
                | showTripSheetMessage(selectedDate, historyKey)
                | showLeaveSheetMessage(selectedDate, historyKey);
        // The non-short-circuit | used here and in the statement above makes every show*Message
        // call run, so each section is shown or hidden even when an earlier one already had
        // content.
        isNotify = showSupportMessage(shiftFilter, selectedDate, historyKey) | isNotify;

        if (isNotify) {
            tvShiftInformationString.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Trims the row pool: -1 removes every row; any other value keeps rows before startIndex.
     */
    protected void removeRedundantTASchedulingSetedUserView(int startIndex) {
        List<TASchedulingDepartmentInfoView> views = shiftEmployeeViews;

        if (startIndex == -1) {
            views.clear();
            llShiftsEmployee.removeAllViews();
        } else {

            // Each pass removes the element at startIndex while the list shrinks, so the loop runs
            // size-startIndex times; for example 5 rows with startIndex 2 take three removals at
            // index 2 and leave 2 rows.
            for (int i = startIndex, s = views.size(); i < s; i++) {
                View view = views.remove(startIndex);
                llShiftsEmployee.removeView(view);
            }
        }
    }


    /**
     * Shows the leave-sheet count and message when that filter applies and the day has leave
     * sheets; otherwise hides the section. Returns whether it is shown.
     */
    private boolean showLeaveSheetMessage(long selectedDate, int historyKey) {
        List<TAEmployeeScheduling> leaveSheetList = getEmployeeLeaveSheetList(historyKey, selectedDate);
        if (isSelectedShift(TAShiftScheduling.LEAVE_SHEET) && leaveSheetList != null
                && !leaveSheetList.isEmpty()) {
            tvLeaveSheetAmount.setText("" + UIHelper.BaseSchedulingHelper.getEmployeeCount(leaveSheetList));
            llLeaveSheetEmployee.setVisibility(View.VISIBLE);
            tvLeaveSheetString.setVisibility(View.VISIBLE);
            tvLeaveSheetString.setText(UIHelper.BaseSchedulingHelper.getLeaveSheetMessage(getActivity(), leaveSheetList));

            return true;
        } else {
            tvLeaveSheetString.setVisibility(View.GONE);
            llLeaveSheetEmployee.setVisibility(View.GONE);
        }

        return false;
    }

    /**
     * Same as the leave-sheet section, for trip sheets; the title string comes from
     * GetTripStringResUseCase.
     */
    private boolean showTripSheetMessage(long selectedDate, int historyKey) {
        List<TAEmployeeScheduling> tripSheetList = getEmployeeTripSheetList(historyKey, selectedDate);
        if (isSelectedShift(TAShiftScheduling.TRIP) && tripSheetList != null
                && !tripSheetList.isEmpty()) {
            mLeaveAmountTextView.setText("" + UIHelper.BaseSchedulingHelper.getEmployeeCount(tripSheetList));
            mTripEmployeeView.setVisibility(View.VISIBLE);
            mTripStringTextView.setVisibility(View.VISIBLE);
            mTripStringTextView.setText(UIHelper.BaseSchedulingHelper.getTripSheetMessage(getActivity(), tripSheetList));

            mTripFormTitleTextView.setText(new GetTripStringResUseCase(TubeApp.preferencesHelper).invoke());
            return true;
        } else {
            mTripStringTextView.setVisibility(View.GONE);
            mTripEmployeeView.setVisibility(View.GONE);
        }

        return false;
    }


    /**
     * Shows the leave-event count and message when the leave filter applies and the day has leave
     * events.
     */
    private boolean showLeaveMessage(long selectedDate, int historyKey) {
        List<BaseEmployeeScheduling> leaveList = getEmployeeLeaveEventList(historyKey, selectedDate);
        if (isSelectedShift(TAShiftScheduling.LEAVE) && leaveList != null
                && !leaveList.isEmpty()) {
            tvLeaveAmount.setText("" + UIHelper.BaseSchedulingHelper.getEmployeeCount(leaveList));
            llLeaveEmployee.setVisibility(View.VISIBLE);
            tvLeaveString.setVisibility(View.VISIBLE);
            tvLeaveString.setText(UIHelper.BaseSchedulingHelper.getLeaveMessage(leaveList));
            return true;
        } else {
            tvLeaveString.setVisibility(View.GONE);
            llLeaveEmployee.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Runs on every resume: refetches when a note change is pending, sets the title, rewires the
     * plus button and reapplies the mode to the panels and bottom bar.
     */
    @Override
    protected void hookOnResume() {
        // The flag is cleared before fetching, so one change triggers one refetch.
        if (isNoteChanged()) {
            setNoteChanged(false);
            mSwipeRefreshLayout.setRefreshing(true);
            executeApi(currentDate == null ? Calendar.getInstance() : currentDate.getCalendar(), false);
        }

        setTitle(R.string.SH_PersonalWorkTimetable);

        // From the department screen the plus button acts as back; otherwise it toggles modify
        // mode.
        setPlusOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFromDept) {
                    onBackPressed();
                } else {
                    // The mode is flipped before the fetch because executeApi passes isModifyMode
                    // to the request.
                    isModifyMode = !isModifyMode;
                    executeApi(currentDate == null ? Calendar.getInstance() : currentDate.getCalendar(), true);

                    // Entering modify mode clears the calendar selection so no day is edited by
                    // accident; the top panel switches its display mode with the screen.
                    if (isModifyMode) {
                        mcvCalendar.clearSelection();
                        llTopPanel.useEditMode();
                    } else {
                        llTopPanel.useNormalMode();
                    }
                    resetViews();

                    updateTopBarAndInfoPanel();
                }
            }
        });

        // Called here as well so the plus icon and filter bars match the mode restored after a
        // pause.
        updateTopBarAndInfoPanel();
        ((MainFragmentActivity) getActivity()).setBottomBarVisible(isModifyMode ? View.GONE : View.VISIBLE);
        GA.INSTANCE.view("TASchedulingFragment", "TASchedulingFragment");
    }

    /**
     * Back from the department variant reports edits and leaves; in modify mode it returns to view
     * mode and refetches instead of leaving; otherwise the default back handling runs.
     */
    @Override
    protected void onBackPressed() {

        if (isFromDept) {
            notifyDeptSchedulingFragmentReloadData();
            super.onBackPressed();
        } else if (isModifyMode) {
            // Mirrors the plus-button toggle: mode flag, panel mode, calendar limits, then the
            // filter bars.
            isModifyMode = false;
            llTopPanel.useNormalMode();
            resetViews();
            updateTopBarAndInfoPanel();

            mSwipeRefreshLayout.setRefreshing(true);
            executeApi(currentDate == null ? Calendar.getInstance() : currentDate.getCalendar(), false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Tells a TADeptSchedulingFragment target to reload by calling its onActivityResult with
     * RESULT_OK and this fragment's own arguments; nothing is sent without a successful edit.
     */
    private void notifyDeptSchedulingFragmentReloadData() {
        if (isFromDept && needReloadDeptScheduling) {
            Fragment targetFragment = getTargetFragment();
            if (targetFragment != null && targetFragment instanceof TADeptSchedulingFragment) {
                int requestCode = getTargetRequestCode();
                Intent intent = new Intent();
                intent.putExtras(getArguments());
                targetFragment.onActivityResult(requestCode, Activity.RESULT_OK, intent);
            }
        }
    }

    /**
     * Pooled rows are detached from the old container so bindView can add them to the next one;
     * the pool itself is kept.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        llShiftsEmployee.removeAllViews();
        mUnBinder.unbind();
    }

    /**
     * The bottom bar is restored when this fragment is destroyed, since modify mode hides it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        ((MainFragmentActivity) getActivity()).setBottomBarVisible(View.VISIBLE);
    }

    /**
     * Scrolls the filter strip by one item past its fully visible edge in the tapped direction.
     */
    @OnClick({R.id.iv_shifts_arrow_left, R.id.iv_shifts_arrow_right})
    public void onShiftsArrowClick(View view) {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) rvShifts.getLayoutManager());
        if (view.getId() == R.id.iv_shifts_arrow_left) {
            int i = layoutManager.findFirstCompletelyVisibleItemPosition();
            rvShifts.scrollToPosition(i - 1);
        } else {
            int i = layoutManager.findLastCompletelyVisibleItemPosition();
            rvShifts.scrollToPosition(i + 1);
        }
    }

    /**
     * Month key of a calendar day, computed from its Calendar.
     */
    public int getHistoryKey(CalendarDay day) {
        return getHistoryKey(day.getCalendar());
    }

    /**
     * Encodes year and zero-based month into one int: year Y with month index 11 gives Y*100+11,
     * so the twelve months of a year fill distinct keys inside one block of 100.
     */
    public int getHistoryKey(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 100 + calendar.get(Calendar.MONTH);
    }


    /**
     * Shows the cached schedule of the new month, or requests it when it has not been loaded yet.
     */
    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

        // Viewing the current month selects today so the panels have a day to show.
        if (mcvCalendar.getCurrentMonth().getMonth() == CalendarDay.today().getMonth()
                && mcvCalendar.getCurrentMonth().getYear() == CalendarDay.today().getYear()) {
            mcvCalendar.setSelectedDate(CalendarDay.today());
        }
        currentDate = date;
        // The key is taken from the UTC calendar of the new month's date.
        currentKey = getHistoryKey(currentDate.getUTCCalendar());
        TASchedulingCalendar apiModel = mHistory.get(currentKey);
        // A month that is not cached is fetched with the spinner on and the plus button disabled;
        // a cached one is shown at once.
        if (apiModel == null) {
            mSwipeRefreshLayout.setRefreshing(true);
            disablePlus();

            executeApi(currentDate.getUTCCalendar(), true);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);

            setCurrentView();
        }
    }

    /**
     * Handles a tapped day: it ignores days outside the scheduling range in modify mode, stores
     * the selection, and in modify mode tries to apply the selected option before refreshing both
     * panels. The day is read back from the widget rather than from date.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget
            , @NonNull CalendarDay date, boolean selected) {

        CalendarDay selectedDate = mcvCalendar.getSelectedDate();
        if (selectedDate == null) {
            return;
        }

        // In modify mode a day outside the scheduling range is ignored entirely, leaving the
        // previous selection and panels in place.
        if (isModifyMode) {
            if (currentSchedule.notEmpSchedulingDateRange(selectedDate.getUTCDate())) {
                return;
            }
        }

        // The label uses the day's local Calendar time.
        mSelectedDate = selectedDate;
        tvSelectedDate.setText(getString(R.string.fragment_ta_scheduling_selected_date_format
                , selectedDate.getCalendar().getTime()));

        TAShiftScheduling selectedShift = getSelectedShift();

        // A day on which the chosen shift is not in effect is selected and shown but not edited.
        if (isModifyMode && selectedShift != null && selectedShift.isNotEffectiveShiftScheduleDay(mSelectedDate)) {
            showShiftsEmployee();
            showMySelfInfo();
            return;
        }

        TACalendar selectedTaCalendar = getSelectedTaCalendar(date);
        // Edits only when a calendar entry exists, the option is leave or allowed for the day's
        // current shift id, and the option is valid on that UTC date.
        if (selectedShift != null && isModifyMode
                && selectedTaCalendar != null
                && (selectedShift.isLeaveUI() || selectedShift.checkShift(selectedTaCalendar.getShiftId()))
                && selectedShift.isValid(date.getUTCDate())
                ) {
            onModifyModeDataSelected(selectedShift, selectedDate, authList);
        }

        showShiftsEmployee();
        showMySelfInfo();
    }

    /**
     * Applies an option to a day in modify mode. Support days and days with leave sheets are
     * refused with a message. Choosing the option the day already has clears the day; otherwise
     * the local model is updated, the put request sent and the calendar redrawn. Requires the
     * calendar's min and max dates, which resetViews sets in modify mode.
     */
    protected void onModifyModeDataSelected(TAShiftScheduling selectedShift,
                                            CalendarDay calendarDay, List<String> authList) {
        TACalendar selectedTaCalendar = getSelectedTaCalendar(calendarDay);
        if (selectedTaCalendar == null) {
            return;
        }
        TAEmployeeScheduling employeeShiftScheduling = selectedTaCalendar.getShiftSchedule();
        TACalendar.TACalendarEvent leaveType = selectedTaCalendar.getCalendarEvent();

        // Support days and days that already have leave sheets cannot be rearranged, so only a
        // message is shown.
        if (selectedTaCalendar.isSupport()) {
            DialogUtils.showMessageOnlyDialog(getContext(), R.string.PT_SupportCannotArrangeWorkTimetable, null);
        } else if (selectedTaCalendar.hasLeaveSheet()) {
            DialogUtils.showMessageOnlyDialog(getContext(), R.string.PT_CannotChangeWorkTimetable, null);
        } else if (selectedShift.isLeaveUI() || selectedShift.checkShift(selectedTaCalendar.getShiftId())) {

            // Choosing the same shift id the day already has acts as a toggle and clears the day.
            if (employeeShiftScheduling != null && employeeShiftScheduling.getShiftScheduleId().equals(selectedShift.getShiftScheduleId())) {
                clearShift(calendarDay, selectedTaCalendar);
            } else if (employeeShiftScheduling == null || !employeeShiftScheduling.getShiftScheduleId().equals(selectedShift.getShiftScheduleId())) {

                // A leave option needs a quota of at least 1; with 0 the day stays unchanged.
                if (selectedShift.isLeaveUI() && selectedShift.getQuota() < 1) {
                    DialogUtils.showMessageOnlyDialog(getContext(), R.string.PT_NoRemainingMonthlyLeave, null);
                } else {

                    // The local entry is replaced before the request, so the calendar redraws
                    // immediately; a failure refetches the month to undo it.
                    employeeShiftScheduling = new TAEmployeeScheduling();
                    selectedTaCalendar.setShiftSchedule(employeeShiftScheduling);

                    employeeShiftScheduling.setShiftScheduling(selectedShift);
                    selectedTaCalendar.setSourceShiftScheduleName(employeeShiftScheduling.getShiftScheduleName());
                    if (!selectedShift.isLeaveUI()) {
                        // For shifts, the cycle whose number matches the day's cycle number
                        // supplies the times and item option id; if none matches, the times are
                        // left as set from the shift.
                        for (TAShiftScheduling.TAShiftScheduleCycle cycle : selectedShift.getCycles()) {
                            if (cycle.getCycleSn() == selectedTaCalendar.getCycleSn()) {
                                employeeShiftScheduling.updateShiftSchedulingCycle(selectedTaCalendar.getCalendarDate(), cycle);
                                selectedTaCalendar.setItemOptionId(cycle.getItemOptionId());
                                break;
                            }
                        }
                    } else {
                        // Leave carries no item option id.
                        selectedTaCalendar.setItemOptionId(null);
                    }

                    // The put covers the calendar's visible date range.
                    TAAPIClient.getInstance().putSchedulingCalendar(getContext(), createAPICallback(true),
                            selectedTaCalendar.getCalendarDate(), selectedShift.getShiftScheduleId(),
                            mcvCalendar.getMinimumDate().getDate(), mcvCalendar.getMaximumDate().getDate(), authList
                    );
                    mcvCalendar.invalidateDecorators();
                }
            }
        } else {
            // Otherwise the user is told the date range during which the selected shift can be
            // used, formatted with slashes.
            Object[] objects = {
                    DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_SLASH, currentSchedule.getShiftMinDate(selectedShift)),
                    DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_SLASH, currentSchedule.getShiftMaxDate(selectedShift))
            };
            DialogUtils.showMessageOnlyDialog(getContext(), getString(R.string.PT_WorkShiftAvailableDuring, objects), null);
        }
    }

    /**
     * Filter clicks from both adapters land here; the argument is not read because the adapters'
     * current selections are queried directly.
     */
    @Override
    public void onClick(TAShiftScheduling shiftScheduling) {
        showShiftsEmployee();
        showShiftsCalendar();
        updateTopPanelHours();
    }

    /**
     * Finds the entry whose date equals the day's UTC date by a linear scan; returns null when no
     * month is loaded, the schedule is fake, or the day is absent.
     */
    protected TACalendar getSelectedTaCalendar(CalendarDay calendarDay) {
        if (currentSchedule == null || currentSchedule.isFakeSchedule()) {
            return null;
        }
        TACalendar selectedTaCalendar = null;
        for (TACalendar map : currentSchedule.getCalendars()) {
            if (map.getCalendarDate().equals(calendarDay.getUTCDate())) {
                selectedTaCalendar = map;
                break;
            }
        }
        return selectedTaCalendar;
    }

    /**
     * Decides whether a shift matches the active filter. Null never matches, any shift matches in
     * modify mode, ALL_SHEET matches everything, the leave filter matches leave-UI shifts, and
     * other filters match by shift id equality.
     */
    protected final boolean isSelectedShift(TAShiftScheduling shiftSchedule) {

        if (shiftSchedule == null) {
            return false;
        }

        // Modify mode shows every shift so editing sees the whole month.
        if (isModifyMode) {
            return true;
        }

        TAShiftScheduling selectedItem = mShiftsAdapter.getSelectedItem();
        if (selectedItem == null) {
            return false;
        } else if (selectedItem == TAShiftScheduling.ALL_SHEET) {
            return true;
        } else {
            if (selectedItem == TAShiftScheduling.LEAVE) {
                return shiftSchedule.isLeaveUI();
            } else if (shiftSchedule.getShiftScheduleId() == null) {
                return false;
            } else {
                return shiftSchedule.getShiftScheduleId().equals(selectedItem.getShiftScheduleId());
            }
        }
    }


    /**
     * Support data is shown in modify mode, under the support filter, or when ALL_SHEET is
     * selected.
     */
    private boolean isSelectedSupport(TAShiftScheduling selectedShift) {
        return isModifyMode || selectedShift == TAShiftScheduling.SUPPORT || mShiftsAdapter.getSelectedItem() == TAShiftScheduling.ALL_SHEET;
    }

    /**
     * Read-only dialog showing the start and end times with a Close button.
     */
    private void showAdjustmentTimeDialog(Date startTime, Date endTime) {
        AlertDialog.Builder builder = DialogUtils.newBuilder(getContext());
        View view = View.inflate(getContext(), R.layout.dialog_ta_scheduling_adjustment_time_message, null);
        ((TextView) view.findViewById(R.id.tv_start)).setText(getString(R.string.fragment_ta_scheduling_adjustment_time_format, startTime));
        ((TextView) view.findViewById(R.id.tv_end)).setText(getString(R.string.fragment_ta_scheduling_adjustment_time_format, endTime));
        builder.setPositiveButton(R.string.SH_Close, null);
        builder.setView(view);
        builder.create().show();
    }

    /**
     * Editable time dialog. Pickers work in steps of the schedule timescale, so minutes are
     * divided by the scale on the way in and multiplied back on confirm: with scale 15, 45 minutes
     * becomes picker value 3 and returns as 3*15=45. A null listener disables both pickers and the
     * confirm action.
     */
    private void showAdjustmentTimeDialog(final Date startTime, final Date endTime, final OnAdjustmentTimeChangedListener listener) {
        // The scale is read from the timescale map under the Schedule name and must be non-zero,
        // because the minutes are divided by it.
        int scheduleScale = (int) TubeApp.preferencesHelper
                .getTimescale()
                .get(ScaleType.Schedule.name());

        AlertDialog.Builder builder = DialogUtils.newBuilder(getContext());
        View view = View.inflate(getContext(), R.layout.dialog_ta_scheduling_adjustment_time, null);
        final TimePicker tpStart = (TimePicker) view.findViewById(R.id.tp_start);
        tpStart.setEnabled(listener != null);
        tpStart.setCurrentHour(startTime.getHours());
        tpStart.setCurrentMinute(startTime.getMinutes() / scheduleScale);
        tpStart.setIs24HourView(true);
        TimePickerInterval.setTimePickerInterval(tpStart, scheduleScale);
        final TimePicker tpEnd = (TimePicker) view.findViewById(R.id.tp_end);
        tpEnd.setEnabled(listener != null);
        tpEnd.setCurrentHour(endTime.getHours());
        tpEnd.setCurrentMinute(endTime.getMinutes() / scheduleScale);
        tpEnd.setIs24HourView(true);
        TimePickerInterval.setTimePickerInterval(tpEnd, scheduleScale);
        // Only the hour and minute change; the date parts of the original start and end times are
        // kept.
        builder.setPositiveButton(R.string.SH_Confirm, listener == null ? null : new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startTime);
                calendar.set(Calendar.HOUR_OF_DAY, tpStart.getCurrentHour());
                calendar.set(Calendar.MINUTE, tpStart.getCurrentMinute() * scheduleScale);
                Date start = calendar.getTime();

                calendar.setTime(endTime);
                calendar.set(Calendar.HOUR_OF_DAY, tpEnd.getCurrentHour());
                calendar.set(Calendar.MINUTE, tpEnd.getCurrentMinute() * scheduleScale);
                Date end = calendar.getTime();

                listener.onAdjustmentTimeChanged(start, end);
            }
        });
        builder.setNegativeButton(R.string.SH_Cancel, null);
        builder.setView(view);
        builder.create().show();
    }

    /**
     * The isAdded and getView checks drop results that arrive after the view is gone, so bound
     * views are never touched after unbinding. Network errors show a toast only when asked; other
     * failures always show the server message.
     */
    private SchedulingCalendarBffBridge.Callback createSchedulingCalendarCallback(final boolean showErrorNetworkToast) {
        return new SchedulingCalendarBffBridge.Callback() {
            @Override
            public void onSuccess(TASchedulingCalendar data) {
                if (isAdded() && getView() != null) {
                    onGetSchedulingCalendar(data);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (isAdded() && getView() != null) {
                    onGetSchedulingCalendarFailed();
                    DialogUtils.showMessageOnlyDialog(getActivity(), errorMessage, null);
                    isClear = false;
                }
            }

            @Override
            public void onNetworkFailed(String errorMessage) {
                if (isAdded() && getView() != null) {
                    onGetSchedulingCalendarFailed();
                    if (showErrorNetworkToast) {
                        Utils.noticeNetWorkFailure(getActivity());
                    }
                }
            }
        };
    }

    /**
     * Caches a fetched month and shows it if it is the displayed one; a subclass can take over the
     * result through hookOnGetSchedulingCalendar.
     */
    private void onGetSchedulingCalendar(TASchedulingCalendar data) {
        if (hookOnGetSchedulingCalendar(data)) {
            return;
        }
        // The month key comes from the second calendar entry's date, so the list must have at
        // least two entries.
        CalendarDay calendarDay = CalendarDay.from(data.getCalendars().get(1).getCalendarDate());
        int historyKey = getHistoryKey(calendarDay);
        mHistory.put(historyKey, data);
        // Results for months the user has already left are only cached.
        if (currentKey == historyKey) {
            setCurrentView();
            showShiftsEmployee();
            showMySelfInfo();
            // With nothing selected, today is selected and handled as if tapped so the panels have
            // content.
            if (mcvCalendar.getSelectedDate() == null) {
                mcvCalendar.setDateSelected(CalendarDay.today(), true);
                onDateSelected(mcvCalendar, mcvCalendar.getSelectedDate(), true);
            }
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * On failure the view falls back to whatever is cached for currentKey and the spinner stops.
     */
    private void onGetSchedulingCalendarFailed() {
        setCurrentView();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Fetches a month through the bridge, sending the 1-based month and the current mode; nothing
     * is requested unless authList contains PersonalShiftSchedule.
     */
    protected void executeApi(Calendar calendar, boolean showErrorNetworkToast) {

        if (authList.contains("PersonalShiftSchedule")) {
            mSwipeRefreshLayout.setRefreshing(true);
            SchedulingCalendarBffBridge.fetchSchedulingCalendar(this,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, isModifyMode,
                    createSchedulingCalendarCallback(showErrorNetworkToast));
        }
    }

    /**
     * Colors days whose shift passes the filter with that shift's own color, building each shift's
     * span once and caching it by shift id.
     */
    private class ShiftDayViewDecorator extends SchedulingDayViewDecorator {
        private Map<UUID, LineBackgroundSpan> mBackgroundSpanMap;

        private int radius;

        public ShiftDayViewDecorator() {
            super();
            radius = getResources().getDimensionPixelSize(R.dimen.mcv_text_size);
            mBackgroundSpanMap = new HashMap<>();
        }

        /**
         * Decorates days whose shift matches the selected filter, using the shift's own color.
         */
        @Override
        protected boolean hookerShouldDecorate(TACalendar selectedTaCalendar) {

            // Leave days and full-day support or leave days belong to other decorators.
            if (selectedTaCalendar.getCalendarEvent() != null && selectedTaCalendar.getCalendarEvent().isLeave(selectedTaCalendar)) {
                return false;
            }

            if (selectedTaCalendar.isAllTimeSupport() || selectedTaCalendar.isLeaveIgnoreEmptyShift()) {
                return false;
            }

            // The span is set per day before returning, so the facade receives the color of this
            // day's shift.
            boolean decorate = isSelectedShift(selectedTaCalendar.getShiftSchedule());
            if (decorate) {
                setBackgroundSpan(createBackgroundSpan(selectedTaCalendar.getShiftSchedule()));

                // A day with a calendar event keeps the shift color only when it is marked as
                // special work.
                if (selectedTaCalendar.getCalendarEvent() != null) {
                    return selectedTaCalendar.isSpecialWork();
                }
            }
            return decorate;
        }

        /**
         * Looks up the cached span for the shift id, or creates one from the shift's color code
         * with the text-size radius and stores it.
         */
        private LineBackgroundSpan createBackgroundSpan(TAEmployeeScheduling scheduling) {

            if (mBackgroundSpanMap.containsKey(scheduling.getShiftScheduleId())) {
                return mBackgroundSpanMap.get(scheduling.getShiftScheduleId());
            }

            LineBackgroundSpan backgroundSpan = createBackgroundSpan(scheduling.getColorCode(), radius);
            mBackgroundSpanMap.put(scheduling.getShiftScheduleId(), backgroundSpan);
            return backgroundSpan;
        }
    }

    /**
     * Marks days that have leave sheets.
     */
    private class LeaveSheetDayViewDecorator extends SchedulingDayViewDecorator {
        public LeaveSheetDayViewDecorator(TAShiftScheduling selectedItem) {
            super(selectedItem);
        }

        @Override
        protected boolean hookerShouldDecorate(TACalendar schedule) {
            return schedule.isLeaveSheets();
        }
    }

    /**
     * Marks days that have trip sheets.
     */
    private class TripDayViewDecorator extends SchedulingDayViewDecorator {
        public TripDayViewDecorator(TAShiftScheduling selectedItem) {
            super(selectedItem);
        }

        @Override
        protected boolean hookerShouldDecorate(TACalendar schedule) {
            return schedule.isTripSheets();
        }
    }

    /**
     * Base for filter-based decorators: shouldDecorate handles the day lookup and the modify-mode
     * range, and subclasses decide through hookerShouldDecorate.
     */
    private class SchedulingDayViewDecorator extends DayViewDecoratorHelper.AbstractTextDayViewDecorator implements Serializable {

        TAShiftScheduling shift;

        /**
         * The background color comes from the given filter item, or none when it is null.
         */
        public SchedulingDayViewDecorator(TAShiftScheduling shift) {
            super(shift == null ? null : shift.getColorCode(),
                    getResources().getDimensionPixelSize(R.dimen.mcv_text_size));
            this.shift = shift;
        }

        public SchedulingDayViewDecorator(LineBackgroundSpan backgroundSpan) {
            super(backgroundSpan);
        }

        public SchedulingDayViewDecorator() {
            super(null);
        }

        /*
         * This is a date decorator responsible for determine setup
         * which date will be decorate.
         */
        @Override
        public final boolean shouldDecorate(@NonNull CalendarDay day) {
            TACalendar selectedTaCalendar = getSelectedTaCalendar(day);
            if (selectedTaCalendar == null) {
                return false;
            }

            // In modify mode, days outside the scheduling range are never decorated.
            if (!isModifyMode || !currentSchedule.notEmpSchedulingDateRange(day.getUTCDate())) {
                return hookerShouldDecorate(selectedTaCalendar);
            }
            return false;
        }

        /**
         * The hooker to decorate or not for the given day.
         */
        protected boolean hookerShouldDecorate(TACalendar schedule) {
            // By default a day matches when its shift id equals the filter item's id and that item
            // passes isSelectedShift.
            if (schedule.getShiftSchedule() == null || !isSelectedShift(shift)) {
                return false;
            } else {
                return schedule.getShiftSchedule().getShiftScheduleId().equals(shift.getShiftScheduleId());
            }
        }
    }

    /**
     * Colors leave days with the leave filter color when that filter applies; support days are
     * skipped.
     */
    class CalendarEventDayViewDecorator extends DayViewDecoratorHelper.AbstractTextDayViewDecorator {

        final TAShiftScheduling shift;

        public CalendarEventDayViewDecorator(TAShiftScheduling shift) {
            super(createBackgroundSpan(shift.getColorCode(), getResources().getDimensionPixelSize(R.dimen.mcv_text_size)));
            this.shift = shift;
        }

        /*
         * This is a date decorator responsible for determine setup
         * which date will be decorate.
         */
        @Override
        public boolean shouldDecorate(@NonNull CalendarDay day) {
            TACalendar selectedTaCalendar = getSelectedTaCalendar(day);
            if (selectedTaCalendar == null || !isSelectedShift(shift)) {
                return false;
            }

            if (selectedTaCalendar.isSupport()) {
                return false;
            }

            // An event decides by its own leave rule; without one, leave ignoring empty shift, a
            // leave-UI shift or a leave cycle marks the day.
            if (selectedTaCalendar.getCalendarEvent() != null) {
                return selectedTaCalendar.getCalendarEvent().isLeave(selectedTaCalendar);
            } else if (selectedTaCalendar.isLeaveIgnoreEmptyShift()) {
                return true;
            } else {
                return selectedTaCalendar.getShiftSchedule() != null
                        && (selectedTaCalendar.getShiftSchedule().isLeaveUI()
                        || selectedTaCalendar.getShiftSchedule().isCycleLeave());
            }
        }
    }

    /**
     * Marks support days that also have a shift.
     */
    private class SupportDayViewDecorator extends SchedulingDayViewDecorator {

        public SupportDayViewDecorator(TAShiftScheduling shift) {
            super(shift);
        }

        @Override
        protected boolean hookerShouldDecorate(TACalendar schedule) {
            return schedule.getShiftSchedule() != null && schedule.isSupport();
        }
    }

    /**
     * Matches every day and keeps the last facade it decorated.
     */
    public class SelectedDayViewDecorator extends DayViewDecoratorHelper.AbstractDayViewDecorator {

        private DayViewFacade mDayViewFacade;

        public SelectedDayViewDecorator(float radius, float borderWidth) {
            super(new DayViewDecoratorHelper.SelectedSpan(radius, borderWidth));
        }

        @Override
        public void decorate(DayViewFacade view) {
            super.decorate(view);
            mDayViewFacade = view;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return true;
        }
    }

    /**
     * Draws a white circle at alpha 178 out of 255 over a day, centered in the line's bounds, so
     * the day looks faded; the paint color is restored and alpha reset to 255 afterwards.
     */
    public static class DisableSpan implements LineBackgroundSpan {
        private final float radius;

        public DisableSpan(float radius) {
            this.radius = radius;
        }

        @Override
        public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
            final int color = paint.getColor();
            paint.setColor(Color.WHITE);
            paint.setAlpha(178);
            canvas.drawCircle((left + right) / 2, (top + bottom) / 2, radius, paint);
            paint.setColor(color);
            paint.setAlpha(255);
        }
    }

    /**
     * Receives the confirmed start and end times from the editable time dialog.
     */
    interface OnAdjustmentTimeChangedListener {
        void onAdjustmentTimeChanged(Date startTime, Date endTime);
    }

    /**
     * In modify mode, fades days the selected option cannot be applied to.
     */
    private class DisableDayViewDecorator extends DayViewDecoratorHelper.AbstractTextDayViewDecorator {
        public DisableDayViewDecorator() {
            super(new DisableSpan(getResources().getDimensionPixelSize(R.dimen.mcv_text_size)));
        }

        @Override
        public boolean shouldDecorate(@NonNull CalendarDay day) {

            TACalendar calendar = getSelectedTaCalendar(day);
            if (calendar == null) {
                return false;
            }
            if (!isModifyMode || getSelectedShift() == null) {
                return false;
            } else {
                // Days outside the scheduling range are always faded, without a text span being
                // set in this branch.
                if (isModifyMode && currentSchedule.notEmpSchedulingDateRange(day.getUTCDate())) {
                    return true;
                } else if (isModifyMode && getSelectedShift().isNotEffectiveShiftScheduleDay(day)) {
                    // Days where the option is not in effect are faded with the disabled text
                    // style.
                    setTextAppearanceSpan(disableTextSpan);
                    return true;
                } else if (getSelectedShift().isLeaveUI() && getSelectedShift().isValid(day.getUTCDate())) {
                    // A leave option valid on that date leaves the day normal.
                    return false;
                } else if (getSelectedShift().checkShift(getSelectedTaCalendar(day).getShiftId())) {
                    // Days whose shift accepts the option stay normal; all the rest are faded with
                    // the disabled text style.
                    return false;
                } else if (!getSelectedShift().checkShift(getSelectedTaCalendar(day).getShiftId())) {
                    setTextAppearanceSpan(disableTextSpan);
                    return true;
                } else if (getSelectedTaCalendar(day).hasEvent()) {
                    setTextAppearanceSpan(normalTextSpan);
                    return true;
                } else {
                    setTextAppearanceSpan(disableTextSpan);
                    return true;
                }
            }
        }
    }

    /**
     * Shows the support count and one message line per support entry when support applies and the
     * day has support; otherwise hides the section.
     */
    private boolean showSupportMessage(TAShiftScheduling shiftFilter, long selectedDate, int historyKey) {
        List<BaseEmployeeScheduling> supportList = getEmployeeSupportList(historyKey, selectedDate);

        if (isSelectedSupport(shiftFilter) && supportList != null
                && !supportList.isEmpty()) {
            tvSupportAmount.setText("" + UIHelper.BaseSchedulingHelper.getEmployeeCount(supportList));
            llSupportEmployee.setVisibility(View.VISIBLE);
            tvSupportString.setVisibility(View.VISIBLE);
            tvSupportString.setText("");
            boolean isFirst = true;
            // Lines are joined with newlines, with no trailing newline.
            for (BaseEmployeeScheduling supportSheet : supportList) {
                if (!isFirst) {
                    tvSupportString.append("\n");
                }
                tvSupportString.append(UIHelper.BaseSchedulingHelper.getSupportMessage(getActivity(), supportSheet));
                isFirst = false;
            }
            return true;
        } else {
            tvSupportString.setVisibility(View.GONE);
            llSupportEmployee.setVisibility(View.GONE);
        }

        return false;
    }

    /**
     * Fills the own-shift panel for a day with a shift, or hides it when showMySelfStatus rejects
     * the shift.
     */
    protected void showShiftInfo(TACalendar selectedTaCalendar) {
        final TAEmployeeScheduling employeeShiftScheduling = selectedTaCalendar.getShiftSchedule();

        if (showMySelfStatus(employeeShiftScheduling)) {
            rlMyselfInfo.setVisibility(View.VISIBLE);
            tvShiftTime.setVisibility(View.VISIBLE);
            llShiftSchedule.setVisibility(View.VISIBLE);
            tvShiftSchedule.setText(getShiftScheduleType(selectedTaCalendar));
            // For leave or when the shift lacks a start or end time, the source shift name
            // replaces the time line.
            if (employeeShiftScheduling.isLeaveUI() || employeeShiftScheduling.getStartTime() == null || employeeShiftScheduling.getEndTime() == null) {
                String sourceShiftScheduleName = TextUtils.isEmpty(selectedTaCalendar.getSourceShiftScheduleName()) ? "" : selectedTaCalendar.getSourceShiftScheduleName();
                tvShiftScheduleSource.setText(sourceShiftScheduleName);
                tvShiftScheduleSource.setVisibility(View.VISIBLE);
                tvShiftTime.setVisibility(View.GONE);
            } else {
                UIHelper.BaseSchedulingHelper.updateSchedulingToTextView(getContext(), tvShiftTime,
                        selectedTaCalendar.getShiftTime(), employeeShiftScheduling.getDisplayWorkSlots());
            }

            String shiftScheduleRemark = getShiftScheduleRemark(selectedTaCalendar);
            String sourceShiftScheduleRemark = selectedTaCalendar.getSourceShiftScheduleRemark();
            // The remark icon sits next to whichever of the source line or the shift line is
            // visible; both icons hide when neither remark has text.
            currentRemark = TextUtils.isEmpty(shiftScheduleRemark) ? sourceShiftScheduleRemark : shiftScheduleRemark;
            if (TextUtils.isEmpty(shiftScheduleRemark) && TextUtils.isEmpty(sourceShiftScheduleRemark)) {
                imgShiftScheduleRemark.setVisibility(View.GONE);
                imgShiftScheduleSourceRemark.setVisibility(View.GONE);
            } else {
                if (tvShiftScheduleSource.getVisibility() == View.VISIBLE) {
                    imgShiftScheduleSourceRemark.setVisibility(View.VISIBLE);
                    imgShiftScheduleRemark.setVisibility(View.GONE);
                } else {
                    imgShiftScheduleSourceRemark.setVisibility(View.GONE);
                    imgShiftScheduleRemark.setVisibility(View.VISIBLE);
                }
            }
        } else {
            rlMyselfInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the panel for final-billing entries; otherwise shows it when the shift has a name or
     * is leave.
     */
    protected boolean showMySelfStatus(TAEmployeeScheduling employeeShiftScheduling) {
        if (employeeShiftScheduling.isFinalBilling()) {
            return false;
        }
        return employeeShiftScheduling != null && (employeeShiftScheduling.getShiftScheduleName().length() > 0
                || employeeShiftScheduling.isLeaveUI());
    }

    /**
     * Shows the day's special events text, or hides it when there is none.
     */
    protected void showTooltipInfo(TACalendar selectedTaCalendar) {
        String specialEvent = selectedTaCalendar.getSpecialEvents();
        if (specialEvent != null) {
            tvSpecialEvents.setVisibility(View.VISIBLE);
            tvSpecialEvents.setText(specialEvent);
        } else {
            tvSpecialEvents.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the own-shift panel for a day with a calendar event: event label, shift time or source
     * name, remark icon and the event memo.
     */
    protected void showCalendarEventShiftInfo(final TACalendar selectedTaCalendar) {
        tvShiftSchedule.setText(getCalendarEventType(selectedTaCalendar));
        // Special leave, a missing shift or a missing time shows the source shift name instead of
        // a time.
        if (selectedTaCalendar.isSpecialLeave()
                || selectedTaCalendar.getShiftSchedule() == null
                || selectedTaCalendar.getShiftSchedule().getStartTime() == null
                || selectedTaCalendar.getShiftSchedule().getEndTime() == null) {
            String sourceShiftScheduleName = TextUtils.isEmpty(selectedTaCalendar.getSourceShiftScheduleName()) ? "" : selectedTaCalendar.getSourceShiftScheduleName();
            tvShiftScheduleSource.setText(sourceShiftScheduleName);
            tvShiftScheduleSource.setVisibility(View.VISIBLE);
            tvShiftTime.setVisibility(View.GONE);
            llShiftSchedule.setVisibility(View.VISIBLE);
        } else {
            tvShiftTime.setVisibility(View.VISIBLE);
            tvShiftTime.setText(getActivity().getString(R.string.fragment_ta_scheduling_time_format,
                    selectedTaCalendar.getShiftSchedule().getStartTime(),
                    selectedTaCalendar.getShiftSchedule().getEndTime()));
        }

        String shiftScheduleRemark = getShiftScheduleRemark(selectedTaCalendar);
        String sourceShiftScheduleRemark = selectedTaCalendar.getSourceShiftScheduleRemark();
        currentRemark = TextUtils.isEmpty(shiftScheduleRemark) ? sourceShiftScheduleRemark : shiftScheduleRemark;
        if (TextUtils.isEmpty(shiftScheduleRemark) && TextUtils.isEmpty(sourceShiftScheduleRemark)) {
            imgShiftScheduleRemark.setVisibility(View.GONE);
            imgShiftScheduleSourceRemark.setVisibility(View.GONE);
        } else {
            if (tvShiftScheduleSource.getVisibility() == View.VISIBLE) {
                imgShiftScheduleSourceRemark.setVisibility(View.VISIBLE);
                imgShiftScheduleRemark.setVisibility(View.GONE);
            } else {
                imgShiftScheduleSourceRemark.setVisibility(View.GONE);
                imgShiftScheduleRemark.setVisibility(View.VISIBLE);
            }
        }

        // The memo line appears only when the event has a memo.
        String eventMemo = selectedTaCalendar.getCalendarEvent().getEventMemo();
        if (eventMemo != null) {
            tvShiftDescription.setVisibility(View.VISIBLE);
            tvShiftDescription.setText(selectedTaCalendar.getCalendarEvent().getEventMemo());
        } else {
            tvShiftDescription.setVisibility(View.GONE);
        }

        showTooltipInfo(selectedTaCalendar);

    }

    /**
     * Attaches the edit gestures for the selected day: a tap adjusts its times and a long press
     * offers to clear the shift.
     */
    protected void initEditShiftListener(final TAEmployeeScheduling taEmployeeScheduling, final TACalendar taCalendar) {
        llShiftSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Time adjustment needs modify mode, an editable month, permission to adjust
                // times, a non-support day, and a shift that is neither leave nor cycle leave.
                if (isModifyMode && currentSchedule.isEditable() && currentSchedule.isAdjustmentScheduleTime() && !taCalendar.isSupport() && !taEmployeeScheduling.isLeave() && !taEmployeeScheduling.isCycleLeave()) {
                    showAdjustmentTimeDialog(taEmployeeScheduling.getStartTime(), taEmployeeScheduling.getEndTime(), new TASchedulingFragment.OnAdjustmentTimeChangedListener() {
                        @Override
                        public void onAdjustmentTimeChanged(Date startTime, Date endTime) {
                            // A request is sent only when a time actually changed, and the local
                            // model is updated before it.
                            if (taEmployeeScheduling.getStartTime().compareTo(startTime) != 0 || taEmployeeScheduling.getEndTime().compareTo(endTime) != 0) {
                                taEmployeeScheduling.setStartTime(startTime);
                                taEmployeeScheduling.setEndTime(endTime);
                                TAAPIClient.getInstance().putSchedulingCalendar(getContext(), createAPICallback(true),
                                        taCalendar, startTime, endTime, authList);
                            }
                        }
                    });
                    // Compares the default zone's raw offset with 3600*1000*8 ms (eight hours) and
                    // warns once when they differ.
                    if (TimeZone.getDefault().getRawOffset() != 3600 * 1000 * 8 && !mDSTWarningHaveShowed) {
                        mDSTWarningHaveShowed = true;
                        DialogUtils.showMessageOnlyDialog(getContext(), R.string.PT_ShiftScheduleTimeWillFallOneHourWhenClientHasDST, null);
                    }
                }
            }
        });

        // Long press works in either mode, but only for an editable month; confirming clears the
        // selected day.
        llShiftSchedule.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (currentSchedule.isEditable()) {
                    DialogUtils.showConfirmDialog(getContext(), null,
                            getContext().getString(R.string.SH_ConfirmDelete),
                            R.string.SH_Confirm,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    clearShift(mSelectedDate, taCalendar);
                                }
                            }, R.string.SH_Cancel, null);
                }
                return true;
            }
        });
    }

    /**
     * The active filter comes from the bottom adapter in modify mode and from the top adapter
     * otherwise.
     */
    protected TAShiftScheduling getSelectedShift() {
        if (isModifyMode) {
            return mShiftsBottomAdapter.getSelectedItem();
        } else {
            return mShiftsAdapter.getSelectedItem();
        }
    }

    /**
     * Refreshes only the values an edit can change; it does nothing outside modify mode.
     */
    private void updateTopPanelHours() {
        if (isModifyMode && currentSchedule != null) {
            llTopPanel.setValue(currentSchedule.getStandardWorkHours(), WorkTimeTab.TabType.StandardWork);
            llTopPanel.setValue(currentSchedule.getTotalWorkTime(), WorkTimeTab.TabType.Work);
            llTopPanel.setValue(new TATime(currentSchedule.getMonthLeaveDaysUsed()), WorkTimeTab.TabType.UsedMonthlyLeave);
            llTopPanel.setValue(new TATime(currentSchedule.getMonthLeaveDaysSurplus()), WorkTimeTab.TabType.RemainingMonthlyLeave);
        }
    }

    /**
     * Toggles the bottom list between shift options and monthly-leave options.
     */
    private void switchShiftsLeave() {
        if (mShiftsBottomAdapter.isArrangeLeave()) {
            mShiftsBottomAdapter.setItems(currentSchedule.getShiftScheduleOptions(), false);
        } else {
            mShiftsBottomAdapter.setItems(currentSchedule.getMonthLeaveOptions(), true);
        }
    }

    /**
     * Shows the month's status line: code 0 adds the open date range, 1 and 2 show their labels,
     * any other code hides the line, and fake schedules hide it too.
     */
    protected void setScheduleStatus(int status) {

        if (currentSchedule.isFakeSchedule()) {
            rlStatus.setVisibility(View.GONE);
            return;
        } else {
            rlStatus.setVisibility(View.VISIBLE);
        }

        tvStatusDate.setVisibility(View.GONE);

        switch (status) {
            case 0:
                tvStatus.setText(getString(R.string.PT_AvailableWorkTimetable));
                tvStatusDate.setVisibility(View.VISIBLE);
                tvStatusDate.setText(getString(R.string.fragment_ta_scheduling_message_open_time_format_date,
                        currentSchedule.getEmpSchedulingStartDate(), currentSchedule.getEmpSchedulingEndDate()));
                break;
            case 1:
                tvStatus.setText(getString(R.string.SH_PendingForApproval));
                break;
            case 2:
                tvStatus.setText(getString(R.string.SH_Released));
                break;
            default:
                rlStatus.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sends a put with a null shift id for the day, then clears the local shift and item option,
     * redraws the calendar and hides the shift line. isClear lets the success handler refetch for
     * special-leave days.
     */
    private void clearShift(CalendarDay day, TACalendar calendar) {
        TAAPIClient.getInstance().putSchedulingCalendar(getContext(), createAPICallback(true),
                day.getUTCDate(), null,
                mcvCalendar.getMinimumDate().getDate(), mcvCalendar.getMaximumDate().getDate(), authList);
        // Local changes follow the request immediately; a failure refetch restores the server
        // data.
        calendar.setShiftSchedule(null);
        calendar.setItemOptionId(null);
        mcvCalendar.invalidateDecorators();
        llShiftSchedule.setVisibility(View.GONE);
        isClear = true;
    }

    /**
     * Joins a title and a time as two lines.
     */
    protected String getCombineString(Context context, int titleRes, TATime time) {
        return getString(titleRes) + "\n" + time.getHourMinute(context);
    }

    /**
     * Leave names are prefixed with the monthly-leave unit and a hyphen, for example name X
     * becomes unit-X; an empty name gives just the unit, and a name equal to the unit is returned
     * unchanged.
     */
    protected String getShiftScheduleString(TACalendar selectedTaCalendar) {
        TAEmployeeScheduling employeeScheduling = selectedTaCalendar.getShiftSchedule();
        if (employeeScheduling.isLeaveUI() && !employeeScheduling.getShiftScheduleName().equals(getString(R.string.SH_MonthlyLeaveUnit))) {
            String shiftScheduleName = "";
            if (employeeScheduling.getShiftScheduleName().length() > 0) {
                shiftScheduleName = getString(R.string.SH_MonthlyLeaveUnit) + '-' + employeeScheduling.getShiftScheduleName();
            } else {
                shiftScheduleName = getString(R.string.SH_MonthlyLeaveUnit);
            }
            return shiftScheduleName;
        } else {
            return employeeScheduling.getShiftScheduleName();
        }
    }

    /**
     * Maps the known cycle item option ids to their labels; unknown ids give an empty string.
     */
    protected String getItemOptionIdString(String itemOptionId) {
        switch (itemOptionId) {
            case "CY00002":
                return getString(R.string.PT_DayOff);
            case "CY00003":
                return getString(R.string.SH_RestDay);
            case "CY00004":
                return getString(R.string.SH_RegularLeave);
            default:
                return "";
        }
    }

    /**
     * A null id or CY00001 (compared ignoring case) shows the shift name; other ids show their
     * option label.
     */
    protected String getShiftScheduleType(TACalendar selectedTaCalendar) {
        if (selectedTaCalendar.getItemOptionId() != null) {
            if (selectedTaCalendar.getItemOptionId().equalsIgnoreCase("CY00001")) {
                return getShiftScheduleString(selectedTaCalendar);
            } else {
                return getItemOptionIdString(selectedTaCalendar.getItemOptionId());
            }
        } else {
            return getShiftScheduleString(selectedTaCalendar);
        }
    }

    /**
     * Returns the remark of the filter option whose id matches the day's shift, or an empty
     * string, and also stores it in currentRemark.
     */
    protected String getShiftScheduleRemark(TACalendar selectedTaCalendar) {
        String shiftScheduleRemark;
        List<TAShiftScheduling> shiftScheduleOptions = getFilterOptions();
        for (TAShiftScheduling shiftScheduleOption : shiftScheduleOptions) {
            if (selectedTaCalendar.getShiftSchedule() != null
                    && shiftScheduleOption.getShiftScheduleId().equals(selectedTaCalendar.getShiftSchedule().getShiftScheduleId())) {
                shiftScheduleRemark = shiftScheduleOption.getShiftScheduleRemark();
                currentRemark = shiftScheduleRemark;
                return shiftScheduleRemark;
            }
        }
        shiftScheduleRemark = "";
        currentRemark = shiftScheduleRemark;
        return shiftScheduleRemark;
    }

    /**
     * Labels a calendar event by its item option id; for 00002 and 00003 a day with a shift shows
     * the shift name, for 00006 only special-work days with a shift do, and unknown ids fall back
     * to the day-off label.
     */
    protected String getCalendarEventType(TACalendar selectedTaCalendar) {
        switch (selectedTaCalendar.getCalendarEvent().getItemOptionId()) {
            case "00001":
                return getString(R.string.PT_SpecialDayOff);
            case "00002":
                if (selectedTaCalendar.getShiftSchedule() != null) {
                    return getShiftScheduleString(selectedTaCalendar);
                }
                return getString(R.string.PT_SpecialWorkDay);

            case "00003":
                if (selectedTaCalendar.getShiftSchedule() != null) {
                    return getShiftScheduleString(selectedTaCalendar);
                }
                return getString(R.string.PT_DayOffWorkPay);

            case "00004":
                return getString(R.string.SH_RestDay);

            case "00005":
                return getString(R.string.SH_RegularLeave);

            case "00006":
                if (selectedTaCalendar.isSpecialWork() && selectedTaCalendar.getShiftSchedule() != null) {
                    return getShiftScheduleString(selectedTaCalendar);
                }
                return getString(R.string.SH_NationalHoliday);

            default:
                return getString(R.string.SH_DayOff);
        }
    }

    /**
     * Tapping the status line shows every scheduling range grouped by status.
     */
    @OnClick(R.id.tv_status)
    public void onClick(View view) {
        DialogUtils.showMessageOnlyDialog(getContext(), createSchedulingRangeStatus(), null);
    }

    /**
     * Groups ranges by status into labeled blocks: 2 released, 1 pending, 0 scheduled plus the
     * open window. For one released range A and one scheduled range B the result is the Released
     * label, a newline and A, a blank line, then the Scheduled label, a newline and B, followed by
     * the window on its own line when both its dates are set.
     */
    private String createSchedulingRangeStatus() {
        String duration0 = "";
        String duration1 = "";
        String duration2 = "";
        String duration3 = "";
        for (TASchedulingCalendar.SchedulingRangeStatus schedulingRangeStatus : currentSchedule.getSchedulingRangeStatus()) {
            switch (schedulingRangeStatus.getStatus()) {
                case 0:
                    if (TextUtils.isEmpty(duration2)) {
                        duration2 = getString(R.string.PT_Scheduled);
                    }
                    duration2 += "\n" + schedulingRangeStatus.getDuration();

                    if (currentSchedule.getEmpSchedulingStartDate() != null && currentSchedule.getEmpSchedulingEndDate() != null) {
                        duration3 = "(" + getString(R.string.PT_AvailableWorkTimetable) + '\n' +
                                getString(R.string.fragment_ta_scheduling_message_open_time_format_date,
                                        currentSchedule.getEmpSchedulingStartDate(), currentSchedule.getEmpSchedulingEndDate()) + ')';
                    }
                    break;
                case 1:
                    if (TextUtils.isEmpty(duration1)) {
                        duration1 = getString(R.string.SH_PendingForApproval);
                    }
                    duration1 += "\n" + schedulingRangeStatus.getDuration();
                    break;
                case 2:
                    if (TextUtils.isEmpty(duration0)) {
                        duration0 = getString(R.string.SH_Released);
                    }
                    duration0 += "\n" + schedulingRangeStatus.getDuration();
                    break;
                default:
                    break;
            }
        }

        // Blocks are chained in released, pending, scheduled order, with blank lines only between
        // non-empty blocks and a single newline before the window text.
        duration1 = duration0 + ((!TextUtils.isEmpty(duration0) && !TextUtils.isEmpty(duration1)) ? "\n\n" + duration1 : duration1);
        duration2 = duration1 + ((!TextUtils.isEmpty(duration1) && !TextUtils.isEmpty(duration2)) ? "\n\n" + duration2 : duration2);
        duration3 = duration2 + ((!TextUtils.isEmpty(duration2) && !TextUtils.isEmpty(duration3)) ? "\n" + duration3 : duration3);
        return duration3;
    }

    /**
     * Subclasses return true to consume a fetched month themselves; then it is neither cached nor
     * shown here.
     */
    protected boolean hookOnGetSchedulingCalendar(TASchedulingCalendar data) {
        return false;
    }
}
