/*
 * Shows one filtered list of a department's employees for a single attendance category, fed by the
 * enclosing TADepartmentAttendanceFragment. The category arrives as an int under PARAM_TYPE in the
 * arguments and is written into the adapter in onCreate. On attach the list registers an update
 * listener with the parent. onViewCreated then pulls the parent's current attendance and subtitle
 * so the list fills at once, and later updates arrive through the listener. Both paths go through
 * setItems, which picks the employee subset for the category. Item taps are forwarded back to the
 * parent's onEmployeeSelected.
 */
package com.bramelor.tube.ta.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bramelor.baselibrary.view.EmptyRecyclerView;
import com.bramelor.tube.R;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.ta.adapter.DepartmentAttendanceRecyclerViewAdapter;
import com.bramelor.tube.ta.model.TADepartmentAttendance;
import com.bramelor.tube.usecase.GetTripStringResUseCase;
import com.bramelor.tube.utils.GA;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class TADepartmentAttendanceListFragment extends Fragment implements DepartmentAttendanceRecyclerViewAdapter.OnItemClickListener {

    /**
     * Lets lint restrict ints passed as a category to the seven constants below.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @IntDef({
            ALL,
            WORKING,
            NONWORKING,
            LEAVE,
            OVERTIME,
            TRIP,
            SPECIALEVENT

    })
    public @interface DepartmentAttendanceListType {
    }

    public static final String PARAM_TYPE = "DepartmentAttendanceType";

    /**
     * Category codes stored under PARAM_TYPE; setItems and getTextIdByType both switch on them, so
     * a new category needs a branch in each.
     */
    public static final int ALL = 1;
    public static final int WORKING = 2;
    public static final int NONWORKING = 3;
    public static final int LEAVE = 4;
    public static final int OVERTIME = 5;
    public static final int TRIP = 6;
    public static final int SPECIALEVENT = 7;

    private @DepartmentAttendanceListType
    int mType = ALL;

    private EmptyRecyclerView recyclerView;
    private TextView mEmptyTextView;
    private DepartmentAttendanceRecyclerViewAdapter mAdapter;
    private TADepartmentAttendanceFragment parentFragment;
    private TADepartmentAttendanceFragment.OnTADepartmentAttendanceUpdatedListener mOnTADepartmentAttendanceUpdatedListener;

    public TADepartmentAttendanceListFragment() {
    }

    /**
     * Maps a category to the string resource for its label. TRIP is resolved at call time by
     * GetTripStringResUseCase from the app preferences, so its label can vary. Any value outside
     * 1..7 yields -1, which is not a valid resource id.
     */
    public static int getTextIdByType(@DepartmentAttendanceListType int type) {
        switch (type) {
            case ALL:
                return R.string.PT_ExpectedAttendence;
            case WORKING:
                return R.string.PT_ActualAttendence;
            case NONWORKING:
                return R.string.PT_Absence;
            case LEAVE:
                return R.string.PT_OnLeave;
            case OVERTIME:
                return R.string.SH_Overtime;
            case TRIP:
                return new GetTripStringResUseCase(TubeApp.preferencesHelper).invoke();
            case SPECIALEVENT:
                return R.string.PT_SpecialEvent;
            default:
                return -1;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here rather than in onCreateView because setType, called next,
        // writes the category into it.
        mAdapter = new DepartmentAttendanceRecyclerViewAdapter();
        mAdapter.setOnItemClickListener(this);
        if (getArguments() != null) {
            setType(getArguments().getInt(PARAM_TYPE));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Loads whatever the parent already holds, since the listener only reports later updates;
        // with no parent or no attendance yet, the list stays empty until an update arrives.
        if (parentFragment != null) {
            TADepartmentAttendance attendance = parentFragment.getCurrentDepartmentAttendance();
            final String date = parentFragment.getSubtitle();
            if (attendance != null) {
                setItems(attendance, date);
            }
        }
        GA.INSTANCE.view("TADepartmentAttendanceListFragment", "TADepartmentAttendanceListFragment");
    }

    /**
     * Also updates the adapter's category; it needs mAdapter, so it may only be called once
     * onCreate has run.
     */
    public void setType(@DepartmentAttendanceListType int type) {
        mType = type;
        mAdapter.setCataType(mType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_tadepartment_attendance_list, container, false);
        mEmptyTextView = (TextView) layout.findViewById(R.id.tv_empty);
        recyclerView = (EmptyRecyclerView) layout.findViewById(R.id.recyclerView_department_attendance);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setEmptyView(mEmptyTextView);
        return layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() == null) {
            return;
        }
        Fragment fragment = getParentFragment();
        if (fragment instanceof TADepartmentAttendanceFragment) {
            parentFragment = (TADepartmentAttendanceFragment) fragment;
            // The listener is built once and kept, so the same instance is added here and removed
            // in onDetach, even across repeated attach cycles.
            if (mOnTADepartmentAttendanceUpdatedListener == null) {
                mOnTADepartmentAttendanceUpdatedListener = new TADepartmentAttendanceFragment.OnTADepartmentAttendanceUpdatedListener() {
                    @Override
                    public void onUpdated(TADepartmentAttendance attendance, String date) {
                        setItems(attendance, date);
                    }
                };
            }
            parentFragment.addOnItemChangedListener(mOnTADepartmentAttendanceUpdatedListener);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getParentFragment() == null) {
            return;
        }
        Fragment fragment = getParentFragment();
        if (fragment instanceof TADepartmentAttendanceFragment) {
            if (mOnTADepartmentAttendanceUpdatedListener != null) {
                parentFragment.removeOnItemChangedListener(mOnTADepartmentAttendanceUpdatedListener);
            }
        }
    }

    /**
     * Copies the subset for the current category into a new list; for example, with mType LEAVE
     * only getLeaveEmployeeList is used, and an unknown category leaves the list empty. It needs
     * the views from onCreateView, since mEmptyTextView is touched when the subset is empty.
     */
    public void setItems(TADepartmentAttendance attendance, String date) {
        List<TADepartmentAttendance.Employee> employeeList = new ArrayList<>();
        if (mType == ALL) {
            employeeList.addAll(attendance.getEmployeeList());
        } else if (mType == WORKING) {
            employeeList.addAll(attendance.getAttendedEmployeeList());
        } else if (mType == NONWORKING) {
            employeeList.addAll(attendance.getAbsenceEmployeeList());
        } else if (mType == LEAVE) {
            employeeList.addAll(attendance.getLeaveEmployeeList());
        } else if (mType == OVERTIME) {
            employeeList.addAll(attendance.getOvertimeEmployeeList());
        } else if (mType == TRIP) {
            employeeList.addAll(attendance.getTripList());
        } else if (mType == SPECIALEVENT) {
            employeeList.addAll(attendance.getSpecialEventList());
        }
        mAdapter.setItems(employeeList, date, mType);
        if (employeeList.size() == 0) {
            mEmptyTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(TADepartmentAttendance.Employee employee) {
        // Relies on parentFragment having been set in onAttach, which only happens when the
        // enclosing fragment is a TADepartmentAttendanceFragment.
        parentFragment.onEmployeeSelected(employee);
    }

}
