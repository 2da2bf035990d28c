/*
 * Adds selection to the inherited employee search: tapping a row passes the Employee at that
 * position to the OnSelectedListener, if one is set, and then presses back. An Employee passed in
 * the arguments under TAG_ARGS_EMPLOYEE is appended to the list when the view is created.
 */
package com.bramelor.tube.ta.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bramelor.tube.SearchEmployeeFragment;
import com.bramelor.tube.model.Employee;
import com.bramelor.tube.utils.GA;

public class TASearchEmployeeFragment extends SearchEmployeeFragment {
    /**
     * The value stored under this key is cast to Employee, so it must be a Serializable Employee.
     */
    public static final String TAG_ARGS_EMPLOYEE = "Employee";

    /**
     * Null until setOnSelectedListener is called, which is why the click handler checks it first.
     */
    protected OnSelectedListener listener;

    @Override
    public void onResume() {
        super.onResume();
        GA.INSTANCE.view("TASearchEmployeeFragment", "TASearchEmployeeFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position ,long id) {
                // The position indexes mEmployees directly, so the rows must follow that list's
                // order.
                if(listener!=null)
                listener.OnSelected(mEmployees.get(position));

                // Back is pressed whether or not a listener is set, so every tap closes this
                // screen.
                getActivity().onBackPressed();
            }
        });

        // The passed employee is appended after any employees already in the list, and then the
        // adapter is told to refresh.
        if(getArguments()!=null&&getArguments().containsKey(TAG_ARGS_EMPLOYEE)) {
            Employee employee = (Employee) getArguments().getSerializable(TAG_ARGS_EMPLOYEE);
            mEmployees.add(employee);
            mBaseAdapter.notifyDataSetChanged();
        }

        return view;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSelectedListener {
        void OnSelected(Employee employee);
    }
}
