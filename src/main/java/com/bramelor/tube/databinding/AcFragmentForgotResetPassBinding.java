/*
 * Gives typed access to the views of the ac_fragment_forgot_reset_pass layout: two password edit
 * texts, two image views beside them, hint texts, a logo, a back button and a submit button. It
 * also holds a ForgotResetPassViewModel. All static factories pass the layout id to
 * ViewDataBinding, which builds AcFragmentForgotResetPassBindingImpl; that subclass supplies every
 * view through the protected constructor and implements setViewModel. A caller inflates or binds,
 * then sets the view model and reads it through getViewModel.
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
import com.bramelor.tube.ui.login.ForgotResetPassViewModel;

public abstract class AcFragmentForgotResetPassBinding extends ViewDataBinding {
  /**
   * The views are final and set once in the constructor; NonNull holds only because the subclass
   * passes a view in every position.
   */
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

  /**
   * Of the three AppCompatImageView fields, only this one and imgShowPasswd come right after the
   * password inputs in the constructor arguments.
   */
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
   * Starts null and changes only through the subclass's setViewModel; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected ForgotResetPassViewModel mViewModel;

  /**
   * The views arrive by position after the three base-class arguments. editConfirmNewPass precedes
   * editNewPassword, and the three AppCompatImageViews share one type, so a reordered call would
   * still compile but wire the wrong views.
   */
  protected AcFragmentForgotResetPassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, Button btnForgotResetPass,
      ConstraintLayout clLogin, ConstraintLayout clUpdatePasswordInputContent,
      AppCompatEditText editConfirmNewPass, AppCompatEditText editNewPassword,
      AppCompatImageView imgShowConfirmPasswd, AppCompatImageView imgShowPasswd,
      AppCompatImageView imgTubeLogo, TextInputLayout tilEmployeeCode,
      TextInputLayout titleCompanyCode, TextView txtEmplyCompanyCodeHint,
      TextView txtEmplyEmployeeCodeHint, TextView txtForgotPasswordHint) {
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

  public abstract void setViewModel(@Nullable ForgotResetPassViewModel viewModel);

  @Nullable
  public ForgotResetPassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AcFragmentForgotResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; the caller chooses only the parent and whether
    // to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentForgotResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<AcFragmentForgotResetPassBinding>inflateInternal(inflater, R.layout.ac_fragment_forgot_reset_pass, root, attachToRoot, component);
  }

  @NonNull
  public static AcFragmentForgotResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the parentless overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentForgotResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach false leave the returned root detached until the caller adds it.
    return ViewDataBinding.<AcFragmentForgotResetPassBinding>inflateInternal(inflater, R.layout.ac_fragment_forgot_reset_pass, null, false, component);
  }

  @NonNull
  public static AcFragmentForgotResetPassBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentForgotResetPassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the base class builds; the cast depends on that id
    // leading to this type's subclass.
    return (AcFragmentForgotResetPassBinding)bind(component, view, R.layout.ac_fragment_forgot_reset_pass);
  }
}
