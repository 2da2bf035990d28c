/*
 * Gives typed access to txtItemSpinnerTitle in a view inflated from item_spinner. There are no
 * bindable variables, so the class adds no state beyond that view reference. Each static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind for item_spinner, using
 * DataBindingUtil's default component when none is passed.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSpinnerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtItemSpinnerTitle;


    /**
     * The concrete binding passes 0 for _localFieldCount, as nothing is observed.
     */
    protected ItemSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView txtItemSpinnerTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtItemSpinnerTitle = txtItemSpinnerTitle;
    }
    @NonNull
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return   inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false supplies layout parameters without adding the
        // view.
        return   inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ItemSpinnerBinding>inflateInternal(inflater, com.bramelor.tube.R.layout.item_spinner, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent, so the view gets no container layout parameters.
        return androidx.databinding.ViewDataBinding.<ItemSpinnerBinding>inflateInternal(inflater, com.bramelor.tube.R.layout.item_spinner, null, false, bindingComponent);
    }
    @NonNull
    public static ItemSpinnerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSpinnerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects a view inflated from item_spinner.
        return (ItemSpinnerBinding)bind(bindingComponent, view, com.bramelor.tube.R.layout.item_spinner);
    }
}
