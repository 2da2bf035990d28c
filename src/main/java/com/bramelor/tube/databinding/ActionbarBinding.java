/*
 * Provides the inflate and bind entry points for R.layout.actionbar. The binding exposes no view
 * fields and no bindable values, so it owns only the root. Each overload without a component fills
 * in DataBindingUtil's default component and forwards to the deprecated overload that names the
 * layout.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;

/**
 * Data-binding base for R.layout.actionbar, which declares no variables.
 */
public abstract class ActionbarBinding extends ViewDataBinding {

    /**
     * Takes only the binding component, the root and the local-field count, because there are no
     * view fields to store.
     */
    protected ActionbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActionbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActionbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root supplies layout parameters, and the inflated view stays
        // detached.
        return ViewDataBinding.<ActionbarBinding>inflateInternal(inflater, R.layout.actionbar, root, attachToRoot, component);
    }

    @NonNull
    public static ActionbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActionbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the root view is inflated without container layout parameters.
        return ViewDataBinding.<ActionbarBinding>inflateInternal(inflater, R.layout.actionbar, null, false, component);
    }

    public static ActionbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActionbarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActionbarBinding)bind(component, view, R.layout.actionbar);
    }
}
