/*
 * Declares the binding contract for fragment_immdeiately_employee: a search bar, a quick-look
 * indicator, a swipe-to-refresh container and a RecyclerView table, with no bindable variables.
 * FragmentImmdeiatelyEmployeeBindingImpl builds the instance. The static inflate and bind
 * overloads here all hand the layout id to ViewDataBinding, filling in DataBindingUtil's default
 * component when the caller gives none.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bramelor.tube.R;
import com.bramelor.tube.fd.myteam.views.UIMyTeamSearchBar;
import com.bramelor.tube.fd.myteam.views.UIMyTeamSearchBarIndicator;

public abstract class FragmentImmdeiatelyEmployeeBinding extends ViewDataBinding {

    @NonNull
    public final UIMyTeamSearchBar searchBar;

    @NonNull
    public final UIMyTeamSearchBarIndicator searchQuickLook;

    /**
     * Filled from slot 0 of the mapped bindings, the only one of the four views whose tag the
     * implementation clears.
     */
    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final RecyclerView table;

    /**
     * The four view arguments are resolved by the subclass; this constructor only stores them
     * after the base class records the root and slot count.
     */
    protected FragmentImmdeiatelyEmployeeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, UIMyTeamSearchBar searchBar,
            UIMyTeamSearchBarIndicator searchQuickLook, SwipeRefreshLayout swipeLayout,
            RecyclerView table) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchBar = searchBar;
        this.searchQuickLook = searchQuickLook;
        this.swipeLayout = swipeLayout;
        this.table = table;
    }

    @NonNull
    public static FragmentImmdeiatelyEmployeeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentImmdeiatelyEmployeeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here; inflateInternal inflates the layout and attaches it to root
        // only when attachToRoot is true.
        return ViewDataBinding.<FragmentImmdeiatelyEmployeeBinding>inflateInternal(inflater, R.layout.fragment_immdeiately_employee, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentImmdeiatelyEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentImmdeiatelyEmployeeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentImmdeiatelyEmployeeBinding>inflateInternal(inflater, R.layout.fragment_immdeiately_employee, null, false, component);
    }

    public static FragmentImmdeiatelyEmployeeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentImmdeiatelyEmployeeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the base bind can pick the binding class that matches this
        // layout, and the cast relies on the view being that layout's root.
        return (FragmentImmdeiatelyEmployeeBinding)bind(component, view, R.layout.fragment_immdeiately_employee);
    }
}
