/*
 * Holds typed references to the twelve views of layout fragment_salary_forgot_pass plus a nullable
 * SalaryForgotViewModel slot. Its static factories give a binding either by inflating that layout
 * or by attaching to a view already inflated from it, and all of them reach ViewDataBinding with
 * the same layout id. The view fields are final and filled once by the constructor from views the
 * subclass has already located, so they stay fixed for the binding's lifetime. Storing the view
 * model is left to the subclass through the abstract setViewModel.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.bramelor.tube.R;
import com.bramelor.tube.ui.salary.SalaryForgotViewModel;

public abstract class FragmentSalaryForgotPassBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnForgotPassword;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clUpdatePasswordInputContent;

  @NonNull
  public final AppCompatEditText editCompanyCode;

  @NonNull
  public final AppCompatEditText editEmployeeCode;

  @NonNull
  public final AppCompatImageView imgTubeLogo;

  @NonNull
  public final TextInputLayout tilEmployeeCode;

  @NonNull
  public final TextInputLayout titleCompanyCode;

  @NonNull
  public final TextView txtEmplyCompanyCodeHint;

  @NonNull
  public final TextView txtEmplyEmployeeCodeHint;

  @NonNull
  public final TextView txtForgotPasswordHint;

  @Bindable
  protected SalaryForgotViewModel mViewModel;

  protected FragmentSalaryForgotPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, Button btnForgotPassword, ConstraintLayout clLogin,
      ConstraintLayout clUpdatePasswordInputContent, AppCompatEditText editCompanyCode,
      AppCompatEditText editEmployeeCode, AppCompatImageView imgTubeLogo,
      TextInputLayout tilEmployeeCode, TextInputLayout titleCompanyCode,
      TextView txtEmplyCompanyCodeHint, TextView txtEmplyEmployeeCodeHint,
      TextView txtForgotPasswordHint) {
    // The base class gets the root and the count of observed local fields before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnForgotPassword = btnForgotPassword;
    this.clLogin = clLogin;
    this.clUpdatePasswordInputContent = clUpdatePasswordInputContent;
    this.editCompanyCode = editCompanyCode;
    this.editEmployeeCode = editEmployeeCode;
    this.imgTubeLogo = imgTubeLogo;
    this.tilEmployeeCode = tilEmployeeCode;
    this.titleCompanyCode = titleCompanyCode;
    this.txtEmplyCompanyCodeHint = txtEmplyCompanyCodeHint;
    this.txtEmplyEmployeeCodeHint = txtEmplyEmployeeCodeHint;
    this.txtForgotPasswordHint = txtForgotPasswordHint;
  }

  /**
   * Subclasses decide how the view model is kept and whether any view reacts to it.
   */
  public abstract void setViewModel(@Nullable SalaryForgotViewModel viewModel);

  @Nullable
  public SalaryForgotViewModel getViewModel() {
    // Returns the last value the subclass stored, or null if none was stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentSalaryForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSalaryForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only lends
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentSalaryForgotPassBinding>inflateInternal(inflater, R.layout.fragment_salary_forgot_pass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSalaryForgotPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result comes back detached and without parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSalaryForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSalaryForgotPassBinding>inflateInternal(inflater, R.layout.fragment_salary_forgot_pass, null, false, component);
  }

  public static FragmentSalaryForgotPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSalaryForgotPassBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns the base ViewDataBinding type, so the cast narrows it to this
    // class.
    return (FragmentSalaryForgotPassBinding)bind(component, view, R.layout.fragment_salary_forgot_pass);
  }
}
