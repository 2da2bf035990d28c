/*
 * Declares the binding type for the view_salary_detail_payment layout, holding seven final views:
 * a header row, an items container, a RecyclerView, a border line and text views for currency, sum
 * label and sum. All inflate and bind overloads route to ViewDataBinding with this layout id,
 * filling in DataBindingUtil's default component when none is given. They then cast the binding
 * that the library creates for that id.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.R;

public abstract class ViewSalaryDetailPaymentBinding extends ViewDataBinding {
  @NonNull
  public final View borderLine;

  @NonNull
  public final LinearLayout llAbleHeader;

  @NonNull
  public final ConstraintLayout llAbleItems;

  @NonNull
  public final RecyclerView rvAbleAdded;

  @NonNull
  public final AppCompatTextView txtAbleSum;

  @NonNull
  public final AppCompatTextView txtAbleSumLabel;

  @NonNull
  public final AppCompatTextView txtPaymentCurrency;

  /**
   * Subclasses supply each view already resolved; since the fields are final, they stay fixed for
   * the binding's lifetime.
   */
  protected ViewSalaryDetailPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View borderLine, LinearLayout llAbleHeader,
      ConstraintLayout llAbleItems, RecyclerView rvAbleAdded, AppCompatTextView txtAbleSum,
      AppCompatTextView txtAbleSumLabel, AppCompatTextView txtPaymentCurrency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderLine = borderLine;
    this.llAbleHeader = llAbleHeader;
    this.llAbleItems = llAbleItems;
    this.rvAbleAdded = rvAbleAdded;
    this.txtAbleSum = txtAbleSum;
    this.txtAbleSumLabel = txtAbleSumLabel;
    this.txtPaymentCurrency = txtPaymentCurrency;
  }

  @NonNull
  public static ViewSalaryDetailPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSalaryDetailPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSalaryDetailPaymentBinding>inflateInternal(inflater, R.layout.view_salary_detail_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSalaryDetailPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSalaryDetailPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent, leaving placement to the caller.
    return ViewDataBinding.<ViewSalaryDetailPaymentBinding>inflateInternal(inflater, R.layout.view_salary_detail_payment, null, false, component);
  }

  public static ViewSalaryDetailPaymentBinding bind(@NonNull View view) {
    // Reuses a tree that is already inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSalaryDetailPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component goes first in ViewDataBinding.bind; the cast expects the binding made for this
    // layout id.
    return (ViewSalaryDetailPaymentBinding)bind(component, view, R.layout.view_salary_detail_payment);
  }
}
