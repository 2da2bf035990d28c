/*
 * Base data binding class for the fragment_pr_salary_list layout. It holds the list, the swipe
 * refresh container, the empty-data text and a bindable SalaryListViewModel. A subclass supplies
 * setViewModel and the binding logic. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind, which return the binding object for this layout; the
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.R;
import com.bramelor.tube.ui.salary.SalaryListViewModel;
import com.bramelor.tube.view.BaseSwipeRefreshLayout;

public abstract class FragmentPrSalaryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSalarySummaryList;

  @NonNull
  public final BaseSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView txtNoFindData;

  /**
   * Set through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected SalaryListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The three views are
   * taken as found in the inflated layout.
   */
  protected FragmentPrSalaryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSalarySummaryList, BaseSwipeRefreshLayout swipeRefreshLayout,
      AppCompatTextView txtNoFindData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSalarySummaryList = rvSalarySummaryList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtNoFindData = txtNoFindData;
  }

  public abstract void setViewModel(@Nullable SalaryListViewModel viewModel);

  @Nullable
  public SalaryListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPrSalaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set on DataBindingUtil, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrSalaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the salary list layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentPrSalaryListBinding>inflateInternal(inflater, R.layout.fragment_pr_salary_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrSalaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrSalaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentPrSalaryListBinding>inflateInternal(inflater, R.layout.fragment_pr_salary_list, null, false, component);
  }

  @NonNull
  public static FragmentPrSalaryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrSalaryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_pr_salary_list layout; the result is cast
    // to this class.
    return (FragmentPrSalaryListBinding)bind(component, view, R.layout.fragment_pr_salary_list);
  }
}
