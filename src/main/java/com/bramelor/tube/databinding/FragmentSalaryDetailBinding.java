/*
 * Holds typed references to the views of the fragment_salary_detail layout, together with the
 * salary detail view model they display. Callers get an instance from one of the static inflate or
 * bind methods, which go through ViewDataBinding to build the concrete subclass for that layout.
 * The subclass fills these fields and implements setViewModel. After that, views are reached
 * through the public final fields, and the shown data changes only when a new view model is passed
 * to setViewModel.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.ui.salary.SDAttendanceDataView;
import com.bramelor.tube.ui.salary.SDDeductionView;
import com.bramelor.tube.ui.salary.SDOverallOvertimeView;
import com.bramelor.tube.ui.salary.SDPaymentView;
import com.bramelor.tube.ui.salary.SDRemnantLeaveView;
import com.bramelor.tube.ui.salary.SalaryDetailViewModel;

/**
 * Abstract so that the concrete subclass created by ViewDataBinding supplies the view lookup and
 * the binding logic; every field below is assigned once in the constructor and cannot be
 * reassigned.
 */
public abstract class FragmentSalaryDetailBinding extends ViewDataBinding {
  @NonNull
  public final View borderLine;

  @NonNull
  public final Button btnAttendanceDetail;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clRemark;

  @NonNull
  public final View dottedLine;

  @NonNull
  public final Guideline guidelineHeaderEnd;

  @NonNull
  public final Guideline guidelineHeaderStart;

  @NonNull
  public final LinearLayout llRemarkItems;

  @NonNull
  public final AppCompatTextView txtCommonRemark;

  @NonNull
  public final AppCompatTextView txtLabor;

  @NonNull
  public final AppCompatTextView txtLaborLabel;

  @NonNull
  public final AppCompatTextView txtPayment;

  @NonNull
  public final AppCompatTextView txtPersonalRemark;

  @NonNull
  public final AppCompatTextView txtRemarkLabel;

  @NonNull
  public final AppCompatTextView txtSalaryDay;

  @NonNull
  public final AppCompatTextView txtTax;

  @NonNull
  public final AppCompatTextView txtTaxLabel;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtYearTax;

  @NonNull
  public final AppCompatTextView txtYearTaxLabel;

  @NonNull
  public final SDAttendanceDataView vSalaryDetailAttendanceData;

  @NonNull
  public final SDDeductionView vSalaryDetailDeduction;

  @NonNull
  public final SDOverallOvertimeView vSalaryDetailOverallOvertime;

  @NonNull
  public final SDPaymentView vSalaryDetailPayment;

  @NonNull
  public final SDRemnantLeaveView vSalaryDetailRemnantLeave;

  /**
   * Holds the last view model passed to setViewModel, or null until one is set; it is Bindable so
   * a change can be announced under its property id.
   */
  @Bindable
  protected SalaryDetailViewModel mViewModel;

  /**
   * The first three arguments go to ViewDataBinding: the binding component, the inflated root and
   * the count of observable local fields the subclass tracks. The remaining views arrive in a
   * fixed order that the subclass must match when it casts them.
   */
  protected FragmentSalaryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View borderLine, Button btnAttendanceDetail, ConstraintLayout clHeader,
      ConstraintLayout clRemark, View dottedLine, Guideline guidelineHeaderEnd,
      Guideline guidelineHeaderStart, LinearLayout llRemarkItems, AppCompatTextView txtCommonRemark,
      AppCompatTextView txtLabor, AppCompatTextView txtLaborLabel, AppCompatTextView txtPayment,
      AppCompatTextView txtPersonalRemark, AppCompatTextView txtRemarkLabel,
      AppCompatTextView txtSalaryDay, AppCompatTextView txtTax, AppCompatTextView txtTaxLabel,
      AppCompatTextView txtTitle, AppCompatTextView txtYearTax, AppCompatTextView txtYearTaxLabel,
      SDAttendanceDataView vSalaryDetailAttendanceData, SDDeductionView vSalaryDetailDeduction,
      SDOverallOvertimeView vSalaryDetailOverallOvertime, SDPaymentView vSalaryDetailPayment,
      SDRemnantLeaveView vSalaryDetailRemnantLeave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderLine = borderLine;
    this.btnAttendanceDetail = btnAttendanceDetail;
    this.clHeader = clHeader;
    this.clRemark = clRemark;
    this.dottedLine = dottedLine;
    this.guidelineHeaderEnd = guidelineHeaderEnd;
    this.guidelineHeaderStart = guidelineHeaderStart;
    this.llRemarkItems = llRemarkItems;
    this.txtCommonRemark = txtCommonRemark;
    this.txtLabor = txtLabor;
    this.txtLaborLabel = txtLaborLabel;
    this.txtPayment = txtPayment;
    this.txtPersonalRemark = txtPersonalRemark;
    this.txtRemarkLabel = txtRemarkLabel;
    this.txtSalaryDay = txtSalaryDay;
    this.txtTax = txtTax;
    this.txtTaxLabel = txtTaxLabel;
    this.txtTitle = txtTitle;
    this.txtYearTax = txtYearTax;
    this.txtYearTaxLabel = txtYearTaxLabel;
    this.vSalaryDetailAttendanceData = vSalaryDetailAttendanceData;
    this.vSalaryDetailDeduction = vSalaryDetailDeduction;
    this.vSalaryDetailOverallOvertime = vSalaryDetailOverallOvertime;
    this.vSalaryDetailPayment = vSalaryDetailPayment;
    this.vSalaryDetailRemnantLeave = vSalaryDetailRemnantLeave;
  }

  /**
   * Implemented by the subclass, which stores the model, marks the bindings dirty and requests a
   * rebind, so views update on a later binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable SalaryDetailViewModel viewModel);

  @Nullable
  public SalaryDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters for the inflated view.
   */
  @NonNull
  public static FragmentSalaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSalaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSalaryDetailBinding>inflateInternal(inflater, R.layout.fragment_salary_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and has no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentSalaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSalaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSalaryDetailBinding>inflateInternal(inflater, R.layout.fragment_salary_detail, null, false, component);
  }

  @NonNull
  public static FragmentSalaryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSalaryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding producing the concrete binding registered for
    // R.layout.fragment_salary_detail.
    return (FragmentSalaryDetailBinding)bind(component, view, R.layout.fragment_salary_detail);
  }
}
