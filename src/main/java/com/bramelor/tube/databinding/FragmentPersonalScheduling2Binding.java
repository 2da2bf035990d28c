/*
 * Declares the binding type for the fragment_personal_scheduling2 layout. Its public final fields
 * expose the nine views, and a bindable field holds the PersonalSchedulingViewModel2 that a
 * concrete subclass renders. Every static inflate and bind method ends in ViewDataBinding's
 * inflateInternal or bind with that layout id, and the default component from DataBindingUtil is
 * used when none is given.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.ui.personalScheduling.PersonalSchedulingViewModel2;

public abstract class FragmentPersonalScheduling2Binding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMyselfShiftSchedule;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgShiftScheduleRemark;
    @NonNull
    public final android.widget.LinearLayout llShiftSchedule;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSchedulingMessage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtShiftDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtShiftSchedule;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtShiftScheduleSource;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtShiftSpecialEvents;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtShiftTime;
    /**
     * Written by the subclass's setViewModel; getViewModel returns null until a view model has
     * been set.
     */
    @Bindable
    protected PersonalSchedulingViewModel2 mViewModel;

    /**
     * _localFieldCount is the number of LiveData observer slots the subclass will register; the
     * view arguments are stored as given.
     */
    protected FragmentPersonalScheduling2Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clMyselfShiftSchedule, androidx.appcompat.widget.AppCompatImageView imgShiftScheduleRemark, android.widget.LinearLayout llShiftSchedule, androidx.recyclerview.widget.RecyclerView rvSchedulingMessage, androidx.appcompat.widget.AppCompatTextView txtShiftDescription, androidx.appcompat.widget.AppCompatTextView txtShiftSchedule, androidx.appcompat.widget.AppCompatTextView txtShiftScheduleSource, androidx.appcompat.widget.AppCompatTextView txtShiftSpecialEvents, androidx.appcompat.widget.AppCompatTextView txtShiftTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMyselfShiftSchedule = clMyselfShiftSchedule;
        this.imgShiftScheduleRemark = imgShiftScheduleRemark;
        this.llShiftSchedule = llShiftSchedule;
        this.rvSchedulingMessage = rvSchedulingMessage;
        this.txtShiftDescription = txtShiftDescription;
        this.txtShiftSchedule = txtShiftSchedule;
        this.txtShiftScheduleSource = txtShiftScheduleSource;
        this.txtShiftSpecialEvents = txtShiftSpecialEvents;
        this.txtShiftTime = txtShiftTime;
    }

    /**
     * An implementation must store the value in mViewModel and schedule a rebind so the views
     * reflect it.
     */
    public abstract void setViewModel(@Nullable PersonalSchedulingViewModel2 VM);

    @Nullable
    public PersonalSchedulingViewModel2 getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPersonalScheduling2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPersonalScheduling2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the returned view
        // is not added to it.
        return ViewDataBinding.<FragmentPersonalScheduling2Binding>inflateInternal(inflater, R.layout.fragment_personal_scheduling2, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPersonalScheduling2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPersonalScheduling2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is detached and has no parent
        // layout parameters.
        return ViewDataBinding.<FragmentPersonalScheduling2Binding>inflateInternal(inflater, R.layout.fragment_personal_scheduling2, null, false, component);
    }
    public static FragmentPersonalScheduling2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPersonalScheduling2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_personal_scheduling2; the layout id
        // is passed so the matching binding type is chosen.
        return (FragmentPersonalScheduling2Binding)bind(component, view, R.layout.fragment_personal_scheduling2);
    }
}
