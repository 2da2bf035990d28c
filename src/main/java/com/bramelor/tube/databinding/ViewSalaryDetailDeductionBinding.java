/*
 * Declares the binding type for the view_salary_detail_deduction layout, holding seven final view
 * references: a header row, an items container, a RecyclerView, a border line and three text views
 * for currency, sum label and sum. Every inflate and bind overload ends in ViewDataBinding with
 * this layout id, using DataBindingUtil's default component unless one is passed. The returned
 * object is whatever binding the library creates for that id, cast to this type.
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

public abstract class ViewSalaryDetailDeductionBinding extends ViewDataBinding {
  @NonNull
  public final View borderLine;

  @NonNull
  public final LinearLayout llDebitHeader;

  @NonNull
  public final ConstraintLayout llDebitItems;

  @NonNull
  public final RecyclerView rvDebitAdded;

  @NonNull
  public final AppCompatTextView txtDebitSum;

  @NonNull
  public final AppCompatTextView txtDebitSumLabel;

  @NonNull
  public final AppCompatTextView txtPaymentCurrency;

  /**
   * Subclasses pass every view already resolved; the fields are final, so they stay fixed for the
   * binding's lifetime.
   */
  protected ViewSalaryDetailDeductionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View borderLine, LinearLayout llDebitHeader,
      ConstraintLayout llDebitItems, RecyclerView rvDebitAdded, AppCompatTextView txtDebitSum,
      AppCompatTextView txtDebitSumLabel, AppCompatTextView txtPaymentCurrency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderLine = borderLine;
    this.llDebitHeader = llDebitHeader;
    this.llDebitItems = llDebitItems;
    this.rvDebitAdded = rvDebitAdded;
    this.txtDebitSum = txtDebitSum;
    this.txtDebitSumLabel = txtDebitSumLabel;
    this.txtPaymentCurrency = txtPaymentCurrency;
  }

  @NonNull
  public static ViewSalaryDetailDeductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not use the deprecated component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSalaryDetailDeductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSalaryDetailDeductionBinding>inflateInternal(inflater, R.layout.view_salary_detail_deduction, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSalaryDetailDeductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSalaryDetailDeductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and false, so the caller adds the root where needed.
    return ViewDataBinding.<ViewSalaryDetailDeductionBinding>inflateInternal(inflater, R.layout.view_salary_detail_deduction, null, false, component);
  }

  public static ViewSalaryDetailDeductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSalaryDetailDeductionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind takes the component first; the cast expects the binding made for this
    // layout id.
    return (ViewSalaryDetailDeductionBinding)bind(component, view, R.layout.view_salary_detail_deduction);
  }
}
