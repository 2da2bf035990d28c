/*
 * Form field that holds a selected Employee and shows the employee's localized name as its text.
 * getFragment creates a SearchLeaveAssigneeFragment the first time it is called, and the user
 * picks an employee through it. The chosen employee arrives in OnSelected, which goes through
 * setValue to update the text and notify the value listener. setCallback must run before the
 * fragment is first created, because the callback is passed in only at creation.
 */
package com.bramelor.tube.ta.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;

import com.bramelor.tube.SearchLeaveAssigneeFragment;
import com.bramelor.tube.model.Employee;
import com.bramelor.tube.ta.fragment.TASearchEmployeeFragment;
import com.bramelor.tube.utils.UIHelper;
import com.bramelor.tube.view.BaseSelectorFormFieldView;

public class TASearchEmployeeFormFieldView extends BaseSelectorFormFieldView.BaseSelectorFormFieldTextView<Employee> implements
        TASearchEmployeeFragment.OnSelectedListener {
    private SearchLeaveAssigneeFragment selectorFragment;

    private Employee employee;

    private SearchLeaveAssigneeFragment.SearchCallback mSearchCallback;

    public TASearchEmployeeFormFieldView(Context context) {
        super(context);
    }

    public TASearchEmployeeFormFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TASearchEmployeeFormFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Employee getValue() {
        return employee;
    }

    @Override
    public void setValue(Employee employee) {
        // Any new value, null included, clears the wrong state first, and a null value clears the
        // shown text.
        setWrong(false);
        this.employee = employee;
        if (employee != null) {
            setValueText(UIHelper.getEmployeeNameWithLocal(employee));
        } else {
            setValueText(null);
        }
        if (mOnValueChangedListener != null) {
            // The false argument is passed on every call, including for selections that come
            // through OnSelected.
            mOnValueChangedListener.OnValueChanged(employee, false);
        }
    }

    @Override
    protected Fragment getFragment() {
        // Created once and then reused, so the fragment receives only the employee value held when
        // it was first created.
        if (selectorFragment == null) {
            selectorFragment = SearchLeaveAssigneeFragment.newInstance(mSearchCallback, employee);
        }
        return selectorFragment;
    }

    @Override
    public void OnSelected(Employee employee) {
        setValue(employee);
    }

    @Override
    protected void changeColor(ColorStateList colorStateList) {
        setValueColor(colorStateList);
    }

    public void setCallback(SearchLeaveAssigneeFragment.SearchCallback callback) {
        mSearchCallback = callback;
    }
}
