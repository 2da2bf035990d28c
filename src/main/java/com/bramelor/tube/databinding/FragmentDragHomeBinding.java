/*
 * Exposes the drag-home layout's recycler view and a bindable EditableHomeViewModel. The inflate
 * and bind factories all resolve to fragment_drag_home. setViewModel is abstract, and the subclass
 * stores the model, whose drag-module list then drives the recycler.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.R;
import com.bramelor.tube.ui.home.EditableHomeViewModel;

/**
 * Data-binding base for R.layout.fragment_drag_home. FragmentDragHomeBindingImpl supplies
 * setViewModel and the rebinding logic.
 */
public abstract class FragmentDragHomeBinding extends ViewDataBinding {

    /**
     * This is the only view exposed. The subclass's binding pass pushes the list into it.
     */
    @NonNull
    public final RecyclerView recyclerDragHome;

    /**
     * Null until it is set. While it is null, the subclass passes a null list to the recycler.
     */
    @Bindable
    protected EditableHomeViewModel mViewModel;

    /**
     * The subclass passes 1 for _localFieldCount, which is the slot for the observed list.
     */
    protected FragmentDragHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerDragHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerDragHome = recyclerDragHome;
    }

    /**
     * getViewModel returns mViewModel, so the setter has to assign that field for the getter to
     * see the model.
     */
    public abstract void setViewModel(@Nullable EditableHomeViewModel viewModel);

    @Nullable
    public EditableHomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDragHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDragHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends its layout parameters.
        return ViewDataBinding.<FragmentDragHomeBinding>inflateInternal(inflater, R.layout.fragment_drag_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDragHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDragHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentDragHomeBinding>inflateInternal(inflater, R.layout.fragment_drag_home, null, false, component);
    }

    public static FragmentDragHomeBinding bind(@NonNull View view) {
        // Binds a view tree that was already inflated from fragment_drag_home.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDragHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDragHomeBinding)bind(component, view, R.layout.fragment_drag_home);
    }
}
