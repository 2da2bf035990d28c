/*
 * Every inflate and bind factory ends in ViewDataBinding with the item_shifts_editing layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads that take one. The getters only read the protected fields and never cause a rebind.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.ta.model.TAShiftScheduling;
import com.bramelor.tube.ui.scheduling.ShiftsEditingViewModel;

/**
 * Base type for the item_shifts_editing row bound to a TAShiftScheduling. It holds the label and
 * three bindable variables whose setters are defined by the Impl class.
 */
public abstract class ItemShiftsEditingBinding extends ViewDataBinding {
    /**
     * This field is set once, in the constructor, from the view the subclass passes in. It is the
     * only view this type exposes.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtShifts;
    // variables
     @Nullable
     @Bindable protected TAShiftScheduling mShiftScheduling;
     // variables
     @Bindable protected int mPosition;
     // variables
     @Nullable
     @Bindable protected ShiftsEditingViewModel mViewModel;

    // variable setters and getters
    public abstract void setShiftScheduling(@Nullable TAShiftScheduling shiftScheduling);
    public TAShiftScheduling getShiftScheduling() {
        // This stays null until a value is stored in the field.
        return mShiftScheduling;
    }
    public abstract void setPosition(int Position);
    /**
     * mPosition starts at 0, so before a position is stored this returns 0, which cannot be told
     * apart from the first row.
     */
    public int getPosition() {
        return mPosition;
    }
    public abstract void setViewModel(@Nullable ShiftsEditingViewModel viewModel);
    public ShiftsEditingViewModel getViewModel() {
        // This stays null until a model is stored; the field is marked Nullable.
        return mViewModel;
    }


    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ItemShiftsEditingBindingImpl passes 0.
     */
    protected ItemShiftsEditingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView txtShifts
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtShifts = txtShifts;
    }
    @NonNull
    public static ItemShiftsEditingBinding inflate(@NonNull LayoutInflater inflater) {
        // This goes through the two-argument overload, which inflates with a null parent and
        // attachToRoot false. The row's root layout attributes are therefore not turned into
        // layout params.
        return   inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShiftsEditingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the root only supplies the layout params
        // and the view is not added to it; passing true adds the view to root.
        return   inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemShiftsEditingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is only an ItemShiftsEditingBinding if the root view comes from
        // item_shifts_editing.
        return androidx.databinding.ViewDataBinding.<ItemShiftsEditingBinding>inflateInternal(inflater, com.bramelor.tube.R.layout.item_shifts_editing, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemShiftsEditingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument overload with a null parent and attachToRoot false.
        return androidx.databinding.ViewDataBinding.<ItemShiftsEditingBinding>inflateInternal(inflater, com.bramelor.tube.R.layout.item_shifts_editing, null, false, bindingComponent);
    }
    @NonNull
    public static ItemShiftsEditingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemShiftsEditingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_shifts_editing.
        return (ItemShiftsEditingBinding)bind(bindingComponent, view, com.bramelor.tube.R.layout.item_shifts_editing);
    }
}
