/*
 * Holds typed references to the fourteen views of layout fragment_salary_forgot_reset_pass and a
 * nullable SalaryForgotResetPassViewModel slot. Callers get an instance through the static inflate
 * or bind factories, and every one of them ends in ViewDataBinding with this layout's id. The
 * overloads that take no component look up DataBindingUtil's default component and forward to the
 * overloads that accept one. The final view fields are assigned once in the constructor from views
 * the subclass has already found, and the subclass decides how setViewModel keeps the view model.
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
import com.bramelor.tube.ui.salary.SalaryForgotResetPassViewModel;

public abstract class FragmentSalaryForgotResetPassBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnForgotResetPass;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clUpdatePasswordInputContent;

  @NonNull
  public final AppCompatEditText editConfirmNewPass;

  @NonNull
  public final AppCompatEditText editNewPassword;

  @NonNull
  public final AppCompatImageView imgShowConfirmPasswd;

  @NonNull
  public final AppCompatImageView imgShowPasswd;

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
   * Written by the subclass's setViewModel and read back by getViewModel; null until something is
   * stored.
   */
  @Bindable
  protected SalaryForgotResetPassViewModel mViewModel;

  protected FragmentSalaryForgotResetPassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, Button btnForgotResetPass,
      ConstraintLayout clLogin, ConstraintLayout clUpdatePasswordInputContent,
      AppCompatEditText editConfirmNewPass, AppCompatEditText editNewPassword,
      AppCompatImageView imgShowConfirmPasswd, AppCompatImageView imgShowPasswd,
      AppCompatImageView imgTubeLogo, TextInputLayout tilEmployeeCode,
      TextInputLayout titleCompanyCode, TextView txtEmplyCompanyCodeHint,
      TextView txtEmplyEmployeeCodeHint, TextView txtForgotPasswordHint) {
    // The base class is set up first, with the root view and the number of observed local fields,
    // and only then are the fourteen view fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnForgotResetPass = btnForgotResetPass;
    this.clLogin = clLogin;
    this.clUpdatePasswordInputContent = clUpdatePasswordInputContent;
    this.editConfirmNewPass = editConfirmNewPass;
    this.editNewPassword = editNewPassword;
    this.imgShowConfirmPasswd = imgShowConfirmPasswd;
    this.imgShowPasswd = imgShowPasswd;
    this.imgTubeLogo = imgTubeLogo;
    this.tilEmployeeCode = tilEmployeeCode;
    this.titleCompanyCode = titleCompanyCode;
    this.txtEmplyCompanyCodeHint = txtEmplyCompanyCodeHint;
    this.txtEmplyEmployeeCodeHint = txtEmplyEmployeeCodeHint;
    this.txtForgotPasswordHint = txtForgotPasswordHint;
  }

  /**
   * Each subclass supplies this; the abstract class only declares the slot it may write.
   */
  public abstract void setViewModel(@Nullable SalaryForgotResetPassViewModel viewModel);

  @Nullable
  public SalaryForgotResetPassViewModel getViewModel() {
    // No copy is made, so the caller gets the very object last stored, or null.
    return mViewModel;
  }

  @NonNull
  public static FragmentSalaryForgotResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component, which is null unless the app
    // has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSalaryForgotResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added under root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentSalaryForgotResetPassBinding>inflateInternal(inflater, R.layout.fragment_salary_forgot_reset_pass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSalaryForgotResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the inflated root comes back detached with no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSalaryForgotResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false, and passes the given component on
    // unchanged.
    return ViewDataBinding.<FragmentSalaryForgotResetPassBinding>inflateInternal(inflater, R.layout.fragment_salary_forgot_reset_pass, null, false, component);
  }

  public static FragmentSalaryForgotResetPassBinding bind(@NonNull View view) {
    // Builds or looks up the binding for a view that was already inflated, using the default
    // component rather than inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSalaryForgotResetPassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns the base ViewDataBinding type for this layout id, so the cast narrows it
    // to this class.
    return (FragmentSalaryForgotResetPassBinding)bind(component, view, R.layout.fragment_salary_forgot_reset_pass);
  }
}
