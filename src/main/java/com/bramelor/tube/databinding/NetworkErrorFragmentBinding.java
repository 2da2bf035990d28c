/*
 * Data-binding base for network_error_fragment, which holds the ConstraintLayout of the error page
 * and a settings TextView and carries one variable, a MainCommonViewModel. The subclass implements
 * setViewModel, which stores the model in mViewModel and schedules a rebind. getViewModel reads
 * the same field back. Overloads without a component argument use DataBindingUtil's default
 * component and forward to the overload that inflates or binds the layout resource.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.ui.MainCommonViewModel;

/**
 * Data-binding base for R.layout.network_error_fragment, the full-page network error that
 * activity_main includes.
 */
public abstract class NetworkErrorFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clNetworkErrorFullPage;

    @NonNull
    public final TextView txtNetworkErrorSetting;

    /**
     * Written only by the subclass's setViewModel; null until a model is set, and getViewModel may
     * return that null.
     */
    @Bindable
    protected MainCommonViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed fields; NetworkErrorFragmentBindingImpl passes 1
     * for the visibility LiveData.
     */
    protected NetworkErrorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clNetworkErrorFullPage, TextView txtNetworkErrorSetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clNetworkErrorFullPage = clNetworkErrorFullPage;
        this.txtNetworkErrorSetting = txtNetworkErrorSetting;
    }

    /**
     * Implementations must mark the binding dirty and request a rebind, or a new model is not
     * shown until some other change triggers a pass.
     */
    public abstract void setViewModel(@Nullable MainCommonViewModel viewModel);

    @Nullable
    public MainCommonViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NetworkErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NetworkErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters; attachToRoot set to true also adds the page to root.
        return ViewDataBinding.<NetworkErrorFragmentBinding>inflateInternal(inflater, R.layout.network_error_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static NetworkErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NetworkErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent or attaching; the caller adds the root view later.
        return ViewDataBinding.<NetworkErrorFragmentBinding>inflateInternal(inflater, R.layout.network_error_fragment, null, false, component);
    }

    public static NetworkErrorFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NetworkErrorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a network_error_fragment layout.
        return (NetworkErrorFragmentBinding)bind(component, view, R.layout.network_error_fragment);
    }
}
