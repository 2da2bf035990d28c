/*
 * Hosts two tabs for one department employee, an attendance record list and an unused-leave list,
 * each built as a child fragment from the same arguments bundle. newInstance packs employee id,
 * optional title, selected date and an authority array into arguments; onActivityCreated unpacks
 * the authorities into authList and only then builds the tabs, which both pass that list on. The
 * selected tab index is captured when the view is destroyed and reapplied when the view is
 * rebuilt, and the title is applied on each resume.
 */
package com.bramelor.tube.ta.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.bramelor.baselibrary.view.CustomTabHost;
import com.bramelor.tube.BaseFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.utils.GA;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class DepartmentEmployeeRecordFragment extends BaseFragment {

    private static final String KEY_EMPLOYEE_ID = "key_employee_id";
    private static final String KEY_SELECTION_DATE = "key_selection_date";
    private static final String KEY_TITLE = "key_title";

    private static final String KEY_AUTH = "key_auth";

    private static final int REQUEST_CODE_MODIFY_RECORD = 0;

    /**
     * Filled in onActivityCreated before any tab is created; both tab builders convert it back to
     * an array for their child fragments.
     */
    private List<String> authList;

    private CustomTabHost mCustomTabHost;
    /**
     * Starts at 0, so the first view opens on the attendance record tab; later views reopen the
     * tab that was current when the previous view was destroyed.
     */
    private int mTabIndex;
    private static final String TAG_ATTENDANCE_RECORD = "tag_attendance_record";
    private static final String TAG_UNUSED_LEAVE = "tag_unused_leave";

    public DepartmentEmployeeRecordFragment() {
    }

    /**
     * The title is stored only when non-null, so hookOnResume can use containsKey to decide
     * whether to set a title at all.
     */
    public static DepartmentEmployeeRecordFragment newInstance(String employeeId, String title, Date date, String[] authArray) {
        DepartmentEmployeeRecordFragment fragment = new DepartmentEmployeeRecordFragment();
        Bundle args = new Bundle();
        args.putString(KEY_EMPLOYEE_ID, employeeId);
        if (title != null) {
            args.putString(KEY_TITLE, title);
        }
        args.putSerializable(KEY_SELECTION_DATE, date);
        args.putStringArray(KEY_AUTH, authArray);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taapply_form_records, container, false);
        mCustomTabHost = (CustomTabHost) view.findViewById(R.id.view_tab_host);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(getArguments() != null){
            // Must run before the addTab calls below, because both tab builders read authList.
            authList = Arrays.asList(getArguments().getStringArray(KEY_AUTH));
        }
        // The same bundle feeds both tabs, so they always show the same employee.
        Bundle args = getArguments();
        mCustomTabHost.setup(getChildFragmentManager());
        mCustomTabHost.addTab(createNewRecordTabInfo(args));
        mCustomTabHost.addTab(createUnusedLeaveTabInfo(args));
        // Restores the tab chosen before the last onDestroyView, e.g. reopening on the
        // unused-leave tab (index 1) after returning from another screen.
        mCustomTabHost.setCurrentTab(mTabIndex);
        // Passes the number of tab views now in the widget, which is two after the adds above.
        mCustomTabHost.updateTabHostBoundary(getActivity(), mCustomTabHost.getTabWidget().getChildCount());
    }

    @Override
    protected void hookOnResume() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(KEY_TITLE)) {
            setTitle(args.getString(KEY_TITLE));
        }
        //GA
        GA.INSTANCE.view("DepartmentEmployeeRecordFragment", "DepartmentEmployeeRecordFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Read after super.onDestroyView so the index survives into the next onActivityCreated for
        // this same fragment instance.
        mTabIndex = mCustomTabHost.getCurrentTab();
    }

    private CustomTabHost.TabInfo createNewRecordTabInfo(Bundle args) {
        String employeeId = args.getString(KEY_EMPLOYEE_ID);
        Date date = (Date) args.getSerializable(KEY_SELECTION_DATE);
        String title = args.getString(KEY_TITLE);
        // Passes the employee, selected date and title through, with the fixed "Dept" marker,
        // true, and the authorities as an array.
        TANewRecordFragment fragment = TANewRecordFragment.newInstance(employeeId, date, title, "Dept", true, authList.toArray(new String[authList.size()]));
        return mCustomTabHost.newTabSpec(TAG_ATTENDANCE_RECORD, getTabView(R.string.PT_CheckInRecords), fragment);
    }

    private CustomTabHost.TabInfo createUnusedLeaveTabInfo(Bundle args){
        String employeeId = args.getString(KEY_EMPLOYEE_ID);
        // Receives only the employee id and authorities; the selected date and title are not used
        // by this tab.
        TALeaveTypeUnusedFragment fragment = TALeaveTypeUnusedFragment.newInstance(employeeId, authList.toArray(new String[authList.size()]));
        return mCustomTabHost.newTabSpec(TAG_UNUSED_LEAVE, getTabView(R.string.SH_CheckUnusedLeave), fragment);
    }

    /**
     * Inflates a fresh tab header each call, so each tab gets its own view with the given string
     * as its label.
     */
    private View getTabView(@StringRes int title) {
        // 設置 TabView 的外觀
        View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_view, null);
        TextView titleView = (TextView) tabView.findViewById(R.id.item_tab_view_title_text_view);
        titleView.setText(title);
        return tabView;
    }
}
