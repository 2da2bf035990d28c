/*
 * Declares the binding for the fragment_ordering_product_list layout. It exposes the product
 * RecyclerView and an optional OrderingProductViewModel, and its static helpers inflate or bind
 * that layout and return the typed binding. Each helper without a component argument forwards to a
 * deprecated form, passing DataBindingUtil's default component.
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
import com.bramelor.tube.ui.newsCenter.ordering.OrderingProductViewModel;

public abstract class FragmentOrderingProductListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvProducts;

    /**
     * Assigned by the subclass's setViewModel and returned by getViewModel. It is null until a
     * model is set.
     */
    @Bindable
    protected OrderingProductViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass registers.
     */
    protected FragmentOrderingProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvProducts) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvProducts = rvProducts;
    }

    public abstract void setViewModel(@Nullable OrderingProductViewModel viewModel);

    @Nullable
    public OrderingProductViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOrderingProductListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOrderingProductListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its resource id and returns the binding created
        // for it. attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ordering_product_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOrderingProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOrderingProductListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the view to a
        // container.
        return ViewDataBinding.<FragmentOrderingProductListBinding>inflateInternal(inflater, R.layout.fragment_ordering_product_list, null, false, component);
    }

    public static FragmentOrderingProductListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrderingProductListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated. The cast relies on the view coming from
        // fragment_ordering_product_list.
        return (FragmentOrderingProductListBinding)bind(component, view, R.layout.fragment_ordering_product_list);
    }
}
