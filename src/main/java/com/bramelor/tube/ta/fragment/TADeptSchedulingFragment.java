/*
 * Shows one department's monthly shift calendar, with a filter for department, employee and shift.
 * Creating the fragment requests the departments and their employees. The callback picks the
 * signed-in user's department, fills both spinners and fetches the current month's department
 * calendar. Each result is cached in its department's scheduling history under a month key. The
 * cached entry is then drawn only if its key equals currentKey. The fields currentDepartment,
 * currentEmployee, currentKey, currentDeptSchedule and currentSchedule are shared by the
 * listeners, the panels and the day decorators. setCurrentView must run after any of them changes
 * so the panels and decorators re-read them.
 */
package com.bramelor.tube.ta.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.LineBackgroundSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bramelor.apollologger.base.ChainingCharSequence;
import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.NetworkStatus;
import com.bramelor.tube.R;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.api.SchedulingCalendarBffBridge;
import com.bramelor.tube.controller.callback.CatchErrorSimpleCallback;
import com.bramelor.tube.data.model.profile.MyData;
import com.bramelor.tube.ta.adapter.TASchedulingDepartmentAdapter;
import com.bramelor.tube.ta.adapter.TASchedulingEmployeeAdapter;
import com.bramelor.tube.ta.controller.TAAPIClient;
import com.bramelor.tube.ta.model.BaseEmployeeScheduling;
import com.bramelor.tube.ta.model.FakedTADeptSchedulingCalendar;
import com.bramelor.tube.ta.model.TADepartment;
import com.bramelor.tube.ta.model.TADeptSchedulingCalendar;
import com.bramelor.tube.ta.model.TAEmployeeScheduling;
import com.bramelor.tube.ta.model.TASchedulingCalendar;
import com.bramelor.tube.ta.model.TAShiftSchedules;
import com.bramelor.tube.ta.model.TAShiftScheduling;
import com.bramelor.tube.ta.model.response.TADepartmentsResponse;
import com.bramelor.tube.ta.utils.TATime;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.DayViewDecoratorHelper;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.Utils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TADeptSchedulingFragment
	extends TASchedulingFragment
{
	/**
	 * Request code given to the editing fragment opened by the plus button; onActivityResult only
	 * reacts to results carrying this code.
	 */
	public static int REQUEST_CODE = 1;

	private TASchedulingDepartmentAdapter departmentAdapter;
	private TASchedulingEmployeeAdapter employeeAdapter;
	/**
	 * Spinner rows last handled by the listeners; -1 means none yet, and bindView restores a row
	 * only when it is zero or more.
	 */
	private int selectedDepartmentPosition = -1;
	private int selectedEmployeePosition = -1;
	@BindView(R.id.ll_dept_panel)
	LinearLayout llDeptPanel;
	@BindView(R.id.viewDepartment)
	LinearLayout viewDepartment;
	@BindView(R.id.select_department)
	Spinner selectDepartment;
	@BindView(R.id.select_employee)
	Spinner selectEmployee;
	@BindView(R.id.rl_select_employee)
	RelativeLayout rlSelectEmployee;
	@BindView(R.id.filter_icon)
	ImageView filterIcon;

	private List<TADepartment> departmentList; // 部門清單
	/*
	* currentDepartment 紀錄當前選到的部門物件，
	* 也用來取得該部門對應的排班資料。
	* */
	private TADepartment currentDepartment;
	/**
	 * Employee whose own calendar is picked out of the department calendar; null leaves
	 * currentSchedule null, so the department-wide view is shown.
	 */
	private TADepartment.Employee currentEmployee;


	/**
	 * Refreshed from currentDepartment's history for currentKey in setCurrentView and
	 * onMonthChanged; null means the shown month is not loaded for this department.
	 */
	private TADeptSchedulingCalendar currentDeptSchedule; // 部門排班History

	/**
	 * Built in initCalendarDecorator and added one at a time by hookApplyDecoratorsToCalendar,
	 * according to the selected shift filter.
	 */
	private LeaveSheetDayViewDecorator leaveSheetDayViewDecorator;
	private CalendarEventDayViewDecorator calendarEventDayViewDecorator;
	private SupportDayViewDecorator supportDayViewDecorator;
	private TripDayViewDecorator mTripDayViewDecorator;
	private DayViewDecoratorHelper.AlldayDayViewDecorator alldayDayViewDecorator;
	/**
	 * Set on a successful edit result and cleared by the posted runnable in onCreateView, which
	 * then refetches the shown month.
	 */
	private boolean hasChangedCurrentDeptSchedule = false; // 紀錄有無更動過排班或刪班

	/**
	 * Shows the load dialog and asks for the department and employee lists. The callback dismisses
	 * the dialog and continues the setup. Without fragment arguments no request is sent.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMessageAdapter.setAddInsertLeaveItem(false);

		showLoadDialog();
		Bundle args = getArguments();
		if (args != null) {
			// The same authorization list is passed to the department calendar fetch in
			// executeApi.
			authList = Arrays.asList(
				TADeptSchedulingFragmentArgs.fromBundle(args).getItemType().getAuthorization()
			);
			TAAPIClient.getInstance().getDepartmentEmployees(
				getContext(),
				createApiCallback(false),
				authList
			);
		}
	}

	@Override protected NetworkStatus getNetworkStatus() {
		return new NetworkStatus(NetworkStatus.NetworkStatusType.FULL_PAGE,
			NetworkStatus.RefreshFragment.SIGN_SCHEDULING);
	}

	/**
	 * showErrorNetworkToast controls whether the base callback shows its network toast, and is
	 * handed on to the first calendar fetch.
	 */
	private APICallbacks createApiCallback(final boolean showErrorNetworkToast) {
		return new CatchErrorSimpleCallback(this) {
			@Override protected void onSuccess(int from, Object data) {
				switch (from) {
					// Only the TASK_GET_DEPARTMENT_EMPLOYEES result is handled, and any other source is ignored. The
					// load dialog shown in onCreate is dismissed here or in onNetworkFailed.
					case TAAPIClient.TASK_GET_DEPARTMENT_EMPLOYEES:
						dismissLoadDialog();
						TADepartmentsResponse departmentsResponse = (TADepartmentsResponse) data;
						// Copied into a mutable list, which is kept for the department-id lookup
						// in onGetTADeptSchedulingCalendar.
						departmentList = new ArrayList<>(Arrays.asList(departmentsResponse.getData()));

						// Turns the refresh spinner on here; it is turned off when the calendar
						// fetch started at the end of this branch succeeds or fails.
						mSwipeRefreshLayout.setRefreshing(true);
						llDeptPanel.setVisibility(View.VISIBLE);

						// 取得登入者的部門和員工物件
						TADepartment currentDept = null;
						TADepartment.Employee supplementEmployee = null;
						// The department and employee built from the profile are marked fromAPI
						// false. They only serve as keys for contains and indexOf, so matching
						// relies on those classes' equals.
						MyData mData = TubeApp.preferencesHelper.getMyData();
						if (mData != null) {
							currentDept = new TADepartment();
							currentDept.setDepartmentId(mData.getUserInfoProfile().getBasicInfo().getDepartmentId());
							currentDept.setDeptCName(mData.getUserInfoProfile().getBasicInfo().getDeptName());
							currentDept.setFromAPI(false);

							supplementEmployee = new TADepartment.Employee();
							supplementEmployee.setEmployeeId(mData.getUserInfoProfile().getBasicInfo().getEmployeeId());
							supplementEmployee.setChineseName(mData.getUserInfo().getEmployeeName());
							supplementEmployee.setEmployeeNumber(mData.getUserInfoProfile().getBasicInfo().getEmployeeNumber());
							supplementEmployee.setFromAPI(false);
						}

						// 若登入者的部門存在於departmentList中，則用departmentList中的該部門物件，並將登入者放到員工清單第一筆
						// 若不存在departmentList中，則用departmentList中的第一筆部門
						List<TADepartment.Employee> employeeList = null;
						// When the user's department is in the list, its API object becomes
						// current and the user is put first among its employees.
						if (currentDept != null && departmentList.contains(currentDept)) {
							currentDepartment = departmentList.get(departmentList.indexOf(currentDept));
							employeeList = currentDepartment.getEmployees();
							// Three cases: no list yet, so the user becomes the list; the user is
							// absent, so the user is inserted at row 0; the user is present, so
							// the user is moved to row 0. For example, [A, Me, B] becomes [Me, A,
							// B].
							if (employeeList == null) {
								currentDepartment.setEmployees(supplementEmployee);
							} else if (!employeeList.contains(supplementEmployee)) {
								employeeList.add(0, supplementEmployee);
							} else {
								currentEmployee = employeeList.remove(employeeList.indexOf(supplementEmployee));
								employeeList.add(0, currentEmployee);
							}
						} else {
							// This fallback needs departmentList to hold at least one department.
							currentDepartment = departmentList.get(0);
							employeeList = currentDepartment.getEmployees();
						}

						// With two or more employees the first one becomes current; after the
						// reordering above this is the user when their department matched. With
						// one or none, currentEmployee keeps its earlier value.
						if (employeeList != null && employeeList.size() > 1) {
							currentEmployee = employeeList.get(0);
						}

						departmentAdapter = new TASchedulingDepartmentAdapter();
						departmentAdapter.setItems(departmentList);

						employeeAdapter = new TASchedulingEmployeeAdapter();
						// The second argument is true when the department was built from the
						// profile rather than received from the API.
						employeeAdapter.setItems(currentDepartment.getEmployees(), !currentDepartment.isFromAPI());

						selectDepartment.setAdapter(departmentAdapter);
						selectDepartment.setSelection(departmentList.indexOf(currentDepartment));
						// Storing the row lets bindView restore it, and lets the listener skip the
						// selection event for this same row.
						selectedDepartmentPosition = selectDepartment.getSelectedItemPosition();

						selectEmployee.setAdapter(employeeAdapter);
						if (currentEmployee != null) {
							// Picks row 1 for an employee received from the API and row 0 for the
							// one built from the profile.
							selectEmployee.setSelection(currentEmployee.isFromAPI() ? 1 : 0);
						} else {
							selectEmployee.setSelection(0);
						}
						selectedEmployeePosition = selectEmployee.getSelectedItemPosition();

						// Loads the calendar for today's month in the department chosen above.
						executeApi(Calendar.getInstance(), showErrorNetworkToast);
						break;
				}
			}

			@Override
			protected void onFailure(int from, String message) {
				// Reuses onNetworkFailed to dismiss the load dialog before showing the server's
				// message.
				onNetworkFailed(from);
				DialogUtils.showMessageOnlyDialog(TADeptSchedulingFragment.this.getActivity(), message, null);
			}

			@Override
			protected void onNetworkFailed(int from) {
				switch (from) {
					case TAAPIClient.TASK_GET_DEPARTMENT_EMPLOYEES:
						dismissLoadDialog();
						break;
					default:
						break;
				}
			}

			@Override
			protected boolean autoShowNetworkFailedToast(int from) {
				return showErrorNetworkToast;
			}
		};
	}

	/**
	 * Each handler returns early once the fragment is detached, so a late response does not touch
	 * the views. The failure paths also require a view, and both clear the refresh spinner.
	 */
	private SchedulingCalendarBffBridge.DeptCallback createDeptSchedulingCalendarCallback(final boolean showErrorNetworkToast) {
		return new SchedulingCalendarBffBridge.DeptCallback() {
			@Override
			public void onSuccess(TADeptSchedulingCalendar taDeptSchedulingCalendar) {
				if (!TADeptSchedulingFragment.this.isAdded()) {
					return;
				}
				onGetTADeptSchedulingCalendar(taDeptSchedulingCalendar);
			}

			@Override
			public void onFailure(String message) {
				if (isAdded() && getView() != null) {
					onGetDeptSchedulingCalendarFailed();
					DialogUtils.showMessageOnlyDialog(TADeptSchedulingFragment.this.getActivity(), message, null);
				}
			}

			@Override
			public void onNetworkFailed(String message) {
				if (isAdded() && getView() != null) {
					onGetDeptSchedulingCalendarFailed();
					if (showErrorNetworkToast) {
						Utils.noticeNetWorkFailure(TADeptSchedulingFragment.this.getActivity());
					}
				}
			}
		};
	}

	/**
	 * Redraws with whatever is cached; a failed month leaves currentDeptSchedule null, so the
	 * panels are hidden.
	 */
	private void onGetDeptSchedulingCalendarFailed() {
		setCurrentView();
		if (mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

	/**
	 * Caches the result before checking whether it is shown. A month fetched and then scrolled
	 * away from is still stored, but only the month whose key equals currentKey is redrawn.
	 */
	private void onGetTADeptSchedulingCalendar(TADeptSchedulingCalendar taDeptSchedulingCalendar) {
		int historyKey = getHistoryKey(
			taDeptSchedulingCalendar.getYear(),
			taDeptSchedulingCalendar.getMonth()
		);
		// The result is stored on the first department with the same id. With no match nothing is
		// stored, and setCurrentView then finds no schedule.
		for (TADepartment department : departmentList) {
			if (department.getDepartmentId().equals(taDeptSchedulingCalendar.getDepartmentId())) {
				department.putSchedulingHistory(historyKey, taDeptSchedulingCalendar);
				break;
			}
		}
		if (isAdded() && getView() != null && currentKey == historyKey) {
			if (mSwipeRefreshLayout.isRefreshing()) {
				mSwipeRefreshLayout.setRefreshing(false);
			}
			setCurrentView();
			// On the first load no day is selected yet, so today is selected and handled as a user
			// selection. Later loads refresh the lists for the day already chosen.
			if (mcvCalendar.getSelectedDate() == null) {
				mcvCalendar.setDateSelected(CalendarDay.today(), true);
				onDateSelected(mcvCalendar, mcvCalendar.getSelectedDate(), true);
			} else {
				showShiftsEmployee();
				showMySelfInfo();
			}
		}
	}

	/**
	 * Runs on each view creation. It reattaches the adapters and rows kept in fields, since the
	 * department callback may have filled them before this view existed.
	 */
	@Override protected void bindView(View rootView) {
		super.bindView(rootView);
		llTopPanel.setVisibility(View.GONE);
		if (departmentAdapter != null) {
			selectDepartment.setAdapter(departmentAdapter);
		}
		if (selectedDepartmentPosition >= 0) {
			selectDepartment.setSelection(selectedDepartmentPosition);
		}
		selectDepartment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// This guard also swallows the event caused by restoring the same row above.
				if (selectedDepartmentPosition == position) { // 若選到跟上次一樣的部門，不做事。
					return;
				}

				selectedDepartmentPosition = position;
				// The new department's employee list replaces the spinner contents before the
				// employee row is reset.
				currentDepartment = departmentAdapter.getItem(selectedDepartmentPosition);

				employeeAdapter.setItems(currentDepartment.getEmployees(), !currentDepartment.isFromAPI());
				// 部門變換時，若有所有人就選所有人，反之選擇清單的第一筆。
				if (employeeAdapter.isAllPeople(0)) {
					// With 0, the listener skips the report for row 0 and currentEmployee is not
					// reassigned. With -1, the report passes the guard and row 0 becomes
					// currentEmployee.
					selectedEmployeePosition = 0;
				} else {
					selectedEmployeePosition = -1;
				}

				// The employee spinner resets to its first row after the new list is loaded.
				selectEmployee.setSelection(0);

				// 切換部門後，檢查目前部門有無排班資料，有再顯示，反之去call api
				TADeptSchedulingCalendar schedulingHistory = currentDepartment.getSchedulingHistory(currentKey);
				if (schedulingHistory == null) {
					mSwipeRefreshLayout.setRefreshing(true);
					// currentDate is null until the calendar month has changed once, so today's
					// month is fetched in that case.
					Calendar calendar = currentDate == null ? Calendar.getInstance() : currentDate.getCalendar();
					executeApi(calendar,true);
				} else {
					mSwipeRefreshLayout.setRefreshing(false);
					setCurrentView();
					showShiftsEmployee();
					showMySelfInfo();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		if (employeeAdapter != null) {
			selectEmployee.setAdapter(employeeAdapter);
		}
		if (selectedEmployeePosition >= 0) {
			selectEmployee.setSelection(selectedEmployeePosition);
		}
		// The filter icon and the whole employee row both open the employee dropdown.
		filterIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectEmployee.performClick();
			}
		});

		rlSelectEmployee.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				selectEmployee.performClick();
			}
		});

		selectEmployee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (selectedEmployeePosition == position) { // 若選到跟上次一樣的員工，不做事。
					return;
				}

				// Choosing an employee needs no fetch, because each employee's data is part of the
				// already cached department calendar.
				selectedEmployeePosition = position;
				currentEmployee = employeeAdapter.getItem(selectedEmployeePosition);

				setCurrentView();
				showMySelfInfo();
				showShiftsEmployee();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * Single point that re-reads the cached department calendar for currentKey and chooses between
	 * the employee view and the department view. It always ends by refreshing the top panel, the
	 * shift filter and the calendar decorators.
	 */
	@Override
	protected void setCurrentView() {
		// With no current department, currentDeptSchedule keeps its previous value.
		if (currentDepartment != null) {
			currentDeptSchedule = currentDepartment.getSchedulingHistory(currentKey);
		}
		if (currentDeptSchedule == null) {
			rlShifts.setVisibility(View.GONE);
			rlMyselfInfo.setVisibility(View.GONE);
			llTopPanel.setVisibility(View.GONE);
			disablePlus();
			currentSchedule = null;
		} else {
			// Null when no employee is selected or the employee has no entry in this month's
			// department calendar; the department totals are then shown.
			currentSchedule = (currentEmployee != null) ? currentDeptSchedule.getEmployee(currentEmployee.getEmployeeId()) : null;
			rlShifts.setVisibility(View.VISIBLE);
			llTopPanel.setVisibility(View.VISIBLE);
			if (currentSchedule != null) {
				rlMyselfInfo.setVisibility(View.VISIBLE);
				setScheduleStatus(currentSchedule.getSchedulingStatus());
			} else {
				rlStatus.setVisibility(View.GONE);
			}
		}
		setTopPanel();
		initShiftScheduleViewerFilter();
		applyDecoratorsToCalendar();
	}

	@Override
	protected void initCalendarDecorator() {
		super.initCalendarDecorator();
		// Each decorator is tied to one special shift entry, whose color it uses.
		leaveSheetDayViewDecorator = new LeaveSheetDayViewDecorator(TAShiftScheduling.LEAVE_SHEET);
		calendarEventDayViewDecorator = new CalendarEventDayViewDecorator(TAShiftScheduling.LEAVE);
		supportDayViewDecorator = new SupportDayViewDecorator(TAShiftScheduling.SUPPORT);
		mTripDayViewDecorator = new TripDayViewDecorator(TAShiftScheduling.TRIP);
		alldayDayViewDecorator = new DayViewDecoratorHelper.AlldayDayViewDecorator();
	}

	/**
	 * Entries added by addShiftSchedules come before the department's own shifts. Without a loaded
	 * month the filter list is emptied.
	 */
	@Override
	protected void initShiftScheduleViewerFilter() {
		List<TAShiftScheduling> shifts = new ArrayList<>();
		if (currentDeptSchedule == null) {
			mShiftsAdapter.setItems(shifts);
			return;
		}
		addShiftSchedules(shifts);
		shifts.addAll(currentDeptSchedule.getShiftSchedules());
		mShiftsAdapter.setItems(shifts);
	}

	/**
	 * An employee view uses the base decorators and adds the all-day marker when the all-people
	 * row is chosen. A department view adds at most one decorator, chosen by the selected shift;
	 * ALL_SHEET adds none.
	 */
	@Override
	protected void hookApplyDecoratorsToCalendar(List<DayViewDecorator> dayViewDecorators) {
		if (currentSchedule != null) {
			super.hookApplyDecoratorsToCalendar(dayViewDecorators);
			if (employeeAdapter.isAllPeople(selectedEmployeePosition)) {
				dayViewDecorators.add(alldayDayViewDecorator);
			}
		} else if (currentDeptSchedule != null) {
			// 若有選所有人，也show allday
			if (employeeAdapter.isAllPeople(selectedEmployeePosition)) {
				dayViewDecorators.add(alldayDayViewDecorator);
			}

			if (getSelectedShift() == TAShiftScheduling.ALL_SHEET) {
				return;
			} else if (getSelectedShift() == TAShiftScheduling.LEAVE_SHEET) {
				dayViewDecorators.add(leaveSheetDayViewDecorator);
			} else if (getSelectedShift() == TAShiftScheduling.SUPPORT) {
				dayViewDecorators.add(supportDayViewDecorator);
			} else if (getSelectedShift() == TAShiftScheduling.LEAVE) {
				dayViewDecorators.add(calendarEventDayViewDecorator);
			} else if (getSelectedShift() == TAShiftScheduling.TRIP) {
				dayViewDecorators.add(mTripDayViewDecorator);
			} else {
				// Any other selection is a real shift. A new decorator is built on each call from
				// the month's filter options, so its colors follow the loaded month.
				dayViewDecorators.add(new ShiftDayViewDecorator(currentDeptSchedule.getFilterOptions()));
			}
		}
	}

	/**
	 * Null when the shown month is not loaded.
	 */
	@Override
	protected List<TAShiftScheduling> getFilterOptions() {
		if (currentDeptSchedule == null) {
			return null;
		}
		return currentDeptSchedule.getFilterOptions();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_ta_dept_scheduling, container, false);
		bindView(rootView);

		tvShiftScheduleSource = rootView.findViewById(R.id.tv_shift_schedule_source);
		if (mSelectedDate != null) {
			tvSelectedDate.setText(getString(R.string.fragment_ta_scheduling_selected_date_format, mSelectedDate.getCalendar().getTime()));
		}

		// Posted so it runs after the view is set up. If a department is known but its month is
		// not loaded, the month is fetched. Otherwise a pending edit result triggers a refetch of
		// the shown month. Before the department list arrives currentDepartment is null and
		// nothing happens here.
		mSwipeRefreshLayout.post(new Runnable() {
			@Override
			public void run() {
				if (currentDeptSchedule == null && currentDepartment != null) {
					executeApi(Calendar.getInstance(),false);
				} else {
					if (hasChangedCurrentDeptSchedule && currentDate != null) {
						synchronized (this) {
							hasChangedCurrentDeptSchedule = false;
						}
						executeApi(currentDate.getCalendar(),false);
					}
				}
			}
		});

		// Registers click tracking for the filter icon and the department spinner under these
		// labels.
		tracker.addClickTrace(this.getClass(), filterIcon, new ChainingCharSequence(" Filter"){});
		tracker.addClickTrace(this.getClass(), selectDepartment, new ChainingCharSequence(" SelectDepartment"){});
		return rootView;
	}

	/**
	 * An employee view shows leave time and monthly leave. A department view shows standard work,
	 * work, leave and vacation totals, with monthly leave disabled. With neither loaded the panel
	 * is left as it was.
	 */
	@Override
	protected void setTopPanel() {
		if (currentSchedule != null) {
			super.setTopPanel();
			llTopPanel.setValue(currentSchedule.getTotalLeaveTime(), WorkTimeTab.TabType.Leave);
			// For example, 0 days used and 0 remaining hide both tabs, while 0 used and 2
			// remaining show them as 0 and 2.
			if (currentSchedule.getMonthLeaveDaysUsed() == 0 && currentSchedule.getMonthLeaveDaysSurplus() == 0) {
				llTopPanel.disableUsedMonthlyLeaveAndRemainingMonthlyLeave();
			} else {
				llTopPanel.enableUsedMonthlyLeaveAndRemainingMonthlyLeave();
				llTopPanel.setValue(new TATime(currentSchedule.getMonthLeaveDaysUsed()), WorkTimeTab.TabType.UsedMonthlyLeave);
				llTopPanel.setValue(new TATime(currentSchedule.getMonthLeaveDaysSurplus()), WorkTimeTab.TabType.RemainingMonthlyLeave);
			}
		} else if (currentDeptSchedule != null) {
			llTopPanel.disableUsedMonthlyLeaveAndRemainingMonthlyLeave();
			llTopPanel.setValue(currentDeptSchedule.getTotalStandardWorkTime(), WorkTimeTab.TabType.StandardWork);
			llTopPanel.setValue(currentDeptSchedule.getTotalWorkTime(), WorkTimeTab.TabType.Work);
			llTopPanel.setValue(currentDeptSchedule.getTotalLeaveTime(), WorkTimeTab.TabType.Leave);
			llTopPanel.setValue(new TATime(currentDeptSchedule.getVacationDays()), WorkTimeTab.TabType.Vacation);
		}
	}

	// Override 以隱藏 plus 按鈕
	@Override
	protected void updateTopBarAndInfoPanel() {
		super.updateTopBarAndInfoPanel();
		setPlusImageResource(R.drawable.button_edit_selector);
		// Set after super, so the hidden state overrides whatever the base class applied.
		setPlusVisibility(View.GONE);
	}

	/**
	 * Sets the title from the arguments' item type, falling back to the personal timetable title,
	 * and wires the plus button to open the editor.
	 */
	@Override
	protected void hookOnResume() {
		super.hookOnResume();
		Bundle args = getArguments();
		String title = getString(R.string.SH_PersonalWorkTimetable);
		if (args != null) {
			title = getString(TADeptSchedulingFragmentArgs.fromBundle(args).getItemType().getTitleResId());
		}
		setTitle(title);
		setPlusOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Fragment fragment = newDeptInstance(currentDate);
				// Making this fragment the target sends the editor's result to onActivityResult
				// with REQUEST_CODE.
				fragment.setTargetFragment(TADeptSchedulingFragment.this, REQUEST_CODE);
				((MainFragmentActivity) getActivity()).switchFragment(fragment);
			}
		});

		GA.INSTANCE.view("TADeptSchedulingFragment", "TADeptSchedulingFragment");
	}

	/**
	 * Maps a year and month to the key the base class gives for day 1 of that month, so a server
	 * result can be compared with currentKey.
	 */
	public int getHistoryKey(int year, int month) {
		return super.getHistoryKey(CalendarDay.from(year, month, 1));
	}

	/**
	 * Fills the info panel for the selected day from the current employee's entries in the
	 * department calendar. The panel is hidden when the day, the month, the employee or the
	 * employee's entries are missing.
	 */
	@Override
	protected void showMySelfInfo() {
		mMessageAdapter.setItems(new ArrayList<>());
		if (mSelectedDate == null || currentDeptSchedule == null || currentEmployee == null) {
			rlMyselfInfo.setVisibility(View.GONE);
			mMessageAdapter.setItems(Collections.EMPTY_LIST);
			return;
		}
		TASchedulingCalendar supplementEmployeeCalendars = currentDeptSchedule.getEmployee(currentEmployee.getEmployeeId());
		if (supplementEmployeeCalendars == null || supplementEmployeeCalendars.getCalendars() == null) {
			rlMyselfInfo.setVisibility(View.GONE);
			mMessageAdapter.setItems(Collections.EMPTY_LIST);
			return;
		}

		// The selected day is matched by exact UTC milliseconds, so an entry with another time of
		// day on the same date is not found.
		final long calendarDate = mSelectedDate.getUTCDate().getTime();
		for (TASchedulingCalendar.TACalendar calendar : supplementEmployeeCalendars.getCalendars()) {
			if (calendar.getCalendarDate().getTime() == calendarDate) {
				rlMyselfInfo.setVisibility(View.VISIBLE);
				showMySelfMessage(calendar, supplementEmployeeCalendars.getEmployeeId());
				return;
			}
		}
		rlMyselfInfo.setVisibility(View.GONE);
	}

	/**
	 * A calendar event takes priority over a shift. A day with neither stays visible only when it
	 * holds leave sheets. The tooltip is always refreshed, and leave and trip sheets are then
	 * listed as messages.
	 */
	private void showMySelfMessage(final TASchedulingCalendar.TACalendar calendar, final String employeeId) {
		tvShiftDescription.setVisibility(View.GONE);
		tvShiftScheduleSource.setVisibility(View.GONE);

		if (calendar.getCalendarEvent() != null) {
			showCalendarEventShiftInfo(calendar);
		} else if (calendar.getShiftSchedule() != null) {
			showShiftInfo(calendar);
			// Reads currentSchedule, which setCurrentView sets for the same employee. Support days
			// and non-editable calendars get no edit listeners.
			if (!currentSchedule.isEditable() || calendar.isSupport()) {
				llShiftSchedule.setOnLongClickListener(null);
				llShiftSchedule.setOnClickListener(null);
			} else {
				initEditShiftListener(calendar.getShiftSchedule(), calendar);
			}
		} else if (!calendar.isLeaveSheets()) {
			rlMyselfInfo.setVisibility(View.GONE);
		}

		showTooltipInfo(calendar);

		if (calendar.isLeaveSheets() || calendar.isTripSheets()) {
			glMessage.setVisibility(View.VISIBLE);
			mMessageAdapter.setItems(calendar.getLeaveSheetsAndTripSheets());
		}
	}

	/**
	 * Each of these accessors ignores historyKey and reads only currentDeptSchedule, so they
	 * always answer for the shown month and return an empty result when it is not loaded.
	 */
	@Override protected Map<UUID, List<BaseEmployeeScheduling>> getEmployeeSchedulingMap(int historyKey, long utcDateTime) {
		if (currentDeptSchedule == null) {
			return Collections.EMPTY_MAP;
		}
		return currentDeptSchedule.getEmployeeSchedulingMap(utcDateTime);
	}

	@Override protected List<TAEmployeeScheduling> getEmployeeLeaveSheetList(int historyKey, long utcDateTime) {
		if (currentDeptSchedule == null) {
			return Collections.emptyList();
		}
		return currentDeptSchedule.getEmployeeLeaveSheetList(utcDateTime);
	}

	@Override protected List<TAEmployeeScheduling> getEmployeeTripSheetList(int historyKey, long utcDateTime) {
		if (currentDeptSchedule == null) {
			return Collections.emptyList();
		}
		return currentDeptSchedule.getEmployeeTripSheetList(utcDateTime);
	}

	@Override protected List<BaseEmployeeScheduling> getEmployeeLeaveEventList(int historyKey, long utcDateTime) {
		if (currentDeptSchedule == null) {
			return Collections.emptyList();
		}
		return currentDeptSchedule.getEmployeeLeaveEventList(utcDateTime);
	}

	@Override protected List<BaseEmployeeScheduling> getEmployeeSupportList(int historyKey, long utcDateTime) {
		if (currentDeptSchedule == null) {
			return Collections.emptyList();
		}
		return currentDeptSchedule.getEmployeeSupportList(utcDateTime);
	}

	/**
	 * A department built from the profile uses the base class's own fetch;
	 * hookOnGetSchedulingCalendar below turns that personal calendar into a department calendar.
	 * Other departments use the department endpoint, which reads currentDepartment, so it must be
	 * set first.
	 */
	@Override protected void executeApi(Calendar calendar, boolean showErrorNetworkToast) {
		mSwipeRefreshLayout.setRefreshing(true);
		if (currentDepartment != null && !currentDepartment.isFromAPI()) {
			super.executeApi(calendar, showErrorNetworkToast);
		} else {
			// Calendar.MONTH counts from 0, so March (2) is sent as 3.
			SchedulingCalendarBffBridge.fetchDeptSchedulingCalendar(
				this,
				calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH) + 1,
				currentDepartment.getDepartmentId(),
				authList,
				createDeptSchedulingCalendarCallback(showErrorNetworkToast)
			);
		}
	}

	/**
	 * Wraps a single employee's calendar in a department calendar tagged with the current
	 * department id and the current employee's identity. It then feeds the result through the same
	 * path as a server response. currentEmployee and currentDepartment must both be set.
	 */
	@Override protected boolean hookOnGetSchedulingCalendar(TASchedulingCalendar responseData) {
		TADeptSchedulingCalendar deptSchedulingCalendar = new FakedTADeptSchedulingCalendar();
		responseData.setEmployeeId(currentEmployee.getEmployeeId());
		responseData.setChineseName(currentEmployee.getName());
		responseData.setEmployeeNumber(currentEmployee.getEmployeeNumber());
		responseData.setTotalLeaveTime(responseData.getLeaveHours());

		deptSchedulingCalendar.setDepartmentId(currentDepartment.getDepartmentId());
		deptSchedulingCalendar.setEmploySchedulingCalendar(responseData);

		TAShiftSchedules taShiftSchedules = new TAShiftSchedules();
		// The employee's filter options become the shift list, so the shift filter and shift
		// colors keep working for a single person.
		taShiftSchedules.setShifts(responseData.getFilterOptions());
		deptSchedulingCalendar.setShiftSchedules(taShiftSchedules);
		deptSchedulingCalendar.setSchedulingEditable(responseData.isEditable());
		// The month is taken from the second calendar entry, so the response must hold at least
		// two entries.
		CalendarDay now = CalendarDay.from(responseData.getCalendars().get(1).getCalendarDate());
		deptSchedulingCalendar.setYear(now.getYear());
		deptSchedulingCalendar.setMonth(now.getMonth());

		onGetTADeptSchedulingCalendar(deptSchedulingCalendar);
		return true;
	}

	/**
	 * Selects today when the shown month is the current one, updates currentDate and currentKey,
	 * and then redraws from cache or fetches the month. The plus button stays disabled while
	 * fetching.
	 */
	@Override
	public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
		if (mcvCalendar.getCurrentMonth().getMonth() == CalendarDay.today().getMonth()
			&& mcvCalendar.getCurrentMonth().getYear() == CalendarDay.today().getYear()) {
			mcvCalendar.setSelectedDate(CalendarDay.today());
		}
		currentDate = date;
		currentKey = getHistoryKey(currentDate);
		currentDeptSchedule = currentDepartment.getSchedulingHistory(currentKey);

		if (currentDeptSchedule == null) {
			mSwipeRefreshLayout.setRefreshing(true);
			disablePlus();
			executeApi(currentDate.getCalendar(), true);
		} else {
			mSwipeRefreshLayout.setRefreshing(false);
			setCurrentView();
		}
	}

	@Override
	public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
		// Reads the widget's selected day rather than the date argument; a null selection is
		// ignored.
		CalendarDay selectedDate = mcvCalendar.getSelectedDate();
		if (selectedDate == null) {
			return;
		}
		mSelectedDate = selectedDate;
		rlMyselfInfo.setVisibility(View.VISIBLE);
		tvSelectedDate.setText(getString(R.string.fragment_ta_scheduling_selected_date_format, mSelectedDate.getCalendar().getTime()));
		showShiftsEmployee();
		showMySelfInfo();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only records that the department calendar changed; the refetch happens in the runnable
		// posted by the next onCreateView.
		if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			synchronized (this) {
				hasChangedCurrentDeptSchedule = true;
			}
		}
	}

	/**
	 * Colors a day's text with one shift's color. The day is marked when that shift is selected
	 * and the day's scheduling map holds that shift's id. A null shift gives a null color.
	 */
	private class SchedulingDayViewDecorator extends DayViewDecoratorHelper.AbstractTextDayViewDecorator implements Serializable {
		final TAShiftScheduling shift;
		public SchedulingDayViewDecorator(TAShiftScheduling shift) {
			super(
				shift == null ? null : shift.getColorCode(),
				getResources().getDimensionPixelSize(R.dimen.mcv_text_size)
			);
			this.shift = shift;
		}

		@Override public boolean shouldDecorate(CalendarDay day) {
			// Selecting every shift marks no day.
			if (currentDeptSchedule == null || getSelectedShift() == TAShiftScheduling.ALL_SHEET) {
				return false;
			}
			Map<UUID, List<BaseEmployeeScheduling>> map =
				currentDeptSchedule.getEmployeeSchedulingMap(day.getUTCDate().getTime());
			if (map == null) {
				return false;
			}
			return hookerShouldDecorate(map);
		}

		protected boolean hookerShouldDecorate(Map<UUID, List<BaseEmployeeScheduling>> schedulings) {
			if (schedulings == null || !isSelectedShift(shift)) {
				return false;
			}
			// Example: the day's map holds ids {S1, S2}, and S2 is this decorator's selected
			// shift, so the day is marked.
			return schedulings.keySet().contains(shift.getShiftScheduleId());
		}
	}

	/**
	 * Holds a background span per shift id, built once in the constructor. For each day it matches
	 * against the shift currently selected in the shift adapter and switches the span to that
	 * shift's color.
	 */
	private class ShiftDayViewDecorator extends SchedulingDayViewDecorator {
		private int radius = getResources().getDimensionPixelSize(R.dimen.mcv_text_size);
		private Map<UUID, LineBackgroundSpan> mBackgroundSpanMap = new HashMap<>();

		public ShiftDayViewDecorator(List<TAShiftScheduling> shiftSchedulings) {
			super(null);
			for (TAShiftScheduling shift : shiftSchedulings) {
				mBackgroundSpanMap.put(
					shift.getShiftScheduleId(),
					createBackgroundSpan(shift.getColorCode(), radius)
				);
			}
		}

		@Override protected boolean hookerShouldDecorate(Map<UUID, List<BaseEmployeeScheduling>> schedulings) {
			// Requires a selected item in the shift adapter; the day's map keys are the shift ids
			// scheduled that day.
			if (schedulings.keySet().contains(mShiftsAdapter.getSelectedItem().getShiftScheduleId())) {
				setBackgroundSpan(mBackgroundSpanMap.get(mShiftsAdapter.getSelectedItem().getShiftScheduleId()));
				return true;
			}
			return false;
		}
	}

	private class LeaveSheetDayViewDecorator extends SchedulingDayViewDecorator {
		public LeaveSheetDayViewDecorator(TAShiftScheduling shift) {
			super(shift);
		}

		@Override public boolean shouldDecorate(CalendarDay day) {
			// Marks days with at least one leave sheet, and only while the leave-sheet entry is
			// selected.
			if (currentDeptSchedule == null || getSelectedShift() != TAShiftScheduling.LEAVE_SHEET) {
				return false;
			}
			return !currentDeptSchedule.getEmployeeLeaveSheetList(day.getUTCDate().getTime()).isEmpty();
		}
	}

	private class TripDayViewDecorator extends SchedulingDayViewDecorator {
		public TripDayViewDecorator(TAShiftScheduling shift) {
			super(shift);
		}

		/**
		 * No check of the selected shift here; hookApplyDecoratorsToCalendar adds this only for
		 * the trip entry. The accessor returns an empty list when no month is loaded.
		 */
		@Override public boolean shouldDecorate(CalendarDay day) {
			return !getEmployeeTripSheetList(
				getHistoryKey(day),
				day.getUTCDate().getTime()
			).isEmpty();
		}
	}

	/**
	 * Not a SchedulingDayViewDecorator, so it ignores the shift-id map and marks days that have
	 * leave events.
	 */
	private class CalendarEventDayViewDecorator extends DayViewDecoratorHelper.AbstractTextDayViewDecorator {
		final TAShiftScheduling shift;

		public CalendarEventDayViewDecorator(TAShiftScheduling shift) {
			super(
				shift == null ? null : shift.getColorCode(),
				getResources().getDimensionPixelSize(R.dimen.mcv_text_size)
			);
			this.shift = shift;
		}

		@Override
		public boolean shouldDecorate(CalendarDay day) {
			// The history key 0 is passed because the accessor ignores it.
			return !(currentDeptSchedule == null || getSelectedShift() == TAShiftScheduling.ALL_SHEET) &&
				!getEmployeeLeaveEventList(
				 	0, day.getUTCDate().getTime()
			).isEmpty();
		}
	}

	private class SupportDayViewDecorator extends SchedulingDayViewDecorator {
		public SupportDayViewDecorator(TAShiftScheduling shift) {
			super(shift);
		}

		@Override
		public boolean shouldDecorate(CalendarDay day) {
			// Like the trip decorator, it relies on hookApplyDecoratorsToCalendar to add it only
			// when the support entry is selected.
			return !getEmployeeSupportList(
				getHistoryKey(day),
				day.getUTCDate().getTime()
			).isEmpty();
		}
	}
}
