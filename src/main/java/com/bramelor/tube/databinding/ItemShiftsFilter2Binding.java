/*
 * Declares the views and bindable inputs of one row inflated from item_shifts_filter2:
 * imgShiftsColor, txtShifts, a ShiftScheduleFilterOption, a position and a ShiftsFilterViewModel2.
 * The setters are abstract so that the concrete binding can mark what changed and schedule a
 * rebind, while the getters return the stored fields directly. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with layout item_shifts_filter2, using
 * DataBindingUtil's default component where none is passed.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.data.model.schedulingCalendar.ShiftScheduleFilterOption;
import com.bramelor.tube.ui.scheduling.ShiftsFilterViewModel2;

public abstract class ItemShiftsFilter2Binding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgShiftsColor;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtShifts;
    // variables
     @Nullable
     @Bindable protected ShiftScheduleFilterOption mShiftScheduling;
     // variables
     @Bindable protected int mPosition;
     // variables
     @Nullable
     @Bindable protected ShiftsFilterViewModel2 mViewModel;

    // variable setters and getters
    public abstract void setShiftScheduling(@Nullable ShiftScheduleFilterOption shiftScheduling);
    public ShiftScheduleFilterOption getShiftScheduling() {
        return mShiftScheduling;
    }
    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }
    public abstract void setViewModel(@Nullable ShiftsFilterViewModel2 viewModel);
    public ShiftsFilterViewModel2 getViewModel() {
        return mViewModel;
    }


    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the concrete
     * binding passes 0.
     */
    protected ItemShiftsFilter2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imgShiftsColor
        , androidx.appcompat.widget.AppCompatTextView txtShifts
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgShiftsColor = imgShiftsColor;
        this.txtShifts = txtShifts;
    }
    @NonNull
    public static ItemShiftsFilter2Binding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload below, which inflates with no parent and
        // attachToRoot false.
        return   inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShiftsFilter2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false lets the parent supply layout parameters without
        // the inflated view being added to it.
        return   inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemShiftsFilter2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ItemShiftsFilter2Binding>inflateInternal(inflater, com.bramelor.tube.R.layout.item_shifts_filter2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemShiftsFilter2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root view gets no layout parameters from a container.
        return androidx.databinding.ViewDataBinding.<ItemShiftsFilter2Binding>inflateInternal(inflater, com.bramelor.tube.R.layout.item_shifts_filter2, null, false, bindingComponent);
    }
    @NonNull
    public static ItemShiftsFilter2Binding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemShiftsFilter2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects the view to have been inflated from item_shifts_filter2.
        return (ItemShiftsFilter2Binding)bind(bindingComponent, view, com.bramelor.tube.R.layout.item_shifts_filter2);
    }
}
