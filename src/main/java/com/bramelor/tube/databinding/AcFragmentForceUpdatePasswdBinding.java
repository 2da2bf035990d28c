/*
 * Abstract data binding for the forced password update fragment layout. It holds the twelve views
 * of R.layout.ac_fragment_force_update_passwd as public final fields, plus two bindable variables:
 * a ThirdCompany and an unactivated-user flag. The subclass setters store a variable and schedule
 * a rebind, and the getters return whatever was last stored, or null before any set. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.bramelor.tube.R;
import com.bramelor.tube.model.ThirdCompany;

public abstract class AcFragmentForceUpdatePasswdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdatePassword;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clUpdatePasswordInputContent;

  @NonNull
  public final AppCompatEditText etConfirmNewPassword;

  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final AppCompatImageView imgShowConfirmPasswd;

  @NonNull
  public final AppCompatImageView imgShowNewPasswd;

  @NonNull
  public final AppCompatImageView imgTubeLogo;

  @NonNull
  public final TextInputLayout tilConfirmNewPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final AppCompatTextView txtPasswordHint;

  @NonNull
  public final AppCompatTextView txtUpdatePasswordLimit;

  /**
   * Written by setThirdCompany in the subclass, which also marks it dirty. Null is a valid value
   * and selects the non-company texts when the bindings run.
   */
  @Bindable
  protected ThirdCompany mThirdCompany;

  /**
   * A null value is unboxed to false when the bindings run, so null and false produce the same
   * hint.
   */
  @Bindable
  protected Boolean mIsUnactivatedUser;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and it is passed on
   * to ViewDataBinding unchanged.
   */
  protected AcFragmentForceUpdatePasswdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnUpdatePassword, ConstraintLayout clLogin,
      ConstraintLayout clUpdatePasswordInputContent, AppCompatEditText etConfirmNewPassword,
      AppCompatEditText etNewPassword, AppCompatImageView imgShowConfirmPasswd,
      AppCompatImageView imgShowNewPasswd, AppCompatImageView imgTubeLogo,
      TextInputLayout tilConfirmNewPassword, TextInputLayout tilNewPassword,
      AppCompatTextView txtPasswordHint, AppCompatTextView txtUpdatePasswordLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdatePassword = btnUpdatePassword;
    this.clLogin = clLogin;
    this.clUpdatePasswordInputContent = clUpdatePasswordInputContent;
    this.etConfirmNewPassword = etConfirmNewPassword;
    this.etNewPassword = etNewPassword;
    this.imgShowConfirmPasswd = imgShowConfirmPasswd;
    this.imgShowNewPasswd = imgShowNewPasswd;
    this.imgTubeLogo = imgTubeLogo;
    this.tilConfirmNewPassword = tilConfirmNewPassword;
    this.tilNewPassword = tilNewPassword;
    this.txtPasswordHint = txtPasswordHint;
    this.txtUpdatePasswordLimit = txtUpdatePasswordLimit;
  }

  public abstract void setThirdCompany(@Nullable ThirdCompany ThirdCompany);

  @Nullable
  public ThirdCompany getThirdCompany() {
    return mThirdCompany;
  }

  public abstract void setIsUnactivatedUser(@Nullable Boolean isUnactivatedUser);

  @Nullable
  public Boolean getIsUnactivatedUser() {
    return mIsUnactivatedUser;
  }

  @NonNull
  public static AcFragmentForceUpdatePasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply DataBindingUtil.getDefaultComponent() as the component,
    // so callers need no binding component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentForceUpdatePasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it when attachToRoot is true, and
    // binds the resulting view.
    return ViewDataBinding.<AcFragmentForceUpdatePasswdBinding>inflateInternal(inflater, R.layout.ac_fragment_force_update_passwd, root, attachToRoot, component);
  }

  @NonNull
  public static AcFragmentForceUpdatePasswdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentForceUpdatePasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout parameters are not applied until the caller
    // adds it somewhere.
    return ViewDataBinding.<AcFragmentForceUpdatePasswdBinding>inflateInternal(inflater, R.layout.ac_fragment_force_update_passwd, null, false, component);
  }

  @NonNull
  public static AcFragmentForceUpdatePasswdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentForceUpdatePasswdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from this layout; ViewDataBinding.bind selects the
    // binding by the layout id.
    return (AcFragmentForceUpdatePasswdBinding)bind(component, view, R.layout.ac_fragment_force_update_passwd);
  }
}
