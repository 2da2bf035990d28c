/*
 * Search screen for picking a single assignee from the base search fragment's employee list. The
 * adapter shows each employee with an avatar, a name and a checkbox, and the checkboxes write the
 * one choice into mSelectedEmployee. The finish button on the action bar posts that employee as a
 * fragment result under "REQUEST_KEY_ADD_EMPLOYEE" and pops the navigation back stack. The back
 * arrow sends RESULT_CANCELED to a target fragment, if one is set, and then performs a back press.
 */
package com.bramelor.tube;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.fragment.FragmentKt;

import com.bramelor.tube.data.cache.GlideApp;
import com.bramelor.tube.model.Employee;
import com.bramelor.tube.utils.GA;

import java.util.Arrays;
import java.util.List;

public class SearchAssigneeFragment extends BaseSearchFragment {

    private TextView mTitleView;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_search_assignment;
    }

    @Override
    protected void hookOnCreateView(View view) {
        // Hands the keyword field to the base class, which sets it up for the search.
        EditText etKeyword = (EditText) view.findViewById(R.id.et_assignee_search);
        initEditKeywordEditTextView(etKeyword);

    }

    @Override
    protected void setActionBarAndSearchWidget() {
        View actionbarView = initActionBar(R.layout.actionbar_with_arrow_and_plus);
        mTitleView = (TextView) actionbarView.findViewById(R.id.tv_actionbar_title);

        ImageView plusImageView = (ImageView) actionbarView.findViewById(R.id.iv_actionbar_plus);
        plusImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // If nothing is checked, the bundle carries null as the selected employee.
                bundle.putSerializable("key_assignee_employee", mSelectedEmployee);
                getParentFragmentManager().setFragmentResult("REQUEST_KEY_ADD_EMPLOYEE", bundle);
                FragmentKt.findNavController(SearchAssigneeFragment.this).popBackStack();
            }
        });

        plusImageView.setImageResource(R.drawable.button_finish_selector);

        View backView = actionbarView.findViewById(R.id.iv_actionbar_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel result is delivered only when a target fragment was set; the back
                // press happens either way.
                if (getTargetFragment() != null) {
                    getTargetFragment().onActivityResult(getTargetRequestCode(),
                            Activity.RESULT_CANCELED, null);
                }
                getActivity().onBackPressed();
            }
        });

        // Hands the base class a single-element list holding "AssignmentTask".
        setUsingAuthorization(Arrays.asList("AssignmentTask"));
    }

    /**
     * mTitleView is assigned in setActionBarAndSearchWidget, so calling this before that throws a
     * NullPointerException.
     */
    protected void setTitle(int title) {
        mTitleView.setText(title);
    }

    /**
     * Left empty, so this screen adds no list update of its own.
     */
    @Override
    protected void updateList() {
    }

    @Override
    protected BaseAdapter getAdapter() {
        // The adapter shares the base class's mEmployees list instead of taking its own copy.
        return new SearchAssigneeAdapter(getActivity(), mEmployees);
    }

    /**
     * At most one employee is selected at a time; each row compares against it by reference.
     */
    private Employee mSelectedEmployee;

    private class SearchAssigneeAdapter extends SearchEmployeeAdapter {
        public SearchAssigneeAdapter(Context context, List<Employee> mEmployees) {
            super(context, mEmployees);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate
                        (R.layout.item_search_assignee, null);
                holder = new ViewHolder();
                holder.userImageView = (ImageView)
                        convertView.findViewById(R.id.iv_item_search_employee_avatar);
                holder.name = (TextView) convertView.findViewById(R.id.tv_item_search_employee_name);
                holder.cb = (CheckBox) convertView.findViewById(R.id.cb_item_seach_assignee);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Employee employee = mEmployees.get(position);

            GlideApp.with(convertView.getContext())
                    .load(employee.getUserPhotoUrl())
                    .placeholder(R.drawable.avatar_default)
                    .into(holder.userImageView);

            String name = employee.getmEmployeeName();
            holder.name.setText(name);

            // The listener is detached while the checked state is set, so a recycled row's check
            // or uncheck does not change the selection; it is reattached afterwards.
            holder.cb.setOnCheckedChangeListener(null);
            // Reference equality means a reloaded list with new Employee objects shows no row
            // checked, even for the same person.
            holder.cb.setChecked((employee == mSelectedEmployee));
            holder.cb.setOnCheckedChangeListener(mOnCheckedChangeListener);
            // Stores the row position for the listener; each bind rewrites it, because recycled
            // checkboxes move between rows.
            holder.cb.setTag(position);

            return convertView;
        }

        private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener =
                new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Reads the position that getView stored, so it matches the row currently
                        // bound to this checkbox.
                        int position = (int) buttonView.getTag();

                        // Checking a row replaces the selection and unchecking clears it. The
                        // refresh then rebinds every row, so checking row 5 after row 2 leaves
                        // only row 5 checked.
                        if (isChecked) {
                            mSelectedEmployee = mEmployees.get(position);
                        } else {
                            mSelectedEmployee = null;
                        }
                        notifyDataSetChanged();
                    }
                };

        /**
         * Extends the base holder with the checkbox used for selection.
         */
        protected class ViewHolder extends SearchEmployeeAdapter.ViewHolder {
            protected ViewHolder() {
                super();
            }

            CheckBox cb;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        GA.INSTANCE.view("SearchAssigneeFragment", "SearchAssigneeFragment");

    }
}
