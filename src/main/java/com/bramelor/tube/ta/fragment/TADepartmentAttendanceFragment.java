/*
 * Shows one department's attendance for one date as seven count tabs, each hosting a
 * TADepartmentAttendanceListFragment, and fetches the figures from the attendance API. onCreate
 * sets the default query to today's midnight and DIRECTLY_DEPARTMENT_ID, and reads the starting
 * tab and the authorization list from the arguments. Secretary authorization first loads the
 * subordinate departments and selects the first one, while supervisor authorization loads once the
 * view is laid out. Every response is kept in mDeptAttendanceList and matched against the current
 * query by TADepartmentAttendance equality. notifyListView then pushes the matching entry to
 * registered listeners and tab counts, and filter choices arrive through fragment results into
 * OnSelected.
 */
package com.bramelor.tube.ta.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bramelor.baselibrary.view.CustomArrowTabHost;
import com.bramelor.baselibrary.view.CustomTabHost;
import com.bramelor.tube.BaseFragment;
import com.bramelor.tube.NetworkStatus;
import com.bramelor.tube.R;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.controller.callback.CatchErrorRequestCallback;
import com.bramelor.tube.controller.callback.CatchErrorSimpleCallback;
import com.bramelor.tube.data.model.profile.MyData;
import com.bramelor.tube.model.PickerItem;
import com.bramelor.tube.ta.controller.TAAPIClient;
import com.bramelor.tube.ta.model.TADepartment;
import com.bramelor.tube.ta.model.TADepartmentAttendance;
import com.bramelor.tube.ta.model.response.TADepartmentAttendanceResponse;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.view.BaseSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TADepartmentAttendanceFragment extends BaseFragment implements View.OnClickListener, CustomTabHost.OnPageEventListener {


    /**
     * Argument key for the authorization string array, whose entries decide whether the supervisor
     * path, the secretary path or both run.
     */
    public final static String KEY_AUTH = "key_auth";

    private final static String KEY_TAB_INDEX = "keyTabIndex";
    /**
     * Sentinel for mTabIndex: any other value is a pending tab that switchTab applies after the
     * first successful response, then resets to this value.
     */
    private static final int NO_CHANGE_TAB = -1;
    /**
     * Third tab, created with the NONWORKING type, which notifyListView fills with the absence
     * count.
     */
    public static final int ATTENDANCE_ABSENCE_INDEX = 2;

    /**
     * Department id sent with the first request and the initial id of mValuePickerItem, before any
     * filter choice replaces it.
     */
    public static final String DIRECTLY_DEPARTMENT_ID = "null_null_null_null_null_null";
    public static final String DIRECTLY_DEPARTMENT_NAME = " ";

    /**
     * Tab spec tags. Several tabs share TAG_WORKING, so tabs are addressed by index rather than by
     * tag.
     */
    public static final String TAG_ALL = "All";
    public static final String TAG_WORKING = "Working";
    public static final String TAG_OVERTIME = "OverTime";

    private static final int REQUEST_CODE_MODIFY_RECORD = 0;

    private BaseSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Receivers of the current department's attendance, called from notifyListView in registration
     * order.
     */
    private List<OnTADepartmentAttendanceUpdatedListener> mItemChangedListeners = new ArrayList<>();

    /**
     * Cache of fetched responses. A response equal to a cached one replaces it, so each query is
     * held at most once.
     */
    private List<TADepartmentAttendance> mDeptAttendanceList = new ArrayList<>();

    private CustomArrowTabHost mTabHost;
    private List<TabView> mTabViews;
    /**
     * The current query (date, department id and name), used as the lookup key into
     * mDeptAttendanceList.
     */
    private TADepartmentAttendance mTADepartmentAttendance = new TADepartmentAttendance();

    /**
     * Department choices for the filter screen, filled by the secretary load or handed back by the
     * filter's back-press result. They stay null until one of these sets them.
     */
    private ArrayList<PickerItem> mUnderDepartmentItems;

    /**
     * True from the start of a request until notifyListView runs while the fragment is added, or
     * until onFailure runs. While true, pull-to-refresh is ignored and hookOnResume shows the load
     * dialog again.
     */
    private boolean mIsLoading = false;

    /**
     * Controls whether the supervisor's post-layout step fetches or only re-pushes cached data. It
     * starts true, turns false after the first fetch, and onActivityResult sets it again.
     */
    private boolean mLoadRecord = true;

    /**
     * Last filter choices, handed back to the filter screen. The value item's title also serves as
     * the subtitle and as the department name passed to listeners.
     */
    private PickerItem mValuePickerItem = new PickerItem();
    private PickerItem mTitlePickerItem = new PickerItem();
    private int mTabIndex = NO_CHANGE_TAB;

    /**
     * Default authorization list, replaced by the argument array in getArgumentsValue.
     */
    private List<String> authList = Arrays.asList(new String[]{"APP-EmployeeAttendance"});

    /**
     * Opens on the first tab.
     */
    public static TADepartmentAttendanceFragment newInstance(String[] auth) {
        return newInstance(0, auth);
    }

    public static TADepartmentAttendanceFragment newInstance(int tabIndex, String[] auth) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TAB_INDEX, tabIndex);
        bundle.putStringArray(KEY_AUTH, auth);

        TADepartmentAttendanceFragment fragment = new TADepartmentAttendanceFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds today's date with zeroed time. clear() resets every field, and only year, month
        // and day are copied, so 14:35 today becomes 00:00 today.
        Calendar calendar = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        calendar.clear();

        calendar.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        mTADepartmentAttendance.setDate(calendar.getTime());
        mTADepartmentAttendance.setDeptId(DIRECTLY_DEPARTMENT_ID);
        mValuePickerItem.setId(DIRECTLY_DEPARTMENT_ID);
        // Without stored profile data, the department name stays unset.
        MyData myData = TubeApp.preferencesHelper.getMyData();
        if (myData != null) {
            mTADepartmentAttendance.setDeptCName(myData.getUserInfoProfile().getBasicInfo().getDeptName());
        }

        // Must run before isSecretary, because authList comes from the arguments.
        getArgumentsValue();

        if (isSecretary()) {
            loadDepartmentAttendanceBySecretary();
        }

        // The filter screen returns the chosen date, title item and department item, which are
        // applied as a new selection.
        getParentFragmentManager().setFragmentResultListener(
                "REQUEST_KEY_TA_DEPARTMENT_ATTENDANCE_FILTER_SELECT", this, (requestKey, result) -> {
                    OnSelected((Date) result.getSerializable("KEY_SELECTED_DATE"),
                            (PickerItem) result.getSerializable("KEY_TITLE_PICKER_ITEM"),
                            (PickerItem) result.getSerializable("KEY_VALUE_PICKER_ITEM"));
                });
        // Keeps the department list the filter screen returns when the user backs out of it, so
        // the next visit to the filter screen gets that list.
        getParentFragmentManager().setFragmentResultListener(
                "REQUEST_KEY_TA_DEPARTMENT_ATTENDANCE_FILTER_BACK_PRESS", this, (requestKey, result) -> {
                    mUnderDepartmentItems = (ArrayList<PickerItem>) result.getSerializable("KEY_UNDER_DEPARTMENT_ITEMS");
                });
    }

    /**
     * Builds the request callback. showErrorNetworkToast is returned from
     * autoShowNetworkFailedToast, so the silent first load shows no network toast while
     * user-driven loads do.
     */
    private APICallbackFactory.SimpleCallback createApiCallback(boolean showErrorNetworkToast) {
        return new CatchErrorSimpleCallback(this) {
            @Override
            protected void onSuccess(int requestCode, Object response) {
                switch (requestCode) {

                    // Only TASK_GET_DEPARTMENT_ATTENDANCE is handled; any other successful response is ignored.
                    case TAAPIClient.TASK_GET_DEPARTMENT_ATTENDANCE:
                        TADepartmentAttendanceResponse departmentAttendanceResponse = (TADepartmentAttendanceResponse) response;
                        TADepartmentAttendance departmentAttendance = departmentAttendanceResponse.getData();

                        // Removing before adding replaces a stale entry equal to the new one,
                        // which keeps a single copy per query.
                        if (mDeptAttendanceList.contains(departmentAttendance)) {
                            mDeptAttendanceList.remove(departmentAttendance);
                        }
                        mDeptAttendanceList.add(departmentAttendance);

                        // Updates the views only if this response matches the current query. A
                        // late reply for an older query is cached but not shown.
                        notifyListView();

                        // Applies the tab index from the arguments once, after the data has
                        // arrived.
                        switchTab();

                        break;
                }
            }

            private void switchTab() {
                if (mTabIndex == NO_CHANGE_TAB) {
                    return;
                }

                mTabHost.setCurrentTab(mTabIndex);
                mTabIndex = NO_CHANGE_TAB;
            }

            @Override
            protected void onFailure(int requestCode, String error) {
                // Clears the flag so that pull-to-refresh works again after an error.
                mIsLoading = false;
                TADepartmentAttendanceFragment.this.dismissLoadDialog();
                DialogUtils.showMessageOnlyDialog(TADepartmentAttendanceFragment.this.getActivity(), error, null);
            }

            @Override
            protected boolean autoShowNetworkFailedToast(int requestCode) {
                return showErrorNetworkToast;
            }
        };
    }

    private void getArgumentsValue() {
        if (getArguments() != null) {
            if (getArguments().containsKey(KEY_TAB_INDEX)) {
                mTabIndex = getArguments().getInt(KEY_TAB_INDEX);
            }
            authList = Arrays.asList(getArguments().getStringArray(KEY_AUTH));
        }
    }

    /**
     * Supervisor and secretary checks are independent, so one list can enable both load paths.
     */
    private boolean isSupervisor() {
        return authList.contains("APP-EmployeeAttendance");
    }

    private boolean isSecretary() {
        return authList.contains("APP-EmployeeAttendanceSec");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_department_attendace, container, false);


        mSwipeRefreshLayout = view.findViewById(R.id.laySwipe);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the swipe spinner at once, because progress is shown through the load
                // dialog instead.
                mSwipeRefreshLayout.setRefreshing(false);
                // Ignores the gesture while a request is already running.
                if (mIsLoading) {
                    return;
                }
                loadDepartmentAttendance(mTADepartmentAttendance.getDate(), mTADepartmentAttendance.getDeptId(), true);
            }
        });

        // Only supervisors load here. post defers the work until the layout has been attached.
        if (isSupervisor()) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    // The first pass fetches without a network toast. Later passes, when the view
                    // is rebuilt, fetch only if onActivityResult reported RESULT_OK, and otherwise
                    // re-push the cached entry.
                    if (mLoadRecord) {
                        mLoadRecord = false;
                        loadDepartmentAttendance(mTADepartmentAttendance.getDate(), mTADepartmentAttendance.getDeptId(), false);
                    } else if (mDeptAttendanceList.contains(mTADepartmentAttendance)) {
                        notifyListView();
                    }
                }
            });
        }

        mTabHost = view.findViewById(R.id.tab_department_attendance);
        mTabHost.setup(getChildFragmentManager());

        // Tab order must match the indices in notifyListView: 0 all, 1 working, 2 absence, 3
        // leave, 4 overtime, 5 trip, 6 special event.
        mTabViews = new ArrayList<>();
        mTabViews.add(initTabView(TADepartmentAttendanceListFragment.ALL, TAG_ALL));
        mTabViews.add(initTabView(TADepartmentAttendanceListFragment.WORKING, TAG_WORKING));
        mTabViews.add(initTabView(TADepartmentAttendanceListFragment.NONWORKING, TAG_WORKING));
        mTabViews.add(initTabView(TADepartmentAttendanceListFragment.LEAVE, TAG_WORKING));
        mTabViews.add(initTabView(TADepartmentAttendanceListFragment.OVERTIME, TAG_OVERTIME));
        mTabViews.add(initTabView(TADepartmentAttendanceListFragment.TRIP, TAG_WORKING));
        mTabViews.add(initTabView(TADepartmentAttendanceListFragment.SPECIALEVENT, TAG_WORKING));

        mTabHost.setArrowBackgroundResource(R.drawable.icon_filter_left, R.drawable.icon_filter_right);

        // Sizes the scrollable tab strip from the number of tabs just added, which is seven.
        mTabHost.updateTabHostBoundary(
                getActivity(),
                mTabHost.getTabWidget().getChildCount(),
                true);

        mTabHost.setOnPageEventListener(this);
        mTabHost.setTitleBlockBackground(R.color.color_white_bgn);
        mTabHost.titleBlockAddOnScrollChangedListener();

        // Registers click tracking for each tab, labelled with its title text.
        for (TabView tabView : mTabViews) {
            tracker.addClickTrace(getClass(),
                    tabView.mRootView,
                    tabView.mTypeView.getText()
            );
        }

        return view;
    }

    @Override
    protected NetworkStatus getNetworkStatus() {
        return new NetworkStatus(NetworkStatus.NetworkStatusType.FULL_PAGE, NetworkStatus.RefreshFragment.DEPARTMENT_ATTENDANCE);
    }

    /**
     * Resets every tab to zero while data for a new query loads.
     */
    private void initTabViewCount() {
        for (TabView tabView : mTabViews) {
            tabView.setCount(0);
        }
    }

    /**
     * Each tab hosts a list fragment. Its PARAM_TYPE argument selects which subset of employees it
     * shows.
     */
    private TabView initTabView(int type, String tag) {
        Bundle bundle = new Bundle();
        bundle.putInt(TADepartmentAttendanceListFragment.PARAM_TYPE, type);

        TabView tabView = getTabView(TADepartmentAttendanceListFragment.getTextIdByType(type));

        this.mTabHost.addTab(
                this.mTabHost.newTabSpec(tag).setIndicator(tabView.getRootView()),
                TADepartmentAttendanceListFragment.class, bundle);

        return tabView;
    }

    /**
     * init TabItem,and set Tab Item title and count
     */
    private TabView getTabView(int textId) {
        return getTabView(textId, 0);
    }

    private TabView getTabView(int textId, int count) {
        String type = getString(textId);
        return getTabView(type, count);
    }

    /**
     * Inflated without a parent, because the tab host attaches it as the indicator view.
     */
    private TabView getTabView(String type, int count) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        View rootView = inflater.inflate(R.layout.item_ta_department_attendance_tab, null);
        TabView tabView = new TabView(rootView);
        tabView.updateView(type, count);

        return tabView;
    }

    @Override
    protected void hookOnResume() {
        setTitle(
                R.string.ta_department_attendance_action_bar_title_no_department,
                "",
                mTADepartmentAttendance.getDate()
        );
        setPlusAction(R.drawable.button_filter_selector, this);
        // Restores the dialog if a request is still running when the fragment resumes.
        if (mIsLoading) {
            showLoadDialog();
        }

        GA.INSTANCE.view("DepartmentAttendanceFragment", "DepartmentAttendanceFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with titleBlockAddOnScrollChangedListener in onCreateView.
        mTabHost.titleBlockRemoveOnScrollChangedListener();
    }

    @Override
    public void onClick(View v) {
        // Opens the filter screen with the current date, choices, department list and
        // authorization.
        if (v.getId() == R.id.iv_actionbar_plus) {
            ((MainFragmentActivity) getActivity()).switchFragment(
                    TADepartmentAttendanceFilterFragment.newInstance(mUnderDepartmentItems,
                            mTADepartmentAttendance.getDate(),
                            mTitlePickerItem,
                            mValuePickerItem,
                            authList.toArray(new String[authList.size()])));
        }
    }

    /**
     * Applies a filter choice. The picker items are saved even when nothing changed, and the
     * method returns early if both department id and date match the current query. For a new
     * query, cached data is shown directly; otherwise the pager is hidden, counts are zeroed and a
     * fetch starts with network toasts on.
     */
    public void OnSelected(Date date, PickerItem title, PickerItem value) {
        // Re-runs this fragment's resume handling, which refreshes the title and the filter action
        // after returning from the filter screen.
        onResume();
        saveCache(title, value);
        if (mTADepartmentAttendance.getDeptId().equals(value.getId()) && mTADepartmentAttendance.getDate().equals(date)) {
            return;
        }
        mTADepartmentAttendance = new TADepartmentAttendance();
        mTADepartmentAttendance.setDate(date);
        mTADepartmentAttendance.setDeptId(value.getId());
        mTADepartmentAttendance.setDeptCName(value.getTitle());

        setTitle(
                R.string.ta_department_attendance_action_bar_title_no_department,
                "",
                mTADepartmentAttendance.getDate()
        );
        if (mDeptAttendanceList.contains(mTADepartmentAttendance)) {
            notifyListView();
        } else {
            mTabHost.hideViewPager();
            initTabViewCount();

            loadDepartmentAttendance(date, value.getId(), true);
        }
    }

    /**
     * Fetches the departments under this user with the authorization list and turns each one into
     * a picker item of name and id. An empty result only dismisses the dialog. Otherwise the first
     * department is selected as a subordinate-employee query through OnSelected, which fetches
     * unless that department and date already match.
     */
    private void loadDepartmentAttendanceBySecretary() {
        showLoadDialog();
        SimpleAPIClient.getInstance().get(getContext(), TADepartment.UnderDepartment.class, authList, new CatchErrorRequestCallback<TADepartment.UnderDepartment>(this) {
            @Override
            public void onSuccess(TADepartment.UnderDepartment response) {
                mUnderDepartmentItems = new ArrayList<>();

                for (TADepartment department : response) {
                    mUnderDepartmentItems.add(new PickerItem(department.getDeptCName(), department.getDepartmentId()));
                }
                List<PickerItem> titleItemList = new ArrayList<>();
                titleItemList.add(new PickerItem(TADepartmentAttendanceFragment.this.getContext().getString(R.string.SH_DirectEmployee), "1"));
                titleItemList.add(new PickerItem(TADepartmentAttendanceFragment.this.getContext().getString(R.string.SH_SubordinateEmployee),"2"));

                if (mUnderDepartmentItems.isEmpty()) {
                    TADepartmentAttendanceFragment.this.dismissLoadDialog();
                    return;
                }

                OnSelected(mTADepartmentAttendance.getDate(),new PickerItem(TADepartmentAttendanceFragment.this.getContext().getString(R.string.SH_SubordinateEmployee),"2"),mUnderDepartmentItems.get(0));
            }

            @Override
            public void onFailure(String errorResponse) {
                TADepartmentAttendanceFragment.this.dismissLoadDialog();
                DialogUtils.showCenterMessageDialog(TADepartmentAttendanceFragment.this.getContext(), errorResponse, R.string.SH_Confirm, null);
            }
        });
    }

    /**
     * The flag and dialog are set before the request, and only notifyListView or onFailure clears
     * them.
     */
    private void loadDepartmentAttendance(Date date, String deptId, boolean showErrorNetworkToast) {
        mIsLoading = true;
        showLoadDialog();

        TAAPIClient.getInstance().getDepartmentAttendance(getContext(),
                createApiCallback(showErrorNetworkToast), date, deptId, authList);
    }

    private void saveCache(PickerItem title, PickerItem value) {
        mTitlePickerItem = title;
        mValuePickerItem = value;
    }

    /**
     * Finds the cached entry equal to the current query. If none exists, nothing changes and any
     * load dialog stays up until a matching response arrives.
     */
    void notifyListView() {
        if (mDeptAttendanceList.contains(mTADepartmentAttendance)) {

            TADepartmentAttendance departmentAttendance = mDeptAttendanceList.get(mDeptAttendanceList.indexOf(mTADepartmentAttendance));

            for (OnTADepartmentAttendanceUpdatedListener listener : mItemChangedListeners) {
                listener.onUpdated(departmentAttendance, mValuePickerItem.getTitle());
            }

            // Count order follows the tab order built in onCreateView.
            mTabViews.get(0).setCount(departmentAttendance.getAllNumber());
            mTabViews.get(1).setCount(departmentAttendance.getAttendedNumber());
            mTabViews.get(ATTENDANCE_ABSENCE_INDEX).setCount(departmentAttendance.getAbsenceNumber());
            mTabViews.get(3).setCount(departmentAttendance.getLeaveNumber());
            mTabViews.get(4).setCount(departmentAttendance.getOvertimeNumber());
            mTabViews.get(5).setCount(departmentAttendance.getTripNumber());
            mTabViews.get(6).setCount(departmentAttendance.getSpecialEventumber());

            // The dialog and pager are touched only while attached. A detached fragment keeps
            // mIsLoading true, so its next resume shows the dialog again.
            if (isAdded()) {
                mIsLoading = false;
                dismissLoadDialog();
                mTabHost.showViewPager();
            }
        }
    }

    /**
     * Returns the cached entry for the current query, or null if it has not been fetched yet.
     */
    public TADepartmentAttendance getCurrentDepartmentAttendance() {

        if (!mDeptAttendanceList.contains(mTADepartmentAttendance))
            return null;

        return mDeptAttendanceList.get(mDeptAttendanceList.indexOf(mTADepartmentAttendance));
    }

    public String getSubtitle() {
        return mValuePickerItem.getTitle();
    }

    @Override
    protected void onBackPressed() {
        // Pops a child screen first if one is stacked, then re-runs resume handling to restore the
        // title and action. Otherwise default back handling runs.
        if (getChildFragmentManager().getBackStackEntryCount() != 0) {
            getChildFragmentManager().popBackStackImmediate();
            onResume();

        } else {
            super.onBackPressed();
        }

    }

    public void addOnItemChangedListener(OnTADepartmentAttendanceUpdatedListener listener) {
        mItemChangedListeners.add(listener);
    }

    public void removeOnItemChangedListener(OnTADepartmentAttendanceUpdatedListener listener) {
        mItemChangedListeners.remove(listener);
    }

    @Override
    public void onPageSelected(int position) {
        // Highlights the tab the pager moved to.
        setTextAndIndicatorColor(position);
    }

    @Override
    public void onPageSwipeStart() {
        // Pull-to-refresh is disabled during a horizontal page swipe and re-enabled when the swipe
        // ends, so the two gestures do not compete.
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void onPageSwipeEnd() {
        mSwipeRefreshLayout.setEnabled(true);
    }

    /**
     * Holds the views of one tab indicator: title, count and selection bar.
     */
    private class TabView {
        private View mRootView;
        private TextView mTypeView;
        private TextView mCountView;
        private View mIndicatorView;

        public TabView(View rootView) {
            mRootView = rootView;
            mTypeView = mRootView.findViewById(R.id.TextView_Title_type);
            mCountView = mRootView.findViewById(R.id.TextView_Title_count);
            mIndicatorView = mRootView.findViewById(R.id.indicator);
        }

        /**
         * Unselected tabs show at half opacity with the bar hidden.
         */
        private void setInitTitleText() {
            mTypeView.setAlpha((float) 0.5);
            mCountView.setAlpha((float) 0.5);
            mIndicatorView.setVisibility(View.INVISIBLE);
        }

        private void setSelectedTitleText() {
            mTypeView.setAlpha((float) 1);
            mCountView.setAlpha((float) 1);
            mIndicatorView.setVisibility(View.VISIBLE);
        }

        /**
         * The count is formatted through the SH_Person string with the number as text, for example
         * 5 becomes the SH_Person text for "5".
         */
        private void updateView(String type, int count) {
            mTypeView.setText(type);
            mCountView.setText(getString(R.string.SH_Person, count + ""));
        }

        private void setCount(int count) {

            // Fragment.getString needs an attached context and would throw without one, so updates
            // are skipped while detached.
            if (getContext() == null) {
                return;
            }

            mCountView.setText(getString(R.string.SH_Person, count + ""));
        }

        public View getRootView() {
            return mRootView;
        }
    }

    /**
     * Tablayout set text and indicator color
     */
    private void setTextAndIndicatorColor(int pos) {
        // Dims every tab first, so exactly one tab is highlighted afterwards.
        for (TabView tabView : mTabViews) {
            tabView.setInitTitleText();
        }
        mTabViews.get(pos).setSelectedTitleText();
    }

    /**
     * Notified when the attendance of the selected department is updated
     */
    public interface OnTADepartmentAttendanceUpdatedListener {

        /**
         * deptName is the title of the current department picker item.
         */
        void onUpdated(TADepartmentAttendance departmentAttendance, String deptName);
    }

    /**
     * Opens one employee's record for the date of the current cached attendance. The request code
     * lets onActivityResult decide whether to refetch when the record screen returns.
     */
    public void onEmployeeSelected(TADepartmentAttendance.Employee employee) {
        String employeeId = employee.getEmployeeId();
        String employeeName = employee.getName();
        Date date = getCurrentDepartmentAttendance().getDate();
        Fragment fragment = DepartmentEmployeeRecordFragment.newInstance(employeeId, employeeName, date, authList.toArray(new String[authList.size()]));
        fragment.setTargetFragment(this, REQUEST_CODE_MODIFY_RECORD);
        ((MainFragmentActivity) getActivity()).switchFragment(fragment);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_MODIFY_RECORD:
                // RESULT_OK makes the supervisor's post-layout step fetch again when the view is
                // rebuilt. Any other result keeps the cached data.
                mLoadRecord = resultCode == Activity.RESULT_OK;
                break;
        }
    }
}
