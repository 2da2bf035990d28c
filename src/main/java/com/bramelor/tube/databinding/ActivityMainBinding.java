/*
 * Declares the typed views of activity_main together with a bindable MainCommonViewModel. The
 * views are the toolbar, the nav host container, the bottom navigation and its divider line, the
 * network-error banner container, and the binding of the included network-error layout. Instances
 * come from the inflate and bind factories, which all resolve to that layout. getViewModel returns
 * whatever the subclass's setter last stored.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bramelor.tube.R;
import com.bramelor.tube.ui.MainCommonViewModel;

/**
 * Data-binding base for R.layout.activity_main. ActivityMainBindingImpl supplies setViewModel and
 * the rebinding logic.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final View bottomNavigationLine;

    @NonNull
    public final LinearLayout llNetworkErrorTopMessageContainer;

    @NonNull
    public final FragmentContainerView myNavHostFragment;

    /**
     * This is the binding of the included network-error layout, so its views are reached through
     * this object rather than as fields here.
     */
    @NonNull
    public final NetworkErrorFragmentBinding networkError;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stays null until setViewModel stores a value.
     */
    @Bindable
    protected MainCommonViewModel mViewModel;

    /**
     * Stores the views that were already located in the inflated tree. The view model starts as
     * null.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomNavigation, View bottomNavigationLine,
            LinearLayout llNetworkErrorTopMessageContainer, FragmentContainerView myNavHostFragment,
            NetworkErrorFragmentBinding networkError, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.bottomNavigationLine = bottomNavigationLine;
        this.llNetworkErrorTopMessageContainer = llNetworkErrorTopMessageContainer;
        this.myNavHostFragment = myNavHostFragment;
        this.networkError = networkError;
        this.toolbar = toolbar;
    }

    /**
     * getViewModel reads mViewModel, so an implementation that does not assign that field leaves
     * the getter returning null.
     */
    public abstract void setViewModel(@Nullable MainCommonViewModel viewModel);

    @Nullable
    public MainCommonViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root. With false, it only
        // borrows root's layout parameters.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated without a parent, so no container layout parameters apply.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        // Binds a view tree that was already inflated from activity_main.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
