/*
 * Holds typed references to the twelve views of layout fragment_salary_forgot_verify_code and a
 * nullable SalaryForgotVerifyCodeViewModel slot. A binding is obtained by inflating that layout or
 * by binding a view already inflated from it, and each static factory ends in ViewDataBinding with
 * this one layout id. The overloads without a component forward DataBindingUtil's default
 * component to the overloads that take one. The view fields are final and set once by the
 * constructor from views the subclass has located, and storage of the view model is left to the
 * subclass's setViewModel.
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
import com.bramelor.tube.ui.salary.SalaryForgotVerifyCodeViewModel;

public abstract class FragmentSalaryForgotVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnForgotVerifyCode;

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

  /**
   * Protected so the subclass can assign it in setViewModel; stays null until a view model is set.
   */
  @Bindable
  protected SalaryForgotVerifyCodeViewModel mViewModel;

  protected FragmentSalaryForgotVerifyCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, Button btnForgotVerifyCode,
      ConstraintLayout clLogin, ConstraintLayout clUpdatePasswordInputContent,
      AppCompatEditText editCompanyCode, AppCompatEditText editEmployeeCode,
      AppCompatImageView imgTubeLogo, TextInputLayout tilEmployeeCode,
      TextInputLayout titleCompanyCode, TextView txtEmplyCompanyCodeHint,
      TextView txtEmplyEmployeeCodeHint, TextView txtForgotPasswordHint) {
    // The base class must receive the root and observed-field count before the twelve view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnForgotVerifyCode = btnForgotVerifyCode;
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
   * Subclasses implement this and choose whether setting the view model updates any view.
   */
  public abstract void setViewModel(@Nullable SalaryForgotVerifyCodeViewModel viewModel);

  @Nullable
  public SalaryForgotVerifyCodeViewModel getViewModel() {
    // Hands back the stored reference itself, or null if nothing was stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentSalaryForgotVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, null unless the app installed one, and forwards to
    // the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSalaryForgotVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout joins root; when false, root only lends layout
    // parameters and may be null.
    return ViewDataBinding.<FragmentSalaryForgotVerifyCodeBinding>inflateInternal(inflater, R.layout.fragment_salary_forgot_verify_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSalaryForgotVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and carries no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSalaryForgotVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is fixed to null and attachToRoot to false; the component is passed through as given.
    return ViewDataBinding.<FragmentSalaryForgotVerifyCodeBinding>inflateInternal(inflater, R.layout.fragment_salary_forgot_verify_code, null, false, component);
  }

  public static FragmentSalaryForgotVerifyCodeBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSalaryForgotVerifyCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library call is typed as the base ViewDataBinding, so the cast narrows the binding it
    // returns for this layout id.
    return (FragmentSalaryForgotVerifyCodeBinding)bind(component, view, R.layout.fragment_salary_forgot_verify_code);
  }
}
