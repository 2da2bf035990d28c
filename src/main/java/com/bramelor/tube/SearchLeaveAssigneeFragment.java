/*
 * Lets the user pick a substitute employee for a leave from search results, reports the choice
 * through a SearchCallback and then pops itself off the back stack. An employee chosen earlier can
 * be passed in; it is then shown alone with a delete icon. Deleting it reports null to the
 * callback and empties the list. Search updates reset the delete flag, so the icon disappears once
 * results replace the preset entry. The callback is held only in a field, so an instance without
 * one leaves the screen on resume.
 */
package com.bramelor.tube;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramelor.tube.model.Employee;
import com.bramelor.tube.utils.GA;

import java.util.List;

public class SearchLeaveAssigneeFragment extends BaseSearchFragment {
    private SearchCallback mSearchCallback;
    /**
     * True only while the list shows the preset employee from the arguments; the adapter shows the
     * delete icon only in that case.
     */
    private boolean mShowDeleteIcon = false;
    private static final String TAG_EMPLOYEE = "employee";
    @Override
    protected void updateList() {
        mShowDeleteIcon = false;
    }

    @Override
    protected void hookOnCreateView(View parent) {
        EditText etActionbarSearch = (EditText) parent.findViewById(R.id.et_assignee_search);
        initEditKeywordEditTextView(etActionbarSearch);
        getChoiceEmployee();
        setOnItemClickListener();
    }

    /**
     * If the arguments hold an employee, the list is replaced by that one entry and the delete
     * icon is turned on.
     */
    private void getChoiceEmployee() {
        if (isChoiceEmployee()) {
            mShowDeleteIcon = true;
            mEmployees.clear();
            mEmployees.add((Employee) getArguments().getSerializable(TAG_EMPLOYEE));
            mBaseAdapter.notifyDataSetChanged();
        }
    }

    private boolean isChoiceEmployee() {
        return getArguments() != null && getArguments().containsKey(TAG_EMPLOYEE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The callback is not stored in the arguments, so a fragment recreated without setCallback
        // has no way to report and closes itself.
        if (mSearchCallback == null) {
            getFragmentManager().popBackStack();
        }

        GA.INSTANCE.view("SearchLeaveAssigneeFragment", "SearchLeaveAssigneeFragment");
    }

    @Override
    protected void setActionBarAndSearchWidget() {
        View v = initActionBar(R.layout.actionbar_with_arrow_and_plus);
        TextView titleTextView = (TextView) v.findViewById(R.id.tv_actionbar_title);
        titleTextView.setText(R.string.SH_SelectSubstitute);

        View ivAdd = v.findViewById(R.id.iv_actionbar_plus);
        // This screen does not use the plus button from the shared action bar layout.
        ivAdd.setVisibility(View.GONE);

        View ivBack = v.findViewById(R.id.iv_actionbar_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new SearchAssigneeAdapter(getActivity(), mEmployees);
    }

    private void setOnItemClickListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports the tapped row's employee, then returns to the previous screen.
                mSearchCallback.onResult(mEmployees.get(position));
                getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_search_assignment;
    }

    public void setCallback(SearchCallback callback) {
        mSearchCallback = callback;
    }

    /**
     * Arguments are created only when a preset employee exists, so isChoiceEmployee is false when
     * employee is null.
     */
    public static SearchLeaveAssigneeFragment newInstance(SearchCallback searchCallback, Employee employee) {
        SearchLeaveAssigneeFragment result = new SearchLeaveAssigneeFragment();
        if (employee != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(TAG_EMPLOYEE, employee);
            result.setArguments(bundle);
        }

        result.setCallback(searchCallback);
        return result;
    }

    public interface SearchCallback {
        void onResult(Employee employee);
    }

    private class SearchAssigneeAdapter extends SearchEmployeeAdapter {

        public SearchAssigneeAdapter(Context context, List<Employee> mEmployees) {
            super(context, mEmployees);
        }

        /**
         * Rows are reused through the ViewHolder tag, and the delete listener is attached only
         * once, when a row is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final ViewHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_employee, null);
                holder = new ViewHolder();
                holder.mDeleteChoiceEmployeeView = convertView.findViewById(R.id.delete_chose_employee_image_view);
                holder.mDeleteChoiceEmployeeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickDeleteChoiceEmployeeView();
                    }
                });
                holder.userImageView = (ImageView) convertView.findViewById(R.id.iv_item_search_employee_avatar);
                holder.name = (TextView) convertView.findViewById(R.id.tv_item_search_employee_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Employee employee = SearchLeaveAssigneeFragment.this.mEmployees.get(position);
            String array;
            String name = employee.getName();
            String engName = employee.getEngName();

            // Shows the name alone when the English name is empty; otherwise the two are joined,
            // so name X and English name Y give "X/Y".
            if (TextUtils.isEmpty(engName)) {
                array = name;
            } else {
                array = name + "/" + engName;
            }

            holder.name.setText(array);
            if (isChoiceEmployee() && mShowDeleteIcon) {
                holder.mDeleteChoiceEmployeeView.setVisibility(View.VISIBLE);
            } else {
                holder.mDeleteChoiceEmployeeView.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * Clears the selection: the callback receives null, the list empties and the icon flag is
     * reset.
     */
    private void onClickDeleteChoiceEmployeeView() {
        mShowDeleteIcon = false;
        mSearchCallback.onResult(null);
        mEmployees.clear();
        mBaseAdapter.notifyDataSetChanged();
    }
}
