/*
 * A multi-select employee picker on top of BaseSearchFragment: search results show as rows with
 * checkboxes, and chosen employees appear as removable chips in a horizontal strip.
 * mSelectedEmployees is the selection, and mLlTargetContainer holds one chip per selected employee
 * in the same order. Because of that, code that finds an index in the list removes the chip at
 * that same index. mCheckedList keeps one checkbox flag per result and is kept in step by the add
 * and remove helpers, the chip delete listener and the adapter. After changes,
 * updateSearchTargetAndSelectAllViewStatus recomputes the strip's visibility and the select-all
 * toggle. The finish button posts the selection as a fragment result and pops the navigation back
 * stack.
 */
package com.bramelor.tube;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.fragment.FragmentKt;

import com.bramelor.tube.data.cache.GlideApp;
import com.bramelor.tube.model.CheckedObject;
import com.bramelor.tube.model.Employee;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchTargetFragment extends BaseSearchFragment implements View.OnClickListener {

    /**
     * A null or empty list stores nothing, so onCreate then starts with an empty selection.
     */
    public static SearchTargetFragment newInstance(ArrayList<Employee> addedEmployee) {
        Bundle args = new Bundle();
        if (addedEmployee != null && !addedEmployee.isEmpty()) {
            args.putSerializable("key_assignee_employee", addedEmployee);
        }
        SearchTargetFragment fragment = new SearchTargetFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private LinearLayout mLlTargetContainer;

    private View mSelectAllView;
    private ImageView mSelectAllImageView;
    private ArrayList<Employee> mSelectedEmployees;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The passed employees are copied into a new list, so adding to or removing from the
        // selection does not change the list in the arguments bundle.
        mSelectedEmployees = new ArrayList<>();
        if (getArguments() != null && getArguments().containsKey("key_assignee_employee")) {
            mSelectedEmployees.addAll((ArrayList<Employee>) getArguments().getSerializable("key_assignee_employee"));
        }
        // using note only
        setUsingAuthorization(Arrays.asList("Note"));
    }

    @Override
    protected void hookOnCreateView(View view) {
        EditText et_search_target = view.findViewById(R.id.et_search_target);
        this.initEditKeywordEditTextView(et_search_target);

        mLlTargetContainer = view.findViewById(R.id.ll_search_target_container);
        // Chips are rebuilt in list order, which keeps chip index i matched to mSelectedEmployees
        // index i.
        if (!mSelectedEmployees.isEmpty()) {
            for (Employee employee : mSelectedEmployees) {
                mLlTargetContainer.addView(getTargetView(employee));
            }
        }

        mSelectAllView = view.findViewById(R.id.select_all_linear_layout);
        mSelectAllImageView = view.findViewById(R.id.select_all_image_view);
        mSelectAllView.setOnClickListener(this);

        mHSVSearchTarget = view.findViewById(R.id.hsv_search_target);

        // This must run after mHSVSearchTarget and mSelectAllView are found, because it uses both.
        updateSearchTargetAndSelectAllViewStatus();
    }

    private HorizontalScrollView mHSVSearchTarget;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_search_target;
    }

    @Override
    protected void hookOnSearchEmployeeStart() {
        // The toggle is hidden while a search runs, and updateList shows it again.
        mSelectAllView.setVisibility(View.GONE);
    }

    @Override
    protected void setActionBarAndSearchWidget() {
        View actionBar = this.initActionBar(R.layout.actionbar_with_arrow_and_plus);
        ((TextView) actionBar.findViewById(R.id.tv_actionbar_title)).setText(R.string.SH_SelectEmployee);
        ImageView finishButton = actionBar.findViewById(R.id.iv_actionbar_plus);
        finishButton.setImageResource(R.drawable.button_finish_selector);
        // findViewById on a view matches the view itself, so this sets the listener on
        // finishButton. onClick tells it apart by id.
        finishButton.findViewById(R.id.iv_actionbar_plus).setOnClickListener(this);
        actionBar.findViewById(R.id.iv_actionbar_back).setOnClickListener(this);
    }

    @Override
    protected void updateList() {
        mSelectAllView.setVisibility(View.VISIBLE);
    }


    @Override
    protected BaseAdapter getAdapter() {
        return new SearchAssigneeAdapter(getActivity(), mEmployees);
    }

    @Override
    public void onClick(View v) {
        // The live selection list is posted as is, possibly empty, under the same key newInstance
        // uses.
        if (v.getId() == R.id.iv_actionbar_plus) {

            Bundle args = new Bundle();
            args.putSerializable("key_assignee_employee", mSelectedEmployees);

            getParentFragmentManager().setFragmentResult("REQUEST_KEY_ADD_EMPLOYEE", args);

            FragmentKt.findNavController(this).popBackStack();

        } else if (v.equals(mSelectAllView)) {
            // The tag holds the toggle's current state. A null tag, meaning it was never set,
            // counts as not all selected, so the first tap selects all.
            Boolean allSelect = (Boolean) v.getTag();
            if (allSelect != null && allSelect) {
                removeAll();
                setSelectAllViewState(false);
            } else {
                addAll();
                setSelectAllViewState(true);
            }
        } else if (v.getId() == R.id.iv_actionbar_back) {
            // The back path does not post the fragment result. It only reports RESULT_CANCELED to
            // a target fragment, if one is set, and then goes back.
            if (getTargetFragment() != null)
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
            getActivity().onBackPressed();
        }
    }


    /**
     * The tag and the checkbox image are always updated together, so the tag read in onClick
     * matches what is shown.
     */
    private void setSelectAllViewState(boolean allSelect) {
        mSelectAllView.setTag(allSelect);
        mSelectAllImageView.setImageResource(allSelect ? R.drawable.checkbox_checked : R.drawable.checkbox_none);
    }

    private class SearchAssigneeAdapter extends SearchEmployeeAdapter {

        private CompoundButton.OnCheckedChangeListener OnCheckChageListener = new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position comes from the tag getView sets on each bind, so it points at the
                // row currently shown.
                int position = (Integer) buttonView.getTag();

                if (isChecked) {
                    addAt(position);
                } else {
                    removeAt(position);
                }
                // The flag is written after addAt or removeAt. Those methods look only at
                // mEmployees and the selection, not at this flag.
                mCheckedList.get(position).setChecked(isChecked);
            }
        };

        public SearchAssigneeAdapter(Context context, List<Employee> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SearchAssigneeAdapter.ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_assignee, null);
                holder = new SearchAssigneeAdapter.ViewHolder();
                holder.userImageView = convertView.findViewById(R.id.iv_item_search_employee_avatar);
                holder.name = convertView.findViewById(R.id.tv_item_search_employee_name);
                holder.cb = convertView.findViewById(R.id.cb_item_seach_assignee);
                convertView.setTag(holder);

            } else {
                holder = (SearchAssigneeAdapter.ViewHolder) convertView.getTag();
            }
            Employee employee = mEmployees.get(position);

            GlideApp.with(convertView.getContext())
                    .load(employee.getUserPhotoUrl())
                    .placeholder(R.drawable.avatar_default)
                    .into(holder.userImageView);
            String employeeName = employee.getName();
            if (!TextUtils.isEmpty(employee.getEngName())) {
                // The English name is appended after a slash when present, for example "王小明" and
                // "Ming" give "王小明/Ming".
                employeeName += "/" + employee.getEngName();
            }
            holder.name.setText(employeeName);

            CheckedObject checkedObject = mCheckedList.get(position);
            // The listener is cleared before setChecked. Otherwise binding a recycled row would
            // fire addAt or removeAt with the tag of the row it last showed.
            holder.cb.setOnCheckedChangeListener(null);
            // This only ever forces the flag to true. A selected employee therefore shows checked
            // in any new result list, while unchecking relies on the flag being cleared elsewhere.
            if (isEmployeeSelected(employee)) {
                checkedObject.setChecked(true);
            }
            holder.cb.setChecked(checkedObject.isChecked());
            holder.cb.setOnCheckedChangeListener(OnCheckChageListener);
            holder.cb.setTag(position);
            return convertView;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // Every data refresh also re-evaluates the chip strip and the select-all toggle.
            updateSearchTargetAndSelectAllViewStatus();
        }

        protected class ViewHolder extends SearchEmployeeAdapter.ViewHolder {
            CheckBox cb;
        }

    }

    /**
     * Employees are matched by employee ID rather than by object, so an employee from an earlier
     * search is recognised in new results.
     */
    private boolean isEmployeeSelected(Employee employee) {
        for (Employee selectedEmployee : mSelectedEmployees) {
            if (employee.getEmployeeId().equals(selectedEmployee.getEmployeeId())) {
                return true;
            }
        }
        return false;
    }

    private View.OnClickListener mDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String employeeId = (String) v.getTag();
            for (int i = 0; i < mSelectedEmployees.size(); i++) {
                if (mSelectedEmployees.get(i).getEmployeeId().contentEquals(employeeId)) {
                    mSelectedEmployees.remove(i);
                    // Index i is reused for the chip because chips are kept in the same order as
                    // mSelectedEmployees.
                    mLlTargetContainer.removeViewAt(i);
                    break;
                }
            }
            // If the removed employee is in the current results, its checkbox flag is cleared and
            // the list refreshed. If not, only the selection and chip change.
            for (int i = 0; i < mEmployees.size(); i++) {
                if (mEmployees.get(i).getEmployeeId().contentEquals(employeeId)) {
                    mCheckedList.get(i).setChecked(false);
                    mBaseAdapter.notifyDataSetChanged();
                    break;
                }
            }
            updateSearchTargetAndSelectAllViewStatus();
        }
    };

    private View getTargetView(Employee employee) {
        View targetView = LayoutInflater.from(getActivity()).inflate(R.layout.item_search_target, null);
        ViewHolder holder = new ViewHolder();
        holder.avatar = targetView.findViewById(R.id.iv_avatar);
        holder.name = targetView.findViewById(R.id.name_text_view);
        holder.icon = targetView.findViewById(R.id.iv_icon);
        targetView.setTag(holder);
        // The delete icon carries the employee ID that mDeleteListener uses to find the entry to
        // remove.
        holder.icon.setTag(employee.getEmployeeId());
        holder.icon.setOnClickListener(mDeleteListener);

        GlideApp.with(this).load(employee.getUserPhotoUrl()).placeholder(R.drawable.avatar_default).into(holder.avatar);
        String name = UIHelper.getEmployeeNameWithLocal(employee);
        holder.name.setText(name);
        return targetView;
    }

    private class ViewHolder {
        ImageView avatar;
        TextView name;
        ImageView icon;
    }

    private void addAt(int position) {
        addAt(position, true);
    }

    /**
     * When doUpdate is false the status refresh is skipped. addAll uses this for each item and
     * then calls notifyDataSetChanged once, and the adapter from getAdapter refreshes the status
     * there.
     */
    private void addAt(int position, boolean doUpdate) {
        Employee employee = mEmployees.get(position);
        // Employees already selected are skipped by ID, so re-checking a row or selecting all
        // never adds a duplicate chip.
        if (!isEmployeeSelected(employee)) {
            mSelectedEmployees.add(employee);
            mLlTargetContainer.addView(getTargetView(employee));
            if (doUpdate) {
                updateSearchTargetAndSelectAllViewStatus();
            }
        }
    }

    private void addAll() {
        // Only employees in the current results are added. Selections made from earlier searches
        // stay as they are.
        for (int i = 0; i < mEmployees.size(); i++) {
            mCheckedList.get(i).setChecked(true);
            addAt(i, false);
        }
        mBaseAdapter.notifyDataSetChanged();
    }

    /**
     * Only current results are unselected. For example, with A selected from an earlier search and
     * B and C listed, remove-all leaves A selected.
     */
    private void removeAll() {
        for (int i = 0; i < mEmployees.size(); i++) {
            mCheckedList.get(i).setChecked(false);
            removeAt(i, false);
        }
        mBaseAdapter.notifyDataSetChanged();
    }

    private void removeAt(int position) {
        removeAt(position, true);
    }

    /**
     * If the employee is not in the selection, nothing is removed. Otherwise the chip at the same
     * index goes with it.
     */
    private void removeAt(int position, boolean doUpdate) {
        Employee employee = mEmployees.get(position);
        for (int i = 0; i < mSelectedEmployees.size(); i++) {
            if (mSelectedEmployees.get(i).getEmployeeId().contentEquals(employee.getEmployeeId())) {
                mSelectedEmployees.remove(i);
                mLlTargetContainer.removeViewAt(i);
                break;
            }
        }
        if (doUpdate) {
            updateSearchTargetAndSelectAllViewStatus();
        }

    }

    /**
     * The strip is shown only while at least one employee is selected.
     */
    private void updateSearchTargetAndSelectAllViewStatus() {
        if (mSelectedEmployees.size() > 0) {
            mHSVSearchTarget.setVisibility(View.VISIBLE);
        } else {
            mHSVSearchTarget.setVisibility(View.GONE);
        }

        if (mEmployees == null || mEmployees.isEmpty()) {
            mSelectAllView.setVisibility(View.GONE);
        } else {
            mSelectAllView.setVisibility(View.VISIBLE);
            // Fewer selected than listed means some listed employee must be unselected. Otherwise
            // every result is checked: with 3 results and 4 selected, including one from outside
            // the results, a missing result still gives false.
            if (mSelectedEmployees.size() < mEmployees.size()) {
                setSelectAllViewState(false);
            } else {
                boolean allEmployeesSelect = true;
                for (Employee employee : mEmployees) {
                    if (isEmployeeSelected(employee) == false) {
                        allEmployeesSelect = false;
                        break;
                    }
                }
                setSelectAllViewState(allEmployeesSelect);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        GA.INSTANCE.view("SearchTargetFragment", "SearchTargetFragment");
    }
}
