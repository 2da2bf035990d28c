/*
 * Holds typed references to the views of the ac_fragment_forgot_passwd layout (company-code and
 * employee-code inputs, hint texts, buttons) plus a slot for a ForgotViewModel, so a screen can
 * reach them without id lookups. Every static inflate and bind overload ends in a ViewDataBinding
 * call carrying that one layout id, and the base class builds AcFragmentForgotPasswdBindingImpl.
 * That subclass passes the found views to the protected constructor and implements setViewModel.
 * Callers inflate or bind first, then attach a view model and read it back through getViewModel.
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
import com.bramelor.tube.ui.login.ForgotViewModel;

public abstract class AcFragmentForgotPasswdBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so a binding keeps pointing at the
   * views it was built from; the NonNull marks depend on the subclass passing a view for every
   * argument.
   */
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

  /**
   * Current view model: null until the subclass's setViewModel writes it, and returned unchanged
   * by getViewModel.
   */
  @Bindable
  protected ForgotViewModel mViewModel;

  /**
   * The first three arguments go straight to ViewDataBinding. The views are matched by position,
   * so their order must follow the subclass's call exactly: the two ConstraintLayouts, the two
   * edit texts and the two TextInputLayouts could be swapped without a compile error.
   */
  protected AcFragmentForgotPasswdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, Button btnForgotPassword, ConstraintLayout clLogin,
      ConstraintLayout clUpdatePasswordInputContent, AppCompatEditText editCompanyCode,
      AppCompatEditText editEmployeeCode, AppCompatImageView imgTubeLogo,
      TextInputLayout tilEmployeeCode, TextInputLayout titleCompanyCode,
      TextView txtEmplyCompanyCodeHint, TextView txtEmplyEmployeeCodeHint,
      TextView txtForgotPasswordHint) {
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

  public abstract void setViewModel(@Nullable ForgotViewModel viewModel);

  @Nullable
  public ForgotViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AcFragmentForgotPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so the caller only chooses the parent and whether
    // to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentForgotPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated hierarchy is added to root as it is created.
    return ViewDataBinding.<AcFragmentForgotPasswdBinding>inflateInternal(inflater, R.layout.ac_fragment_forgot_passwd, root, attachToRoot, component);
  }

  @NonNull
  public static AcFragmentForgotPasswdBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and goes through the overload below, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentForgotPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root view stays detached until
    // the caller adds it somewhere.
    return ViewDataBinding.<AcFragmentForgotPasswdBinding>inflateInternal(inflater, R.layout.ac_fragment_forgot_passwd, null, false, component);
  }

  @NonNull
  public static AcFragmentForgotPasswdBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentForgotPasswdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for view; the cast relies on that
    // id leading to this type's subclass.
    return (AcFragmentForgotPasswdBinding)bind(component, view, R.layout.ac_fragment_forgot_passwd);
  }
}
