/*
 * Gives typed handles to the views of the remnant-leave section layout: one RecyclerView and two
 * AppCompatTextViews. It builds them through the data binding library instead of manual lookup.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the resource view_salary_detail_remnant_leave. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent(). The class is abstract: the concrete binding the
 * library creates for this layout passes the three views into the constructor.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.R;

public abstract class ViewSalaryDetailRemnantLeaveBinding extends ViewDataBinding {

    /**
     * List shown inside the section; nothing in this class sets its adapter or layout manager.
     */
    public final RecyclerView rvRemnantLeave;

    public final AppCompatTextView txtRemnantLeaveDescription;

    public final AppCompatTextView txtRemnantLeaveLabel;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable fields this
     * binding watches. The three views are kept in final fields so callers reach them without
     * findViewById.
     */
    protected ViewSalaryDetailRemnantLeaveBinding(Object bindingComponent, View view, int localFieldCount,
                                                  RecyclerView rvRemnantLeave, AppCompatTextView txtRemnantLeaveDescription,
                                                  AppCompatTextView txtRemnantLeaveLabel) {
        super(bindingComponent, view, localFieldCount);
        this.rvRemnantLeave = rvRemnantLeave;
        this.txtRemnantLeaveDescription = txtRemnantLeaveDescription;
        this.txtRemnantLeaveLabel = txtRemnantLeaveLabel;
    }

    /**
     * z is the attach-to-parent flag handed to the inflater, and viewGroup is the parent whose
     * layout params the root receives.
     */
    public static ViewSalaryDetailRemnantLeaveBinding inflate(LayoutInflater layoutInflater,
                                                              ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSalaryDetailRemnantLeaveBinding inflate(LayoutInflater layoutInflater,
                                                              ViewGroup viewGroup, boolean z, Object component) {
        return (ViewSalaryDetailRemnantLeaveBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.view_salary_detail_remnant_leave, viewGroup, z, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container until a caller adds it somewhere.
     */
    public static ViewSalaryDetailRemnantLeaveBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSalaryDetailRemnantLeaveBinding inflate(LayoutInflater layoutInflater,
                                                              Object component) {
        // Passing null and false here is what sets this overload apart from the one taking a
        // ViewGroup.
        return (ViewSalaryDetailRemnantLeaveBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.view_salary_detail_remnant_leave, null, false, component);
    }

    /**
     * Binds to an already inflated view; the cast to this type only holds when that view came from
     * view_salary_detail_remnant_leave.
     */
    public static ViewSalaryDetailRemnantLeaveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSalaryDetailRemnantLeaveBinding bind(View view, Object component) {
        return (ViewSalaryDetailRemnantLeaveBinding) bind(component, view, R.layout.view_salary_detail_remnant_leave);
    }
}
