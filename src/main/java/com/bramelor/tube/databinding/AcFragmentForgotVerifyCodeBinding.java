/*
 * Exposes the views of the ac_fragment_forgot_verify_code layout as typed fields (company-code and
 * employee-code edit texts, their hints, a logo, a back button and a verify button) along with a
 * ForgotVerifyCodeViewModel slot. The static inflate and bind overloads hand that layout id to
 * ViewDataBinding, which creates AcFragmentForgotVerifyCodeBindingImpl. The subclass fills the
 * fields through the protected constructor and implements setViewModel. Callers obtain the binding
 * first, then set the view model and read it with getViewModel.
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
import com.bramelor.tube.ui.login.ForgotVerifyCodeViewModel;

public abstract class AcFragmentForgotVerifyCodeBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once; NonNull relies on the subclass giving a view for
   * each argument.
   */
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

  /**
   * The two TextInputLayouts share a type, so only their argument position in the constructor
   * keeps them from being swapped.
   */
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
   * Null until setViewModel in the subclass assigns it; getViewModel returns it as is.
   */
  @Bindable
  protected ForgotVerifyCodeViewModel mViewModel;

  /**
   * Views are matched by argument position, so the subclass call must follow this order; both edit
   * texts share AppCompatEditText and both layouts share ConstraintLayout, so a swap would compile
   * silently.
   */
  protected AcFragmentForgotVerifyCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, Button btnForgotVerifyCode,
      ConstraintLayout clLogin, ConstraintLayout clUpdatePasswordInputContent,
      AppCompatEditText editCompanyCode, AppCompatEditText editEmployeeCode,
      AppCompatImageView imgTubeLogo, TextInputLayout tilEmployeeCode,
      TextInputLayout titleCompanyCode, TextView txtEmplyCompanyCodeHint,
      TextView txtEmplyEmployeeCodeHint, TextView txtForgotPasswordHint) {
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

  public abstract void setViewModel(@Nullable ForgotVerifyCodeViewModel viewModel);

  @Nullable
  public ForgotVerifyCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AcFragmentForgotVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers pick only the parent and the attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentForgotVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new hierarchy is added to root.
    return ViewDataBinding.<AcFragmentForgotVerifyCodeBinding>inflateInternal(inflater, R.layout.ac_fragment_forgot_verify_code, root, attachToRoot, component);
  }

  @NonNull
  public static AcFragmentForgotVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload below, which uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentForgotVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a root view that is not yet in any hierarchy.
    return ViewDataBinding.<AcFragmentForgotVerifyCodeBinding>inflateInternal(inflater, R.layout.ac_fragment_forgot_verify_code, null, false, component);
  }

  @NonNull
  public static AcFragmentForgotVerifyCodeBinding bind(@NonNull View view) {
    // Binds views already inflated elsewhere instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentForgotVerifyCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class uses the layout id to choose the binding to create; the cast depends on that
    // id leading to this type's subclass.
    return (AcFragmentForgotVerifyCodeBinding)bind(component, view, R.layout.ac_fragment_forgot_verify_code);
  }
}
